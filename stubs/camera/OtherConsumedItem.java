// Stand-in for the camera library's second item kind handed to a consumer.
package camera;

public class OtherConsumedItem {
}
