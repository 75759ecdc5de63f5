// Stand-in for de.tsenger.androsmex's CAN store (not served): the CANs the user chose to keep, in an SQLite database.
package de.tsenger.androsmex.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CANSpecDOStore extends SQLiteOpenHelper {
    private static final String TABLE = "can_spec";

    public CANSpecDOStore(Context context) {
        super(context, "cans.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (can TEXT NOT NULL, name TEXT, nif TEXT, PRIMARY KEY (can, name, nif))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Keeps the record, replacing one with the same CAN, name and NIF. */
    public void save(CANSpecDO can) {
        ContentValues values = new ContentValues();
        values.put("can", can.getCanNumber());
        values.put("name", can.getUserName());
        values.put("nif", can.getUserNif());
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void delete(CANSpecDO can) {
        getWritableDatabase().delete(TABLE, "can = ? AND name = ? AND nif = ?",
                new String[] {can.getCanNumber(), can.getUserName(), can.getUserNif()});
    }
}
