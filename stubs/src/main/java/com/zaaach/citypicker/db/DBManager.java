/** Stand-in for the city picker's DBManager (com.zaaach.citypicker.db), not served by any registry: stores the city list in SQLite (citypicker.db). */
package com.zaaach.citypicker.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.zaaach.citypicker.model.CityEntity;

import java.util.ArrayList;
import java.util.List;

public class DBManager {
    private static final String DB_NAME = "citypicker.db";
    private static final String TABLE = "city";
    private final SQLiteOpenHelper helper;

    public DBManager(Context context) {
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // The table starts empty and gets rows only through updateCity, whereas the city
                // picker's own DBManager copies a prebuilt city database out of the app's assets,
                // so here getAllCities returns an empty list until updateCity has run.
                db.execSQL("CREATE TABLE " + TABLE + " (id TEXT, city TEXT, pinyin TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** Writes the cities in one transaction; without append the old rows are replaced. */
    public void updateCity(List<CityEntity> list, boolean append) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            if (!append) db.delete(TABLE, null, null);
            if (list != null) {
                SQLiteStatement insert = db.compileStatement("INSERT INTO " + TABLE + " (id, city, pinyin) VALUES (?, ?, ?)");
                for (CityEntity c : list) {
                    bind(insert, 1, c.getId());
                    bind(insert, 2, c.getCity());
                    bind(insert, 3, c.getPinyin());
                    insert.executeInsert();
                }
                insert.close();
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            helper.close();
        }
    }

    /** All stored cities, ordered by pinyin. */
    public List<CityEntity> getAllCities() {
        List<CityEntity> result = new ArrayList<>();
        try (Cursor c = helper.getReadableDatabase().query(TABLE, new String[]{"id", "city", "pinyin"},
                null, null, null, null, "pinyin")) {
            while (c.moveToNext()) result.add(new CityEntity(c.getString(0), c.getString(1), c.getString(2)));
        } finally {
            helper.close();
        }
        return result;
    }

    private static void bind(SQLiteStatement statement, int index, String value) {
        if (value == null) statement.bindNull(index);
        else statement.bindString(index, value);
    }
}
