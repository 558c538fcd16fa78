// Stand-in for the measurement library's holder class: fields its callers fill and read (also an audio callback's amplitude and error).
package measurement;

public class Holder {
    public Object pendingTask;
    public Object sources;
    public double amplitude;
    public Throwable error;
}
