/*
 * Base fragment for form screens that installs a toolbar as the activity's support action bar. It
 * shows a white up arrow and a white title, and routes navigation clicks to the back-press
 * dispatcher.
 */
package net.cyritro.features.base

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.altevel.core.R
import net.cyritro.libuniversiacore.OnSafeClickListener

abstract class FormBaseFragment : BaseFragment() {

    fun initFormToolbar(tbToolbar: Toolbar, title: String?) {
        compatActivity.setSupportActionBar(tbToolbar)
        val actionBar = compatActivity.supportActionBar
        // If no action bar is available, the title and arrow setup is skipped, but the navigation
        // listener below is still attached.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.title = title
            val upArrow = ResourcesCompat.getDrawable(
                resources,
                R.drawable.abc_ic_ab_back_material,
                compatActivity.theme
            )
            if (upArrow != null) {
                // SRC_ATOP with white recolors the arrow's opaque pixels while keeping its shape.
                upArrow.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    Color.WHITE, BlendModeCompat.SRC_ATOP
                )
            }
            if (compatActivity.supportActionBar != null) {
                compatActivity.supportActionBar!!.setHomeAsUpIndicator(upArrow)
            }
            tbToolbar.setTitleTextColor(Color.WHITE)
        }
        // Going through onBackPressedDispatcher lets any registered back callbacks run before the
        // default back handling.
        tbToolbar.setNavigationOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                compatActivity.onBackPressedDispatcher.onBackPressed()
            }
        })
    }
}
