/*
 * Holds a single target object that is fixed at construction; the tests wrap a capture request in
 * one.
 */
package hooks;

public class CaptureHooks {
    public final Object target;

    public CaptureHooks(Object target) {
        this.target = target;
    }
}
