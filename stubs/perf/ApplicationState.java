// Stand-in for the performance library's application state.
package perf;

public enum ApplicationState {
    FOREGROUND_BACKGROUND
}
