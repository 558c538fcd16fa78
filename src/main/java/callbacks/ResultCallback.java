/*
 * Receives either a result or a failure from asynchronous work.
 */
package callbacks;

public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable th);
}
