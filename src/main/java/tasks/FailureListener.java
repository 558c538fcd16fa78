/*
 * Callback that receives the Exception a failed operation ended with.
 */
package tasks;

public interface FailureListener {
    void onError(Exception exception);
}
