/*
 * Callback that a tutorial dialog uses to report its close action to a host.
 */
package net.cyritro.features.tutorial.listeners

import net.cyritro.features.tutorial.fragments.mvvm.view.TutorialDialogFragment

interface TutorialClickListener {
    fun onCloseClick(tutorialDialogFragment: TutorialDialogFragment?)
}
