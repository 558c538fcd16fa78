// Stand-in for the camera plug-in's camera: color matrices, location settings, activity and location client.
package cameraplugin;

import java.util.List;
import location.LocationClient;
import playtasks.CancellationToken;

public class Camera {
    public List colorMatrix;
    public List defaultColorMatrix;
    public final Settings settings = new Settings();
    public HostActivity activity;
    public LocationClient locationClient;
    public final TokenSource tokenSource = new TokenSource();

    public static class Settings {
        public boolean locationEnabled;
    }

    public static class TokenSource {
        public final CancellationToken token = new CancellationToken();
    }
}
