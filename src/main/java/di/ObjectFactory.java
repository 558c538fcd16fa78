/*
 * Supplies an untyped object on demand for CachedProvider.
 */
package di;

public interface ObjectFactory {
    Object get();
}
