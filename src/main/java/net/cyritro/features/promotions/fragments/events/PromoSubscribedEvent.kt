/*
 * Carries a promotion id, the tapped button (nullable) and its position over the app bus;
 * participated is not a constructor parameter and starts false, so senders set it afterwards, and
 * toString prints all four for logging.
 */
package net.cyritro.features.promotions.fragments.events

import net.cyritro.global.models.PromoButton
import net.cyritro.libcompmessaging.AppCrueBusEvent

class PromoSubscribedEvent(var promoId: Int,
                           var promoButton: PromoButton?,
                           var buttonPos: Int) : AppCrueBusEvent() {

    var participated: Boolean = false

    override fun toString(): String {
        return "ParticipateEvent{" +
                ", buttonPos=" + buttonPos +
                ", promoId=" + promoId +
                ", promoButton=" + promoButton +
                ", isParticipated=" + participated +
                '}'
    }
}
