// Stand-in for the performance library's transport: keeps each metric logged with its app state.
package perf;

import java.util.ArrayList;

public class TransportManager {
    public final ArrayList<Object[]> logged = new ArrayList<>();

    public void log(TraceMetric metric, ApplicationState state) {
        logged.add(new Object[] {metric, state});
    }
}
