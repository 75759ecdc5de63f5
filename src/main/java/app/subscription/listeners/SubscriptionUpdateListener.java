/*
 * Reacts to a successful subscription update by setting the switch in the stored binding through a
 * static UserSubscriptionsAdapter method chosen by the kind given at construction.
 */
package app.subscription.listeners;

import net.cyritro.databinding.SettingsSubscriptionCategoryBinding;
import net.cyritro.features.settings.activities.subscribe.ISubscriptionUpdateListener;
import net.cyritro.features.settings.activities.subscribe.activities.adapter.UserSubscriptionsAdapter;

public final class SubscriptionUpdateListener implements ISubscriptionUpdateListener {

    public final SettingsSubscriptionCategoryBinding binding;
    public final int                                 kind;

    public SubscriptionUpdateListener(SettingsSubscriptionCategoryBinding settingsSubscriptionCategoryBinding, int kind) {
        this.kind = kind;
        this.binding = settingsSubscriptionCategoryBinding;
    }

    @Override
    public final void onUpdateSuccess() {

        // Kind 0 unchecks the switch; any other value, negative included, checks it.
        switch (this.kind) {
            case 0:
                UserSubscriptionsAdapter.uncheckSwitch(binding);
                break;
            default:
                UserSubscriptionsAdapter.checkSwitch(binding);
                break;
        }
    }
}
