/*
 * Keeps the app's session in two stores. The member, the menu modules, the splashes, the two local
 * histories and the check-in reminders go to the SQLite database opened through ClubDBHelper. The
 * club id, user type, login mail, colours, labels and geo settings go to a private
 * SharedPreferences file. Each table writer deletes the old rows before inserting, except the
 * reminder writer, which only appends, so deleteAllCheckingLaboralDBNotifications has to run first
 * to start over. The readers return defaults or null until something is written, so getUserType,
 * getCurrentIdClub and getColorApp all work before any login.
 */
package clubs.zerotwo.com.miclubapp;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import clubs.zerotwo.com.miclubapp.database.ClubDBContract;
import clubs.zerotwo.com.miclubapp.database.ClubDBHelper;
import clubs.zerotwo.com.miclubapp.wrappers.ClubGeoInfo;
import clubs.zerotwo.com.miclubapp.wrappers.ClubInformation;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubModule;
import clubs.zerotwo.com.miclubapp.wrappers.ClubSplash;
import clubs.zerotwo.com.miclubapp.wrappers.contactRegister.ClubHistoryContactRegister;
import clubs.zerotwo.com.miclubapp.wrappers.diagnosic.ClubHistoryDiagnosic;
import clubs.zerotwo.com.miclubapp.wrappers.checkinglaboral.ClubCheckingNotification;

/**
 * Session and storage of the app: the member, the modules and the local histories live in the
 * SQLite database of ClubDBHelper, the other values in the app's shared preferences.
 */
public class ClubContext {

    /**
     * Every preference in this class is read and written in this file, so renaming it loses what
     * earlier runs stored.
     */
    private static final String PREFERENCES_NAME = "club_preferences";
    /** The club colour until the site options store one. */
    private static final String DEFAULT_COLOR_APP = "#1565C0";

    private final Context context;
    /**
     * One helper serves every table; each method opens the database through it per call, and
     * SQLiteOpenHelper hands back the same open database once it has opened one.
     */
    private final ClubDBHelper dbHelper;
    private final SharedPreferences preferences;

    public ClubContext(Context context) {
        this.context = context;
        this.dbHelper = new ClubDBHelper(context);
        // MODE_PRIVATE keeps the preferences file readable only by this app.
        this.preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    /**
     * The club's colour (e.g. "#1565C0"), as stored under ClubConstants.COLOR_APP_KEY.
     */
    public String getColorApp(Activity activity) {
        // writeInfoClub stores this key from ClubInformation.color; until it does,
        // DEFAULT_COLOR_APP is returned.
        return preferences.getString(ClubConstants.COLOR_APP_KEY, DEFAULT_COLOR_APP);
    }

    /**
     * Stores the logged member, replacing the one stored before.
     */
    public void writeMemberInfo(ClubMember member) {
        // The old row is removed before the null check, so a null member clears the stored member
        // and getMemberInfo then returns null.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete(ClubDBContract.MemberTable.TABLE_NAME, null, null);
        if (member == null) return;
        ContentValues values = new ContentValues();
        values.put(ClubDBContract.MemberTable.COLUMN_MEMBER_ID, member.idMember);
        values.put(ClubDBContract.MemberTable.COLUMN_MEMBER_EMAIL, member.email);
        values.put(ClubDBContract.MemberTable.COLUMN_MEMBER_NAME, member.name);
        values.put(ClubDBContract.MemberTable.COLUMN_BENEFICIARY_NAME, member.beneficiary);
        values.put(ClubDBContract.MemberTable.COLUMN_PHOTO_NAME, member.photo);
        values.put(ClubDBContract.MemberTable.COLUMN_BAR_CODE_NAME, member.barCode);
        values.put(ClubDBContract.MemberTable.COLUMN_NUMBER_NAME, member.number);
        values.put(ClubDBContract.MemberTable.COLUMN_MEMBER_TYPE, member.typeMember);
        values.put(ClubDBContract.MemberTable.COLUMN_SECURITY_CARD, member.securityCard);
        values.put(ClubDBContract.MemberTable.COLUMN_STATE, member.state);
        values.put(ClubDBContract.MemberTable.COLUMN_CUSTOM_LABELS, member.customLabels);
        db.insert(ClubDBContract.MemberTable.TABLE_NAME, null, values);
        // The id is also kept in preferences under ID_CURRENT_USER; apply updates the in-memory
        // values at once and writes to disk later.
        preferences.edit().putString(ClubConstants.ID_CURRENT_USER, member.idMember).apply();
    }

    /**
     * The stored member with the given id, or the stored member when idMember is null; null when
     * no member is stored.
     */
    public ClubMember getMemberInfo(String idMember) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The column indices 0 to 10 below must follow the select order of
        // SQL_SELECT_MEMBER_BY_ID.
        try (Cursor cursor = db.rawQuery(ClubDBHelper.SQL_SELECT_MEMBER_BY_ID, null)) {
            while (cursor.moveToNext()) {
                ClubMember member = new ClubMember();
                member.idMember = cursor.getString(0);
                member.email = cursor.getString(1);
                member.name = cursor.getString(2);
                member.beneficiary = cursor.getString(3);
                member.photo = cursor.getString(4);
                member.barCode = cursor.getString(5);
                member.number = cursor.getString(6);
                member.typeMember = cursor.getString(7);
                member.securityCard = cursor.getString(8);
                member.state = cursor.getString(9);
                member.customLabels = cursor.getString(10);
                // With idMember null the first row is returned; otherwise rows with other ids are
                // skipped, and null comes back if none matches. writeMemberInfo leaves at most one
                // row, so this is that member or null.
                if (idMember == null || idMember.equals(member.idMember)) return member;
            }
        }
        return null;
    }

    /**
     * Replaces the stored modules with the drawer and the center modules of the site options.
     */
    public void writeAppModules(List<ClubModule> drawerModules, List<ClubModule> centerModules) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // The delete and both inserts share one transaction: if an insert throws, endTransaction
        // runs without setTransactionSuccessful, the whole change rolls back and the old modules
        // stay.
        db.beginTransaction();
        try {
            db.delete(ClubDBContract.AppModuleTable.TABLE_NAME, null, null);
            // Drawer rows go in first; the typeSection value on each row lets getAppModules read
            // one section back.
            insertModules(db, drawerModules, ClubConstants.DRAWER_MODULES);
            insertModules(db, centerModules, ClubConstants.CENTER_MODULES);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private void insertModules(SQLiteDatabase db, List<ClubModule> modules, int typeSection) {
        // A null list inserts nothing, so that section is left empty after the delete.
        if (modules == null) return;
        for (ClubModule module : modules) {
            ContentValues values = new ContentValues();
            values.put(ClubDBContract.AppModuleTable.COLUMN_NAME_ID, module.id);
            values.put(ClubDBContract.AppModuleTable.COLUMN_NAME_NAME, module.name);
            values.put(ClubDBContract.AppModuleTable.COLUMN_NAME_ICON, module.icon);
            values.put(ClubDBContract.AppModuleTable.COLUMN_NAME_ORDER, module.order);
            values.put(ClubDBContract.AppModuleTable.COLUMN_NAME_TYPE_SECTION, typeSection);
            values.put(ClubDBContract.AppModuleTable.COLUMN_NAME_HAS_SUBMODULES, module.hasSubmodules);
            values.put(ClubDBContract.AppModuleTable.COLUMN_NAME_TYPE_MODULE, module.typeModule);
            values.put(ClubDBContract.AppModuleTable.COLUMN_NAME_SHOW_BADGE_NOTIFICATION, module.showBadgeNotification);
            db.insert(ClubDBContract.AppModuleTable.TABLE_NAME, null, values);
        }
    }

    /**
     * The stored modules of one menu section (ClubConstants.DRAWER_MODULES or CENTER_MODULES)
     * together with the default ones, in their order.
     */
    public List<ClubModule> getAppModules(int typeSection) {
        List<ClubModule> modules = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The two values fill the query's placeholders: the section asked for and DEFAULT_MODULES,
        // so default rows come back with either section.
        String[] args = {String.valueOf(typeSection), String.valueOf(ClubConstants.DEFAULT_MODULES)};
        try (Cursor cursor = db.rawQuery(ClubDBHelper.SQL_SELECT_APP_MODULES_TYPE, args)) {
            while (cursor.moveToNext()) {
                ClubModule module = new ClubModule();
                // Indices 0 to 7 follow the select order of SQL_SELECT_APP_MODULES_TYPE;
                // typeSection is read as an int, every other field as a string.
                module.id = cursor.getString(0);
                module.name = cursor.getString(1);
                module.icon = cursor.getString(2);
                module.order = cursor.getString(3);
                module.typeSection = cursor.getInt(4);
                module.hasSubmodules = cursor.getString(5);
                module.typeModule = cursor.getString(6);
                module.showBadgeNotification = cursor.getString(7);
                modules.add(module);
            }
        }
        return modules;
    }

    public String getCurrentIdClub() {
        // Until writeLoginInfo stores a club, the id built into the app is returned.
        return preferences.getString(ClubConstants.CLUB_ID_PREFERENCES_KEY, ClubLogicConstants.ID_CLUB);
    }

    /** The user type stored at the login; ClubConstants.USER_MEMBER_TYPE before any. */
    public String getUserType() {
        return preferences.getString(ClubConstants.TYPE_CURRENT_USER, ClubConstants.USER_MEMBER_TYPE);
    }

    /** Stores the user type (ClubConstants.USER_MEMBER_TYPE or USER_EMPLOYEE_TYPE) of the login. */
    public void setUserType(String userType) {
        preferences.edit().putString(ClubConstants.TYPE_CURRENT_USER, userType).apply();
    }

    /** Name of the request parameter that carries the user id. */
    public String getKeyParamWSUserId() {
        // The match ignores case; any other type, including the member default before a login,
        // sends the id as IDSocio.
        return ClubConstants.USER_EMPLOYEE_TYPE.equalsIgnoreCase(getUserType()) ? "IDEmpleado" : "IDSocio";
    }

    public String getCurrentLocaleLanguage() {
        // The device's language code, e.g. "es" for a Spanish locale.
        return Locale.getDefault().getLanguage();
    }

    /**
     * Keeps the login mail and the club the member belongs to.
     */
    public void writeLoginInfo(Activity activity, String mail, String idClub) {
        // Both keys go through one editor, so a single apply stores the mail and the club
        // together.
        preferences.edit().putString(ClubConstants.EMAIL_PREFERENCES_KEY, mail)
                .putString(ClubConstants.CLUB_ID_PREFERENCES_KEY, idClub).apply();
    }

    /**
     * Replaces the stored splashes; a null list keeps them.
     */
    public void writeSplash(List<ClubSplash> splashes) {
        // Null returns before the delete and keeps the stored splashes; an empty list clears them
        // all.
        if (splashes == null) return;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete(ClubDBContract.SplashTable.TABLE_NAME, null, null);
        for (ClubSplash splash : splashes) {
            ContentValues values = new ContentValues();
            values.put(ClubDBContract.SplashTable.COLUMN_NAME_ID, splash.id);
            values.put(ClubDBContract.SplashTable.COLUMN_NAME_NAME, splash.name);
            values.put(ClubDBContract.SplashTable.COLUMN_NAME_URL, splash.url);
            db.insert(ClubDBContract.SplashTable.TABLE_NAME, null, values);
        }
    }

    public void writeGeoGeneral(ClubGeoInfo geo) {
        // A null geo keeps all five stored values.
        if (geo == null) return;
        preferences.edit().putString(ClubConstants.GEO_ISREFERENCED, geo.isReferenced)
                .putString(ClubConstants.GEO_LATITUDE, geo.latitude)
                .putString(ClubConstants.GEO_LONGITUDE, geo.longitude)
                .putString(ClubConstants.GEO_MESSAGE, geo.message)
                .putString(ClubConstants.GEO_RANGE, geo.range).apply();
    }

    public void writeInfoClub(ClubInformation info) {
        // This overwrites the colour that getColorApp reads, along with the logo and the emergency
        // phone.
        preferences.edit().putString(ClubConstants.COLOR_APP_KEY, info.color)
                .putString(ClubConstants.LOGO_APP_KEY, info.logo)
                .putString(ClubConstants.PHONE_EMERGENCY_CLUB, info.emergencyPhone).apply();
    }

    public void writeLabelsLoginHandicap(ClubInformation info) {
        // These are the login labels for the user field and the password field.
        preferences.edit().putString(ClubConstants.LABEL_USER, info.labelUser)
                .putString(ClubConstants.LABEL_PASSWORD, info.labelPassword).apply();
    }

    /**
     * Replaces the stored self-diagnosis history.
     */
    public void writeDiagnosic(List<ClubHistoryDiagnosic> history) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // The history is swapped in one transaction, as in writeAppModules, so a failing insert
        // leaves the previous rows in place.
        db.beginTransaction();
        try {
            db.delete(ClubDBContract.DiagnosicHistory.TABLE_NAME, null, null);
            for (ClubHistoryDiagnosic item : history) {
                ContentValues values = new ContentValues();
                values.put(ClubDBContract.DiagnosicHistory.COLUMN_NAME_ID, item.id);
                values.put(ClubDBContract.DiagnosicHistory.COLUMN_NAME_DATE, item.date);
                values.put(ClubDBContract.DiagnosicHistory.COLUMN_NAME_HOUR, item.hour);
                values.put(ClubDBContract.DiagnosicHistory.COLUMN_NAME_EXTRA_DATA, item.extraData);
                values.put(ClubDBContract.DiagnosicHistory.COLUMN_NAME_DESCRIPTION, item.description);
                db.insert(ClubDBContract.DiagnosicHistory.TABLE_NAME, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Replaces the stored contact register history.
     */
    public void writeContactsRegister(List<ClubHistoryContactRegister> history) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            // Old rows are deleted inside the transaction, so they return on rollback as well.
            db.delete(ClubDBContract.ContactRegisterHistory.TABLE_NAME, null, null);
            for (ClubHistoryContactRegister item : history) {
                ContentValues values = new ContentValues();
                values.put(ClubDBContract.ContactRegisterHistory.COLUMN_NAME_ID, item.id);
                values.put(ClubDBContract.ContactRegisterHistory.COLUMN_NAME_DATE, item.date);
                values.put(ClubDBContract.ContactRegisterHistory.COLUMN_NAME_HOUR, item.hour);
                values.put(ClubDBContract.ContactRegisterHistory.COLUMN_NAME_PERSONS, item.persons);
                values.put(ClubDBContract.ContactRegisterHistory.COLUMN_NAME_EXTRA_DATA, item.extraData);
                values.put(ClubDBContract.ContactRegisterHistory.COLUMN_NAME_DESCRIPTION, item.description);
                db.insert(ClubDBContract.ContactRegisterHistory.TABLE_NAME, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Removes every stored check-in reminder.
     */
    public void deleteAllCheckingLaboralDBNotifications() {
        // No isEntry filter is given, so entry and exit reminders are both removed.
        dbHelper.getWritableDatabase().delete(ClubDBContract.LocalCheckingLaboralNotification.TABLE_NAME, null, null);
    }

    /**
     * Stores the check-in reminders of one kind (isEntry 1 for entry, 0 for exit); each row's
     * alarm id is made from the member, the kind and the reminder.
     */
    public void writeLocalCheckingLaboralNotification(List<ClubCheckingNotification> notifications, int isEntry, String idMember) {
        // A null list stores nothing. Rows are only added here and never deleted, so clearing
        // earlier ones is left to deleteAllCheckingLaboralDBNotifications.
        if (notifications == null) return;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        for (ClubCheckingNotification notification : notifications) {
            ContentValues values = new ContentValues();
            values.put(ClubDBContract.LocalCheckingLaboralNotification.COLUMN_NAME_ID_DAY_HOUR, notification.idDayHour);
            values.put(ClubDBContract.LocalCheckingLaboralNotification.COLUMN_NAME_ID_ALARM_GENERATED,
                    String.valueOf((idMember + "_" + isEntry + "_" + notification.idDayHour).hashCode()));
            values.put(ClubDBContract.LocalCheckingLaboralNotification.COLUMN_NAME_TITLE, notification.title);
            values.put(ClubDBContract.LocalCheckingLaboralNotification.COLUMN_NAME_MESSAGE, notification.message);
            values.put(ClubDBContract.LocalCheckingLaboralNotification.COLUMN_NAME_DAY_ALARM, notification.day);
            values.put(ClubDBContract.LocalCheckingLaboralNotification.COLUMN_NAME_HOUR_ALARM, notification.hour);
            // isEntry is stored as given, so readers can tell entry rows from exit rows.
            values.put(ClubDBContract.LocalCheckingLaboralNotification.COLUMN_NAME_IS_CHECKING, isEntry);
            db.insert(ClubDBContract.LocalCheckingLaboralNotification.TABLE_NAME, null, values);
        }
    }
}
