// Stand-in for the player library's shrunk media source holder.
package Q0;

public class D_2 {
    public J0.U_2 b;
}
