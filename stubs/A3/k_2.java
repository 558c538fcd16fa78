// Stand-in for the web view plug-in's shrunk registrar: its messenger and codec.
package A3;

public class k_2 {
    public final Object Y;
    private final o5.m_2 a = new o5.m_2();

    public k_2(Object messenger) {
        Y = messenger;
    }

    public o5.m_2 i() {
        return a;
    }
}
