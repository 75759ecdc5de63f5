/*
 * Pairs a legacy scan result with an optional MobileCredential. The scan info is stored without
 * checks. The credential may be null, so callers must test getMobileCredential before using it.
 */
package it.evverel.modules.argosdk.commons.lockservice.model;

import androidx.annotation.Nullable;

import com.valmerel.v364sdk.core.keychain.MobileCredential;
import com.valmerel.v364sdk.services.scanservice.model.ILegacyScanInfo;

public class IseoLegacyScanMobileCredential {
    private final ILegacyScanInfo legacyScanInfo;
    /**
     * Null when no credential comes with the scan; the annotation is the only marker of this.
     */
    @Nullable
    private final MobileCredential mobileCredential;

    public IseoLegacyScanMobileCredential(ILegacyScanInfo legacyScanInfo, @Nullable MobileCredential mobileCredential) {
        this.legacyScanInfo = legacyScanInfo;
        this.mobileCredential = mobileCredential;
    }

    public ILegacyScanInfo getLegacyScanInfo() {
        return legacyScanInfo;
    }

    @Nullable
    public MobileCredential getMobileCredential() {
        return mobileCredential;
    }
}
