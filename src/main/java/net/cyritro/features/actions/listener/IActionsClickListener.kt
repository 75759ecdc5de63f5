/*
 * Receives taps on action slots, passing the tapped slot with its item.
 */
package net.cyritro.features.actions.listener

import net.cyritro.features.actions.ActionButton

interface IActionsClickListener {
    fun onClickAction(actionButton: ActionButton)
}
