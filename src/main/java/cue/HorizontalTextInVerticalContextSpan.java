/*
 * Span type with no fields or methods.
 */
package cue;

public final class HorizontalTextInVerticalContextSpan {
}
