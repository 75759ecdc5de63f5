/*
 * Shows a help screen inside a toolbar-based action bar. onCreate inflates the layout and, on
 * first creation only, places a HelpFragment into the container with the launching intent's extras
 * as its arguments. initComponents then styles the toolbar, takes the title from the TITLE extra,
 * tints the back arrow with the primary color and applies the shared fonts. Tapping the home arrow
 * leaves the screen the same way as the back key.
 */
package es.seldatro.android.tui.ui;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.core.interfaces.TypeFaceProviderException;
import es.seldatro.android.commons.utils.typeface.TypeFaceProvider;
import es.seldatro.android.tui.R;
import es.seldatro.android.tui.ui.fragmenthelp.HelpFragment;

import java.util.Objects;

/**
 * Clase de Activity para la ayuda de TUI.
 */
public class HelpActivity extends AppCompatActivity {

    private static final String TAG = "HelpActivity";
    /**
     * Intent extra key whose string value becomes the action bar title; when the extra is absent
     * getStringExtra returns null and no title text is shown.
     */
    public static final String TITLE = "TITLE";
    private Toolbar mToolbar;


    /**
     * Creates the activity.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        // After a recreation the fragment manager restores the fragment on its own, so adding it
        // again here would stack a second copy in the container.
        if (savedInstanceState == null) {
            Fragment fragment = HelpFragment.newInstance();
            // The whole extras bundle, TITLE included, reaches the fragment; commitNow runs the
            // transaction synchronously, so the fragment's views already sit in R.id.container
            // when initComponents overrides fonts there.
            fragment.setArguments(getIntent().getExtras());

            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, fragment)
                    .commitNow();
        }
        initComponents();
    }

    /* Instancia y carga los componentes visuales de la vista */
    private void initComponents() {

        mToolbar =  findViewById(R.id.toolbarTui);
        try {
            mToolbar.setBackgroundColor(Color.WHITE);
            mToolbar.setTitleTextColor(Color.BLACK);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // AppCompat throws here when the theme already supplies a window action bar; in that
            // case the toolbar is hidden and getSupportActionBar below returns the theme's bar
            // instead.
            setSupportActionBar(mToolbar);
        } catch (Exception e) { // ocultar la toolbar si no se maneja la configuración
            mToolbar.setVisibility(View.GONE);
        }
        // Null when no action bar exists, in which case title, arrow and description are all
        // skipped.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getIntent().getStringExtra(TITLE));

            Drawable upArrow = getDrawable(R.drawable.abc_ic_ab_back_material);
            // SRC_ATOP keeps the arrow's shape but paints it in the primary color; requireNonNull
            // throws if the drawable cannot be loaded.
            Objects.requireNonNull(upArrow).setColorFilter(CommonsBase.getResourcesManager().getColorPrimary(), PorterDuff.Mode.SRC_ATOP);
            actionBar.setHomeAsUpIndicator(upArrow);

            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeActionContentDescription(R.string.buttonTextVolver);
        }

        try {
            // Body and message areas get the regular font, the toolbar the bold one; if the
            // provider throws on the first call, the remaining calls are skipped as well.
            TypeFaceProvider.overrideFonts(this, findViewById(R.id.container), CommonsBase.getTypeFaceProvider().getFontRegular());
            TypeFaceProvider.overrideFonts(this, findViewById(R.id.layoutMessage), CommonsBase.getTypeFaceProvider().getFontRegular());
            TypeFaceProvider.overrideFonts(this, mToolbar, CommonsBase.getTypeFaceProvider().getFontBold());
        } catch (TypeFaceProviderException typeFaceProviderException) {
            /* NO HACER NADA, SI NO ESTA INICIALIZADO*/
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // android.R.id.home is the up arrow, routed to onBackPressed so it closes the screen like
        // the back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
