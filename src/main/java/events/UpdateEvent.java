/*
 * Empty event type with no fields.
 */
package events;

public class UpdateEvent {
}
