/*
 * Empty class with no state; the tests only pass instances through and check their identity.
 */
package lazy;

public class LazyValue {
}
