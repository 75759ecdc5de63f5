/*
 * Runs the given callback once, when the owner reaches onCreate, and removes itself from the
 * owner's lifecycle first so later lifecycle events don't call it again.
 */
package es.seldatro.android.saltolock.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class SaltoActivityObserver(private val update: () -> Unit) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        owner.lifecycle.removeObserver(this)
        update()
    }
}
