/*
 * Shared constants for the TwinPush flow: retry budgets, error codes and custom key names for
 * Crashlytics reports, and the steps that steer what follows a property clear.
 */
package net.cyritro.utils.pushes.twinpush;

public class TwinpushConstants {

    public static class TwinpushAttempts {
        /**
         * Counts total tries: clearProperties(step, 2) stores 1 remaining, so one failure triggers
         * a single retry.
         */
        public static final int CLEAR_PROPERTIES_ATTEMPTS = 2;
        /**
         * Register keeps the count as-is and retries with count minus one while it is nonzero, so
         * 2 allows three register calls.
         */
        public static final int REGISTER_ATTEMPTS = 2;
        public static final int UNREGISTER_ATTEMPTS = 2;
        public static final int SET_PROPERTIES_ATTEMPTS = 2;

        private TwinpushAttempts() {
        }
    }

    /**
     * Passed as the error code when an exhausted retry chain is logged.
     */
    public static class TwinpushErrors {
        public static final String REGISTER_ALIAS_ERROR = "registerAliasError";
        public static final String UNREGISTER_ALIAS_ERROR = "unregisterAliasError";
        public static final String CLEAR_PROPERTIES_ERROR = "clearPropertiesError";
        public static final String SET_LOGIN_PROPERTY_ERROR = "setLoginPropertyError";
        public static final String SET_LANGUAGE_PROPERTY_ERROR = "setLanguagePropertyError";
        public static final String SET_PROPERTIES_ERROR = "setPropertiesError";

        private TwinpushErrors() {
        }
    }

    public static class TwinpushKeys {
        public static final String USER_ALIAS = "userInfoAlias";
        public static final String DEVICE_ID = "deviceId";
        public static final String LANGUAGE_PROPERTY = "languageProperty";
        public static final String LOGIN_PROPERTY = "loginProperty";

        private TwinpushKeys() {
        }
    }

    /**
     * Chooses the next action once properties are cleared: register, unregister, or set Login to
     * false.
     */
    public enum TwinpushStep {STEP_ONBOARDING, STEP_UNREGISTER, STEP_CLEAR}
}
