/*
 * Single-method callback for a promotion tap; promo may be null.
 */
package net.cyritro.features.promotions.fragments.listeners

import net.cyritro.global.models.Promotion

fun interface PromotionClickListener {
    fun onPromotionClick(promo: Promotion?)
}
