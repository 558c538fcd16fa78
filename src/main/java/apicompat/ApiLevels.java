/*
 * Offers a static init entry point whose body does nothing, so calling it has no effect.
 */
package apicompat;

public final class ApiLevels {
    public static void init() {
    }
}
