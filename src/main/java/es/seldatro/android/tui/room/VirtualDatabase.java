/*
 * Room database holding the UsoTui and ESCConfig tables at schema version 4. It is handed out as
 * one lazily created instance per process, built on the application context. A shared pool of four
 * threads is provided for database writes.
 */
package es.seldatro.android.tui.room;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import es.seldatro.android.tui.room.dao.ESCConfigDao;
import es.seldatro.android.tui.room.dao.UsoTuiDao;
import es.seldatro.android.tui.room.objects.ESCConfig;
import es.seldatro.android.tui.room.objects.UsoTui;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Database(entities = {UsoTui.class, ESCConfig.class}, version = VirtualDatabase.VERSION)
public abstract class VirtualDatabase extends RoomDatabase {
    public static final String DB_NAME = "room_store.db";
    public static final int VERSION = 4;

    public abstract UsoTuiDao actionDao();
    public abstract ESCConfigDao escConfigDao();

    // volatile makes the double-checked locking in getInstance publish a fully built instance to
    // other threads.
    private static volatile VirtualDatabase instance;
    private static final int NUMBER_OF_THREADS = 4;

    public static final ExecutorService databaseWriteExecutor = Executors.newFixedThreadPool(NUMBER_OF_THREADS);

    private static VirtualDatabase createInstance(Context context) {
        // Upgrading from version 3 keeps data through MIGRATION_3_TO_4. Any other version gap
        // without a migration drops and recreates the tables, so their rows are lost.
        return Room.databaseBuilder(context.getApplicationContext(), VirtualDatabase.class, DB_NAME)
                .addMigrations(MIGRATION_3_TO_4)
                .fallbackToDestructiveMigration()
                .build();
    }

    public static VirtualDatabase getInstance(Context context) {
        // The unlocked check avoids synchronizing once the instance exists. The second check
        // inside the lock stops two threads from each building one.
        if( instance == null ) {
            synchronized (VirtualDatabase.class) {
                if( instance == null )
                    instance = createInstance(context.getApplicationContext());
            }
        }
        return instance;
    }

    public static final Migration MIGRATION_3_TO_4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // DEFAULT 0 is required because existing rows need a value for the new NOT NULL
            // column.
            database.execSQL("ALTER TABLE 'escconfig' ADD COLUMN 'showAssistant' INTEGER NOT NULL DEFAULT 0");
        }
    };
}
