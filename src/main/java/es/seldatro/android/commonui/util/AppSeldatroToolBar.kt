package es.seldatro.android.commonui.util

import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.getDimensionOrThrow
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import es.seldatro.android.commonui.R

/**
 * Barra de herramientas para la composición de los contenidos en pantalla.
 *
 * Esta barra se compone de dos componentes principales:
 *
 * * **Bloque de seccion:** mensaje de texto dinámico que indica la pantalla en la que el usuario se encuentra.
 * * **Bloque de accion:** componente dinámico que permite realizar una determinada acción sobre la pantalla. Esta
 * acción puede ser iniciada mediante un icono de acción, una etiqueta de texto o ambas.
 *
 * ## Propiedades XML
 *
 * ### Barra
 *
 * * **app:colorBarra:** color de la barra de herramientas.
 *
 * ### Bloque de accion
 *
 * * **app:iconoAccionVisibility:** flag para habilitar el icono de acción.
 * * **app:iconoAccionImagen:** imagen vectorial para el icono de acción.
 * * **app:iconoAccionColor:** color del icono de acción.
 * * **app:iconoAccionSize:** tamaño del icono de acción.
 * * **app:textoAccionVisibility:** flag para habilitar la etiqueta de texto de la acción.
 *
 * ### Bloque de seccion
 *
 * * **app:textoSeccionDecoracion:** flag para habilitar la decoración de la etiqueta de seccion.
 * * **app:textoSeccionColor:** color de la etiqueta de seccion.
 * * **app:textoSeccionGravity:** gravedad de la etiqueta de seccion.
 *
 * @property activity actividad interna del contexto de la barra.
 * @property rotuloRaiz etiqueta correspondiente a la acción del componente cuando se ejecuta fuera del grafo de
 * navegación de la pantalla actual. Por defecto este valor es nulo y se queda en blanco.
 */
class AppSeldatroToolBar : ConstraintLayout {

    private var colorFondo: Int? = null // Color de fondo del AppBar
    private var iconoAccionVisibility: Int? = null // Visibilidad del icono
    private var iconoAccionImagen: Int? = null // Imagen del Icono
    private var iconoAccionColor: Int? = null // Color del icono de accion
    private var iconoAccionSize: Float? = null // Tamaño de la imagen del icono
    private var textoAccionVisibility: Int? = null // Visibilidad de la acción
    private var esTextoSeccionDecoracionHabilitada: Boolean? = null // Modo de uso de decoración
    private var textoSeccionColor: Int? = null // Color de la etiqueta de sección
    private var textoSeccionGravity: Int? = null // Gravedad de la etiqueta de sección

    private var esDecoracionTextoSeccionHabilitada = true

    var rotuloRaiz: String? = null
    var activity: Activity? = null

    private var navController: NavController? = null

    private var escuchaRetirada = false

    private val listener =
        NavController.OnDestinationChangedListener { displayController, displayDestination, _ ->
            run {
                actualizarBarra(displayController, displayDestination)
            }
        }

    /**
     * This constructor reads no attributes, so every styled field stays null and
     * aplicarPropiedadesGraficas leaves the inflated defaults untouched.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attribs: AttributeSet?) : super(context, attribs) {
        aplicarAttrs(attribs)
    }

    constructor(context: Context, attribs: AttributeSet?, defStyle: Int) : super(
        context,
        attribs,
        defStyle
    ) {
        aplicarAttrs(attribs)
    }

    /**
     * Actualiza la barra en función del destino del grafo de navegación indicado.
     *
     * @param controller controlador de navegación para chequear el estado del grafo.
     * @param destination destino del grafo de navegación a evaluar.
     *
     * @see NavController
     */
    fun actualizarBarra(controller: NavController, destination: NavDestination) {
        val seccionToolbar = findViewById<ConstraintLayout>(R.id.cl_seccion_toolbar)
        val etiqueta = destination.label

        if (etiqueta != null) {
            // La etiqueta ha sido establecida
            if (esDecoracionTextoSeccionHabilitada) {
                // La decoración está habilitada
                etiquetaSeccion.text =
                    context.getString(R.string.seccion_appdatio_barra, destination.label)
            } else {
                etiquetaSeccion.text = destination.label
            }
            seccionToolbar.visibility = View.VISIBLE
        } else {
            // Ocultar esta sección
            seccionToolbar.visibility = View.INVISIBLE
        }

        // This reads the stored controller, not the callback argument. They match because the
        // listener is only registered on navController.
        val anterior = navController?.previousBackStackEntry
        val destinoAnterior = anterior?.destination
        // This is null when there is no previous entry, which clears the action text unless
        // rotuloRaiz replaces it below.
        etiquetaAccion.text = destinoAnterior?.label

        // popBackStack returns false when nothing is left to pop, and only then is the activity
        // finished. If activity is null, the click does nothing on a root screen. The listener is
        // replaced on every destination change, so one set by annadirBotonAccion lasts only until
        // the next navigation.
        bloqueAccion.setOnClickListener {
            // Sin pantalla anterior en el grafo se cierra la actividad
            if (!controller.popBackStack()) {
                activity?.finish()
            }
        }

        // On a root screen the icon shows only when rotuloRaiz is set. Otherwise both the icon and
        // the cleared text hide the back action.
        if (destinoAnterior == null) {
            // Estamos en una pantalla raíz
            if (rotuloRaiz != null) {
                iconoAccion.visibility = View.VISIBLE
                etiquetaAccion.text = rotuloRaiz
            } else {
                iconoAccion.visibility = View.INVISIBLE
            }
        } else {
            iconoAccion.visibility = View.VISIBLE
        }
    }

    /**
     * Aplica los atributos desde XML al componente de interfaz de usuario.
     * Recoge una colección de atributos en un [AttributeSet] que incluye
     * todos los valores especificados a través de etiquetas XML o
     * [LayoutParams].
     *
     * @see [Context]
     * @see [AttributeSet]
     */
    private fun aplicarAttrs(attrs: AttributeSet?) {
        // The TypedArray must be recycled; the finally block does that on every path.
        val estilo = context.theme.obtainStyledAttributes(attrs, R.styleable.AppSeldatroToolBar, 0, 0)
        try {
            // Resource ids are stored, not resolved colors, and are resolved when applied after
            // inflation.
            colorFondo = estilo.getResourceId(
                R.styleable.AppSeldatroToolBar_colorBarra,
                R.color.menu_primary
            )
            // Configuración del bloqueAccion
            iconoAccionVisibility = estilo.getInteger(
                R.styleable.AppSeldatroToolBar_iconoAccionVisibility,
                View.VISIBLE
            )
            iconoAccionImagen = estilo.getResourceId(
                R.styleable.AppSeldatroToolBar_iconoAccionImagen,
                R.drawable.ic_baseline_keyboard_arrow_left
            )
            iconoAccionColor = estilo.getResourceId(
                R.styleable.AppSeldatroToolBar_iconoAccionColor,
                R.color.menu_secundary
            )
            // The icon size attribute has no default: getDimensionOrThrow throws when it is
            // missing, so every XML use of this view must set it. The finally block below still
            // recycles the array when that happens.
            iconoAccionSize = estilo.getDimensionOrThrow(R.styleable.AppSeldatroToolBar_iconoAccionSize)
            textoAccionVisibility =
                estilo.getInteger(R.styleable.AppSeldatroToolBar_textoAccionVisibility, View.VISIBLE)
            // Aspecto de la sección
            esTextoSeccionDecoracionHabilitada =
                estilo.getBoolean(R.styleable.AppSeldatroToolBar_textoSeccionDecoracion, true)
            textoSeccionColor =
                estilo.getResourceId(R.styleable.AppSeldatroToolBar_textoSeccionColor, R.color.menu_secundary)
            textoSeccionGravity = estilo.getInteger(
                R.styleable.AppSeldatroToolBar_textoSeccionGravity,
                Gravity.CENTER_VERTICAL
            )
        } finally {
            // El estilo ha sido recolectado
            estilo.recycle()
        }
    }

    /**
     * These views are assigned only in onFinishInflate. Any setter, annadirBotonAccion or
     * setupWithNavController called before inflation finishes throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var iconoAccion: ImageView
    private lateinit var etiquetaAccion: TextView
    private lateinit var etiquetaSeccion: TextView
    private lateinit var bloqueAccion: ConstraintLayout

    /**
     * Se aplican los cambios sobre el estilo por defecto de Android.
     * Este método es invocado automáticamente al finalizar la
     * inflación del componente.
     */
    private fun aplicarPropiedadesGraficas() {
        // The inflated children must contain these four ids, or the lateinit assignments fail.
        iconoAccion = findViewById(R.id.iv_accion_toolbar)
        etiquetaAccion = findViewById(R.id.tv_accion_toolbar)
        bloqueAccion = findViewById(R.id.cl_accion_toolbar)
        etiquetaSeccion = findViewById(R.id.tv_seccion_toolbar)

        colorFondo?.let { setBackgroundResource(it) }
        iconoAccionVisibility?.let { setActionIconVisibility(it) }
        iconoAccionImagen?.let { setActionIconImage(it) }
        iconoAccionColor?.let { setActionIconColor(it) }
        iconoAccionSize?.let { setSizeIconAction(it) }
        textoAccionVisibility?.let { setActionTextVisibility(it) }
        // Decoración del texto de sección
        if (esTextoSeccionDecoracionHabilitada == false)
            deshabilitarDecoracionSeccion()
        textoSeccionGravity?.let { setGravitySeccion(it) }
        textoSeccionColor?.let { setTextColorSeccion(it) }
    }

    /**
     * Permite definir la etiqueta de texto en la barra de herramientas.
     *
     * @param texto recurso de texto correspondiente a resources.
     * @see [Resources]
     */
    fun setTextSeccion(texto: Int) {
        // Once a controller is attached, the next destination change overwrites this text and
        // hides the section again if that destination has no label.
        val seccionToolbar = findViewById<ConstraintLayout>(R.id.cl_seccion_toolbar)
        seccionToolbar.visibility = View.VISIBLE
        etiquetaSeccion.setText(texto)
    }

    /**
     * Permite definir la etiqueta de texto en la barra de herramientas.
     *
     * @param texto texto de la etiqueta de la sección.
     */
    fun setTextSeccion(texto: String) {
        val seccionToolbar = findViewById<ConstraintLayout>(R.id.cl_seccion_toolbar)
        seccionToolbar.visibility = View.VISIBLE
        etiquetaSeccion.text = texto
    }

    /**
     * Permite definir el color del icono de acción de la barra de herramientas.
     *
     * @param ic color del icono de acción.
     */
    fun setActionIconColor(ic: Int) {
        // SRC_IN replaces the drawable's colors with the tint while keeping its alpha shape.
        iconoAccion.setColorFilter(ContextCompat.getColor(context, ic), PorterDuff.Mode.SRC_IN)
    }

    /**
     * Permite definir la imagen del icono de acción de la barra de herramientas.
     *
     * @param ic recurso de imagen correspondiente a drawable.
     * @see Drawable
     */
    fun setActionIconImage(ic: Int) {
        iconoAccion.setImageResource(ic)
    }

    /**
     * Permite definir la visibilidad del icono de acción de la barra de herramientas.
     *
     * @param visibility designación de visibilidad del icono de acción
     */
    fun setActionIconVisibility(visibility: Int) {
        iconoAccion.visibility = visibility
    }

    /**
     * Permite establecer el texto de la acción de la barra de herramientas
     *
     * @param texto texto de la acción
     */
    fun setActionText(texto: CharSequence) {
        etiquetaAccion.text = texto
    }

    /**
     * Esta función permite definir la visibilidad del texto de acción de la barra
     * de herramientas.
     *
     * @param visibility designación de visibilidad del texto de acción
     */
    fun setActionTextVisibility(visibility: Int) {
        etiquetaAccion.visibility = visibility
    }

    /**
     * Permite establecer la gravedad del texto de la sección en
     * la barra de herramientas.
     *
     * @param gravity gravedad del texto de la sección
     */
    fun setGravitySeccion(gravity: Int) {
        etiquetaSeccion.gravity = gravity
    }

    /**
     * Permite establecer el tamaño del icono de acción de la barra de herramientas.
     *
     * @param sizeIconAction tamaño del icono de acción.
     */
    fun setSizeIconAction(sizeIconAction: Float) {
        // The dimension is truncated to whole pixels, so 24.7 px becomes 24. Width and height are
        // kept equal.
        iconoAccion.layoutParams.height = sizeIconAction.toInt()
        iconoAccion.layoutParams.width = sizeIconAction.toInt()
    }

    /**
     * Permite establecer el aspecto en el texto de la sección de la barra de herramientas.
     *
     * @param textoAspecto aspecto del texto de la sección.
     */
    fun setTextAppearanceSeccion(textoAspecto: Int) {
        etiquetaSeccion.setTextAppearance(textoAspecto)
    }

    /**
     * Permite establecer el color de la etiqueta de texto en la barra de herramientas.
     *
     * @param color color de la etiqueta de texto de la sección.
     */
    fun setTextColorSeccion(color: Int) {
        etiquetaSeccion.setTextColor(resources.getColor(color, null))
    }

    /**
     * Permite deshabilitar la decoración de la sección de la barra. Si es llamado,
     * no se añadirá el modificador por referencia dependiente del grafo de navegación.
     */
    fun deshabilitarDecoracionSeccion() {
        // This only affects later destination changes; text already shown is not rebuilt.
        esDecoracionTextoSeccionHabilitada = false
    }

    /**
     * Añade un botón de acción a la barra de herramientas.
     *
     * @param boton especificación del botón de acción.
     * @see BotonAccionBarra
     */
    fun annadirBotonAccion(boton: BotonAccionBarra) {
        // Text and click listener are replaced together. A later destination change resets both.
        etiquetaAccion.visibility = View.VISIBLE
        etiquetaAccion.text = context.getString(boton.rotulo)
        bloqueAccion.setOnClickListener(boton.onClickListener)
    }

    /**
     * Se invoca al finalizar la inflación del componente de interfaz de usuario.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        aplicarPropiedadesGraficas()
    }

    /**
     * Vuelve a escuchar los cambios de destino del controlador al adjuntarse a la ventana.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only a listener removed at a detach is added back: adding it calls it at once, which
        // would overwrite a section text set after setupWithNavController on the first attach.
        if (escuchaRetirada) {
            escuchaRetirada = false
            navController?.let {
                it.removeOnDestinationChangedListener(listener)
                it.addOnDestinationChangedListener(listener)
            }
        }
    }

    /**
     * Deja de escuchar los cambios de destino del controlador al separarse de la ventana.
     */
    override fun onDetachedFromWindow() {
        navController?.removeOnDestinationChangedListener(listener)
        escuchaRetirada = true
        super.onDetachedFromWindow()
    }

    /**
     * Fija el controlador de navegación sobre el componente que generará los cambios
     * dentro de la barra de navegación.
     *
     * @param nav controlador del grafo de navegación utilizado por la pantalla.
     * @see NavController
     */
    fun setupWithNavController(nav: NavController) {
        // Detaching from the previous controller stops updates from two graphs. Passing the same
        // controller again removes and re-adds the listener, so it never fires twice.
        this.navController?.removeOnDestinationChangedListener(listener)

        this.navController = nav
        nav.addOnDestinationChangedListener(listener)

        // The bar is updated right away for the current screen instead of waiting for the next
        // navigation.
        val currentDestination = nav.currentDestination
        if (currentDestination != null) {
            actualizarBarra(nav, currentDestination)
        }
    }
}
