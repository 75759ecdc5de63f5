package net.cyritro.dynmessagediffusion;

import net.cyritro.libuniversiacore.BaseCompInterface;

import okhttp3.OkHttpClient;

/**
 * What the host hands the message diffusion module when it configures it.
 */
public interface MsgDiffInterface extends BaseCompInterface {
    OkHttpClient getOkHttp();
}
