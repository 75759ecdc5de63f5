package net.cyritro.features.customtab;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the browser that opens a URL in a custom tab: androidx.browser's choice among the apps that
 * handle the URL (the default one first), or null when none serves custom tabs.
 */
public final class CustomTabsHelper {

    private CustomTabsHelper() {
    }

    public static String getPackageNameToUse(Context context, String url) {
        List<String> handlers = new ArrayList<>();
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), 0)) {
            handlers.add(info.activityInfo.packageName);
        }
        return CustomTabsClient.getPackageName(context, handlers);
    }
}
