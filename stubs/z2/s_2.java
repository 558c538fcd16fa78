// Stand-in for the camera plug-in's shrunk camera: color matrices, location settings, activity and location client.
package z2;

import java.util.List;

public class s_2 {
    public List o0;
    public List p0;
    public final Settings k0 = new Settings();
    public e5.d Z;
    public Y2.f_2 j0;
    public final TokenSource l0 = new TokenSource();

    public static class Settings {
        public boolean a;
    }

    public static class TokenSource {
        public final n5.b_2 Y = new n5.b_2();
    }
}
