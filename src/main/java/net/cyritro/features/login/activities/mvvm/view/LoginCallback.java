/*
 * Reports the outcome of a credentials check: success, or an error with optional string arguments.
 */
package net.cyritro.features.login.activities.mvvm.view;

public interface LoginCallback {
    void onLoginCredentialsError(String... args);
    void onLoginCredentialsOk();
}
