/*
 * Opens and versions the app's SQLite file, and holds every SQL string the rest of the app uses
 * against it, built from the names in ClubDBContract. SQLiteOpenHelper calls onCreate for a new
 * file, or onUpgrade and onDowngrade when the stored version differs from DATABASE_VERSION. onOpen
 * then runs on each connection. onCreate always builds the full current schema directly. onUpgrade
 * either drops and rebuilds everything, for files older than version 10, or replays only the
 * per-version steps the file has not yet seen. The public SELECT constants fix a column order that
 * callers read by cursor index.
 */
package clubs.zerotwo.com.miclubapp.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ClubDBHelper extends SQLiteOpenHelper {
    /**
     * Each type and clause fragment starts with a space so it can be appended straight after a
     * column name. For example, "id" + TEXT_TYPE + UNIQUE_TYPE gives "id TEXT UNIQUE".
     */
    private static final String INTEGER_TYPE = " INTEGER";
    private static final String TEXT_TYPE = " TEXT";
    private static final String REAL_TYPE = " REAL";
    private static final String NOT_NULL_TYPE = " NOT NULL";
    private static final String COMMA_SEP = ",";
    private static final String REFERENCES_TYPE = " REFERENCES ";
    private static final String ON_CONFLICT_REPLACE_TYPE = " ON CONFLICT REPLACE";
    private static final String DEFAULT_0 = " DEFAULT 0";
    private static final String ON_DELETE_CASCADE = " ON DELETE CASCADE";
    private static final String UNIQUE_TYPE = " UNIQUE";
    /**
     * These ALTER statements are run only by onUpgrade. Each adds one nullable TEXT column, so
     * rows that already existed read NULL there. onCreate's CREATE statements already contain
     * these columns, so running an ALTER on a fresh file would fail with a duplicate column.
     */
    private static final String SQL_ALTER_TABLE_HISTORY_DIAGNOSIC = "ALTER TABLE " +
            ClubDBContract.DiagnosicHistory.TABLE_NAME + " ADD COLUMN " + ClubDBContract.DiagnosicHistory.COLUMN_NAME_EXTRA_DATA + TEXT_TYPE + ";";
    private static final String SQL_ALTER_TABLE_HISTORY_DIAGNOSIC_DESCRIPTION = "ALTER TABLE " +
            ClubDBContract.DiagnosicHistory.TABLE_NAME + " ADD COLUMN " + ClubDBContract.DiagnosicHistory.COLUMN_NAME_DESCRIPTION + TEXT_TYPE + ";";
    private static final String SQL_ALTER_TABLE_MODULE_APP_FOR_SUPPORT_BADGE_NOTIFICATION = "ALTER TABLE " +
            ClubDBContract.AppModuleTable.TABLE_NAME + " ADD COLUMN " + ClubDBContract.AppModuleTable.COLUMN_NAME_SHOW_BADGE_NOTIFICATION + TEXT_TYPE + ";";
    /**
     * The trailing //n marks the cursor index of each column. Callers that read by position depend
     * on this order, so inserting a column in the middle shifts every later index.
     */
    public static final String SQL_SELECT_ALL_HISTORY_CONTACT_REGISTER =
            "SELECT " + ClubDBContract.ContactRegisterHistory.COLUMN_NAME_ID + COMMA_SEP + //0
                    ClubDBContract.ContactRegisterHistory.COLUMN_NAME_DATE + COMMA_SEP + //1
                    ClubDBContract.ContactRegisterHistory.COLUMN_NAME_HOUR + COMMA_SEP + //2
                    ClubDBContract.ContactRegisterHistory.COLUMN_NAME_PERSONS + COMMA_SEP + //3
                    ClubDBContract.ContactRegisterHistory.COLUMN_NAME_EXTRA_DATA + COMMA_SEP + //4
                    ClubDBContract.ContactRegisterHistory.COLUMN_NAME_DESCRIPTION + //5
                    " FROM " + ClubDBContract.ContactRegisterHistory.TABLE_NAME;
    public static final String SQL_SELECT_ALL_HISTORY_DIAGNOSIC =
            "SELECT " + ClubDBContract.DiagnosicHistory.COLUMN_NAME_ID + COMMA_SEP + //0
                    ClubDBContract.DiagnosicHistory.COLUMN_NAME_DATE + COMMA_SEP + //1
                    ClubDBContract.DiagnosicHistory.COLUMN_NAME_HOUR + COMMA_SEP + //2
                    ClubDBContract.DiagnosicHistory.COLUMN_NAME_EXTRA_DATA + COMMA_SEP + //3
                    ClubDBContract.DiagnosicHistory.COLUMN_NAME_DESCRIPTION + //4
                    " FROM " + ClubDBContract.DiagnosicHistory.TABLE_NAME;
    /**
     * club_not_date is TEXT, so ASC compares strings character by character; "10" sorts before
     * "9". The result is chronological only if the stored text sorts that way.
     */
    public static final String SQL_SELECT_ALARM_COUNT_ASCEND = "SELECT " +
            ClubDBContract.LocalAlarm.ID_GENERATED + COMMA_SEP + //0
            ClubDBContract.LocalAlarm.COLUMN_NAME_ID_LOCAL_NOTIFICATION + COMMA_SEP + //1
            ClubDBContract.LocalAlarm.COLUMN_NAME_DATE + COMMA_SEP + //2
            ClubDBContract.LocalAlarm.COLUMN_NAME_CALENDAR + COMMA_SEP + //3
            ClubDBContract.LocalAlarm.COLUMN_TYPE + //4
            " FROM " + ClubDBContract.LocalAlarm.TABLE_NAME + " ORDER BY " + ClubDBContract.LocalAlarm.COLUMN_NAME_DATE + " ASC ";
    /**
     * Two placeholders, bound in order: the parent notification id first, then the date. Both
     * match by exact text equality.
     */
    public static final String SQL_SELECT_ALARM_BY_ID_NOTIFICATION_DATE = "SELECT " +
            ClubDBContract.LocalAlarm.ID_GENERATED + COMMA_SEP + //0
            ClubDBContract.LocalAlarm.COLUMN_NAME_ID_LOCAL_NOTIFICATION + COMMA_SEP + //1
            ClubDBContract.LocalAlarm.COLUMN_NAME_DATE + COMMA_SEP + //2
            ClubDBContract.LocalAlarm.COLUMN_NAME_CALENDAR + COMMA_SEP + //3
            ClubDBContract.LocalAlarm.COLUMN_TYPE + //4
            " FROM " + ClubDBContract.LocalAlarm.TABLE_NAME + " WHERE " + ClubDBContract.LocalAlarm.COLUMN_NAME_ID_LOCAL_NOTIFICATION + "= ? AND " +
            ClubDBContract.LocalAlarm.COLUMN_NAME_DATE + "= ?";
    /**
     * club_id_generated has no uniqueness constraint in SQL_CREATE_ALARMS, so this query can
     * return more than one row.
     */
    public static final String SQL_SELECT_ALARM_BY_ID_GENERATION = "SELECT " +
            ClubDBContract.LocalAlarm.ID_GENERATED + COMMA_SEP + //0
            ClubDBContract.LocalAlarm.COLUMN_NAME_ID_LOCAL_NOTIFICATION + COMMA_SEP + //1
            ClubDBContract.LocalAlarm.COLUMN_NAME_DATE + COMMA_SEP + //2
            ClubDBContract.LocalAlarm.COLUMN_NAME_CALENDAR + COMMA_SEP + //3
            ClubDBContract.LocalAlarm.COLUMN_TYPE + //4
            " FROM " + ClubDBContract.LocalAlarm.TABLE_NAME + " WHERE " +
            ClubDBContract.LocalAlarm.ID_GENERATED + "= ?";
    public static final String SQL_SELECT_ALL_ALARMS = "SELECT " +
            ClubDBContract.LocalAlarm.ID_GENERATED + COMMA_SEP + //0
            ClubDBContract.LocalAlarm.COLUMN_NAME_ID_LOCAL_NOTIFICATION + COMMA_SEP + //1
            ClubDBContract.LocalAlarm.COLUMN_NAME_DATE + COMMA_SEP + //2
            ClubDBContract.LocalAlarm.COLUMN_NAME_CALENDAR + COMMA_SEP + //3
            ClubDBContract.LocalAlarm.COLUMN_TYPE + //4
            " FROM " + ClubDBContract.LocalAlarm.TABLE_NAME;
    public static final String SQL_SELECT_ALL_NOTIFICATIONS = "SELECT " +
            ClubDBContract.LocalNotification.COLUMN_NAME_ID + COMMA_SEP + //0
            ClubDBContract.LocalNotification.COLUMN_NAME_MODULE_ID + COMMA_SEP + //1
            ClubDBContract.LocalNotification.COLUMN_NAME_DETAIL_ID + COMMA_SEP + //2
            ClubDBContract.LocalNotification.COLUMN_NAME_TITLE + COMMA_SEP + //3
            ClubDBContract.LocalNotification.COLUMN_NAME_MESSAGE + COMMA_SEP + //4
            ClubDBContract.LocalNotification.COLUMN_NAME_INIT_HOUR + COMMA_SEP + //5
            ClubDBContract.LocalNotification.COLUMN_NAME_END_HOUR + COMMA_SEP + //6
            ClubDBContract.LocalNotification.COLUMN_NAME_INIT_DATE + COMMA_SEP + //7
            ClubDBContract.LocalNotification.COLUMN_NAME_END_DATE + COMMA_SEP + //8
            ClubDBContract.LocalNotification.COLUMN_NAME_PERIODICITY + COMMA_SEP + //9
            ClubDBContract.LocalNotification.COLUMN_NAME_DAYS + COMMA_SEP + //10
            ClubDBContract.LocalNotification.COLUMN_NAME_ACTION + //11
            " FROM " + ClubDBContract.LocalNotification.TABLE_NAME;
    /**
     * Reads every reservation notification. Column 1 is the generated alarm id and column 3 is the
     * alarm date.
     */
    public static final String SQL_SELECT_ALL_RESERVATION_NOTIFICATION = "SELECT " +
            ClubDBContract.LocalReservationNotification.COLUMN_NAME_ID_RESERVATION + COMMA_SEP + //0
            ClubDBContract.LocalReservationNotification.COLUMN_NAME_ID_ALARM_GENERATED + COMMA_SEP + //1
            ClubDBContract.LocalReservationNotification.COLUMN_NAME_MESSAGE + COMMA_SEP + //2
            ClubDBContract.LocalReservationNotification.COLUMN_NAME_DATE_ALARM + //3
            " FROM " + ClubDBContract.LocalReservationNotification.TABLE_NAME;
    /**
     * Same projection as SQL_SELECT_ALL_RESERVATION_NOTIFICATION, filtered by one reservation id
     * bound to the single placeholder.
     */
    public static final String SQL_SELECT_RESERVATION_NOTIFICATION_BY_ID = "SELECT " +
            ClubDBContract.LocalReservationNotification.COLUMN_NAME_ID_RESERVATION + COMMA_SEP + //0
            ClubDBContract.LocalReservationNotification.COLUMN_NAME_ID_ALARM_GENERATED + COMMA_SEP + //1
            ClubDBContract.LocalReservationNotification.COLUMN_NAME_MESSAGE + COMMA_SEP + //2
            ClubDBContract.LocalReservationNotification.COLUMN_NAME_DATE_ALARM + //3
            " FROM " + ClubDBContract.LocalReservationNotification.TABLE_NAME +
            " WHERE " + ClubDBContract.LocalReservationNotification.COLUMN_NAME_ID_RESERVATION + "= ?";
    public static final String SQL_SELECT_NOTIFICATION_BY_ID = "SELECT " +
            ClubDBContract.LocalNotification.COLUMN_NAME_ID + COMMA_SEP + //0
            ClubDBContract.LocalNotification.COLUMN_NAME_MODULE_ID + COMMA_SEP + //1
            ClubDBContract.LocalNotification.COLUMN_NAME_DETAIL_ID + COMMA_SEP + //2
            ClubDBContract.LocalNotification.COLUMN_NAME_TITLE + COMMA_SEP + //3
            ClubDBContract.LocalNotification.COLUMN_NAME_MESSAGE + COMMA_SEP + //4
            ClubDBContract.LocalNotification.COLUMN_NAME_INIT_HOUR + COMMA_SEP + //5
            ClubDBContract.LocalNotification.COLUMN_NAME_END_HOUR + COMMA_SEP + //6
            ClubDBContract.LocalNotification.COLUMN_NAME_INIT_DATE + COMMA_SEP + //7
            ClubDBContract.LocalNotification.COLUMN_NAME_END_DATE + COMMA_SEP + //8
            ClubDBContract.LocalNotification.COLUMN_NAME_PERIODICITY + COMMA_SEP + //9
            ClubDBContract.LocalNotification.COLUMN_NAME_DAYS + COMMA_SEP + //10
            ClubDBContract.LocalNotification.COLUMN_NAME_ACTION + //11
            " FROM " + ClubDBContract.LocalNotification.TABLE_NAME +
            " WHERE " + ClubDBContract.LocalNotification.COLUMN_NAME_ID + "= ?";
    /**
     * is_checking is not in this projection, so readers get only indices 0 to 5.
     */
    public static final String SQL_SELECT_CHECKING_LABORAL_NOTIFICATION_BY_ID = "SELECT " +
            ClubDBContract.LocalCheckingLaboralNotification.COLUMN_NAME_ID_DAY_HOUR + COMMA_SEP + //0
            ClubDBContract.LocalCheckingLaboralNotification.COLUMN_NAME_ID_ALARM_GENERATED + COMMA_SEP + //1
            ClubDBContract.LocalCheckingLaboralNotification.COLUMN_NAME_TITLE + COMMA_SEP + //2
            ClubDBContract.LocalCheckingLaboralNotification.COLUMN_NAME_MESSAGE + COMMA_SEP + //3
            ClubDBContract.LocalCheckingLaboralNotification.COLUMN_NAME_DAY_ALARM + COMMA_SEP + //4
            ClubDBContract.LocalCheckingLaboralNotification.COLUMN_NAME_HOUR_ALARM + //5
            " FROM " + ClubDBContract.LocalCheckingLaboralNotification.TABLE_NAME +
            " WHERE " + ClubDBContract.LocalCheckingLaboralNotification.COLUMN_NAME_ID_DAY_HOUR + "= ?";
    public static final String SQL_SELECT_ALL_CHECKING_LABORAL_NOTIFICATION = "SELECT " +
            ClubDBContract.LocalCheckingLaboralNotification.COLUMN_NAME_ID_DAY_HOUR + COMMA_SEP + //0
            ClubDBContract.LocalCheckingLaboralNotification.COLUMN_NAME_ID_ALARM_GENERATED + COMMA_SEP + //1
            ClubDBContract.LocalCheckingLaboralNotification.COLUMN_NAME_TITLE + COMMA_SEP + //2
            ClubDBContract.LocalCheckingLaboralNotification.COLUMN_NAME_MESSAGE + COMMA_SEP + //3
            ClubDBContract.LocalCheckingLaboralNotification.COLUMN_NAME_DAY_ALARM + COMMA_SEP + //4
            ClubDBContract.LocalCheckingLaboralNotification.COLUMN_NAME_HOUR_ALARM + //5
            " FROM " + ClubDBContract.LocalCheckingLaboralNotification.TABLE_NAME;
    /**
     * The column order differs from the table's declaration order: has_submodules is index 5 and
     * type_module is index 6.
     */
    public static final String SQL_SELECT_ALL_APP_MODULES =
            "SELECT " + ClubDBContract.AppModuleTable.COLUMN_NAME_ID + COMMA_SEP + //0
                    ClubDBContract.AppModuleTable.COLUMN_NAME_NAME + COMMA_SEP + //1
                    ClubDBContract.AppModuleTable.COLUMN_NAME_ICON + COMMA_SEP + //2
                    ClubDBContract.AppModuleTable.COLUMN_NAME_ORDER + COMMA_SEP + //3
                    ClubDBContract.AppModuleTable.COLUMN_NAME_TYPE_SECTION + COMMA_SEP + //4
                    ClubDBContract.AppModuleTable.COLUMN_NAME_HAS_SUBMODULES + COMMA_SEP + //5
                    ClubDBContract.AppModuleTable.COLUMN_NAME_TYPE_MODULE + COMMA_SEP + //6
                    ClubDBContract.AppModuleTable.COLUMN_NAME_SHOW_BADGE_NOTIFICATION + //7
                    " FROM " + ClubDBContract.AppModuleTable.TABLE_NAME;
    /**
     * Reuses the full projection and appends a filter with two placeholders, both against
     * type_section, so one query can fetch two sections. Bound values have no affinity, so SQLite
     * converts a bound "1" to match the INTEGER value 1. Binding the same value twice returns a
     * single section. Rows come back in ascending numeric position.
     */
    public static final String SQL_SELECT_APP_MODULES_TYPE =
            SQL_SELECT_ALL_APP_MODULES + " WHERE " +
                    ClubDBContract.AppModuleTable.COLUMN_NAME_TYPE_SECTION + " = ? OR " +
                    ClubDBContract.AppModuleTable.COLUMN_NAME_TYPE_SECTION + " = ? ORDER BY " +
                    ClubDBContract.AppModuleTable.COLUMN_NAME_ORDER;
    /**
     * Selects every row of the member table; no placeholder is bound. Email is at index 1, unlike
     * its place in the CREATE statement.
     */
    public static final String SQL_SELECT_MEMBER_BY_ID =
            "SELECT " + ClubDBContract.MemberTable.COLUMN_MEMBER_ID + COMMA_SEP + //0
                    ClubDBContract.MemberTable.COLUMN_MEMBER_EMAIL + COMMA_SEP + //1
                    ClubDBContract.MemberTable.COLUMN_MEMBER_NAME + COMMA_SEP + //2
                    ClubDBContract.MemberTable.COLUMN_BENEFICIARY_NAME + COMMA_SEP + //3
                    ClubDBContract.MemberTable.COLUMN_PHOTO_NAME + COMMA_SEP + //4
                    ClubDBContract.MemberTable.COLUMN_BAR_CODE_NAME + COMMA_SEP + //5
                    ClubDBContract.MemberTable.COLUMN_NUMBER_NAME + COMMA_SEP + //6
                    ClubDBContract.MemberTable.COLUMN_MEMBER_TYPE + COMMA_SEP + //7
                    ClubDBContract.MemberTable.COLUMN_SECURITY_CARD + COMMA_SEP + //8
                    ClubDBContract.MemberTable.COLUMN_STATE + COMMA_SEP + //9
                    ClubDBContract.MemberTable.COLUMN_CUSTOM_LABELS + //10
                    " FROM " + ClubDBContract.MemberTable.TABLE_NAME;
    /**
     * Takes one placeholder, the member id. Each result row carries one family member id in column
     * 0.
     */
    public static final String SQL_SELECT_MEMBER_FAMILY_IDS =
            "SELECT " + ClubDBContract.MemberFamilyTable.COLUMN_MEMBER_FAMILY_ID + //0
                    " FROM " + ClubDBContract.MemberFamilyTable.TABLE_NAME +
                    " WHERE " + ClubDBContract.MemberFamilyTable.COLUMN_MEMBER_ID + "= ?";
    public static final String SQL_SELECT_ALL_SPLASH =
            "SELECT " + ClubDBContract.SplashTable.COLUMN_NAME_ID + COMMA_SEP + //0
                    ClubDBContract.SplashTable.COLUMN_NAME_NAME + COMMA_SEP + //1
                    ClubDBContract.SplashTable.COLUMN_NAME_URL + //2
                    " FROM " + ClubDBContract.SplashTable.TABLE_NAME;
    /**
     * Name of the file SQLiteOpenHelper opens. Changing it makes the app start on a new, empty
     * file.
     */
    public static final String DATABASE_NAME = "clubszerotwo.db";
    /**
     * SQLiteOpenHelper compares this value with the version stored in the file and calls onUpgrade
     * or onDowngrade when they differ. Raising it requires a matching guarded step in onUpgrade
     * and an updated CREATE statement for onCreate.
     */
    public static final int DATABASE_VERSION = 15;
    /**
     * _ID INTEGER PRIMARY KEY aliases SQLite's rowid, so it is assigned automatically when an
     * insert omits it. The "id" column is UNIQUE ON CONFLICT REPLACE: inserting a second row with
     * id "5" deletes the old "5" row and inserts the new one, which gets a new _ID.
     */
    private static final String SQL_CREATE_SPLASH_APP = "CREATE TABLE " + ClubDBContract.SplashTable.TABLE_NAME +
            " (" + ClubDBContract.SplashTable._ID + INTEGER_TYPE + " PRIMARY KEY," +
            ClubDBContract.SplashTable.COLUMN_NAME_ID + TEXT_TYPE + UNIQUE_TYPE + ON_CONFLICT_REPLACE_TYPE + COMMA_SEP +
            ClubDBContract.SplashTable.COLUMN_NAME_NAME + TEXT_TYPE + COMMA_SEP +
            ClubDBContract.SplashTable.COLUMN_NAME_URL + TEXT_TYPE +
            " );";
    /**
     * The member table has no unique column besides _ID, so inserting the same member twice leaves
     * two rows unless the writer clears the table first.
     */
    private static final String SQL_CREATE_MEMBER = "CREATE TABLE " + ClubDBContract.MemberTable.TABLE_NAME +
            " (" + ClubDBContract.MemberTable._ID + INTEGER_TYPE + " PRIMARY KEY," +
            ClubDBContract.MemberTable.COLUMN_MEMBER_ID + TEXT_TYPE + COMMA_SEP +
            ClubDBContract.MemberTable.COLUMN_MEMBER_NAME + TEXT_TYPE + COMMA_SEP +
            ClubDBContract.MemberTable.COLUMN_BENEFICIARY_NAME + TEXT_TYPE + COMMA_SEP +
            ClubDBContract.MemberTable.COLUMN_NUMBER_NAME + TEXT_TYPE + COMMA_SEP +
            ClubDBContract.MemberTable.COLUMN_BAR_CODE_NAME + TEXT_TYPE + COMMA_SEP +
            ClubDBContract.MemberTable.COLUMN_PHOTO_NAME + TEXT_TYPE + COMMA_SEP +
            ClubDBContract.MemberTable.COLUMN_MEMBER_EMAIL + TEXT_TYPE + COMMA_SEP +
            ClubDBContract.MemberTable.COLUMN_MEMBER_TYPE + TEXT_TYPE + COMMA_SEP +
            ClubDBContract.MemberTable.COLUMN_SECURITY_CARD + TEXT_TYPE + COMMA_SEP +
            ClubDBContract.MemberTable.COLUMN_STATE + TEXT_TYPE + COMMA_SEP +
            ClubDBContract.MemberTable.COLUMN_CUSTOM_LABELS + TEXT_TYPE +
            " );";
    private static final String SQL_CREATE_MEMBER_FAMILY = "CREATE TABLE " + ClubDBContract.MemberFamilyTable.TABLE_NAME +
            " (" + ClubDBContract.MemberFamilyTable._ID + INTEGER_TYPE + " PRIMARY KEY," +
            ClubDBContract.MemberFamilyTable.COLUMN_MEMBER_ID + TEXT_TYPE + COMMA_SEP +
            ClubDBContract.MemberFamilyTable.COLUMN_MEMBER_FAMILY_ID + TEXT_TYPE +
            " );";
    /**
     * An insert that omits type_section stores 0. Position is INTEGER, which is what
     * SQL_SELECT_APP_MODULES_TYPE orders by.
     */
    private static final String SQL_CREATE_APP_MODULE = "CREATE TABLE " + ClubDBContract.AppModuleTable.TABLE_NAME +
            " (" + ClubDBContract.AppModuleTable._ID + INTEGER_TYPE + " PRIMARY KEY," +
            ClubDBContract.AppModuleTable.COLUMN_NAME_ID + TEXT_TYPE + COMMA_SEP +
            ClubDBContract.AppModuleTable.COLUMN_NAME_NAME + TEXT_TYPE + COMMA_SEP +
            ClubDBContract.AppModuleTable.COLUMN_NAME_ICON + TEXT_TYPE + COMMA_SEP +
            ClubDBContract.AppModuleTable.COLUMN_NAME_ORDER + INTEGER_TYPE + COMMA_SEP +
            ClubDBContract.AppModuleTable.COLUMN_NAME_TYPE_SECTION + INTEGER_TYPE + DEFAULT_0 + COMMA_SEP +
            ClubDBContract.AppModuleTable.COLUMN_NAME_TYPE_MODULE + TEXT_TYPE + COMMA_SEP +
            ClubDBContract.AppModuleTable.COLUMN_NAME_HAS_SUBMODULES + TEXT_TYPE + COMMA_SEP +
            ClubDBContract.AppModuleTable.COLUMN_NAME_SHOW_BADGE_NOTIFICATION + TEXT_TYPE +
            " );";
    private static final String SQL_CREATE_LOCAL_NOTIFICATIONS = "CREATE TABLE " + ClubDBContract.LocalNotification.TABLE_NAME +
            " (" + ClubDBContract.LocalNotification._ID + INTEGER_TYPE + " PRIMARY KEY," +
            ClubDBContract.LocalNotification.COLUMN_NAME_ID + TEXT_TYPE + COMMA_SEP +
            ClubDBContract.LocalNotification.COLUMN_NAME_MODULE_ID + TEXT_TYPE + COMMA_SEP +
            ClubDBContract.LocalNotification.COLUMN_NAME_DETAIL_ID + TEXT_TYPE + COMMA_SEP +
            ClubDBContract.LocalNotification.COLUMN_NAME_TITLE + TEXT_TYPE + COMMA_SEP +
            ClubDBContract.LocalNotification.COLUMN_NAME_MESSAGE + TEXT_TYPE + COMMA_SEP +
            ClubDBContract.LocalNotification.COLUMN_NAME_INIT_HOUR + TEXT_TYPE + COMMA_SEP +
            ClubDBContract.LocalNotification.COLUMN_NAME_END_HOUR + TEXT_TYPE + COMMA_SEP +
            ClubDBContract.LocalNotification.COLUMN_NAME_INIT_DATE + TEXT_TYPE + COMMA_SEP +
            ClubDBContract.LocalNotification.COLUMN_NAME_END_DATE + TEXT_TYPE + COMMA_SEP +
            ClubDBContract.LocalNotification.COLUMN_NAME_PERIODICITY + TEXT_TYPE + COMMA_SEP +
            ClubDBContract.LocalNotification.COLUMN_NAME_DAYS + TEXT_TYPE + COMMA_SEP +
            ClubDBContract.LocalNotification.COLUMN_NAME_ACTION + TEXT_TYPE +
            " );";
    private static final String SQL_CREATE_LOCAL_RESERVATION_NOTIFICATION = "CREATE TABLE " + ClubDBContract.LocalReservationNotification.TABLE_NAME +
            " (" + ClubDBContract.LocalReservationNotification._ID + INTEGER_TYPE + " PRIMARY KEY," +
            ClubDBContract.LocalReservationNotification.COLUMN_NAME_ID_RESERVATION + TEXT_TYPE + COMMA_SEP +
            ClubDBContract.LocalReservationNotification.COLUMN_NAME_ID_ALARM_GENERATED + TEXT_TYPE + COMMA_SEP +
            ClubDBContract.LocalReservationNotification.COLUMN_NAME_MESSAGE + TEXT_TYPE + COMMA_SEP +
            ClubDBContract.LocalReservationNotification.COLUMN_NAME_DATE_ALARM + TEXT_TYPE +
            " );";
    private static final String SQL_CREATE_ALARMS = "CREATE TABLE " + ClubDBContract.LocalAlarm.TABLE_NAME +
            " (" + ClubDBContract.LocalAlarm._ID + INTEGER_TYPE + " PRIMARY KEY," +
            ClubDBContract.LocalAlarm.ID_GENERATED + TEXT_TYPE + COMMA_SEP +
            ClubDBContract.LocalAlarm.COLUMN_NAME_ID_LOCAL_NOTIFICATION + TEXT_TYPE + COMMA_SEP +
            ClubDBContract.LocalAlarm.COLUMN_NAME_DATE + TEXT_TYPE + COMMA_SEP +
            ClubDBContract.LocalAlarm.COLUMN_NAME_CALENDAR + TEXT_TYPE + COMMA_SEP +
            ClubDBContract.LocalAlarm.COLUMN_TYPE + TEXT_TYPE +
            " );";
    private static final String SQL_CREATE_HISTORY_DIAGNOSIC = "CREATE TABLE " + ClubDBContract.DiagnosicHistory.TABLE_NAME +
            " (" + ClubDBContract.DiagnosicHistory._ID + INTEGER_TYPE + " PRIMARY KEY," +
            ClubDBContract.DiagnosicHistory.COLUMN_NAME_ID + TEXT_TYPE + COMMA_SEP +
            ClubDBContract.DiagnosicHistory.COLUMN_NAME_DATE + TEXT_TYPE + COMMA_SEP +
            ClubDBContract.DiagnosicHistory.COLUMN_NAME_HOUR + TEXT_TYPE + COMMA_SEP +
            ClubDBContract.DiagnosicHistory.COLUMN_NAME_EXTRA_DATA + TEXT_TYPE + COMMA_SEP +
            ClubDBContract.DiagnosicHistory.COLUMN_NAME_DESCRIPTION + TEXT_TYPE +
            " );";
    private static final String SQL_CREATE_HISTORY_CONTACTS = "CREATE TABLE " + ClubDBContract.ContactRegisterHistory.TABLE_NAME +
            " (" + ClubDBContract.ContactRegisterHistory._ID + INTEGER_TYPE + " PRIMARY KEY," +
            ClubDBContract.ContactRegisterHistory.COLUMN_NAME_ID + TEXT_TYPE + COMMA_SEP +
            ClubDBContract.ContactRegisterHistory.COLUMN_NAME_DATE + TEXT_TYPE + COMMA_SEP +
            ClubDBContract.ContactRegisterHistory.COLUMN_NAME_HOUR + TEXT_TYPE + COMMA_SEP +
            ClubDBContract.ContactRegisterHistory.COLUMN_NAME_PERSONS + TEXT_TYPE + COMMA_SEP +
            ClubDBContract.ContactRegisterHistory.COLUMN_NAME_EXTRA_DATA + TEXT_TYPE + COMMA_SEP +
            ClubDBContract.ContactRegisterHistory.COLUMN_NAME_DESCRIPTION + TEXT_TYPE +
            " );";
    /**
     * This schema also serves existing files, which the version-15 upgrade step creates it for, so
     * fresh and upgraded installs get the same columns.
     */
    private static final String SQL_CREATE_LABORAL_CHECKING_NOTIFICATION = "CREATE TABLE " + ClubDBContract.LocalCheckingLaboralNotification.TABLE_NAME +
            " (" + ClubDBContract.LocalCheckingLaboralNotification._ID + INTEGER_TYPE + " PRIMARY KEY," +
            ClubDBContract.LocalCheckingLaboralNotification.COLUMN_NAME_ID_DAY_HOUR + TEXT_TYPE + COMMA_SEP +
            ClubDBContract.LocalCheckingLaboralNotification.COLUMN_NAME_ID_ALARM_GENERATED + TEXT_TYPE + COMMA_SEP +
            ClubDBContract.LocalCheckingLaboralNotification.COLUMN_NAME_TITLE + TEXT_TYPE + COMMA_SEP +
            ClubDBContract.LocalCheckingLaboralNotification.COLUMN_NAME_MESSAGE + TEXT_TYPE + COMMA_SEP +
            ClubDBContract.LocalCheckingLaboralNotification.COLUMN_NAME_DAY_ALARM + TEXT_TYPE + COMMA_SEP +
            ClubDBContract.LocalCheckingLaboralNotification.COLUMN_NAME_HOUR_ALARM + TEXT_TYPE + COMMA_SEP +
            ClubDBContract.LocalCheckingLaboralNotification.COLUMN_NAME_IS_CHECKING + INTEGER_TYPE +
            " );";
    /**
     * DROP TABLE IF EXISTS lets the pre-10 rebuild run on files that never had some tables. The
     * contact history table, for example, only appears at version 13, and the checking table at
     * version 15.
     */
    private static final String SQL_DELETE_SPLASH_APP = "DROP TABLE IF EXISTS " + ClubDBContract.SplashTable.TABLE_NAME;
    private static final String SQL_DELETE_MEMBER = "DROP TABLE IF EXISTS " + ClubDBContract.MemberTable.TABLE_NAME;
    private static final String SQL_DELETE_MEMBER_FAMILY = "DROP TABLE IF EXISTS " + ClubDBContract.MemberFamilyTable.TABLE_NAME;
    private static final String SQL_DELETE_APP_MODULE = "DROP TABLE IF EXISTS " + ClubDBContract.AppModuleTable.TABLE_NAME;
    private static final String SQL_DELETE_LOCAL_NOTIFICATIONS = "DROP TABLE IF EXISTS " + ClubDBContract.LocalNotification.TABLE_NAME;
    private static final String SQL_DELETE_LOCAL_RESERVATION_NOTIFICATIONS = "DROP TABLE IF EXISTS " + ClubDBContract.LocalReservationNotification.TABLE_NAME;
    private static final String SQL_DELETE_LOCAL_ALARMS = "DROP TABLE IF EXISTS " + ClubDBContract.LocalAlarm.TABLE_NAME;
    private static final String SQL_DELETE_HISTORY_DIAGNOSIC = "DROP TABLE IF EXISTS " + ClubDBContract.DiagnosicHistory.TABLE_NAME;
    private static final String SQL_DELETE_HISTORY_CONTACTS_REGISTER = "DROP TABLE IF EXISTS " + ClubDBContract.ContactRegisterHistory.TABLE_NAME;
    private static final String SQL_DELETE_LOCAL_LABORAL_CHECKING_NOTIFICATIONS = "DROP TABLE IF EXISTS " + ClubDBContract.LocalCheckingLaboralNotification.TABLE_NAME;

    /**
     * Bind a table name to the placeholder. The single result row holds 1 if sqlite_master lists a
     * table of that name, otherwise 0.
     */
    public static final String SQL_CHECK_TABLE_EXISTS = "SELECT count(*) FROM sqlite_master WHERE type='table' AND name= ?";

    /**
     * No file is opened here. Creation or upgrade happens on the first getReadableDatabase or
     * getWritableDatabase call. The null factory means the default cursor type is used.
     */
    public ClubDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        if (!db.isReadOnly()) {
            // Enable foreign key constraints
            db.execSQL("PRAGMA foreign_keys=ON;");
        }
    }

    /**
     * Runs only for a file with no schema yet, and builds the version-15 schema in one pass,
     * including the columns that later versions add by ALTER. The ten statements are independent,
     * so their order does not matter.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_SPLASH_APP);
        db.execSQL(SQL_CREATE_MEMBER);
        db.execSQL(SQL_CREATE_MEMBER_FAMILY);
        db.execSQL(SQL_CREATE_APP_MODULE);
        db.execSQL(SQL_CREATE_LOCAL_NOTIFICATIONS);
        db.execSQL(SQL_CREATE_LOCAL_RESERVATION_NOTIFICATION);
        db.execSQL(SQL_CREATE_ALARMS);
        db.execSQL(SQL_CREATE_HISTORY_DIAGNOSIC);
        db.execSQL(SQL_CREATE_HISTORY_CONTACTS);
        db.execSQL(SQL_CREATE_LABORAL_CHECKING_NOTIFICATION);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Files older than version 10 are not migrated. All ten tables are dropped, losing every
        // stored row including the diagnostic and contact histories, and onCreate rebuilds them
        // empty.
        if (oldVersion < 10) {
            db.execSQL(SQL_DELETE_SPLASH_APP);
            db.execSQL(SQL_DELETE_MEMBER);
            db.execSQL(SQL_DELETE_MEMBER_FAMILY);
            db.execSQL(SQL_DELETE_APP_MODULE);
            db.execSQL(SQL_DELETE_LOCAL_NOTIFICATIONS);
            db.execSQL(SQL_DELETE_LOCAL_RESERVATION_NOTIFICATIONS);
            db.execSQL(SQL_DELETE_LOCAL_ALARMS);
            db.execSQL(SQL_DELETE_HISTORY_DIAGNOSIC);
            db.execSQL(SQL_DELETE_HISTORY_CONTACTS_REGISTER);
            db.execSQL(SQL_DELETE_LOCAL_LABORAL_CHECKING_NOTIFICATIONS);
            onCreate(db);
        } else {
            // Each step runs when the file is below that version and the target is at or above it,
            // and the steps run in ascending order. For example, 12 to 15 runs the steps for 13,
            // 14 and 15, while 10 to 15 runs all five.
            if (oldVersion < 11 && newVersion >= 11) {
                db.execSQL(SQL_ALTER_TABLE_HISTORY_DIAGNOSIC);
            }
            if (oldVersion < 12 && newVersion >= 12) {
                db.execSQL(SQL_ALTER_TABLE_HISTORY_DIAGNOSIC_DESCRIPTION);
            }
            if (oldVersion < 13 && newVersion >= 13) {
                // Creates the contact history table with its full current column set, so no ALTER
                // follows for it.
                db.execSQL(SQL_CREATE_HISTORY_CONTACTS);
            }
            if (oldVersion < 14 && newVersion >= 14) {
                db.execSQL(SQL_ALTER_TABLE_MODULE_APP_FOR_SUPPORT_BADGE_NOTIFICATION);
            }
            if (oldVersion < 15 && newVersion >= 15) {
                // Creates the checking table at version 15, after which upgraded and fresh schemas
                // match.
                db.execSQL(SQL_CREATE_LABORAL_CHECKING_NOTIFICATION);
            }

        }

    }

    /**
     * SQLiteOpenHelper's default onDowngrade throws, so this routes downgrades through onUpgrade
     * instead. With DATABASE_VERSION 15 a downgrade means oldVersion is above 15, for example 16
     * to 15. Then every branch test is false, nothing executes, and only the stored version number
     * changes.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }
}
