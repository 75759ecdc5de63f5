/*
 * Shows each entry of a form response's content list as a row with its title and reports taps back
 * through the listener it is given. onCreateViewHolder inflates forms_item into a FormItemHolder,
 * and onBindViewHolder fills that holder and attaches a click handler for the entry it now shows.
 */
package net.cyritro.features.form.fragments.general

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import net.cyritro.R
import net.cyritro.databinding.FormsItemBinding
import net.cyritro.global.models.Content
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.network.responses.FormItemResponse

class FormItemsAdapter(
    private val formItem: FormItemResponse?,
    private val iFormItemClickListener: IFormItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        // There are zero rows when either the response or its content list is null.
        return formItem?.content?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The entry is looked up by the holder's adapter position, and the click handler is set
        // again on every bind, so a recycled row reports the entry it currently shows.
        val content: Content? = formItem?.content?.get(holder.bindingAdapterPosition)
        (holder as FormItemHolder).binding.itemFormsTitle.text = content?.title
        (holder).binding.itemFormsView.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                iFormItemClickListener.onClickFormItem(content)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: FormsItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.forms_item,
            parent,
            false
        )
        return FormItemHolder(binding)
    }

    class FormItemHolder(private val mBinding: FormsItemBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        val binding: FormsItemBinding
            get() = mBinding
    }
}
