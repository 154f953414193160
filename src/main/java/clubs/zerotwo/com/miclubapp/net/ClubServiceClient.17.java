package clubs.zerotwo.com.miclubapp.net;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesRequestCaddies;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesRequestHourElement;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesReservationRequest;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesScheduleCaddie;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesStatusRequest;
import clubs.zerotwo.com.miclubapp.wrappers.poll.PollHistory;
import clubs.zerotwo.com.miclubapp.wrappers.poll.VotingHistory;
import clubs.zerotwo.com.miclubapp.wrappers.raffleReservations.ClubRaffleDate;
import clubs.zerotwo.com.miclubapp.wrappers.raffleReservations.ClubRaffleElement;
import clubs.zerotwo.com.miclubapp.wrappers.raffleReservations.ClubRaffleElementsResponse;
import clubs.zerotwo.com.miclubapp.wrappers.raffleReservations.ClubRaffleMyReservation;
import clubs.zerotwo.com.miclubapp.wrappers.raffleReservations.ClubRaffleService;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

/**
 * Wraps the calls made through proxy and turns each reply into typed objects. Every public call
 * returns null when gContext is null, mMapper is null, the reply is empty, or the reply JSON
 * cannot be parsed. Callers must handle null as well as the declared exceptions.
 */
public class ClubServiceClient {

    ClubServiceRestPort proxy;
    Context gContext;
    private ObjectMapper mMapper;
    String serverDeviceValue = "Android";
    String serverErrorResponse = "";
    String serverErrorData = "";


    String serverActionGetHourElementsRequestCaddies = "getdisponibilidadelementoserviciocaddie";
    String serverActionGetCaddiesRequestCaddies = "getcaddiesdisponiblescaddies";
    String serverActionGetStatusRequestCaddies = "getestadosolicitudcaddierappi";
    String serverActionGetMemberRequestCaddies = "getmisreservascaddiessocio";
    String serverActionGetEmployeeRequestCaddies = "getmisreservascaddiesempleado";
    String serverActionGetScheduleCaddies = "getmiagendacaddie";
    String serverActionRaffleServices = "getserviciossorteoturnos";
    String serverActionRaffleDates = "getfechassorteoturnos";
    String serverActionRaffleMembers= "getsociossorteosclub";
    String serverActionRaffleElements= "getelementofechasorteoturnos";
    String serverActionGetUserRaffleServices= "getmisreservasorteoturnos";

    /**
     * Returns the caddie hour elements for a service, date and order. It returns null when the
     * server reports success but sends no data, so an empty schedule and a missing reply look the
     * same to the caller.
     */
    public List<CaddiesRequestHourElement> getHourElementsCaddies(String serviceId, String date, String idOrder) throws IOException, TimeOutException, ServerDataException {
        if ( gContext != null ) {
            ClubApplication application = (ClubApplication)gContext.getApplicationContext();
            ClubContext appContext = application.getContext();
            // This runs outside the try block, so any exception thrown while reading the member
            // info reaches the caller unchanged and is not turned into TimeOutException.
            String idMember = appContext.getMemberInfo(null).idMember;
            try {
                // The token is fetched on every call and never cached here, so each request sends
                // whatever TokenHelper currently hands out for this client.
                String token = TokenHelper.getToken(this);
                String club = appContext.getCurrentIdClub();
                String userID = appContext.getKeyParamWSUserId();
                String userType = appContext.getUserType();

                // The literal "45" and serverDeviceValue are sent in the same position on every
                // call in this class. Keep them in step if one call changes.
                String response = proxy.getHoursElementCaddies(serverActionGetHourElementsRequestCaddies, club, serviceId, date, idOrder, userID,
                        idMember, "45", serverDeviceValue, userType, token);
                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {

                    // The anonymous TypeReference subclass keeps the full generic type at runtime,
                    // so Jackson builds a list of CaddiesRequestHourElement rather than a list of
                    // maps.
                    TypeReference<ClubServerResponse<List<CaddiesRequestHourElement>>> typeReference =
                            new TypeReference<ClubServerResponse<List<CaddiesRequestHourElement>>>() {};
                    ClubServerResponse<List<CaddiesRequestHourElement>> responseObject = mMapper.readValue(response, typeReference);
                    // A reply that parses but carries status false becomes a ServerDataException
                    // holding the server's own message. A true status with null data falls through
                    // and the method returns null.
                    if ( !responseObject.status ) {
                        throw new ServerDataException(responseObject.message);
                    }

                    if (responseObject.data != null) {
                        return responseObject.data;
                    }
                }
            }
            catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch (Exception e) {
                throw new TimeOutException() ;
            }
        }

        return null;
    }

    /**
     * Returns the caddies available for the chosen hour slot. startHour and endHour are passed
     * through to the proxy as given and are not checked here. Null and error handling match
     * getHourElementsCaddies.
     */
    public List<CaddiesRequestCaddies> getCaddiesRequest(String serviceId, String date, String IdHour, String idOrder, String startHour, String endHour) throws IOException, TimeOutException, ServerDataException {
        if ( gContext != null ) {
            ClubApplication application = (ClubApplication)gContext.getApplicationContext();
            ClubContext appContext = application.getContext();
            String idMember = appContext.getMemberInfo(null).idMember;
            try {
                String token = TokenHelper.getToken(this);
                String club = appContext.getCurrentIdClub();
                String userID = appContext.getKeyParamWSUserId();
                String userType = appContext.getUserType();

                String response = proxy.getCaddiesRequest(serverActionGetCaddiesRequestCaddies, club, serviceId, date, IdHour, idOrder, startHour, endHour,
                        userID, idMember, "45", serverDeviceValue, userType, token);
                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {

                    TypeReference<ClubServerResponse<List<CaddiesRequestCaddies>>> typeReference =
                            new TypeReference<ClubServerResponse<List<CaddiesRequestCaddies>>>() {};
                    ClubServerResponse<List<CaddiesRequestCaddies>> responseObject = mMapper.readValue(response, typeReference);
                    if ( !responseObject.status ) {
                        throw new ServerDataException(responseObject.message);
                    }

                    if (responseObject.data != null) {
                        return responseObject.data;
                    }
                }
            }
            catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch (Exception e) {
                throw new TimeOutException() ;
            }
        }

        return null;
    }

    /**
     * Returns the whole response wrapper, not just its data, so the caller can read fields other
     * than data. When status is true the wrapper is returned even if data is null.
     */
    public ClubServerResponse<List<CaddiesStatusRequest>> getStateCaddiesRequest() throws IOException, TimeOutException, ServerDataException  {
        if ( gContext != null ) {
            ClubApplication application = (ClubApplication)gContext.getApplicationContext();
            ClubContext appContext = application.getContext();
            String idMember = appContext.getMemberInfo(null).idMember;
            try {
                String token = TokenHelper.getToken(this);
                String club = appContext.getCurrentIdClub();
                String userID = appContext.getKeyParamWSUserId();
                String userType = appContext.getUserType();

                String response = proxy.getServerMemberUserAction(serverActionGetStatusRequestCaddies, club,
                        userID, idMember, "45", serverDeviceValue, userType, token);
                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {

                    TypeReference<ClubServerResponse<List<CaddiesStatusRequest>>> typeReference =
                            new TypeReference<ClubServerResponse<List<CaddiesStatusRequest>>>() {};
                    ClubServerResponse<List<CaddiesStatusRequest>> responseObject = mMapper.readValue(response, typeReference);
                    if ( !responseObject.status ) {
                        throw new ServerDataException(responseObject.message);
                    }

                    return responseObject;
                }
            }
            catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch (Exception e) {
                throw new TimeOutException() ;
            }
        }

        return null;
    }

    /**
     * Returns the caller's caddie reservations. The server action depends on the user type, and it
     * returns null when data is absent.
     */
    public List<CaddiesReservationRequest> getCaddiesMemberReservation(String idOrderType) throws IOException, TimeOutException, ServerDataException {
        if ( gContext != null ) {
            ClubApplication application = (ClubApplication)gContext.getApplicationContext();
            ClubContext appContext = application.getContext();
            String idMember = appContext.getMemberInfo(null).idMember;
            try {
                String token = TokenHelper.getToken(this);
                String club = appContext.getCurrentIdClub();
                String userType = appContext.getUserType();
                String action = serverActionGetMemberRequestCaddies;
                // "Empleado" is matched ignoring case. Any other user type uses the member action.
                // If getUserType() returns null, this line throws a NullPointerException, which
                // the generic catch reports as a TimeOutException.
                if ( userType.equalsIgnoreCase("Empleado") ) {
                    action = serverActionGetEmployeeRequestCaddies;
                }
                String userID = appContext.getKeyParamWSUserId();

                String response = proxy.getCaddiesMemberRequest(action, club, idOrderType,
                        userID, idMember, "45", serverDeviceValue, userType, token);
                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {

                    TypeReference<ClubServerResponse<List<CaddiesReservationRequest>>> typeReference =
                            new TypeReference<ClubServerResponse<List<CaddiesReservationRequest>>>() {};
                    ClubServerResponse<List<CaddiesReservationRequest>> responseObject = mMapper.readValue(response, typeReference);
                    if ( !responseObject.status ) {
                        throw new ServerDataException(responseObject.message);
                    }

                    if (responseObject.data != null) {
                        return responseObject.data;
                    }
                }
            }
            catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch (Exception e) {
                throw new TimeOutException() ;
            }
        }

        return null;
    }

    /**
     * Returns a single schedule object rather than a list. It returns null if the server sends
     * success with no data.
     */
    public CaddiesScheduleCaddie getCaddiesSchedule() throws IOException, TimeOutException, ServerDataException {
        if ( gContext != null ) {
            ClubApplication application = (ClubApplication)gContext.getApplicationContext();
            ClubContext appContext = application.getContext();
            String idMember = appContext.getMemberInfo(null).idMember;
            try {
                String token = TokenHelper.getToken(this);
                String club = appContext.getCurrentIdClub();
                String userID = appContext.getKeyParamWSUserId();
                String userType = appContext.getUserType();

                String response = proxy.getServerMemberUserAction(serverActionGetScheduleCaddies, club, userID, idMember,
                        "45", serverDeviceValue, userType, token);
                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {

                    TypeReference<ClubServerResponse<CaddiesScheduleCaddie>> typeReference =
                            new TypeReference<ClubServerResponse<CaddiesScheduleCaddie>>() {};
                    ClubServerResponse<CaddiesScheduleCaddie> responseObject = mMapper.readValue(response, typeReference);
                    if ( !responseObject.status ) {
                        throw new ServerDataException(responseObject.message);
                    }

                    if (responseObject.data != null) {
                        return responseObject.data;
                    }
                }
            }
            catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch (Exception e) {
                throw new TimeOutException() ;
            }
        }

        return null;
    }

    /**
     * The server action is chosen by the caller here, not taken from a field. When data is null
     * this call throws instead of returning null, using serverErrorData as the message.
     */
    public List<PollHistory> getPollsHistory(String action, String dateVoted, String voted) throws IOException, TimeOutException, ServerDataException {
        if(gContext == null) return null;

        ClubApplication context = (ClubApplication)gContext.getApplicationContext();
        ClubContext appContext = context.getContext();

        String idNumber = appContext.getMemberInfo(null).idMember;

        try {
            String token = TokenHelper.getToken(this);

            String clubIdentifier = appContext.getCurrentIdClub();
            String callSignID = appContext.getKeyParamWSUserId();
            String response = proxy.getServerPollsDateMemberAction( action, clubIdentifier, voted,
                    callSignID, idNumber, dateVoted,
                    "45", serverDeviceValue, appContext.getUserType(), token);

            // Unlike the caddie calls, this one checks only for an empty reply. TextUtils.isEmpty
            // treats null as empty, so the result is the same.
            if(!TextUtils.isEmpty(response) && mMapper != null ) {
                TypeReference<ClubServerResponse<List<PollHistory>>> typeReference =
                        new TypeReference<ClubServerResponse<List<PollHistory>>>() {};
                ClubServerResponse<List<PollHistory>> responseObject = mMapper.readValue( response, typeReference);
                // There is no separate catch for ServerDataException in this method. Both throws
                // below are caught by the generic Exception handler and reach the caller as a
                // TimeOutException, not a ServerDataException.
                if ( !responseObject.status ) {
                    throw new ServerDataException(responseObject.message);
                }

                if ( responseObject.data == null ) {
                    throw new ServerDataException(serverErrorData);
                }

                return responseObject.data;
            }
        }
        catch (JsonProcessingException e) {
        }catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        return null;
    }

    /**
     * Same flow as getPollsHistory, with one date argument and no voted flag. Server errors and
     * null data also end up as a TimeOutException, because ServerDataException is not caught
     * separately here.
     */
    public List<VotingHistory> getVotingHistory(String action, String date) throws IOException, TimeOutException, ServerDataException {
        if(gContext == null) return null;

        ClubApplication context = (ClubApplication)gContext.getApplicationContext();
        ClubContext appContext = context.getContext();

        String idNumber = appContext.getMemberInfo(null).idMember;

        try {
            String token = TokenHelper.getToken(this);

            String clubIdentifier = appContext.getCurrentIdClub();
            String callSignID = appContext.getKeyParamWSUserId();
            String response = proxy.getServerDateMemberAction( action, clubIdentifier,
                    callSignID, idNumber, date,
                    "45", serverDeviceValue, appContext.getUserType(), token);

            if(!TextUtils.isEmpty(response) && mMapper != null ) {
                TypeReference<ClubServerResponse<List<VotingHistory>>> typeReference =
                        new TypeReference<ClubServerResponse<List<VotingHistory>>>() {};
                ClubServerResponse<List<VotingHistory>> responseObject = mMapper.readValue( response, typeReference);
                if ( !responseObject.status ) {
                    throw new ServerDataException(responseObject.message);
                }

                if ( responseObject.data == null ) {
                    throw new ServerDataException(serverErrorData);
                }

                return responseObject.data;
            }
        }
        catch (JsonProcessingException e) {
        }catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        return null;
    }

    /**
     * Returns the services that use turn raffles. When status is true, data is returned as is and
     * may be null.
     */
    public List<ClubRaffleService> getRaffleServices() throws IOException, TimeOutException, ServerDataException {
        if ( gContext != null ) {
            ClubApplication application = (ClubApplication)gContext.getApplicationContext();
            ClubContext appContext = application.getContext();
            String idMember = appContext.getMemberInfo(null).idMember;
            try {
                String token = TokenHelper.getToken(this);
                String club = appContext.getCurrentIdClub();
                String userID = appContext.getKeyParamWSUserId();
                String userType = appContext.getUserType();

                String response = proxy.getServerMemberUserAction( serverActionRaffleServices, club,
                        userID, idMember, "45", serverDeviceValue, userType, token);

                if(!TextUtils.isEmpty(response) && mMapper != null) {
                    TypeReference<ClubServerResponse<List<ClubRaffleService>>> typeReference =
                            new TypeReference<ClubServerResponse<List<ClubRaffleService>>>() {};
                    ClubServerResponse<List<ClubRaffleService>> responseObject = mMapper.readValue(response, typeReference);
                    // Raffle calls put serverErrorResponse and a space in front of the server
                    // message. Any text set in that field appears ahead of every raffle error.
                    if (!responseObject.status) {
                        throw new ServerDataException(serverErrorResponse + " " + responseObject.message);
                    }

                    return responseObject.data;
                }

            }
            catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch (Exception e) {
                throw new TimeOutException() ;
            }
        }

        return null;
    }

    /**
     * Returns the raffle dates for one service. When status is true, data may be null and is
     * returned as is.
     */
    public List<ClubRaffleDate> getDatesRaffle(String serviceId) throws IOException, TimeOutException, ServerDataException {
        if ( gContext != null ) {
            ClubApplication application = (ClubApplication)gContext.getApplicationContext();
            ClubContext appContext = application.getContext();
            String idMember = appContext.getMemberInfo(null).idMember;
            try {
                String token = TokenHelper.getToken(this);
                String club = appContext.getCurrentIdClub();
                String userID = appContext.getKeyParamWSUserId();
                String userType = appContext.getUserType();

                String response = proxy.getDateRaffle(serverActionRaffleDates, club, serviceId,
                        userID, idMember, "45", serverDeviceValue, userType, token);

                if(!TextUtils.isEmpty(response) && mMapper != null) {
                    TypeReference<ClubServerResponse<List<ClubRaffleDate>>> typeReference =
                            new TypeReference<ClubServerResponse<List<ClubRaffleDate>>>() {};
                    ClubServerResponse<List<ClubRaffleDate>> responseObject = mMapper.readValue(response, typeReference);
                    if (!responseObject.status) {
                        throw new ServerDataException(serverErrorResponse + " " + responseObject.message);
                    }

                    return responseObject.data;
                }

            }
            catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch (Exception e) {
                throw new TimeOutException() ;
            }
        }

        return null;
    }

    /**
     * Searches club members for a raffle. text is the search string and lastClubId is passed as
     * given for the server to continue from. When the reply parses, the result is never null,
     * because null data is treated as a server error.
     */
    public List<ClubMember> getClubMembersRaffleFilter( String idOrderType, String text, String lastClubId ) throws IOException, TimeOutException, ServerDataException {
        if ( gContext != null ) {
            ClubApplication application = (ClubApplication)gContext.getApplicationContext();
            ClubContext appContext = application.getContext();
            String idMember = appContext.getMemberInfo(null).idMember;

            try {
                String token = TokenHelper.getToken(this);
                String club = appContext.getCurrentIdClub();
                String userID = appContext.getKeyParamWSUserId();
                String userType = appContext.getUserType();
                String response = proxy.getSearchMemberRaffleQuery(serverActionRaffleMembers, club, idOrderType,
                        userID, idMember, text, lastClubId, "45", serverDeviceValue, userType, token);

                if (!TextUtils.isEmpty(response) && mMapper != null) {
                    TypeReference<ClubServerResponse<List<ClubMember>>> typeReference =
                            new TypeReference<ClubServerResponse<List<ClubMember>>>() {};

                    ClubServerResponse<List<ClubMember>> responseObject = mMapper.readValue(response, typeReference);
                    if (!responseObject.status) {
                        throw new ServerDataException(serverErrorResponse + " " + responseObject.message);
                    }

                    // A true status with null data is still reported as a ServerDataException. The
                    // message repeats the status message, which may itself be null.
                    if (responseObject.data == null) {
                        throw new ServerDataException(serverErrorResponse + " " + responseObject.message);
                    }

                    return responseObject.data;
                }
            }
            catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch (Exception e) {
                throw new TimeOutException() ;
            }
        }

        return null;
    }

    /**
     * The server wraps the elements in a ClubRaffleElementsResponse object. Only its elements list
     * is returned, and any other fields of that object are dropped.
     */
    public List<ClubRaffleElement> getElementsRaffle(String date, String serviceId) throws IOException, TimeOutException, ServerDataException {
        if ( gContext != null ) {
            ClubApplication application = (ClubApplication)gContext.getApplicationContext();
            ClubContext appContext = application.getContext();
            String idMember = appContext.getMemberInfo(null).idMember;
            try {
                String token = TokenHelper.getToken(this);
                String club = appContext.getCurrentIdClub();
                String userID = appContext.getKeyParamWSUserId();
                String userType = appContext.getUserType();

                // Note the argument order: date comes before serviceId here, the reverse of this
                // method's own parameter order.
                String response = proxy.getRaffleElements(serverActionRaffleElements, club, userID, idMember,  date, serviceId,
                        "45", serverDeviceValue, userType, token);

                if(!TextUtils.isEmpty(response) && mMapper != null) {
                    TypeReference<ClubServerResponse<ClubRaffleElementsResponse>> typeReference =
                            new TypeReference<ClubServerResponse<ClubRaffleElementsResponse>>() {};
                    ClubServerResponse<ClubRaffleElementsResponse> responseObject = mMapper.readValue(response, typeReference);
                    if (!responseObject.status) {
                        throw new ServerDataException(serverErrorResponse + " " + responseObject.message);
                    }

                    // A null data object and a null elements list both count as a server error.
                    // Once the reply parses, the caller never gets null from this path.
                    if(responseObject.data == null || responseObject.data.elements == null) {
                        throw new ServerDataException(serverErrorResponse + " " + responseObject.message);
                    }
                    return responseObject.data.elements;
                }

            }
            catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch (Exception e) {
                throw new TimeOutException() ;
            }
        }

        return null;
    }

    /**
     * Returns the current user's raffle reservations. When status is true, data may be null and is
     * returned as is.
     */
    public List<ClubRaffleMyReservation> getRaffleReservationsUser() throws IOException, TimeOutException, ServerDataException {
        if ( gContext != null ) {
            ClubApplication application = (ClubApplication)gContext.getApplicationContext();
            ClubContext appContext = application.getContext();
            String idMember = appContext.getMemberInfo(null).idMember;
            try {
                String token = TokenHelper.getToken(this);
                String club = appContext.getCurrentIdClub();
                String userID = appContext.getKeyParamWSUserId();
                String userType = appContext.getUserType();

                String response = proxy.getServerMemberUserAction(serverActionGetUserRaffleServices, club,
                        userID, idMember, "45", serverDeviceValue, userType, token);

                if(!TextUtils.isEmpty(response) && mMapper != null) {
                    TypeReference<ClubServerResponse<List<ClubRaffleMyReservation>>> typeReference =
                            new TypeReference<ClubServerResponse<List<ClubRaffleMyReservation>>>() {};
                    ClubServerResponse<List<ClubRaffleMyReservation>> responseObject = mMapper.readValue(response, typeReference);
                    if (!responseObject.status) {
                        throw new ServerDataException(serverErrorResponse + " " + responseObject.message);
                    }

                    return responseObject.data;
                }

            }
            catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch (Exception e) {
                throw new TimeOutException() ;
            }
        }

        return null;
    }

    /**
     * This is an inner class, not a static nested one, so code outside ClubServiceClient can only
     * create it through an instance, as in client.new ServerDataException(msg). It carries the
     * server's error text for display.
     */
    public class ServerDataException extends Exception {
        public ServerDataException(String message) {
            super(message);
        }
    }

    /**
     * This has no message or cause. Besides real timeouts, it stands for any unexpected exception
     * caught by the methods above, so the original failure is lost.
     */
    public class TimeOutException extends Exception {}

}
