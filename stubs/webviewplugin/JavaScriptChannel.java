// Stand-in for the web view plug-in's JavaScript channel: the API it posts through.
package webviewplugin;

public class JavaScriptChannel {
    public final ChannelApi api;

    public JavaScriptChannel(ChannelApi api) {
        this.api = api;
    }
}
