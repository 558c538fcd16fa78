// Stand-in for the web view plug-in's reply callback: keeps the reply.
package webviewplugin;

public class ReplyCallback {
    public Object reply;

    public ReplyCallback(int kind) {
    }

    public void accept(Object reply) {
        this.reply = reply;
    }
}
