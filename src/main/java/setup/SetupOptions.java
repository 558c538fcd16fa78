/*
 * Empty options class with no fields or methods.
 */
package setup;

public class SetupOptions {
}
