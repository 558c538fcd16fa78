// Stand-in for the web view plug-in's registrar: its messenger and codec.
package messenger;

public class Registrar {
    public final Object messenger;
    private final MessageCodec codec = new MessageCodec();

    public Registrar(Object messenger) {
        this.messenger = messenger;
    }

    public MessageCodec codec() {
        return codec;
    }
}
