// Stand-in for the camera library's shrunk task handing an in-memory image to its picture request.
package A;

public class Y_2 implements Runnable {
    final B.f_2 request;
    final j0_2 image;

    public Y_2(B.f_2 request, j0_2 image) {
        this.request = request;
        this.image = image;
    }

    public void run() {
        request.d.accept(image);
    }
}
