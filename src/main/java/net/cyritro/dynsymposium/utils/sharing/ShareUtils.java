/*
 * Wraps the app's shared ShareUtils for the symposium module. Each getInstance call builds a new
 * wrapper around the given activity, and shareContent passes its title and text to the shared
 * helper as a single share item.
 */
package net.cyritro.dynsymposium.utils.sharing;

import android.app.Activity;
import android.widget.ImageView;

/**
 * Shares a symposium item (its title, text and image) through the app's share sheet.
 */
public class ShareUtils {

    private final Activity activity;

    private ShareUtils(Activity activity) {
        this.activity = activity;
    }

    public static ShareUtils getInstance(Activity activity) {
        return new ShareUtils(activity);
    }

    /**
     * popupTitle titles the share sheet, while title and text become the shared item. The
     * listener's onReadyToShare is passed on as a method reference, and the shared helper is the
     * one that calls it.
     */
    public void shareContent(String title, String text, String popupTitle, ImageView image, ShareReadyListener listener) {
        net.cyritro.utils.sharing.ShareUtils.getInstance(activity).shareContent(popupTitle,
                new net.cyritro.utils.sharing.ShareUtils.ShareItem(0, title, text), image, listener::onReadyToShare);
    }

    public interface ShareReadyListener {
        void onReadyToShare();
    }
}
