/*
 * Callback pair for choosing a challenge prize and closing the prize fragment.
 */
package net.cyritro.features.challenges.fragments.listener

import net.cyritro.global.models.ChallengePrize

interface IChallengePrizeClickListener {
    fun onPrizeClicked(mChallengePrize: ChallengePrize?)
    fun dismissPrizeFragment()
}
