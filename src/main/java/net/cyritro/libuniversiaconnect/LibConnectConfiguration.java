/*
 * Connects the core's configuration hooks to a LibConnect instance. configure copies a
 * LibConnectDataInterface and its data into that instance and sets debugEnabled, and init starts
 * initialization only when that flag is set. An error from initialize is printed and passed to the
 * callback's onInitError with the exception message. launchComponentView does nothing.
 */
package net.cyritro.libuniversiaconnect;

import net.cyritro.libuniversiacore.AppCrueCompInterface;
import net.cyritro.libuniversiacore.BaseCompInterface;

import okhttp3.logging.HttpLoggingInterceptor;

public final class LibConnectConfiguration implements ConfigurationInterface {

    public final LibConnect connect;

    public LibConnectConfiguration(LibConnect connect) {
        this.connect = connect;
    }

    /**
     * A config of any other type is ignored and leaves debugEnabled untouched; the method returns
     * this in every case.
     */
    @Override public AppCrueCompInterface configure(BaseCompInterface config) {
        if (config instanceof LibConnectDataInterface) {
            connect.dataInterfaceImpl = (LibConnectDataInterface) config;
            connect.configData = connect.dataInterfaceImpl.getData();
            connect.debugEnabled = true;
        }
        return this;
    }

    @Override public void launchComponentView() {
        // DO NOTHING
    }

    /**
     * When debugEnabled is false, this returns without calling the callback at all.
     */
    @Override public void init(InitializationResultInterface callback) {
        if (connect.debugEnabled) {
            try {
                connect.initialize(callback);
            } catch (LoginInitException exception) {
                if (connect.logsLevel != HttpLoggingInterceptor.Level.NONE) {
                    String tag = connect.tag;
                }
                exception.printStackTrace();
                callback.onInitError(exception.getMessage());
            }
        }
    }
}
