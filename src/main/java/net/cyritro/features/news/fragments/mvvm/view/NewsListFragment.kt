package net.cyritro.features.news.fragments.mvvm.view

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.altevel.core.R as SDKResR
import java.util.Objects
import net.cyritro.R
import net.cyritro.databinding.NewsFragmentBinding
import net.cyritro.features.base.BaseActivity
import net.cyritro.features.base.BaseFragment
import net.cyritro.features.news.activities.INewsClickListener
import net.cyritro.features.news.activities.mvvm.view.NewsActivity
import net.cyritro.features.news.activities.mvvm.view.NewsDetailActivity
import net.cyritro.features.news.activities.mvvm.view.NewsVideoDetailActivity
import net.cyritro.features.news.fragments.adapter.NewsListAdapter
import net.cyritro.features.news.fragments.mvvm.repository.NewsRepository
import net.cyritro.global.models.News
import net.cyritro.libuniversiacore.InfiniteScrollListener
import net.cyritro.network.responses.NewsItemResponse
import net.cyritro.utils.IRefreshListener
import net.cyritro.utils.global.PaginationController
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs
import net.cyritro.di.factories.RepositoryFactoryEvolution

class NewsListFragment : BaseFragment(), INewsClickListener, InfiniteScrollListener.OnLoadMoreListener {

    //*********
    // Vars
    //*******
    private val mPagControl = PaginationController(1, MAX_PAGE_ITEMS)
    private val mHandler = Handler(Looper.getMainLooper())
    private lateinit var mNewsItemResponse: NewsItemResponse
    private var mId = 0
    private lateinit var mKeyName: String
    private lateinit var mDestType: String
    private lateinit var mInfiniteScrollListener: InfiniteScrollListener

    //*************
    // Singleton
    //***********
    private lateinit var mNewsRepository: NewsRepository

    //**************
    // Binding
    //************
    private lateinit var mBinding: NewsFragmentBinding

    //**************
    // LISTENERS
    //************
    /**
     * RefreshListener para actualizar datos cuando se recupera la conexion
     */
    private val mRefreshListener = IRefreshListener { getNews(it) }

    //**************
    // Adapter
    //************
    private lateinit var mNewsListAdapter: NewsListAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            mKeyName = arguments?.getString(NEWS_KEYNAME).toString()
            mDestType = arguments?.getString(NEWS_DESTINY_TYPE).toString()
            // Without these keys, the two strings become the text "null" and the id becomes 0.
            mId = arguments?.getInt(NEWS_ID)!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.news_fragment, container, false)
        mNewsRepository = RepositoryFactoryEvolution.getInstance().getRepository(NewsRepository::class.java)
        (compatActivity as BaseActivity).showLoader(true)
        // setupViews must run before onLoadMore, because onLoadMore reads the adapter. This first
        // onLoadMore call fetches the opening page.
        setupViews()
        onLoadMore()
        // The screen event is logged at creation only when hosted by NewsActivity. onHiddenChanged
        // logs it again each time the fragment is shown after being hidden.
        if (compatActivity is NewsActivity) {
            setupAnalytics()
        }
        return mBinding.root
    }

    override fun onDetach() {
        super.onDetach()
        mHandler.removeCallbacksAndMessages(null)
        if (compatActivity != null) {
            // Cancels the pending news request when the fragment detaches.
            mNewsRepository.cancelNewsCall()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            setupAnalytics()
        }
    }

    //**************
    // Analytics
    //************
    private fun setupAnalytics() {
        val params = bundleOf("screen_name" to "newsList")
        logAnalytics(params, "openScreen")
    }

    /**
     * Metodo que realiza una llamada al repositorio para obtener
     * los ultimos news del sistema
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun getNews(vararg flags: Array<out Boolean?>) {
        // An empty vararg means a plain page load, which is how onLoadMore calls it. Any flag, as
        // passed by mRefreshListener, counts as a refresh: paging restarts and the list is emptied
        // before loading again.
        val isFirstLoad = flags.isEmpty()

        // Resetear informacion del paginador e
        // informacion del adaptador en caso de refrescar la info
        if (!isFirstLoad) {
            mPagControl.withRestart(true)
            mNewsListAdapter.clearData()
            mNewsListAdapter.notifyDataSetChanged()
            mBinding.rlNotFoundLayout.visibility = View.GONE
            mBinding.rvNewsItems.visibility = View.VISIBLE
        }

        // Si ya hay todas las paginas, no cargar mas
        if (mPagControl.isFullFilled) return

        // Recuperar news
        AppLog.d(TAG,"getNews from list fragment")
        // The cached and the network responses both go through processNewsResponse. Each callback
        // first checks compatActivity, so no view is touched once the fragment has left its
        // activity.
        mNewsRepository.getNews(object : NewsRepository.NewsListener {
            private fun checkNews(news: NewsItemResponse?) {
                processNewsResponse(news)
            }

            override fun onNewsCacheRead(newsCached: NewsItemResponse?) {
                if (compatActivity != null) {
                    checkNews(newsCached)
                }
            }

            override fun onNewsReceived(news: NewsItemResponse?) {
                if (compatActivity != null) {
                    checkNews(news)
                }
            }

            // Both loaders are hidden before the error code is handled, so the logout, restart or
            // error view does not appear under a spinner.
            override fun onNewsError(code: Int?) {
                if (compatActivity != null) {
                    (compatActivity as BaseActivity).showLoader(false)
                    toggleListLoader(false)
                    manageError(code)
                }
            }
        }, mPagControl)
    }

    /**
     * Metodo que carga la siguiente pagina de news
     * en el adaptador
     */
    private fun loadNextNewsToAdapter() {
        // Ocultar barra de progreso de carga de news
        toggleListLoader(false)

        // Controlar información de paginación
        if (mNewsItemResponse.pagination?.nextPage == null) {
            // A missing nextPage marks the last page. After that, onLoadMore and getNews return
            // without calling the repository.
            mPagControl.isFullFilled = true
        }

        // Agregar los ultimos news al adaptador
        mNewsListAdapter.addNews(mNewsItemResponse.news)

        // Setear a la paginación que se termino la carga en cursos de la paginación
        mInfiniteScrollListener.setLoaded()

        // Mostrar mensaje de no informacion en caso de no tener items a mostrar
        if (mNewsListAdapter.itemCount == 0) {
            // This runs after the add, so it fires only when the whole list is still empty, e.g.
            // the first page came back with no news.
            showNoDataPanel()
        }
    }

    //***************************
    // MANTENIMIENTO DE ERRORES
    //*************************
    private fun manageError(code: Int?) {
        // A null code, or any code other than 401 and 409, falls to the no-connection panel. Its
        // retry reloads through mRefreshListener.
        when (code) {
            401 -> (compatActivity as BaseActivity).launchLogoutEvent(true)
            409 -> (compatActivity as BaseActivity).launchRestartEvent()
            else -> showErrorView()
        }
    }

    //********************************
    // INTERFACE: INewsClickListener
    //******************************
    override fun onClickNew(newItem: News?) {
        if (activity is BaseActivity) {
            Objects.requireNonNull(compatActivity)?.let {
                // The detail opens only when the activity allows the click and is not in the
                // loading state that toggleListLoader sets.
                if ((it as BaseActivity).allowClick()) {
                    val baseActivity = activity as? BaseActivity
                    if (baseActivity?.isNotFlagLoadingState() == true) {
                        //Analytics
                        logWatchNewsDetail(newItem)
                        //Ir al detalle de la noticia
                        val bundle = Bundle()
                        val intent: Intent
                        // News with a null or empty videoUrl open the text detail; any other opens
                        // the video detail. Both receive the same bundle under
                        // NEWS_DET_ARGUMENTS_KEY.
                        if(newItem?.videoUrl.isNullOrEmpty()) {
                            intent = Intent(compatActivity, NewsDetailActivity::class.java)
                            bundle.apply {
                                putParcelable("NEWS_DETAIL_KEY", newItem)
                                putString("NEW_ORIGIN", "newsList")
                            }
                            intent.putExtra("NEWS_DET_ARGUMENTS_KEY", bundle)
                        } else {
                            intent = Intent(compatActivity, NewsVideoDetailActivity::class.java)
                            bundle.apply {
                                putParcelable("NEWS_DETAIL_KEY", newItem)
                                putString("NEW_ORIGIN", "newsList")
                            }
                            intent.putExtra("NEWS_DET_ARGUMENTS_KEY", bundle)
                        }
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        compatActivity.startActivity(intent)
                    }
                }
            }
        }
    }

    private fun logWatchNewsDetail(newItem: News?) {
        val bundle = Bundle().apply {
            putString("identifier", newItem?.id.toString())
            putString("access", "list")
            putString("name", newItem?.newTitle)
        }
        logAnalytics(bundle, "whatchNew")
    }

    //********************************
    // CONFIGURACIÓN INICIAL DE VISTAS
    //*******************************
    /**
     * Metodo que se encarga de configurar las vistas
     * iniciales
     */
    private fun setupViews() {
        setupRecyclerView()
        setupToolbar()
    }

    private fun setupToolbar() {

        // Cambiar color del navIcon del Toolbar
        val drawable = ContextCompat.getDrawable(compatActivity, SDKResR.drawable.abc_ic_ab_back_material)
        // Tints the back arrow white. SRC_ATOP keeps the icon's shape and replaces only its
        // colour.
        drawable?.colorFilter = BlendModeColorFilterCompat
            .createBlendModeColorFilterCompat(Color.WHITE, BlendModeCompat.SRC_ATOP)
        val actionBar = compatActivity.supportActionBar
        actionBar?.setHomeAsUpIndicator(drawable)
    }

    /**
     * Método encargado de configurar el RecyclerView y
     * agregar un listener de eventos dentro del mismo
     */
    private fun setupRecyclerView() {
        // Configurar recycler view
        val layoutManager = LinearLayoutManager(compatActivity, RecyclerView.VERTICAL, false)
        mBinding.rvNewsItems.visibility = View.VISIBLE

        // Crear listener para scroll infinito
        mInfiniteScrollListener = InfiniteScrollListener(layoutManager, this)
        mInfiniteScrollListener.setOnlyNotify(true)
        mInfiniteScrollListener.setLoaded()
        mBinding.rvNewsItems.layoutManager = layoutManager
        mBinding.rvNewsItems.addOnScrollListener(mInfiniteScrollListener)

        // Instancia de adapter para el RecyclerView
        mNewsListAdapter = NewsListAdapter(compatActivity, this)

        // Asignar adapter al recycler view
        mBinding.rvNewsItems.adapter = mNewsListAdapter
    }

    //*******************************
    // PROCESAMIENTO DE INFORMACION
    //*****************************
    private fun processNewsResponse(newsItemResponse: NewsItemResponse?) {
        if (newsItemResponse != null) {

            // Asignar news recibidos
            mNewsItemResponse = newsItemResponse

            // Guardar el token de seguridad recuperado del backend
            val accessToken = newsItemResponse.accessToken
            // The backend token is saved only when this response carries a non-empty one.
            // Otherwise the stored token is left as it was.
            if (!accessToken.isNullOrEmpty()) {
                val cryptedPrefs = AppCrueCryptedPrefs.getInstance()
                cryptedPrefs.saveBackendToken(mNewsItemResponse.accessToken)
            }

            // Setear el total de items disponibles
            mInfiniteScrollListener.setHasNextPage(true)
            mInfiniteScrollListener.setLoaded()
            mInfiniteScrollListener.setTotalItems(1000)

            // Recuperar los siguientes news
            loadNextNewsToAdapter()
        } else {
            // A null response shows the no-data panel instead of the list.
            showNoDataPanel()
        }

        // Ocultar barras de carga
        if (compatActivity != null) {
            (compatActivity as BaseActivity).showLoader(false)
        }
        toggleListLoader(false)
    }

    /**
     * Método que cambia el estado de la paginación cuando
     * la lista de items está siendo recorrida
     *
     * @param status estado de la lista
     */
    private fun toggleListLoader(status: Boolean) {

        // Agregar o eliminar null al recycler view
        if (status) mNewsListAdapter.addNullData() else if (mNewsListAdapter.itemCount > 1) mNewsListAdapter.removeNull()

        // Mostrar o ocultar la barra de loading en el BaseActivity
        if (activity is BaseActivity) {
            val baseActivity = activity as? BaseActivity
            baseActivity?.setFlagLoadingState(status)
        }
    }

    //*********************************
    // MANEJO DE VISUAL DE PAGINACIONES
    //*********************************
    private fun showErrorView() {
        mBinding.rvNewsItems.visibility = View.GONE

        // Mostrar panel de sin conexión
        mBinding.rlNotFoundLayout.visibility = View.VISIBLE
        mBinding.rlNotFoundLayout.toggleNoConnectionPanel(true, mRefreshListener)
    }

    private fun showNoDataPanel() {
        mBinding.rlNotFoundLayout.visibility = View.VISIBLE
        mBinding.rlNotFoundLayout.toggleNoDataPanel(true)
        mBinding.rvNewsItems.visibility = View.GONE
    }

    //***************************
    // INTERFACE: OnLoadMoreListener
    //*****************************
    override fun onLoadMore() {

        // Cuando se haya cargado todas las páginas no mostrar loading y
        // tampoco realizar el llamado a los endpoint
        if (mPagControl.isFullFilled) return

        // Mostrar loader de proceso de carga de la lista
        if (mNewsListAdapter.itemCount != 0) toggleListLoader(true)
        // Scrolls to the last row so the loading placeholder just added is visible. The fetch
        // itself is posted on the main thread one second (1000 ms) later.
        mBinding.rvNewsItems.scrollToPosition(mNewsListAdapter.itemCount - 1)
        mHandler.postDelayed({ getNews() }, 1000)
    }

    override fun onAllItemsLoaded() {}

    fun scrollToTop() {
        mBinding.rvNewsItems.smoothScrollToPosition(0)
    }

    companion object {
        //**************
        // CONSTANTES
        //************
        private const val MAX_PAGE_ITEMS = 9
        const val TAG = "NewsListFragment"
        private const val NEWS_KEYNAME = "keyName"
        private const val NEWS_DESTINY_TYPE = "destinyType"
        private const val NEWS_ID = "id"
    }
}
