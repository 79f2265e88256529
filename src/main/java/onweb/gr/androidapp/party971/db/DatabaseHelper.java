package onweb.gr.androidapp.party971.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The app's database: the content tables, each row kept per language. The data managers extend
 * it and are opened and closed around each lookup.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    static final String DATABASE_NAME = "party971.db";
    static final int DATABASE_VERSION = 1;
    SQLiteDatabase database;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE urls (id TEXT, lang TEXT, name TEXT, weblink TEXT, openinapp TEXT)");
        db.execSQL("CREATE TABLE gvcategories (id TEXT, lang TEXT, name TEXT, ismap TEXT, enabledatetime TEXT)");
        db.execSQL("CREATE TABLE stations (id TEXT, lang TEXT, name TEXT, stream TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void open() {
        database = getWritableDatabase();
    }

    /** The rows of table in lang, only the one with id when id is given, each keyed by column name. */
    public ArrayList<HashMap<String, String>> rows(String table, String lang, String id) {
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        Cursor c = id == null
                ? database.query(table, null, "lang=?", new String[]{lang}, null, null, null)
                : database.query(table, null, "lang=? AND id=?", new String[]{lang, id}, null, null, null);
        while (c.moveToNext()) {
            HashMap<String, String> row = new HashMap<>();
            for (int i = 0; i < c.getColumnCount(); i++) {
                row.put(c.getColumnName(i), c.getString(i));
            }
            rows.add(row);
        }
        c.close();
        return rows;
    }

    /** The row of table with id in lang, empty when there is none. */
    HashMap<String, String> row(String table, String lang, String id) {
        ArrayList<HashMap<String, String>> rows = rows(table, lang, id);
        return rows.isEmpty() ? new HashMap<String, String>() : rows.get(0);
    }
}
