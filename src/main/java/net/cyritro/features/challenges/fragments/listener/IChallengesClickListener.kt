/*
 * Callback the challenge widget adapter passes on to ChallengeUtils, taking a nullable challenge.
 */
package net.cyritro.features.challenges.fragments.listener

import net.cyritro.global.models.Challenge

interface IChallengesClickListener {
    fun onClickChallenge(mChallenge: Challenge?)
}
