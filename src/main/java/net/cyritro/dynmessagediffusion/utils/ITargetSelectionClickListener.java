/*
 * Receives an item and its new checked state each time a selection is toggled.
 */
package net.cyritro.dynmessagediffusion.utils;

import net.cyritro.dynmessagediffusion.network.responses.NotificationTargetsResponse;

public interface ITargetSelectionClickListener {
    void onSelected(NotificationTargetsResponse.Item item, boolean selected);
}
