/*
 * Hosts the ISEO navigation flow inside an edge-to-edge window. onCreate first checks that the
 * shared CommonsBase and CommonsAuth singletons are set up and closes the activity if they are
 * not. Otherwise it inflates the nav graph with iseoFragment as the start screen and wires the
 * toolbar to the same NavController. Fragments reach back through mostrarCpi and ocultarCpi to
 * show or hide the shared loading spinner.
 */
package es.seldatro.android.iseolock.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowCompat
import androidx.navigation.Navigation
import com.google.android.material.progressindicator.CircularProgressIndicator
import es.seldatro.android.commons.core.CommonsBase
import es.seldatro.android.commons.network.auth.CommonsAuth
import es.seldatro.android.commonui.util.AppSeldatroToolBar
import es.seldatro.android.commonui.util.CommonDioidActivity
import es.seldatro.android.iseolock.R

class IseoActivity : CommonDioidActivity() {

    private lateinit var actionToolBar : AppSeldatroToolBar
    private lateinit var barraSuperior : View

    private var tituloModulo: String = "ISEO"
    /**
     * Mirrors the spinner's visibility and is public so callers can read it; mostrarCpi and
     * ocultarCpi keep it in step with the view.
     */
    var cpiOculto = true

    companion object {
        private const val TAG = "IseoActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Lets content draw behind the system bars; it is set before super.onCreate so the window
        // is configured before any content is attached.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_iseo)

        // finish() plus return stops onCreate before the graph or toolbar is touched when a
        // dependency is still null.
        if (!esSistemaInicializadoCorrectamente()) {
            finish()
            return
        }

        val navHostFragment = Navigation.findNavController(this, R.id.nav_iseo_fragment)
        val navInflater = navHostFragment.navInflater
        val graph = navInflater.inflate(R.navigation.nav_iseo)
        // Overrides whatever start destination the XML graph declares.
        graph.setStartDestination(R.id.iseoFragment)
        navHostFragment.graph = graph

        configurarBarraSuperior()
    }

    private fun configurarBarraSuperior() {
        barraSuperior = findViewById(R.id.toolbar_iseo)
        actionToolBar = barraSuperior.findViewById(es.seldatro.android.commonui.R.id.toolbar_appdatio_ppal)

        val navController = Navigation.findNavController(this, R.id.nav_iseo_fragment)

        actionToolBar.rotuloRaiz = tituloModulo
        actionToolBar.activity = this
        actionToolBar.setupWithNavController(navController)
    }

    private fun esSistemaInicializadoCorrectamente(): Boolean {
        // Short-circuits, so the first null dependency makes it return false without checking the
        // rest.
        return isLoginProviderInitialized() && isCommonsInitialized() && isCommonsAuthInitialized()
    }

    private fun isLoginProviderInitialized(): Boolean {
        return es.seldatro.android.commons.core.CommonsBase.getLoginProvider() != null
    }

    private fun isCommonsInitialized(): Boolean {
        return es.seldatro.android.commons.core.CommonsBase.getResourcesManager() != null && es.seldatro.android.commons.core.CommonsBase.getTypeFaceProvider() != null
    }

    private fun isCommonsAuthInitialized(): Boolean {
        return CommonsAuth.authTask != null
    }

    fun mostrarCpi() {
        findViewById<CircularProgressIndicator>(R.id.cpi_loading).visibility = View.VISIBLE
        cpiOculto = false
    }

    fun ocultarCpi() {
        findViewById<CircularProgressIndicator>(R.id.cpi_loading).visibility = View.GONE
        cpiOculto = true
    }
}
