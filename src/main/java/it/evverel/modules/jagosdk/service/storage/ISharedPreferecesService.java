/*
 * Contract for storing and reading back values of any type by key, bound to an Activity.
 */
package it.evverel.modules.jagosdk.service.storage;

import android.app.Activity;

import java.lang.reflect.Type;

public interface ISharedPreferecesService {

    void setActivity(Activity activity);
    <T> void setData(String key, T value);
    <T> T getDataOrDefault(String key, Type classOfT, T defaultValue);
    void removeData(String key);
}
