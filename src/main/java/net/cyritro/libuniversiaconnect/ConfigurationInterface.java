package net.cyritro.libuniversiaconnect;

import net.cyritro.libuniversiacore.AppCrueCompInterface;
import net.cyritro.libuniversiacore.BaseCompInterface;

/**
 * Configures the login library and starts it: configure with the app's data, then init.
 */
public interface ConfigurationInterface extends AppCrueCompInterface {

    /** Result of {@link #init}. */
    interface InitializationResultInterface {
        void onReady();

        void onInitError(String message);
    }

    void init(InitializationResultInterface callback);

    /**
     * Takes the app's configuration as a {@link LibConnectDataInterface}, so that a lambda returning
     * the {@link LibConnectConfigData} configures the library.
     */
    default AppCrueCompInterface configure(LibConnectDataInterface config) {
        return configure((BaseCompInterface) config);
    }
}
