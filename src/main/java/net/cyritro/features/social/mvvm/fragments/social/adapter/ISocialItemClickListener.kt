/*
 * Callback that the social list adapter calls with the network whose row was tapped.
 */
package net.cyritro.features.social.mvvm.fragments.social.adapter

import net.cyritro.global.models.SocialNetwork

interface ISocialItemClickListener {
    fun onClickSocialItem(socialNetwork: SocialNetwork)
}
