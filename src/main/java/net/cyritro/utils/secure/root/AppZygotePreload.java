/*
 * Loads native-lib during app zygote preload, so processes forked from that zygote already have
 * it.
 */
package net.cyritro.utils.secure.root;

import android.app.ZygotePreload;
import android.content.pm.ApplicationInfo;

import androidx.annotation.NonNull;

public class AppZygotePreload implements ZygotePreload {
    @Override
    public void doPreload(@NonNull ApplicationInfo applicationInfo) {
        System.loadLibrary("native-lib");
    }
}
