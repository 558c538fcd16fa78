/*
 * Single-method interface that receives an untyped message to dispatch.
 */
package pigeon;

public interface ReplyHandler {
    void dispatchMessage(Object message);
}
