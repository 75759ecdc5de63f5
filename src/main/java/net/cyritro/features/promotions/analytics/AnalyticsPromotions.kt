/*
 * Builds the parameter Bundles that the promotions ("ventajas") screens hand to Firebase
 * Analytics, one builder per tracked interaction or screen view. Each builder depends only on its
 * arguments and the shared scope, environment and language values, and nothing is stored between
 * calls, so the builders can be called in any order. Most interaction builders tag the event with
 * an "action" text and "recipients" set to "ventajas". Screen-view builders set SCREEN_NAME and
 * SCREEN_CLASS plus scope, environment and event_language instead. Builders that describe a single
 * promotion fill ITEM_CATEGORY, ITEM_ID and ITEM_NAME the same way, through the private category
 * formatter.
 */
package net.cyritro.features.promotions.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.google.firebase.analytics.FirebaseAnalytics
import net.cyritro.features.home.activities.mvvm.view.HomeActivity
import net.cyritro.features.notifications.activities.view.NotificationsActivity
import net.cyritro.global.models.Promotion
import net.cyritro.libuniversiacore.ChipView
import net.cyritro.utils.global.BaseAnalytics

/**
 * All builders sit in the companion object, so callers invoke them on the class without creating
 * an instance.
 */
class AnalyticsPromotions: BaseAnalytics() {
    companion object {
        /**
         * Turns the promotion's category ids into one bracketed text value for ITEM_CATEGORY,
         * using each element's toString and joinToString's default ", " separator, so ids 3 and 7
         * give "[3, 7]". A null promo, a null id list or an empty list all return the empty string
         * rather than "[]", so the key is always written but may be blank.
         */
        private fun getCategoriesAsStringJsonArray(promo: Promotion?): String {
            var itemCategory = ""

            // The "== true" comparison turns both a null promo and a null list into false, which
            // is what sends those cases to the empty-string result.
            if (promo?.promotionsCategoriesIds?.isNotEmpty() == true) {
                val categories = promo?.promotionsCategoriesIds

                itemCategory = "[" + categories?.joinToString()  + "]"
            }

            return itemCategory
        }

        /**
         * Chooses the accept-privacy-policy action text by the hosting screen. Only a HomeActivity
         * gets the home wording; any other activity, including a null one, is logged with the
         * notifications-inbox wording.
         */
        fun getParamsAcceptDisclaimer(contentActivity: FragmentActivity?): Bundle {
            val bundle = Bundle()

            if (contentActivity is HomeActivity) {
                //Aceptando política de privacidad desde el home
                bundle.putString("action", "acepto la politica de privacidad de ventajas")
            } else {
                //Aceptando política de privacidad desde el buzón de notificaciones
                bundle.putString("action", "acepto la politica de privacidad de notificaciones de ventajas")
            }

            bundle.putString("recipients", "ventajas")

            return bundle
        }

        fun getParamsAcceptExplanation(): Bundle {
            return bundleOf("action" to "ver y aceptar condiciones de ventajas", "recipients" to "ventajas")
        }

        fun getParamsCancelExplanation(): Bundle {
            return bundleOf("action" to "cerrar condiciones de ventajas", "recipients" to "ventajas")
        }

        /**
         * Mirrors getParamsAcceptDisclaimer for closing the policy, with the same rule that
         * anything other than HomeActivity, null included, counts as the notifications inbox.
         */
        fun getParamsCloseDisclaimer(contentActivity: FragmentActivity?): Bundle {
            val bundle = Bundle()

            if (contentActivity is HomeActivity) {
                //Rechazando política de privacidad desde el home
                bundle.putString("action", "cerrar politica de privacidad de ventajas")
            } else {
                //Rechazando política de privacidad desde el buzón de notificaciones
                bundle.putString("action", "cerrar politica de privacidad de notificaciones de ventajas")
            }

            bundle.putString("recipients", "ventajas")

            return bundle
        }

        /**
         * Event for opening a promotion from the list. With a null promo the category is empty and
         * ITEM_NAME is stored as null. ITEM_ID becomes the text "null", because Kotlin's toString
         * on a null receiver returns "null".
         */
        fun getParamsClickListPromoItem(promo: Promotion?): Bundle {
            val bundle = Bundle()

            val itemCategory = getCategoriesAsStringJsonArray(promo)

            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, itemCategory)
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, promo?.id.toString())
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, promo?.title)
            bundle.putString("recipients", "ventajas")
            bundle.putString("action", "abrir ventaja listado")

            return bundle
        }

        fun getParamsClosePromotions(): Bundle {
            return bundleOf("action" to "atras ventajas", "recipients" to "ventajas")
        }

        fun getParamsClosePromoDetail(): Bundle {
            return bundleOf("action" to "atras detalle ventaja", "recipients" to "ventajas")
        }

        /**
         * Takes a non-null Promotion, so the id and title are read directly, and the same category
         * formatting applies. It shares every key with getParamsOpenSuperPromo and differs only in
         * the action text.
         */
        fun getParamsCloseSuperPromo(superPromo: Promotion): Bundle {
            val bundle = Bundle()

            bundle.putString("action", "cerrar superpromo")
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, getCategoriesAsStringJsonArray(superPromo))
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, superPromo.id.toString())
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, superPromo.title)
            bundle.putString("recipients", "ventajas")

            return bundle
        }

        /**
         * Category filter event. Here ITEM_CATEGORY holds the chip's tag rendered as text, not the
         * bracketed list from the formatter, and ITEM_NAME holds the visible chip text.
         */
        fun getParamsFilterChipClicked(chipView: ChipView): Bundle {
            val bundle = Bundle()

            bundle.putString("action", "filtro de categorias")
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, chipView.chipText)
            // A chip with no tag records the text "null" here, since toString on a null tag yields
            // that string.
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, chipView.tag.toString())
            bundle.putString("recipients", "ventajas")

            return bundle
        }

        /**
         * Same keys as the list builder, for a promotion opened from the featured carousel; only
         * the action text differs, and the promo may not be null.
         */
        fun getParamsOpenCarrouselPromo(promo: Promotion): Bundle {
            val bundle = Bundle()

            val itemCategory = getCategoriesAsStringJsonArray(promo)

            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, itemCategory)
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, promo.id.toString())
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, promo.title)
            bundle.putString("recipients", "ventajas")
            bundle.putString("action", "abrir ventaja destacada")

            return bundle
        }

        fun getParamsOpenCommercialNotifs(): Bundle {
            return bundleOf("action" to "abrir buzon notificaciones ventajas", "recipients" to "ventajas")
        }

        fun getParamsOpenPromotions(): Bundle {
            return bundleOf("action" to "abrir acceso ventajas home", "recipients" to "ventajas")
        }

        fun getParamsOpenSuperPromo(superPromo: Promotion): Bundle {
            val bundle = Bundle()

            bundle.putString("action", "abrir superpromo")
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, getCategoriesAsStringJsonArray(superPromo))
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, superPromo.id.toString())
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, superPromo.title)
            bundle.putString("recipients", "ventajas")

            return bundle
        }

        /**
         * Screen view for the privacy policy. The test here is on NotificationsActivity, the
         * reverse of the accept and close builders. Only the notifications inbox gets the
         * notifications path; a home activity, any other activity or null gets the "/ventajas"
         * path.
         */
        fun getParamsShowDisclaimer(contentActivity: FragmentActivity?): Bundle {
            val bundle = Bundle()

            if (contentActivity is NotificationsActivity) {
                //Viendo la política de privacidad desde el buzón de notificaciones
                bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "/notificaciones/mis beneficios/privacidad/politica de privacidad")
            } else {
                //Viendo la política de privacidad desde el home
                bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "/ventajas/privacidad/politica de privacidad de ventajas")
            }
            // Screen-view bundles add scope, environment and event_language and carry no
            // "recipients" key; the same three values recur in every screen-view builder below.
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "privacidad")
            bundle.putString("scope", scope)
            bundle.putString("environment", environment)
            bundle.putString("event_language", language)

            return bundle
        }

        /**
         * bundleOf fills the two screen keys at construction, and the context values are then
         * added with putString. A Bundle is a key-value map, so the order of insertion does not
         * matter.
         */
        fun getParamsShowDisclaimerExplanation(): Bundle {
            val bundle: Bundle = bundleOf(
                FirebaseAnalytics.Param.SCREEN_NAME to "/ventajas/privacidad",
                FirebaseAnalytics.Param.SCREEN_CLASS to "privacidad",
            )

            bundle.putString("scope", scope)
            bundle.putString("environment", environment)
            bundle.putString("event_language", language)

            return bundle
        }

        /**
         * Promotion button tap. This builder sets no "action" key; the event is described by the
         * item fields plus the button's link text and URL. A null buttonText or promo leaves null
         * or "null" values in the bundle, in the same way as the list builder.
         */
        fun getParamsPromoButtonClicked(buttonUrl: String, buttonText: String?, promo: Promotion?): Bundle {
            val bundle = Bundle()

            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, getCategoriesAsStringJsonArray(promo))
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, promo?.id.toString())
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, promo?.title)
            bundle.putString("link_text", buttonText)
            bundle.putString("link_url", buttonUrl)
            bundle.putString("recipients", "ventajas")

            return bundle
        }

        /**
         * Opening a push notification about a promotion. The push's own id and name go in custom
         * keys, separate from ITEM_ID and ITEM_NAME. A null contentIdentifier is stored as a null
         * value under "item_id_promotion".
         */
        fun getParamsPromoPushNotification(notifIdentifier: String, notifName: String, contentIdentifier: String?, target: String): Bundle {
            val bundle = Bundle()

            bundle.putString("item_id_push", notifIdentifier)
            bundle.putString("item_name_push", notifName)
            bundle.putString("item_id_promotion", contentIdentifier)
            bundle.putString("action", "abrir notificacion push")
            bundle.putString("notification_target", target)
            bundle.putString("recipients", "ventajas")

            return bundle
        }

        /**
         * Screen view for the promotion detail. It combines the screen keys, the item fields of a
         * possibly null promo and the three context values.
         */
        fun getParamsPromoDetailScreenView(promo: Promotion?): Bundle {
            val bundle: Bundle = bundleOf(
                FirebaseAnalytics.Param.SCREEN_NAME to "/ventajas/detalle",
                FirebaseAnalytics.Param.SCREEN_CLASS to "ventajas",
            )
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, getCategoriesAsStringJsonArray(promo))
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, promo?.id.toString())
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, promo?.title)

            bundle.putString("scope", scope)
            bundle.putString("environment", environment)
            bundle.putString("event_language", language)

            return bundle
        }

        fun getParamsPromotionsScreenView(): Bundle {
            val bundle: Bundle = bundleOf(
                FirebaseAnalytics.Param.SCREEN_NAME to "/ventajas",
                FirebaseAnalytics.Param.SCREEN_CLASS to "ventajas",
            )
            bundle.putString("environment", environment)
            bundle.putString("event_language", language)
            bundle.putString("scope", scope)

            return bundle
        }

        /**
         * Share action from the detail screen. The action is set through bundleOf, and the item
         * fields and recipients are added afterwards.
         */
        fun getParamsPromoDetailShare(promo: Promotion?): Bundle {
            val bundle: Bundle = bundleOf(
                "action" to "compartir ventaja"
            )
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, getCategoriesAsStringJsonArray(promo))
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, promo?.id.toString())
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, promo?.title)
            bundle.putString("recipients", "ventajas")

            return bundle
        }

        /**
         * The flag picks the carousel the tap came from: true means the related-promotions
         * carousel and false means the home carousel. The item fields are filled the same way in
         * both cases.
         */
        fun getParamsSeeRelatedPromotionFromWidget(relatedPromotions: Boolean, promo: Promotion?): Bundle {
            val bundle = Bundle()

            if (relatedPromotions) {
                //Viendo las ventajas relacionadas
                bundle.putString("action", "abrir ventaja carrusel relacionadas")
            } else {
                bundle.putString("action", "abrir ventaja carrusel home")
            }

            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, getCategoriesAsStringJsonArray(promo))
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, promo?.id.toString())
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, promo?.title)

            bundle.putString("recipients", "ventajas")


            return bundle
        }

        fun getParamsSeeUnicash(): Bundle {
            return bundleOf("action" to "abrir unicash", "recipients" to "ventajas")
        }

        fun getParamsSeeMorePromotions(): Bundle {
            return bundleOf("action" to "abrir acceso ventajas widget", "recipients" to "ventajas")
        }

        /**
         * Screen view under the notifications benefits privacy path. It carries only the screen
         * and context keys, with no item fields.
         */
        fun getParamsShowNotSubscribed(): Bundle {
            val bundle: Bundle = bundleOf(
                FirebaseAnalytics.Param.SCREEN_NAME to "/notificaciones/mis beneficios/privacidad",
                FirebaseAnalytics.Param.SCREEN_CLASS to "privacidad",
            )
            bundle.putString("scope", scope)
            bundle.putString("environment", environment)
            bundle.putString("event_language", language)

            return bundle
        }

        fun getParamsSubscribeToBenefits(): Bundle {
            return bundleOf("action" to "ver y suscribirte a beneficios", "recipients" to "ventajas")
        }

        /**
         * Screen view for the super promotion. Apart from the detail screen view, it is the only
         * screen-view builder that also carries item fields; the promo is non-null, so id and
         * title are read directly.
         */
        fun getParamsShowSuperPromo(superPromo: Promotion): Bundle {
            val bundle: Bundle = Bundle()

            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "/ventajas/superpromo")
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "ventajas")
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, getCategoriesAsStringJsonArray(superPromo))
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, superPromo.id.toString())
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, superPromo.title)

            bundle.putString("scope", scope)
            bundle.putString("environment", environment)
            bundle.putString("event_language", language)

            return bundle
        }
    }
}
