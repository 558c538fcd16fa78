// Stand-in for the message engine's reply handler: hands the reply to the callback.
package messenger;

import java.util.function.Consumer;
import webviewplugin.ReplyCallback;

public class ReplyForwarder implements Consumer<Object> {
    private final ReplyCallback callback;

    public ReplyForwarder(ReplyCallback callback, int kind) {
        this.callback = callback;
    }

    public void accept(Object reply) {
        callback.accept(reply);
    }
}
