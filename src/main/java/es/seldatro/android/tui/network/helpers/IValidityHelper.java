package es.seldatro.android.tui.network.helpers;

import es.seldatro.android.tui.network.objects.Validity;

/**
 * Lee y guarda la validez de las tarjetas.
 */
public interface IValidityHelper {

    Validity readValidity();

    void writeValidity(Validity validity);
}
