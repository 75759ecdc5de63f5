/*
 * Bus event carrying a challenge id and whether that challenge was participated in.
 */
package net.cyritro.features.challenges.fragments.mvvm

import net.cyritro.libcompmessaging.AppCrueBusEvent

class ChallengeParticipateEvent(challengeId: Int, isParticipated: Boolean) : AppCrueBusEvent() {
    var mChallengeId: Int
    var participated: Boolean

    init {
        mChallengeId = challengeId
        participated = isParticipated
    }

    /**
     * Only the participation flag is printed; the challenge id is left out.
     */
    override fun toString(): String {
        return "ParticipateEvent{" +
                "isParticipated=" + participated +
                '}'
    }
}
