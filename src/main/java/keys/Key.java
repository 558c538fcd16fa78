/*
 * Holds untyped parameters, secret key bytes and a nullable Integer ID requirement, all in final
 * fields set once by the constructor.
 */
package keys;

import app.dispatch.SecretBytes;

public final class Key {
    public final Object parameters;
    public final SecretBytes keyBytes;
    public final Integer idRequirement;

    public Key(Object parameters, SecretBytes keyBytes, Integer idRequirement) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.idRequirement = idRequirement;
    }
}
