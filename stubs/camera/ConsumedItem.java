// Stand-in for the camera library's item handed to a consumer.
package camera;

public class ConsumedItem {
}
