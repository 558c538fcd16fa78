// Stand-in for the location library's shrunk priority check.
package n3;

public class e_2 {
    public static void a(int priority) {
        if (priority != 100 && priority != 102 && priority != 104 && priority != 105) {
            throw new IllegalArgumentException("unknown priority " + priority);
        }
    }
}
