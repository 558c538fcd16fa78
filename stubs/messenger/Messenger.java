// Stand-in for the message engine's messenger: the handler registered under a channel name answers, else null.
package messenger;

import java.util.HashMap;
import java.util.function.Consumer;
import java.util.function.UnaryOperator;

public class Messenger {
    public final HashMap<String, UnaryOperator<Object>> handlers = new HashMap<>();

    public void send(String channel, Object message, Consumer<Object> reply) {
        UnaryOperator<Object> handler = handlers.get(channel);
        reply.accept(handler == null ? null : handler.apply(message));
    }
}
