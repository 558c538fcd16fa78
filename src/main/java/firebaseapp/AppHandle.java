/*
 * Empty handle type with no state.
 */
package firebaseapp;

public class AppHandle {
}
