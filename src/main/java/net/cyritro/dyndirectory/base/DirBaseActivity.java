/*
 * Hosts the directory feature's screen. On create it injects dependencies from the directory
 * component when one exists. If the launching intent holds a BASE_ITEM, it configures the shared
 * Directory instance with strings keyed by that item and the shared secured HTTP client, then
 * launches the directory view. The loader is hidden whenever the activity pauses or stops. Click
 * gating and the loading flag are held here for the base activity to query.
 */
package net.cyritro.dyndirectory.base;

import android.content.Context;
import android.os.Bundle;

import com.google.android.play.core.splitcompat.SplitCompat;
import net.cyritro.features.base.BaseActivity;
import net.cyritro.features.base.FeaturesDataProvider;
import net.cyritro.utils.global.BaseAnalytics;

import net.cyritro.dyndirectory.DirInterface;
import net.cyritro.dyndirectory.Directory;
import net.cyritro.dyndirectory.utils.DirStringResources;
import net.cyritro.libuniversiacore.AppCrueCompInterface;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.libuniversiacore.DoubleClickViewController;

import okhttp3.OkHttpClient;

/**
 * Base activity for the directory feature. On create it injects dependencies and, when the
 * launching intent carries a "BASE_ITEM" parcelable, configures and launches the directory
 * component from it.
 */
public class DirBaseActivity extends BaseActivity {

    /**
     * allowClick defers entirely to this controller, so the rule for rejecting clicks lives there.
     */
    private final DoubleClickViewController doubleClickController2 = new DoubleClickViewController();
    /**
     * Starts false and is only read through isFlagLoadingState.
     */
    private boolean loadingFlag = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Directory.getDirectoryComponent() != null) {
            Directory.getDirectoryComponent().injectDeps(this);
        }
        // The web view's extras carry no BASE_ITEM, and the module's strings come from one.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getParcelable("BASE_ITEM") != null) {
            launchDirectory((BaseItem) getIntent().getExtras().getParcelable("BASE_ITEM"));
        }
    }

    @Override
    public void onStop() {
        // showLoader(false) runs before the superclass call in both onStop and onPause, so a
        // loader shown earlier is hidden when the activity leaves the foreground.
        showLoader(false);
        super.onStop();
    }

    @Override
    public void onPause() {
        showLoader(false);
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void logAnalytics(Bundle bundle, String... event) {
        // A null bundle becomes an empty one so logEvent always receives a bundle.
        if (bundle == null) {
            bundle = new Bundle();
        }
        // Only the first event name is logged and any extra names are ignored; a null or empty
        // array logs nothing.
        if (event != null && event.length > 0) {
            BaseAnalytics.Companion.getInstance(this).logEvent(event[0], bundle);
        }
    }

    public boolean isFlagLoadingState() {
        return loadingFlag;
    }

    @Override
    public boolean allowClick() {
        return doubleClickController2.allowClick();
    }

    @Override
    public void setFlagLoadingState(boolean loadingState) {
        this.loadingFlag = loadingState;
    }

    private void launchDirectory(BaseItem item) {
        Directory directory = Directory.getInstance(this);
        AppCrueCompInterface componentIfz = directory.getComponentIfz();
        // When the directory already reports itself configured nothing is launched, so a later
        // BASE_ITEM does not replace the strings chosen by the first.
        if (!directory.isConfigured()) {
            componentIfz.configure(new DirInterface() {
                @Override
                public DirStringResources getStrings() {
                    // The anonymous class captures the item, so each getStrings call builds a new
                    // DirStringResources from the same key name.
                    return new DirStringResources(item.getKeyName());
                }

                @Override
                public OkHttpClient getOkHttp() {
                    return FeaturesDataProvider.getInstance().getSecuredHttpClient();
                }
            }).launchComponentView();
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // installActivity runs after super.attachBaseContext so that the split's code and
        // resources are reachable from this activity's context.
        SplitCompat.installActivity(this);
    }
}
