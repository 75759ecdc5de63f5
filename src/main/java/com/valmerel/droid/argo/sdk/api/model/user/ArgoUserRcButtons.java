/*
 * Holds per-button flags for a remote controller, indexed by an int, with separate "available" and
 * "enabled" states for each button.
 */
package com.valmerel.droid.argo.sdk.api.model.user;

public interface ArgoUserRcButtons {

    boolean isButtonAvailable(int button);

    boolean isButtonEnabled(int button);

    interface Builder {

        Builder setButtonAvailable(int button, boolean available) throws IllegalArgumentException;

        Builder setButtonEnabled(int button, boolean enabled) throws IllegalArgumentException;

        ArgoUserRcButtons build();
    }

}
