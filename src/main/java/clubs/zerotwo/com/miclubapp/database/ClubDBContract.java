/*
 * Holds the table and column names for the app's local SQLite database as string constants, one
 * nested class per table. ClubDBHelper builds its CREATE, ALTER, DROP and SELECT statements from
 * these names, so a constant's value is the real SQL identifier. Each nested class inherits _ID
 * from BaseColumns, which the helper declares as the integer primary key. Changing a value here
 * changes new installs only; existing database files keep the old column name unless an upgrade
 * step in ClubDBHelper migrates it.
 */
package clubs.zerotwo.com.miclubapp.database;

import android.provider.BaseColumns;

public class ClubDBContract {

    /**
     * The table's own "id" column is separate from the inherited _ID. ClubDBHelper declares it
     * UNIQUE with ON CONFLICT REPLACE, so it acts as the logical key of a splash row.
     */
    public abstract static class SplashTable implements BaseColumns {
        public static final String TABLE_NAME = "splash";
        public static final String COLUMN_NAME_ID = "id";
        public static final String COLUMN_NAME_NAME = "name";
        public static final String COLUMN_NAME_URL = "url";
    }

    /**
     * The member columns are declared here in a different order from SQL_SELECT_MEMBER_BY_ID. Code
     * that reads a cursor by position must follow the query's order, not this class.
     */
    public abstract static class MemberTable implements BaseColumns{
        public static final String TABLE_NAME = "member";
        public static final String COLUMN_MEMBER_ID= "id_member";
        public static final String COLUMN_MEMBER_NAME = "member_name";
        public static final String COLUMN_BENEFICIARY_NAME = "beneficiary";
        public static final String COLUMN_NUMBER_NAME="number";
        public static final String COLUMN_BAR_CODE_NAME = "bar_code";
        public static final String COLUMN_PHOTO_NAME = "photo";
        public static final String COLUMN_MEMBER_EMAIL = "email";
        public static final String COLUMN_MEMBER_TYPE = "type_member";
        public static final String COLUMN_SECURITY_CARD = "security_card";
        public static final String COLUMN_STATE = "state_covid";
        public static final String COLUMN_CUSTOM_LABELS = "custom_labels";
    }

    /**
     * Link rows, each pairing one member id with one family member id. A member can have many
     * rows, and they are read back through SQL_SELECT_MEMBER_FAMILY_IDS.
     */
    public abstract static class MemberFamilyTable implements BaseColumns{
        public static final String TABLE_NAME = "member_family";
        public static final String COLUMN_MEMBER_ID= "id_member";
        public static final String COLUMN_MEMBER_FAMILY_ID = "id_member_family";
    }

    /**
     * Position and type_section are INTEGER in the schema, so ordering by position is numeric.
     * show_badge_notification is added by the version-14 upgrade step, so renaming it means
     * updating both the CREATE and the ALTER statement.
     */
    public abstract static class AppModuleTable implements BaseColumns{
        public static final String TABLE_NAME = "app_module";
        public static final String COLUMN_NAME_ID = "id";
        public static final String COLUMN_NAME_NAME = "name";
        public static final String COLUMN_NAME_ICON = "icon";
        public static final String COLUMN_NAME_ORDER = "position";
        public static final String COLUMN_NAME_TYPE_SECTION = "type_section";
        public static final String COLUMN_NAME_TYPE_MODULE = "type_module";
        public static final String COLUMN_NAME_HAS_SUBMODULES = "has_submodules";
        public static final String COLUMN_NAME_SHOW_BADGE_NOTIFICATION = "show_badge_notification";
    }

    /**
     * Every column here, including the hours, dates and days, is created as TEXT, so the stored
     * format is decided by whatever code writes the rows.
     */
    public abstract static class LocalNotification implements BaseColumns{
        public static final String TABLE_NAME = "club_local_notification";
        public static final String COLUMN_NAME_ID= "id_notification";
        public static final String COLUMN_NAME_MODULE_ID= "module_id";
        public static final String COLUMN_NAME_DETAIL_ID= "detail_id";
        public static final String COLUMN_NAME_TITLE= "title";
        public static final String COLUMN_NAME_MESSAGE= "message";
        public static final String COLUMN_NAME_INIT_HOUR= "init_hour";
        public static final String COLUMN_NAME_END_HOUR= "end_hour";
        public static final String COLUMN_NAME_INIT_DATE= "init_date";
        public static final String COLUMN_NAME_END_DATE= "end_date";
        public static final String COLUMN_NAME_PERIODICITY= "periodicity";
        public static final String COLUMN_NAME_DAYS= "days";
        public static final String COLUMN_NAME_ACTION = "action";
    }

    /**
     * Rows are looked up by id_reservation through SQL_SELECT_RESERVATION_NOTIFICATION_BY_ID. The
     * table has no uniqueness constraint on that column.
     */
    public abstract static class LocalReservationNotification implements BaseColumns{
        public static final String TABLE_NAME = "club_local_reservation_notification";
        public static final String COLUMN_NAME_ID_RESERVATION = "id_reservation";
        public static final String COLUMN_NAME_DATE_ALARM = "date_notification";
        public static final String COLUMN_NAME_MESSAGE= "message";
        public static final String COLUMN_NAME_ID_ALARM_GENERATED= "club_id_alarm_generated";
    }

    /**
     * ID_GENERATED lacks the COLUMN_ prefix but is an ordinary column. Alarms are listed in
     * ascending order of club_not_date.
     */
    public abstract static class LocalAlarm implements BaseColumns{
        public static final String TABLE_NAME = "club_local_alarm";
        public static final String ID_GENERATED = "club_id_generated";
        public static final String COLUMN_NAME_ID_LOCAL_NOTIFICATION = "id_notification_parent";
        public static final String COLUMN_NAME_DATE = "club_not_date";
        public static final String COLUMN_NAME_CALENDAR = "calendar_notification";
        public static final String COLUMN_TYPE = "type_alarm";
    }

    /**
     * extra_data and description were added to existing files by the upgrade steps for versions 11
     * and 12.
     */
    public abstract static class DiagnosicHistory implements BaseColumns{
        public static final String TABLE_NAME = "diagnosic_history";
        public static final String COLUMN_NAME_ID = "id_diagnosic";
        public static final String COLUMN_NAME_DATE = "date_diagnosic";
        public static final String COLUMN_NAME_HOUR = "hour_diagnosic";
        public static final String COLUMN_NAME_EXTRA_DATA = "extra_data";
        public static final String COLUMN_NAME_DESCRIPTION = "description";
    }

    public abstract static class ContactRegisterHistory implements BaseColumns{
        public static final String TABLE_NAME = "contact_register_history";
        public static final String COLUMN_NAME_ID = "id_contact_register";
        public static final String COLUMN_NAME_DATE = "date_contact";
        public static final String COLUMN_NAME_HOUR = "hour_contact";
        public static final String COLUMN_NAME_PERSONS = "text_contacts";
        public static final String COLUMN_NAME_EXTRA_DATA = "extra_data";
        public static final String COLUMN_NAME_DESCRIPTION = "description";
    }

    /**
     * Created for existing installs by the version-15 upgrade step. is_checking is its only
     * INTEGER column apart from _ID.
     */
    public abstract static class LocalCheckingLaboralNotification implements BaseColumns{
        public static final String TABLE_NAME = "club_local_checkinglaboral_notification";
        public static final String COLUMN_NAME_ID_DAY_HOUR = "id_day_hour";
        public static final String COLUMN_NAME_ID_ALARM_GENERATED= "club_id_alarm_generated";
        public static final String COLUMN_NAME_TITLE= "title";
        public static final String COLUMN_NAME_MESSAGE= "message";
        public static final String COLUMN_NAME_DAY_ALARM = "day";
        public static final String COLUMN_NAME_HOUR_ALARM = "hour";
        public static final String COLUMN_NAME_IS_CHECKING = "is_checking";
    }
}
