package net.cyritro.dynsymposium.ui.fragments.programme.interfaces;

import net.cyritro.dynsymposium.global.models.SymEvent;

/**
 * Told which programme row in SymProgrammesAdapter was tapped.
 */
public interface SymIProgrammeClickListener {

    /**
     * On click programme
     *
     * @param programme the programme
     */
    void onClickProgramme(final SymEvent.Programme programme);
}
