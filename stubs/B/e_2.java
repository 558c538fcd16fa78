// Stand-in for the camera library's shrunk processing input: the request and the captured JPEG.
package B;

public class e_2 {
    public final l_2 a;
    public final byte[] b;

    public e_2(l_2 a, byte[] b) {
        this.a = a;
        this.b = b;
    }
}
