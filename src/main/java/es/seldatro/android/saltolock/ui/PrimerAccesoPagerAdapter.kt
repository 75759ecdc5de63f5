/*
 * Supplies the three pages of a first-use help pager, inflating each page from a layout chosen by
 * position. The first page uses a different layout above Android 11 (R). Each inflated view is
 * itself the page key: it is added in instantiateItem and removed in destroyItem.
 */
package es.seldatro.android.saltolock.ui

import android.os.Build
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import es.seldatro.android.saltolock.R

class PrimerAccesoPagerAdapter : PagerAdapter() {

    override fun finishUpdate(container: View) {
    }

    override fun startUpdate(container: View) {
    }

    private var layouts: Array<Int> = arrayOf()

    override fun getCount(): Int {
        // Fixed at 3, matching the three layouts in each array; a different count would make
        // layouts[position] go out of range or leave layouts unused.
        return 3
    }

    override fun isViewFromObject(view: View, objeto: Any): Boolean {
        return view === objeto
    }

    override fun instantiateItem(viewGroup: ViewGroup, position: Int): Any {
        // The array is rebuilt on every call; up to Android 11 (R) the first page is
        // fragment_ayuda_hint1, later versions get the android12 variant.
        layouts = when {
            Build.VERSION.SDK_INT <= Build.VERSION_CODES.R -> {
                arrayOf(
                    R.layout.fragment_ayuda_hint1,
                    R.layout.fragment_ayuda_hint2,
                    R.layout.fragment_ayuda_hint3
                )
            }
            else -> {
                arrayOf(
                    R.layout.fragment_ayuda_hint1_android12,
                    R.layout.fragment_ayuda_hint2,
                    R.layout.fragment_ayuda_hint3
                )
            }
        }
        val inflater = LayoutInflater.from(viewGroup.context)
        // Inflated without attaching so it can be added explicitly; the same view is returned and
        // matched by identity in isViewFromObject.
        val view: View = inflater.inflate(layouts[position], viewGroup, false)
        viewGroup.addView(view)
        return view
    }

    override fun destroyItem(collection: View, position: Int, objeto: Any) {
        (collection as ViewPager).removeView(objeto as View)
    }

    override fun saveState(): Parcelable? {
        // No pager state is saved, so restoreState has nothing to read.
        return null
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
    }
}
