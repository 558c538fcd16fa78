// Stand-in for the web view plug-in's channel API: its registrar.
package webviewplugin;

import messenger.Registrar;

public class ChannelApi {
    public final Registrar registrar;

    public ChannelApi(Registrar registrar) {
        this.registrar = registrar;
    }
}
