package listenable;

import completion.PendingFuture;
import java.util.concurrent.CompletableFuture;

public class ResultFuture extends CompletableFuture implements PendingFuture {
}
