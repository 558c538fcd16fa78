// Stand-in for the camera plug-in's location step: the location into the saved picture's EXIF, then the continuation resumed.
package cameraplugin;

import android.location.Location;
import android.media.ExifInterface;
import coroutines.Continuation;
import imagecapture.SavedPicture;
import java.io.IOException;
import measurement.Holder;

public class LocationStep {
    final SavedPicture picture;
    final Continuation continuation;

    public LocationStep(SavedPicture picture, Holder holder, Continuation continuation, int kind) {
        this.picture = picture;
        this.continuation = continuation;
    }

    public void onLocation(Location location) {
        if (location != null) {
            try {
                ExifInterface exif = new ExifInterface(picture.uri.getPath());
                exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, degrees(location.getLatitude()));
                exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, location.getLatitude() < 0 ? "S" : "N");
                exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, degrees(location.getLongitude()));
                exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, location.getLongitude() < 0 ? "W" : "E");
                exif.saveAttributes();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        continuation.resume(Boolean.TRUE);
    }

    static String degrees(double value) {
        value = Math.abs(value);
        int degrees = (int) value;
        value = (value - degrees) * 60;
        int minutes = (int) value;
        return degrees + "/1," + minutes + "/1," + Math.round((value - minutes) * 60000) + "/1000";
    }
}
