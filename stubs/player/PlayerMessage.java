// Stand-in for the player library's player message: target, type, payload, processed and cancelled flags.
package player;

public class PlayerMessage {
    public interface Target {
        void handleMessage(int type, Object payload) throws PlaybackException;
    }

    public final Target target;
    public final int type;
    public final Object payload;
    public boolean processed;
    public boolean cancelled;

    public PlayerMessage(Target target, int type, Object payload) {
        this.target = target;
        this.type = type;
        this.payload = payload;
    }

    public synchronized void markAsProcessed(boolean processed) {
        // ExoPlayer's version always marks processed and treats the argument as delivered.
        this.processed = processed;
        notifyAll();
    }
}
