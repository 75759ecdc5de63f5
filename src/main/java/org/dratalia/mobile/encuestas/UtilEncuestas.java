/*
 * Survey helpers: one maps a survey type code to a localized label, and two check whether a scale
 * fits a question. Both checks pass only when the scale and its dimension order exist, that order
 * equals the question's dimension id, and every answer value is a key in the scale's descriptions.
 */
package org.dratalia.mobile.encuestas;

import android.content.Context;
import android.util.Log;

import org.dratalia.mobile.encuestas.R;
import org.dratalia.mobile.encuestas.model.Escala;
import org.dratalia.mobile.encuestas.model.PreguntaCondicional;
import org.dratalia.mobile.encuestas.model.PreguntaTest;
import org.dratalia.mobile.encuestas.model.RespuestaTest;

public class UtilEncuestas {

	public static String nameForType(String type, Context ctx) {
		// Switching on a String throws NullPointerException for a null type, while any unlisted
		// code returns the unknown-type label.
		switch (type) {
			case "plan" : return ctx.getString(R.string.encuestas_tipo_encuesta_plan);
			case "profesor" : return ctx.getString(R.string.encuestas_tipo_encuesta_profesor);
			case "asignatura" : return ctx.getString(R.string.encuestas_tipo_encuesta_asignatura);
			default: return ctx.getString(R.string.encuestas_tipo_desconocido);
		}
	}

  /**
   * Comprueba que la escala corresponde a la dimensión de la
   * pregunta y que todas las respuestas de esa Pregunta
   * estén en la escala.
   */
  public static boolean checkEscala(Escala escala, PreguntaTest preguntaTest) {
    // Starting at false means a null scale, null dimension order, null answers or a different
    // dimension all return false.
    Boolean isOk = false;
    if (escala != null && escala.getDim_orden() != null) {
      if (preguntaTest.getRespuestas() != null) {
        if (escala.getDim_orden().intValue() == preguntaTest.getId_dimension()) {
          // Set before the loop, so a matching scale with an empty answer list returns true.
          // Example: dimension 3 on both sides, descriptions keyed 1 to 4, answers valued 1 and 5:
          // value 5 is missing, so the result is false.
          isOk = true;
          for (RespuestaTest respuestaTest : preguntaTest.getRespuestas()) {
            if (escala.getDescripciones().containsKey(respuestaTest.getValor())) {
              isOk = true;
            } else {
              isOk = false;
              break;
            }
          }
        }
      }
    }
    return isOk;
  }

  /**
   * Applies the same rules as checkEscala to a conditional question, logging both arguments first.
   */
  public static boolean checkEscalaCondicional(Escala escala, PreguntaCondicional preguntaTest) {
    Boolean isOk = false;
    Log.d("JPS", "ESCALA IS " + escala);
    Log.d("JPS", " PREGUNTA ES " + preguntaTest);
    if (escala != null && escala.getDim_orden() != null) {
      if (preguntaTest.getRespuestas() != null) {
        if (escala.getDim_orden().intValue() == preguntaTest.getId_dimension()) {
          isOk = true;
          for (RespuestaTest respuestaTest : preguntaTest.getRespuestas()) {
            if (escala.getDescripciones().containsKey(respuestaTest.getValor())) {
              isOk = true;
            } else {
              isOk = false;
              break;
            }
          }
        }
      }
    }
    return isOk;
  }
}
