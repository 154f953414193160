/*
 * Bundles the six action names of the bags module in one object, so a bag call is handed a whole
 * set of names; BAGS holds the one set defined here.
 */
package clubs.zerotwo.com.miclubapp.wrappers.bags;

/**
 * Names of the service actions of the bags module; the client's bag calls take them as arguments.
 */
public class BagsAction {

    /**
     * The arguments follow the constructor's order: config, places, bags, history, request,
     * cancel.
     */
    public static final BagsAction BAGS = new BagsAction("getconfiguraciontalegas", "getlugarestalegas",
            "getmistalegas", "gethistorialtalega", "setsolicitudtalega", "setcancelarsolicitudtalega");

    public String actionGetConfig;
    public String actionGetPlaces;
    public String actionGetBags;
    public String actionGetHistory;
    public String actionSetRequest;
    public String actionSetCancel;

    /**
     * Stores each name as given, with no check for null.
     */
    public BagsAction(String actionGetConfig, String actionGetPlaces, String actionGetBags, String actionGetHistory,
            String actionSetRequest, String actionSetCancel) {
        this.actionGetConfig = actionGetConfig;
        this.actionGetPlaces = actionGetPlaces;
        this.actionGetBags = actionGetBags;
        this.actionGetHistory = actionGetHistory;
        this.actionSetRequest = actionSetRequest;
        this.actionSetCancel = actionSetCancel;
    }
}
