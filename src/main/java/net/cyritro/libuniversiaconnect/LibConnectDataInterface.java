package net.cyritro.libuniversiaconnect;

import net.cyritro.libuniversiacore.BaseCompInterface;

/**
 * The app's configuration of the login library.
 */
public interface LibConnectDataInterface extends BaseCompInterface {
    LibConnectConfigData getData();
}
