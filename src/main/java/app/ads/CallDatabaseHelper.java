/*
 * Looks up caller name and location in a bundled SQLite file named call. copyDatabaseIfMissing
 * must run first: it copies the asset sqlite/call into the target folder when no file is there
 * yet. queryCalls then opens that file directly, read-only, for each lookup and closes it before
 * returning. Because of this, the SQLiteOpenHelper callbacks play no part in queries.
 */
package app.ads;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class CallDatabaseHelper extends SQLiteOpenHelper {

    public String databasePath;
    public final Context context;

    public CallDatabaseHelper(Context context, String databasePath) {
        super(context, "call", null, 1);
        this.context = context;
        StringBuffer pathBuffer = new StringBuffer(databasePath);
        // The argument is a folder and the file name is appended to it, so "dir" becomes
        // "dir/call".
        this.databasePath = pathBuffer.append("/").append("call").toString();
    }

    /*This single method
    handles copying, existence checking, etc.*/
    public void copyDatabaseIfMissing() throws IOException {
        boolean checkDB = false;
        try{
            File file = new File(databasePath);
            checkDB = file.exists();
        }catch(SQLiteException e){
            Log.d("CallHelper",e.getMessage());
        }

        // Only existence is checked; a failed copy deletes its partly copied file and rethrows, so
        // the next call copies again.
        if(checkDB) {
            Log.d("CallHelper", "Database exists.");
        } else {
            try {
                //Open the target db file as the output stream
                OutputStream myOutput = new FileOutputStream(databasePath);
                //Copy your database file from assets
                InputStream myInput = context.getAssets().open("sqlite/call");
                //transfer bytes from the inputfile to the outputfile
                byte[] buffer = new byte[1024];
                int length;
                // Copies in chunks of up to 1024 bytes and stops once read returns no bytes.
                while ((length = myInput.read(buffer))>0) {
                    myOutput.write(buffer, 0, length);
                }
                myInput.close();
                myOutput.flush();
                myOutput.close();
            } catch (IOException e) {
                Log.e("CallHelper", e.getMessage());
                new File(databasePath).delete();
                throw e;
            }
        }
    }

    /**
     * The schema comes from the copied asset, so creation only logs and upgrade does nothing at
     * version 1.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.d("CallHelper", "onCreate");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Queries a call number from the directory
     */
    public List<CallRecord> queryCalls(
            String number, String countryCode) {

        SQLiteDatabase db = null;
        // Opened read-only on every call. The file must already exist, so copyDatabaseIfMissing
        // has to have succeeded earlier.
        db = SQLiteDatabase.openDatabase(databasePath,
                null, SQLiteDatabase.OPEN_READONLY);

        // Both the number and the country code must equal the stored values exactly. They are
        // bound as placeholders rather than spliced into the SQL.
        String queryString = "SELECT * FROM call WHERE "
                + "number = ? AND countrycode = ?";
       Cursor c = db.rawQuery(queryString, new String[]{number, countryCode});

        ArrayList<CallRecord> calls = new ArrayList<>();

        CallRecord call; // The current call object
        // Each matching row yields one record that keeps only columns 3 and 4 (zero-based), as
        // name and location. No match gives an empty list.
        while (c.moveToNext()) {

            call = new CallRecord();
            c.getString(0);
            c.getString(1);
            c.getString(2);
            call.name = c.getString(3);
            call.location = c.getString(4);
            c.getString(5);
            calls.add(call);
        }
        c.close();
        db.close();

        return calls;
    }
}
