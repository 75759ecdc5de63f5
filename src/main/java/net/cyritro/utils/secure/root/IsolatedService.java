package net.cyritro.utils.secure.root;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import net.cyritro.IIsolatedService;

/**
 * Runs in an isolated process (see the manifest) and answers, through {@link IIsolatedService},
 * whether Magisk is present, by the native check that {@link AppZygotePreload} loaded.
 */
public class IsolatedService extends Service {

    private final IIsolatedService.Stub mBinder = new IIsolatedService.Stub() {
        @Override
        public boolean isMagiskPresent() {
            return Native.isMagiskPresentNative();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }
}
