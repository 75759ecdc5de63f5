/*
 * Callback for a chosen answer, passing its ChallengeOptions.
 */
package net.cyritro.features.challenges.fragments.listener

import net.cyritro.global.models.ChallengeOptions

interface IAnswerClickListener {
    fun onClickAnswer(challengeOptions: ChallengeOptions)
}
