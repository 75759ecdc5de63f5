package net.cyritro.libuniversiacore;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * La clase `CollapsingToolbarConfigurator` proporciona métodos utilitarios para configurar un
 * Collapsing Toolbar Layout completo. Esto incluye la configuración de la Toolbar, el título, los
 * animadores y más.
 */
public class CollapsingToolbarConfigurator {

    /**
     * Configura un Collapsing Toolbar Layout con varios parámetros, incluyendo la Toolbar,
     * el título, la imagen, fuentes y animaciones. También maneja los clics en el botón de regreso.
     *
     * @param activity             Referencia al AppCompatActivity en el cual se está configurando.
     * @param collapsingLayout     Referencia al CollapsingToolbarLayout que se está configurando.
     * @param appBarLayout         Referencia al AppBarLayout dentro del cual se encuentra el
     *                             Collapsing Toolbar Layout.
     * @param toolBar              Referencia a la Toolbar que será configurada.
     * @param ivImage              Referencia al ImageView en el layout, podría ser usada en
     *                             animaciones.
     * @param toolbarTitle         Cadena de texto que representa el título del Toolbar/Collapsing
     *                             Toolbar.
     * @param margin               Número flotante representando el margen inferior del título
     *                             cuando el Collapsing Toolbar está expandido.
     * @param collapsedTitleFont   ID del recurso de la fuente para el título cuando está colapsado.
     * @param expandedTitleFont    ID del recurso de la fuente para el título cuando está expandido.
     * @param onOffsetChangedListener Listener que se puede implementar para personalizar la
     *                               animación o el comportamiento en los cambios de offset.
     * @param isBackButtonEnabled  Booleano que indica si el botón de regreso debe estar habilitado en
     *                             la Toolbar.
     * @param mode                 Vararg que contiene uno o más valores de `ToolbarAnimationMode`
     *                             para configurar el tipo de animación.
     */
    public static void setupToolbar(
            AppCompatActivity activity,
            CollapsingToolbarLayout collapsingLayout,
            AppBarLayout appBarLayout,
            Toolbar toolBar,
            ImageView ivImage,
            String toolbarTitle,
            Float margin,
            int collapsedTitleFont,
            int expandedTitleFont,
            AppBarLayout.OnOffsetChangedListener onOffsetChangedListener,
            boolean isBackButtonEnabled,
            ToolbarAnimationMode... mode) {
        // Configurar ToolBar como el action bar por defecto para la actividad actual.
        activity.setSupportActionBar(toolBar);

        // Establecer listener de clics al botón de regreso.
        toolBar.setNavigationOnClickListener(v -> handleBackPress(activity, v));

        // Obtener una referencia al action bar actual después de haberlo configurado.
        ActionBar actionBar = activity.getSupportActionBar();
        // Null means the activity has no support action bar; the title and back button are then
        // left as they are.
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(isBackButtonEnabled);
            actionBar.setDisplayHomeAsUpEnabled(isBackButtonEnabled);
            actionBar.setTitle(toolbarTitle);
        }

        // Configurar las fuentes de la collapsibleToolbar.
        collapsingLayout.setCollapsedTitleTypeface(
                Typeface.create(ResourcesCompat.getFont(activity, collapsedTitleFont),
                        Typeface.BOLD));
        collapsingLayout.setExpandedTitleTypeface(
                Typeface.create(ResourcesCompat.getFont(activity, expandedTitleFont),
                        Typeface.BOLD));

        // The margin is in dp, with a default of 70 when null.
        float marginBottom = (margin != null) ? margin : 70;
        // Establecer el margen inferior del título cuando el Collapsing Toolbar está expandido.
        collapsingLayout.setExpandedTitleMarginBottom(
                (int) BitmapsUtils.dipToPixels(activity, marginBottom));

        // Si se proporciona un listener de cambios de offset personalizado, usarlo; de lo contrario,
        // se usará el listener predeterminado.
        if (onOffsetChangedListener != null) {
            // A custom listener replaces the default title and image handling entirely.
            appBarLayout.addOnOffsetChangedListener(onOffsetChangedListener);
        } else {
            // Configurar un listener para cambios de offset para animaciones.
            appBarLayout.addOnOffsetChangedListener(
                    (appBarLayout1, verticalOffset) -> {
                        // Any exception in the offset callback is swallowed so scrolling
                        // continues.
                        try {
                            // Ajustar opacidad y tamaño de la imagen en función del offset.
                            int alphaValue = 1;
                            boolean isModeEnabled = mode != null && mode.length > 0;
                            // The bar counts as fully collapsed only when the offset's magnitude
                            // equals the total scroll range.
                            if (Math.abs(verticalOffset)
                                    - appBarLayout1.getTotalScrollRange() == 0) {
                                // Si el Toolbar está completamente colapsado.
                                if (toolbarTitle != null && !toolbarTitle.isEmpty()) {
                                    // Capitalizes only the first letter, so "hELLO wORLD" becomes
                                    // "Hello world". The empty check keeps substring(0, 1) from
                                    // throwing.
                                    collapsingLayout.setTitle(
                                            toolbarTitle.substring(0, 1).toUpperCase()
                                                    + toolbarTitle.substring(1).toLowerCase());
                                }
                                // 1 when expanded, 0 when collapsed; it is used as either the
                                // scaleY or the alpha target.
                                alphaValue = 0;
                            } else {
                                // Si el Toolbar no está completamente colapsado.
                                collapsingLayout.setTitle(toolbarTitle);
                            }
                            // Verificar el tipo de animación y aplicar la animación correspondiente.
                            if (isModeEnabled) {
                                // Only the first mode is used; NONE, or no modes at all, means no
                                // image animation.
                                switch (mode[0]) {
                                    case SCALE_MODE:
                                        ivImage.animate().scaleY(alphaValue).setDuration(100);
                                        break;
                                    case ALPHA_MODE:
                                        ivImage.animate().alpha(alphaValue).setDuration(100);
                                        break;
                                }
                            }
                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                    });
        }
    }

    /**
     * Maneja el evento de presionar el botón de regreso.
     *
     * @param activity Referencia a la actividad actual.
     * @param view     Vista en la que se hizo clic, que será inutilizada en este caso.
     */
    private static void handleBackPress(AppCompatActivity activity, View view) {
        // Routes through the dispatcher so registered back callbacks run before the activity's
        // default handling.
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    // Enumeración que define los modos de animación para el Toolbar.
    public enum ToolbarAnimationMode {
        ALPHA_MODE, SCALE_MODE, NONE
    }
}
