// Stand-in for the camera library's shrunk processing node: the captured JPEG decoded in memory or saved to the file.
package B;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import java.io.FileOutputStream;
import java.io.IOException;

public class k_2 {
    public A.j0_2 k(e_2 input) throws A.g0_2 {
        Bitmap bitmap = BitmapFactory.decodeByteArray(input.b, 0, input.b.length);
        if (bitmap == null) {
            throw new A.g0_2("Failed to decode the image.", null);
        }
        return new A.j0_2(bitmap);
    }

    public P4.c_2 l(e_2 input) throws A.g0_2 {
        try (FileOutputStream out = new FileOutputStream(input.a.a)) {
            out.write(input.b);
        } catch (IOException e) {
            throw new A.g0_2("Failed to write to the file.", e);
        }
        return new P4.c_2(Uri.fromFile(input.a.a));
    }
}
