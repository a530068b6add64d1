/*
 * Ships a prebuilt SQLite file in the app's assets, copies it into the app's database directory on
 * first use, and opens it directly by path. copyDatabase() must run before openDatabase(), because
 * opening reads the copied file. The copy is skipped whenever the file already exists, so a
 * changed asset is not picked up by an install that already holds a copy. onCreate does nothing,
 * and onUpgrade only deletes the file.
 */
package com.mimemex.FluteRingtones;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Static, so every instance shares the directory set by the most recent constructor call.
     */
    private static String dbPath;
    Context context;
    private SQLiteDatabase database;

    static {
        dbPath = null;
        dbPath = "";
    }

    public DatabaseHelper(Context context) {
        super(context, "ringtones.sqlite", null, 1);
        // The parent of the database path plus "/" gives the directory that file names are
        // appended to.
        dbPath = context.getDatabasePath("ringtones.sqlite").getParent() + "/";
        this.context = context;
    }

    private boolean databaseExists() {
        if (new File(dbPath + "ringtones.sqlite").exists()) {
            return true;
        }
        return false;
    }

    public void copyDatabase() throws IOException {
        if (!databaseExists()) {
            InputStream myInput = this.context.getAssets().open("ringtones.sqlite");
            String outFileName = dbPath + "ringtones.sqlite";
            File f = new File(dbPath);
            if (!f.exists()) {
                // mkdir creates only the last directory level, so the parent must already exist.
                f.mkdir();
            }
            OutputStream myOutput = new FileOutputStream(outFileName);
            // Copies in 1024-byte chunks until read returns 0 or less, which includes -1 at end of
            // stream.
            byte[] buffer = new byte[1024];
            while (true) {
                int length = myInput.read(buffer);
                if (length > 0) {
                    myOutput.write(buffer, 0, length);
                } else {
                    // Reached at end of input: flushes, closes both streams and ends the copy.
                    myOutput.flush();
                    myOutput.close();
                    myInput.close();
                    return;
                }
            }
        }
    }

    public void openDatabase() {
        this.database = SQLiteDatabase.openDatabase(dbPath + "ringtones.sqlite", null, 268435456);
    }

    public void onCreate(SQLiteDatabase db) {
    }

    public synchronized void close() {
        if (this.database != null) {
            this.database.close();
            super.close();
        }
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Deletes the database file by name through the context whenever a newer version is
        // opened.
        this.context.deleteDatabase("ringtones.sqlite");
    }
}
