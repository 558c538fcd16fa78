// Stand-in for the camera plug-in's shrunk location step: the location into the saved picture's EXIF, then the continuation resumed.
package r6;

import android.location.Location;
import android.media.ExifInterface;
import java.io.IOException;

public class p_2 {
    final P4.c_2 results;
    final m6.g continuation;

    public p_2(P4.c_2 results, com.google.android.gms.internal.measurement.U1_2 holder, m6.g continuation, int kind) {
        this.results = results;
        this.continuation = continuation;
    }

    public void c(Location location) {
        if (location != null) {
            try {
                ExifInterface exif = new ExifInterface(results.Y.getPath());
                exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, degrees(location.getLatitude()));
                exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, location.getLatitude() < 0 ? "S" : "N");
                exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, degrees(location.getLongitude()));
                exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, location.getLongitude() < 0 ? "W" : "E");
                exif.saveAttributes();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        continuation.h(Boolean.TRUE);
    }

    static String degrees(double value) {
        value = Math.abs(value);
        int degrees = (int) value;
        value = (value - degrees) * 60;
        int minutes = (int) value;
        return degrees + "/1," + minutes + "/1," + Math.round((value - minutes) * 60000) + "/1000";
    }
}
