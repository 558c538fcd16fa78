// Stand-in for the support library's shrunk consumer.
package p0;

public interface a_2 {
    void accept(Object value);
}
