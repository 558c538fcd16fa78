// Stand-in for the message engine's shrunk messenger: the handler registered under a channel name answers, else null.
package o5;

import java.util.HashMap;
import java.util.function.Consumer;
import java.util.function.UnaryOperator;

public class f_2 {
    public final HashMap<String, UnaryOperator<Object>> a = new HashMap<>();

    public void b(String channel, Object message, Consumer<Object> reply) {
        UnaryOperator<Object> handler = a.get(channel);
        reply.accept(handler == null ? null : handler.apply(message));
    }
}
