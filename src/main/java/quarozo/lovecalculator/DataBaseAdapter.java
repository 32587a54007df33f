/*
 * Stores one SQLite table of name pairs with a score and two optional image blobs; DatabaseHelper
 * creates it the first time the database is opened. Callers must call open() before
 * insert_user_detail or getuserdata, because both use the db field that open() sets, and close()
 * releases the helper's connection afterwards.
 */
package quarozo.lovecalculator;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DataBaseAdapter {

    private static final String KEY_YOUR_NAME="your_name";
    private static final String KEY_YOUR_LOVER_IMAGE="your_lover_image";

    private static final String KEY_PERCENTAGE="persantage";
    private static final String KEY_YOUR_IMAGE="yourimage";
    private static final String KEY_LOVER_NAME = "lover_name";

    private static final String TABLE_USER_DETAIL="user_details";

    private static final String DATABASE_NAME = "love_test_cal";
    private static final int DATABASE_VERSION = 2;

    private static final String CREATETABLE_TABLE_USER_DETAIL =
            "CREATE TABLE " + TABLE_USER_DETAIL +" ("+
                    KEY_YOUR_NAME + " text,"+
                    KEY_PERCENTAGE + " REAL,"+
                    KEY_LOVER_NAME + " text,"+
                    KEY_YOUR_IMAGE + " BLOB,"+
                    KEY_YOUR_LOVER_IMAGE + " BLOB);";


    private Context context;
    private DatabaseHelper DBHelper;
    /**
     * Static, so every adapter instance shares the database handle that the most recent open()
     * set.
     */
    private static SQLiteDatabase db;

    public DataBaseAdapter(Context ctx) {
        this.context = ctx;
        DBHelper = new DatabaseHelper(context);
    }
    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }
        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(CREATETABLE_TABLE_USER_DETAIL);
        }
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }
    }

    public DataBaseAdapter open() throws SQLException {
        db = DBHelper.getWritableDatabase();
        return this;
    }
    public void close() {
        DBHelper.close();
    }

    /**
     * Field copying runs inside a try block that prints any exception; insertOrThrow then raises
     * SQLException on failure instead of returning -1, which CategoryActivity catches as
     * SQLiteConstraintException.
     */
    public long insert_user_detail(user_detail ud) {
        ContentValues values = new ContentValues();
        try {
            values.put(KEY_YOUR_NAME, ud.getYour_name());
            values.put(KEY_LOVER_NAME, ud.getYour_lover_name());
            values.put(KEY_PERCENTAGE, ud.getPersantage());
            values.put(KEY_YOUR_IMAGE, ud.getYourImage());
            values.put(KEY_YOUR_LOVER_IMAGE, ud.getLoverImage());

        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Error : " + e.getMessage());
        }

        return  db.insertOrThrow(TABLE_USER_DETAIL, null, values);
    }

    /**
     * Returns the score of the last matching row in cursor order, or 0 when no row matches.
     * Example: rows holding 65 and 80 for the same pair give 80.
     */
    public double getuserdata(String uname,String lovername)
    {

        double percent=0;
        Cursor mCursor = db.rawQuery("SELECT persantage FROM  "+ TABLE_USER_DETAIL+ " WHERE your_name=? AND lover_name=?", new String[]{uname, lovername});

        if (mCursor.getCount()!=0) {
            if (mCursor != null) {

                mCursor.moveToFirst();
                for(int i = 0; i <mCursor.getCount(); i++){
                    percent = mCursor.getDouble(0);
                    Log.i("lg", String.valueOf(percent));
                    mCursor.moveToNext();
                }

            }
        }
        mCursor.close();
        return  percent;
    }





}
