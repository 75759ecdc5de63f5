/*
 * Passes each observed value, with the stored activity and tag, to a static SigmaBaseActivity
 * method chosen by kind: kind 0 for a token string, any other kind for an error code.
 */
package app.sigma.observers;

import androidx.lifecycle.Observer;

import net.cyritro.features.sigma.base.SigmaBaseActivity;

public final class SigmaObserver implements Observer {

    public final SigmaBaseActivity activity;
    public final String            tag;
    public final int               kind;

    public SigmaObserver(SigmaBaseActivity sigmaBaseActivity, String string, int kind) {
        this.kind = kind;
        this.activity = sigmaBaseActivity;
        this.tag = string;
    }

    @Override
    public final void onChanged(Object o) {
        // The value's type must match the kind, a String for kind 0 and an Integer otherwise, or
        // the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                SigmaBaseActivity.dispatchUniversityToken(
                    this.activity,
                    this.tag, (String) o);
                break;
            default:
                SigmaBaseActivity.dispatchUniversityTokenError(
                    this.activity,
                    this.tag, (Integer) o);
                break;
        }
    }
}
