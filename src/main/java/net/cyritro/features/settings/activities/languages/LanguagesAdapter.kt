/*
 * Shows one row per configured locale and tracks which row is highlighted as the chosen language.
 * A row is highlighted when its position equals selectedPosition or its code equals currentLocale,
 * which starts as the persisted locale. Tapping a row whose code differs from the current language
 * records its position, drops the persisted code as a highlight source, rebinds every row and
 * passes the locale to the listener.
 */
package net.cyritro.features.settings.activities.languages

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import net.cyritro.R
import net.cyritro.databinding.SettingsLanguagesBinding
import net.cyritro.global.datamodels.AppInfoDataModel
import net.cyritro.global.models.Locale
import net.cyritro.libuniversiacore.Global
import net.cyritro.libuniversiacore.LocaleHelper
import net.cyritro.libuniversiacore.OnSafeClickListener

class LanguagesAdapter(
    private val mActivity: Activity,
    private val iLangsClickListener: ILangsClickListener,
    private val locales: List<Locale>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * -1 matches no position, so at first only currentLocale decides the highlight.
     */
    private var selectedPosition = -1
    private var currentLocale: String = LocaleHelper.getInstance(mActivity).persistedData

    /**
     * Styles the tapped row as selected at once, ahead of the full rebind that follows.
     */
    internal fun markElementAsSelected(localesEntityHolder: LanguagesAdapter.LanguagesItemHolder) {
        localesEntityHolder.binding.itemEditLangsTitle.setTextColor(mActivity.getColor(R.color.appCrueColorTertiary))
        localesEntityHolder.binding.itemEditLangsSelected.visibility = View.VISIBLE
    }

    private fun setClick(localesEntityHolder: LanguagesAdapter.LanguagesItemHolder, item: Locale) {
        localesEntityHolder.binding.llItemLang.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                // A tap on the language already in use does nothing, so no alert appears for it.
                if (!(item.code == LocaleHelper.getInstance(mActivity).language)) {
                    selectedPosition = localesEntityHolder.bindingAdapterPosition
                    markElementAsSelected(localesEntityHolder)
                    notifyDataSetChanged()
                    // After this, selectedPosition alone decides the highlight: with [es, en] and
                    // es persisted, tapping row 1 leaves only en highlighted.
                    currentLocale = ""
                    iLangsClickListener.selectLang(item)
                }
            }
        })
    }

    private fun setUpView(localesEntityHolder: LanguagesAdapter.LanguagesItemHolder, item: Locale) {
        val langText = AppInfoDataModel.getInstance().getLanguageName(item.code)
        // Unselected rows get white or black text by dark mode and no selection description;
        // selected rows get the tertiary color, the check view and a description that starts with
        // the selected label.
        if (!(selectedPosition == localesEntityHolder.bindingAdapterPosition) && !(currentLocale == item.code)) {
            if (Global.isDarkModeEnabled(mActivity)) {
                localesEntityHolder.binding.itemEditLangsTitle.setTextColor(Color.WHITE)
            } else {
                localesEntityHolder.binding.itemEditLangsTitle.setTextColor(Color.BLACK)
            }
            localesEntityHolder.binding.itemEditLangsTitle.contentDescription = null
            localesEntityHolder.binding.itemEditLangsSelected.visibility = View.GONE
        } else {
            localesEntityHolder.binding.itemEditLangsTitle.contentDescription =
                mActivity.resources.getString(net.cyritro.ucomillas.R.string.ACCESSIBILITY_ITEM_SELECTED) + " " + langText
            localesEntityHolder.binding.itemEditLangsTitle.setTextColor(mActivity.getColor(R.color.appCrueColorTertiary))
            localesEntityHolder.binding.itemEditLangsSelected.visibility = View.VISIBLE
        }
        localesEntityHolder.binding.itemEditLangsTitle.text = langText
    }

    override fun getItemCount(): Int {
        // A null locale list shows no rows.
        return this.locales?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The entry is null only when locales is null, which getItemCount already turns into zero
        // rows.
        val holderLocaleEntity = this.locales?.get(holder.bindingAdapterPosition)
        // The cast holds because onCreateViewHolder only builds LanguagesItemHolder.
        val localesEntityHolder = (holder as LanguagesAdapter.LanguagesItemHolder)
        if (holderLocaleEntity != null) {
            this.setUpView(localesEntityHolder, holderLocaleEntity)
            // The click listener is set on every bind, replacing the one left by an earlier item
            // in this recycled view.
            this.setClick(localesEntityHolder, holderLocaleEntity)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemLayout = DataBindingUtil.inflate<SettingsLanguagesBinding>(
            LayoutInflater.from(parent.context),
            R.layout.settings_languages, parent, false
        )
        return LanguagesItemHolder(itemLayout)
    }

    class LanguagesItemHolder(val binding: SettingsLanguagesBinding) : RecyclerView.ViewHolder(binding.root)
}
