// Stand-in for the message engine's shrunk message channel: sends a message under its name.
package B3;

public class f_2 {
    private final o5.f_2 a;
    private final String b;

    public f_2(o5.f_2 messenger, String name, o5.m_2 codec, Object queue) {
        a = messenger;
        b = name;
    }

    public void Q(Object message, m_2 reply) {
        a.b(b, message, reply);
    }
}
