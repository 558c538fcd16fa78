// Stand-in for the performance library's shrunk trace metric builder.
package O4;

public class x_2 {
    public String a;

    public Object h() {
        return new A_2(a);
    }
}
