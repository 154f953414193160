/*
 * Holds the app's shared constants: string keys, Spanish display and filter literals, analytics
 * names, module-group integers, font asset paths and one style object. Every field is public
 * static final, and the class has no methods, so other code reads these values directly. Each
 * string and int is set from a literal, so Java copies it into the classes that use it at compile
 * time, and changing one means recompiling those classes. STYLE_APP is different: it is one
 * ClubStyleWhite object, created when this class is first loaded and then shared by every reader.
 */
package clubs.zerotwo.com.miclubapp;

import clubs.zerotwo.com.miclubapp.fontedViews.style.ClubStyle;
import clubs.zerotwo.com.miclubapp.fontedViews.style.ClubStyleWhite;

/**
 * Archivo con constantes básicas del funcionamiento de la app.
 */


public class ClubConstants {

    /**
     * This value is 45, while BuildConfig.VERSION_CODE is 174; the two are separate fields, and
     * changing one does not change the other.
     */
    public static final int VERSION_CODE = 45;


    /**
     * This is a plain integer with no link to VERSION_CODE, so raising one leaves the other as it
     * is.
     */
    public static final int VERSION_DB_APP = 15;

    /**
     * Clave para sharedPreferences
     */
    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
    /**
     * Like SENT_TOKEN_TO_SERVER above it, this key's value is written in camelCase and does not
     * match the upper-case constant name, so search for the value itself, not the name.
     */
    public  static final String REGISTRATION_COMPLETE = "registrationComplete";

    /**
     * Etiqueta que se usa en el log para mostrar todas las validaciones del club.
     *
     * Verificar que el logcat esté en modo "Debug" y filtrar por esta etiqueta.
     *
     * Ejemplos:
     *
     * Añadir a todo un grupo de llamados de listening de hilos el error a mostrar
     * Log.d(ClubConstants.TAG_LOG,"información para saber que está pasando")
     *
     * Añadir a un mensaje específico de un hilo el error que se puede presentar.
     * Log.d(ClubConstants.TAG_LOG, dataSnapshot.getValue(Match.class));
     */
    public static final String TAG_LOG = "CLUB_TAG";

    /**
     * Clave para definir textos de los label y mensajes del club.*/
    public static final String ABOUT_US_LABEL = "ABOUT_US_LABEL";
    /**
     * From here on, each key's string value is the same as its constant name. Any code that
     * compares against these keys must use the exact upper-case text.
     */
    public static final String EDIT_PROFILE_LABEL = "EDIT_PROFILE_LABEL";
    public static final String EDIT_PROFILE_REQUEST = "EDIT_PROFILE_REQUEST";
    public static final String CHANGE_SECOND_PASSWORD_VOTING_FIELD = "CHANGE_SECOND_PASSWORD_VOTING_FIELD";
    public static final String PRE_EXIT_LABEL = "PRE_EXIT_LABEL";
    public static final String DIAGNOSIC_MODULE_LABEL = "DIAGNOSIC_MODULE_LABEL";
    public static final String SECURITY_SOCIAL_LABEL = "SECURITY_SOCIAL_LABEL";
    public static final String DIAGNOSIC_MODULE_REQUEST = "DIAGNOSIC_MODULE_REQUEST";
    public static final String LABEL_USER_REGISTER = "LABEL_USER_REGISTER";
    public static final String LABEL_USER = "LABEL_USER";
    public static final String LABEL_PASSWORD = "LABEL_PASSWORD";
    public static final String LABEL_USER_URL_REGISTER = "LABEL_USER_URL_REGISTER";
    public static final String COMMENT_DIR_LABEL = "COMMENT_DIR_LABEL";
    public static final String PLATE_LABEL = "PLATE_LABEL";
    public static final String TERMS_LABEL = "TERMS_LABEL";
    public static final String TERMS_FILE = "TERMS_FILE";
    public static final String RATING_TEXT_LABEL = "RATING_TEXT_LABEL";
    public static final String RESERVATIONS_HOME_ICON = "RESERVATIONS_HOME_ICON";
    public static final String GUEST_LABEL = "GUEST_LABEL";
    public static final String MY_RESERVATIONS_LABEL = "MY_RESERVATIONS_LABEL";
    public static final String FIREBASE_TOKEN = "FIREBASE_TOKEN";
    public static final String ID_AD = "ID_AD";
    public static final String ID_AD_HEADER = "ID_AD_HEADER";
    public static final String TYPE_HEADER = "TYPE_HEADER";
    public static final String TIME_PUBLICITY_HEADER = "TIME_PUBLICITY_HEADER";
    /**
     * These two values are the Spanish words "Evento" and "Hoy", not copies of the constant names,
     * so they must match the text they are compared against exactly, case included.
     */
    public static final String HEADER_EVENT_DATE = "Evento";
    public static final String HEADER_EVENT_TODAY = "Hoy";
    public static final String TERMS_TYPE = "TERMS_TYPE";
    public static final String TERMS_CONDITIONS = "TERMS_CONDITIONS";
    public static final String SECTION_USER_ID = "SECTION_USER_ID";
    public static final String IS_CHANGED_PASSWORD = "IS_CHANGED_PASSWORD";
    public static final String IS_CHANGED_SECOND_PASSWORD = "IS_CHANGED_SECOND_PASSWORD";
    public static final String IS_CHANGED_PASSWORD_EMAIL_REQ = "IS_CHANGED_PASSWORD_EMAIL_REQ";
    public static final String LOGIN_FORGET_USER = "LOGIN_FORGET_USER";
    public static final String FORGET_USER_MESSAGE = "FORGET_USER_MESSAGE";
    public static final String ALLOW_USER_URL_REGISTER = "ALLOW_USER_URL_REGISTER";
    public static final String ALLOW_COMENTS_CONTRACTS = "ALLOW_COMENTS_CONTRACTS";
    public static final String AUTO_REGISTER = "AUTO_REGISTER";
    public static final String ALLOW_PRE_EXIT = "ALLOW_PRE_EXIT";
    public static final String ALLOW_SECURITY_SOCIAL_CHECK = "ALLOW_SECURITY_SOCIAL_CHECK";
    public static final String VERSION_URL_KEY = "VERSION_URL_KEY";
    public static final String VERSION_MESSAGE_KEY = "VERSION_MESSAGE_KEY";
    public static final String CONTACTS_HISTORY_LAST_DATE = "CONTACTS_HISTORY_LAST_DATE";
    public static final String CARD_TYPE_IDENTIFICATION = "CARD_TYPE_IDENTIFICATION";
    public static final String VEHICLE_TYPE_ACCESS = "VEHICLE_TYPE_ACCESS";
    public static final String SPLASH_TIME = "SPLASH_TIME";
    public static final String CURRENT_SPLASH_KEY = "CURRENT_SPLASH_KEY";

    /**
     * These current-user and club-parent/children keys also use their own names as their values;
     * ID_CLUB_CHILDRENS keeps that spelling in both places.
     */
    public static final String ID_CURRENT_USER = "ID_CURRENT_USER";
    public static final String TYPE_CURRENT_USER = "TYPE_CURRENT_USER";
    public static final String ID_CLUB_PARENT = "ID_CLUB_PARENT";
    public static final String ID_CLUB_CHILDRENS = "ID_CLUB_CHILDRENS";

    //EMERGENCY PHONES
    public static final String PHONE_EMERGENCY_CLUB = "PHONE_CLUB";
    /**
     * PHONE_EMERGENCY_CLUB just above has the value "PHONE_CLUB", which differs from its name;
     * this key goes back to the value-equals-name pattern.
     */
    public static final String ID_CLUB_SELECTED_CADDIES_REQUEST = "ID_CLUB_SELECTED_CADDIES_REQUEST";

    /**
     * These SHOW_ flag keys are separate strings, one per dialog or splash, so setting one key
     * leaves the others unchanged.
     */
    public static final String SHOW_MESSAGE_NOTIFICATION = "SHOW_MESSAGE_NOTIFICATION";
    public static final String SHOW_POLL_DIALOG = "SHOW_POLL_DIALOG";
    public static final String SHOW_SCORE_POLL_DIALOG = "SHOW_SCORE_POLL_DIALOG";
    public static final String SHOW_BIRTHDAY_DIALOG = "SHOW_BIRTHDAY_DIALOG";
    public static final String SHOW_WAITING_SPLASH_CADDIES_RESERVATION = "SHOW_WAITING_SPLASH_CADDIES_RESERVATION";

    //MODIFIY DATA TEXT WHEN WHITE LABEL IS ACTIVATED
    public static final String WL_MSG_ACCEPT_HOTEL = "WL_MSG_ACCEPT_HOTEL";
    /**
     * This key and the other WL_ keys keep the WL_ prefix in their values as well as in their
     * names.
     */
    public static final String WL_MSG_RESERVATION = "WL_MSG_RESERVATION";
    public static final String WL_MSG_HOTEL = "WL_MSG_HOTEL";
    public static final String WL_MSG_ACCEPT_RESERVATION = "WL_MSG_ACCEPT_RESERVATION";
    public static final String WL_ALLOW_SMS = "WL_ALLOW_SMS";

    /**
     * The access-token value and its expiry are stored under two different keys, so code that
     * updates one has to update the other on its own.
     */
    public static final String TOKEN_ACCESS = "TOKEN_ACCESS";
    public static final String TOKEN_EXPIRES_IN = "TOKEN_EXPIRES_IN";

    //EVENT CELL AND FILTER TYPES
    public static final String CELL_EVENT_WIDTH = "Ancho";
    /**
     * The cell-layout values ("Ancho", "Compacto") and filter values ("Calendario", "Buscador")
     * are Spanish literals, not key names, and are compared as exact text.
     */
    public static final String CELL_EVENT_COMPACT = "Compacto";
    public static final String FILTER_EVENT_CALENDAR = "Calendario";
    public static final String FILTER_EVENT_SEARCHER = "Buscador";

    //COLORS
    public static final String COLOR_APP_KEY = "COLOR_APP_KEY";
    /**
     * LOGO_APP_KEY, MEMBER_CARD_TOP_BG and QR_INSTRUCTIONS are grouped under the colors heading,
     * but each is a separate key whose value is its own name.
     */
    public static final String LOGO_APP_KEY = "LOGO_APP_KEY";
    public static final String MEMBER_CARD_TOP_BG = "MEMBER_CARD_TOP_BG";
    public static final String QR_INSTRUCTIONS = "QR_INSTRUCTIONS";

    //FEDEGOLF_VALUES
    public static final String FEDEGOLF_CLUB_ID = "FEDEGOLF_CLUB_ID";
    /**
     * Each FEDEGOLF_ value gets its own key, so the club, field, handicap and brand are each
     * stored and read separately.
     */
    public static final String FEDEGOLF_CLUB_NAME = "FEDEGOLF_CLUB_NAME";
    public static final String FEDEGOLF_FIELD_ID = "FEDEGOLF_FIELD_ID";
    public static final String FEDEGOLF_FIELD_NAME = "FEDEGOLF_FIELD_NAME";
    public static final String FEDEGOLF_HANDICAP = "FEDEGOLF_HANDICAP";
    public static final String FEDEGOLF_BRAND_NAME = "FEDEGOLF_BRAND_NAME";
    public static final String FEDEGOLF_BRAND_ID = "FEDEGOLF_BRAND_ID";

    /**
     * These two last-date keys are separate strings, so reminder dates and diagnostic-history
     * dates are tracked apart.
     */
    public static final String REMINDER_LAST_DATE = "REMINDER_LAST_DATE";
    public static final String DIAGNOSIC_HISTORY_LAST_DATE = "DIAGNOSIC_HISTORY_LAST_DATE";
    public static final String SIZE_QR_CARD_MEMBER = "SIZE_QR_CARD_MEMBER";

    //GEO REFERENCE INFO
    public static final String GEO_ISREFERENCED = "GEO_ISREFERENCED";
    /**
     * The geo-reference settings (flag, latitude, longitude, message, range) use five separate
     * keys rather than one combined entry.
     */
    public static final String GEO_LATITUDE = "GEO_LATITUDE";
    public static final String GEO_LONGITUDE = "GEO_LONGITUDE";
    public static final String GEO_MESSAGE = "GEO_MESSAGE";
    public static final String GEO_RANGE = "GEO_RANGE";

    //When allow user new application
    public static final String LABEL_DESC_USER = "LABEL_DESC_USER";
    /**
     * This is the password-description partner of LABEL_DESC_USER; the two are separate keys.
     */
    public static final String LABEL_DESC_PASSWORD = "LABEL_DESC_PASSWORD";

    //EXTRA INFO DATA
    public static final String SECURITY_CARD = "SECURITY_CARD";
    /**
     * USER_VERSION below breaks the naming pattern: its value is "currentVersion", not its
     * constant name.
     */
    public static final String SHOW_VACCINE_TUTORIAL = "SHOW_VACCINE_TUTORIAL";
    public static final String PWD_PREFERENCES_KEY = "PWD_PREFERENCES_KEY";
    public static final String LET_GUEST_INVITATION = "LET_GUEST_INVITATION";
    public static final String USER_VERSION ="currentVersion" ;

    //PERSMISION MODULES
    public static final String SHOW_MOVILITY_DIALOG ="SHOW_MOVILITY_DIALOG" ;

    public static final String DEVICE_TYPE = "Android";

    /**
     * Spanish literals for the two user types.
     */
    public static final String USER_MEMBER_TYPE ="Socio" ;
    public static final String USER_EMPLOYEE_TYPE ="Empleado" ;

    /**
     * This value matches its name, as its sibling SHOW_ keys above do, although it is declared
     * apart from them.
     */
    public static final String SHOW_DIAGNOSIC_DIALOG = "SHOW_DIAGNOSIC_DIALOG";

    /**
     * Whether an update is needed is stored under its own key, separate from the version code.
     */
    public static final String VERSION_CODE_KEY = "VERSION_CODE_KEY";
    public static final String VERSION_NEED_UPDATE_KEY = "VERSION_NEED_UPDATE_KEY";

    //PHOTO ERROR MESSAGE
    public static final String PHOTO_ERROR_MESSAGE = "PHOTO_ERROR_MESSAGE";

    /**
     * The analytics names are lower-case literals, and the reservation one is hyphenated as
     * "reservation-service"; the values, not the constant names, are the text that gets used.
     */
    public static final String MODULE_ANALITYCS = "module";
    public static final String NEWS_ANALYTICIS = "news";
    public static final String DOCUMENTS_ANALITYCS = "documents";
    public static final String RESTAURANTS_ANALITYCS = "restaurants";
    public static final String RESERVATION_ANALITYCS= "reservation-service";
    public static final String EVENTS_ANALYTICIS = "events";
    public static final String GALLERIES_ANALYTICIS = "galleries";
    /**
     * This value is camelCase "registrationLocal", like SENT_TOKEN_TO_SERVER, not a copy of the
     * constant name.
     */
    public static final String REGISTRATION_LOCAL = "registrationLocal";
    //SAVE PROFILE INFO


    public static final String SPLASH_PREFERENCES_KEY = "SPLASH_PREFERENCES_KEY";
    /**
     * Each of these preference keys uses its own name as its value, _PREFERENCES_KEY suffix
     * included.
     */
    public static final String USER_PREFERENCES_KEY = "USER_PREFERENCES_KEY";
    public static final String CLUB_ID_PREFERENCES_KEY = "CLUB_ID_PREFERENCES_KEY";
    public static final String EMAIL_PREFERENCES_KEY = "EMAIL_PREFERENCES_KEY";

    public static final String enda = "enda";
    /**Constantes internas de la App*/

    public static final int DEFAULT_MODULES = 0;
    /**
     * The three module-group integers are DEFAULT_MODULES 0, DRAWER_MODULES 1 and CENTER_MODULES
     * 2, although they are declared in a different order. Compare against the constants, not the
     * raw numbers.
     */
    public static final int CENTER_MODULES = 2;
    public static final int DRAWER_MODULES = 1;

    //Font Configurations
    public static final String FONT_BOLD ="lato/Lato-Bold.ttf";
    /**
     * Each font constant is a relative path under a "lato/" folder, with the file name and its
     * ".ttf" extension written exactly as the file is named.
     */
    public static final String FONT_REGULAR ="lato/Lato-Regular.ttf";
    public static final String FONT_LIGTH ="lato/Lato-Light.ttf";
    public static final String FONT_THIN ="lato/Lato-Thin.ttf";
    //Font Color Style
    public static final ClubStyle STYLE_APP = new ClubStyleWhite();


}
