/*
 * Host-side contract that Surveys.configure reads to obtain the HTTP client and base item.
 */
package net.cyritro.dynsurveys;

import net.cyritro.libuniversiacore.BaseCompInterface;
import net.cyritro.libuniversiacore.BaseItem;

import okhttp3.OkHttpClient;

public interface SurveysInterface extends BaseCompInterface {
    OkHttpClient getOkHttp();

    BaseItem getBaseItem();
}
