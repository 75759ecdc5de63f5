/*
 * Hosts the events list screen. On creation it inflates the layout, takes the screen title from
 * the BaseItem passed in the launching intent, adds EventsListFragment to the container and logs
 * an analytics event with the intent extras.
 */
package net.cyritro.features.events.activities.view

import android.os.Bundle
import net.cyritro.R
import net.cyritro.features.base.BaseActivity
import net.cyritro.features.events.fragments.mvvm.view.EventsListFragment
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.utils.global.BaseAnalytics
import net.cyritro.utils.logs.AppLog

class EventsActivity : BaseActivity() {

    companion object {
        const val TAG = "EventsActivity"
        const val BASE_INFO_ITEM = "mBaseInfoItem"
    }

    private fun showEventsFragment() {
        supportFragmentManager.beginTransaction()
                .add(R.id.eventsContainer, EventsListFragment.newInstance(), "EventsListFragment")
                .commit()
    }


    /**
     * Each call logs a single openScreen event with the given bundle as its parameters.
     */
    override fun logAnalytics(parameters: Bundle, vararg events: String) {
        BaseAnalytics.getInstance(this)?.logEvent("openScreen", parameters)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.events_activity)

        val args = intent.extras
        args?.let {
            if (args.containsKey(BASE_INFO_ITEM)) {
                val baseInfoItem = args.getParcelable<BaseItem>(BASE_INFO_ITEM)
                val title = baseInfoItem?.name
                // The title is also written back into the extras bundle under nameKey, so the
                // bundle logged below carries it.
                args.putString("nameKey", title)
                setTitle(title)
            }
            showEventsFragment()
            logAnalytics(args)
        } ?: run {
            AppLog.w(TAG, "onCreate: EventsActivity parameters are null")
        }

    }
}
