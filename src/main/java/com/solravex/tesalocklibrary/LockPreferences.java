/*
 * Persists the library's state in four private SharedPreferences files. A mode ordinal, a key and
 * the last address share one file, while the password, the backup password and caller-named
 * boolean flags each have a file of their own. Every method is static and opens its file through
 * the given Context, so the class itself holds no state. Most writers use commit, which writes
 * synchronously; setMode and clearSecrets use apply. clearAll wipes all four files but puts the
 * last address back.
 */
package com.solravex.tesalocklibrary;

import android.content.Context;
import android.content.SharedPreferences;

class LockPreferences {
    /**
     * The preference file names and keys below are used as they stand; changing any of them makes
     * values already stored under the old name unreachable.
     */
    private static final String NAME_CLAVE= "8%version&!4";
    private static final String NAME_CLIENT= "8%6JOtEYkWkTbeday";
    private static final String NAME_CLAVE_PASSWORD = "8%6JOtEYkWkTbe&!4";
    private static final String NAME_LIB = "2GABVxgMbq8UQvvS";
    private static final String LIB_SECRET_NAME = "S4ZcuyI3w7wnub14t";
    private static final String LIB_MODE_KEY_NAME = "n*J6a!3Ck2v1";
    private static final String ID_KEY = "lb69N9Wn3$wzy%*FX";
    private static final String ID_KEY_DAY = "lb69N9Wn3$wzy%day";
    private static final String LAST_ADDRESS_KEY = "ALn5a4aBcFJtpsNH";



    /**
     * Removes only the key from the library file and the password from the password file. Mode,
     * last address, backup password and flags are kept, and both removals are written
     * asynchronously through apply.
     */
    public static void clearSecrets(Context ctx){
        SharedPreferences.Editor e = ctx.getSharedPreferences(NAME_LIB, 0).edit();
        e.remove(LIB_SECRET_NAME);
        e.apply();
        e = ctx.getSharedPreferences(NAME_CLAVE_PASSWORD,0).edit();
        e.remove(ID_KEY);
        e.apply();

    }
    public static LIBRARY_MODE getMode(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences(NAME_LIB, Context.MODE_PRIVATE);
        // The mode is stored as its enum ordinal and defaults to PRODUCTION. Reordering or
        // removing LIBRARY_MODE constants therefore changes what already stored values mean.
        int ordinal = sp.getInt(LIB_MODE_KEY_NAME,LIBRARY_MODE.PRODUCTION.ordinal());
        return LIBRARY_MODE.values()[ordinal];
    }

    public static String getLastAddress(Context ctx){
        SharedPreferences sp = ctx.getSharedPreferences(NAME_LIB, Context.MODE_PRIVATE);
        // Returns null when no address has been stored yet.
        return sp.getString(LAST_ADDRESS_KEY,null);

    }

    public static String getKey(Context ctx){
        SharedPreferences sp =  ctx.getSharedPreferences(NAME_LIB, Context.MODE_PRIVATE);
        return sp.getString(LIB_SECRET_NAME,null);
    }


    public static String getPassword(Context ctx){
        SharedPreferences sp = ctx.getSharedPreferences(NAME_CLAVE_PASSWORD, Context.MODE_PRIVATE);
        return sp.getString(ID_KEY,null);
    }
    public static String getBackupPassword(Context ctx){
        // The backup password lives in a different file from the main password, so clearSecrets
        // leaves it in place.
        SharedPreferences sp = ctx.getSharedPreferences(NAME_CLIENT, Context.MODE_PRIVATE);
        return sp.getString(ID_KEY_DAY,null);
    }
    public static void setPassword(Context ctx,String password){
        SharedPreferences.Editor e = ctx.getSharedPreferences(NAME_CLAVE_PASSWORD, Context.MODE_PRIVATE).edit();
        e.putString(ID_KEY,password);
        e.commit();
    }
    public static void setBackupPassword(Context ctx,String password){
        SharedPreferences.Editor e = ctx.getSharedPreferences(NAME_CLIENT, Context.MODE_PRIVATE).edit();
        e.putString(ID_KEY_DAY,password);
        e.commit();
    }

    /**
     * A flag never written reads as false. Once setFlagSet stores it as true, it stays true until
     * clearAll empties the file, since nothing here writes false.
     */
    public static boolean isFlagSet(Context ctx, String flag) {
        SharedPreferences sp = ctx.getSharedPreferences(NAME_CLAVE, Context.MODE_PRIVATE);
        return sp.getBoolean(flag, false);
    }

    public static void setFlagSet(Context ctx, String flag) {
        SharedPreferences.Editor e = ctx.getSharedPreferences(NAME_CLAVE, Context.MODE_PRIVATE).edit();
        e.putBoolean(flag, true);
        e.commit();
    }
    /**
     * Stores the key in the library preferences.
     *
     * @param ctx Application context
     * @param key The key to store
     */
    public static void setKey(Context ctx, String key){
        // Stored in the same file as the mode and last address; clearSecrets and clearAll both
        // remove it.
        SharedPreferences.Editor e = ctx.getSharedPreferences(NAME_LIB, Context.MODE_PRIVATE).edit();
        e.putString(LIB_SECRET_NAME, key);
        e.commit();
    }

    public static void setMode(Context ctx, LIBRARY_MODE mode){
        SharedPreferences.Editor e = ctx.getSharedPreferences(NAME_LIB, Context.MODE_PRIVATE).edit();
        e.putInt(LIB_MODE_KEY_NAME,mode.ordinal());
        e.apply();
    }

    public static void setLastAddress(Context ctx, String addr){
        SharedPreferences.Editor e = ctx.getSharedPreferences(NAME_LIB, Context.MODE_PRIVATE).edit();
        e.putString(LAST_ADDRESS_KEY,addr);
        e.commit();
    }


    public static void clearAll(Context ctx){

        // The last address survives the reset
        String old = getLastAddress(ctx);
        SharedPreferences sp_cl = ctx.getSharedPreferences(NAME_CLAVE, Context.MODE_PRIVATE);
        SharedPreferences sp_cp = ctx.getSharedPreferences(NAME_CLAVE_PASSWORD, Context.MODE_PRIVATE);
        SharedPreferences sp_c = ctx.getSharedPreferences(NAME_CLIENT, 0);
        SharedPreferences sp_l = ctx.getSharedPreferences(NAME_LIB, 0);
        // Each clear is written with commit before setLastAddress runs.
        sp_cl.edit().clear().commit();
        sp_c.edit().clear().commit();
        sp_l.edit().clear().commit();
        sp_cp.edit().clear().commit();


        // If no address was stored, old is null, and putString with a null value acts as remove.
        // The file then stays without that key rather than holding a null entry.
        setLastAddress(ctx,old);
    }
}
