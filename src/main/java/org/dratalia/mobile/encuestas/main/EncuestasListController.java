/*
 * Drives the survey list screen. It fetches survey headers through EncuestasClient, stores them
 * with EncuestasDataController and pushes the grouped headers to EncuestasListView; it also
 * deletes surveys and loads one survey's detail before moving to it. Server results arrive as
 * EventBus events. Three integer flags track the list request (status), the delete (statusDelete)
 * and the detail load (statusDetail): 100 means in progress, 300 failed, and 0 idle. Checks on
 * these flags keep at most one request of each kind running.
 */
package org.dratalia.mobile.encuestas.main;

import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.dratalia.mobile.encuestas.R;
import org.dratalia.mobile.encuestas.model.EncuestaCabecera;
import org.dratalia.mobile.encuestas.model.EncuestaId;
import org.dratalia.mobile.encuestas.model.server.EncuestaDetailResponse;
import org.dratalia.mobile.encuestas.model.server.EncuestasListResponse;
import org.dratalia.mobile.encuestas.rest.EncuestasClient;
import org.dratalia.mobile.encuestas.rest.ServerEvents;
import org.dratalia.mobile.encuestas.sql.EncuestasDataController;
import org.dratalia.mobile.sigmacore.rest.ServerErrorEvent;
import org.dratalia.mobile.sigmacore.tools.UtilFormat;
import org.dratalia.mobile.sigmacore.viewcontroller.BaseViewController;

public class EncuestasListController
    extends BaseViewController<EncuestasListView> implements DeleteDialog.Callback {

  private static final String TAG = "EncuestasListController";

  private final EncuestasClient restHelper;
  private final EncuestasDataController dataController;
  private Map<String, List<EncuestaCabecera>> masterData;
  private EncuestaId currentDetail;

  private int statusDelete = 0;
  private int statusDetail = 0;

  EncuestasListController(Context context) {
    super(context);
    restHelper = new EncuestasClient(context);
    dataController = new EncuestasDataController(context);
  }

  @Override
  protected void onRelease() {
    dataController.limpiarEncuestas();
    dataController.dispose();
  }

  @Subscribe
  public void onEncuestasListSuccess(final ServerEvents.EncuestasListSuccessEvent event) {
    // With no thread mode given, EventBus runs this handler on the posting thread, which is why
    // the view is updated through runOnUiThread below.
    status = 200;
    EncuestasListResponse data = event.getData();
    Log.d("JPS","ENCUESTALIST CONTROLLER " + data);
    // Headers are stored under three categories, and masterData is then reloaded from the store
    // rather than built from the response.
    dataController.insertarCabeceras(data.getEncuestasAsignatura(),"asignatura");
    dataController.insertarCabeceras(data.getEncuestasPlan(),"plan");
    dataController.insertarCabeceras(data.getEncuestasProfesor(),"profesor");
    dataController.limpiarEncuestas();
    refreshDataset();
    if (view != null) {
      view.runOnUiThread(new Runnable() {
        public void run() {
          view.setBusy(false);
          view.update(masterData,true);
        }
      });
    }
  }

  @Subscribe
  public void onEncuestasListError(final ServerEvents.EncuestasListErrorEvent event) {
    // Marking the failure lets the next onViewAvailable retry the request.
    status = 300;
    Log.d(TAG, "onEncuestasListError: " + event);
    if(view != null) {
      view.setBusy(false);
      view.showError(getError(event));
    }
  }

  @Override
  protected void onViewAvailable() {
    if (masterData != null) {
      view.update(masterData, true);
    }
    // A request starts only if none was made yet or the last one failed; after a success, the
    // cached masterData shown above is reused.
    if (status == 300 || status == 0) {
      status = 100;
      restHelper.requestSurveyList();
    }
    this.view.setBusy(status == 100 || statusDelete == 100);
  }

  @Override
  protected void onViewUnavailable() {

  }

  @Override
  public void confirmed(EncuestaCabecera cabecera) {
    // Only one delete may be pending; further confirmations are ignored until a success or error
    // event resets statusDelete.
    if (statusDelete == 0) {
      statusDelete = 100;
      view.setBusy(true);
      restHelper.deleteTeacher(cabecera);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onDeleteSuccess(ServerEvents.EliminarEncuestaSuccessEvent event) {
    statusDelete = 0;
    dataController.deleteEncuesta(event.cabecera);
    refreshDataset();
    // requestData sets status to 100, so the busy flag computed below stays on until the reloaded
    // list arrives.
    requestData();
    if (view != null) {
      view.update(masterData,true);
      view.showSuccess(getContext().getString(R.string.encuestas_encuesta_eliminada_exito));
      this.view.setBusy(status == 100 || statusDelete == 100);
    }
  }
  private void requestData() {
    if (status != 100) {
      status = 100;
      restHelper.requestSurveyList();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onDeleteError(ServerEvents.EliminarEncuestaErrorEvent event) {
    statusDelete = 0;
    Log.d(TAG, "onDeleteError: " + event);
    String error = getError(event);
    if (view != null) {
      view.setBusy(false);
      view.showError(error);
    }
  }

  private String getError(ServerErrorEvent event) {
    // With no error body but a positive HTTP code, e.g. 500, the message pattern includes that
    // code; otherwise the generic pattern is used. UtilFormat.parse then receives the event and
    // this pattern.
    String pattern = (event.getError() == null) && (event.getHttpCode() > 0)
        ? getContext().getString(R.string.encuestas_generic_error_wcode, event.getHttpCode())
        : getContext().getString(R.string.encuestas_generic_error);
    pattern = UtilFormat.parse(getContext(), event, pattern);
    return pattern;
  }

  void requestDetail(EncuestaCabecera cabecera) {
    // Detail loads wait while a list, delete or detail request is pending. currentDetail stays set
    // after a successful load, so later calls are refused until surveyEnd or an error clears it.
    if((currentDetail == null) && (statusDelete != 100 && status != 100 && statusDetail != 100)) {
      currentDetail = cabecera.getIdEncuesta();
      statusDetail = 100;
      if (view != null) {
        view.setBusy(true);
      }

      restHelper.requestDetail(cabecera.getIdEncuesta(), cabecera.getCcCuestionario(),cabecera.getCuestionarioId());
    } else {
      Log.w(TAG, "requestDetail: already requesting " + currentDetail);
    }
  }

  @Subscribe
  public void onDetailSuccess(final ServerEvents.EncuestasDetailSuccessEvent event) {
    Log.d("JPS","ON DETAIL SUCCESS");
    // The response is accepted only if its survey id equals the requested one; a null id never
    // matches.
    if(checkDetail(event.getData().getEncuesta().getIdEncuesta(), currentDetail)) {
      dataController.insertarDetalle(event.getData().getEncuesta());
      dataController.cache(event.getData().getEncuesta().getIdEncuesta(),
          ((EncuestaDetailResponse) event.getData()).getMapEscalas());
      final EncuestasListView mView = view;
      if (mView != null) {
        mView.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            mView.setBusy(false);
            mView.transitionTo(dataController.obtenerCabeceraPorEncuestaId(event.id));
            // Reset inside the runnable, so new detail requests stay blocked until the view has
            // transitioned.
            statusDetail = 0;
          }
        });
      } else {
        statusDetail = 0;
      }
    } else {
      final EncuestasListView mView = view;
      if(mView != null) {
        mView.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            mView.setBusy(false);
            mView.showError(getContext().getString(R.string.encuestas_detail_error));
          }
        });
      }
      // The requested id is copied before clearing so it can still be logged.
      EncuestaId id = currentDetail;
      currentDetail = null;
      statusDetail = 0;
      Log.e(TAG, "onDetailSuccess: received != requested");
      Log.e(TAG, "onDetailSuccess: received = " + event.getData().getEncuesta().getIdEncuesta());
      Log.e(TAG, "onDetailSuccess: requested = " + id);
    }
  }

  private boolean checkDetail(EncuestaId received, EncuestaId requested) {
    return ((received != null) && (received.equals(requested)));
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onDetailError(ServerEvents.EncuestasDetailErrorEvent event) {
    currentDetail = null;
    // requestDetail only refuses while statusDetail is 100, so the failed value 300 still lets the
    // user retry.
    statusDetail = 300;
    if(view != null) {
      view.setBusy(false);
      view.showError(UtilFormat.parse(getContext(), event, getContext().getString(R.string.encuestas_error_recuperar)));
    }
  }

  void refresh() {
    requestData();
  }

  boolean canDelete(EncuestaCabecera cabecera) {
    return (cabecera != null && status != 100 && statusDelete != 100);
  }

  void surveyEnd() {
    refreshDataset();
    // Clearing currentDetail lets requestDetail accept a new survey. The busy state set here is
    // lifted by the list success or error handler.
    currentDetail = null;
    if (view != null) {
      view.setBusy(true);
      view.update(masterData,true);
    }
    refresh();
  }

  private void refreshDataset() {
    masterData = dataController.obtenerCabeceras();
  }

}
