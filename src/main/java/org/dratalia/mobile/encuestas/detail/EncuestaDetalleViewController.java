/*
 * Holds the state of one survey being answered: it loads its questions and scales once from local
 * storage, builds a page fragment per question and sends the answers. Conditional questions
 * receive a listener that inserts or removes a follow-up question just after them in the shared
 * preguntas list, then calls NotifyListener so the pager can refresh. Sending saves the answers in
 * the database on a background AsyncTask and hands the reloaded survey to the REST client. Success
 * and error return as EventBus events on the main thread, and results that arrive with no view
 * attached are held until onViewAvailable.
 */
package org.dratalia.mobile.encuestas.detail;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.dratalia.mobile.encuestas.model.EncuestaCabecera;
import org.dratalia.mobile.encuestas.model.EncuestaDetalle;
import org.dratalia.mobile.encuestas.model.Escala;
import org.dratalia.mobile.encuestas.model.Pregunta;
import org.dratalia.mobile.encuestas.model.PreguntaCondicional;
import org.dratalia.mobile.encuestas.model.PreguntaLibre;
import org.dratalia.mobile.encuestas.model.PreguntaTest;
import org.dratalia.mobile.encuestas.rest.EncuestasClient;
import org.dratalia.mobile.encuestas.rest.ServerEvents;
import org.dratalia.mobile.encuestas.sql.EncuestasDataController;
import org.dratalia.mobile.sigmacore.viewcontroller.BaseViewController;

class EncuestaDetalleViewController extends BaseViewController<ResponderEncuestaView> {

	private static final String TAG = "EncuestaDetalleViewCont";
	private final EncuestasDataController dataController;
	private final EncuestasClient restHelper;

	private EncuestaCabecera cabecera;
	private List<Pregunta> preguntas;
	private Map<Integer, Escala> escalas;

	private NotifyListener notifyListener;
	/**
	 * doneWithSuccess and pendingError keep a send result that arrived while view was null.
	 */
	private boolean doneWithSuccess;
	private ServerEvents.EncuestaSendErrorEvent pendingError;
	/**
	 * 0 means idle; send sets it to 100 while a send is in flight, and both result handlers reset
	 * it to 0.
	 */
	private int statusSend;
  /**
   * Positions of conditional questions that currently have a follow-up question inserted at
   * position+1.
   */
  private List<Integer> conditionList;

	EncuestaDetalleViewController(Context applicationContext) {
		super(applicationContext);

		dataController = new EncuestasDataController(applicationContext);
		restHelper = new EncuestasClient(applicationContext);
		statusSend = 0;
	}

	@Override
	protected void onRelease() {
		dataController.dispose();
	}

	@Override
	protected void onViewAvailable() {
		// On reattach, this restores the spinner or the success or error result that arrived while
		// no view was attached.
		if (statusSend != 0)
			view.setBusy(true);
		else if (doneWithSuccess)
			view.doneWithSuccess();
		else if (pendingError != null) {
			onSendError(pendingError);
			pendingError = null;
		}
	}

	int getPageCount() {
		return preguntas != null ? preguntas.size() : 0;
	}

	Pregunta getPregunta(int position) {
		return preguntas.get(position);
	}

	/**
	 * Only the first call loads anything, because cabecera stays non-null afterwards; later calls
	 * keep the loaded questions and the original listener.
	 */
	void init(EncuestaCabecera cabecera, NotifyListener listener) {
		if (this.cabecera == null) {
			this.cabecera = cabecera;
			this.preguntas = dataController.getPreguntas(cabecera);
      Log.d("JPS", "ENCUESTADETALLEVIEWCONTROLLER PREGUNTAS " + preguntas);
			this.escalas = dataController.getEscala(cabecera.getIdEncuesta());

			this.notifyListener = listener;
			this.conditionList = new ArrayList<>();
		}
	}

	/**
	 * Returns null for a null dimension, when no scales were loaded, or when the dimension has no
	 * scale.
	 */
	private Escala getEscala(Integer preguntaDimension) {
		if (preguntaDimension != null && escalas != null) {
			return escalas.get(preguntaDimension);
		}
		return null;
	}

	/**
	 * position must be below getPageCount; the extra finish page is produced by the pager adapter,
	 * not here.
	 */
	Fragment buildFragment(int position) {
		Pregunta pregunta = preguntas.get(position);

		if (pregunta instanceof PreguntaLibre) {
			return PreguntaLibreFragment.getInstance(position, preguntas.size());
		} else if (pregunta instanceof PreguntaTest) {
			return PreguntaTestFragment.getInstance(position, preguntas.size(), getEscala(pregunta.getId_dimension()));
    } else if (pregunta instanceof PreguntaCondicional) {
      // The listener captures this page's position, so inserting at position+1 shifts every later
      // question one index down.
      ConditionalListener listener = new ConditionalListener() {
        @Override
        public void listenerLibre(Boolean change, PreguntaLibre preguntaLibre, RespuestaTestAdapter respuestaTestAdapter) {
          if (preguntaLibre != null) {
            if (change) {
              // Example: a conditional at 2 with the first change true inserts the follow-up at
              // index 3 and pushes the old index 3 to 4; another change then replaces index 3 in
              // place.
              if (!conditionList.contains(position)) {
                // El elemento para la posición no existe, lo añadimos.
                conditionList.add(position);
                    preguntas.add(position+1, preguntaLibre);
              } else {
                // El elemento para la posición ya existe, lo reemplazamos.
                preguntas.remove(position+1);
                preguntas.add(position+1, preguntaLibre);
              }
            } else {
              // Si ya estaba contestada, removemos la pregunta siguiente
              if (conditionList.contains(position)) {
                conditionList.removeAll(Arrays.asList(position));
              }
              // remove(Object) deletes the first element equal to the given question, wherever it
              // sits in the list.
              preguntas.remove(preguntaLibre);
            }
          } else {
            // With no question, a follow-up is dropped only if this position had recorded one.
            if (conditionList.contains(position)) {
              conditionList.removeAll(Arrays.asList(position));
              // With a null question, the follow-up recorded at position+1 is dropped.
              preguntas.remove(position+1);
            }
          }

          // Called on every path, so the pager is told to rebuild even when nothing was changed.
          notifyListener.notifyListChange();
        }

        @Override
        public void listenerTest(Boolean change, PreguntaTest preguntaTest, RespuestaTestAdapter respuestaTestAdapter) {
          if (preguntaTest != null) {
            if (change) {
              if (!conditionList.contains(position)) {
                // El elemento para la posición no existe, lo añadimos.
                conditionList.add(position);
                    preguntas.add(position+1, preguntaTest);
              } else {
                /* El elemento para la posición ya existe, lo reemplazamos. */
                preguntas.remove(position + 1);
                preguntas.add(position + 1, preguntaTest);
              }
            } else {
              // Si ya estaba contestada, removemos la pregunta siguiente
              if (conditionList.contains(position)) {
                conditionList.removeAll(Arrays.asList(position));
              }
              preguntas.remove(preguntaTest);
            }
          } else {
            if (conditionList.contains(position)) {
              conditionList.removeAll(Arrays.asList(position));
              preguntas.remove(position+1);
            }
          }

          notifyListener.notifyListChange();
        }
      };
      return PreguntaCondicionalFragment.getInstance(position, preguntas.size(), getEscala(pregunta.getId_dimension()), listener);
    }
		// Any other question subtype reaches this throw.
		throw new IllegalArgumentException("unknown type: " + pregunta);
	}

	void send(boolean fin) {
    Log.d("JPS", "ENVIAR ENCUESTA");
		// Calls made while a send is in flight are ignored, and the flag is raised before
		// validation so a second tap cannot slip in.
		if (statusSend == 0) {
			statusSend = 100;

			// Only the final send checks mandatory questions; a partial save goes straight to the
			// background task.
			if (fin && !comprobarPreguntas()) { // Al finalizar se comprueba que las preguntas obligatorias estén contestadas.
				/* Caso en el que alguna pregunta obligatoria no ha sido contestada */
				statusSend = 0;
				view.preguntasSinContestar();
			} else {
				/* Shows a spinner while we are saving */
				view.setBusy(true);
				sendOnBg(fin);
			}
		}
	}

	private void sendOnBg(boolean fin) {
		SendTask sendTask = new SendTask(getContext(), cabecera, preguntas, restHelper, fin);
    Log.d("sendOnBg", "Task es: " + sendTask);
    Log.d("sendOnBg", "Task cabecera es: " + cabecera);
    Log.d("sendOnBg", "Task preguntas es : " + preguntas);
    // Logging loop only; it changes no state.
    for (Pregunta pregunta : preguntas) {
      if (pregunta.getEnunciado().contains("Pregunta condicional")) {
        Log.d("JPS", "Pregunta " + preguntas.indexOf(pregunta) + " con respuestas " + pregunta);
      }
    }
    Log.d("sendOnBg", "Task resthelper es : " + restHelper);
		sendTask.execute();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSendSuccess(ServerEvents.EncuestaSendSuccessEvent event) {
		// A finished survey is deleted locally once the server accepts it; a partial send keeps
		// the local copy.
		if (event.finish) {
			/* Si se envió como finalizada, borra la información en Local */
			dataController.deleteEncuesta(event.encuesta);
		}

		statusSend = 0;

		// With no attached view, the success is remembered and replayed by onViewAvailable.
		if (view != null) {
			view.setBusy(false);
			view.doneWithSuccess();
		} else {
			doneWithSuccess = true;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSendError(ServerEvents.EncuestaSendErrorEvent event) {
		statusSend = 0;
		if (view != null) {
			view.setBusy(false);
			view.showErrorWithRetry(event.getErrorMessage());
		} else {
			pendingError = event;
		}
		Log.d(TAG, "onSendError: " + event.getErrorMessage());
	}

  /**
	 * Método que comprueba si las preguntas de la encuesta han sido contestadas
	 **/
	private boolean comprobarPreguntas() {
		// A null question list counts as fully answered and returns true.
		if (preguntas != null) {
			for (Pregunta pregunta : preguntas) {
				if (pregunta.isObligatoria() && !pregunta.checkIsAnswered()) {
					return false;
				}
			}
		}
		return true;
	}

	List<Pregunta> getPreguntasList() {
		return preguntas;
	}

  /**
   * Same mandatory-answer check as comprobarPreguntas with logging, but it iterates preguntas
   * directly, so init must have loaded them first.
   */
  boolean canFinish() {
    for (Pregunta pregunta : preguntas) {
      Log.d("JPS", "Pregunta " + pregunta.getEnunciado() + " con isAnswered " + pregunta.checkIsAnswered());
      if (pregunta.isObligatoria() && !pregunta.checkIsAnswered()) {
        Log.d("JPS", "Pregunta no contestada: " + pregunta);
        return false;
      }
    }
    Log.d("JPS", "Todas las preguntas correctas.");
    return true;
  }

	/**
	 * Runs the database work off the main thread, then calls the REST client back on the main
	 * thread in onPostExecute.
	 */
	private static class SendTask extends AsyncTask<Void, Void, EncuestaDetalle> {

		Context mContext;
		private final EncuestaCabecera cabecera;
		private final List<Pregunta> preguntas;
		EncuestasClient restController;
		private final boolean finalizar;

		private SendTask(Context context, EncuestaCabecera cabecera, List<Pregunta> preguntas, EncuestasClient restController, boolean finalizar) {
			this.mContext = context.getApplicationContext();
			this.cabecera = cabecera;
			this.preguntas = preguntas;
			this.restController = restController;
			this.finalizar = finalizar;

			for (Pregunta pregunta : preguntas) {
				if (pregunta.getEnunciado().contains("4.B") || pregunta.getEnunciado().contains("4.A")) {
					Log.d("JPS", "SENDTASK init Pregunta " + preguntas.indexOf(pregunta) + " con respuestas " + pregunta);
				}
			}
		}

		@Override
		protected EncuestaDetalle doInBackground(Void... voids) {
			// The task opens and disposes its own data controller rather than using the outer one,
			// which onRelease disposes.
			EncuestasDataController adapter = new EncuestasDataController(mContext);
			adapter.insertarRespuestas(cabecera, preguntas);
			EncuestaDetalle detail = adapter.recuperarEncuestaCompleta(cabecera.getPrimaryKey());
			adapter.dispose();
			return detail;
		}

		@Override
		protected void onPostExecute(EncuestaDetalle encuestaDetalle) {
			Log.d("JPS", "EncuestaDetalleViewController PRE SEND " + encuestaDetalle);
			restController.send(encuestaDetalle, finalizar);
			// References are dropped after the send so the finished task keeps no hold on the
			// client or context.
			restController = null;
			mContext = null;
		}
	}
}
