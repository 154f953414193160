/*
 * Checks that upgrading a version 10 database yields the same tables and columns as a fresh
 * install, by comparing the snapshots that schema() reads from sqlite_master.
 */
package clubs.zerotwo.com.miclubapp.database;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class ClubDBHelperTest {

    /** Table name to its column names, from sqlite_master. */
    static Map<String, String> schema(SQLiteDatabase db) {
        // A TreeMap keys tables by name, so the comparison does not depend on the order in which
        // sqlite_master returns them.
        Map<String, String> tables = new TreeMap<>();
        try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name NOT LIKE 'android_%' AND name NOT LIKE 'sqlite_%'", null)) {
            while (c.moveToNext()) {
                StringBuilder columns = new StringBuilder();
                try (Cursor info = db.rawQuery("PRAGMA table_info(" + c.getString(0) + ")", null)) {
                    while (info.moveToNext()) columns.append(info.getString(1)).append(' ');
                }
                tables.put(c.getString(0), columns.toString().trim());
            }
        }
        return tables;
    }

    @Test
    public void freshSchemaAndUpgradeFromTenHaveTheSameTables() {
        ClubDBHelper helper = new ClubDBHelper(RuntimeEnvironment.getApplication());
        Map<String, String> fresh = schema(helper.getWritableDatabase());
        // onCreate gives ten tables; schema() leaves out the android_ and sqlite_ tables.
        assertEquals(10, fresh.size());

        // A version 10 schema: the current one without what steps 11 to 15 add.
        SQLiteDatabase old = SQLiteDatabase.create(null);
        // create(null) on the line above gives an in-memory database; it is filled from the
        // current onCreate and then trimmed back.
        helper.onCreate(old);
        old.execSQL("DROP TABLE " + ClubDBContract.ContactRegisterHistory.TABLE_NAME);
        old.execSQL("DROP TABLE " + ClubDBContract.LocalCheckingLaboralNotification.TABLE_NAME);
        old.execSQL("ALTER TABLE " + ClubDBContract.DiagnosicHistory.TABLE_NAME + " DROP COLUMN " + ClubDBContract.DiagnosicHistory.COLUMN_NAME_EXTRA_DATA);
        old.execSQL("ALTER TABLE " + ClubDBContract.DiagnosicHistory.TABLE_NAME + " DROP COLUMN " + ClubDBContract.DiagnosicHistory.COLUMN_NAME_DESCRIPTION);
        old.execSQL("ALTER TABLE " + ClubDBContract.AppModuleTable.TABLE_NAME + " DROP COLUMN " + ClubDBContract.AppModuleTable.COLUMN_NAME_SHOW_BADGE_NOTIFICATION);

        // onUpgrade must run every step from 10 to DATABASE_VERSION and bring back exactly the
        // tables and columns that were dropped.
        helper.onUpgrade(old, 10, ClubDBHelper.DATABASE_VERSION);
        assertEquals(fresh, schema(old));
    }
}
