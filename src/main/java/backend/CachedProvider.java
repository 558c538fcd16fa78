/*
 * Computes the factory's value on the first get and returns it afterwards. The computed flag lets
 * a null result stay cached, and a factory that throws is tried again on the next call.
 */
package backend;

import di.ObjectFactory;

public class CachedProvider {
    public final ObjectFactory factory;
    public Object value;
    public boolean computed;

    public CachedProvider(ObjectFactory factory) {
        this.factory = factory;
    }

    public synchronized Object get() {
        if (!computed) {
            value = factory.get();
            computed = true;
        }
        return value;
    }
}
