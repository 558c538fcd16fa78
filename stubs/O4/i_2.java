// Stand-in for the performance library's shrunk application state.
package O4;

public enum i_2 {
    FOREGROUND_BACKGROUND
}
