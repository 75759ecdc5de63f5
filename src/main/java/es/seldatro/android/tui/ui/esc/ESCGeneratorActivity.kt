/*
 * Hosts the ESC fragments in a NavHostFragment and links its navigation controller to the toolbar
 * action bar. onCreate sets the layout, installs the toolbar, sets up up-navigation and calls
 * initToolbar, then records in ESCSettings that first access is done. Fragments cast their
 * activity to this class to configure the action bar and to show or hide messages.
 */
package es.seldatro.android.tui.ui.esc

import android.os.Bundle
import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import es.seldatro.android.tui.R
import es.seldatro.android.tui.preferences.ESCSettings

class ESCGeneratorActivity : ESCActivityBase() {

    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_esc_generator)

        // The toolbar must be assigned before setSupportActionBar. Navigation setup must follow
        // it, because setupActionBarWithNavController needs the action bar.
        toolbar = findViewById(R.id.toolbar_esc)

        setSupportActionBar(toolbar)

        configurarNavegacionBarraSuperior()

        initToolbar()

        val settings = ESCSettings(this)
        settings.setEsPrimerAcceso(false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handling the home arrow here and returning true closes the whole activity when the arrow
        // is pressed.
        if(item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Establece la interacción de la barra superior, habilitando que al pulsar en la flecha de navegar hacia
     * atrás o arriba, se navegue al resto de fragments existentes en el navigation graph.
     */
    private fun configurarNavegacionBarraSuperior(){
        val hostFragment = supportFragmentManager.findFragmentById(R.id.nav_esc_fragment) as NavHostFragment
        navController = hostFragment.navController
        val graph = navController.graph
        // Built from the graph, so only its start destination counts as top level. No drawer is
        // set, and the fallback up listener returns false.
        appBarConfiguration = AppBarConfiguration.Builder(graph)
                .setOpenableLayout(null)
                .setFallbackOnNavigateUpListener { false }
                .build()

        setupActionBarWithNavController(navController, appBarConfiguration)
    }

}
