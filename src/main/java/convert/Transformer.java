/*
 * Maps one untyped input to one untyped output.
 */
package convert;

public interface Transformer {
    Object apply(Object input);
}
