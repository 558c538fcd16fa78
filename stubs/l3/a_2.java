// Stand-in for the location library's shrunk listener completing a source from a task.
package l3;

import java.util.function.Consumer;

public class a_2 implements Consumer<t3.p_2> {
    final t3.j_2 source;

    public a_2(t3.j_2 source) {
        this.source = source;
    }

    public void accept(t3.p_2 task) {
        source.a.complete(task.result, task.failure);
    }
}
