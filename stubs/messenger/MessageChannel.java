// Stand-in for the message engine's message channel: sends a message under its name.
package messenger;

public class MessageChannel {
    private final Messenger messenger;
    private final String name;

    public MessageChannel(Messenger messenger, String name, MessageCodec codec, Object queue) {
        this.messenger = messenger;
        this.name = name;
    }

    public void send(Object message, ReplyForwarder reply) {
        messenger.send(name, message, reply);
    }
}
