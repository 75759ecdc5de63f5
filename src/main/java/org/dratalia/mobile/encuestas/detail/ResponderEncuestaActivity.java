package org.dratalia.mobile.encuestas.detail;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import org.dratalia.mobile.encuestas.R;
import org.dratalia.mobile.encuestas.customviews.DepthPageTransformer;
import org.dratalia.mobile.encuestas.model.EncuestaCabecera;
import org.dratalia.mobile.encuestas.model.Pregunta;
import org.dratalia.mobile.sigmacore.locale.UtilLocale;
import org.dratalia.mobile.sigmacore.viewcontroller.ControllerManager;

/**
 *
 * Activity = Host = Orchestrator of MVP
 *
 * This activity gets EncuestaCabecera from intent parameter
 * it use adapter for pagerView and handle fragment communication with parents
 * in order to collect fragment messages and user response / events
 */

public class ResponderEncuestaActivity extends UtilLocale.ContextLocaleActivity implements ViewPager.OnPageChangeListener, ListPreguntasAdapter.Callback, PreguntaFragment.PreguntaDataManager, ResponderEncuestaView {

    public static final String INTENT_KEY_CABECERA = "encuestas.detail.cabecera";

    // adapter
    private EncuestasPagerAdapter adapter;
    // progress bar
    private ContentLoadingProgressBar progress;
    // el alert que se muestra mientras se notifica el guardado o envio de la encuesta
    private DialogFragment loadingAlert;

    // Provide a simple progress interpolator
    private TimeInterpolator interpolator;

    // viewpager
    private ViewPager pager;
    // Como es MVP tenemos un Listener para las respuestas proveidas por el controller
    private EncuestaDetalleViewController controller;
    // cabecera padre
    private EncuestaCabecera cabecera;
    // controller info
    private EncuestaDetailControllerInfo controllerInfo;
    // buttons
    private View previous, next;
    // fade out animation
    private Animation fadeOut;
    // dialogo informativo error
    private AlertDialog dialog;
    // pedir confirmacion para salir de la activity
    private AlertDialog confirm;
    // Factor de multiplicacion para el progress bar
    public static final int PROGRESS_FACTOR = 100;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_responder_encuesta);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // add back arrow to toolbar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
        }

        // ESTO es una escucha de las respuestas del controller
        NotifyListener listener = new NotifyListener() {
            @Override
            public void notifyListChange() {
                Log.d("JPS", "NOTIFY LITS CHANGE");
                adapter.notifyDataSetChanged();
                adapter.getCount();
            }
        };

        Intent intent = getIntent();
        // cabecera may be null if the extra is missing. onResume then falls back to the default
        // title, but the controller is still initialised with it.
        cabecera = (EncuestaCabecera) intent.getSerializableExtra(INTENT_KEY_CABECERA);
        controllerInfo = new EncuestaDetailControllerInfo();
        // The controller is looked up by controllerInfo's tag. quit and doneWithSuccess clear it
        // with that same tag, so a later opening starts with a new controller.
        controller = (EncuestaDetalleViewController) ControllerManager.getInstance(this)
                .getController(controllerInfo, EncuestaDetalleViewController.class);
        controller.init(cabecera, listener);
        adapter = new EncuestasPagerAdapter(getSupportFragmentManager(),
                controller);

        // Provide a simple progress interpolator
        interpolator = new DecelerateInterpolator();

        pager = (ViewPager) findViewById(R.id.pager);

        progress = (ContentLoadingProgressBar) findViewById(R.id.encuestas_responder_progreso);
        // The range is (pageCount + 1) * PROGRESS_FACTOR. For 5 pages the max is 600, page 0 shows
        // 100 and page 4 shows 500.
        progress.setMax(calculateProgress(controller.getPageCount()));
        progress.setProgress(calculateProgress(0));
        progress.setInterpolator(this,android.R.interpolator.accelerate_decelerate);

        pager.addOnPageChangeListener(this);
        // true draws pages in reverse order, as DepthPageTransformer's stacking expects.
        pager.setPageTransformer(true, new DepthPageTransformer());
        pager.setAdapter(adapter);
        // inicializar view buttons
        previous = findViewById(R.id.encuestas_prev);
        next = findViewById(R.id.encuestas_next);
        // setear listeners para que estos cambien (avancen y retrocedan) la pagina del viewpager
        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This stops at the first page, so the index never goes below 0.
                if (pager.getCurrentItem() != 0)
                    pager.setCurrentItem(pager.getCurrentItem() - 1, true);
            }
        });
        // en la primera posicion ocultar el boton back
        previous.setVisibility(View.GONE);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Positions run from 0 to getPageCount(). The last one is the final page that
                // onPageSelected treats as the end.
                if (pager.getCurrentItem() != controller.getPageCount())
                    pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            }
        });


        // animacion de fadeout
        fadeOut = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        // The fade begins 200 ms after start and plays once. onPageScrollStateChanged cancels it.
        fadeOut.setStartOffset(200);
        fadeOut.setRepeatCount(0);
    }

    private void showNavigationDialog() {
        BottomSheetDialog sheet = new BottomSheetDialog();
        bindDialog(sheet);
        sheet.show(getSupportFragmentManager(), "bottom");
    }

    private void bindDialog(BottomSheetDialog sheet) {
        // The sheet gets the current question list, the current position and this activity as
        // callback. onResume calls this again for a sheet restored by tag.
        sheet.setData(controller.getPreguntasList(),pager.getCurrentItem());
        sheet.setCallback(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.encuestas_responder_menu, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The close icon in the toolbar goes through the same exit confirmation as the back key.
        if (id == android.R.id.home) {
            showExit();
        } else if(id == R.id.encuestas_menu_responder_navegar)
            showNavigationDialog();
        else if(id == R.id.encuestas_menu_responder_finalizar) {
            toFinish();
        } else
            return super.onOptionsItemSelected(item);
        return true;
    }


    @Override
    protected void onResume() {
        super.onResume();

        // NOTE: se da de alta el controller y que bind
        adapter.notifyDataSetChanged();
        // obtenemos una instancia, si no existe se crea (a través de un factory)
        controller = (EncuestaDetalleViewController) ControllerManager.getInstance(this)
                .getController(new EncuestaDetailControllerInfo(),
                        EncuestaDetalleViewController.class);
        // setear el titulo
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (cabecera != null) {
                actionBar.setTitle(cabecera.getTitulo());
                actionBar.setSubtitle(cabecera.getSubtitulo1());
            } else
                actionBar.setTitle(R.string.encuestas_responder_titulo);

        }
        //  el controller se conecta con esta instancia
        controller.bind(this);
        // si el sheet de navegacion esta visible rebindeamos el controller
        BottomSheetDialog sheet = (BottomSheetDialog) getSupportFragmentManager().findFragmentByTag("bottom");
        if (sheet != null) bindDialog(sheet);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // This pairs with bind in onResume. The open dialogs are dismissed so none outlives the
        // paused activity's window.
        controller.unbind();
        if (dialog != null) {
            dialog.dismiss();
        }
        if (confirm != null) {
            confirm.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        showExit();
    }
    /**
     * Muestra un diálogo para confirmar que se va a salir de la encuesta
     */
    private void showExit() {
        confirm = new AlertDialog.Builder(this)
                .setTitle(R.string.encuestas_titulo_salir)
                .setMessage(R.string.encuestas_msg_salir)
                .setNegativeButton(R.string.encuestas_btn_salir, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        quit();


                    }
                })
                .setPositiveButton(R.string.encuestas_btn_guardar_primero, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        toFinish();
                    }
                })

                .create();
        confirm.show();
    }

    /*
    Hace el pager al final
     */
    private void toFinish() {
        // ViewPager clamps an index equal to getCount() to the last page, so this always lands on
        // the final page.
        pagerToPosition(adapter.getCount());
    }

    /*
    Se limpia el controller y se termina la activity
    */
    private void quit() {
        // The controller is removed before finishing, so its state is not reused the next time the
        // survey is opened.
        ControllerManager.getInstance(ResponderEncuestaActivity.this).clearController(controllerInfo.getControllerTag());
        finish();
    }


    // Implementación de PreguntaDataManager. Esta intefaz la usan los fragments para obtener
    //información sobre las preguntas
    // obtener una pregunta
    @Override
    public Pregunta getPregunta(int index) {
        return controller.getPregunta(index);
    }


    @Override
    public void guardarEncuesta() {
        controller.send(false);
    }

    @Override
    public void finalizarEncuesta() {
        controller.send(true);
    }

    @Override
    public boolean canFinish() {
        Log.d("JPS", "ResponderEncuestaActivity canFinish " + controller.canFinish());
        return controller.canFinish();
    }

    /**
     * ViewPager pager listenet
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0)
            previous.setVisibility(View.GONE);
        else
            previous.setVisibility(View.VISIBLE);
        // Position getPageCount() is the page after the last question. It hides the progress bar
        // and the next button, which come back on any earlier page.
        if (position == controller.getPageCount()) {
            // hide
            progress.setVisibility(View.GONE);
            next.setVisibility(View.GONE);

        }
        else {
            next.setVisibility(View.VISIBLE);
            if (progress.getVisibility() != View.VISIBLE)
                progress.setVisibility(View.VISIBLE);
            // Animated setProgress exists only from N. Older versions animate the "progress"
            // property over 200 ms instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                progress.setProgress(calculateProgress(position), true);
            } else {
                // Animate the progress bar to the new value
                ObjectAnimator animation = ObjectAnimator.ofInt(progress, "progress", calculateProgress(position));
                animation.setDuration(200);
                animation.setInterpolator(interpolator);
                animation.start();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // vemos si participa el anim
        fadeOut.cancel();
    }

    /**
     * Metodo implementados del Sheet navigator para navegar en el viewpager
     * al mnmomento del click
     * @param position
     */
    @Override
    public void navigate(int position) {
        pagerToPosition(position);
    }

    /**
     * Mover al valor una posición más allá del final
     */
    @Override
    public void toSend() {
        // The list size is the index one past the last question, which is the same final page that
        // toFinish reaches.
        pagerToPosition(controller.getPreguntasList().size());
    }

    /*
    Pager view to selected position
     */
    private void pagerToPosition(int position) {
        // Any open navigation sheet is dismissed after moving, so choosing a page always closes
        // it.
        pager.setCurrentItem(position, true);
        BottomSheetDialog sheet = (BottomSheetDialog) getSupportFragmentManager().findFragmentByTag("bottom");
        if (sheet != null) sheet.dismiss();
    }

    /**
     * Implementación Interface Response View, Mostrado por el Controller en eventualidad.
     * En este caso, indica que hay preguntas obligatorias sin responder
     */
    @Override
    public void preguntasSinContestar() {
        dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.obligatorias_sin_contestar_title)
                .setMessage(R.string.obligatorias_sin_contestar_msg)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        dialog.show();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Metodo implementado por la interfaz de ResponseView. Se llama cuando un
     * guardado / envio ha terminado con exito
     */
    @Override
    public void doneWithSuccess() {
        // The controller is cleared before RESULT_OK is set and the activity finishes, so a saved
        // survey does not reopen with old state.
        ControllerManager.getInstance(this).clearController(controllerInfo.getControllerTag());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showErrorWithRetry(String msg) {
        // A null message falls back to the literal "ERROR".
        Toast.makeText(this, msg == null ? "ERROR" : msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Este metodo es llamado por el controller para indicarle
     * a la activity si debe o puede mostrar un alter indicando
     * el progreso de guardado de la encuesta. Si es bouy es true
     * se debe mostrar un alert. El motivo del mensaje es que el usuario
     * entienda que ha comenzado a enviarse la encuesta y debe espere a que
     * finalice o se cancele
     * @param bouy
     */
    @Override
    public void setBusy(boolean bouy) {
        // After recreation the dialog is found again by tag rather than being shown twice.
        if (loadingAlert == null)
            loadingAlert = ((DialogFragment) getSupportFragmentManager()
                    .findFragmentByTag("loading.dialog"));
        // entra cuando no existe el loading alert
        if (loadingAlert == null) {
            // When no dialog exists one is shown whatever bouy is. An existing one is dismissed
            // only when bouy is false.
            loadingAlert = new LoadingDialog();
            loadingAlert.show(getSupportFragmentManager(), "loading.dialog");
        } else { // el loading alert ya existe
            if (!bouy) {
                loadingAlert.dismiss();
                loadingAlert = null;
            }
        }
    }
    /*
    Calculate current progress value based on the page index and PROGRESS_FACTOR
     */
    private static int calculateProgress(int page) {
        // Page 0 gives 100 and page 3 gives 400. The +1 keeps the bar from being empty on the
        // first page.
        return (page + 1) * PROGRESS_FACTOR;
    }

}
