/*
 * DEFAULT is a single shared instance created when the class loads.
 */
package store;

public class StoreConfig {
    public static final StoreConfig DEFAULT = new StoreConfig();
}
