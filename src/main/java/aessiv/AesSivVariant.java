/*
 * Lists AES-SIV output variants; KeyBuilder requires an ID requirement for every variant except
 * NO_PREFIX.
 */
package aessiv;

public enum AesSivVariant {
    TINK, CRUNCHY, NO_PREFIX
}
