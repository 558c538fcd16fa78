/*
 * Creates a ResultFuture, lets the resolver complete it through a ResultCompleter, and returns it
 * without waiting.
 */
package futures;

import cameracore.ResolverTask;
import completion.ResultCompleter;
import listenable.ResultFuture;

public final class FutureAdapter {
    public static ResultFuture getFuture(ResolverTask resolver) {
        ResultFuture future = new ResultFuture();
        resolver.resolve(new ResultCompleter(future));
        return future;
    }
}
