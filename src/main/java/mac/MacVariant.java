package mac;

public enum MacVariant {
    TINK, CRUNCHY, LEGACY, NO_PREFIX;

    public static final MacVariant CMAC_DEFAULT = NO_PREFIX;
    public static final MacVariant HMAC_DEFAULT = NO_PREFIX;
}
