/*
 * Shows a web page screen. The title and URL come from the launching intent's extras, and the
 * toolbar shows that title with a tinted back arrow. On first creation DirWebviewBaseFragment is
 * placed in the container, while the URL and title stay in fields with public getters and setters.
 * Every transaction from getCustomTransaction joins the back stack, so back presses pop fragments
 * until one entry is left and then finish the activity.
 */
package net.cyritro.dyndirectory.ui.activities.mvvm.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import net.cyritro.utils.global.BaseAnalytics;

import net.cyritro.dyndirectory.R;
import net.cyritro.dyndirectory.base.DirBaseActivity;
import net.cyritro.dyndirectory.databinding.DirActivityDirectoryWebviewContentBinding;
import net.cyritro.dyndirectory.ui.fragments.DirWebviewBaseFragment;

public class DirWebViewActivity extends DirBaseActivity {

    public final static String TAG = "WebViewActivity";
    /**
     * Both fields stay empty unless the intent carries urlKey, destKey and nameKey together.
     */
    private String webviewUrl = "";
    private String webviewTitle = "";
    private DirActivityDirectoryWebviewContentBinding binding;

    @Override public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dir_activity_directory_webview_content);

        binding = DirActivityDirectoryWebviewContentBinding.inflate(getLayoutInflater());
        // The binding's root replaces the layout set just above, so the toolbar and container used
        // later belong to this binding.
        setContentView(binding.getRoot());

        Bundle b = getIntent().getExtras();
        // All three keys must be present, though only nameKey and urlKey are read; if any one is
        // missing, the title and URL stay empty.
        if (b != null &&
                b.containsKey("urlKey") &&
                b.containsKey("destKey") &&
                b.containsKey("nameKey")) {
            setWebviewTitle(b.getString("nameKey"));
            setWebviewUrl(b.getString("urlKey"));
        }

        initActivity();
        // After recreation the fragment manager restores the fragment itself, so it is only added
        // on a fresh start.
        if (savedInstanceState == null) {
            showDirWebviewFragment();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Returns true so the home press is not handled again by super.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initActivity() {
        // The title is read from webviewTitle, so onCreate must set it from the extras before this
        // runs.
        setSupportActionBar(binding.tbDirectoryWebview);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(getWebviewTitle());
            Drawable drawable = ResourcesCompat.getDrawable(getResources(),
                    androidx.appcompat.R.drawable.abc_ic_ab_back_material, getTheme());
            assert drawable != null;
            drawable.setColorFilter(BlendModeColorFilterCompat
                    .createBlendModeColorFilterCompat(
                            getColor(
                                    net.cyritro.ucomillas.R.color.appCrueColorTextAndIcons),
                            BlendModeCompat.SRC_ATOP));

            getSupportActionBar().setHomeAsUpIndicator(drawable);

            binding.tbDirectoryWebview.setNavigationOnClickListener(this::onNavigationClick);
        }
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    public void showDirWebviewFragment() {
        DirWebviewBaseFragment dirWebviewBaseFragment =
                DirWebviewBaseFragment.newInstance();
        // Goes through getCustomTransaction, so even this first fragment is a back-stack entry;
        // commitAllowingStateLoss lets the commit go ahead even after state has been saved.
        getCustomTransaction("WebviewBaseFragment")
                .replace(R.id.fragWebViewcontainer, dirWebviewBaseFragment,
                        "WebviewBaseFragment")
                .commitAllowingStateLoss();
    }

    @Override
    public void logAnalytics(Bundle bundle, String... topCategory) {
        // Always logs openScreen with the given bundle; topCategory is not used.
        BaseAnalytics.Companion.getInstance(this).logEvent("openScreen", bundle);
    }

    @Override
    public void onBackPressed() {
        // The first fragment is itself a back-stack entry, so at one entry or fewer the activity
        // finishes instead of popping to an empty container.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            this.finish();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    public FragmentTransaction getCustomTransaction(String... tag) {
        // Sets slide animations for enter, exit, pop-enter and pop-exit, and names the back-stack
        // entry after the first tag, or null when none is given.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(
                        R.animator.dir_slide_from_right, R.animator.dir_slide_to_left,
                        R.animator.dir_slide_from_left, R.animator.dir_slide_to_right);
        String mTag = null;
        if (tag != null && tag.length > 0) {
            mTag = tag[0];
        }
        transaction.addToBackStack(mTag);
        return transaction;
    }

    public void setWebviewUrl(String webviewUrl) {
        this.webviewUrl = webviewUrl;
    }

    public void setWebviewTitle(String webviewTitle) {
        this.webviewTitle = webviewTitle;
    }

    public String getWebviewUrl() {
        return webviewUrl;
    }

    public String getWebviewTitle() {
        return webviewTitle;
    }
}
