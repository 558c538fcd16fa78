// Stand-in for the web view plug-in's shrunk message channel error helpers.
package com.google.crypto.tink.shaded.protobuf;

import android.util.Log;
import java.util.Arrays;
import java.util.List;
import webview.channel.ChannelError;

public final class o0_2 {
    public static ChannelError a(String channelName) {
        return new ChannelError("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", "");
    }

    public static List<Object> b(Throwable failure) {
        if (failure instanceof ChannelError) {
            ChannelError error = (ChannelError) failure;
            return Arrays.asList(error.getCode(), error.getMessage(), error.getDetails());
        }
        return Arrays.asList(failure.getClass().getSimpleName(), failure.toString(),
                "Cause: " + failure.getCause() + ", Stacktrace: " + Log.getStackTraceString(failure));
    }
}
