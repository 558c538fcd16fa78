// Stand-in for the coroutines library's shrunk state of a continuation not yet resumed.
package m6;

public class h0_2 {
}
