package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.classifieds.Classified;
import clubs.zerotwo.com.miclubapp.wrappers.classifieds.ClassifiedCategory;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DelConfig;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelGuess;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelMemReservation;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelReservation;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelResponse;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.HotelOnlyDay;
import clubs.zerotwo.com.miclubapp.wrappers.notifications.ClubNotification;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayReservationRes;
import clubs.zerotwo.com.miclubapp.wrappers.permissions.SchoolAuth;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;
import org.springframework.util.MultiValueMap;

public class ClubServiceClient {

    private ObjectMapper mMapper;

    Context gContext;

    ClubServiceRestPort proxy;

    String serverAppVersion        = "AppVersion";

    String serverDevice            = "Dispositivo";

    String serverTypeApp           = "TipoApp";

    String serverDeviceValue       = "Android";

    String serverErrorResponse     = "";

    String serverActionAuthsMember = "getmisautorizacionessalida";

    String serverActionSchoolDelete = "cancelaautorizacionsalida";

    String serverActionRoomsHotel = "getvalidafecha";

    String serverActionGuestHotel = "getmisinvitadoshotel";

    String serverActionHotelResMember = "getmisreservashotel";

    String serverActionConfHotel = "getconfiguracionhotel";

    String serverActionMemberNotification = "getnotificaciones";

    String serverActionCategoryClassifieds = "getcatagoriaclasificado";

    String serverActionClassifieds = "getclasificado";

    /**
     * Carries the server's own message when a response arrives with status false, so callers can
     * tell a rejected request from a transport failure.
     */
    public class ServerDataException extends Exception {
        public ServerDataException(String message) {super(message);}
    }

    /**
     * Thrown for any failure that is not an IOException, a parse error or a server rejection,
     * whatever the real cause.
     */
    public class TimeOutException extends Exception {}

    /**
     * Fetches the member's exit authorizations for the current club. Returns null when activity is
     * null, when the body is empty, when mMapper is null or when the JSON cannot be parsed. A
     * status of false raises ServerDataException.
     */
    public List<SchoolAuth> getAuthsSchoolMember( Activity activity, String iDMember) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {

            String response = null;
            // The cast requires the activity's Application to be a ClubApplication; any other type
            // throws ClassCastException, which the last catch turns into TimeOutException.
            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

            try {
                String token = TokenHelper.getToken(ClubServiceClient.this);
                response = proxy.getServerMemberAction(serverActionAuthsMember,
                        clubContext.getCurrentIdClub(),
                        iDMember,
                        "45",
                        serverDeviceValue,
                        clubContext.getUserType(),
                        token);

                if (response != null && !TextUtils.isEmpty(response) ) {
                    if (mMapper != null) {
                        // The TypeReference keeps the generic element type, so data comes back as
                        // a List of SchoolAuth rather than untyped maps.
                        ClubServerResponse<List<SchoolAuth>> clubServerResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<SchoolAuth>>>() {});
                        if (clubServerResponse.status) {
                            return clubServerResponse.data;
                        } else {
                            throw new ServerDataException( serverErrorResponse +" "+clubServerResponse.message);
                        }

                    }

                }
            } catch (JsonProcessingException jex) {
                Log.d("json_Error", jex.toString());
            } catch ( IOException ioe) {
                throw ioe;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception ex) {
                // any other failure is reported as a timeout
                throw new TimeOutException();
            }

        }

        return null;
    }

    /**
     * Cancels one exit authorization. On success it returns the whole parsed response, not just
     * its data. It returns null in the same cases as the other calls.
     */
    public ClubServerResponse deleteAuth(Activity activity, String idAuth, String key) throws IOException, TimeOutException, ServerDataException {

        if (activity != null) {

            String jsonResponse = null;
            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

            try {
                String token = TokenHelper.getToken(ClubServiceClient.this);
                jsonResponse = proxy.schoolDeletePwd(serverActionSchoolDelete,
                        key,
                        idAuth,
                        clubContext.getCurrentIdClub(),
                        "45",
                        serverDeviceValue,
                        clubContext.getUserType(),
                        token);

                if (jsonResponse != null && !TextUtils.isEmpty(jsonResponse) ) {
                    if (mMapper != null) {
                        // A raw ClubServerResponse is used because only status and message are
                        // read here.
                        ClubServerResponse clubServerResponse = mMapper.readValue(jsonResponse, new TypeReference<ClubServerResponse>() {});
                        if (clubServerResponse.status) {
                            return clubServerResponse;
                        } else {
                            throw new ServerDataException( serverErrorResponse +" "+clubServerResponse.message);
                        }

                    }

                }
            } catch (JsonProcessingException jex) {
                Log.d("json_Error", jex.toString());
            } catch ( IOException ioe) {
                throw ioe;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception ex) {
                throw new TimeOutException();
            }

        }

        return null;
    }

    /**
     * Loads the delivery configuration for one event. Only the first element of the returned list
     * is used. An empty or null list with status true gives null, not an error.
     */
    public DelConfig getDeliveryConfig(String actionDelEvent, String idEvent, String paramsAction) throws IOException, TimeOutException, ServerDataException {
        String response = null;
        String token;
        if (gContext != null) {
            // Unlike the Activity-based calls, this one relies on the gContext field. If that
            // field is null, the method skips the request and returns null.
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            try {


                token = TokenHelper.getToken(ClubServiceClient.this);
                response = proxy.getServerDeliveryMemberAction(actionDelEvent,
                                                                paramsAction,
                                                                clubContext.getCurrentIdClub(),
                                                                clubContext.getKeyParamWSUserId(),
                                                                idEvent,
                                                                "45",
                                                                serverDeviceValue,
                                                                clubContext.getUserType(),
                                                                token );
                if (response != null && !TextUtils.isEmpty(response) ) {
                    if (mMapper != null) {
                        // The server wraps even a single configuration in a list, so the body is
                        // read as a list and then unwrapped below.
                        ClubServerResponse<List<DelConfig>> typeOfObject = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<DelConfig>>>() {});
                        if (typeOfObject.status) {
                            if (typeOfObject.data !=null && typeOfObject.data.size()>0 ) {
                                return typeOfObject.data.get(0);
                            }
                        } else {
                            throw new ServerDataException( serverErrorResponse +" "+typeOfObject.message);
                        }
                    }
                }
            } catch (JsonProcessingException jex) {
                Log.d("json_Error", jex.toString());
            } catch ( IOException ioe) {
                throw ioe;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception ex) {
                throw new TimeOutException();
            }

        }
        return null;
    }

    /**
     * Deletes one delivery entry. It uses both the user key from the context and the key passed
     * in, so the two must not be swapped.
     */
    public ClubServerResponse deleteDelivery(String actionDel, String idConfDel, String idDelEvent, String key) throws IOException, TimeOutException, ServerDataException {
        String responseJson = null;
        String token;
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            try {


                token = TokenHelper.getToken(ClubServiceClient.this);
                responseJson = proxy.deleteDelivery(actionDel,
                        key,
                        clubContext.getKeyParamWSUserId(),
                        idConfDel,
                        idDelEvent,
                        clubContext.getCurrentIdClub(),
                        "45",
                        serverDeviceValue,
                        clubContext.getUserType(),
                        token);

                if (responseJson != null && !TextUtils.isEmpty(responseJson) ) {
                    if (mMapper != null) {
                        ClubServerResponse clubServerResponse = mMapper.readValue(responseJson, new TypeReference<ClubServerResponse>() {});
                        if (clubServerResponse.status) {
                            return clubServerResponse;
                        } else {
                            throw new ServerDataException( serverErrorResponse +" "+clubServerResponse.message);
                        }

                    }

                }
            } catch (JsonProcessingException jex) {
                Log.d("json_Error", jex.toString());
            } catch ( IOException ioe) {
                throw ioe;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception ex) {
                throw new TimeOutException();
            }

        }

        return null;
    }

    /**
     * Loads the club's hotel configuration from the first list element. Unlike the other calls,
     * the rejection message here carries no prefix.
     */
    public ClubHotelConfiguration getConfigHotel() throws IOException, TimeOutException, ServerDataException {
        String response = null;
        String token;
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            try {


                token = TokenHelper.getToken(ClubServiceClient.this);
                response = proxy.getServerAction(serverActionConfHotel,
                        clubContext.getCurrentIdClub(),
                        "45",
                        serverDeviceValue,
                        clubContext.getUserType(),
                        token);

                if (response != null && !TextUtils.isEmpty(response) ) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubHotelConfiguration>> clubServerResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubHotelConfiguration>>>() {});
                        if (clubServerResponse.status) {
                            // A status of true with an empty list falls through to return null.
                            // Only a null first element counts as a server error.
                            if (clubServerResponse.data !=null && clubServerResponse.data.size()>0 ) {
                                ClubHotelConfiguration clubConfig = clubServerResponse.data.get(0);
                                if (clubConfig!=null) {
                                    return clubConfig;
                                } else {
                                    throw new ServerDataException(clubServerResponse.message);
                                }
                            }
                        } else {
                            throw new ServerDataException(clubServerResponse.message);
                        }
                    }
                }
            } catch (JsonProcessingException jex) {
                Log.d("json_Error", jex.toString());
            } catch ( IOException ioe) {
                throw ioe;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception ex) {
                throw new TimeOutException();
            }

        }
        return null;
    }

    /**
     * Checks room availability between dateInit and dateEnd. The dates go through as given, so
     * their format must match what the server expects. On success the whole response is returned,
     * not only data.
     */
    public ClubServerResponse<List<ClubHotelResponse>> getRoomsAvalaible(Activity activity,
                                                                      String dateInit,
                                                                      String dateEnd,
                                                                      String iDMember) throws IOException, TimeOutException, ServerDataException {

        if (activity != null) {

            String response = null;
            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

            try {
                String token = TokenHelper.getToken(ClubServiceClient.this);
                response = proxy.getDateInitEndMemberAction(serverActionRoomsHotel,
                        clubContext.getCurrentIdClub(),
                        dateInit,
                        dateEnd,
                        iDMember,
                        "45",
                        serverDeviceValue,
                        clubContext.getUserType(),
                        token);

                if (response != null && !TextUtils.isEmpty(response) ) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubHotelResponse>> clubServerResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubHotelResponse>>>() {});
                        if (clubServerResponse.status) {
                            return clubServerResponse;
                        } else {
                            // The message is prefixed with a single space, for example "no rooms"
                            // becomes " no rooms".
                            throw new ServerDataException(" "+clubServerResponse.message);
                        }

                    }

                }
            } catch (JsonProcessingException jex) {
                Log.d("json_Error", jex.toString());
            } catch ( IOException ioe) {
                throw ioe;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception ex) {
                throw new TimeOutException();
            }

        }

        return null;
    }

    /**
     * Lists the hotel guests registered by the member. A status of true with null data returns
     * null.
     */
    public List<ClubHotelGuess> getGuestHotel(Activity activity, String iDMember) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {

            String response = null;
            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

            try {
                String token = TokenHelper.getToken(ClubServiceClient.this);
                response = proxy.getServerMemberAction(serverActionGuestHotel,
                        clubContext.getCurrentIdClub(),
                        iDMember,
                        "45",
                        serverDeviceValue,
                        clubContext.getUserType(),
                        token);

                if (response != null && !TextUtils.isEmpty(response) ) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubHotelGuess>> clubServerResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubHotelGuess>>>() {});
                        if (clubServerResponse.status) {
                            return clubServerResponse.data;
                        } else {
                            throw new ServerDataException( serverErrorResponse +" "+clubServerResponse.message);
                        }

                    }

                }
            } catch (JsonProcessingException jex) {
                Log.d("json_Error", jex.toString());
            } catch ( IOException ioe) {
                throw ioe;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception ex) {
                throw new TimeOutException();
            }

        }

        return null;
    }

    /**
     * Posts a hotel reservation built by the caller. MultiValueMap.add appends values, so passing
     * the same map twice sends each common key twice. Build a fresh map for every call.
     */
    public ClubServerResponse sendPostHotelResAction(Context activity, MultiValueMap params) throws IOException, JsonProcessingException, TimeOutException, ServerDataException {

        String token;
        String restSrv = null;

        try {
            token = TokenHelper.getToken(ClubServiceClient.this );
            // The token is fetched before the context cast, so a failure in either one ends as
            // TimeOutException.
            ClubContext clubContext = ((ClubApplication) activity.getApplicationContext()).getContext();

            // These common fields are added to the caller's map on every post, and the caller's
            // map is changed in place.
            params.add("IDClub", clubContext.getCurrentIdClub());
            params.add(serverAppVersion, "45");
            params.add(serverDevice, serverDeviceValue );
            params.add(serverTypeApp, clubContext.getUserType());
            params.add( "TokenID",token);
            params.add("LANG", clubContext.getCurrentLocaleLanguage());

            restSrv = proxy.setServerPost(params);

            // TextUtils.isEmpty treats null as empty, so a null reply from the proxy skips parsing
            // and returns null.
            if ( !TextUtils.isEmpty(restSrv)) {
                if (mMapper != null) {
                    ClubServerResponse<List<ClubHotelReservation>> clubServerResponse = mMapper.readValue(restSrv, new TypeReference<ClubServerResponse<List<ClubHotelReservation>>>() {});
                    if (clubServerResponse.status) {
                        return clubServerResponse;
                    } else {
                        throw new ServerDataException(serverErrorResponse + " " + clubServerResponse.message);
                    }

                }
            }
        } catch (JsonProcessingException jex) {
            Log.d("json_Error", jex.toString());
        } catch (ServerDataException sde) {
            throw sde;
        } catch ( IOException ioe) {
            throw ioe;
        } catch (Exception ex) {
            throw new TimeOutException();
        }

        return null;

    }
    /**
     * Checks whether a single-day hotel booking is possible. The body holds one HotelOnlyDay
     * object, not a list. When gContext is null nothing is sent and the result is null.
     */
    public ClubServerResponse<HotelOnlyDay> verifyOnlyDayResAction(MultiValueMap params) throws IOException, JsonProcessingException, TimeOutException, ServerDataException {

        String token;
        String restSrv = null;

        try {
            if (gContext != null) {
                token = TokenHelper.getToken(ClubServiceClient.this);
                ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

                params.add("IDClub", clubContext.getCurrentIdClub());
                params.add(serverAppVersion, "45");
                params.add(serverDevice, serverDeviceValue);
                params.add(serverTypeApp, clubContext.getUserType());
                params.add("TokenID", token);
                params.add("LANG", clubContext.getCurrentLocaleLanguage());

                restSrv = proxy.setServerPost(params);

                if (!TextUtils.isEmpty(restSrv)) {
                    if (mMapper != null) {
                        ClubServerResponse<HotelOnlyDay> clubServerResponse = mMapper.readValue(restSrv, new TypeReference<ClubServerResponse<HotelOnlyDay>>() {
                        });
                        if (clubServerResponse.status) {
                            return clubServerResponse;
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + clubServerResponse.message);
                        }

                    }
                }
            }
        } catch (JsonProcessingException jex) {
            Log.d("json_Error", jex.toString());
        } catch (ServerDataException sde) {
            throw sde;
        } catch ( IOException ioe) {
            throw ioe;
        } catch (Exception ex) {
            throw new TimeOutException();
        }

        return null;

    }

    /**
     * Fetches the member's hotel reservations, filtered by iDReservation as the server applies it.
     */
    public List<ClubHotelMemReservation> getHotelMemberReservations(String iDMember, String iDReservation) throws IOException, TimeOutException, ServerDataException {

        String response = null;
        String token;
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            try {


                token = TokenHelper.getToken(ClubServiceClient.this);
                response = proxy.getServerMemberActionIdReservation(serverActionHotelResMember,
                                                                    clubContext.getCurrentIdClub(),
                                                                    iDMember,
                                                                    iDReservation,
                                                                    "45",
                                                                    serverDeviceValue,
                                                                    clubContext.getUserType(),
                                                                    token);
                if (response != null && !TextUtils.isEmpty(response) ) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubHotelMemReservation>> clubServerResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubHotelMemReservation>>>() {});
                        if (clubServerResponse.status) {
                            return clubServerResponse.data;
                        } else {
                            throw new ServerDataException( serverErrorResponse +" "+clubServerResponse.message);
                        }

                    }

                }
            } catch (JsonProcessingException jex) {
                Log.d("json_Error", jex.toString());
            } catch ( IOException ioe) {
                throw ioe;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception ex) {
                throw new TimeOutException();
            }

        }

        return null;
    }

    /**
     * Fetches the notifications for a member. A status of true with no data can return null.
     */
    public List<ClubNotification> getNotificationsUser(Activity activity, String iDMember) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {

            String response = null;
            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

            try {
                String token = TokenHelper.getToken(ClubServiceClient.this);
                response = proxy.getServerMemberAction(serverActionMemberNotification,
                        clubContext.getCurrentIdClub(),
                        iDMember,
                        "45",
                        serverDeviceValue,
                        clubContext.getUserType(),
                        token);

                if (response != null && !TextUtils.isEmpty(response) ) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubNotification>> clubServerResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubNotification>>>() {});
                        if (clubServerResponse.status) {
                            return clubServerResponse.data;
                        } else {
                            throw new ServerDataException( serverErrorResponse +" "+clubServerResponse.message);
                        }

                    }

                }
            } catch (JsonProcessingException jex) {
                Log.d("json_Error", jex.toString());
            } catch ( IOException ioe) {
                throw ioe;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception ex) {
                throw new TimeOutException();
            }

        }

        return null;
    }

    /**
     * Posts a payment and parses the data as a single PayReservationRes. The map is extended in
     * place, the same as in sendPostHotelResAction.
     */
    public ClubServerResponse sendPostPayAction(Context activity, MultiValueMap params) throws IOException, JsonProcessingException, TimeOutException, ServerDataException {

        String token;
        String restSrv = null;

        try {
            token = TokenHelper.getToken(ClubServiceClient.this );
            ClubContext clubContext = ((ClubApplication) activity.getApplicationContext()).getContext();

            params.add("IDClub", clubContext.getCurrentIdClub());
            params.add(serverAppVersion, "45");
            params.add(serverDevice, serverDeviceValue );
            params.add(serverTypeApp, clubContext.getUserType());
            params.add( "TokenID",token);
            params.add("LANG", clubContext.getCurrentLocaleLanguage());

            restSrv = proxy.setServerPost(params);

            if ( !TextUtils.isEmpty(restSrv)) {
                if (mMapper != null) {
                    ClubServerResponse<PayReservationRes> clubServerResponse = mMapper.readValue(restSrv, new TypeReference<ClubServerResponse<PayReservationRes>>() {});
                    if (clubServerResponse.status) {
                        return clubServerResponse;
                    } else {
                        throw new ServerDataException(serverErrorResponse + " " + clubServerResponse.message);
                    }

                }
            }
        } catch (JsonProcessingException jex) {
            Log.d("json_Error", jex.toString());
        } catch (ServerDataException sde) {
            throw sde;
        } catch ( IOException ioe) {
            throw ioe;
        } catch (Exception ex) {
            throw new TimeOutException();
        }

        return null;

    }

    /**
     * Lists classified categories. Here a status of true with null data is treated as a server
     * error rather than returned as null.
     */
    public List<ClassifiedCategory> getCategoriesClassified(Activity activity, String iDMember) throws IOException, TimeOutException, ServerDataException {

        if (activity != null) {

            String response = null;
            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

            try {
                String token = TokenHelper.getToken(ClubServiceClient.this);
                response = proxy.getServerMemberUserAction(serverActionCategoryClassifieds,
                        clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),
                        iDMember,
                        "45",
                        serverDeviceValue,
                        clubContext.getUserType(),
                        token);

                if (response != null && !TextUtils.isEmpty(response) ) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClassifiedCategory>> clubServerResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClassifiedCategory>>>() {});
                        if (clubServerResponse.status) {
                            if (clubServerResponse.data!=null){
                                return clubServerResponse.data;
                            } else {
                                throw new ServerDataException( serverErrorResponse +" "+clubServerResponse.message);
                            }

                        } else {
                            throw new ServerDataException( serverErrorResponse +" "+clubServerResponse.message);
                        }

                    }

                }
            } catch (JsonProcessingException jex) {
                Log.d("json_Error", jex.toString());
            } catch ( IOException ioe) {
                throw ioe;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception ex) {
                throw new TimeOutException();
            }

        }

        return null;

    }

    /**
     * Fetches one page of classifieds in a category. The page is passed as a string without being
     * checked. A null data field raises ServerDataException with the raw server message.
     */
    public List<Classified> getClassifieds(Activity activity, String iDMember, String idCategory, String page, String keyClassified) throws IOException, TimeOutException, ServerDataException {

        if (activity != null) {

            String response = null;
            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

            try {
                String token = TokenHelper.getToken(ClubServiceClient.this);
                response = proxy.getClassified(serverActionClassifieds,
                                                clubContext.getCurrentIdClub(),
                                                idCategory,
                                                iDMember,
                                                page,
                                                clubContext.getKeyParamWSUserId(),
                                                keyClassified,
                                                "45",
                                                serverDeviceValue,
                                                clubContext.getUserType(),
                                                token);

                if (response != null && !TextUtils.isEmpty(response) ) {
                    if (mMapper != null) {
                        ClubServerResponse<List<Classified>> clubServerResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<Classified>>>() {});
                        if (clubServerResponse.status) {
                            if (clubServerResponse.data!=null){
                                return clubServerResponse.data;
                            } else {
                                throw new ServerDataException( clubServerResponse.message);

                            }

                        } else {
                            throw new ServerDataException( clubServerResponse.message);
                        }

                    }

                }
            } catch (JsonProcessingException jex) {
                Log.d("json_Error", jex.toString());
            } catch ( IOException ioe) {
                throw ioe;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception ex) {
                throw new TimeOutException();
            }

        }

        return null;

    }

}
