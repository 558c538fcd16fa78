// Stand-in for the performance library's trace metric.
package perf;

public class TraceMetric {
    public final String name;

    public TraceMetric(String name) {
        this.name = name;
    }
}
