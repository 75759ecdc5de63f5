/*
 * Holds one onboarding page's title, description text and image drawable.
 */
package net.cyritro.features.onboarding

import android.graphics.drawable.Drawable

class OnBoardingItem constructor(var title: String, var description: String, imageRes: Drawable) {
    var image: Drawable = imageRes
}
