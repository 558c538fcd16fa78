/*
 * Empty class; the tests check that a Worker stores the instance on a RecordingController.
 */
package video;

public class OutputConfig {
}
