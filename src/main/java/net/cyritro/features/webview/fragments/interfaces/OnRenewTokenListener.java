/*
 * Callback contract for token renewal: one method carries the item and bundle on success, the
 * other an error code.
 */
package net.cyritro.features.webview.fragments.interfaces;

import android.os.Bundle;

import net.cyritro.libuniversiacore.BaseItem;

public interface OnRenewTokenListener {
    void onTokenIsValid(BaseItem baseItem, Bundle bundle);

    void onTokenError(String errCode);
}
