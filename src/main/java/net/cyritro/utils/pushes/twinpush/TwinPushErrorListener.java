/*
 * Callbacks for TwinPush error outcomes, plus a text constant for unlinked devices.
 */
package net.cyritro.utils.pushes.twinpush;

public interface TwinPushErrorListener {

    String UNLINKED_ALIAS = "Device is not linked to any alias";

    void onUnhauthorized();
    void onDefaultError();

}
