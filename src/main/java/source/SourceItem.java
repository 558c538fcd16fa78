/*
 * Empty class with no fields or behaviour of its own.
 */
package source;

public class SourceItem {
}
