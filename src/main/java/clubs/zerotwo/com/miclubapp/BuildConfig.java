package clubs.zerotwo.com.miclubapp;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "clubs.zerotwo.com.metropolitan";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "metropolitan";
    public static final int VERSION_CODE = 174;
    public static final String VERSION_NAME = "6.6.22";
}
