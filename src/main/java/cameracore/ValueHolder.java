/*
 * Mutable holder for one value of any type, initially null.
 */
package cameracore;

public class ValueHolder {
    public Object value;
}
