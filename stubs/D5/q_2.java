// Stand-in for the web view plug-in's shrunk reply callback: keeps the reply.
package D5;

public class q_2 {
    public Object b;

    public q_2(int kind) {
    }

    public void a(Object reply) {
        b = reply;
    }
}
