/*
 * Shows a horizontal strip of challenges inside a host screen. It loads them through
 * ChallengesRepository and handles cached and fresh results in one listener object. onCreateView
 * gets the repository, inflates the binding, reads the optional arguments (a prefetched
 * ChallengesResponse and a challenge to exclude) and registers on the event bus; onViewCreated
 * then starts the request. The listener callbacks share mChallengesData and mExcludedChallenge
 * with the fragment, switch the widget, loader and error panel on and off, and rebuild the
 * adapter. Sticky participation events refresh one item, and tapping an item logs analytics and
 * opens the detail screen.
 */
package net.cyritro.features.challenges.fragments.mvvm.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Singleton
import net.cyritro.databinding.ChallengesWidgetLayoutBinding
import net.cyritro.di.factories.RepositoryFactoryEvolution
import net.cyritro.features.base.BaseActivity
import net.cyritro.features.base.BaseFragment
import net.cyritro.features.challenges.activities.mvvm.view.ChallengeDetailActivity
import net.cyritro.features.challenges.activities.mvvm.view.ChallengesActivity
import net.cyritro.features.challenges.fragments.adapter.ChallengesWidgetAdapter
import net.cyritro.features.challenges.fragments.listener.IChallengesClickListener
import net.cyritro.features.challenges.fragments.mvvm.ChallengeParticipateEvent
import net.cyritro.features.challenges.fragments.mvvm.repository.ChallengesRepository
import net.cyritro.global.models.Challenge
import net.cyritro.libcompmessaging.AppCrueBus
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.network.responses.ChallengesResponse
import net.cyritro.ucomillas.R
import net.cyritro.utils.global.PaginationController
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.navigation.NavigationManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements IChallengesClickListener because it passes itself to ChallengesWidgetAdapter, so taps
 * on list items come back to onClickChallenge.
 */
@Singleton
class ChallengesWidgetFragment: BaseFragment(), IChallengesClickListener {
    /**
     * DataBinding
     */
    private lateinit var mBinding: ChallengesWidgetLayoutBinding

    /**
     * Repo challenges
     */
    private lateinit var mChallengesData: ChallengesResponse
    /**
     * Assigned in onCreateView; the initial request and the retry path both read it, so neither
     * may run before the view is created.
     */
    private lateinit var mChallengesRepo: ChallengesRepository
    /**
     * Shared by the first request and by retries; a retry passes withRestart(true) on this same
     * controller rather than making a new one.
     */
    private val mPagControl = PaginationController(1, MAX_CHALLENGES_IN_WIDGET)

    /**
     * Challenge excluido del widget (el que se muestra en la vista de detalle)
     */
    private var mExcludedChallenge: Challenge? = null

    /**
     * Listener de la peticion a challenges (Obtencion de un objeto ChallengesResponse)
     */
    private val mListenerChallengesResponse: ChallengesRepository.ChallengesListener =
        object : ChallengesRepository.ChallengesListener {
            // Reissues the request with the listener o, so the retried result flows back through
            // the same callbacks below.
            private fun retryChallengesLoad(
                widgetFragment: ChallengesWidgetFragment,
                o: ChallengesRepository.ChallengesListener,
                bs: Array<out Boolean?>
            ) {
                widgetFragment.mChallengesRepo.getChallenges(
                    widgetFragment.mPagControl.withRestart(true), o
                )
            }

            // Cached and network results take the same path, so a cached list can be drawn first
            // and then replaced when the fresh one arrives; nothing is drawn while compatActivity
            // is null.
            override fun onChallengesCacheRead(challengesResponse: ChallengesResponse) {
                if (compatActivity != null) {
                    processChallenges(challengesResponse)
                }
            }

            override fun onChallengesReceived(challengesResponse: ChallengesResponse) {
                if (compatActivity != null) {
                    processChallenges(challengesResponse)
                }
            }

            private fun processChallenges(
                challengesResponse: ChallengesResponse
            ) {
                // Keeps the latest response so onParticipateEvent and the header see it. The
                // widget shows only with valid challenges and no exclusion, or with a list size
                // other than one; for example, an excluded challenge plus a one-item list hides
                // the widget, while three items show it.
                mChallengesData = challengesResponse
                // Si hay challenges que mostrar mostrarlos en caso contrario ocultarlos
                if (mChallengesData.hasValidChallenges() && (mExcludedChallenge == null ||
                            mChallengesData.mChallengesList.size != 1)) {
                    if (compatActivity != null) {
                        mBinding.rlWidgetChallenges.visibility = View.VISIBLE
                        setUpHeader()
                        setupChallengesRecyclerView()
                        mBinding.fmNotFoundLoader.rlNotFoundWidgetLayout.visibility = View.INVISIBLE
                        mBinding.rvChallenges.visibility = View.VISIBLE
                    }
                } else {
                    mBinding.rlWidgetChallenges.visibility = View.GONE
                }
                // Runs in both branches, so the loader never stays visible after a response.
                mBinding.fmNotFoundLoader.imgLoader.visibility = View.INVISIBLE
            }

            /**
             * Configura el header del widget
             */
            private fun setUpHeader() {
                // Three cases: with an exclusion and more than one item the "others" title is
                // shown and see-all is hidden; with no exclusion the general title and a see-all
                // link are set; any other case hides the widget.
                if (mExcludedChallenge != null && mChallengesData.mChallengesList.size > 1) {
                    mBinding.txtWidgetSeeAllChallenges.visibility = View.GONE
                    mBinding.txtWidgetTitleChallenges.text = compatActivity.resources.getString(
                        R.string.CHALLENGE_TAKE_PART_OTHERS_TITLE)
                } else if (mExcludedChallenge == null) {
                    mBinding.txtWidgetTitleChallenges.text = compatActivity.resources.getString(
                        R.string.CHALLENGES)
                    mBinding.txtWidgetSeeAllChallenges.contentDescription =
                        getString(R.string.MY_PROFILE_NOTIFICATIONS_SEE_MORE) + " " + getString(R.string.CHALLENGES)

                    // Listener click para el header
                    mBinding.txtWidgetSeeAllChallenges.setOnClickListener(object :
                        OnSafeClickListener() {
                        override fun onSafeClick(v: View) {
                            // The BaseItem is stored under "mBaseInfoItem" with "challenges" as
                            // its third argument for ChallengesActivity.
                            val bundleLaunch: Bundle? =
                                Bundle().apply {
                                    this.putParcelable(
                                        "mBaseInfoItem",
                                        BaseItem(
                                            null, null, "challenges"
                                        )
                                    )
                                }

                            NavigationManager.navigateToActivity(
                                compatActivity,
                                ChallengesActivity::class.java,
                                bundleLaunch
                            )
                        }
                    })
                } else {
                    mBinding.rlWidgetChallenges.visibility = View.GONE
                }
            }

            /**
             * Poblar el recycler con los challenges propios a mostrar
             */
            private fun setupChallengesRecyclerView() {
                mBinding.rlWidgetChallenges.visibility = View.VISIBLE
                mBinding.fmNotFoundLoader.imgLoader.visibility = View.GONE
                val context = compatActivity

                // Layout manager
                val mLayoutManager = LinearLayoutManager(
                    context, LinearLayoutManager.HORIZONTAL, false
                )
                // RecyclerView uses this count to prefetch items when the horizontal list is
                // nested inside another scrolling list.
                mLayoutManager.initialPrefetchItemCount = 2
                mBinding.rvChallenges.layoutManager = mLayoutManager

                // Adapter con los challenges con el que poblar la lista
                mBinding.rvChallenges.adapter = ChallengesWidgetAdapter(
                    compatActivity,
                    mChallengesData,
                    mExcludedChallenge,
                    this@ChallengesWidgetFragment)

                // A new adapter is built for every response, carrying the exclusion and this
                // fragment as click listener, so old adapter state is not reused.
                if (mBinding.rvChallenges.adapter != null) {
                    (mBinding.rvChallenges.adapter as ChallengesWidgetAdapter).notifyDataSetChanged()
                }
            }

            // A 401 triggers the logout event and a 409 the restart event. Other codes with a
            // message show the error panel with a retry button; without a message the list stays
            // visible.
            override fun onChallengesError(code: Int, msg: String?) {
                if (compatActivity != null) {
                    if (code == 401) {
                        AppLog.w(TAG, "onChallengesError: SENDING EVENT LOGOUT! ")
                        (compatActivity as BaseActivity).launchLogoutEvent(true)
                    } else if (code == 409) {
                        AppLog.w(TAG, "onChallengesError: SENDING EVENT LOGOUT! ")
                        (compatActivity as BaseActivity).launchRestartEvent()
                    } else {
                        if (msg != null) {
                            // Ocultar el loader del card
                            mBinding.fmNotFoundLoader.imgLoader.visibility = View.INVISIBLE

                            // Mostrar el panel de error
                            mBinding.fmNotFoundLoader.rlNotFoundWidgetLayout.visibility = View.VISIBLE
                            // Passing this listener into the retry means the reloaded data is
                            // handled by these same callbacks.
                            mBinding.fmNotFoundLoader.rlNotFoundWidgetLayout.toggleErrorPanel(true) { bs ->
                                retryChallengesLoad(
                                    this@ChallengesWidgetFragment, this, bs
                                )
                            }
                            // Ocultar la lista de Challenges
                            mBinding.rvChallenges.visibility = View.GONE
                        } else {
                            // A null message is treated as a silent failure: the current list
                            // stays on screen and no error panel appears.
                            mBinding.fmNotFoundLoader.rlNotFoundWidgetLayout.visibility = View.INVISIBLE
                            mBinding.rvChallenges.visibility = View.VISIBLE
                        }
                        mBinding.fmNotFoundLoader.imgLoader.visibility = View.INVISIBLE
                    }
                }
            }
        }

    /**
     * The order matters: the repository is fetched first because onViewCreated uses it.
     * parseArguments may set mChallengesData early, which lets a participation event update items
     * before any response arrives.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Instancia repo
        mChallengesRepo =
            RepositoryFactoryEvolution.getInstance()
                .getRepository(ChallengesRepository::class.java) as ChallengesRepository
        val binding: ChallengesWidgetLayoutBinding = DataBindingUtil
            .inflate(
                inflater, R.layout.challenges_widget_layout, container, false
            )
        mBinding = binding
        // The error panel starts hidden; only onChallengesError makes it visible.
        mBinding.fmNotFoundLoader.rlNotFoundWidgetLayout.visibility = View.INVISIBLE

        // Lectura de argumentos
        parseArguments()

        // Suscribirse a events del bus
        AppCrueBus.registerAppCrueBus(this)

        /**
         *
         * Return Root view for Widget Fragment
         */
        return mBinding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The request starts only after the view exists, because the callbacks write straight into
        // mBinding.
        observeChallengesData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration made in onCreateView.
        AppCrueBus.unRegisterAppCrueBus(this)
    }

    /**
     * Subscripcion al bus de eventos para recibir los challenges a los que un usuario
     * se ha suscrito
     * @param event evento que contiene el id de participacion en el challenge
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onParticipateEvent(event: ChallengeParticipateEvent) {
        // Sticky events can be delivered as soon as the fragment registers, before any challenge
        // data exists; this check avoids reading the lateinit property while it is still unset.
        if (!this::mChallengesData.isInitialized) return
        // find returns null when no id matches; that null is still passed to
        // updateChallengeParticipated, and the safe cast skips the call only when there is no
        // ChallengesWidgetAdapter.
        this.mChallengesData.mChallengesList.find {
            it?.id == event.mChallengeId
        }.also {
            ((mBinding.rvChallenges.adapter) as? ChallengesWidgetAdapter)?.updateChallengeParticipated(it)
        }
    }

    /**
     * Obtiene los challenges si caché se refresca el listado
     */
    private fun observeChallengesData() {
        // The loader is shown before the request; processChallenges or onChallengesError hides it
        // again.
        mBinding.fmNotFoundLoader.imgLoader.visibility = View.VISIBLE
        mChallengesRepo.getChallenges(
            mPagControl,
            mListenerChallengesResponse
        )
    }

    /**
     * Parsea los bundle del widget para saber que challenges mostrar al usuario
     */
    private fun parseArguments() {
        // Argumentos que definen los challenges del widget
        val args = this.arguments
        if (args != null) {
            // Both keys are optional. Without "ChallengesResponse", mChallengesData stays unset
            // until the first listener callback.
            if (args.containsKey("ChallengesResponse")) {
                mChallengesData =
                    args.getParcelable("ChallengesResponse") as ChallengesResponse
            }
            if (args.containsKey("Challenge")) {
                mExcludedChallenge = args.getParcelable("Challenge")
            }
        } else {
            AppLog.w(TAG, "parseArguments: NO WIDGET ARGUMENTS")
        }
    }

    /**
     * Called by the adapter when a challenge is tapped; mChallenge may be null and is passed on
     * unchanged.
     */
    override fun onClickChallenge(mChallenge: Challenge?) {
        // Analytics evento
        logWatchChallengeDetail(mChallenge)

        // When the host is already a detail screen it is finished first, so the new detail screen
        // replaces it instead of stacking on top.
        if (compatActivity is ChallengeDetailActivity) {
            compatActivity.finish()
        }

        val bundleLaunch: Bundle? =
            Bundle().apply {
                this.putParcelable("CHALLENGES_DETAIL_KEY", mChallenge)
                // The origin tag lets ChallengeDetailActivity know it was opened from this widget.
                this.putString("CHALLENGE_ORIGIN", "challengesWidget")
            }

        // Navegar a ChallengeDetail
        NavigationManager.navigateToActivity(
            compatActivity, ChallengeDetailActivity::class.java, bundleLaunch
        )
    }

    companion object {
        const val TAG: String = "ChallengesWidget"
        /**
         * Passed as the second argument of PaginationController, together with 1 as the first.
         */
        const val MAX_CHALLENGES_IN_WIDGET = 9

        fun newInstance():
                ChallengesWidgetFragment = ChallengesWidgetFragment()

    }

    private fun logWatchChallengeDetail(challenge: Challenge?) {
        val bundle = Bundle().apply {
            // With a null challenge, toString yields the text "null", so identifier and type
            // become "null" while name is stored as a null value.
            putString("identifier", challenge?.id.toString())
            putString("name", challenge?.title)
            putString("type", challenge?.answerType.toString())
            putString("access", "widget")
        }
        // Sent under the event name "watchChallenge"; access is always "widget" for taps from this
        // fragment.
        logAnalytics(bundle, "watchChallenge")
    }

}
