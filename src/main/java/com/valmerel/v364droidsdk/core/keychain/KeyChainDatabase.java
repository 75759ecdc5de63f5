package com.valmerel.v364droidsdk.core.keychain;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.valmerel.v364droidsdk.core.keychain.model.DroidLogLock;
import com.valmerel.v364droidsdk.core.keychain.model.DroidMobileCredential;
import com.valmerel.v364droidsdk.core.keychain.model.DroidPlant;

/**
 * The Room database of the V364 keychain (plants, mobile keys, lock logs); KeyChainDatabase_Impl is
 * its generated implementation. One instance per process.
 */
@Database(entities = {DroidPlant.class, DroidMobileCredential.class, DroidLogLock.class}, version = 9)
public abstract class KeyChainDatabase extends RoomDatabase {

    private static final String DB_NAME = "v364_keychain.db";

    private static volatile KeyChainDatabase instance;

    public abstract IKeyChainDao getKeyChainDao();

    public static KeyChainDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (KeyChainDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), KeyChainDatabase.class, DB_NAME)
                            .build();
                }
            }
        }
        return instance;
    }
}
