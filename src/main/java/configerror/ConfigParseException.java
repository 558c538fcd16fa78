/*
 * Checked error for a configuration that failed to parse, with its cause.
 */
package configerror;

public class ConfigParseException extends Exception {
    public ConfigParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
