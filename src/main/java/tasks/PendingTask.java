/*
 * Empty class with no state; the tests pass a new one to onRemoved.
 */
package tasks;

public class PendingTask {
}
