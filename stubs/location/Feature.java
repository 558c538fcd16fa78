// Stand-in for the services library's API feature.
package location;

public class Feature {
}
