/*
 * Hosts a WebView that loads a URL from the launching intent, with an optional titled toolbar.
 * onCreate shows a loader, reads the extras, sets up the toolbar, configures the WebView and then
 * loads the URL; onPageFinished hides the loader again. Pages may ask to pick a file: the chrome
 * client keeps the WebView's callback and starts a system content picker under request code 0, and
 * onActivityResult answers that callback with the picked URI or null. The back key moves back
 * through the WebView's history before leaving the screen.
 */
package net.cyritro.dynsymposium.ui.activities.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.databinding.DataBindingUtil;

import net.cyritro.dynsymposium.Symposium;
import net.cyritro.dynsymposium.base.SymBaseActivity;
import net.cyritro.dynsymposium.databinding.SymActivityBaseWebviewBinding;
import net.cyritro.dynsymposium.utils.texts.SymUrlUtils;
import net.cyritro.libuniversiacore.Global;
import net.cyritro.libuniversiacore.StringUtils;

public class SymWebviewBaseActivity extends SymBaseActivity {

	public static final String TAG = SymWebviewBaseActivity.class.getSimpleName();

	public static final String WEBVIEW_URL = "webviewUrl";
	public static final String WEBVIEW_TITLE = "webviewTitle";
	public static final String HIDE_TOOLBAR = "hideToolbar";

	private SymActivityBaseWebviewBinding binding;

	private ValueCallback<Uri[]> filePathCallback;

	private String url;
	private String title;
	private boolean hideToolbar = false;

	public SymWebviewBaseActivity() {

		if(Symposium.getSymposiumComponent() != null)
			Symposium.getSymposiumComponent().injectDeps(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this,net.cyritro.dynsymposium.R.layout.sym_activity_base_webview);

		// The loader stays up until a page finishes loading or the screen closes for lack of
		// extras.
		showLoader(true);

		// The extras must be read first, because setupToolbar reads hideToolbar and title, and
		// loadContent reads url.
		readIntentExtras();
		setupToolbar();
		configWebview();
		loadContent();
	}

	private void readIntentExtras() {
		Bundle bundle = getIntent() != null ? getIntent().getExtras() : null;

		if(bundle != null) {
			// The URL defaults to an empty string and has its protocol rewritten to https.
			url = SymUrlUtils.changeUrlProtocol(bundle.getString(WEBVIEW_URL,""), "https");
			title = bundle.getString(WEBVIEW_TITLE,"");
			hideToolbar = bundle.getBoolean(HIDE_TOOLBAR, false);
		} else {
			// Without extras the screen finishes, but onCreate still runs the later steps; with
			// url null, loadContent shows its toast.
			showLoader(false);
			finish();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request code 0 matches the one used when the chooser is started in onShowFileChooser.
		if(requestCode == 0) {
			if(resultCode == Activity.RESULT_OK && data != null && data.getDataString() != null) {
				if(filePathCallback != null) {
					Uri[] result = { Uri.parse(data.getDataString())};
					filePathCallback.onReceiveValue(result);
					// The callback takes only one value, and clearing it keeps a later result from
					// being delivered twice. A cancelled or empty pick answers it with null.
					filePathCallback = null;
				}
			} else if(filePathCallback != null) {
				filePathCallback.onReceiveValue(null);
				filePathCallback = null;
			}
		}
	}

	private void setupToolbar() {
		// A hidden toolbar is never set as the action bar, so no title or up button is shown.
		if(hideToolbar) {
			binding.tbToolbar.setVisibility(View.GONE);
		} else {
			setSupportActionBar(binding.tbToolbar);
			ActionBar actionBar = getSupportActionBar();

			if (actionBar != null) {
				actionBar.setDisplayHomeAsUpEnabled(true);
				actionBar.setDisplayShowHomeEnabled(true);
				actionBar.setTitle(title);

				// The standard back arrow is tinted with the app icon color via SRC_ATOP; the
				// title is white in dark mode and black otherwise.
				Drawable drawable = ResourcesCompat.getDrawable(getResources(), androidx.appcompat.R.drawable.abc_ic_ab_back_material, this.getTheme());
				assert drawable != null;
				drawable.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(this.getColor(net.cyritro.ucomillas.R.color.appCrueColorTextAndIcons), BlendModeCompat.SRC_ATOP));
				getSupportActionBar().setHomeAsUpIndicator(drawable);

				if(Global.isDarkModeEnabled(this)) {
					binding.tbToolbar.setTitleTextColor(Color.WHITE);
				} else {
					binding.tbToolbar.setTitleTextColor(Color.BLACK);
				}

				binding.tbToolbar.setNavigationOnClickListener(this::onNavigationClick);
			}
		}
	}

	private void onNavigationClick(View v) {
		onBackPressed();
	}

	public void configWebChromeClient() {
		binding.webView.setWebChromeClient(new WebChromeClient() {

			@Override
			public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
				// A chooser request still pending is answered with null before it is replaced, so
				// each callback the WebView hands over gets exactly one value.
				if (SymWebviewBaseActivity.this.filePathCallback != null) {
					SymWebviewBaseActivity.this.filePathCallback.onReceiveValue(null);
				}
				SymWebviewBaseActivity.this.filePathCallback = filePathCallback;

				Intent mImageCaptureIntent = new Intent(Intent.ACTION_GET_CONTENT);
				mImageCaptureIntent.setType("*/*");
				Intent cameraFileChooserIntent = Intent.createChooser(mImageCaptureIntent, "Select File");
				startActivityForResult(cameraFileChooserIntent, 0);
				return true;
			}
		});
	}

	@SuppressLint("SetJavaScriptEnabled")
	public void configWebview() {
		// With wide viewport and overview mode below, an initial scale of 1 lets the WebView start
		// zoomed out to fit the page width.
		binding.webView.setInitialScale(1);

		WebSettings settings = binding.webView.getSettings();
		if (settings != null) {
			settings.setJavaScriptEnabled(true);
			settings.setUseWideViewPort(true);
			settings.setLoadWithOverviewMode(true);
			settings.setBuiltInZoomControls(true);
			settings.setDisplayZoomControls(false);
			// Disabling the caches here, together with clearCache(true) below, makes each load
			// fetch the page again instead of using stored copies.
			settings.setAppCacheEnabled(false);
			settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
			settings.setJavaScriptCanOpenWindowsAutomatically(true);
			settings.setDatabaseEnabled(true);
			settings.setDomStorageEnabled(true);
			settings.setGeolocationEnabled(true);
		}

		binding.webView.clearCache(true);
		configWebViewClient();
		configWebChromeClient();

		// Control the "back" key behaviors
		binding.webView.setOnKeyListener(this::onWebViewKey);
	}

	/**
	 * Back is handled only on key release, so one press steps back just once; returning false when
	 * there is no history lets the activity handle back and close.
	 */
	private boolean onWebViewKey(View v, int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
			if (binding.webView.canGoBack()) {
				binding.webView.goBack();
				return true;
			}
		}
		return false;
	}

	private void loadContent() {
		if(!StringUtils.isEmptyOrNull(url)) {
			// An empty or null URL is never loaded; a long toast tells the user the content could
			// not be loaded.
			binding.webView.loadUrl(url);
		} else {
			Toast.makeText(SymWebviewBaseActivity.this, "No se pudo cargar el contenido de la webview", Toast.LENGTH_LONG).show();
		}
	}

	public void configWebViewClient() {

		binding.webView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// onPageFinished runs for each page the WebView finishes, so the view is made
				// visible and the loader is hidden after every load.
				view.setVisibility(WebView.VISIBLE);
				showLoader(false);
			}

			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
				super.onReceivedError(view, request, error);
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(@NonNull MenuItem item) {
		// Hace al botón de la toolbar actuar como un botón de navegación
		if(item.getItemId() == android.R.id.home) {
			onBackPressed();
		}

		// The home button is handled above but the item is still passed to the superclass, which
		// decides the returned value.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
