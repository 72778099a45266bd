/*
 * Gives read-only access to the bank table in a database file named call, shipped as an asset.
 * createDatabase puts the file in the app's database folder, and openDatabase then opens it into
 * the database field. getBankCursor queries through that field, so the three must run in that
 * order. close shuts that handle and then the helper's own.
 */
package app.ads;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Static, so every instance shares the folder set by the most recent constructor.
     */
    public static String databaseDirectory = "";
    public SQLiteDatabase database;
    public final Context context;
    public final DatabaseHelper openHelper = this;

    public void createDatabase() throws IOException {

        String dbPath = databaseDirectory + "call";
        File dbFile = new File(dbPath);
        boolean dbExist = dbFile.exists();

        // Opening and closing through the helper when no file exists makes it create the database
        // and its folder before the copy writes there.
        if (!dbExist) {
            this.getReadableDatabase();
            this.close();
        }


        // The copy runs whether or not the file existed, so the asset always overwrites what is on
        // disk.
        try {
            copyDatabaseFromAssets();
            Log.e("DataBaseHelper", "createDatabase database created");
        } catch (IOException mIOException) {
            // A copy failure surfaces as an unchecked Error, not an IOException.
            throw new Error("ErrorCopyingDataBase");
        }


    }

    public DatabaseHelper(Context ctx) {
        super(ctx, "call", null, 1);
        databaseDirectory = ctx.getDatabasePath("call").getParent() + "/";
        context = ctx;
    }

    public final void copyDatabaseFromAssets() throws IOException {
        InputStream mInput = context.getAssets().open("call");
        String outFileName = DatabaseHelper.databaseDirectory + "call";
        FileOutputStream mOutput = new FileOutputStream(outFileName);
        byte[] mBuffer = new byte[63];
        int mLength;
        while ((mLength = mInput.read(mBuffer)) > 0) {
            mOutput.write(mBuffer, 0, mLength);
        }
        mOutput.flush();
        mOutput.close();
        mInput.close();
    }

    public void openDatabase() {
        database = SQLiteDatabase.openDatabase(databaseDirectory + "call", null, SQLiteDatabase.OPEN_READONLY);
    }

    /**
     * Bank rows in id order: id, bankName, enquiry, customer, image.
     */
    public Cursor getBankCursor() {
        return database.rawQuery("SELECT id, bankName, enquiry, customer, image FROM bank ORDER BY id", null);
    }

    @Override
    public void close() {
        if(database != null)
            database.close();
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}
