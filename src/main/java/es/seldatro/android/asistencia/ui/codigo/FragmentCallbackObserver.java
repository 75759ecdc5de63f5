/*
 * Forwards each LiveData value to a Kotlin Function1 callback through a static helper of the
 * fragment that owns that observation. The index set at construction picks the helper, so one
 * class serves observers in the attendance code, QR check, terms, Iseo lock, Salto lock and ESC
 * screens. The helper receives the raw value together with the callback, so each helper decides
 * how the value is typed before the callback gets it.
 */
package es.seldatro.android.asistencia.ui.codigo;

import androidx.lifecycle.Observer;

import es.seldatro.android.asistencia.ui.tc.TerminosCondicionesFragment;
import es.seldatro.android.iseolock.ui.IseoFragment;
import es.seldatro.android.iseolock.ui.PermisoRechazadoFragment;
import es.seldatro.android.saltolock.ui.SaltoFragment;
import es.seldatro.android.tui.ui.esc.AvisoGenerarESCFragment;
import es.seldatro.android.tui.ui.esc.AvisoLegalESCFragment;
import es.seldatro.android.tui.ui.esc.OTPESCFragment;

import kotlin.jvm.functions.Function1;

/**
 * Delega al callback que se le especifique el observe tipado
 */
public final class FragmentCallbackObserver implements Observer {
    /**
     * Fixed at construction. Values 0 to 28 each pick one helper, and any other value falls to the
     * OTPESCFragment helper.
     */
    public final int index;
    /**
     * Untyped Kotlin function. This class never calls it directly; only the chosen helper does.
     */
    public final Function1 callback;

    public FragmentCallbackObserver(final Function1 callback, final int index) {
        this.index = index;
        this.callback = callback;
    }

    /**
     * The indices are plain numbers, so the fragment that registers an observer and this switch
     * must agree on each one. Changing one side alone sends values to the wrong helper.
     */
    @Override
    public final void onChanged(final Object o) {
        // Cases are grouped by owner: 0 and 1 CodigoAsistenciaFragment, 2 and 3
        // VerificarCodigoQRFragment, 4 and 5 TerminosCondicionesFragment, 6 to 14 IseoFragment, 15
        // and 16 the Iseo PermisoRechazadoFragment, 17 and 18 the Salto one, 19 to 26
        // SaltoFragment, 27 and 28 the ESC notices.
        switch (this.index) {
            default: {
                // The default serves the OTP ESC screen, and it also catches any index outside 0
                // to 28.
                OTPESCFragment.invokeFunction(o, this.callback);
                break;
            }
            case 28: {
                AvisoLegalESCFragment.invokeFunction(o, this.callback);
                break;
            }
            case 27: {
                AvisoGenerarESCFragment.invokeFunction(o, this.callback);
                break;
            }
            case 26: {
                SaltoFragment.notifyPeticionActivacionBLE(o, this.callback);
                break;
            }
            case 25: {
                SaltoFragment.notifyPeticionActivacionUbicacion(o, this.callback);
                break;
            }
            case 24: {
                SaltoFragment.notifyApertura(o, this.callback);
                break;
            }
            case 23: {
                SaltoFragment.notifySaltoClave(o, this.callback);
                break;
            }
            case 22: {
                SaltoFragment.notifyLlaveError(o, this.callback);
                break;
            }
            case 21: {
                SaltoFragment.notifyEstadoUbicacion(o, this.callback);
                break;
            }
            case 20: {
                SaltoFragment.notifyEstadoBLE(o, this.callback);
                break;
            }
            case 19: {
                SaltoFragment.notifyPermisosRechazados(o, this.callback);
                break;
            }
            case 18: {
                // Fully qualified because the imported PermisoRechazadoFragment is the Iseo lock
                // class with the same simple name.
                es.seldatro.android.saltolock.ui.PermisoRechazadoFragment.invocarObservadorEstado(o, this.callback);
                break;
            }
            case 17: {
                es.seldatro.android.saltolock.ui.PermisoRechazadoFragment.invocarObservadorPermisos(o, this.callback);
                break;
            }
            case 16: {
                PermisoRechazadoFragment.invokeSetObserver(o, this.callback);
                break;
            }
            case 15: {
                PermisoRechazadoFragment.invokeEventObserver(o, this.callback);
                break;
            }
            case 14: {
                IseoFragment.dispatchStopScan(o, this.callback);
                break;
            }
            case 13: {
                IseoFragment.dispatchErrorScan(o, this.callback);
                break;
            }
            case 12: {
                IseoFragment.dispatchActivacionUbicacion(o, this.callback);
                break;
            }
            case 11: {
                IseoFragment.dispatchLockOpening(o, this.callback);
                break;
            }
            case 10: {
                IseoFragment.dispatchSmartLockFound(o, this.callback);
                break;
            }
            case 9: {
                IseoFragment.dispatchPermisosRechazados(o, this.callback);
                break;
            }
            case 8: {
                IseoFragment.dispatchActivacionBle(o, this.callback);
                break;
            }
            case 7: {
                IseoFragment.dispatchPermisosUbicacion(o, this.callback);
                break;
            }
            case 6: {
                IseoFragment.dispatchEstadoBle(o, this.callback);
                break;
            }
            case 5: {
                TerminosCondicionesFragment.dispatchAceptacionTerminos(o, this.callback);
                break;
            }
            case 4: {
                TerminosCondicionesFragment.dispatchEstadoEvento(o, this.callback);
                break;
            }
            case 3: {
                VerificarCodigoQRFragment.dispatchEstadoEvento(o, this.callback);
                break;
            }
            case 2: {
                VerificarCodigoQRFragment.dispatchLecturaCodigoQR(o, this.callback);
                break;
            }
            case 1: {
                CodigoAsistenciaFragment.dispatchCodigoQRLeido(o, this.callback);
                break;
            }
            case 0: {
                CodigoAsistenciaFragment.dispatchEstadoEvento(o, this.callback);
                break;
            }
        }
    }
}
