/*
 * Carries an app's identity and a Config for flag lookups; the identity is fixed at construction
 * and Config keeps no state.
 */
package app.core;

public class MeasurementHost {
    public final Config config = new Config();
    private final Identity identity;

    public MeasurementHost(String appId) {
        this.identity = new Identity(appId);
    }

    public Identity getIdentity() {
        return identity;
    }

    public static class Config {
        /**
         * Unboxes the flag value, so it works only for Boolean flags: MAX_TRIGGER_RETRY_DELAY,
         * which holds 32, would throw ClassCastException.
         */
        public boolean isEnabled(Object scope, Flags flag) {
            return (Boolean) flag.get(scope);
        }
    }

    public static class Identity {
        private final String appId;

        Identity(String appId) {
            this.appId = appId;
        }

        public String getAppId() {
            return appId;
        }
    }
}
