/*
 * Empty class; the tests check that every store a Worker creates shares one instance.
 */
package store;

public class SchemaHelper {
}
