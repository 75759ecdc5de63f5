/*
 * Hosts the QR activation screen: on creation it inflates the layout, closes itself when the
 * shared commons resources are not set up, then styles the toolbar and checks Google Play services
 * availability. Toolbar setup has an order: the toolbar is registered as the support action bar
 * before the action bar is configured, since that step reads it back. A Play services problem
 * shows the library's error dialog, and cancelling that dialog finishes the activity.
 */
package es.seldatro.android.qractivation;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.annotation.KeepName;

import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.core.interfaces.TypeFaceProviderException;
import es.seldatro.android.commons.utils.typeface.TypeFaceProvider;

@KeepName
public final class QRActivationActivity extends AppCompatActivity {

    private static final String TAG = "QRActivation";

    private Toolbar mToolbar;

    /**
     * Applies the regular font from the shared typeface provider to the given view tree; when the
     * provider throws, the view keeps its current font.
     */
    public void configFuentesView(View view) {
        try {
            TypeFaceProvider.overrideFonts(this, view, CommonsBase.getTypeFaceProvider().getFontRegular());
        } catch (TypeFaceProviderException e) {
            // se mantiene la fuente por defecto
        }
    }


    /**
     * Returns false and finishes the activity when no resources manager is available, because
     * later setup reads the primary colour from it.
     */
    private boolean isCommonsInitialized() {
        if (CommonsBase.getResourcesManager() == null) {
            finish();

            return false;
        } else {
            return true;
        }
    }

    private void configurarBarraSuperior() {
        mToolbar = findViewById(R.id.qr_main_toolbar);
        mToolbar.setTitle(R.string.titulo_barra_app_qr);
        setSupportActionBar(mToolbar);
        configFuentesBarraSuperior();
        configurarActionBar();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_qr_activation);
        // Returning here skips toolbar and Play services setup, which would otherwise use the
        // missing resources manager.
        if (!this.isCommonsInitialized()) {
            return;
        }

        this.configurarBarraSuperior();
        this.verificarUsoGooglePlayServices();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves like back.
        onBackPressed();
        return true;
    }

    private void configFuentesBarraSuperior() {
        try {
            // Colour errors are only logged, so the font step below still runs.
            mToolbar.setBackgroundColor(Color.WHITE);
            mToolbar.setTitleTextColor(Color.BLACK);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            TypeFaceProvider.overrideFonts(this, this.mToolbar, CommonsBase.getTypeFaceProvider().getFontBold());
        } catch (TypeFaceProviderException e) {
            // se mantiene la fuente por defecto
        }

    }

    private void configurarActionBar() {
        ActionBar myActionBar = this.getSupportActionBar();
        if (myActionBar != null) {

            // The built-in back arrow is tinted with the primary colour using SRC_ATOP, which
            // keeps its shape and replaces its colour; when the drawable cannot be loaded, the
            // action bar keeps its default up indicator and up is not enabled.
            Drawable ancla = AppCompatResources.getDrawable(this, R.drawable.abc_ic_ab_back_material);

            if (ancla != null) {
                int colorPrimary = CommonsBase.getResourcesManager().getColorPrimary();
                PorterDuff.Mode colorFiltroSrcAtop = PorterDuff.Mode.SRC_ATOP;
                ancla.setColorFilter(colorPrimary, colorFiltroSrcAtop);
                myActionBar.setHomeAsUpIndicator(ancla);
                myActionBar.setDisplayHomeAsUpEnabled(true);
                myActionBar.setHomeActionContentDescription(R.string.buttonTextVolver);
            }

        }

    }

    private void verificarUsoGooglePlayServices() {
        GoogleApiAvailability gooAvailability = GoogleApiAvailability.getInstance();
        int playServicesStatus = gooAvailability.isGooglePlayServicesAvailable(
                        this);
        // Any code other than SUCCESS shows the Play services error dialog.
        if (playServicesStatus != ConnectionResult.SUCCESS) {
            this.mostrarErrorPlayServices(playServicesStatus);
        }

    }

    private void mostrarErrorPlayServices(int codError) {
        GoogleApiAvailability gooAvailability = GoogleApiAvailability.getInstance();
        int requestCode = 10;
        // Al cancelar el diálogo de error se cierra la actividad
        DialogInterface.OnCancelListener cancelListener = dialog -> finish();
        gooAvailability.showErrorDialogFragment(this, codError, requestCode,
                        cancelListener);
    }
}
