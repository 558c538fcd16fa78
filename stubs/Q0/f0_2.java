// Stand-in for the player library's shrunk player message: target, type, payload, processed and cancelled flags.
package Q0;

public class f0_2 {
    public interface T {
        void b(int type, Object payload) throws m_2;
    }

    public final T a;
    public final int d;
    public final Object e;
    public boolean c;
    public boolean f;

    public f0_2(T target, int type, Object payload) {
        a = target;
        d = type;
        e = payload;
    }

    public synchronized void b(boolean processed) {
        c = processed;
        notifyAll();
    }
}
