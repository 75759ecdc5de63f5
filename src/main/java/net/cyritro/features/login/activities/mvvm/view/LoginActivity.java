/*
 * Runs the login screen, which either logs in at once with a token taken from the launching intent
 * or shows a form for username and password or fingerprint login. Credentials or the token go
 * through a LoginConfigurator built on the shared connectivity component. The returned token is
 * used to fetch user info, which is stored in UserInfoDataModel, the local cache and the encrypted
 * prefs. The flow then waits for a university token where configured, and either goes home or
 * shows the legal and privacy disclaimers. Internal logins report back through LoginCallback
 * varargs, of which only the first element is ever invoked. The fields mEmail and mPass carry
 * credentials between the fingerprint enrolment step and the fingerprint login step.
 */
package net.cyritro.features.login.activities.mvvm.view;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.databinding.DataBindingUtil;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Objects;

import net.cyritro.AppCrueApplication;
import net.cyritro.R;
import net.cyritro.databinding.CommonLoginActivityBinding;
import net.cyritro.features.base.BaseActivity;
import net.cyritro.features.seldatro.activities.SeldatroActivity;
import net.cyritro.features.seldatro.activities.SeldatroInitialization;
import net.cyritro.features.disclaimer.fragments.mvvm.view.AlertDisclaimerFragment;
import net.cyritro.features.disclaimer.fragments.mvvm.viewmodel.DisclaimersViewModel;
import net.cyritro.features.login.LoginConfigurator;
import net.cyritro.features.login.activities.mvvm.viewmodel.UserDataViewModel;
import net.cyritro.features.login.analytics.AnalyticsLogin;
import net.cyritro.features.login.help.LoginAccessHelpDialog;
import net.cyritro.features.publicinfo.activities.PublicInfoActivity;
import net.cyritro.global.datamodels.AppInfoDataModel;
import net.cyritro.global.datamodels.UserInfoDataModel;
import net.cyritro.global.models.ThirdPartyServices;
import net.cyritro.libuniversiaconnect.LibConnect;
import net.cyritro.libuniversiaconnect.LibConnectDisclaimersInfoResponse;
import net.cyritro.libuniversiaconnect.LibConnectDisclaimersUpdateResponse;
import net.cyritro.libuniversiaconnect.LoginApiError;
import net.cyritro.libuniversiaconnect.ServicesCallbacks;
import net.cyritro.libuniversiaconnect.UserInfoResponse;
import net.cyritro.libuniversiacore.AppCrueAlert;
import net.cyritro.libuniversiacore.AppCrueFirebaseCrashlyticsLogger;
import net.cyritro.libuniversiacore.LocaleHelper;
import net.cyritro.libuniversiacore.OnSafeClickListener;
import net.cyritro.libuniversiacore.StringUtils;
import net.cyritro.utils.alerts.AlertManager;
import net.cyritro.utils.fingerprint.encryption.FingerPrintEncryptionManager;
import net.cyritro.utils.global.BaseAnalytics;
import net.cyritro.utils.global.Configuration;
import net.cyritro.utils.logs.AppLog;
import net.cyritro.utils.navigation.NavigationManager;
import net.cyritro.utils.pushes.twinpush.TwinPushUtils;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;
import net.cyritro.utils.secure.ciphers.CryptedStorageInterface;
import net.cyritro.utils.tesa.TesaUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * LoginActivity: Clase que implementa el módulo de Login de la aplicación,
 * realiza dos tipos de login, tradicional usuario y password o por token del dominio.
 * También maneja todo lo relacionado con el fingerprint de autenticación.
 */

public class LoginActivity extends BaseActivity {

	public static final String TAG = "LoginActivity";
	public final static String ON_ERROR_TAG = "onError";
	public final static String ANALYTICS_TAG = "LogicAnalyticsError";
	public static final String APP_BEHAVIOR = "APP_BEHAVIOR";
	public static final String APP_BEHAVIOR2 = "APP_BEHAVIOR2";
	/**
	 * Serves both as the delimiter that evaluateExternalORInternalLogin splits the intent URI
	 * string on and as the key it reads from the intent extras.
	 */
	public static final String TOKEN_PARAMETER_EXTERNAL_LOGIN = "token=";
	public static final String TOKEN = "TOKEN";
	/**
	 * The four keys below name custom values attached to Crashlytics reports before logException
	 * is called.
	 */
	public static final String SERVICE_RESPONSE_CODE = "SERVICE_RESPONSE_CODE";
	public static final String SERVICE_RESPONSE_MESSAGE = "SERVICE_RESPONSE_MESSAGE";
	public static final String RESPONSE_CODE = "RESPONSE_CODE";
	public static final String RESPONSE_MESSAGE = "RESPONSE_MESSAGE";
	/**
	 * Placeholder title and body that showDisclaimerLogin puts in the disclaimer dialog when the
	 * response has no disclaimer of that type for the current language.
	 */
	public static final String DEF_NO_TIT = "NO DATA TIT";
	public static final String DEF_NO_DESC = "NO DATA DESC";
	/**
	 * Greeting built by setLoginTitle: the time-of-day salute first, then the stored name, giving
	 * "<salute>, <name>".
	 */
	private static final String GREETING_TITLE_FORMAT = "%s, %s";

	/**
	 * Bound in onCreate before any other method runs; every view access in this class goes through
	 * it.
	 */
	private CommonLoginActivityBinding mBinding;
	/**
	 * Taken from the application instance and passed to each LoginConfigurator and to
	 * checkUserInfo. getUserInfoFromConnectionLibrary does not use it and calls
	 * LibConnect.getInstance(this) instead.
	 */
	private LibConnect mConnectComponent;

    /**
     * Created only in setupFingerprint, so it stays null on the external token path; every use
     * except showCredentialsPanel is guarded by a null check.
     */
    private FingerPrintEncryptionManager mFPManager;
	/**
	 * Credentials for the fingerprint flows. loginFinger sets both fields, and
	 * showLoginFingerprintDialog sets only mEmail. The authentication callbacks read them later,
	 * so they must be set before authentication starts.
	 */
	private String mEmail;
	private String mPass;
	/**
	 * Both view models come from the application-wide factory. Their LiveData is observed only
	 * once login reaches observeUnivToken or observeDisclaimers.
	 */
	private UserDataViewModel mLoginViewModel;
	private DisclaimersViewModel mDisclaimersViewModel;
	/**
	 * setupParameters fills exactly one of these two fields, depending on the
	 * external-login-by-webview setting; the other stays null.
	 */
	private Uri mIntentData;
	private Bundle mIntentExtras;
	/**
	 * Holds the last disclaimer dialog shown, so onDestroy and the privacy-update error path can
	 * dismiss it.
	 */
	private AlertDisclaimerFragment mDisclaimerView;
	/**
	 * Kept up to date by the global layout listener in setupViewsActions. It is true while the
	 * area hidden below the visible frame is more than 15% of the root view height.
	 */
	public boolean keyboardVisible = false;

    /**
     * Selects the branch taken in the three process* response handlers. INTERNAL covers username
     * and password login and fingerprint login; EXTERNAL covers the intent token login.
     */
    public enum ConnModeType {
        INTERNAL,
        EXTERNAL;
    }

    /**
     * Passes hasFingerPrintActive as false, so a success runs the full user-info flow rather than
     * just calling the first callback.
     */
    private void doLogin(String username, String password, @NonNull LoginCallback... callbacks) {
        doLoginInternal(username, password, false, callbacks);
    }

	/**
	 * Gathers the credentials from the form and logs in. A stored last username is used when the
	 * username edit text is GONE; otherwise the typed text is used.
	 */
	private void doLogin() {
		String lastUsername = AppCrueCryptedPrefs.getInstance().getLastUsername();
		String userName;

		if (mBinding.txtInputEdtUser.getVisibility() == View.GONE && !StringUtils.isEmptyOrNull(lastUsername)) {
			userName = lastUsername;
		} else {
			userName = Objects.requireNonNull(mBinding.txtInputEdtUser.getText()).toString();
		}

		String pass = Objects.requireNonNull(mBinding.txtInputEdPass.getText()).toString();

		// enviando login con contraseña
		doLogin(userName, pass, new LoginCallback() {
			@Override
			public void onLoginCredentialsOk() {
                AppLog.d(TAG, "OnLoginCredentialsOk: SUCCESS LOGIN");
                showLoader(false);
			}

			@Override
			public void onLoginCredentialsError(@NonNull  String... callback) {

				// This default is used for analytics when the error arrives with no arguments.
				// processLoginOnFailedResponse and processOnApiErrorResponse call it that way,
				// while checkUserInfo passes a message that replaces this default.
				String callbackMessage = getString(net.cyritro.ucomillas.R.string.LOGIN_CREDENTIALS_ERROR_401);
				if (callback != null && callback.length > 0) {
					callbackMessage = callback[0];
				}

				// A hidden user container means a saved user is being reused, so the warning
				// refers to the password instead of the whole credential pair.
				if (mBinding.containerUser.getVisibility() == View.GONE) {
					mBinding.tvLoginErrorWarning.setText(net.cyritro.ucomillas.R.string.FINGERPRINT_PASSWORD_ERROR);
				} else {
					mBinding.tvLoginErrorWarning.setText(net.cyritro.ucomillas.R.string.LOGIN_CREDENTIALS_ERROR_401);
				}
				mBinding.llUserNotRegistered.setVisibility(View.VISIBLE);
				mBinding.viewErrPwdBorder.setVisibility(View.VISIBLE);
				logLoginErrorAnalytics(callbackMessage);
				showLoader(false);

			}
		});
	}

	/**
	 * Establece los onClick para los diversos componentes
	 */
	private final OnSafeClickListener mSafeClickListener = new OnSafeClickListener() {
		@Override
		public void onSafeClick(View v) {
			if (v.getId() == R.id.rlResetUser) {
				logAnalyticsResetUser();
				// Passing true also empties both text fields after the stored user preferences are
				// cleared.
				resetUser(true);
			} else if (v.getId() == R.id.ivMoreInfoUser) {
				// A null message makes the dialog show only the configured login help text.
				showMoreInfoDialog(null);
			} else if (v.getId() == R.id.loginBtn) {
				logAnalyticsLoginClick();
				// login() first clears the fingerprint-enrolled flag and stores the typed
				// password, and only then sends the request.
				login();
			} else if (v.getId() == R.id.txtLoginCannotAccess) {
				showAccessHelpDialog();
			} else if (v.getId() == R.id.btnLoginKeyboard){
				// Stops any running fingerprint authentication before the credentials panel
				// replaces the fingerprint panel.
				showCredentialsPanel();
			} else if (v.getId() == R.id.btnLoginFinger){
				loginFinger();
			}
		}

		private void logAnalyticsResetUser() {
			Bundle params = AnalyticsLogin.Companion.getParamsResetUser();
			logAnalyticsNew(params, "event_click");
		}

		private void logAnalyticsLoginClick() {
			Bundle paramsLog = AnalyticsLogin.Companion.getLoginClick();
			logAnalyticsNew(paramsLog, "login_submit");
		}

		private void logAccessHelpAnalytics() {
			Bundle paramsLog = AnalyticsLogin.Companion.getParamsLoginHelp();
			logAnalyticsNew(paramsLog, "event_click");
		}

		private void showAccessHelpDialog() {
			logAccessHelpAnalytics();
			LoginAccessHelpDialog dialog = new LoginAccessHelpDialog();
			dialog.showAllowingStateLoss(getSupportFragmentManager(), "LoginAccessHelpDialog");
		}
	};

	/**
	 * OnClickListener que controla el cambio de visibilidad de la contraseña
	 */
	private final View.OnClickListener
			mClickListener = view -> togglePassVisibility();

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mBinding = DataBindingUtil.setContentView(this, R.layout.common_login_activity);

		mLoginViewModel = AppCrueApplication.Companion.getAppInstance().getAppViewModelFactory().getUserDataViewModel();
		mDisclaimersViewModel = AppCrueApplication.Companion.getAppInstance().getAppViewModelFactory().getDisclaimersViewModel();
		mConnectComponent = AppCrueApplication.Companion.getAppInstance().getConnectComponent();

		setupParameters();
		setupAnalytics();

		// When a fingerprint manager exists but authentication is no longer possible,
		// authentication is stopped and the stored user is cleared along with the form fields.
		if (mFPManager != null) {
			if(!mFPManager.checkAuthenticationPossible(getApplicationContext())) {
				mFPManager.stopAuthentication();
				resetUser(true);
			}
		}
		// Either starts the token login right away or builds the toolbar and the login form; only
		// one of the two happens on each create.
		evaluateExternalORInternalLogin();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		if (this.mDisclaimerView != null) {
			this.mDisclaimerView.dismissAllowingStateLoss();
		}
	}

	/**
	 * EventBus subscriber. An event equal to "menu_left_open", ignoring case, sends the user home;
	 * any other string is only logged, and a null event is logged as an empty string.
	 */
	@Subscribe
	public void onEvent(String event) {
		AppLog.i(getClass().getSimpleName(), "onEvent: " + (event != null ? event : ""));
		// Capturamos la apertura del Nav Drawer
		if ("menu_left_open".equalsIgnoreCase(event)) {
			navigateToHome();
		}
	}

	/**
	 * Gestiona la selección de elementos del menú
	 * @param item MenuItem
	 * @return boolean
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				logBackAnalytics();
				getOnBackPressedDispatcher().onBackPressed();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private void logBackAnalytics() {
		Bundle params = AnalyticsLogin.Companion.getParamsBack();
		logAnalyticsNew(params, "event_click");
	}

	private void logLoginErrorAnalytics(String pError) {
		Bundle params = AnalyticsLogin.Companion.getParamsLoginError(pError);
		logAnalyticsNew(params, "error_form");
	}

	private void logLoginFingerAnalytics() {
		Bundle params = AnalyticsLogin.Companion.getParamsFingerprint();
		logAnalyticsNew(params, "event_click");
	}

	@Override
	public final void onPause() {

		if (mFPManager != null) {
			mFPManager.cancelOperation();
		}

		super.onPause();
	}

	/**
	 * Inicia todos los componentes relacionados con la interfaz del login
	 * a la vez que se prepara el proceso de autenticación.
	 */
	private void setupViews() {
		setupTextInputLayouts();
		setupFingerprint();
		setupLoginTitle();

		//Asigna los valores a las vistas
		setupViewsActions();
		setUpLoginHelp();
	}

	/**
	 * Evalúa si ejecuta el login por módulo o por token externo.
	 * El login externo puede realizarse por dos métodos:
	 * Vía webview manejando los extras del intent.
	 * Vía deeplink con la URI del intent.
	 */
	private void evaluateExternalORInternalLogin() {
		AppLog.i(TAG, "External login DATA ? = " + (mIntentData != null ? mIntentData.toString() : "No EXTERNAL LOGIN"));
		if (mIntentData != null && mIntentData.toString().split(TOKEN_PARAMETER_EXTERNAL_LOGIN).length > 1) {
			showExternalLoading(true);
			doLoginExternal(mIntentData.toString().split(TOKEN_PARAMETER_EXTERNAL_LOGIN)[1]);
		} else if (mIntentExtras != null && mIntentExtras.containsKey(TOKEN_PARAMETER_EXTERNAL_LOGIN) && (Objects.requireNonNull(mIntentExtras.get(TOKEN_PARAMETER_EXTERNAL_LOGIN)).toString().split(TOKEN_PARAMETER_EXTERNAL_LOGIN).length > 1)) {
			showExternalLoading(true);
			doLoginExternal(Objects.requireNonNull(mIntentExtras.get(TOKEN_PARAMETER_EXTERNAL_LOGIN)).toString().split(TOKEN_PARAMETER_EXTERNAL_LOGIN)[1]);
		} else {
			initToolbar();
			setupViews();
		}
	}

	/**
	 * En caso de que el atributo externalLoginByWebview esté a true en el setting insertar los extras en el mIntentExtras,
	 * en caso contrario se guarda la URI del intent.
	 */
	private void setupParameters() {
		if (AppInfoDataModel.getInstance().getAppConfig().hasExternalLoginByWebview() != null
				&& AppInfoDataModel.getInstance().getAppConfig().hasExternalLoginByWebview()) {
			this.mIntentExtras = getIntent().getExtras();
		} else {
			this.mIntentData = getIntent().getData();
		}
	}

	/**
	 * Inicializa el módulo de Analytics
	 */
	private void setupAnalytics() {
		Bundle params = AnalyticsLogin.Companion.getParamsScreenView();
		logAnalyticsNew(params, "screen_view");
	}

	/**
	 * Se comprueba la existencia del fingerprint en el aparato y se decide si mostrar
	 * el botón de autenticación por fingerprint.
	 */
	private void setupFingerprint() {
        mFPManager = new FingerPrintEncryptionManager(this);

        // Comprobar si existe autenticación por huella disponible en el dispositivo
        if (mFPManager.checkFingerPrintAvailable(this, AppInfoDataModel.getInstance().getAppConfig())) {
	        mBinding.rlFingerButton.setVisibility(View.VISIBLE);

            AppCrueCryptedPrefs prefs = AppCrueCryptedPrefs.getInstance();

            // en caso de que exista registro del enrolado de fingerprint, se muestra el dialog de auth
	        if (prefs.getFingerprintEnrolled()) {
		        if (prefs.getLastUsername() != null) {
			        if (prefs.getLastStoredPassword() != null) {
				        showLoginFingerprintDialog();
			        } else {
				        // username almacenado, password no
				        showNeedDataView(true);
			        }
		        } else {
			        //caso que no exista usuario almacenado
			        invalidateLoginWithFingerprint();
		        }
	        }
        }
    }

	/**
	 * Establece el título del Login. Si existe un nombre y un último usuario
	 * guardados, rellena el usuario y oculta su campo de entrada.
	 */
	private void setupLoginTitle() {
		final String lastUser = AppCrueCryptedPrefs.getInstance().getLastUsername();

		if (AppCrueCryptedPrefs.getInstance().nameExists() && !StringUtils.isEmptyOrNull(lastUser)) {
			setLoginTitle();
			mBinding.txtInputEdtUser.setText(lastUser);
			mBinding.tvUser.setVisibility(View.GONE);
			mBinding.ivMoreInfoUser.setVisibility(View.GONE);
			mBinding.containerUser.setVisibility(View.GONE);
			mBinding.rlResetUser.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The username watcher clears the error views, shows the clear-text end icon only while text
	 * is present, and re-evaluates the login button. The password watcher re-evaluates the button
	 * on each change and clears the error views after the change.
	 */
	private void setupTextInputLayouts() {
		mBinding.txtInputEdtUser.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after){}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				mBinding.llUserNotRegistered.setVisibility(View.GONE);
				mBinding.viewErrPwdBorder.setVisibility(View.GONE);
				Objects.requireNonNull(mBinding.containerUser.getEndIconDrawable()).setVisible(s.length() != 0, false);
				mBinding.loginBtn.setButtonEnabled(areLoginBoxesCompleted());
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		mBinding.txtInputEdPass.addTextChangedListener(new TextWatcher(){
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after){}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count){
				mBinding.loginBtn.setButtonEnabled(areLoginBoxesCompleted());
			}

			@Override
			public void afterTextChanged(android.text.Editable s) {
				mBinding.llUserNotRegistered.setVisibility(View.GONE);
				mBinding.viewErrPwdBorder.setVisibility(View.GONE);
			}
		});
	}
	/**
	 * True only when both fields hold at least one character. Whitespace counts as content here,
	 * so a single space fills a box.
	 */
	private boolean areLoginBoxesCompleted() {
		boolean isLoginBoxesCompleted = false;
		if(Objects.requireNonNull(mBinding.txtInputEdPass.getText()).length() > 0 && Objects.requireNonNull(mBinding.txtInputEdtUser.getText()).length() > 0) {
			isLoginBoxesCompleted = true;
		}
		return isLoginBoxesCompleted;
	}
	/**
	 * Asigna los listeners de click a los componentes de la vista
	 * y observa la visibilidad del teclado
	 */
	/**
	 * The "cannot access" link shows only when the app config gives the login helpers its dialog lists.
	 */
	private void setUpLoginHelp() {
		// A null app config or login config, or an empty helper list, hides the "cannot access"
		// link.
		net.cyritro.global.models.LoginConfig loginConfig = AppInfoDataModel.getInstance().getAppConfig() != null
				? AppInfoDataModel.getInstance().getAppConfig().getLoginConfig() : null;
		boolean hasHelpers = loginConfig != null && loginConfig.getLoginHelpers() != null && !loginConfig.getLoginHelpers().isEmpty();
		mBinding.txtLoginCannotAccess.setVisibility(hasHelpers ? View.VISIBLE : View.GONE);
	}

	/**
	 * Attaches every click listener. It also installs a layout listener that estimates keyboard
	 * visibility from the window's visible frame.
	 */
	private void setupViewsActions() {
		mBinding.ivMoreInfoUser.setOnClickListener(mSafeClickListener);
		mBinding.rlResetUser.setOnClickListener(mSafeClickListener);
		mBinding.loginBtn.setOnCustomClickListener(mSafeClickListener);
		mBinding.rlFingerButton.setOnClickListener(mSafeClickListener);
		mBinding.containerPass.setEndIconOnClickListener(mClickListener);
		// The user field's end icon empties the username and hides the icon until the text watcher
		// shows it again.
		mBinding.containerUser.setEndIconOnClickListener(new OnSafeClickListener() {
			@Override
			public void onSafeClick(View v) {
				mBinding.txtInputEdtUser.setText("");
				Objects.requireNonNull(mBinding.containerUser.getEndIconDrawable()).setVisible(false, true);
			}
		});
		mBinding.btnLoginFinger.setOnClickListener(mSafeClickListener);
		mBinding.btnLoginKeyboard.setOnClickListener(mSafeClickListener);
		mBinding.txtLoginCannotAccess.setOnClickListener(mSafeClickListener);

		final View activityRootView = mBinding.getRoot();
		activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
			Rect r = new Rect();
            activityRootView.getWindowVisibleDisplayFrame(r);
            int rootHeight = activityRootView.getRootView().getHeight();
            // Worked example: with a root height of 2000 and a visible frame bottom of 1200, the
            // difference of 800 exceeds 300, which is 15%, so the keyboard counts as visible. With
            // a bottom of 1900 the difference is 100 and it counts as hidden.
            int heightDiff = rootHeight - r.bottom;
            AppLog.d(TAG, "keypadHeight = " + heightDiff);

            if (heightDiff > rootHeight * 0.15) {
                if(!keyboardVisible) {
                    keyboardVisible = true;
                }
            } else {
                if(keyboardVisible) {
                    keyboardVisible = false;
                }
            }
        });
	}

	/**
	 * Crea la configuración de AppBarLayout, establece el título
	 * para el botón de retroceso
	 */
	private void initToolbar() {
		setSupportActionBar(mBinding.toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
			Drawable upArrow = ResourcesCompat.getDrawable(getResources(), com.altevel.core.R.drawable.abc_ic_ab_back_material, getTheme());
			upArrow.setColorFilter(
					BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
							Color.WHITE, BlendModeCompat.SRC_ATOP));
			getSupportActionBar().setHomeAsUpIndicator(upArrow);
			getSupportActionBar().setTitle("");
			setTitle(getResources().getString(net.cyritro.ucomillas.R.string.LOGIN_TITLE));
		}
	}

	/**
	 * Muestra la animación de login automático y oculta el panel de login
	 *
	 * @param value value
	 */
	private void showExternalLoading(boolean value) {
		if (value) {
			mBinding.rlLoginPannel.setVisibility(View.GONE);
			mBinding.lyAutoLoginAnimation.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Stops fingerprint authentication so the sensor no longer listens. INVISIBLE, rather than
	 * GONE, keeps both panels' layout space, so the two views swap in place.
	 */
	private void showCredentialsPanel() {
		mFPManager.stopAuthentication();
		mBinding.llCredentialsPannel.setVisibility(View.VISIBLE);
		mBinding.llCredentialsButton.setVisibility(View.INVISIBLE);

		mBinding.llFingerPannel.setVisibility(View.INVISIBLE);
		mBinding.llFingerButton.setVisibility(View.VISIBLE);
	}

	/**
	 * Only swaps the visible panels; the callers start any fingerprint authentication themselves.
	 */
	private void showFingerprintPanel() {
		mBinding.llCredentialsPannel.setVisibility(View.INVISIBLE);
		mBinding.llCredentialsButton.setVisibility(View.VISIBLE);

		mBinding.llFingerPannel.setVisibility(View.VISIBLE);
		mBinding.llFingerButton.setVisibility(View.INVISIBLE);
	}

	@SuppressLint("CommitTransaction")
	public void showBlockLoginAlert(int code, String message) {

		AlertManager alertManager = AlertManager.Companion.getInstance(this);

		if (alertManager == null) {
			return;
		}

		AlertManager.AlertProperties errorProperties = alertManager.getCustomAlert(AlertManager.AlertType.ERROR, new AppCrueAlert.AppCrueAlertListener() {
			@Override
			public void onAccept() {
				AppCrueApplication.Companion.getAppInstance().exitAndClean();
			}

			@Override
			public void onCancel() {

			}

			@Override
			public void onCustomButtonClicked() {
				showAppInPlayStore();
			}
		});

		if (code == 409){
			errorProperties.setDescText(message);
			errorProperties.setButtonCustomText(getString(net.cyritro.ucomillas.R.string.BTN_GO));
		} else if (code == 510 ){
			errorProperties.setDescText(message);
		}

		AppCrueAlert dialog = errorProperties.create().build();

		dialog.showAllowingStateLoss(getSupportFragmentManager().beginTransaction(), AppCrueAlert.TAG);

	}

	@SuppressLint("CommitTransaction")
	public void showMoreInfoDialog(String message) {
		AlertManager alertManager = AlertManager.Companion.getInstance(this);

		if (alertManager == null) {
			return;
		}

		//Dialog informativo con los datos que se muestran en el boton de help
		AlertManager.AlertProperties infoProperties = alertManager.getCustomAlert(AlertManager.AlertType.INFO, new AppCrueAlert.AppCrueAlertListener() {
			@Override
			public void onAccept() {

			}

			@Override
			public void onCancel() {

			}

			@Override
			public void onCustomButtonClicked() {

			}
		});

		// Worked example: a message "A" and a configured login help "B" give "A. B". A null or
		// empty message leaves only the help text, and a null app config leaves only the message
		// part.
		String fullMessage = "";

		if (!StringUtils.isEmptyOrNull(message)) {
			fullMessage += message + ". ";
		}

		if(AppInfoDataModel.getInstance().getAppConfig() != null){
			fullMessage += AppInfoDataModel.getInstance().getAppConfig().getLoginHelp();
		}

		infoProperties.setDescText(fullMessage);

		AppCrueAlert dialog = infoProperties.create().build();
		dialog.showAllowingStateLoss(getSupportFragmentManager().beginTransaction(), AppCrueAlert.TAG);
	}

	/**
	 * Restablece la visibilidad de las vistas del formulario de login
	 * y el título de bienvenida
	 */
	private void resetViews() {
		mBinding.viewErrPwdBorder.setVisibility(View.GONE);
		mBinding.rlResetUser.setVisibility(View.GONE);
		mBinding.tvUser.setVisibility(View.VISIBLE);
		mBinding.ivMoreInfoUser.setVisibility(View.VISIBLE);
		mBinding.tvSaludoTitulo.setVisibility(View.VISIBLE);
		mBinding.llFingerButton.setVisibility(View.VISIBLE);
		mBinding.llCredentialsButton.setVisibility(View.INVISIBLE);
		mBinding.llCredentialsPannel.setVisibility(View.VISIBLE);
		mBinding.llFingerPannel.setVisibility(View.INVISIBLE);
		mBinding.containerUser.setVisibility(View.VISIBLE);
		mBinding.tvSaludoTitulo.setText(getResources().getString(net.cyritro.ucomillas.R.string.LOGIN_WELCOME_TITLE));
	}

	/**
	 * Trigger the authentication process via Fingerprint
	 */
	private void startAuthenticationWithLoginFinger() {
		if (mFPManager != null) {

			mFPManager.setAuthenticationForDescResultListener(new FingerPrintEncryptionManager.AuthenticationResultListener() {

				@Override
				public void onError(int errorMsgId, String... msgs) {
					AppCrueFirebaseCrashlyticsLogger.getInstance()
							.addCustomKey(RESPONSE_CODE, errorMsgId)
							.addCustomKey(RESPONSE_MESSAGE, (msgs != null && msgs.length>0 ? msgs[0] : ""))
							.addCustomKey(APP_BEHAVIOR, "invalidateLoginWithFingerprint()")
							.logException(ANALYTICS_TAG, "setAuthenticationForDescResultListener()->onError()");
					if (msgs != null && msgs.length > 0) {
						AppLog.w(TAG, "onError: " + msgs[0]);
						mBinding.llFingerFailed.setVisibility(View.VISIBLE);
						mBinding.tvFingerErr.setText(msgs[0]);
						(new Handler(Looper.getMainLooper())).postDelayed(() -> mBinding.llFingerFailed.setVisibility(View.INVISIBLE), 1000);
					}
					mFPManager.stopAuthentication();
					invalidateLoginWithFingerprint();

				}

				@Override
				public void onFailed(int errorMsgId, String msg) {
					AppCrueFirebaseCrashlyticsLogger.getInstance()
							.addCustomKey(RESPONSE_CODE, errorMsgId)
							.addCustomKey(RESPONSE_MESSAGE, msg)
							.addCustomKey(APP_BEHAVIOR, "goErrorAnimation()")
							.logException(ANALYTICS_TAG, "setAuthenticationForDescResultListener()->onFailed()");
					mBinding.llFingerFailed.setVisibility(View.VISIBLE);
					if (msg != null && !msg.isEmpty()) {
						mBinding.tvFingerErr.setText(msg);
					}
					(new Handler(Looper.getMainLooper())).postDelayed(() ->
						mBinding.llFingerFailed.setVisibility(View.INVISIBLE), 1000);
				}

				@Override
				public void onSucceded(FingerprintManager.AuthenticationResult result) {

					// The password is decrypted before authentication is stopped. It is then sent
					// with the mEmail value set by showLoginFingerprintDialog. A credentials error
					// logs the user out through AppInfoDataModel.
					String decodedPass = mFPManager.decryptMessage();
					mFPManager.stopAuthentication();

					doLogin(mEmail, decodedPass, new LoginCallback() {
						@Override
						public void onLoginCredentialsError(@NonNull String... callback) {
							AppLog.e(TAG, "OnLoginCredentialsError: " + Arrays.toString(callback));
							AppInfoDataModel.getInstance().doLogout(LoginActivity.this);
						}

						@Override
						public void onLoginCredentialsOk() {
						}
					});
				}

			});

			mFPManager.startAuthenticationForDecoding(getApplicationContext());
		}
	}

	/**
	 * Trigger the authentication process via Fingerprint
	 */
	public void showValidateFingerprintDialog() {
		if (mFPManager != null) {
			mFPManager.setAuthenticationForEncResultListener(new FingerPrintEncryptionManager.AuthenticationResultListener() {

				@Override
				public void onError(int errorMsgId, String... msgs) {
					AppCrueFirebaseCrashlyticsLogger.getInstance()
							.addCustomKey(RESPONSE_CODE, errorMsgId)
							.addCustomKey(RESPONSE_MESSAGE, (msgs != null && msgs.length>0 ? msgs[0] : ""))
							.logException(ANALYTICS_TAG, "setAuthenticationForEncResultListener()->onError()");
					if (msgs != null && msgs.length > 0) {
						AppLog.w(TAG, "onError: " + msgs[0]);
						mBinding.llFingerFailed.setVisibility(View.VISIBLE);
						mBinding.tvFingerErr.setText(msgs[0]);
						(new Handler(Looper.getMainLooper())).postDelayed(() ->
								mBinding.llFingerFailed.setVisibility(View.INVISIBLE), 2000);
					}
					(new Handler(Looper.getMainLooper())).postDelayed(LoginActivity.this::invalidateLoginWithFingerprint, 4000);
				}

				@Override
				public void onFailed(int errorMsgId, String msg) {
					mBinding.llFingerFailed.setVisibility(View.VISIBLE);
					(new Handler(Looper.getMainLooper())).postDelayed(() ->
							mBinding.llFingerFailed.setVisibility(View.INVISIBLE), 1000);
					AppCrueFirebaseCrashlyticsLogger.getInstance()
							.addCustomKey(RESPONSE_CODE, errorMsgId)
							.addCustomKey(RESPONSE_MESSAGE, msg)
							.logException(ANALYTICS_TAG, "setAuthenticationForEncResultListener()->onFailed()");
				}

				@Override
				public void onSucceded(FingerprintManager.AuthenticationResult result) {
					mFPManager.encryptMessage(mPass);

					setFingerPrintFlag();

					// An empty callback array means manageUserInfo's final callback step is
					// skipped; success is reflected only by navigation.
					doLogin(mEmail, mPass, new LoginCallback[0]);

				}

			});
			// When authentication is not possible, the text "Keystore changed, retry..." is shown
			// and enrolment is abandoned by resetting the user and rebuilding the form.
			if (mFPManager.checkAuthenticationPossible(getApplicationContext())) {
				mFPManager.startAuthenticationForEncoding();
			} else {
				NavigationManager.showCustomToast(this,"Keystore changed, retry...", Toast.LENGTH_LONG);
				mFPManager.stopAuthentication();
				invalidateLoginWithFingerprint();
			}
		}
	}

	/* -------------------------------
	 * -------------------------------
	 * --- DATA MODEL IMPLEMENTATION ---
	 * -------------------------------
	 * -------------------------------
	 */
	private void observeUpdateDisclaimerLegal(boolean value) {

		UserInfoDataModel.getInstance().updateDisclaimerByUser(new UserInfoDataModel.UpdateDisclaimerListener() {
			@Override
			public void onDisclaimerUpdated(LibConnectDisclaimersUpdateResponse response) {
				if (response.getAccessToken() != null) {

					//Realizamos la parte de PP y el resto** de logica
					observeUpdateDisclaimerPrivacy(value);
				}
			}

			@Override
			public void onDisclaimerError(Integer code, LibConnectDisclaimersInfoResponse.DisclaimerType type) {
                AppLog.e(TAG, "onDisclaimerError-> " + type.getValue() + ", code: " + code);
                AppCrueFirebaseCrashlyticsLogger.getInstance()
						.addCustomKey(SERVICE_RESPONSE_CODE, code)
						.addCustomKey(SERVICE_RESPONSE_MESSAGE, type.getValue())
						.addCustomKey(APP_BEHAVIOR, "resetUserInfo()")
						.addCustomKey(APP_BEHAVIOR2, "launchLogoutEvent()")
						.logException(ANALYTICS_TAG, "observeUpdateDisclaimerLegal()->onDisclaimerError()");
                UserInfoDataModel.getInstance().resetUserInfo();
                launchLogoutEvent(false);
			}
		}, LibConnectDisclaimersInfoResponse.DisclaimerType.LOGIN_LEGAL, value);
	}

	/**
	 * Sends the privacy-disclaimer answer, which is the second step after the legal update. If the
	 * response has no access token, nothing further happens and no analytics are logged.
	 */
	private void observeUpdateDisclaimerPrivacy(boolean value) {
		UserInfoDataModel.getInstance().updateDisclaimerByUser(new UserInfoDataModel.UpdateDisclaimerListener() {
			@Override
			public void onDisclaimerUpdated(LibConnectDisclaimersUpdateResponse response) {
				if(response.getAccessToken() != null) {
					// This bundle is logged as "clickButton" after whichever branch below runs.
					Bundle bundle = new Bundle();
					bundle.putString("name", "Disclaimer");
					bundle.putString("screen_name", "disclaimer");

					// A rejected disclaimer ends in a logout. An accepted one checks Seldatro
					// enrollment and goes home; both calls are started here without waiting for
					// each other.
					if (!value) {
						bundle.putString("destiny", "Aceptar");
						launchLogoutEvent(true);
					} else {
						bundle.putString("destiny", "Negar");

						SeldatroInitialization.Companion.getInstance().checkEnrollment(new SeldatroInitialization.SeldatroEnrollListener() {
							@Override
							public void onEnabled(@NonNull Bundle bundle) {
								NavigationManager.navigateToActivity(LoginActivity.this, SeldatroActivity.class, bundle);
							}

							@Override
							public void onDisabled() {

							}
						});

						navigateToHome();
					}

					logAnalytics(bundle, "clickButton");
				}
			}

			@Override
			public void onDisclaimerError(Integer code, LibConnectDisclaimersInfoResponse.DisclaimerType type) {
                AppLog.e(TAG, "onDisclaimerError-> " + type.getValue() + ", code: " + code);
                AppCrueFirebaseCrashlyticsLogger.getInstance()
						.addCustomKey(SERVICE_RESPONSE_CODE, code)
						.addCustomKey(SERVICE_RESPONSE_MESSAGE, type.getValue())
						.addCustomKey(APP_BEHAVIOR, "resetUserInfo()")
						.addCustomKey(APP_BEHAVIOR2, "logout()")
						.logException(ANALYTICS_TAG, "observeUpdateDisclaimerPrivacy()->onDisclaimerError()");
                UserInfoDataModel.getInstance().resetUserInfo();
				launchLogoutEvent(false);
				// Unlike the legal-update error path, this one also dismisses the disclaimer
				// dialog. showDisclaimerLogin sets mDisclaimerView before either update can run.
				mDisclaimerView.dismissAllowingStateLoss();
			}
		}, LibConnectDisclaimersInfoResponse.DisclaimerType.LOGIN_PRIVACY, value);
	}

	/**
	 * Finishes a login once the user info is known. It stores the university token when an
	 * expiration time exists, clears the webview, caches the user info, saves the first name, and
	 * either goes home or waits for the disclaimers. It then updates the promo and QR consent
	 * prefs and finally calls the first callback. A null userInfo returns at once, and no callback
	 * is called.
	 */
	private void manageUserInfo(UserInfoResponse userInfo, @NonNull LoginCallback... callbacks) {
		if (userInfo == null) {
			return;
		}

		UserInfoDataModel dataModel = UserInfoDataModel.getInstance();

		if (dataModel != null && dataModel.hasExpirationTime()) {
			dataModel.persistUniversityToken();
		}

		AppCrueCryptedPrefs prefs = AppCrueCryptedPrefs.getInstance();
		UserInfoDataModel.getInstance().clearWebview();
		AppCrueApplication.Companion.getAppInstance().getDBManager().updateUserInfoCache(userInfo);

		prefs.saveName(userInfo.getFirstName());

		// Navigation starts before the consent prefs are written and before the callback runs; the
		// rest of the method still completes.
		if (userInfo.isLoginPrivacyAccepted()) {
			navigateToHome();
		} else {
			observeDisclaimers();
		}

		if (userInfo.isPromoPrivacyAccepted()) {
			prefs.setVentajasDisclaimer(true);
		} else {
			prefs.removeVentajasDisclaimer();
		}

		// When the QR privacy exists, its accepted value is stored, whether true or false;
		// otherwise the pref is removed.
		if (userInfo.existQRPrivacy()) {
			prefs.setQrDisclaimer(userInfo.isQRPrivacyAccepted());
		} else {
			prefs.removeQrDisclaimer();
		}

		if (callbacks.length > 0) {
			callbacks[0].onLoginCredentialsOk();
		}

	}

	// -------------------------------
	// -------------------------------
	// --- USER DATA IMPLEMENTATION ---
	// -------------------------------
	// -------------------------------
	private void observeUnivToken(UserInfoResponse userInfo, @NonNull LoginCallback... callbacks) {
		mLoginViewModel.getLoading().observe(this, isLoading -> showLoader(isLoading));
		mLoginViewModel.getUniversityToken().observe(this, universityToken -> onUniversityTokenSuccess(userInfo, callbacks, universityToken));
		mLoginViewModel.getUniversityTokenError().observe(this, code -> onUniversityTokenFailure(code));
	}

	/**
	 * Connects the disclaimer view model to the dialog: a response shows the disclaimer and an
	 * error code goes to onDisclaimersError.
	 */
	private void observeDisclaimers() {
		mDisclaimersViewModel.getDisclaimer().observe(this, response -> onDisclaimerLoginInfo(response));
		mDisclaimersViewModel.getError().observe(this, code -> onDisclaimersError(code));
	}

	// ---------------------------
	// ---------------------------
	// --- REFACTOR DEPENDENCIES
	// ---------------------------
	// ---------------------------

	public void showLoginFingerprintDialog() {
		mEmail = AppCrueCryptedPrefs.getInstance().getLastUsername();
		showFingerprintPanel();
		startAuthenticationWithLoginFinger();
	}

	/**
	 * With fingerPrint true, a toast asks for credentials. A saved email is then prefilled and the
	 * user field hidden; without one, the user field is shown. With false, the username edit text
	 * is made visible and prefilled when an email is saved.
	 */
	private void showNeedDataView(boolean fingerPrint) {
		String savedEmail = AppCrueCryptedPrefs.getInstance().getLastUsername();

        if (fingerPrint) {
            NavigationManager.showCustomToast(this, getResources().getString(net.cyritro.ucomillas.R.string.LOGIN_ENTER_YOUR_CREDENTIALS_TOUCH), Toast.LENGTH_LONG);

            if (!StringUtils.isEmptyOrNull(savedEmail)) {
                mBinding.txtInputEdtUser.setText(savedEmail);
                mBinding.tvUser.setVisibility(View.GONE);
                mBinding.ivMoreInfoUser.setVisibility(View.GONE);
                mBinding.containerUser.setVisibility(View.GONE);
            } else {
                mBinding.tvUser.setVisibility(View.VISIBLE);
                mBinding.ivMoreInfoUser.setVisibility(View.VISIBLE);
                mBinding.containerUser.setVisibility(View.VISIBLE);
            }
        } else {
            mBinding.txtInputEdtUser.setVisibility(View.VISIBLE);
            if(!StringUtils.isEmptyOrNull(savedEmail)) {
                mBinding.txtInputEdtUser.setText(savedEmail);
            }
        }
	}

	/**
	 * The typed password is stored before the request is sent, so it replaces the stored password
	 * even when the login then fails. Clearing the enrolled flag here makes password logins report
	 * "username" in the login analytics.
	 */
	public void login() {
		AppCrueCryptedPrefs prefs = AppCrueCryptedPrefs.getInstance();
		prefs.saveFingerprintEnrolled(false);
		prefs.savePassword(Objects.requireNonNull(mBinding.txtInputEdPass.getText()).toString());
		doLogin();
	}


	/**
	 * Invalida el fingerprint para autenticarse en el login
	 */
	public void invalidateLoginWithFingerprint() {
		// Passing false keeps whatever the user has typed while the stored user is cleared and the
		// form is rebuilt.
		resetUser(false);
		setupViews();
	}

	/**
	 * First step of fingerprint enrolment. Stored credentials are preferred and typed ones fill
	 * any gap. Passing hasFingerPrintActive as true means a success only runs the callback, which
	 * leads to showValidateFingerprintDialog. Missing credentials only show the need-data view.
	 */
	public void loginFinger() {
		logLoginFingerAnalytics();
		//Recuperamos nombre de usuario guardado
		mEmail = AppCrueCryptedPrefs.getInstance().getLastUsername();
		//Recuperamos contraseña guardada
		mPass = AppCrueCryptedPrefs.getInstance().getLastStoredPassword();
		if (StringUtils.isEmptyOrNull(mEmail)) {
			mEmail = (mBinding.txtInputEdPass.getText() != null && !mBinding.txtInputEdtUser.getText().toString().isEmpty()) ?
					mBinding.txtInputEdtUser.getText().toString() : null;
		}
		if (StringUtils.isEmptyOrNull(mPass)) {
			mPass = (mBinding.txtInputEdPass.getText() != null && !mBinding.txtInputEdPass.getText().toString().isEmpty()) ?
					mBinding.txtInputEdPass.getText().toString() : null;
		}
		if (!StringUtils.isEmptyOrNull(mEmail) && !StringUtils.isEmptyOrNull(mPass)) {

			doLoginInternal(mEmail, mPass, true, new LoginCallback() {
				@Override
				public void onLoginCredentialsOk() {
					showFingerprintPanel();
					showLoader(false);
					showValidateFingerprintDialog();
				}

				@Override
				public void onLoginCredentialsError(@NonNull String... callback) {
					// An error with arguments shows the generic error and makes the username
					// editable. One without arguments, which is how both process* failure handlers
					// call it, shows the credentials error.
					if (callback != null && callback.length > 0) {
						NavigationManager.showCustomToast(LoginActivity.this, getString(net.cyritro.ucomillas.R.string.OTHER_ERROR), Toast.LENGTH_LONG);
						showNeedDataView(false);
					} else {
						NavigationManager.showCustomToast(LoginActivity.this, getString(net.cyritro.ucomillas.R.string.LOGIN_CREDENTIALS_ERROR_401), Toast.LENGTH_LONG);
						showNeedDataView(true);
					}
				}
			});
		} else {
			showNeedDataView(true);
		}
	}

	/**
	 * Clears the USER-type encrypted prefs and restores the default form. When resetDataFields is
	 * true it also empties both fields, and it always ends with focus on the username field.
	 */
	public void resetUser(boolean resetDataFields) {
		AppCrueCryptedPrefs prefs = AppCrueCryptedPrefs.getInstance();
		prefs.clearPreferences(CryptedStorageInterface.PrefsType.USER);
		resetViews();
		if (resetDataFields){
			mBinding.txtInputEdtUser.setText("");
			mBinding.txtInputEdPass.setText("");
		}
		mBinding.txtInputEdtUser.requestFocus();
	}
	public void togglePassVisibility(){
		// Only an input type exactly equal to the visible-password variation is treated as shown;
		// any other type is made visible. The cursor is moved to the end after each change.
		if(mBinding.txtInputEdPass.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD){
			mBinding.txtInputEdPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			mBinding.containerPass.setEndIconDrawable(R.drawable.ic_login_eye);

		} else {
			mBinding.txtInputEdPass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			mBinding.containerPass.setEndIconDrawable(R.drawable.ic_login_eye_slash);
		}
		mBinding.txtInputEdPass.setSelection(mBinding.txtInputEdPass.length());
	}
	/**
	 * Picks the salute from the device's local hour. Hours 6 to 11 use LOGIN_NOON, 12 to 19 use
	 * LOGIN_AFTERNOON, and all others use LOGIN_NIGHT. For example, 14 gives the afternoon salute
	 * and 5 gives the night salute.
	 */
	public void setLoginTitle() {

		Calendar calendar = Calendar.getInstance();
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		String salute;

		if (hour >= 6 && hour < 12) {
			salute = getResources().getString(net.cyritro.ucomillas.R.string.LOGIN_NOON);
		} else if (hour >= 12 && hour < 20) {
			salute = getResources().getString(net.cyritro.ucomillas.R.string.LOGIN_AFTERNOON);
		} else {
			salute = getResources().getString(net.cyritro.ucomillas.R.string.LOGIN_NIGHT);
		}
		mBinding.tvSaludoTitulo.setText(String.format(GREETING_TITLE_FORMAT, salute, AppCrueCryptedPrefs.getInstance().getName()));
	}

	/**
	 * Da valor al enrolado de huella dactilar
	 */
	private static void setFingerprintEnrolledFlag() {
		AppCrueCryptedPrefs prefs = AppCrueCryptedPrefs.getInstance();
		prefs.saveFingerprintEnrolled(true);
	}

	/**
	 * Writes the enrolled flag through runOnUiThread. Activity.runOnUiThread runs the action at
	 * once when it is already on the UI thread and otherwise posts it.
	 */
	private void setFingerPrintFlag(){
		runOnUiThread(() -> setFingerprintEnrolledFlag());
	}

	/**
	 * Opens the public info screen with no extras; every caller finishes this activity right
	 * after.
	 */
	private void showPublicInfoActivity(){
		NavigationManager.navigateToActivity(this, PublicInfoActivity.class, null);
	}

	/* -----------------------------------------------
	 * -----------------------------------------------
	 * 		FEATURE - LOGIN WITH COMPONENT LIBRARY
	 * -----------------------------------------------
	 * ----------------------------------------------
	 */
    private void doLoginInternal(String userName, String password, boolean hasFingerPrintActive, @NonNull LoginCallback... loginCallbacks) {
		showLoader(true);

        new LoginConfigurator(getApplicationContext(), mConnectComponent, new ServicesCallbacks.Login() {

            @Override
            public void onSuccess(String token) {
                processLoginOnSuccessResponse(ConnModeType.INTERNAL, hasFingerPrintActive, userName, token, loginCallbacks);
            }

            @Override
            public void onFailed(String failed, Integer errorCode) {
                processLoginOnFailedResponse(ConnModeType.INTERNAL, failed, errorCode, hasFingerPrintActive, loginCallbacks);
            }

            @Override
            public void onApiError(LoginApiError apiError) {
                processOnApiErrorResponse(ConnModeType.INTERNAL, hasFingerPrintActive, apiError.getCode(), apiError, loginCallbacks);
            }
        }).doLogin(userName, password, AppInfoDataModel.getInstance().getAppConfig().getThirdPartyServices().isTwinpushActive()
				? TwinPushUtils.getInstance(this).getTwinPushSDK().getDeviceId() : null);
    }

    /**
     * Realiza un inicio de sesión externo a través del componente de conectividad
     * @param accessToken token utilizado para realizar el login
     */
    private void doLoginExternal(String accessToken) {
        new LoginConfigurator(getApplicationContext(), mConnectComponent, new ServicesCallbacks.Login() {
            @Override
            public void onSuccess(String token) {
                processLoginOnSuccessResponse(ConnModeType.EXTERNAL, false, null, token);
            }

            @Override
            public void onFailed(String failed, Integer errorCode) {
                processLoginOnFailedResponse(ConnModeType.EXTERNAL, failed, errorCode, false);
            }

            @Override
            public void onApiError(LoginApiError apiError) {
                processOnApiErrorResponse(ConnModeType.EXTERNAL, false, apiError.getCode(), apiError);
            }
        }).doLogin(null, null, AppInfoDataModel.getInstance().getAppConfig().getThirdPartyServices().isTwinpushActive()
				? TwinPushUtils.getInstance(this).getTwinPushSDK().getDeviceId() : null, accessToken);

    }

	/**
	 * Always stores the backend token first. For INTERNAL logins without the finger flag, the
	 * username is remembered and the user info is fetched, but only when the token is non-null.
	 * With the finger flag, callbacks[0] is called directly, so at least one callback must be
	 * passed. EXTERNAL logins fetch the user info through LibConnect.
	 */
	private void processLoginOnSuccessResponse(ConnModeType modeType, boolean hasFinger, String userName, final String token, final LoginCallback... callbacks) {

		AppCrueCryptedPrefs prefs = AppCrueCryptedPrefs.getInstance();
		prefs.saveBackendToken(token);

		if (modeType == ConnModeType.INTERNAL) {
            if (!hasFinger) {
                prefs.setLastUsername(userName);
                AppLog.i(TAG, "onSuccess: Login with component library");

				if (token != null) {
					checkUserInfo(token, modeType, callbacks);
				}
            } else {
				callbacks[0].onLoginCredentialsOk();
			}
        } else {
        	getUserInfoFromConnectionLibrary(token);
            showExternalLoading(false);
        }
	}

	/**
	 * INTERNAL logins always hide the loader and then call the first callback with no arguments.
	 * For non-finger logins, 401 shows the inline error, 406 the info dialog, 409 the block alert
	 * and -1 the no-internet toast; other codes are only logged. EXTERNAL logins with a null code
	 * return without any change, leaving the animation on screen.
	 */
	private void processLoginOnFailedResponse(ConnModeType connModeType, String onFailed, Integer errorCode, boolean hasFinger, @NonNull LoginCallback... encryptCallback) {

		//NOTE: error scenarios

		if (connModeType == ConnModeType.INTERNAL) {

			showLoader(false);
			AppLog.e(TAG, "" + "onFailed: Login with component library" +
                    " [" + onFailed + "]" + ", " +  "code -> " + errorCode);

			if (!hasFinger && errorCode != null) {
				Resources resources = getResources();
				int code = errorCode;
				switch (code) {
					case 401:
						mBinding.llUserNotRegistered.setVisibility(View.VISIBLE);
						mBinding.viewErrPwdBorder.setVisibility(View.VISIBLE);
						break;
					case 406:
						showMoreInfoDialog(resources.getString(net.cyritro.ucomillas.R.string.LOGIN_CREDENTIALS_ERROR_406));
						break;
					case 409:
						showBlockLoginAlert(409,getResources().getString(net.cyritro.ucomillas.R.string.ALERT_BLOCK_LOGIN));
						break;
					case -1:
						NavigationManager.showCustomToast(this, resources.getString(net.cyritro.ucomillas.R.string.NO_INTERNET_BODY), Toast.LENGTH_LONG);
						break;

					default:
						AppLog.e("LoginActivity", "processLongOnFailedResponse: " + resources.getString(net.cyritro.ucomillas.R.string.OTHER_ERROR));
						break;
				}
			}
			showExternalLoading(false);
			if (encryptCallback.length > 0) {
				encryptCallback[0].onLoginCredentialsError();
			}
		} else {	//External login
        	// Otherwise a toast is shown, using the no-internet text for -1 and the generic text
        	// for other codes, the failure is reported, and the public info screen replaces this
        	// one.
        	if(errorCode == null) return;
            AppLog.e(TAG, "onFailed: [" + onFailed + "] -> code: " + errorCode);

            NavigationManager.showCustomToast(this, (errorCode == -1 ? getResources().getString(net.cyritro.ucomillas.R.string.NO_INTERNET_BODY) : getResources().getString(net.cyritro.ucomillas.R.string.OTHER_ERROR)), Toast.LENGTH_LONG);

			AppCrueFirebaseCrashlyticsLogger.getInstance()
					.addCustomKey(RESPONSE_CODE, errorCode)
					.addCustomKey(RESPONSE_MESSAGE, onFailed)
					.addCustomKey(APP_BEHAVIOR, "show message :" + (-1 == errorCode ? getResources().getString(net.cyritro.ucomillas.R.string.NO_INTERNET_BODY) : getResources().getString(net.cyritro.ucomillas.R.string.OTHER_ERROR)))
					.addCustomKey(APP_BEHAVIOR2, "go to showPublicInfoActivity()")
					.logException(ANALYTICS_TAG, "doLoginWithExternalToken()->onFailed()");
            showPublicInfoActivity();
            finish();
        }
	}

	/**
	 * INTERNAL logins hide the loader. For non-finger logins the inline warning shows the 401
	 * text, or the 406 text for code 406, and then the first callback runs with no arguments.
	 * EXTERNAL logins act only when the error has a message: 510 shows the block alert and keeps
	 * this screen, while any other code shows a toast and moves to public info.
	 */
	private void processOnApiErrorResponse(ConnModeType connModeType, boolean hasFinger, Integer errorCode, @NonNull LoginApiError apiError, @NonNull LoginCallback... encryptCallback) {

        if (connModeType == ConnModeType.INTERNAL) {
			showLoader(false);

			if (apiError.getMessage() != null) {
				AppLog.e(TAG, "onApiError:" + apiError.getMessage());
			}

			if (!hasFinger && errorCode != null) {
				String errorMessage = getString(net.cyritro.ucomillas.R.string.LOGIN_CREDENTIALS_ERROR_401);

				if (errorCode.equals(406)) {
					errorMessage = getString(net.cyritro.ucomillas.R.string.LOGIN_CREDENTIALS_ERROR_406);
				}

				mBinding.tvLoginErrorWarning.setText(errorMessage);
				mBinding.tvLoginErrorWarning.setVisibility(View.VISIBLE);
			}

			if (encryptCallback.length > 0) {
				encryptCallback[0].onLoginCredentialsError();
			}
		} else {
        	if (apiError.getMessage() != null){

				AppCrueFirebaseCrashlyticsLogger.getInstance()
						.addCustomKey(RESPONSE_CODE, apiError.getCode())
						.addCustomKey(RESPONSE_MESSAGE, apiError.getMessage())
						.addCustomKey("RESPONSE_ERROR", apiError.getError())
						.addCustomKey(APP_BEHAVIOR, "go to showPublicInfoActivity()")
						.logException(ANALYTICS_TAG, "doLoginWithExternalToken()->onApiError()");

				if (apiError.getCode() == 510) {
					showBlockLoginAlert(510, apiError.getMessage());
				} else {
					NavigationManager.showCustomToast(this, apiError.getMessage(), Toast.LENGTH_LONG);
					showPublicInfoActivity();
					finish();
				}

			}
        }
	}

	/**
	 * Fetches the user info with the backend token. A non-null result logs success analytics,
	 * calls TesaUtils logout with the previous and new user info, stores the new info and
	 * continues in checkCustomNavItem. A null result or a service error reaches the first callback
	 * as an error with a message.
	 */
	private void checkUserInfo(final String token, ConnModeType connModeType, @NonNull LoginCallback... loginCallbacks) {
		AppLog.d(TAG, "checkUserInfo: token received");
		mConnectComponent.getExeInterface().getUserInfo(token, new ServicesCallbacks.UserInfo() {
			@Override
			public void onSuccess(UserInfoResponse userInfoResponse) {
				AppLog.d(TAG, "" + "onSuccess: " + "UserInfoResponse" + " -> " + userInfoResponse);
				if (userInfoResponse != null) {
					logLoginSuccessAnalytics(userInfoResponse,connModeType);
					TesaUtils.Companion.getInstance().logout(getApplicationContext(), UserInfoDataModel.getInstance().getUserInfo(), userInfoResponse);
					UserInfoDataModel.getInstance().setUserInfo(userInfoResponse);
					checkCustomNavItem(loginCallbacks);
				} else if (loginCallbacks.length > 0) {
					loginCallbacks[0].onLoginCredentialsError("Error USERINFO IS NULL");
				}
			}

			@Override
			public void onError(String error, Integer errorCode) {
				logLoginErrorAnalytics(error);
				AppLog.e(TAG, "" + "onError: " + error + " code " + errorCode);
				AppCrueFirebaseCrashlyticsLogger.getInstance()
						.addCustomKey(SERVICE_RESPONSE_CODE, errorCode)
						.addCustomKey(SERVICE_RESPONSE_MESSAGE, error)
						.logException("ServicesAnalytics", "getUserInfo()->onError()");
				if (loginCallbacks.length > 0) {
					loginCallbacks[0].onLoginCredentialsError("Error user info " + error + " CODE: " + errorCode);
				}
			}

			// The login type is "touch id" only for INTERNAL logins while the enrolled flag is
			// set, and "username" otherwise. The user id is also stored as the analytics user
			// property "userId".
			private void logLoginSuccessAnalytics(UserInfoResponse userInfoResponse, final ConnModeType connModeType) {

				String type = "username";

				//Si viene por login interno con huella enrolada el tipo es touch id
				if (ConnModeType.INTERNAL == connModeType && AppCrueCryptedPrefs.getInstance().getFingerprintEnrolled()) {
					type = "touch id";
				}

				Bundle params = AnalyticsLogin.Companion.getParamsLoginSuccess(type);
				logAnalyticsNew(params, "login");

				BaseAnalytics baseAnalytics = new BaseAnalytics();
				baseAnalytics.setUserProperty("userId", String.valueOf(userInfoResponse.getId()));
			}
		});
	}

	/**
	 * When the stored user info has navigation buttons, the flow continues only once
	 * setCusNavigationIcon reports back; otherwise it continues at once with the given callbacks.
	 */
	private void checkCustomNavItem( @NonNull LoginCallback... loginCallbacks) {

		final UserInfoResponse userInfoDataModelUserInfo = UserInfoDataModel.getInstance().getUserInfo();

		boolean hasNavigationButtons = userInfoDataModelUserInfo.getNavigationButtons() != null && !userInfoDataModelUserInfo.getNavigationButtons().isEmpty();

		if (hasNavigationButtons) {

			setCusNavigationIcon(userInfoDataModelUserInfo, drawable -> continueLoginLogic(userInfoDataModelUserInfo));

		} else {
			continueLoginLogic(userInfoDataModelUserInfo, loginCallbacks);
		}
	}

	/**
	 * Replaces the stored backend token with the user info's access token and applies the pref and
	 * TwinPush configuration. It then decides how Seldatro is configured before manageUserInfo
	 * runs.
	 */
	private void continueLoginLogic(final UserInfoResponse userInfoResponse, @NonNull LoginCallback... loginCallbacks) {

		AppCrueCryptedPrefs.getInstance().saveBackendToken(userInfoResponse.getAccessToken());

		Configuration.getInstance().checkClearPrefs(userInfoResponse);
		Configuration.getInstance().configureTwinpushWithUserInfo(this, userInfoResponse);

		ThirdPartyServices thirdPartyServices = AppInfoDataModel.getInstance().getAppConfig().getThirdPartyServices();

		// getUnivToken() is a nullable Boolean and is tested for null before unboxing. When it is
		// true, Seldatro is configured later with the university token from the view model; otherwise
		// it is configured now with the user's access token.
		if (thirdPartyServices.getSeldatroService() != null
				&& thirdPartyServices.getSeldatroService().getUnivToken() != null
				&& thirdPartyServices.getSeldatroService().getUnivToken()) {

			observeUnivToken(userInfoResponse, loginCallbacks);

		} else {
			Configuration.getInstance().configureSeldatroWithToken(userInfoResponse, userInfoResponse.getAccessToken());
			manageUserInfo(userInfoResponse, loginCallbacks);
		}

	}

	/**
	 * Obtiene la información del usuario con el token del backend
	 */
	private void getUserInfoFromConnectionLibrary(final String callback) {
		AppLog.d(TAG, "getUserInfoFromConnectLibrary: BackendToken received");

		LibConnect.getInstance(this).getExeInterface().getUserInfo(callback,
				new ServicesCallbacks.UserInfo() {

					@Override
					public void onSuccess(UserInfoResponse userInfoResponse) {

						AppLog.d(TAG, "onSuccess: " + userInfoResponse);
						if (userInfoResponse != null) {

							TesaUtils.Companion.getInstance().logout(getApplicationContext(), UserInfoDataModel.getInstance().getUserInfo(), userInfoResponse);

							UserInfoDataModel.getInstance().setUserInfo(userInfoResponse);
							checkCustomNavItem();

						} else {
							AppLog.d(TAG, "onSuccess: Error" + " " + "USERINFO IS NULL");
						}
					}

					@Override
					public void onError(String error, Integer errorCode) {
						AppLog.e(TAG, "onError: " + error + " code: " + errorCode);
						if (errorCode != null) {
							NavigationManager.showCustomToast(LoginActivity.this,
									getResources().getString(-1 == errorCode ? net.cyritro.ucomillas.R.string.NO_INTERNET_BODY : net.cyritro.ucomillas.R.string.OTHER_ERROR),Toast.LENGTH_LONG);

							AppCrueFirebaseCrashlyticsLogger.getInstance()
									.addCustomKey(SERVICE_RESPONSE_CODE, errorCode)
									.addCustomKey(SERVICE_RESPONSE_MESSAGE, error)
									.addCustomKey(APP_BEHAVIOR, "show message :" + (-1 == errorCode ? getResources().getString(net.cyritro.ucomillas.R.string.NO_INTERNET_BODY) : getResources().getString(net.cyritro.ucomillas.R.string.OTHER_ERROR)))
									.addCustomKey(APP_BEHAVIOR2, "showPublicInfoActivity()")
									.logException(ANALYTICS_TAG, "getUserInfo()->onError()");

						}
						showPublicInfoActivity();
						finish();
					}
				});
	}

	//Disclaimer
	void onDisclaimerLoginInfo(LibConnectDisclaimersInfoResponse response) {
		if (response != null) {
			showDisclaimerLogin(response);
		}
	}

	/**
	 * Builds a new disclaimer dialog on each call and drops the old reference. Accept and cancel
	 * both start the legal update, passing true or false. Each half of the dialog uses the
	 * disclaimer for the current LocaleHelper language, or the placeholder texts when that
	 * disclaimer is missing.
	 */
	public void showDisclaimerLogin(LibConnectDisclaimersInfoResponse response) {
		this.mDisclaimerView = null;
		mDisclaimerView = new AlertDisclaimerFragment();

		mDisclaimerView.setDisclaimerListener(new AlertDisclaimerFragment.DisclaimerOnClickListener() {
			@Override
			public void onAcceptDisclaimer() {
				observeUpdateDisclaimerLegal(true);
			}

			@Override
			public void onCancelDisclaimer() {
				observeUpdateDisclaimerLegal(false);
			}
		});

		LibConnectDisclaimersInfoResponse.InformationLocale.Value loginDisclaimer =
				response.getDisclaimer(LocaleHelper.getInstance(LoginActivity.this).getLanguage(),
						LibConnectDisclaimersInfoResponse.DisclaimerType.LOGIN_LEGAL);

		mDisclaimerView.setMainTitle(getString(net.cyritro.ucomillas.R.string.DISCLAIMER_LOGIN_AND_PRIVACY_TITLE));

		if (loginDisclaimer != null) {
			mDisclaimerView.setTitleTop(getString(net.cyritro.ucomillas.R.string.LABEL_DISCLAIMER_LOGIN_TITLE_FIRST));
			mDisclaimerView.setContent(loginDisclaimer.getDiscDescription());
		} else {
			mDisclaimerView.setTitleTop(DEF_NO_TIT);
			mDisclaimerView.setContent(DEF_NO_DESC);
		}

		LibConnectDisclaimersInfoResponse.InformationLocale.Value privacyDisclaimer =
				response.getDisclaimer(LocaleHelper.getInstance(LoginActivity.this).getLanguage(),
												LibConnectDisclaimersInfoResponse.DisclaimerType.LOGIN_PRIVACY);

		if (privacyDisclaimer != null) {
			mDisclaimerView.setTitleBottom(getString(net.cyritro.ucomillas.R.string.LABEL_DISCLAIMER_LOGIN_TITLE_SECOND));
			mDisclaimerView.setContentBottom(privacyDisclaimer.getDiscDescription());
		} else {
			mDisclaimerView.setTitleBottom(DEF_NO_TIT);
			mDisclaimerView.setContentBottom(DEF_NO_DESC);
		}

		mDisclaimerView.setAcceptTextButton(getString(net.cyritro.ucomillas.R.string.ACCEPT_LOGIN_BUTTON_TEXT));
		mDisclaimerView.showAllowingStateLoss(getSupportFragmentManager(), "AlertDisclaimerFragment");

	}

	/**
	 * Always shows the generic error toast. Code 401 launches a logout with false and 409 launches
	 * a restart. Any other code resets the user info before launching a logout with true.
	 */
	void onDisclaimersError(Integer code) {
		NavigationManager.showCustomToast(this, getString(net.cyritro.ucomillas.R.string.OTHER_ERROR), Toast.LENGTH_LONG);

        if (code == 401) {
            launchLogoutEvent(false);
        } else if (code == 409) {
			launchRestartEvent();
        } else {
            UserInfoDataModel.getInstance().resetUserInfo();
			launchLogoutEvent(true);
        }
	}

	/**
	 * Configures Seldatro with the university token rather than the access token, then finishes
	 * the login with the userInfo and callbacks captured by observeUnivToken.
	 */
	public void onUniversityTokenSuccess(UserInfoResponse userInfo, @NonNull LoginCallback[] callbacks, String universityToken) {
		// Inicializa Seldatro con el token de la universidad
		Configuration.getInstance().configureSeldatroWithToken(userInfo, universityToken);
		manageUserInfo(userInfo, callbacks);
	}

	/**
	 * Without a university token the login cannot finish, so the user info is reset and a logout
	 * event is launched.
	 */
	void onUniversityTokenFailure(Integer code) {
		AppLog.e(TAG, "onChanged: No se pudo inicializar al m\u00f3dulo SELDATRO TOKEN UNIV-> ERROR");
		UserInfoDataModel.getInstance().resetUserInfo();
		launchLogoutEvent(true);
	}

}
