/*
 * Hosts the module's navigation. It finishes at once unless the shared login, resource and auth
 * services are initialized. Otherwise it picks the start screen, sets up the toolbar and title,
 * and reads the launch extras. While the activity is resumed it keeps the "DebeMostrarse" flag in
 * the "ComportamientoNotificacion" preferences false. It sets the flag to true in onPause and
 * onDestroy. Fragments call back into it to change the section title and to show the help dialog.
 */
package es.seldatro.android.saltolock.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import es.seldatro.android.commons.core.CommonsBase
import es.seldatro.android.commons.network.auth.CommonsAuth
import es.seldatro.android.commonui.util.AppSeldatroToolBar
import es.seldatro.android.commonui.util.CommonDioidActivity
import es.seldatro.android.saltolock.R
import es.seldatro.android.saltolock.ui.ble.EstadoBLESettings

class SaltoActivity : CommonDioidActivity() {

    /**
     * Assigned only in configurarBarraSuperior, so cambiarTituloFragmento would throw if called
     * before that or after a failed start check.
     */
    private lateinit var barraSuperior: View
    private lateinit var actionToolBar: AppSeldatroToolBar
    /**
     * Replaced in onCreate by the NOMBRE_MODULO extra or, without it, R.string.dintro.
     */
    private var tituloModulo: String = "Inicio"
    /**
     * True only when the launching intent sets ORIGEN_ACCESO to true.
     */
    var origenActivity: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)

        setContentView(R.layout.activity_salto)
        // When initialization is missing, none of the setup below runs, so the toolbar fields stay
        // unassigned.
        if (!esSistemaInicializadoCorrectamente()) {
            finish()
        } else {
            // The graph is set before the toolbar, because configurarBarraSuperior binds the
            // toolbar to this same controller.
            configurarPrimerFragmentoAMostrar()

            // If the extra is missing, the module's own title is shown.
            tituloModulo = intent.getStringExtra(NOMBRE_MODULO) ?: getString(R.string.dintro)
            configurarBarraSuperior()
            cambiarTituloFragmento(tituloModulo)

            origenActivity = intent.getBooleanExtra(ORIGEN_ACCESO, false)

            window.run {
                statusBarColor = getColor(R.color.primary)
            }

            // Cleared on create and on each resume, then set back to true in onPause and
            // onDestroy, so it is false only while this activity is in the foreground.
            applicationContext.getSharedPreferences("ComportamientoNotificacion", MODE_PRIVATE)
                .edit()
                .putBoolean("DebeMostrarse", false)
                .apply()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        applicationContext.getSharedPreferences("ComportamientoNotificacion", MODE_PRIVATE)
            .edit()
            .putBoolean("DebeMostrarse", true)
            .apply()
    }

    override fun onPause() {
        super.onPause()

        applicationContext.getSharedPreferences("ComportamientoNotificacion", MODE_PRIVATE)
            .edit()
            .putBoolean("DebeMostrarse", true)
            .apply()
    }

    override fun onResume() {
        super.onResume()

        applicationContext.getSharedPreferences("ComportamientoNotificacion", MODE_PRIVATE)
            .edit()
            .putBoolean("DebeMostrarse", false)
            .apply()
    }

    private fun esSistemaInicializadoCorrectamente(): Boolean {
        // The && chain stops at the first service found missing.
        return isLoginProviderInitialized() && isCommonsInitialized() && isCommonsAuthInitialized()
    }

    private fun configurarPrimerFragmentoAMostrar() {
        val controller = Navigation.findNavController(this, R.id.nav_salto_fragment)
        val comoEntradaAlModulo = (intent.getBooleanExtra(ENTRY_SCREEN, false))
        val navInflater = controller.navInflater
        val navSaltoGraph = navInflater.inflate(R.navigation.nav_salto)
        // "firstRun" counts as true when the key is absent. The entry fragment is chosen only when
        // that holds and the ENTRY_SCREEN extra is also true; otherwise saltoFragment is the
        // start.
        if (EstadoBLESettings(this).getPreferences().getBoolean("firstRun", true) && comoEntradaAlModulo) {
            navSaltoGraph.setStartDestination(R.id.saltoEntradaFragment)
        } else {
            navSaltoGraph.setStartDestination(R.id.saltoFragment)
        }
        // Assigning the graph applies the start destination chosen above.
        controller.graph = navSaltoGraph
    }

    private fun configurarBarraSuperior() {
        barraSuperior = findViewById(R.id.toolbar_salto)
        actionToolBar = barraSuperior.findViewById(R.id.toolbar_appdatio_ppal)
        val controller = Navigation.findNavController(this, R.id.nav_salto_fragment)
        actionToolBar.rotuloRaiz = tituloModulo
        actionToolBar.activity = this
        actionToolBar.setupWithNavController(controller)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation behaves the same as the back button.
        onBackPressed()
        return false
    }

    fun cambiarTituloFragmento(titulo: String) {
        actionToolBar.setTextSeccion(titulo)
    }

    private fun isCommonsInitialized(): Boolean {
        return CommonsBase.getResourcesManager() != null && CommonsBase.getTypeFaceProvider() != null
    }

    private fun isCommonsAuthInitialized(): Boolean {
        return CommonsAuth.authTask != null
    }

    private fun isLoginProviderInitialized(): Boolean {
        return CommonsBase.getLoginProvider() != null
    }

    companion object {
        private const val TAG = "SaltoActivity"
        /**
         * Keys of the launching intent's extras read in onCreate.
         */
        const val NOMBRE_MODULO = "DIntro"
        const val ENTRY_SCREEN = "entryScreen"
        const val ORIGEN_ACCESO = "AccesoExternoWidget"
    }

    fun showDialogoAyuda() {
        val dialog = HelpFragment().newInstance()
        // Not cancelable, so a touch outside or back does not close the help dialog.
        dialog.isCancelable = false
        dialog.show(supportFragmentManager, "fragment_edit_name")
    }
}
