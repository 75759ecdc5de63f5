package net.cyritro.dyndirectory;

import net.cyritro.dyndirectory.utils.DirStringResources;
import net.cyritro.libuniversiacore.BaseCompInterface;

import okhttp3.OkHttpClient;

/**
 * What the app hands the directory module when it configures it.
 */
public interface DirInterface extends BaseCompInterface {
    DirStringResources getStrings();

    OkHttpClient getOkHttp();
}
