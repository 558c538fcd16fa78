/*
 * Callback that receives one untyped reply object for a handled message.
 */
package messaging;

public interface MessageReply {
    void reply(Object reply);
}
