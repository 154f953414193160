/*
 * Builds GET requests to the club service and returns each response body as a String, and posts
 * forms to the same root URL. Each public GET method only lays out its name, value pairs and hands
 * them, with the app's four common values, to the private get. That method appends the caller's
 * pairs first and the common values last, URL-encodes them as UTF-8 and runs the request on the
 * one shared RestTemplate. setRootUrl must run before any request, because both get and
 * setServerPost read rootUrl. Every request also goes through the converters the constructor
 * registers.
 */
package clubs.zerotwo.com.miclubapp.net;

import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.ResourceAccessException;
import org.springframework.web.client.RestTemplate;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import clubs.zerotwo.com.miclubapp.ClubServicesConstants;

/**
 * ClubServiceRestPort over Spring's RestTemplate. A GET sends each argument that is not null as a
 * query parameter with a Spanish name; the user id goes under the name that keyName holds
 * ("IDSocio" or "IDEmpleado"). The system property club.service.url, when set, replaces the
 * root URL. A failed connection raises the IOException behind it.
 */
public class ClubServiceRestPort_ implements ClubServiceRestPort {

    /** Actions of the two payment checks whose calls carry none. */
    static final String VALIDATE_PAY_DELIVERY = "validapagodomicilio";
    static final String VALIDATE_PAY_EVENT = "validapagoevento";

    /**
     * One RestTemplate is built with the object and shared by all requests. getRestTemplate hands
     * out this same instance, so converters or settings changed through it apply to every later
     * call.
     */
    private final RestTemplate restTemplate = new RestTemplate();
    /**
     * Null until setRootUrl runs. get passes it straight to a StringBuilder, so a request made
     * before then fails with a NullPointerException rather than an IOException.
     */
    private String rootUrl;

    public ClubServiceRestPort_() {
        // Both converters are appended after RestTemplate's default ones. The first is a
        // StringHttpMessageConverter set to UTF-8 for String bodies, and the second is a
        // FormHttpMessageConverter that can write the MultiValueMap sent by setServerPost.
        restTemplate.getMessageConverters().add(new StringHttpMessageConverter(StandardCharsets.UTF_8));
        restTemplate.getMessageConverters().add(new FormHttpMessageConverter());
    }

    public void setRootUrl(String rootUrl) {
        // The system property wins over the argument: when club.service.url is set, its value is
        // stored and the rootUrl passed in is ignored. The property is read only here, so changing
        // it later takes effect at the next setRootUrl call, not at the next request.
        this.rootUrl = System.getProperty("club.service.url", rootUrl);
    }

    /**
     * Returns the shared instance itself, so anything configured on it affects both the GET calls
     * and setServerPost.
     */
    public RestTemplate getRestTemplate() {
        return restTemplate;
    }

    /**
     * Posts the form as the request body to the bare root URL and returns the response body.
     * Unlike get, it adds no query string and none of the four common values, so the form must
     * carry any the server needs. FormHttpMessageConverter writes the map as URL-encoded form data
     * when every value is a String, and as multipart otherwise.
     */
    public String setServerPost(MultiValueMap<String, Object> form) throws IOException {
        try {
            return restTemplate.postForObject(URI.create(rootUrl), form, String.class);
        } catch (ResourceAccessException e) {
            // RestTemplate reports I/O failures such as a refused connection or a timeout as
            // ResourceAccessException. Unwrapping it lets callers handle the underlying
            // IOException through the declared throws clause. Other RestClientExceptions, such as
            // one for an HTTP error status, pass through unchanged.
            throw (IOException) e.getCause();
        }
    }

    /** GET of the root URL with the given name, value pairs and the app's four common values. */
    private String get(String appVersion, String device, String userType, String token, String... pairs) throws IOException {
        // Parameters are appended straight to rootUrl, so any query string already in the root URL
        // is kept ahead of the new ones.
        StringBuilder url = new StringBuilder(rootUrl);
        // A root URL that already holds '?' continues its query with '&'. Otherwise the first pair
        // actually written opens the query with '?'.
        char separator = rootUrl.contains("?") ? '&' : '?';
        // The four common values get fixed names and are laid out like caller pairs, so one loop
        // handles both. Any of them that is null is skipped like any other pair.
        String[] common = {"AppVersion", appVersion, "Dispositivo", device, "TipoApp", userType, "TokenID", token};
        // pairs is walked before common, so the common values come after every caller pair. For
        // example, action news, club 7, version 2.1, device Android, type S and token t9 give
        // root?action=news&IDClub=7&AppVersion=2.1&Dispositivo=Android&TipoApp=S&TokenID=t9.
        for (String[] list : new String[][]{pairs, common}) {
            // Steps by two, reading the name at i and the value at i + 1. Every caller passes an
            // even count of strings; an odd count would make the last name read past the end of
            // the array.
            for (int i = 0; i < list.length; i += 2) {
                // A pair is dropped when either half is null. So a null keyName drops the user id
                // with it, and a null value leaves no bare 'Name=' behind. An empty string is not
                // null and is still sent, as 'Name='.
                if (list[i] == null || list[i + 1] == null) continue;
                // URLEncoder applies form encoding in UTF-8. A space becomes '+', '&' becomes %26
                // and 'ñ' becomes %C3%B1, so no value can split into extra parameters. This
                // overload can throw UnsupportedEncodingException, which is an IOException, but
                // UTF-8 is always available.
                url.append(separator).append(URLEncoder.encode(list[i], "UTF-8")).append('=')
                        .append(URLEncoder.encode(list[i + 1], "UTF-8"));
                // Only a pair that is actually written switches the separator to '&'. Skipped null
                // pairs therefore never leave a stray '&', and the first non-null pair still gets
                // the '?' even when the leading pairs were null.
                separator = '&';
            }
        }
        try {
            // URI.create keeps the already-encoded string as it is, so getForObject does not
            // encode it a second time, as it would for a String URL template. The body comes back
            // as a String, or null when the response has none.
            return restTemplate.getForObject(URI.create(url.toString()), String.class);
        } catch (ResourceAccessException e) {
            // Same unwrapping as in setServerPost: a network failure reaches the caller as the
            // IOException that caused it.
            throw (IOException) e.getCause();
        }
    }

    /**
     * The smallest request, carrying only the action and the club id before the common values. For
     * example, action news with idClub 7 produces ?action=news&IDClub=7 followed by the common
     * values.
     */
    public String getServerAction(String action, String idClub, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub);
    }
    /**
     * keyName becomes the parameter name and userId its value. For example, keyName IDSocio with
     * userId 55 sends IDSocio=55 after IDClub, and a null keyName drops the user id entirely.
     */
    public String getServerMemberUserAction(String action, String idClub, String keyName, String userId, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, keyName, userId);
    }
    /**
     * The username goes under Usuario, ahead of the club id. No user id pair is sent.
     */
    public String recoverPassword(String action, String username, String idClub, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "action", action, "Usuario", username, "IDClub", idClub);
    }
    /**
     * Same as getServerMemberUserAction, but with IDModulo placed between the action and the club
     * id.
     */
    public String getServerMemberUserActionModuleID(String action, String moduleId, String idClub, String keyName, String userId, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "action", action, "IDModulo", moduleId, "IDClub", idClub, keyName, userId);
    }
    /**
     * Sends the section action and section id before the club id and the user pair. A null
     * sectionAction is simply left out.
     */
    public String getServerMemberUserActionModuleIDSectionAction(String action, String sectionAction, String sectionId, String idClub, String keyName, String userId, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "action", action, "AccionSeccion", sectionAction, "IDSeccion", sectionId, "IDClub", idClub, keyName, userId);
    }
    /**
     * Same layout as getServerMemberUserActionModuleIDSectionAction, with IDPagina in place of
     * IDSeccion.
     */
    public String getServerPageAction(String action, String sectionAction, String pageId, String idClub, String keyName, String userId, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "action", action, "AccionSeccion", sectionAction, "IDPagina", pageId, "IDClub", idClub, keyName, userId);
    }
    /**
     * dateFrom and dateTo come last in the signature, after the common values, but are sent as
     * FechaInicio and FechaFin after IDSeccion. Dates pass through as given, in whatever format
     * the caller supplies.
     */
    public String getServerEventSectionDateFilterAction(String action, String idClub, String keyName, String userId, String sectionId, String appVersion, String device, String userType, String token, String dateFrom, String dateTo) throws IOException {
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, keyName, userId, "IDSeccion", sectionId, "FechaInicio", dateFrom, "FechaFin", dateTo);
    }
    /**
     * Sends the user pair before IDSeccion, the reverse of the section-action methods above.
     */
    public String getServerSectionAction(String action, String idClub, String keyName, String userId, String sectionId, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, keyName, userId, "IDSeccion", sectionId);
    }
    /**
     * actionField goes under Campo, and no user pair is sent.
     */
    public String getServerQueryActionWithModule(String action, String idClub, String actionField, String sectionId, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, "Campo", actionField, "IDSeccion", sectionId);
    }
    /**
     * The id always goes under the fixed name IDSocio rather than a keyName pair, whatever kind of
     * id the caller passes.
     */
    public String getServerMemberAction(String action, String idClub, String memberId, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, "IDSocio", memberId);
    }
    /**
     * cancelGuestInvitationAction and cancelAutorizationAction build identical queries from
     * identical arguments. Only the action value the caller passes distinguishes them.
     */
    public String cancelGuestInvitationAction(String action, String idClub, String moduleId, String idClubSelected, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, "IDModulo", moduleId, "IDClubSeleccionado", idClubSelected);
    }
    public String cancelAutorizationAction(String action, String idClub, String moduleId, String idClubSelected, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, "IDModulo", moduleId, "IDClubSeleccionado", idClubSelected);
    }
    /**
     * The resource id goes under IDElemento, the same name the hour and turn lookups use for an
     * item. The user pair is sent last.
     */
    public String getReservationsUserAction(String action, String idClub, String date, String resourceId, String keyName, String userId, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, "Fecha", date, "IDElemento", resourceId, keyName, userId);
    }
    /**
     * subModuleId goes under IDSubmodulo and parentFolder under CarpetaPadre, after the user pair.
     * Either one is dropped when null.
     */
    public String getServerMemberUserSubModuleAction(String action, String idClub, String keyName, String userId, String subModuleId, String parentFolder, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, keyName, userId, "IDSubmodulo", subModuleId, "CarpetaPadre", parentFolder);
    }
    public String getServerServiceAction(String action, String idClub, String serviceId, String date, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, "IDServicio", serviceId, "Fecha", date);
    }
    /**
     * The widest reservation query. The user pair sits between Fecha and IDFiltro in the query,
     * while in the signature keyName and userId come after the common values. Callers must
     * therefore follow the signature order, not the query order.
     */
    public String getServerDateServiceAction(String action, String serviceId, String idClub, String dateId, String endDate, String clubDate, String appVersion, String device, String userType, String token, String keyName, String userId, String filterId, String filterTypeSearch) throws IOException {
        return get(appVersion, device, userType, token, "action", action, "IDServicio", serviceId, "IDClub", idClub, "IDFecha", dateId, "FechaFin", endDate, "Fecha", clubDate, keyName, userId, "IDFiltro", filterId, "TipoBusqueda", filterTypeSearch);
    }
    /**
     * Filters by ValorFiltro and TipoBusqueda for one IDFecha. The user pair, taken from the last
     * two parameters, is sent last.
     */
    public String getFilterElementInDatesReservation(String action, String idClub, String dateId, String filterValue, String typeSearch, String appVersion, String device, String userType, String token, String keyName, String userId) throws IOException {
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, "IDFecha", dateId, "ValorFiltro", filterValue, "TipoBusqueda", typeSearch, keyName, userId);
    }
    /**
     * Here keyName is a value, not a name: it is sent under ClaveUsuario, and no user id goes out.
     * turnIndex, advanced and delimited pass through unchanged as the strings Turno, Anticipado
     * and Delimitado.
     */
    public String getServerServiceDateTurnsAction(String action, String idClub, String itemId, String date, String serviceId, String turnIndex, String advanced, String delimited, String keyName, String sportId, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, "IDElemento", itemId, "Fecha", date, "IDServicio", serviceId, "Turno", turnIndex, "Anticipado", advanced, "Delimitado", delimited, "ClaveUsuario", keyName, "IDDeporte", sportId);
    }
    /**
     * Sends both IDFecha and Fecha. Either one is left out when null.
     */
    public String getServerServiceDateAction(String action, String idClub, String dateId, String date, String serviceId, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, "IDFecha", dateId, "Fecha", date, "IDServicio", serviceId);
    }
    /**
     * Extends getServerServiceDateAction with IDElemento and a trailing user pair, taken from the
     * last two parameters.
     */
    public String getHourElementAction(String action, String idClub, String dateId, String date, String serviceId, String itemId, String appVersion, String device, String userType, String token, String keyName, String userId) throws IOException {
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, "IDFecha", dateId, "Fecha", date, "IDServicio", serviceId, "IDElemento", itemId, keyName, userId);
    }
    /**
     * Sends no user pair. The starting turn goes under TurnoInicio and the mode under IDModalidad.
     */
    public String getHourWithoutElementAction(String action, String idClub, String dateId, String date, String serviceId, String startTurn, String modeId, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, "IDFecha", dateId, "Fecha", date, "IDServicio", serviceId, "TurnoInicio", startTurn, "IDModalidad", modeId);
    }
    /**
     * getActionDateHourAction and getGolfElements build the same query from the same arguments.
     * Only the action value tells the requests apart.
     */
    public String getActionDateHourAction(String action, String idClub, String dateId, String date, String serviceId, String hour, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, "IDFecha", dateId, "Fecha", date, "IDServicio", serviceId, "Hora", hour);
    }
    public String getGolfElements(String action, String idClub, String dateId, String date, String serviceId, String hour, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, "IDFecha", dateId, "Fecha", date, "IDServicio", serviceId, "Hora", hour);
    }
    /**
     * Each search field that is null is left out. A search by member number alone therefore sends
     * NumeroSocio without Nombre or Apellido.
     */
    public String getSearchMemberServiceQuery(String action, String idClub, String idClubSelected, String typeSearch, String name, String surname, String memberNumber, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, "IDClubSeleccionado", idClubSelected, "TipoBusqueda", typeSearch, "Nombre", name, "Apellido", surname, "NumeroSocio", memberNumber);
    }
    /**
     * memberId is sent under whatever name keyName holds, so it may carry an employee id despite
     * its parameter name.
     */
    public String getServerDateReservationValidateAction(String action, String idClub, String memberId, String keyName, String date, String serviceId, String hour, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, keyName, memberId, "Fecha", date, "IDServicio", serviceId, "Hora", hour);
    }
    /**
     * The member id goes under the fixed name IDSocio, followed by IDReserva.
     */
    public String getServerMemberActionIdReservation(String action, String idClub, String memberId, String reservationId, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, "IDSocio", memberId, "IDReserva", reservationId);
    }
    /**
     * Two reservation ids are sent: reservationToAssociateId under IDReservaAsociar and
     * reservationId under IDReserva, followed by IDSocio.
     */
    public String getServerServiceAssociateReservationsAction(String action, String idClub, String reservationToAssociateId, String reservationId, String memberId, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, "IDReservaAsociar", reservationToAssociateId, "IDReserva", reservationId, "IDSocio", memberId);
    }
    /**
     * The user pair comes before IDPqr.
     */
    public String getServerPQRAction(String action, String idClub, String keyName, String memberId, String pqrId, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, keyName, memberId, "IDPqr", pqrId);
    }
    /**
     * isGuest is the last parameter but is sent under EsInvitado after IDSocio, with its text
     * passed as given.
     */
    public String getActionDateHourActionWL(String action, String idClub, String eventId, String date, String hour, String memberId, String appVersion, String device, String userType, String token, String isGuest) throws IOException {
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, "IDEvento", eventId, "Fecha", date, "Hora", hour, "IDSocio", memberId, "EsInvitado", isGuest);
    }
    /**
     * subsectionId goes under IDSubseccion and restrictionMode under ModoRestriccion, with no user
     * pair.
     */
    public String getServerActionIDElement(String action, String idClub, String subsectionId, String restrictionMode, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, "IDSubseccion", subsectionId, "ModoRestriccion", restrictionMode);
    }
    /**
     * Identifies a person by IDPersona and Documento rather than by a keyName pair.
     */
    public String getServerQueryActionUser(String action, String idClub, String personId, String document, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, "IDPersona", personId, "Documento", document);
    }
    /**
     * IDSocio and IDUsuario go under fixed names rather than a keyName pair. The club id sits in
     * the middle of the member details.
     */
    public String getBeneficiaries(String action, String memberId, String memberCode, String gender, String idClub, String birthDate, String userId, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "action", action, "IDSocio", memberId, "CodigoSocio", memberCode, "Genero", gender, "IDClub", idClub, "FechaNacimiento", birthDate, "IDUsuario", userId);
    }
    /**
     * A date range under FechaInicio and FechaFin, followed by the fixed IDSocio.
     */
    public String getDateInitEndMemberAction(String action, String idClub, String dateStart, String dateEnd, String memberId, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, "FechaInicio", dateStart, "FechaFin", dateEnd, "IDSocio", memberId);
    }
    /**
     * The action is fixed to ClubServicesConstants.SERVER_GET_BILLING_DETAIL, so callers pass
     * none. userId is the first parameter but is sent under keyName after Fecha, followed by
     * Consecutivo.
     */
    public String getServerBillingDetailAction(String userId, String idClub, String memberCode, String dateDetail, String keyName, String consecutive, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "action", ClubServicesConstants.SERVER_GET_BILLING_DETAIL, "IDClub", idClub, "CodigoSocio", memberCode, "Fecha", dateDetail, keyName, userId, "Consecutivo", consecutive);
    }
    public String getFedegolfActionCode(String action, String idClub, String code, String appVersion, String device, String userType, String token) throws IOException {
        // Sends only the club id and a Codigo value after the action.
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, "Codigo", code);
    }
    public String getHandicapUserByName(String action, String idClub, String name, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, "Nombre", name);
    }
    public String getFieldFedeGolf(String action, String idClub, String fedeClubCode, String fedeClubId, String appVersion, String device, String userType, String token) throws IOException {
        // The federation club is identified by both CodigoClubFedegolf and IDClubFedegolf. Either
        // one is dropped when null.
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, "CodigoClubFedegolf", fedeClubCode, "IDClubFedegolf", fedeClubId);
    }
    public String getBrandFedeGolf(String action, String idClub, String fedeClubCode, String fieldId, String fieldCode, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, "CodigoClubFedegolf", fedeClubCode, "IDCancha", fieldId, "CodigoCancha", fieldCode);
    }
    /**
     * Sends the federation club, field, user and brand codes plus a default brand id. Any of them
     * that is null is omitted rather than sent empty.
     */
    public String getHandicapFedeGolf(String action, String idClub, String fedeClubCode, String fieldCode, String userCode, String brandCode, String brandDefaultId, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, "CodigoClubFedegolf", fedeClubCode, "CodigoCancha", fieldCode, "CodigoUsuario", userCode, "CodigoMarca", brandCode, "IDMarcaDefecto", brandDefaultId);
    }
    public String getListHandicapsAction(String action, String idClub, String cardNumber, String fedeClubId, String appVersion, String device, String userType, String token) throws IOException {
        // The card number goes under NumeroCarne, next to the federation club id.
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, "NumeroCarne", cardNumber, "IDClubFedegolf", fedeClubId);
    }
    public String getHandicapDetailGamesAction(String action, String idClub, String cardNumber, String secureCode, String clubCode, String appVersion, String device, String userType, String token) throws IOException {
        // The card number, its security code and the club code go under NumeroCarne,
        // CodigoSeguridad and CodigoClub.
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, "NumeroCarne", cardNumber, "CodigoSeguridad", secureCode, "CodigoClub", clubCode);
    }
    /**
     * A single Valor is sent ahead of the club id, with no user pair.
     */
    public String getServerActionDelivery(String action, String value, String idClub, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "action", action, "Valor", value, "IDClub", idClub);
    }
    /**
     * keyName goes under ClaveUsuario and id under ID, so the user is identified by two fixed-name
     * parameters, unlike the keyName-pair methods.
     */
    public String getServerDeliveryMemberAction(String action, String code, String idClub, String keyName, String id, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "action", action, "Codigo", code, "IDClub", idClub, "ClaveUsuario", keyName, "ID", id);
    }
    /**
     * The search text goes under Buscar, URL-encoded so spaces and '&' stay inside that one value.
     * keyName is sent under ClaveUsuario.
     */
    public String getServerDeliverySearchMemberAction(String action, String search, String idClub, String keyName, String cityId, String restaurantId, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "action", action, "Buscar", search, "IDClub", idClub, "ClaveUsuario", keyName, "IDCiudad", cityId, "IDRestaurante", restaurantId);
    }
    /**
     * The date and the locality id come before the club id, with no user pair.
     */
    public String getDeliveryHoursAction(String action, String date, String localityId, String idClub, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "action", action, "Fecha", date, "IDLocalidad", localityId, "IDClub", idClub);
    }
    /**
     * typeClub and creditCount are sent under TipoClub and Creditos exactly as given.
     */
    public String getServerExchangesClubesAction(String action, String idClub, String memberId, String typeClub, String creditCount, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, "IDSocio", memberId, "TipoClub", typeClub, "Creditos", creditCount);
    }
    /**
     * keyName is a ClaveUsuario value, studentId goes under IDEstudiante and password under Clave,
     * all URL-encoded.
     */
    public String schoolValidatePwd(String action, String keyName, String studentId, String password, String idClub, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "action", action, "ClaveUsuario", keyName, "IDEstudiante", studentId, "Clave", password, "IDClub", idClub);
    }
    /**
     * key goes under Clave and idAuth under IDAutorizacion, before the club id.
     */
    public String schoolDeletePwd(String action, String key, String idAuth, String idClub, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "action", action, "Clave", key, "IDAutorizacion", idAuth, "IDClub", idClub);
    }
    /**
     * keyName names the parameter that carries key, unlike its use as a ClaveUsuario value
     * elsewhere. For example, keyName IDSocio with key 55 sends IDSocio=55 right after the action.
     */
    public String deleteDelivery(String action, String key, String keyName, String idConfDel, String idDelEvent, String idClub, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "action", action, keyName, key, "IDConfiguracionDomicilio", idConfDel, "IDEventoDomicilio", idDelEvent, "IDClub", idClub);
    }
    /**
     * The page number goes under Pagina and is followed by the user pair and then Buscar. memberId
     * travels under the name keyName holds.
     */
    public String getClassified(String action, String idClub, String idCategory, String memberId, String page, String keyName, String search, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, "IDCategoria", idCategory, "Pagina", page, keyName, memberId, "Buscar", search);
    }
    /**
     * CodigoPago is written before the action. validatePayReservation and validatePayHotel build
     * the same query, differing only in the action passed.
     */
    public String validatePayReservation(String chargingCode, String action, String idClub, String idReservation, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "CodigoPago", chargingCode, "action", action, "IDClub", idClub, "IDReserva", idReservation);
    }
    /**
     * Uses the fixed VALIDATE_PAY_DELIVERY action, so the query opens with
     * action=validapagodomicilio. The user pair is sent last.
     */
    public String validatePayDelivery(String chargingCode, String idDelivery, String orderRef, String idClub, String keyName, String userId, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "action", VALIDATE_PAY_DELIVERY, "CodigoPago", chargingCode, "IDDomicilio", idDelivery, "Referencia", orderRef, "IDClub", idClub, keyName, userId);
    }
    /**
     * Uses the fixed VALIDATE_PAY_EVENT action. The guest id goes under IDInvitado, and no user
     * pair is sent.
     */
    public String validatePayEvent(String chargingCode, String idEvent, String idClub, String idGuest, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "action", VALIDATE_PAY_EVENT, "CodigoPago", chargingCode, "IDEvento", idEvent, "IDClub", idClub, "IDInvitado", idGuest);
    }
    public String validatePayHotel(String chargingCode, String action, String idClub, String idReservation, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "CodigoPago", chargingCode, "action", action, "IDClub", idClub, "IDReserva", idReservation);
    }
    /**
     * IDContacto is written ahead of the action.
     */
    public String getContactComments(String idContact, String action, String idClub, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "IDContacto", idContact, "action", action, "IDClub", idClub);
    }
    /**
     * IDModulo is sent first, with keyName as the ClaveUsuario value, and the action comes fourth.
     */
    public String getSubmodules(String idModule, String keyName, String idSection, String action, String idClub, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "IDModulo", idModule, "ClaveUsuario", keyName, "IDSeccion", idSection, "action", action, "IDClub", idClub);
    }
    /**
     * IDSeccion leads, and IDModulo sits between the action and the club id.
     */
    public String getModuleMemberInfo(String idSection, String action, String idModule, String idClub, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "IDSeccion", idSection, "action", action, "IDModulo", idModule, "IDClub", idClub);
    }
    /**
     * getHistoryGuestv1, getHistoryGuestv2 and getHistoryContractors build identical queries that
     * start with Documento. The action passed is all that separates them.
     */
    public String getHistoryGuestv1(String document, String action, String date, String idClub, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "Documento", document, "action", action, "Fecha", date, "IDClub", idClub);
    }
    public String getHistoryGuestv2(String document, String action, String date, String idClub, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "Documento", document, "action", action, "Fecha", date, "IDClub", idClub);
    }
    public String getHistoryContractors(String document, String action, String date, String idClub, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "Documento", document, "action", action, "Fecha", date, "IDClub", idClub);
    }
    /**
     * The same fields as the history calls minus Fecha, with the action first.
     */
    public String getGuestDocument(String action, String document, String idClub, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "action", action, "Documento", document, "IDClub", idClub);
    }
    /**
     * Fecha is sent after the user pair.
     */
    public String getServerDateMemberAction(String action, String idClub, String keyName, String userId, String date, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, keyName, userId, "Fecha", date);
    }
    /**
     * reservationId sits between device and userType in the signature, so callers must pass it in
     * that slot; it is sent last among the pairs. IDEmpleado and IDSocio both go under fixed
     * names.
     */
    public String getServerEmployeeMemberActionIdReservation(String action, String idClub, String employeeId, String memberId, String appVersion, String device, String reservationId, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, "IDEmpleado", employeeId, "IDSocio", memberId, "IDReserva", reservationId);
    }
    /**
     * The query text goes under Consulta and is URL-encoded, so spaces and '&' in it stay within
     * one value.
     */
    public String getServerQueryAction(String action, String idClub, String query, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, "Consulta", query);
    }
    /**
     * The poll id and enterprise id precede the action, and keyName is sent as a ClaveUsuario
     * value.
     */
    public String getPollsVotings(String pollId, String keyName, String enterpriseId, String action, String idClub, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "IDEncuesta", pollId, "ClaveUsuario", keyName, "IDEmpresa", enterpriseId, "action", action, "IDClub", idClub);
    }
    /**
     * Latitude and longitude are sent as strings, exactly as given, with IDCategoria between them
     * and the user pair last.
     */
    public String getBenefit(String action, String idClub, String latitude, String categoryId, String longitude, String keyName, String userId, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, "Latitud", latitude, "IDCategoria", categoryId, "Longitud", longitude, keyName, userId);
    }
    /**
     * A date range under FechaInicio and FechaFin, with ClaveUsuario between them and no user id.
     */
    public String getMissingObj(String action, String idClub, String status, String idClubSelected, String dateStart, String keyName, String dateEnd, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, "Estado", status, "IDClubSeleccionado", idClubSelected, "FechaInicio", dateStart, "ClaveUsuario", keyName, "FechaFin", dateEnd);
    }
    /**
     * keyName names the parameter for code, which is sent last. The reason text under Razon is
     * URL-encoded.
     */
    public String removeHotelGuest(String action, String guestId, String document, String entryRecord, String reason, String idClub, String keyName, String code, String appVersion, String device, String userType, String token) throws IOException {
        return get(appVersion, device, userType, token, "action", action, "IDInvitado", guestId, "Documento", document, "RegistroEntrada", entryRecord, "Razon", reason, "IDClub", idClub, keyName, code);
    }
    public String getServerPlateAction(String action, String idClub, String plate, String appVersion, String device, String userType, String token) throws IOException {
        // The plate goes under Placa.
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, "Placa", plate);
    }
    public String getServerMemberUserActionTag(String action, String idClub, String keyName, String userId, String tag, String appVersion, String device, String userType, String token) throws IOException {
        // The user pair is followed by Tag.
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, keyName, userId, "Tag", tag);
    }
    public String getServerMemberUserActionRoute(String action, String idClub, String keyName, String timeStamp, String uuid, String appVersion, String device, String userType, String token) throws IOException {
        // Identifies the request by ClaveUsuario, MarcaTiempo and UUID, with no user id. timeStamp
        // passes through in whatever format the caller gives.
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, "ClaveUsuario", keyName, "MarcaTiempo", timeStamp, "UUID", uuid);
    }
    public String getFaqQuestion(String action, String idClub, String categoryId, String userId, String keyName, String tag, String appVersion, String device, String userType, String token) throws IOException {
        // userId precedes keyName in the signature, yet the pair is still built as keyName naming
        // userId.
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, "IDCategoria", categoryId, keyName, userId, "Tag", tag);
    }
    public String getServerMemberAknowledgeAction(String action, String idClub, String keyName, String userId, String groupId, String appVersion, String device, String userType, String token) throws IOException {
        // The user pair is followed by IDGrupo.
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, keyName, userId, "IDGrupo", groupId);
    }
    public String getLaborEndDate(String action, String idClub, String keyName, String dateStart, String months, String days, String dateStartPregnant, String userId, String appVersion, String device, String userType, String token) throws IOException {
        // userId comes after dateStartPregnant in the signature but is sent right after the club
        // id under keyName. Meses and Dias are plain strings, so no date arithmetic happens here.
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, keyName, userId, "FechaInicio", dateStart, "Meses", months, "Dias", days, "FechaInicioEmbarazo", dateStartPregnant);
    }
    public String getGuestAccess2Action(String action, String guestId, String userId, String filter, String idClub, String appVersion, String device, String userType, String token) throws IOException {
        // IDInvitado, IDUsuario and Filtro go under fixed names before the club id.
        return get(appVersion, device, userType, token, "action", action, "IDInvitado", guestId, "IDUsuario", userId, "Filtro", filter, "IDClub", idClub);
    }
    public String getServerBagsAction(String action, String idClub, String keyName, String memberId, String search, String appVersion, String device, String userType, String token) throws IOException {
        // The user pair is followed by the search text under Buscar.
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, keyName, memberId, "Buscar", search);
    }
    public String getLaborApprovalVacations(String action, String idClub, String keyName, String memberId, String filter, String appVersion, String device, String userType, String token) throws IOException {
        // The user pair is followed by Filtro.
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, keyName, memberId, "Filtro", filter);
    }
    public String getWorkAidRejectedTypesUserAction(String action, String moduleId, String idClub, String idWorkingAid, String keyName, String memberId, String appVersion, String device, String userType, String token) throws IOException {
        // IDModulo precedes the club id, as in getServerMemberUserActionModuleID, and the aid id
        // goes under IDAuxilio.
        return get(appVersion, device, userType, token, "action", action, "IDModulo", moduleId, "IDClub", idClub, "IDAuxilio", idWorkingAid, keyName, memberId);
    }
    public String getFormCarSecurityMovility(String action, String userId, String idClub, String keyName, String memberId, String appVersion, String device, String userType, String token) throws IOException {
        // Sends both a fixed IDUsuario and a keyName pair, so two user identifiers may go out
        // together.
        return get(appVersion, device, userType, token, "action", action, "IDUsuario", userId, "IDClub", idClub, keyName, memberId);
    }
    public String validateTicketBuy(String action, String idClub, String keyName, String memberId, String idTicket, String appVersion, String device, String userType, String token) throws IOException {
        // The ticket id goes under IDTalonera, after the user pair.
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, keyName, memberId, "IDTalonera", idTicket);
    }
    public String getCaddieServiceAction(String action, String idClub, String clubWebName, String serviceDay, String serviceHour, String totalHours, String categoryConsecutive, String teeTimesConsecutive, String viewIndicator, String appVersion, String device, String userType, String token, String keyName, String memberAffiliationId) throws IOException {
        // Carries the most caddie fields. The user pair is built from the last two parameters,
        // which follow the common values in the signature, and it is sent last.
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, "NombreClubWeb", clubWebName, "DiaServicio", serviceDay, "HoraServicio", serviceHour, "TotalHoras", totalHours, "ConsecutivoCategoria", categoryConsecutive, "ConsecutivoTeetimes", teeTimesConsecutive, "IndicadorVista", viewIndicator, keyName, memberAffiliationId);
    }
    public String getCategoryCaddieServiceAction(String action, String idClub, String clubWebName, String serviceDay, String serviceHour, String appVersion, String device, String userType, String token, String keyName, String memberAffiliationId) throws IOException {
        // A shorter form of getCaddieServiceAction, without total hours, the two consecutives and
        // the view indicator.
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, "NombreClubWeb", clubWebName, "DiaServicio", serviceDay, "HoraServicio", serviceHour, keyName, memberAffiliationId);
    }
    public String getServerExchangesCitiesAction(String action, String idClub, String idClubSelected, String idQuery, String appVersion, String device, String userType, String token) throws IOException {
        // The selected club goes under IDClubSeleccionado and the query id under IDConsulta.
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, "IDClubSeleccionado", idClubSelected, "IDConsulta", idQuery);
    }
    public String getServiceCaddie(String action, String idClub, String idClubSelected, String keyName, String memberId, String appVersion, String device, String userType, String token) throws IOException {
        // IDClubSeleccionado is placed ahead of the user pair.
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, "IDClubSeleccionado", idClubSelected, keyName, memberId);
    }
    public String getDatesCaddie(String action, String idClub, String idClubSelected, String serviceId, String keyName, String memberId, String appVersion, String device, String userType, String token) throws IOException {
        // Adds IDServicio to getServiceCaddie's query.
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, "IDClubSeleccionado", idClubSelected, "IDServicio", serviceId, keyName, memberId);
    }
    public String getHoursElementCaddies(String action, String idClub, String idClubSelected, String serviceId, String date, String keyName, String memberId, String appVersion, String device, String userType, String token) throws IOException {
        // Adds Fecha after IDServicio, with the user pair last.
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, "IDClubSeleccionado", idClubSelected, "IDServicio", serviceId, "Fecha", date, keyName, memberId);
    }
    public String getCaddiesRequest(String action, String idClub, String serviceId, String date, String idHour, String idOrder, String startHour, String endHour, String keyName, String memberId, String appVersion, String device, String userType, String token) throws IOException {
        // Requests a time window: IDHora, IDOrden, HoraInicio and HoraFin follow IDServicio and
        // Fecha, and the user pair comes last.
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, "IDServicio", serviceId, "Fecha", date, "IDHora", idHour, "IDOrden", idOrder, "HoraInicio", startHour, "HoraFin", endHour, keyName, memberId);
    }
    public String getCaddiesMemberRequest(String action, String idClub, String idOrderType, String keyName, String memberId, String appVersion, String device, String userType, String token) throws IOException {
        // The order type goes under IDTipoOrden, followed by the user pair.
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, "IDTipoOrden", idOrderType, keyName, memberId);
    }
    public String getServerPollsDateMemberAction(String action, String idClub, String voted, String keyName, String memberId, String dateVoted, String appVersion, String device, String userType, String token) throws IOException {
        // Votado and FechaVoto surround the user pair.
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, "Votado", voted, keyName, memberId, "FechaVoto", dateVoted);
    }
    public String getDateRaffle(String action, String idClub, String serviceId, String keyName, String memberId, String appVersion, String device, String userType, String token) throws IOException {
        // IDServicio is followed by the user pair.
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, "IDServicio", serviceId, keyName, memberId);
    }
    public String getSearchMemberRaffleQuery(String action, String idClub, String idOrderType, String keyName, String memberId, String text, String lastClubId, String appVersion, String device, String userType, String token) throws IOException {
        // Buscar and IDUltimoClub follow the user pair. Each is dropped when null.
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, "IDTipoOrden", idOrderType, keyName, memberId, "Buscar", text, "IDUltimoClub", lastClubId);
    }
    public String getRaffleElements(String action, String idClub, String keyName, String memberId, String date, String serviceId, String appVersion, String device, String userType, String token) throws IOException {
        // Here the user pair precedes Fecha and IDServicio, the reverse of getHoursElementCaddies.
        return get(appVersion, device, userType, token, "action", action, "IDClub", idClub, keyName, memberId, "Fecha", date, "IDServicio", serviceId);
    }
}
