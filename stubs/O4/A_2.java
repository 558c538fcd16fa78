// Stand-in for the performance library's shrunk trace metric.
package O4;

public class A_2 {
    public final String a;

    public A_2(String a) {
        this.a = a;
    }
}
