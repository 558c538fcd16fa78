// Stand-in for the location library's priority check.
package location;

public class Priority {
    public static void check(int priority) {
        if (priority != 100 && priority != 102 && priority != 104 && priority != 105) {
            throw new IllegalArgumentException("unknown priority " + priority);
        }
    }
}
