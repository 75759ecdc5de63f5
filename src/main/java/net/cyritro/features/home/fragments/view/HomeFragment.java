/*
 * Builds the home screen: a header with the user's name, role, avatar and profile, calendar and
 * TUI buttons, plus a vertical stack of child widget fragments built from the home info response
 * held by the application instance. onViewCreated maps views from whichever of two layouts was
 * inflated, fills the header and wires the buttons. It then compares a stored date with the
 * response date to show all widgets, show a filtered set, or reset the customization and ask the
 * user through an alert. Finally it consumes one-shot launch flags that shortcuts and system
 * widgets leave in encrypted preferences, clearing each flag before navigating. mServiceWidgets is
 * the shared list that the rebuild, the alert callback and the static helpers all read.
 */
package net.cyritro.features.home.fragments.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.imageview.ShapeableImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Singleton;

import net.cyritro.AppCrueApplication;
import net.cyritro.R;
import net.cyritro.features.base.BaseFragment;
import net.cyritro.features.challenges.fragments.mvvm.view.ChallengesWidgetFragment;
import net.cyritro.features.contact.fragments.mvvm.view.ContactWidgetFragment;
import net.cyritro.features.dashboard.activities.widgets.IWidgetsListener;
import net.cyritro.features.dashboard.activities.widgets.WidgetUtils;
import net.cyritro.features.events.fragments.mvvm.view.EventsWidgetFragment;
import net.cyritro.features.home.activities.interfaces.TuiClickInterface;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.features.news.fragments.mvvm.view.NewsWidgetFragment;
import net.cyritro.features.profile.fragments.profile.mvvm.view.activities.ProfileActivity;
import net.cyritro.features.promotions.fragments.mvvm.view.PromotionsWidgetFragment;
import net.cyritro.global.datamodels.UserInfoDataModel;
import net.cyritro.libuniversiaconnect.UserInfoResponse;
import net.cyritro.libuniversiacore.AppCrueAlert;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.libuniversiacore.BitmapsUtils;
import net.cyritro.libuniversiacore.LayoutTypes;
import net.cyritro.libuniversiacore.LocaleHelper;
import net.cyritro.libuniversiacore.OnSafeClickListener;
import net.cyritro.libuniversiacore.StringUtils;
import net.cyritro.libuniversiacore.custombuttons.CustomButtonSecondary;
import net.cyritro.network.responses.HomeInfoResponse;
import net.cyritro.utils.alerts.AlertManager;
import net.cyritro.utils.calendar.CalendarUtils;
import net.cyritro.utils.global.Configuration;
import net.cyritro.utils.logs.AppLog;
import net.cyritro.utils.navigation.NavigationManager;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;
import net.cyritro.utils.tesa.TesaUtils;

/**
 * HomeFragment
 */
@Singleton
public class HomeFragment extends BaseFragment implements IWidgetsListener {

    // Vars
    public static final String TAG = "HomeFragment";
    /**
     * Set from outside through setTuiListenerInterface. While it is null, TUI button clicks do
     * nothing, and the TUI shortcut and widget flags are neither acted on nor cleared, so they
     * stay pending for a later check.
     */
    private TuiClickInterface mTuiListener;
    /**
     * Flat list of the response widgets in the order highlighted, then sortable, then footer. It
     * is cleared and refilled in place, and the reference is final, so getServiceWidgets hands out
     * the live list.
     */
    private final List<BaseItem> mServiceWidgets = new ArrayList<>();
    /**
     * Read once in onCreate and not refreshed afterwards. If it was null then,
     * populateServiceWidgets returns false even when the application holds home info by the time
     * the view is created.
     */
    private HomeInfoResponse mHomeInfoData;

    /**
     * Kept so getHomeActivity can still cast something when getActivity() returns null.
     */
    private Context mContext;

    // View elements
    private CardView btnHomeTui, btnHomeCalendar;
    private ShapeableImageView ivUserProfilePhoto;
    private ImageView profileIcon;
    private TextView tvUserName, tvUserRole, tvCalDate;
    private LinearLayout lyWidgets;
    private CustomButtonSecondary btnCustomDashboard;
    private View btnProfile;

    /* *********************************
     * ********** LIFECYCLE ************
     ********************************** */

    @Override
    public void onAttach(@NonNull Context context)
    {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        AppLog.d(TAG,"onCreate");

        // Snapshot of the home info that drives every widget decision in this fragment.
        mHomeInfoData = AppCrueApplication.Companion.getAppInstance().getHomeInfo();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // STYLE_2 selects the style 2 layout and any other style value falls back to the style 1
        // layout. The two layouts need not contain the same views, which is why most view fields
        // are null-checked later.
        AppLog.d(TAG,"onCreateView");

        // Decide skin
        int homeFragmentLayout = getHomeActivity().mAppStyle.intValue() == Configuration.AppStyles.STYLE_2.getValue()
                ? R.layout.appstyle2_home_fragment : R.layout.appstyle1_home_fragment;

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(homeFragmentLayout, container, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
        // Logs the home screen view each time the fragment is shown again through show/hide. This
        // callback does not run for the first display.
        if (!hidden) setupAnalytics();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        // The order matters. Views must be mapped before setHeader and setupViews read the fields,
        // and setupViews makes the widget container INVISIBLE before any loadHomeWidgets call
        // makes it VISIBLE. Pending shortcut and widget actions run last, so the home content is
        // built before navigation leaves it.
        super.onViewCreated(view, savedInstanceState);

        // 1. Match layout elements
        mapAppStyleViews(view);

        // 2. Set Information into screen
        setHeader();

        // 3. Hide elements on screen
        setupViews();

        // 4. Get data from server response
        if (AppCrueApplication.Companion.getAppInstance().getHomeInfo()!=null) showUpdatedOrCustomHome();

        // 5. Check if any shortcut has been triggered
        checkShortcutsPendingActions();

        // 6. Check if any app widget has been triggered
        checkWidgetsPendingActions();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Hides any loader the activity is showing whenever this screen pauses.
        getHomeActivity().showLoader(false);
    }


    /* *********************************
     * ********** LOGIC ****************
     ********************************** */

    /**
     * checkShortcutsPendingActions
     */
    private void checkShortcutsPendingActions()
    {
        // Handles the TUI app icon shortcut. The flag is cleared before the listener runs, so a
        // later view creation does not open the TUI card a second time.
        AppLog.d(TAG,"checkShortcutsPendingActions");

        // Check if we have a TUI Shortcut action
        AppCrueCryptedPrefs instance = AppCrueCryptedPrefs.getInstance();
        boolean isTuiLaunch = instance.getLaunchShortcutTui();
        if (mTuiListener != null && isTuiLaunch)
        {
            AppLog.i(TAG,
                    "checkShortcutsPendingActions: *********** OPENING TUI CARD VIA APP ICON SHORTCUT.... **************");
            logAnalytics(null,"tui");
            instance.setLaunchShortcutTui(false);
            mTuiListener.onTuiCardClick();
        }
    }

    /**
     * checkWidgetsPendingActions
     */
    private void checkWidgetsPendingActions()
    {
        // Each launch flag is checked on its own, so if several are set, all of them fire in the
        // order written. Only the TUI branch needs mTuiListener; the others navigate through the
        // host activity directly. Every flag is reset before its action, so it triggers once.
        AppLog.d(TAG,"checkWidgetsPendingActions");

        AppCrueCryptedPrefs sharedPrefs = AppCrueCryptedPrefs.getInstance();

        // Check if we have a TUI Shortcut action from app widget
        boolean isTuiLaunch = sharedPrefs.getLaunchWidgetTui();
        if (mTuiListener != null && isTuiLaunch)
        {
            AppLog.i(TAG,
                    "checkWidgetsPendingActions: *********** OPENING TUI CARD VIA APP SYSTEM WIDGET.... **************");
            logAnalytics(null,"tui");
            sharedPrefs.setLaunchWidgetTui(false);
            mTuiListener.onTuiCardClick();
        }

        // TESA widget
        boolean isTesaLaunch = sharedPrefs.getLaunchWidgetTesa();
        if (isTesaLaunch)
        {
            AppLog.i(TAG,
                    "checkWidgetsPendingActions: *********** OPENING TESA VIA APP SYSTEM WIDGET.... **************");
            sharedPrefs.setLaunchWidgetTesa(false);
            // TESA is opened through its own utility rather than through NavigationManager.
            TesaUtils.Companion.getInstance().showTesa(getHomeActivity());
        }

        // DIGITEK widget
        boolean isDigitekLaunch = sharedPrefs.getLaunchWidgetDigitek();
        if (isDigitekLaunch)
        {
            AppLog.i(TAG,
                    "checkWidgetsPendingActions: *********** OPENING DIGITEK VIA APP SYSTEM WIDGET.... **************");
            sharedPrefs.setLaunchWidgetDigitek(false);

            // Open digitek
            BaseItem item = new BaseItem();
            // A bare BaseItem that carries only a destiny type is enough for NavigationManager to
            // choose the target screen. The same pattern is used for the remaining widget flags.
            item.setDestinyType("digitek");
            NavigationManager.navigateToDestiny(getHomeActivity(),item);
        }

        // SPEC widget
        boolean isSpecLaunch= sharedPrefs.getLaunchWidgetSpec();
        if (isSpecLaunch)
        {
            AppLog.i(TAG,
                    "checkWidgetsPendingActions: *********** OPENING SPEC VIA APP SYSTEM WIDGET.... **************");
            sharedPrefs.setLaunchWidgetSpec(false);

            // Open Spec
            BaseItem item = new BaseItem();
            item.setDestinyType("spec");
            NavigationManager.navigateToDestiny(getHomeActivity(),item);
        }

        // SALTO widget
        boolean isSaltoLaunch= sharedPrefs.getLaunchWidgetSeldatroSalto();
        if (isSaltoLaunch)
        {
            AppLog.i(TAG,
                    "checkWidgetsPendingActions: *********** OPENING SELDATRO SALTO VIA APP SYSTEM WIDGET.... **************");
            sharedPrefs.setLaunchWidgetSeldatroSalto(false);

            // Open Salto
            BaseItem item = new BaseItem();
            item.setDestinyType("salto");
            NavigationManager.navigateToDestiny(getHomeActivity(),item);
        }

        // ELATEC widget
        boolean isElatecLaunch = sharedPrefs.getLaunchWidgetSeldatroElatec();
        if (isElatecLaunch)
        {
            AppLog.i(TAG,
                    "checkWidgetsPendingActions: *********** OPENING SELDATRO ELATEC VIA APP SYSTEM WIDGET.... **************");
            sharedPrefs.setLaunchWidgetSeldatroElatec(false);

            // Open Elatec
            BaseItem item = new BaseItem();
            item.setDestinyType("elatec");
            NavigationManager.navigateToDestiny(getHomeActivity(),item);
        }

        // SELDATRO QR widget
        boolean isQrActivationLaunch = sharedPrefs.getLaunchWidgetSeldatroQrActivation();
        if (isQrActivationLaunch)
        {
            AppLog.i(TAG,
                    "checkWidgetsPendingActions: *********** OPENING SELDATRO QR ACTIVATION VIA APP SYSTEM WIDGET.... **************");
            sharedPrefs.setLaunchWidgetSeldatroQrActivation(false);

            // Open Qr Activation
            BaseItem item = new BaseItem();
            item.setDestinyType("identityQr");
            NavigationManager.navigateToDestiny(getHomeActivity(),item);
        }

        // SELDATRO ASSISTANCE widget
        boolean isAssistanceLaunch = sharedPrefs.getLaunchWidgetSeldatroAssistance();
        if (isAssistanceLaunch)
        {
            AppLog.i(TAG,
                    "checkWidgetsPendingActions: *********** OPENING SELDATRO ASSISTANCE VIA APP SYSTEM WIDGET.... **************");
            sharedPrefs.setLaunchWidgetSeldatroAssistance(false);

            // Open Assistance
            BaseItem item = new BaseItem();
            item.setDestinyType("assistance");
            NavigationManager.navigateToDestiny(getHomeActivity(),item);
        }
    }

    /**
     * setHeader()
     */
    private void setHeader()
    {
        // With no user info this returns at once, so the profile and calendar buttons get no click
        // listeners and the date label is left as it is.
        AppLog.d(TAG,"setHeader");

        // Get user info
        UserInfoResponse userInfo = UserInfoDataModel.getInstance().getUserInfo();
        if (userInfo==null)
        {
            AppLog.e(TAG,"setHeader: User info es NULL");
            return;
        }

        // Avatar
        setAvatarImage(userInfo);

        // Name
        if (tvUserName!=null) tvUserName.setText(userInfo.getFirstName());

        // Position
        if (tvUserRole!=null) tvUserRole.setText(userInfo.getRoleName());

        // Profile button
        if (btnProfile!=null)
        {
            btnProfile.setOnClickListener(new OnSafeClickListener() {
                @Override
                public void onSafeClick(View view)
                {
                    Bundle bundle = new Bundle();
                    // ProfileActivity receives animationKey = true in its extras.
                    bundle.putBoolean("animationKey", true);
                    NavigationManager.navigateToActivity(getHomeActivity(),ProfileActivity.class,bundle);
                }
            });
        }

        // CALENDAR BUTTON
        if (btnHomeCalendar!=null)
        {
            btnHomeCalendar.setOnClickListener(new OnSafeClickListener() {
                @Override
                public void onSafeClick(View view)
                {
                    // The calendar click is handled entirely by the host activity.
                    getHomeActivity().onHomeCalendarClicked();
                }
            });
        }

        // CALENDAR DATE
        if (tvCalDate!=null)
        {
            // Today's date is written only in style 1. The pattern comes from CalendarUtils for
            // the app's current language, while SimpleDateFormat uses the device default locale
            // for month and day names.
            if (getHomeActivity().mAppStyle.intValue()==Configuration.AppStyles.STYLE_1.getValue())
            {
                String datePattern = CalendarUtils.getDatePattern(LocaleHelper
                            .getInstance(getActivity()).getLanguage());
                SimpleDateFormat sdf = new SimpleDateFormat(datePattern, Locale.getDefault());

                // Seteamos la fecha de hoy
                tvCalDate.setText(sdf.format(
                        new Date(Calendar.getInstance().getTimeInMillis())));
            }
        }
    }


    /**
     * loadHomeWidgets()
     */
    private void loadHomeWidgets(List<BaseItem> listTiles)
    {
        // Rebuilds the widget area from scratch. Every child fragment is removed in one
        // transaction and the container's views are cleared, then one fragment is added per tile,
        // each in its own transaction. The transactions are committed in list order, so widgets
        // stack in the order of listTiles.
        AppLog.d(TAG,"loadHomeWidgets");

        // STEP 1: We need to clear Layout, and the widget fragments of an earlier build
        FragmentTransaction clearTransaction = getTransaction();
        for (Fragment child : getChildFragmentManager().getFragments()) clearTransaction.remove(child);
        clearTransaction.commitAllowingStateLoss();
        lyWidgets.removeAllViews();

        // STEP 2: We need to inject the new widgets according to its DESTINY and LAYOUT-TYPE
        AtomicInteger index = new AtomicInteger(0);
        // The index is an AtomicInteger so processDefaultCase can advance it when it takes two
        // partial tiles at once. Example with [A partial, B partial, C full]: at 0 the pair [A,B]
        // is added and the index becomes 1, then the loop increment moves it to 2 and C is handled
        // next.
        while (index.get() < listTiles.size())
        {
            String destinyType = listTiles.get(index.get()).getDestinyType();
            // Named destinies get dedicated fragments. Contact tiles choose their fragment by
            // layout type, and every other destiny is routed by layout type in processDefaultCase.
            switch (destinyType)
            {
                case "challenges":
                    getTransaction().add(lyWidgets.getId(),
                            ChallengesWidgetFragment.Companion.newInstance(),
                            "ChallengesWidget").commitAllowingStateLoss();
                    break;
                case "events":
                    // Events and news fragments receive their tile, while challenges and
                    // promotions are created without one.
                    getTransaction().add(lyWidgets.getId(),
                            EventsWidgetFragment.Companion.newInstance(listTiles.get(index.get())),
                            "EventsWidget").commitAllowingStateLoss();
                    break;
                case "promotions":
                    getTransaction().add(lyWidgets.getId(),
                            PromotionsWidgetFragment.Companion.newInstance(),
                            "PromotionsWidget").commitAllowingStateLoss();
                    break;
                case "contact":
                    setContactItem(listTiles.get(index.get()));
                    break;

                case "news":
                    getTransaction().add(lyWidgets.getId(),
                            new NewsWidgetFragment(listTiles.get(index.get())),
                            "NewsWidget").commitAllowingStateLoss();
                    break;

                    default:
                    processDefaultCase(listTiles, index);
                break;
            }

            index.incrementAndGet();
        }

        // Update UI elements when any item from server
        lyWidgets.setVisibility(View.VISIBLE);
        btnCustomDashboard.setVisibility(View.VISIBLE);
    }

    /**
     * Chooses a generic fragment by layout type. An "app" tile with a null or empty package adds
     * nothing, and the loop simply moves past it. FULL_IMAGE and FULL_IMAGE_MULTIPLY give a full
     * image tile, PARTIAL and PARTIAL_IMAGE give a partial pair, and anything else, a null layout
     * type included, gives a text tile. The fragment is passed as the listener, so widget clicks
     * reach onClickWidget.
     */
    private void processDefaultCase(List<BaseItem> listTiles, AtomicInteger index)
    {
        AppLog.d(TAG,"processDefaultCase");

        // Safety: If the widget type is OTHER_APP, make sure it has a valid package
        if (listTiles.get(index.get()).getDestinyType().equals("app") &&
        (listTiles.get(index.get()).getPackageApp()==null ||
                listTiles.get(index.get()).getPackageApp().isEmpty())) return;

        // Otherwise we continue processing widgets that are valid
        if (listTiles.get(index.get()).getLayoutType()!=null &&
                (listTiles.get(index.get()).getLayoutType().equals(LayoutTypes.FULL_IMAGE.getValue()) ||
                        listTiles.get(index.get()).getLayoutType().equals(LayoutTypes.FULL_IMAGE_MULTIPLY.getValue())))
        {
            // Normal tile. Full Width
            getTransaction().add(lyWidgets.getId(),
                    FullImageWidgetFragment.Companion.newInstance(listTiles.get(index.get()),this),
                    "FullImageWidgetFragment").commitAllowingStateLoss();

        } else if (listTiles.get(index.get()).getLayoutType()!=null &&
                hasWidgetPartialType(listTiles.get(index.get())))
        {
            // Partial tiles. 2 blocks
            List<BaseItem> widgetList = getPartials(listTiles, index.get());
            // Skips the second tile only when it was actually paired. With [A partial, B full],
            // getPartials returns [A] and the index is left alone, so B is still processed on the
            // next iteration.
            if (widgetList.size() > 1) index.incrementAndGet();
            getTransaction().add(lyWidgets.getId(),
                    PartialWidgetsFragment.Companion.newInstance(widgetList,this),
                    "PartialWidgetsFragment").commitAllowingStateLoss();
        }
        else
        {
            // Text mode. tile with icon, title, and arrow to indicate that it is clickable
            getTransaction().add(lyWidgets.getId(),
                    FullTextWidgetFragment.Companion.newInstance(listTiles.get(index.get()),this),
                    "FullTextWidgetFragment").commitAllowingStateLoss();
        }
    }

    /**
     * setupAnalytics
     */
    private void setupAnalytics()
    {
        AppLog.d(TAG,"setupAnalytics");

        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "home");
        // The bundle carries screen_name = "home" under the "openScreen" event.
        logAnalytics(bundle,"openScreen");
    }

    /**
     * setupViews
     */
    private void setupViews()
    {
        // Keeps the widget area hidden until loadHomeWidgets fills it. If no load happens, the
        // area stays invisible.
        AppLog.d(TAG,"setupViews");

        // Initial state
        lyWidgets.setVisibility(View.INVISIBLE);

        // TUI
        setUpTui();

        // CUSTOMIZED DASHBOARD BUTTON
        btnCustomDashboard.setOnCustomClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // Goes through the static helper, which calls showCustomDashboardActivity on this
                // fragment.
                openCustomDashboard(HomeFragment.this);
            }
        });
    }

    /**
     * populateServiceWidgets
     */
    private boolean populateServiceWidgets()
    {
        // Returns false and leaves the previous contents untouched when there is no data or no
        // widgets object. Otherwise the list is rebuilt and any null section is skipped.
        AppLog.d(TAG,"populateServiceWidgets");

        if (mHomeInfoData!=null && mHomeInfoData.getWidgets()!=null)
        {
            mServiceWidgets.clear();
            if (mHomeInfoData.getWidgets().getHighlighted() != null)
                mServiceWidgets.addAll(mHomeInfoData.getWidgets().getHighlighted());
            if (mHomeInfoData.getWidgets().getSortable() != null)
                mServiceWidgets.addAll(mHomeInfoData.getWidgets().getSortable());
            if (mHomeInfoData.getWidgets().getFooter() != null)
                mServiceWidgets.addAll(mHomeInfoData.getWidgets().getFooter());
            return true;
        }

        return false;
    }

    /**
     * showUpdatedOrCustomHome
     */
    private void showUpdatedOrCustomHome()
    {
        // Picks one of three paths from the stored date. With no stored date, the response date is
        // saved and every widget is shown. With an equal date, only the active and locked widgets
        // chosen by WidgetUtils are shown. With any other date, whether older or newer, the saved
        // customization is wiped, the new date is stored, and widgets load only if the user
        // accepts the alert.
        AppLog.d(TAG,"showUpdatedOrCustomHome");

        // Parse home widgets from service response
        if (!populateServiceWidgets()) return;

        // Common shared preferences instance
        AppCrueCryptedPrefs sharedPrefs = AppCrueCryptedPrefs.getInstance();

        // CUSTOM DASHBOARD STEPS

        // 1. Load all widgets and save updated date
        if (StringUtils.isEmptyOrNull(sharedPrefs.getUpdatedDate()))
        {
            sharedPrefs.saveUpdatedDate(mHomeInfoData.getDate());
            loadHomeWidgets(mServiceWidgets);
        }

        // 2. If Updated date is equals, then obtain data from server and apply DATE rule
        else if (sharedPrefs.getUpdatedDate()!=null &&
                sharedPrefs.getUpdatedDate().equals(mHomeInfoData.getDate()))
        {
            // Get locked and selected widgets according to its ORDER and DATE to show them...
            WidgetUtils widgetUtils = WidgetUtils.Companion.getInstance();
            // When WidgetUtils returns no instance, nothing loads and the widget area stays
            // invisible.
            if (widgetUtils == null) return;
            loadHomeWidgets(widgetUtils.getActiveAndLockedWidgets(mServiceWidgets));
        }

        // 3. If date from server if newest, then we make empty again
        else
        {
            // Empty the ACTIVE widgets
            sharedPrefs.saveUpdatedDate(mHomeInfoData.getDate());
            // All three saved widget selections are cleared, so the next run with the same date
            // starts from no customization.
            sharedPrefs.removeActiveWidgets();
            sharedPrefs.removeDeactivatedWidgets();
            sharedPrefs.removeHightlightedWidgets();

            // Show dialog
            showUpdateDashboardAlert();
        }
    }

    /**
     * showCustomDashboardActivity()
     */
    private void showCustomDashboardActivity()
    {
        // Expects mHomeInfoData to be set, because getWidgets() is called on it directly to build
        // the list the dashboard editor receives.
        AppLog.d(TAG,"showCustomDashboardActivity");

        WidgetUtils widgetUtils = WidgetUtils.Companion.getInstance();
        if (widgetUtils == null) return;

        // Show custom activity
        getHomeActivity().showCustomDashboardActivity(widgetUtils.getAllSaved(mHomeInfoData.getWidgets()));
    }

    /**
     * showUpdateDashboardAlert()
     */
    public void showUpdateDashboardAlert()
    {
        // The alert is shown through the activity's fragment manager rather than the child
        // manager, so the child cleanup in loadHomeWidgets does not remove it.
        AppLog.d(TAG,"showUpdateDashboardAlert");

        AlertManager manager = AlertManager.Companion.getInstance(getHomeActivity());
        if (manager == null) return;

        // Show dialog
        manager.getCustomAlert(AlertManager.AlertType.DASHBOARD,
                new AppCrueAlert.AppCrueAlertListener() {
            @Override
            public void onAccept()
            {
                // 1. Load all widgets from the service response
                loadHomeWidgets(mServiceWidgets);

            }

            @Override
            public void onCancel()
            {
                // Do nothing
            }

            @Override
            public void onCustomButtonClicked() {
                // Do nothing
            }
        }).create().build()
                .showAllowingStateLoss(getHomeActivity().getSupportFragmentManager().
                beginTransaction(), AppCrueAlert.TAG);
    }

    /* *********************************
     * ********** UTILS ****************
     ********************************** */

    /**
     * setAvatarImage()
     * @param userInfo -> user info holding the avatar url
     */
    private void setAvatarImage(UserInfoResponse userInfo)
    {
        // The image is loaded only when an avatar URL is present and the photo view exists. The
        // placeholder profile icon is then hidden, and ic_user is passed to the loader as the
        // default drawable.
        if (!StringUtils.isEmptyOrNull(userInfo.getAvatar()) && ivUserProfilePhoto!=null)
        {
            // Visualizamos el contenedor del avatar
            ivUserProfilePhoto.setVisibility(View.VISIBLE);
            if (profileIcon!=null) profileIcon.setVisibility(View.INVISIBLE);
            BitmapsUtils.GlideLoadImage(getCompatActivity().getApplicationContext(),
                    userInfo.getAvatar(), R.drawable.ic_user, ivUserProfilePhoto, null,
                    null, true,true,null,true);
        }
    }

    /**
     * mapAppStyleViews
     * @param rootView  view used to look for UI elements inside
     */
    private void mapAppStyleViews(View rootView)
    {
        // Any id that the inflated layout lacks leaves its field null. The photo, name and role
        // views are searched for only inside the profile button, so they stay null when that
        // button is missing. lyWidgets and btnCustomDashboard are used without null checks, so
        // both layouts must provide them.
        btnHomeTui = rootView.findViewById(R.id.lyTuiButton);
        btnHomeCalendar = rootView.findViewById(R.id.cvCalButton);
        tvCalDate = rootView.findViewById(R.id.tvCalendarDate);
        lyWidgets = rootView.findViewById(R.id.lyWidgets);
        btnCustomDashboard = rootView.findViewById(R.id.btnCustomDashboard);
        profileIcon = rootView.findViewById(R.id.ivProfileIcon);
        btnProfile = rootView.findViewById(R.id.lyProfileButton);
        if (btnProfile!=null)
        {
            ivUserProfilePhoto = btnProfile.findViewById(R.id.ivUserProfilePhoto);
            tvUserName = btnProfile.findViewById(R.id.tvUserName);
            tvUserRole = btnProfile.findViewById(R.id.tvUserRole);
        }
    }

    /**
     * hasWidgetPartialType
     * @param baseItem  item to check if has PARTIAL type
     */
    private boolean hasWidgetPartialType(BaseItem baseItem)
    {
        // The layout type must be non-null, and both callers check this before calling.
        AppLog.d(TAG,"hasWidgetPartialType");

        // Si el layout es PARTIAL
        return baseItem.getLayoutType().equals(LayoutTypes.PARTIAL.getValue()) ||
                baseItem.getLayoutType().equals(LayoutTypes.PARTIAL_IMAGE.getValue());
    }

    /**
     * getPartials
     * @param tilesList  Returns a new list of BaseItems tilesList.size() == 2, or tilesList.size() == 1.
     * @param index     The index in the tilesList.
     */
    private List<BaseItem> getPartials(List<BaseItem> tilesList, int index)
    {
        // Always returns the tile at index, and adds the next tile only if it exists and also has
        // a partial layout, so the result holds one or two items.
        AppLog.d(TAG,"getPartials");

        List<BaseItem> partialList = new ArrayList<>();
        partialList.add(tilesList.get(index));

        if ((index + 1 < tilesList.size()) && tilesList.get(index + 1).getLayoutType() != null
                && hasWidgetPartialType(tilesList.get(index + 1)))
            partialList.add(tilesList.get(index + 1));

        return partialList;
    }

    /**
     * setContactItem()
     * @param contactItem -> contact widget item
     */
    private void setContactItem(BaseItem contactItem)
    {
        // FULL_IMAGE gives an image tile and FULL_TEXT gives a text tile. Every other value,
        // including null and FULL_IMAGE_MULTIPLY, uses the dedicated contact widget.
        AppLog.d(TAG,"setContactItem");

        // Choose the widget according to the layout type
        String layoutType = contactItem.getLayoutType();
        if (layoutType != null && layoutType.equals(LayoutTypes.FULL_IMAGE.getValue()))
        {
            getChildFragmentManager().beginTransaction().add(lyWidgets.getId(),
                    FullImageWidgetFragment.Companion.newInstance(contactItem,this),
                    "FullImageWidgetFragment").
                    commitAllowingStateLoss();
        }
        else if (layoutType != null && layoutType.equals(LayoutTypes.FULL_TEXT.getValue()))
        {
            getChildFragmentManager().beginTransaction().add(lyWidgets.getId(),
                    FullTextWidgetFragment.Companion.newInstance(contactItem,this),
                    "FullTextWidgetFragment").
                    commitAllowingStateLoss();
        }
        else
        {
            getChildFragmentManager().beginTransaction().add(lyWidgets.getId(),
                    ContactWidgetFragment.Companion.newInstance(contactItem,this),
                    "ContactWidgetFragment").
                    commitAllowingStateLoss();
        }
    }

    /* *********************************
     * ********** UTILS ****************
     ********************************** */

    private FragmentTransaction getTransaction()
    {
        AppLog.d(TAG,"getTransaction");

        // Each call opens a new transaction, which must be committed by the caller.
        return getChildFragmentManager().beginTransaction();
    }

    public HomeActivity getHomeActivity()
    {
        // When getActivity() is null, this falls back to the context stored in onAttach if it is a
        // HomeActivity. Otherwise it returns null, and callers that dereference the result would
        // then fail.
        if (getActivity() == null)
        {
            if (mContext instanceof HomeActivity) return (HomeActivity)mContext;
            else return (HomeActivity)getActivity();
        }
        else return (HomeActivity)getActivity();
    }

    public void scrollToTop() { }

    /**
     * Must be set before the view is created for the TUI shortcut and widget flags to be consumed
     * during onViewCreated. Button clicks read the field at click time, so a later call still
     * affects them.
     */
    public void setTuiListenerInterface(TuiClickInterface listener) { mTuiListener = listener; }

    /*
     * setUpTui
     * Processes UI events when "TUI" button is pressed on screen
     */
    private void setUpTui()
    {
        AppLog.d(TAG,"setupTui");

        // TUI
        if (btnHomeTui!=null)
        {
            btnHomeTui.setOnClickListener(new OnSafeClickListener() {
                @Override
                public void onSafeClick(View view) {

                    // The listener is read at click time, so a listener set after setup is still
                    // used.
                    if (mTuiListener != null)
                    {
                        logAnalytics(null,"tui");
                        mTuiListener.onTuiCardClick();
                    }
                }
            });

            setUpTuiVisibility(btnHomeTui);
        }
    }

    @Override
    public void onClickWidget(BaseItem baseItem, boolean requestToken)
    {
        AppLog.d(TAG,"onClickWidget");
        // Passes the click to the host activity and tags it with the source "dashboardItem".
        getHomeActivity().onClickWidget(baseItem,"dashboardItem", requestToken);
    }

    /*
     * getServiceWidgets()
     * @return -> Obtener los widgets que vienen en el servicio de HOME
     */
    public static List getServiceWidgets(HomeFragment homeFragment) {
        // Returns the live list rather than a copy, so any change by a caller also changes this
        // fragment's widgets.
        return homeFragment.mServiceWidgets;
    }

    /*
     * getTuiListener()
     * @return -> Obtener el listener de la TUI
     */
    public static TuiClickInterface getTuiListener(HomeFragment homeFragment) {
        // Returns whatever listener is currently set, which may be null.
        return homeFragment.mTuiListener;
    }

    public static void reloadHomeWidgets(HomeFragment fragment, List widgets) {
        // Clears all current widget fragments and rebuilds the area from the given list.
        fragment.loadHomeWidgets(widgets);
    }

    public static void openCustomDashboard(HomeFragment fragment) {
        // Opens the dashboard editor with every saved widget from this fragment's home data.
        fragment.showCustomDashboardActivity();
    }
}
