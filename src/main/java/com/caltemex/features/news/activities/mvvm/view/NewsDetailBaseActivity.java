/*
 * Base for news detail screens. It holds the current news item and the id, origin and target type
 * read from the launching intent, and it provides sharing, share analytics and an embedded
 * related-news widget. Subclasses call setupArgumentsDataKey or setupArgumentsExtras to fill these
 * fields, and must have mCurrentNewItem set before sharing or showing related news. The share menu
 * item is inflated hidden and subclasses toggle it. Sharing checks the read-storage permission
 * first. When it is missing, the request uses code 110, and a subclass handles the result in
 * onRequestPermissionsResult.
 */
package com.caltemex.features.news.activities.mvvm.view;

import android.Manifest.permission;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.caltemex.R;
import com.caltemex.features.base.BaseActivity;
import com.caltemex.features.news.fragments.mvvm.view.NewsWidgetFragment;
import com.caltemex.global.models.News;
import com.caltemex.utils.secure.ciphers.AppCrueCryptedPrefs;
import com.caltemex.utils.secure.ciphers.Permissions;
import com.caltemex.utils.sharing.ShareUtils;

import net.cyritro.libuniversiacore.BaseItem;

public class NewsDetailBaseActivity extends BaseActivity {

    /**
     * Null until filled from the argument bundle or by a subclass after loading. shareNew,
     * logShareNew and setUpNewsRelated dereference it.
     */
    protected News mCurrentNewItem = null;
    /**
     * Id string from the top-level extras, used by subclasses to fetch the item when no parcelled
     * item arrived.
     */
    protected String mNewId = null;
    protected String mNewOrigin = null;
    protected String mTargetType = null;

    public static final String NEW_ORIGIN = "NEW_ORIGIN";
    public static final String NEWS_ID_KEY = "NEWS_ID_KEY";
    public static final String NEWS_SELECTED_KEY = "NEWS_DETAIL_KEY";
    public static final String NEWS_ARGUMENTS_KEY = "NEWS_DET_ARGUMENTS_KEY";

    protected Menu mNewMenu;
    protected MenuItem mShareItem;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Kept so subclasses can tell whether the menu exists yet before touching mShareItem,
        // which is set in the same call.
        mNewMenu = menu;
        getMenuInflater().inflate(R.menu.menu_new_detail, menu);
        mShareItem = menu.findItem(R.id.menu_share_new);
        mShareItem.setContentDescription(getResources().getString(R.string.ACCESSIBILITY_SHARE_NEW_TOOLBAR));
        // Wrapping makes the icon tintable through DrawableCompat before it is tinted with the
        // primary colour and set back on the item.
        Drawable wrapDrawable = DrawableCompat.wrap(mShareItem.getIcon());
        DrawableCompat.setTint(wrapDrawable, ContextCompat.getColor(this, R.color.appCrueColorPrimary));
        mShareItem.setIcon(wrapDrawable);
        // Starts hidden; subclasses show it only while the toolbar is collapsed.
        mShareItem.setVisible(false);
        return true;
    }

    protected void checkShareNew(ImageView iv_share) {
        // When the permission is not granted and the prefs report the explanatory dialog has not
        // been shown, the config dialog appears instead of a request. Otherwise the system request
        // goes out with code 110, which the subclass's onRequestPermissionsResult matches.
        if (ContextCompat.checkSelfPermission(this, permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if(!AppCrueCryptedPrefs.getInstance().isDialogShown(Permissions.READ_EXTERNAL_STORAGE_KEY)){
                showConfigPermissionsDialog();
            }else{
                ActivityCompat.requestPermissions(NewsDetailBaseActivity.this, new String[]{permission.READ_EXTERNAL_STORAGE}, 110);
            }
        } else {
            //Write/Read external storage granted
            logShareNew();
            // The loader shown here is cleared by the initActivity callback handed to
            // shareContent.
            showLoader(true);
            shareNew(iv_share);
        }
    }

    protected void shareNew(ImageView iv_share){
        ShareUtils.ShareItem newShareItem = new ShareUtils.ShareItem(mCurrentNewItem.getId(), mCurrentNewItem.getNewTitle(),
                mCurrentNewItem.getNewDescription());

        ShareUtils.getInstance(this).shareContent(getString(R.string.NEWS_SHARE_WITH), newShareItem, iv_share, this::initActivity);
    }

    private void initActivity() {
        showLoader(false);
    }

    protected void logShareNew(){
        Bundle param = new Bundle();
        param.putString("identifier", String.valueOf(mCurrentNewItem.getId()));
        param.putString("name", mCurrentNewItem.getNewTitle());
        logAnalytics(param, "shareNew");
    }

    /**
     * Setup relatedNewsLayout with relatednews
     * @param fmRelatedNews relatedNewsLayout
     */
    public void setUpNewsRelated(FrameLayout fmRelatedNews) {
        fmRelatedNews.setVisibility(View.VISIBLE);

        // The widget item is keyed "news" with the current item's id. The fragment also receives
        // the full item under "currentNew" and is flagged as related.
        BaseItem relatedItem = new BaseItem();
        // Setup widget relatedNews Fragment
        relatedItem.setKeyName("news");
        relatedItem.setId( mCurrentNewItem.getId());
        NewsWidgetFragment relatedWidgetFragment = new NewsWidgetFragment(relatedItem);
        relatedWidgetFragment.setIsRelatedNews(true);
        Bundle fragmentBundle = new Bundle();
        fragmentBundle.putParcelable("currentNew", mCurrentNewItem);
        relatedWidgetFragment.setArguments(fragmentBundle);
        // Replaces whatever sits in the frame, tagged "NewsWidget". commitAllowingStateLoss lets
        // the commit run even after state has been saved, at the cost of the change possibly being
        // lost on restore.
        getSupportFragmentManager().beginTransaction().replace(fmRelatedNews.getId(), relatedWidgetFragment, "NewsWidget").commitAllowingStateLoss();
    }

    protected void setupArgumentsDataKey() {
        // Reads the nested bundle under NEWS_ARGUMENTS_KEY. Absent keys leave the fields at their
        // current values, null by default.
        Bundle arguments = getIntent().getBundleExtra(NEWS_ARGUMENTS_KEY);

        if (arguments != null) {
            if (arguments.containsKey(NEWS_SELECTED_KEY)) {
                this.mCurrentNewItem = arguments.getParcelable(NEWS_SELECTED_KEY);
            }
            if (arguments.containsKey(NEW_ORIGIN)) {
                mNewOrigin = arguments.getString(NEW_ORIGIN);
            }
        }
    }

    protected void setupArgumentsExtras() {
        // Reads the top-level extras; the target type uses the literal key "target".
        Bundle b = getIntent().getExtras();
        if (b != null) {
            if (b.containsKey(NewsDetailBaseActivity.NEWS_ID_KEY)) {
                this.mNewId = b.getString(NewsDetailBaseActivity.NEWS_ID_KEY);
            }
            if (b.containsKey("target")) {
                this.mTargetType = b.getString("target");
            }
            if (b.containsKey(NewsDetailBaseActivity.NEW_ORIGIN)) {
                mNewOrigin = b.getString(NewsDetailBaseActivity.NEW_ORIGIN);
            }
        }
    }

}
