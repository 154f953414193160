/*
 * Holds three action names, fixed once through the constructor, for asking the service for
 * configuration, countries and cities.
 */
package clubs.zerotwo.com.miclubapp.wrappers.exchanges;

/**
 * Names of the service actions of the exchanges module.
 */
public class ExchangesActions {
    public String actionGetConfig;
    public String actionGetCountries;
    public String actionGetCities;

    /**
     * Stores each argument as given, with no null or empty check.
     */
    public ExchangesActions(String actionGetConfig, String actionGetCountries, String actionGetCities) {
        this.actionGetConfig = actionGetConfig;
        this.actionGetCountries = actionGetCountries;
        this.actionGetCities = actionGetCities;
    }
}
