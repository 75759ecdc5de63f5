/*
 * Presents an SBT enrollment notification through the Argo progress-notification interface. It
 * reads the wrapped entity on every call instead of copying fields. The numeric SBT status code is
 * translated to an Argo status, the quality object is unwrapped to a nullable Integer, and both
 * presence checks delegate directly to the SBT object.
 */
package com.valmerel.droid.argo.sdk.internal.model.fp.impl;

import com.valmerel.droid.argo.sdk.api.model.fp.ArgoFpEnrollmentProgressNotification;
import com.valmerel.droid.argo.sdk.api.model.fp.ArgoFpEnrollmentStatus;
import com.valmerel.droid.argo.sdk.internal.model.core.AbstractArgoModelForeignEntityWrapper;
import com.valmerel.io.simplybt.core.model.fingerprint.SbtFpEnrollNotification;
import com.valmerel.io.simplybt.core.model.fingerprint.SbtFpEnrollStatus;
import com.valmerel.io.simplybt.core.model.fingerprint.SbtFpTemplateQuality;

/**
 * Sbt-based ArgoFpEnrollmentProgressNotification.
 */
class SbtArgoFpEnrollmentProgressNotification extends AbstractArgoModelForeignEntityWrapper<SbtFpEnrollNotification>
        implements ArgoFpEnrollmentProgressNotification {
    public SbtArgoFpEnrollmentProgressNotification(SbtFpEnrollNotification foreignEntity) {
        super(foreignEntity);
    }

    @Override
    public ArgoFpEnrollmentStatus getStatus() {
        // A missing SBT status gives null before any code is examined.
        SbtFpEnrollStatus sbtStatus = foreignEntity.getStatus();
        if (sbtStatus == null) {
            return null;
        }
        // ..map the raw SBT status code
        switch (sbtStatus.getValue()) {
            case 1:
                return ArgoFpEnrollmentStatus.TEMPLATE_ACQUIRED;
            case 2:
                return ArgoFpEnrollmentStatus.TOUCH_NEEDED;
            case 3:
                return ArgoFpEnrollmentStatus.RELEASE_NEEDED;
            case 16:
                return ArgoFpEnrollmentStatus.ERROR_NONE;
            case 17:
                return ArgoFpEnrollmentStatus.ERROR_GENERIC;
            case 18:
                return ArgoFpEnrollmentStatus.ERROR_SIMILAR;
            case 19:
                return ArgoFpEnrollmentStatus.ERROR_QUALITY;
            case 20:
                return ArgoFpEnrollmentStatus.ERROR_TIMEOUT;
            case 21:
                return ArgoFpEnrollmentStatus.ERROR_ABORTED;
            default:
                break;
        }
        // Any code outside 1–3 and 16–21 reaches this line, for example 4 or 22. As a result,
        // callers get null for both absent and unrecognised statuses. For example, code 19 returns
        // ERROR_QUALITY above, while code 15 ends here.
        return null;
    }

    @Override
    public Integer getTemplateQuality() {
        SbtFpTemplateQuality quality = foreignEntity.getTemplateQuality();
        // An absent quality stays null rather than becoming a default number, which is why the
        // return type is Integer.
        return (quality != null) ? quality.getValue() : null;
    }

    @Override
    public boolean hasStatus() {
        return foreignEntity.hasStatus();
    }

    @Override
    public boolean hasTemplateQuality() {
        return foreignEntity.hasTemplateQuality();
    }
}
