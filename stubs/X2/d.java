// Stand-in for the services library's shrunk API feature.
package X2;

public class d {
}
