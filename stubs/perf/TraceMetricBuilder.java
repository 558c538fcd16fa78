// Stand-in for the performance library's trace metric builder.
package perf;

public class TraceMetricBuilder {
    public String name;

    public Object build() {
        return new TraceMetric(name);
    }
}
