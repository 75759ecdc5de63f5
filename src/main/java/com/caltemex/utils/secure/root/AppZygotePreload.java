/*
 * Loads native-lib while the app zygote preloads, before processes are forked from it.
 */
package com.caltemex.utils.secure.root;

import android.app.ZygotePreload;
import android.content.pm.ApplicationInfo;

public class AppZygotePreload implements ZygotePreload {
    @Override
    public void doPreload(ApplicationInfo appInfo) {
        System.loadLibrary("native-lib");
    }
}
