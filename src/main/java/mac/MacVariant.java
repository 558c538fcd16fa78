/*
 * The prefix kinds a MAC key can have; the proto RAW maps to NO_PREFIX.
 */
package mac;

public enum MacVariant {
    TINK, CRUNCHY, LEGACY, NO_PREFIX
}
