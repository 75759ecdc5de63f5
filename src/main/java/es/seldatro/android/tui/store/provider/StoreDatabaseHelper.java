/*
 * Opens the ORMLite SQLite database tuistore.db and creates the tables of the card store models.
 * Tables are created in TABLES order, and each one only if it is missing. An upgrade from any
 * version just reruns that creation, so existing tables and their rows stay as they are.
 */
package es.seldatro.android.tui.store.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import es.seldatro.android.tui.store.model.BarCode;
import es.seldatro.android.tui.store.model.Card;
import es.seldatro.android.tui.store.model.CardHce;
import es.seldatro.android.tui.store.model.CardRender;
import es.seldatro.android.tui.store.model.QrCode;

import java.sql.SQLException;

/**
 * Base de datos ORMLite del almacén de tarjetas.
 */
public class StoreDatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "tuistore.db";
    /**
     * Raising this version runs onUpgrade, which only adds tables that are missing.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * BarCode and QrCode come before CardRender, whose columns reference the barcodes and qrcodes
     * tables.
     */
    private static final Class<?>[] TABLES = {BarCode.class, QrCode.class, CardRender.class, CardHce.class, Card.class};

    private StoreDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Cada llamada entrega un helper nuevo: el almacén lo cierra al recrear las tablas.
     */
    public static StoreDatabaseHelper getInstance(Context context) {
        // Using the application context keeps the helper from holding on to an activity.
        return new StoreDatabaseHelper(context.getApplicationContext());
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            for (Class<?> table : TABLES) {
                TableUtils.createTableIfNotExists(connectionSource, table);
            }
        } catch (SQLException e) {
            // A failed creation is rethrown unchecked, because this override cannot declare
            // SQLException.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        onCreate(database, connectionSource);
    }
}
