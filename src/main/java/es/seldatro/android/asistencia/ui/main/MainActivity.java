package es.seldatro.android.asistencia.ui.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import es.seldatro.android.asistencia.AttendanceCommons;
import es.seldatro.android.asistencia.R;
import es.seldatro.android.asistencia.modelo.TipoUsuario;
import es.seldatro.android.asistencia.network.ClienteBackendAsistencia;
import es.seldatro.android.asistencia.repositorio.Repositorio;
import es.seldatro.android.asistencia.viewmodel.BLEEmisorBeaconViewModel;
import es.seldatro.android.asistencia.viewmodel.ViewModelFactory;
import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.core.interfaces.ILoginProvider;
import es.seldatro.android.commons.core.interfaces.TypeFaceProviderException;
import es.seldatro.android.commons.network.auth.CommonsAuth;
import es.seldatro.android.commons.utils.lang.LangUtils;
import es.seldatro.android.commons.utils.typeface.TypeFaceProvider;
import es.seldatro.android.commons.utils.view.MensajeModal;

import org.jetbrains.annotations.NotNull;

/**
 * Pantalla principal de la app.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Etiqueta que se añade a los mensajes de depuración generados por esta clase.
     */
    private final static String TAG = "AsistenciaUI";

    /**
     * Barra de navegación principal.
     * Contiene los elementos del menú del usuario.
     */
    private BottomNavigationView mNavView;

    /**
     *  Clase usada para mostrar al usuario los diferentes estados de las transacciones con el
     *  servidor remoto.
     */
    private MensajeModal mMensajeModal;

    /**
     * Barra superior con las opciones de la app.
     */
    private Toolbar mToolbar;

    /**
     * Aplica un color de texto a un elemento de la barra superior.
     * @param view Identificador del elemento al que se aplica el color.
     * @param idColor Color a aplicar.
     */
    public void setMenuToolbarTextColor(final Context context, final int view, final int idColor) {
        // Se ejecuta en diferido sobre la barra superior.
        mToolbar.post(() -> aplicarColorTexto(view, idColor, context));
    }

    /**
     * Muestra un mensaje de error en la pantalla.
     *
     * @param mensaje Texto del mensaje a mostrar.
     */
    public void mostrarMensajeError(String mensaje) {
        int idContenedorVgrupo = R.id.frameCardViewMessage;
        // All messages share one container, and each call replaces mMensajeModal; accepting this
        // one only re-enables the navigation bar.
        mMensajeModal =
                getMessageModalBuilder(idContenedorVgrupo)
                        .setMessage(mensaje)
                        .setInfoLevel(MensajeModal.INFO_LEVEL.INFO_ERROR)
                        .setAcceptOnClickListener(v -> habilitarNavBar(v))
                        .build();
        mMensajeModal.mostrarMensaje();
    }

    /**
     * Muestra un mensaje de error en la pantalla.
     *
     * @param mensaje  Texto del mensaje a mostrar.
     * @param listener Método a ejecutar en caso de aceptar el mensaje.
     */
    public void mostrarMensajeError(String mensaje, View.OnClickListener listener) {
        int idContenedorVgrupo = R.id.frameCardViewMessage;
        // The navigation bar is re-enabled before the listener runs; the listener is called
        // directly, so it must not be null.
        mMensajeModal =
                getMessageModalBuilder(idContenedorVgrupo)
                        .setMessage(mensaje)
                        .setInfoLevel(MensajeModal.INFO_LEVEL.INFO_ERROR)
                        .setAcceptOnClickListener(v -> aceptarMensajeError(listener, v))
                        .build();
        mMensajeModal.mostrarMensaje();
    }

    /**
     * Muestra un mensaje informando de que se está esperando una respuesta del servidor.
     *
     * @param mensajeResId Texto del mensaje a mostrar.
     */
    public void mostrarMensajeProgreso(int mensajeResId) {
        int idContenedorVgrupo = R.id.frameCardViewMessage;
        // No accept button; it stays until ocultarMensajeModal or another message replaces it.
        mMensajeModal =
                getMessageModalBuilder(idContenedorVgrupo)
                        .setMessage(mensajeResId)
                        .setShowProgress(true)
                        .build();
        mMensajeModal.mostrarMensaje();
    }

    /**
     * Muestra un mensaje de error en la pantalla y de si el usuario acepta el mensaje, se cierra
     * la pantalla principal de la app.
     *
     * @param mensaje Texto del mensaje a mostrar.
     */
    public void mostrarMensajeErrorYFinActividad(String mensaje) {
        int idContenedorVgrupo = R.id.frameCardViewMessage;
        // Accepting this message closes the whole activity.
        mMensajeModal =
                getMessageModalBuilder(idContenedorVgrupo)
                        .setMessage(mensaje)
                        .setInfoLevel(MensajeModal.INFO_LEVEL.INFO_ERROR)
                        .setAcceptOnClickListener(v -> aceptarMensajeErrorYFin(v))
                        .build();
        mMensajeModal.mostrarMensaje();
    }

    /**
     * Realiza la configuración visual del menú de la app basado en el tipo.
     *
     * @param tipoUsuario         Tipo del usuario privilegiado o normal.
     * @param actividadesManuales Indica si las actividades manuales están habilitadas o no.
     */
    public void configurarBarraNavegacion(TipoUsuario tipoUsuario, Boolean actividadesManuales) {

        // Any type other than organiser, null included, gets the student menu.
        if (tipoUsuario == TipoUsuario.USUARIO_ORGANIZADOR) {
            configurarBarraNavegacionProfesor(actividadesManuales);
        } else {
            configurarBarraNavegacionAlumno();
        }
    }

    /**
     * Oculta la barra de opciones de la app.
     */
    public void ocultarBarraNavegacion() {
        // Does nothing if the current layout has no navigation view.
        BottomNavigationView navView = findViewById(R.id.nav_view);

        if (navView != null) navView.setVisibility(View.GONE);
    }

    /**
     * Oculta el mensaje de la app.
     */
    public void ocultarMensajeModal() {
        int idContenedorVgrupo = R.id.frameCardViewMessage;
        // A builder with no message is enough here; it is only used to hide the shared container.
        mMensajeModal =
                getMessageModalBuilder(idContenedorVgrupo)
                        .build();

        mMensajeModal.ocultarMensaje();
    }

    /**
     * Muestra la barra de navegación de la app.
     */
    public void mostrarBarraNavegacion() {
        BottomNavigationView navView = findViewById(R.id.nav_view);

        if (navView != null) navView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up is handled as a back press, so it follows the back stack.
        onBackPressed();
        return false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Saved state is discarded, so the fragment manager restores no fragments and navigation
        // starts again from the graph set below.
        super.onCreate(null);

        setContentView(R.layout.main_activity);

        // Stop before any of the libraries checked here are used; finish() alone would not stop
        // the rest of onCreate.
        if (!esSistemaInicializadoCorrectamente()) {
            finish();
            return;
        }

        // The toolbar must be the support action bar before NavigationUI links it to the
        // navigation controller.
        configurarBarraSuperior();
        configurarControlNavegacion();
        iniciarSistema();
        verificarUsoGooglePlayServices();
        // Starts with the message container hidden and the navigation bar enabled.
        configurarMensajeModal();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any pause, including a dialog or going to the background, ends beacon emission.
        finalizarEmisionCodigoAsistencia();
    }

    /**
     * Método que es ejecutado al aceptar un mensaje de error. Se termina la actividad principal.
     *
     * @param view Vista sobre la que se produjo la pulsación.
     */
    private void aceptarMensajeErrorYFin(View view) {
        enableBottomNavBar(true);
        finish();
    }

    /**
     * Método que es ejecutado al aceptar un mensaje de error. Se rehabilita la barra de navegación.
     *
     * @param listener Acción a ejecutar al aceptar el mensaje de error.
     * @param view     Vista sobre la que se produjo la pulsación.
     */
    private void aceptarMensajeError(View.OnClickListener listener, View view) {
        enableBottomNavBar(true);
        listener.onClick(view);
    }

    /**
     * Establece que colores se deben utilizar en la barra de navegación principal.
     */
    private void configColoresBarraNavegacion(final BottomNavigationView navView) {

        // ColorStateList takes the first matching state: checked items get the primary colour and
        // black text; the empty state matches all the rest, which turn gray.
        final int colorEnabled = CommonsBase.getResourcesManager().getColorPrimary();

        final int[] colors = new int[]{
                colorEnabled,
                Color.GRAY
        };

        final int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked},
                new int[]{}
        };

        final int[] textColors = new int[]{
                Color.BLACK,
                Color.GRAY
        };

        navView.setItemIconTintList(new ColorStateList(states, colors));
        navView.setItemTextColor(new ColorStateList(states, textColors));
    }

    /**
     * Configura el tipo de letra aplicado a los diferentes elementos de la aplicación.
     */
    private void configFuentesBarraSuperior() {

        // Failures here are only logged at debug level; the toolbar keeps its previous colours.
        try {
            mToolbar.setBackgroundColor(Color.WHITE);
            mToolbar.setTitleTextColor(Color.BLACK);
        } catch (Exception e) {
            Log.d(TAG, "Error", e);
        }

        // A font failure is ignored and the toolbar keeps its default font.
        try {
            TypeFaceProvider.overrideFonts(
                    this,
                    mToolbar,
                    CommonsBase.getTypeFaceProvider().getFontBold());
        } catch (TypeFaceProviderException ignore) {
        }
    }

    /**
     * Configura la barra superior por defecto.
     * Establece el título que aparecerá y la acción ante el evento de pulsación.
     */
    private void configurarActionBar() {
        // Also runs on every destination change, after NavigationUI has updated the bar, so the
        // tinted arrow replaces the indicator it set.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            Drawable upArrow = AppCompatResources.getDrawable(this, R.drawable.abc_ic_ab_back_material);

            // If the drawable is missing, the default arrow is kept but Up stays enabled.
            if (upArrow != null) {
                upArrow.setColorFilter(CommonsBase.getResourcesManager().getColorPrimary(), PorterDuff.Mode.SRC_ATOP);
                actionBar.setHomeAsUpIndicator(upArrow);
            }

            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeActionContentDescription(R.string.interfacesButtonTextVolver);
        }
    }

    /**
     * Configura la barra de opciones para un usuario con perfil alumno
     */
    private void configurarBarraNavegacionAlumno() {
        // Indicar los destinos de alto nivel
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.
                Builder(
                R.id.navigation_bienvenida_asistente, R.id.navigation_auto)
                .build();

        // Menu item ids must match destination ids for NavigationUI to link them.
        configurarBarraNavegacionTodosRoles(R.menu.bottom_nav_menu_alumno, appBarConfiguration);
    }

    /**
     * Configura la barra de opciones para un usuario con perfil organizador
     */
    private void configurarBarraNavegacionProfesor(Boolean actividadesManuales) {
        // Indicar los destinos de alto nivel
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.
                Builder(
                R.id.navigation_auto,
                R.id.navigation_bienvenida_organizador_manual,
                R.id.navigation_bienvenida_asistente,
                R.id.navigation_history)
                .build();

        configurarBarraNavegacionTodosRoles(R.menu.bottom_nav_menu_profesor, appBarConfiguration);

        // Unboxed here, so a null flag throws NullPointerException.
        if (!actividadesManuales) {
            final int bottomNavOptionRemoveId = R.id.navigation_bienvenida_organizador_manual;
            // The full menu is inflated on every call, so the manual option is removed after
            // inflating.
            this.mNavView.getMenu().removeItem(bottomNavOptionRemoveId);
        }

    }

    /**
     * Realiza la configuración visual de la barra de navegación para ambos roles
     */
    private void configurarBarraNavegacionTodosRoles(final int menu,
                                                     final AppBarConfiguration appBarConfiguration) {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);

        // Indicar el destino de la app al arrancar
        NavGraph navGraph = navController.getGraph();
        // Changes which destination the graph treats as its root; the back stack already built is
        // left as is.
        navGraph.setStartDestination(R.id.navigation_bienvenida_asistente);

        mNavView = findViewById(R.id.nav_view);
        // Clearing first keeps items from duplicating when this is called more than once.
        mNavView.getMenu().clear();
        mNavView.inflateMenu(menu);

        // Configurar la interfaz de usuario para los destinos de alto nivel
        // establecidos anteriormente.
        NavigationUI.setupActionBarWithNavController(
                this,
                navController,
                appBarConfiguration);

        // Tapping an item navigates to the destination with the same id.
        NavigationUI.setupWithNavController(mNavView, navController);

        configColoresBarraNavegacion(mNavView);
        configFuentesBarraNavegacion(mNavView);

        // Each call adds another listener; it runs after the one NavigationUI added above.
        navController.addOnDestinationChangedListener(this::onDestinoCambiado);
    }

    /**
     * Configura el nombre visible en la barra superior.
     */
    private void configurarBarraSuperior() {
        // Must run before the navigation bar is configured, since that uses the support action
        // bar.
        mToolbar = findViewById(R.id.maintoolbar);
        mToolbar.setTitle(R.string.title_auto);

        setSupportActionBar(mToolbar);
        configFuentesBarraSuperior();
        configurarActionBar();
    }

    /**
     * Configura el controlador de navegación de la app. Es la clase que se encarga de ubicar al
     * usuario dentro de la pantalla y de saber a donde puede acceder desde la pantalla actual.
     */
    private void configurarControlNavegacion() {
        NavController navController =
                Navigation.findNavController(this, R.id.nav_host_fragment);
        NavGraph navGraph =
                navController
                        .getNavInflater()
                        .inflate(R.navigation.navigation_asistencia);

        // Setting the graph navigates to its start destination.
        navController.setGraph(navGraph);
    }

    /**
     * Configura las clase que muestra mensajes al usuario.
     */
    private void configurarMensajeModal() {
        ocultarMensajeModal();
    }

    /**
     * Crea una nueva instancia de acceso al backend del sistema.
     * @return Objeto que ofrece acceso al backend.
     */
    @NotNull
    private ClienteBackendAsistencia crearClienteBackendAsistencia() {
        // Uses the auth helper in place when onCreate runs.
        return new ClienteBackendAsistencia(
                CommonsAuth.INSTANCE.getAuthSessionHelper(),
                AttendanceCommons.getExtenalServerUrl()
        );
    }

    /**
     * Habilita o deshabilita todos los elementos de la barra de navegación
     */
    private void enableBottomNavBar(boolean enable) {
        if (mNavView != null) {
            // Disabling every item blocks navigation while a message is visible.
            for (int i = 0; i < mNavView.getMenu().size(); i++) {
                mNavView.getMenu().getItem(i).setEnabled(enable);
            }
        }
    }

    /**
     * Comprueba si se encuentran datos sobre el proveedor del login,
     * sobre la inicialización de la librería esenciales para el funcionamiento de la app.
     *
     * @return <code>true</code> si la inicialización fue correcta.
     * <code>false</code> en caso contrario
     */
    private boolean esSistemaInicializadoCorrectamente() {
        // Checked in this order and short-circuited: the first missing piece ends the check.
        return isLoginProviderInitialized()
                && isCommonsInitialized()
                && isCommonsAuthInitialized();
    }

    /**
     * Detiene cualquier transmisión por parte de dispositivo a través de bluetooth.
     */
    private void finalizarEmisionCodigoAsistencia() {
        // Getting the ViewModel creates it if it does not exist yet; emission is ended only if it
        // is running.
        BLEEmisorBeaconViewModel beaconViewModel =
                new ViewModelProvider(
                        this,
                        ViewModelFactory.getInstance(getApplication())
                ).get(BLEEmisorBeaconViewModel.class);

        if(beaconViewModel.estaTransmitiendo()) {
            beaconViewModel.finalizarEmision();
        }
    }

    /**
     * Obtiene un generador de mensajes modal.
     * @param idContenedorVgrupo Identificador de la vista que los mensajes utilizarán como padre.
     * @return Generador de mensajes.
     */
    @NotNull
    private MensajeModal.Builder getMessageModalBuilder(int idContenedorVgrupo) {
        // Every message built here switches the navigation bar: disabled while shown, enabled when
        // hidden.
        ViewGroup vista = findViewById(idContenedorVgrupo);
        return new MensajeModal.Builder(vista)
                .setOnVisibleListener(this::actualizarEstadoNavBarVisible);
    }

    /**
     * Inicia el backend del sistema.<br/>
     *  Ajusta el controlador de autenticación del backend, y sobre el repositorio de datos con el
     *  identificador del usuario actual.
     */
    private void iniciarSistema() {
        final ILoginProvider loginProvider = CommonsBase.getLoginProvider();
        final ClienteBackendAsistencia clienteBackendAsistencia =
                crearClienteBackendAsistencia();

        Repositorio repositorio =
                ViewModelFactory
                        .getInstance(getApplication())
                            .obtenerRepositorioAsistencia();

        repositorio.setClienteBackend(clienteBackendAsistencia);
        // The user id is read once here; a later change of user only takes effect when the
        // activity is created again.
        repositorio.setUserId(loginProvider.getUserId());
    }

    /**
     * Comprueba si se ha inicializado la tarea de autenticación.
     *
     * @return <code>true</code> si se encuentran datos.
     * <code>false</code> en caso contrario
     */
    private boolean isCommonsAuthInitialized() {
        return CommonsAuth.INSTANCE.getAuthAsyncTask() != null;
    }

    /**
     * Comprueba si se encuentran datos sobre el gestor de recursos y sobre el gestor de fuentes.
     *
     * @return <code>true</code> si se encuentran datos.
     * <code>false</code> en caso contrario
     */
    private boolean isCommonsInitialized() {
        return CommonsBase.getResourcesManager() != null
                && CommonsBase.getTypeFaceProvider() != null;
    }

    /**
     * Comprueba si se encuentran datos sobre el proveedor del login.
     *
     * @return <code>true</code> si se encuentran datos.
     * <code>false</code> en caso contrario
     */
    private boolean isLoginProviderInitialized() {
        return CommonsBase.getLoginProvider() != null;
    }

    /**
     * Se encarga de deshabilitar la barra de navegación inferior.
     * Esto se produce en caso de que se generen mensajes informativos al usuario.
     *
     * @param mensajeVisible <code>true</code> si hay un mensaje visible. En caso contrario
     *                       los iconos permanecen habilitados.
     */
    private void actualizarEstadoNavBarVisible(boolean mensajeVisible) {
        // For example, a visible message (true) disables all items, and hiding it (false) enables
        // them again.
        enableBottomNavBar(!mensajeVisible);
    }

    /**
     * Termina la actividad principal tras error en la instalación de Google Play Services.
     */
    private void cerrarActividadTrasErrorPlayServices(DialogInterface ignored) {
        finish();
    }

    /**
     * Habilita la barra de navegación.
     * @param noUsado La vista no es utilizada.
     */
    private void habilitarNavBar(View noUsado) {
        enableBottomNavBar(true);
    }

    @Override
    public void attachBaseContext(Context context) {
        // Runs before onCreate checks the libraries, so a missing resources manager ends up here
        // and the unchanged context is used.
        try {
            final Context newContext =
                    LangUtils.actualizarIdioma(
                            context,
                            CommonsBase.getResourcesManager().getLanguage());
            super.attachBaseContext(newContext);
        } catch (Exception e){
            Log.d(TAG, "Error", e);
            super.attachBaseContext(context);
        }
    }

    /**
     * Acción a ejecutar cuando ha cambiado el destino dentro de la pantalla.
     * Ajusta la barra superior acorde.
     */
    public void onDestinoCambiado(
            NavController controller,
            NavDestination destination,
            Bundle arguments) {
        configurarActionBar();
    }

    /**
     * Visualiza un mensaje de error que no permitirá el uso de Google Play Services.
     * La ejecución no puede continuar.
     *
     * @param resultCode Información del tipo error.
     */
    private void mostrarErrorPlayServices(int resultCode) {
        // Cancelling the dialog closes the activity.
        GoogleApiAvailability.getInstance().
                showErrorDialogFragment(this, resultCode, 10,
                        this::cerrarActividadTrasErrorPlayServices);
    }

    /**
     * Verifica si Google API Availability está disponible.
     * En caso de que no este disponible, se informa al usuario.
     */
    private void verificarUsoGooglePlayServices() {
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        int resultado = api.isGooglePlayServicesAvailable(this);

        // Checked only once, in onCreate; any result other than SUCCESS shows the dialog.
        if (resultado != ConnectionResult.SUCCESS) {
            mostrarErrorPlayServices(resultado);
        }
    }

    /**
     * Aplica un color a una vista en concreto.
     *
     * @param idViewTexto Identificador de la vista.
     * @param idColor     Color a aplicar.
     * @param context     Referencia del contexto donde reside la actividad.
     */
    private void aplicarColorTexto(int idViewTexto, int idColor, Context context) {
        // idViewTexto must name a toolbar view or a toolbar menu item; if it names neither,
        // findItem returns null and reading its title fails.
        View view = mToolbar.findViewById(idViewTexto);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(idColor);
        } else {
            MenuItem menuItem = mToolbar.getMenu().findItem(idViewTexto);
            SpannableString spanString = new SpannableString(menuItem.getTitle());
            // The span covers the whole title; a 7-character title gets it from 0 to 7.
            spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, idColor)), 0,
                    spanString.length(), 0);
            menuItem.setTitle(spanString);
        }
    }

    /**
     * Modifica el titulo que se muestra en la barra de título de la app.
     * @param idLabel Identificador de la cadena de texto a mostrar.
     */
    public void cambiarTituloActionBar(int idLabel) {
        mToolbar.setTitle(idLabel);
    }

    /**
     * Establece que tipo de letra se debe utilizar en la barra de navegación principal.
     */
    public void configFuentesBarraNavegacion(final View view) {
        try {
            // Navigation bar labels use the regular font at size 14; a font failure keeps the
            // default font.
            TypeFaceProvider.overrideFonts(
                    this,
                    view,
                    CommonsBase.getTypeFaceProvider().getFontRegular(),
                    14.0f);
        } catch (TypeFaceProviderException ignore) {
        }
    }

    /**
     * Establece que tipo de letra se debe utilizar en un vista.
     *
     * @param view Vista sobre la cual se desea cambiar el tipo de letra.
     */
    public void configFuentesView(final View view) {
        try {
            TypeFaceProvider.overrideFonts(
                    this,
                    view,
                    CommonsBase.getTypeFaceProvider().getFontRegular());
        } catch (TypeFaceProviderException ignore) {
        }
    }
}
