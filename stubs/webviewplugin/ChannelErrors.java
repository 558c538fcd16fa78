// Stand-in for the web view plug-in's message channel error helpers.
package webviewplugin;

import android.util.Log;
import java.util.Arrays;
import java.util.List;
import webview.channel.ChannelError;

public final class ChannelErrors {
    public static ChannelError connectionError(String channelName) {
        return new ChannelError("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", "");
    }

    public static List<Object> wrapError(Throwable failure) {
        if (failure instanceof ChannelError) {
            ChannelError error = (ChannelError) failure;
            return Arrays.asList(error.getCode(), error.getMessage(), error.getDetails());
        }
        return Arrays.asList(failure.getClass().getSimpleName(), failure.toString(),
                "Cause: " + failure.getCause() + ", Stacktrace: " + Log.getStackTraceString(failure));
    }
}
