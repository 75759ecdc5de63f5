/*
 * Feeds a paged RecyclerView of promotions from one mutable list, where a null entry stands for a
 * loading row. addPromosData appends a page, addNullData appends a trailing null, and removeNull
 * drops that null again. getItemViewType maps null to the loading type and anything else to a
 * promotion card. onCreateViewHolder and onBindViewHolder both choose the style 1 or style 2
 * layout from the app style, which is read once when the adapter is built. Binding hands margins,
 * click handling, title, days left and image to the shared WidgetUtils and PromoUtils singletons.
 */
package net.cyritro.features.promotions.fragments.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.databinding.Appstyle1PromoItemBinding
import net.cyritro.databinding.Appstyle2PromoItemBinding
import net.cyritro.databinding.ListProgressLayoutBinding
import net.cyritro.features.base.common.holders.LoadingViewHolder
import net.cyritro.features.dashboard.activities.widgets.WidgetUtils
import net.cyritro.features.promotions.fragments.listeners.PromotionClickListener
import net.cyritro.features.promotions.utils.PromoUtils
import net.cyritro.global.models.Promotion
import net.cyritro.utils.global.Configuration

/**
 * Adaptador para mostrar todas las promociones
 */
class PromotionsAllAdapter(activity: AppCompatActivity, private val promoClickListener: PromotionClickListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        //Tipos de vista
        const val VIEW_TYPE_ITEM = 0 //Ítem de una promoción
        /**
         * getItemViewType returns this for null entries, and removeNull compares against its
         * literal value 1.
         */
        const val VIEW_TYPE_LOADING = 1 //Carga de ítem de una promoción
    }

    //Objeto donde se van a almacenar las promociones que se carguen para la paginación
    private var mRestPromotions: MutableList<Promotion?> = ArrayList()

    //Actividad que aloja a los fragments que contienen al recyclerview
    private var mActivity: Activity = activity

    //Estilo general de la aplicación
    private val mAppStyle = AppCrueApplication.getAppInstance().appStyle

    /**
     * Obtiene una lista con todas las promociones a mostrar
     */
    fun getPromotions(): List<Promotion?> {
        // Returns the backing list itself rather than a copy, so it reflects later appends and
        // removals.
        return mRestPromotions
    }

    /**
     * Contrucción de las celdas de referencia para cada promoción a mostrar
     */
    class PromosItemHolderAppStyle1(val binding: Appstyle1PromoItemBinding) : RecyclerView.ViewHolder(binding.root)

    class PromosItemHolderAppStyle2(val binding: Appstyle2PromoItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Agrega datos nulos
     */
    fun addNullData() {
        mRestPromotions.add(null)
        /**
         * The null goes in at the old size. For example, with 5 promotions it lands at index 5,
         * the size becomes 6, and position 5 is notified.
         */
        notifyItemInserted(mRestPromotions.size - 1)
    }

    /**
     * Agrega todas las promociones a mostrar
     * @param promos
     */
    fun addPromosData(promos: List<Promotion?>?) {
        if (promos != null) {
            mRestPromotions.addAll(promos)
        }
        // The whole list is redrawn even when promos is null and nothing was added.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mRestPromotions!!.size
    }

    override fun getItemViewType(position: Int): Int {
        // The position must be in 0 until size. A null entry becomes a loading row, whatever its
        // position.
        return if (mRestPromotions!![position] == null) {
            VIEW_TYPE_LOADING
        } else {
            VIEW_TYPE_ITEM
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, pos: Int) {
        // Loading holders fall through here, so nothing is bound for them.
        if (viewHolder is PromosItemHolderAppStyle1 || viewHolder is PromosItemHolderAppStyle2) {
            val promotion = getPromotions()[pos]

            val rlGlobalCardContent: RelativeLayout
            val tvPromoTitle: AppCompatTextView
            val tvDaysLeft: AppCompatTextView
            val ivTopPromoImage: AppCompatImageView
            // The cast is consistent with onCreateViewHolder because both read the same mAppStyle
            // value, which is fixed for the adapter's lifetime.
            if (mAppStyle == Configuration.AppStyles.STYLE_1.value) {
                val viewHolderStyle1: PromosItemHolderAppStyle1 = viewHolder as PromosItemHolderAppStyle1
                rlGlobalCardContent = viewHolderStyle1.binding.rlGlobalCardContent
                tvPromoTitle = viewHolderStyle1.binding.tvPromoTitle
                tvDaysLeft = viewHolderStyle1.binding.tvDaysLeft
                ivTopPromoImage = viewHolderStyle1.binding.ivTopPromoImage
            } else {
                val viewHolderStyle2: PromosItemHolderAppStyle2 = viewHolder as PromosItemHolderAppStyle2
                rlGlobalCardContent = viewHolderStyle2.binding.rlGlobalCardContent
                tvPromoTitle = viewHolderStyle2.binding.tvPromoTitle
                tvDaysLeft = viewHolderStyle2.binding.tvDaysLeft
                ivTopPromoImage = viewHolderStyle2.binding.ivTopPromoImage
            }

            //Márgenes
            WidgetUtils.getInstance()?.setMarginsDp(mActivity, rlGlobalCardContent, 4, 4, 4, 4)

            //Se manda un evento de accesibilidad forzado
            rlGlobalCardContent.sendAccessibilityEvent(8)

            //Listener
            PromoUtils.getInstance()?.setUpPromoItemContent(rlGlobalCardContent, promotion, promoClickListener)

            //Título
            PromoUtils.getInstance()?.setUpPromoTitle(mActivity, tvPromoTitle, promotion)

            //Días restantes
            PromoUtils.getInstance()?.setPromoDaysLeft(mActivity, tvDaysLeft, promotion)

            //Se establece la imagen del ítem de la promoción
            PromoUtils.getInstance()?.setUpPromoImg(ivTopPromoImage, promotion?.widgetImage)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any viewType other than VIEW_TYPE_ITEM gets the progress layout, and the app style is
        // ignored for it.
        return if (viewType == VIEW_TYPE_ITEM) {
            if (mAppStyle == Configuration.AppStyles.STYLE_1.value) {
                val listItemCardBinding: Appstyle1PromoItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.appstyle1_promo_item,
                    parent,
                    false
                )
                PromosItemHolderAppStyle1(listItemCardBinding)
            } else {
                val listItemCardBinding: Appstyle2PromoItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.appstyle2_promo_item,
                    parent,
                    false
                )
                PromosItemHolderAppStyle2(listItemCardBinding)
            }
        } else {
            val listViewHolder: ListProgressLayoutBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.list_progress_layout,
                parent,
                false
            )
            // This holder is not one of the two card holders, so onBindViewHolder leaves it
            // untouched.
            LoadingViewHolder(listViewHolder)
        }
    }

    /**
     * Eliminación de datos nulos
     */
    fun removeNull() {
        // Only a trailing loading row is removed. The isNotEmpty check keeps getItemViewType from
        // being called with -1 on an empty list, and a list that does not end in null is left as
        // it is.
        if (mRestPromotions.isNotEmpty() && getItemViewType(mRestPromotions.size - 1) == 1) {
            mRestPromotions.removeAt(mRestPromotions.size - 1)
            // After removeAt, the size equals the removed index. For example, 6 entries drop to 5,
            // and position 5 is notified.
            notifyItemRemoved(mRestPromotions.size)
        }
    }

    /**
     * Reestablece las promociones
     */
    fun resetPromosData() {
        // Only the backing list is cleared here. The view sees the change at the next
        // notifyDataSetChanged, such as the one in addPromosData.
        mRestPromotions.clear()
    }


}
