/*
 * Handles clear-web-storage calls and answers through the MessageReply callback passed along with
 * the argument.
 */
package pigeon;

import messaging.MessageReply;

public interface MessageHandler {
    void clearWebStorage(Object arg, MessageReply callback);
}
