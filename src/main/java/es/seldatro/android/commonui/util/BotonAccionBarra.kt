package es.seldatro.android.commonui.util

import android.view.View

/**
 * Define la acción de la barra de herramientas.
 *
 * @property rotulo etiqueta del botón de acción.
 * @property onClickListener acción del evento asociado a la pulsación del botón.
 *
 * @see AppSeldatroToolBar
 * @see [View.OnClickListener]
 */
data class BotonAccionBarra(val rotulo: Int, val onClickListener: View.OnClickListener)
