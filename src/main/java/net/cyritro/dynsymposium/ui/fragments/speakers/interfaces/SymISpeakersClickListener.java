package net.cyritro.dynsymposium.ui.fragments.speakers.interfaces;

import net.cyritro.dynsymposium.global.models.SymEvent;

/**
 * Told which speaker row in SymSpeakersAdapter was tapped.
 */
public interface SymISpeakersClickListener {

    /**
     * On click speaker
     *
     * @param speaker the speaker
     */
    void onClickSpeaker(SymEvent.Speaker speaker);
}
