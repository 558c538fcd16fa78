// Stand-in for the coroutines library's state of a continuation not yet resumed.
package coroutines;

public class NotResumed {
}
