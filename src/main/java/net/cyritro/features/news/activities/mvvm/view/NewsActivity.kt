/*
 * Screen that shows the news list inside a toolbar layout. The title comes from an optional
 * parcelable item passed in the intent extras. The list fragment is added only on first creation,
 * because the fragment manager restores it after recreation. The toolbar is set up whether or not
 * extras were passed, and its navigation button acts like the back button.
 */
package net.cyritro.features.news.activities.mvvm.view

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import net.cyritro.R
import net.cyritro.databinding.NewsActivityBinding
import net.cyritro.features.base.BaseActivity
import net.cyritro.features.news.fragments.mvvm.view.NewsListFragment
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.utils.logs.AppLog

class NewsActivity : BaseActivity() {

    private var mBinding : NewsActivityBinding? = null
    private var mToolbar: Toolbar? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, R.layout.news_activity)
        val bundle = intent.extras

        if (bundle != null) {
            if (bundle.containsKey(BASE_INFO_ITEM)) {
                val item = bundle.getParcelable<BaseItem>(BASE_INFO_ITEM)
                // An empty or missing item name falls back to the string resource.
                title = if (item?.name.isNullOrEmpty()) resources.getString(net.cyritro.ucomillas.R.string.NEWS_TITLE) else item?.name
            }
            // On recreation the fragment manager restores the existing fragment; adding it again
            // would put a second copy in the container.
            if (savedInstanceState == null) showNewsFragment()
            logAnalytics(bundle)
        } else {
            // Without extras no fragment is added, so the container stays empty.
            AppLog.w(TAG, "onCreate: NewsActivity parameters are null")

        }
        setupToolbar()
    }

    private fun setupToolbar() {
        mToolbar = mBinding?.tbToolbar
        setSupportActionBar(mToolbar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mToolbar?.setTitleTextColor(Color.WHITE)
        mToolbar?.setNavigationOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                // Sends the press through the back dispatcher, so any registered back callbacks
                // run just as for the system back button.
                onBackPressedDispatcher.onBackPressed()
            }
        })
    }

    private fun showNewsFragment() {
        supportFragmentManager.beginTransaction().add(R.id.newsContainer, NewsListFragment(), "NewsListFragment").commit()
    }

    companion object {
        const val TAG = "NewsActivity"
        const val BASE_INFO_ITEM = "mBaseInfoItem"
    }
}
