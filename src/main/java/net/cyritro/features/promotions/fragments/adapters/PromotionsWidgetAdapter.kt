package net.cyritro.features.promotions.fragments.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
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
import net.cyritro.features.dashboard.activities.widgets.WidgetUtils
import net.cyritro.features.promotions.fragments.listeners.PromotionClickListener
import net.cyritro.features.promotions.utils.PromoUtils
import net.cyritro.global.models.Promotion
import net.cyritro.global.models.Promotions
import net.cyritro.utils.global.Configuration

/**
 * Horizontal widget showing at most the first 9 promotions of widgetList, minus the excluded one,
 * each sized from the screen width.
 */
class PromotionsWidgetAdapter(activity: AppCompatActivity, data: Promotions?,
                              excluded: Promotion?, private val iPromoClickListener: PromotionClickListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        //Etiqueta del componente
        const val TAG: String = "PromotionsWidgetAdapter"
    }

    //Colección de las promociones
    var promotions: List<Promotion>? = ArrayList()

    //Estilo general de la aplicación
    private val mAppStyle = AppCrueApplication.getAppInstance().appStyle

    //Actividad donde se integra el widget
    private val mActivity: AppCompatActivity

    //Inicialización
    init {
        // A null data or widgetList gives an empty list, not null.
        promotions = setupAndFilterPromotions(data?.widgetList, excluded)
        mActivity = activity
    }

    //Método para configuración y obtención de la lista de promociones, sin la promoción excluida
    private fun setupAndFilterPromotions(list: List<Promotion>?, excluded: Promotion?): MutableList<Promotion> {
        //Se inicializa la lista a retornar en base a la lista obtenida como parámetro con ciertas excepciones
        val restrictedPromos = mutableListOf<Promotion>()
        if (list != null) {
            //Obtiene únicamente los primeros 9 ítems de la lista que se recibe como parámetro
            val moreThan9Items = if (list.size >= 9)
                // The cap of 9 is applied before exclusion. With 12 items and the excluded one at
                // index 3, 8 cells are shown; if it sits at index 10, 9 are shown. The subList
                // view is copied into restrictedPromos, not kept.
                list.subList(0, 9)
            else
                list
            for (promo in moreThan9Items) {
                // Matching is by id, so every promotion sharing the excluded id is dropped. A null
                // excluded keeps all of them.
                if (excluded != null) {
                    if (promo.id != excluded.id) restrictedPromos.add(promo)
                } else restrictedPromos.add(promo)
            }
        }
        return restrictedPromos
    }

    override fun getItemCount(): Int {
        // promotions is a public var and may be set to null, which counts as zero cells.
        return if (promotions != null) promotions!!.size else 0
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The promotion is looked up by bindingAdapterPosition, while the width and margins below
        // use the position argument.
        val promotion = promotions?.get(viewHolder.bindingAdapterPosition)

        val rlGlobalCardContent: RelativeLayout
        val tvPromoTitle: AppCompatTextView
        val tvDaysLeft: AppCompatTextView
        val ivTopPromoImage: AppCompatImageView

        // There is a single view type, so this must match the check in onCreateViewHolder or the
        // cast throws.
        if (mAppStyle == Configuration.AppStyles.STYLE_1.value) {
            val viewHolderStyle1: PromotionsItemHolderAppStyle1 = viewHolder as PromotionsItemHolderAppStyle1
            rlGlobalCardContent = viewHolderStyle1.binding.rlGlobalCardContent
            tvPromoTitle = viewHolderStyle1.binding.tvPromoTitle
            tvDaysLeft = viewHolderStyle1.binding.tvDaysLeft
            ivTopPromoImage = viewHolderStyle1.binding.ivTopPromoImage
        } else {
            val viewHolderStyle2: PromotionsItemHolderAppStyle2 = viewHolder as PromotionsItemHolderAppStyle2
            rlGlobalCardContent = viewHolderStyle2.binding.rlGlobalCardContent
            tvPromoTitle = viewHolderStyle2.binding.tvPromoTitle
            tvDaysLeft = viewHolderStyle2.binding.tvDaysLeft
            ivTopPromoImage = viewHolderStyle2.binding.ivTopPromoImage
        }

        //Se fuerza un evento de accesibilidad
        rlGlobalCardContent.sendAccessibilityEvent(8)

        //Se define el ancho de la celda en base a un 40% de la pantalla y se llama al método que define el margen de cada una
        val relParam: FrameLayout.LayoutParams? =
            WidgetUtils.getInstance()?.getWidgetItemWidthAndMargins(mActivity.applicationContext, position, 0.4)
        rlGlobalCardContent.setLayoutParams(relParam)

        //Listener
        PromoUtils.getInstance()?.setUpPromoItemContent(rlGlobalCardContent, promotion, iPromoClickListener)

        //Título
        PromoUtils.getInstance()?.setUpPromoTitle(mActivity, tvPromoTitle, promotion)

        //Días restantes
        PromoUtils.getInstance()?.setPromoDaysLeft(mActivity, tvDaysLeft, promotion)

        //Se establece la imagen del ítem de la promoción
        PromoUtils.getInstance()?.setUpPromoImg(ivTopPromoImage, promotion?.widgetImage)
    }

    //Presentación de cada celda
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // mAppStyle is read once per adapter, so every holder created here has the type that
        // onBindViewHolder casts to.
        return if (mAppStyle == Configuration.AppStyles.STYLE_1.value) {
            val listItemCardBinding: Appstyle1PromoItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.appstyle1_promo_item,
                parent,
                false
            )
            PromotionsItemHolderAppStyle1(listItemCardBinding)
        } else {
            val listItemCardBinding: Appstyle2PromoItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.appstyle2_promo_item,
                parent,
                false
            )
            PromotionsItemHolderAppStyle2(listItemCardBinding)
        }
    }

    //Constructores para el holder de cada ítem de la promoción
    class PromotionsItemHolderAppStyle1(val binding: Appstyle1PromoItemBinding) : RecyclerView.ViewHolder(binding.root)

    class PromotionsItemHolderAppStyle2(val binding: Appstyle2PromoItemBinding) : RecyclerView.ViewHolder(binding.root)


}
