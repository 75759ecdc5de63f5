/*
 * Stores each value as a Gson JSON string in the current Activity's private preferences. Every
 * call resolves the preferences through whichever Activity is set at that moment.
 */
package it.evverel.modules.jagosdk.service.storage.impl;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import it.evverel.modules.jagosdk.service.storage.ISharedPreferecesService;

import java.lang.reflect.Type;

public class SharedPreferencesService implements ISharedPreferecesService {

    /**
     * Must be non-null before any storage call; after setActivity replaces it, later calls use the
     * new Activity's preferences.
     */
    private Activity activity;

    public SharedPreferencesService(Activity activity) {
        this.activity = activity;
    }


    @Override
    public <T> T getDataOrDefault(String key, Type classOfT, T defaultValue) {
        Gson gson = new Gson();
        // The default is serialized first, so a missing key and a stored key both go through the
        // same fromJson step; for example a default of 5 becomes "5" and is parsed back with
        // classOfT.
        String defaultjson = gson.toJson(defaultValue);
        SharedPreferences sharedPref = this.activity.getPreferences(Context.MODE_PRIVATE);
        String json = sharedPref.getString(key, defaultjson);
        // classOfT is a Type rather than a Class, so generic types such as lists can be rebuilt.
        return gson.fromJson(json, classOfT);
    }

    @Override
    public void removeData(String key) {
        SharedPreferences sharedPref = this.activity.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.remove(key);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public <T> void setData(String key, T value) {
        Gson gson = new Gson();
        SharedPreferences sharedPref = this.activity.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // Any value is written as a JSON string, which is the form getDataOrDefault expects when
        // reading it back.
        editor.putString(key, gson.toJson(value));
        editor.apply();
    }
}
