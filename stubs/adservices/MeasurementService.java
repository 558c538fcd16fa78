// Stand-in for the platform's ad measurement service: it accepts each trigger registration.
package adservices;

import android.net.Uri;
import callbacks.ResultCallback;
import java.util.ArrayList;
import java.util.List;

public class MeasurementService {
    public final List<Uri> registered = new ArrayList<>();
    public Throwable failure;

    public void registerTrigger(Uri uri, ResultCallback callback) {
        if (failure != null) {
            callback.onFailure(failure);
            return;
        }
        registered.add(uri);
        callback.onSuccess(null);
    }
}
