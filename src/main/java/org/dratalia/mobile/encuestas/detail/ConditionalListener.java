package org.dratalia.mobile.encuestas.detail;

import org.dratalia.mobile.encuestas.model.PreguntaLibre;
import org.dratalia.mobile.encuestas.model.PreguntaTest;

/**
 * Interfaz para refrescar listado de preguntas de la encuesta si existen condiciones
 */
public interface ConditionalListener {
  /**
   * When change is true, the given follow-up question is shown after the conditional one. When it
   * is false or the question is null, the follow-up is removed.
   */
  public void listenerLibre(Boolean change, PreguntaLibre preguntaLibre, RespuestaTestAdapter respuestaTestAdapter);
  public void listenerTest(Boolean change, PreguntaTest preguntaTest, RespuestaTestAdapter respuestaTestAdapter);
}
