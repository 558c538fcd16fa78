// Stand-in for the message engine's shrunk reply handler: hands the reply to the callback.
package B3;

import java.util.function.Consumer;

public class m_2 implements Consumer<Object> {
    private final D5.q_2 a;

    public m_2(D5.q_2 callback, int kind) {
        a = callback;
    }

    public void accept(Object reply) {
        a.a(reply);
    }
}
