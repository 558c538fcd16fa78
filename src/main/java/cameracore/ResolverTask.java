package cameracore;

import android.support.v4.media.session.b_2;
import app.core.Worker;
import app.dispatch.TaskRunnable;
import completion.ResultCompleter;

public class ResolverTask {
    private final Worker observable;

    public ResolverTask(Worker observable, int kind) {
        this.observable = observable;
    }

    public void resolve(ResultCompleter completer) {
        b_2.v().execute(new TaskRunnable(observable, 15, completer));
    }
}
