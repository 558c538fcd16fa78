/*
 * Holds the current task; the tests expect a failing matching task to clear it.
 */
package processing;

public class RequestQueue {
    public Object currentTask;
}
