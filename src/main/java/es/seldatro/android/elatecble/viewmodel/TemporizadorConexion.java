/*
 * Runs a callback once after a fixed delay on a Handler shared by every instance: start schedules
 * it, restart cancels and reschedules it, and stop cancels whatever is pending.
 */
package es.seldatro.android.elatecble.viewmodel;

import android.os.Handler;

public class TemporizadorConexion {
    private static final Handler mManejador = new Handler();
    private final Runnable mHilo;
    private final long mTiempoTemp;

    public TemporizadorConexion(long tiempoTemporizador, RutinaTemporizada rutina) {
        mTiempoTemp = tiempoTemporizador;
        mHilo = rutina::rutina;
    }

    public void restart() {
        mManejador.removeCallbacks(mHilo);
        mManejador.postDelayed(mHilo, mTiempoTemp);
    }

    public void start() {
        // This does not remove an earlier post, so calling start twice schedules two runs.
        mManejador.postDelayed(mHilo, mTiempoTemp);
    }

    public void stop() {
        mManejador.removeCallbacks(mHilo);
    }

    public interface RutinaTemporizada {
        void rutina();
    }
}
