package es.seldatro.android.asistencia.ui.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Indicador de pasos de un asistente (wizard): un punto por paso, resaltado el paso actual.
 */
public final class IndiceAsistente {

    private static final int COLOR_PASO_ACTUAL = Color.parseColor("#1565C0");
    private static final int COLOR_PASO = Color.parseColor("#BDBDBD");
    private static final int TAMANO_PUNTO_DP = 10;

    private IndiceAsistente() {
    }

    /**
     * @param indicador contenedor de los puntos; se añaden los que falten.
     * @param estados   un valor por paso: 1 para el paso actual, 0 para los demás.
     */
    public static void configurarIndiceAsistente(LinearLayout indicador, int[] estados) {
        if (indicador == null || estados == null) return;
        int tamano = (int) (TAMANO_PUNTO_DP * indicador.getResources().getDisplayMetrics().density);
        while (indicador.getChildCount() < estados.length) {
            View punto = new View(indicador.getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(tamano, tamano);
            params.setMargins(tamano / 2, 0, tamano / 2, 0);
            indicador.addView(punto, params);
        }
        for (int i = 0; i < estados.length; i++) {
            GradientDrawable forma = new GradientDrawable();
            forma.setShape(GradientDrawable.OVAL);
            forma.setColor(estados[i] == 1 ? COLOR_PASO_ACTUAL : COLOR_PASO);
            indicador.getChildAt(i).setBackground(forma);
        }
    }
}
