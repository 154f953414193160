package clubs.zerotwo.com.miclubapp.net;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.bags.BagHistory;
import clubs.zerotwo.com.miclubapp.wrappers.checkinglaboral.ClubCheckingLaborConfig;
import clubs.zerotwo.com.miclubapp.wrappers.checkinglaboral.ClubCheckingMember;
import clubs.zerotwo.com.miclubapp.wrappers.diagnosic.ClubDiagnosicValidation;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubPQRConfig;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.services.ServiceCaddie;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.services.ServiceCategoryCaddie;
import clubs.zerotwo.com.miclubapp.wrappers.reservationtickets.ClubServiceBuyTicket;
import clubs.zerotwo.com.miclubapp.wrappers.reservationtickets.ClubServiceTicket;
import clubs.zerotwo.com.miclubapp.wrappers.reservationtickets.ClubTicketsReservationsConfig;
import clubs.zerotwo.com.miclubapp.wrappers.securitymovility.ClubSecurityHistory;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

public class ClubServiceClient {

    Context gContext;
    ClubServiceRestPort proxy;

    String serverDeviceValue = "Android";
    String serverErrorResponse = "";
    String serverErrorData = "";

    String serverActionGetConfigPQR = "getconfiguracionpqr";
    String serverActionGetSecurityMovilityHistory = "gethistorialseguridadvial";
    String serverActionGetConfigFedegolf = "getconfiguracionfedegolf";
    String serverActionGetConfigServicesTickets = "getconfiguraciontaloneras";
    String serverActionGetServicesTickets = "gettalonerasrevicios";
    String serverActionGetStateAccountTickets = "getestadocuentataloneras";
    String serverActionValidateTicketBuy = "validapagotalonera";
    String servergetActionCaddiesReservation = "getcaddiesdisponibles";
    String servergetActionCategoryCaddiesReservation = "getcategoriascaddies";
    String serverActionGetConfigCheckinLabor = "getconfiguracioncheckinglaboral";
    String serverActionGetMyCheckingLabor = "getmicheckinglaboral";
    String serverActionValidateFillDiagnosic = "validarautodiagnosticousuario";

    private ObjectMapper mMapper;

    /**
     * Inner (non-static) class, so each instance holds a reference to the ClubServiceClient that
     * threw it. Signals that the server answered with status false, or sent no data where data is
     * required; the message is the server's own text.
     */
    public class ServerDataException extends Exception {
        public ServerDataException(String message)
        {
            super(message);
        }
    }

    /**
     * Carries no message and no cause. Every unexpected exception inside a request is turned into
     * this type, so it also stands for failures that are not timeouts.
     */
    public class TimeOutException extends Exception {
        public TimeOutException()
        {
        }
    }

    /**
     * Fetches the member's security history. Returns null when there is no context, the body is
     * empty, no mapper is set, the JSON cannot be parsed or data is null. Throws
     * ServerDataException when the server reports status false.
     */
    public List<ClubSecurityHistory> getSecurityHistory() throws IOException, TimeOutException, ServerDataException {
        if(gContext != null) {
            ClubContext gClubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            // This runs outside the try block. If getMemberInfo returns null, the
            // NullPointerException reaches the caller as is and is not turned into
            // TimeOutException.
            String gIdMember = gClubContext.getMemberInfo(null).idMember;
            try{
                // Getting the token sits inside the try block, so any unchecked failure here also
                // ends up as TimeOutException.
                String token = TokenHelper.getToken(this);
                String jsonData = proxy.getServerMemberUserAction(serverActionGetSecurityMovilityHistory, gClubContext.getCurrentIdClub(), gClubContext.getKeyParamWSUserId(), gIdMember, "45", serverDeviceValue,gClubContext.getUserType(),token);
                // TextUtils.isEmpty already treats null as empty, so the null check only makes the
                // intent explicit. A missing mapper quietly gives null instead of an error.
                if (jsonData != null && !TextUtils.isEmpty(jsonData) && mMapper != null) {

                    TypeReference<ClubServerResponse<List<ClubSecurityHistory>>> reference = new TypeReference<ClubServerResponse<List<ClubSecurityHistory>>>() {
                    };
                    ClubServerResponse<List<ClubSecurityHistory>> serverResponse = mMapper.readValue(jsonData,reference);

                    // Status is checked before data, so a failed response throws even when it also
                    // carries data.
                    if (!serverResponse.status)
                    {
                        throw new ServerDataException(serverResponse.message);
                    }

                    if (serverResponse.data!=null)
                    {
                        return  serverResponse.data;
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
            catch (Exception x) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * The server sends the Fedegolf configuration as a list, and only the first element is used.
     * Returns null if the list is null or empty.
     */
    public ClubFedegolfConfiguration getConfigFedegolf() throws IOException, TimeOutException, ServerDataException {
        if(gContext != null) {
            ClubContext gClubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String gIdMember = gClubContext.getMemberInfo(null).idMember;
            try{
                String token = TokenHelper.getToken(this);
                String jsonData = proxy.getServerMemberUserAction(serverActionGetConfigFedegolf, gClubContext.getCurrentIdClub(), gClubContext.getKeyParamWSUserId(), gIdMember, "45", serverDeviceValue,gClubContext.getUserType(),token);
                if (jsonData != null && !TextUtils.isEmpty(jsonData) && mMapper != null) {

                    TypeReference<ClubServerResponse<List<ClubFedegolfConfiguration>>> reference = new TypeReference<ClubServerResponse<List<ClubFedegolfConfiguration>>>() {
                    };
                    ClubServerResponse<List<ClubFedegolfConfiguration>> serverResponse = mMapper.readValue(jsonData,reference);

                    if (!serverResponse.status)
                    {
                        throw new ServerDataException(serverResponse.message);
                    }

                    // The size check keeps get(0) from throwing on an empty list. Without it, the
                    // IndexOutOfBoundsException would be reported as TimeOutException by the
                    // catch-all.
                    if (serverResponse.data!=null && serverResponse.data.size() > 0)
                    {
                        return  serverResponse.data.get(0);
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
            catch (Exception x) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Same pattern as getConfigFedegolf. The configuration arrives as a list, and only its first
     * element is returned.
     */
    public ClubTicketsReservationsConfig getConfigServicesTickets() throws IOException, TimeOutException, ServerDataException {
        if(gContext != null) {
            ClubContext gClubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String gIdMember = gClubContext.getMemberInfo(null).idMember;
            try{
                String token = TokenHelper.getToken(this);
                String jsonData = proxy.getServerMemberUserAction(serverActionGetConfigServicesTickets, gClubContext.getCurrentIdClub(), gClubContext.getKeyParamWSUserId(), gIdMember, "45", serverDeviceValue,gClubContext.getUserType(),token);
                if (jsonData != null && !TextUtils.isEmpty(jsonData) && mMapper != null) {

                    TypeReference<ClubServerResponse<List<ClubTicketsReservationsConfig>>> reference = new TypeReference<ClubServerResponse<List<ClubTicketsReservationsConfig>>>() {
                    };
                    ClubServerResponse<List<ClubTicketsReservationsConfig>> serverResponse = mMapper.readValue(jsonData,reference);

                    if (!serverResponse.status)
                    {
                        throw new ServerDataException(serverResponse.message);
                    }

                    // Keeps an empty list from turning into TimeOutException through get(0).
                    if (serverResponse.data!=null && serverResponse.data.size() > 0)
                    {
                        return  serverResponse.data.get(0);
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
            catch (Exception x) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Returns the list as the server sent it, which may be empty. Returns null under the same
     * conditions as getSecurityHistory.
     */
    public List<ClubServiceTicket> getServicesTickets() throws IOException, TimeOutException, ServerDataException {
        if(gContext != null) {
            ClubContext gClubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String gIdMember = gClubContext.getMemberInfo(null).idMember;
            try{
                String token = TokenHelper.getToken(this);
                String jsonData = proxy.getServerMemberUserAction(serverActionGetServicesTickets, gClubContext.getCurrentIdClub(), gClubContext.getKeyParamWSUserId(), gIdMember, "45", serverDeviceValue,gClubContext.getUserType(),token);
                if (jsonData != null && !TextUtils.isEmpty(jsonData) && mMapper != null) {

                    TypeReference<ClubServerResponse<List<ClubServiceTicket>>> reference = new TypeReference<ClubServerResponse<List<ClubServiceTicket>>>() {
                    };
                    ClubServerResponse<List<ClubServiceTicket>> serverResponse = mMapper.readValue(jsonData,reference);

                    if (!serverResponse.status)
                    {
                        throw new ServerDataException(serverResponse.message);
                    }

                    if (serverResponse.data!=null)
                    {
                        return  serverResponse.data;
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
            catch (Exception x) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Account-state entries for bought tickets. Null and empty handling matches
     * getServicesTickets.
     */
    public List<ClubServiceBuyTicket> getServicesTicketsStateAccount() throws IOException, TimeOutException, ServerDataException {
        if(gContext != null) {
            ClubContext gClubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String gIdMember = gClubContext.getMemberInfo(null).idMember;
            try{
                String token = TokenHelper.getToken(this);
                String jsonData = proxy.getServerMemberUserAction(serverActionGetStateAccountTickets, gClubContext.getCurrentIdClub(), gClubContext.getKeyParamWSUserId(), gIdMember, "45", serverDeviceValue,gClubContext.getUserType(),token);
                if (jsonData != null && !TextUtils.isEmpty(jsonData) && mMapper != null) {

                    TypeReference<ClubServerResponse<List<ClubServiceBuyTicket>>> reference = new TypeReference<ClubServerResponse<List<ClubServiceBuyTicket>>>() {
                    };
                    ClubServerResponse<List<ClubServiceBuyTicket>> serverResponse = mMapper.readValue(jsonData,reference);

                    if (!serverResponse.status)
                    {
                        throw new ServerDataException(serverResponse.message);
                    }

                    if (serverResponse.data!=null)
                    {
                        return  serverResponse.data;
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
            catch (Exception x) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Unlike the other requests, this never checks status and never throws ServerDataException.
     * Callers must read status and message on the returned response themselves. Returns null on no
     * context, an empty body, no mapper or a parse error.
     */
    public ClubServerResponse validateTicketBuy(String idTicket) throws IOException, TimeOutException {
        if(gContext != null) {
            ClubContext gClubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String gIdMember = gClubContext.getMemberInfo(null).idMember;
            try{
                String token = TokenHelper.getToken(this);
                String jsonData = proxy.validateTicketBuy(serverActionValidateTicketBuy, gClubContext.getCurrentIdClub(), gClubContext.getKeyParamWSUserId(), gIdMember, idTicket, "45", serverDeviceValue,gClubContext.getUserType(),token);
                if (jsonData != null && !TextUtils.isEmpty(jsonData) && mMapper != null) {

                    // Raw ClubServerResponse with no type argument, so Jackson maps data to its
                    // default types for untyped values.
                    TypeReference<ClubServerResponse> reference = new TypeReference<ClubServerResponse>() {
                    };

                    ClubServerResponse serverResponse = mMapper.readValue(jsonData,reference);
                    return  serverResponse;

                }

            }
            catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (Exception x) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Does not read member info, so it works without a logged-in member record. The caller passes
     * the affiliation id and club web name. Unlike most requests here, null data is an error, not
     * a null return.
     */
    public List<ServiceCaddie> getCadiesServiceReservation(String diaServicio,String horaServicio,String totalHoras,String consecutivoCategoria,String consecutivoTeetimes,String indVista,String idAfiliacionSocio, String nombreClubWeb) throws IOException, TimeOutException, ServerDataException {
        if(gContext != null) {
            ClubContext gClubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            try{
                String token = TokenHelper.getToken(this);
                // The arguments are passed positionally to getCaddieServiceAction. The user id key
                // and the affiliation id come last, after the token, so keep this order in step
                // with that method.
                String jsonData = proxy.getCaddieServiceAction(servergetActionCaddiesReservation, gClubContext.getCurrentIdClub(), nombreClubWeb, diaServicio, horaServicio, totalHoras, consecutivoCategoria, consecutivoTeetimes, indVista, "45", serverDeviceValue,gClubContext.getUserType(),token,gClubContext.getKeyParamWSUserId(),idAfiliacionSocio);
                if (jsonData != null && !TextUtils.isEmpty(jsonData) && mMapper != null) {

                    TypeReference<ClubServerResponse<List<ServiceCaddie>>> reference = new TypeReference<ClubServerResponse<List<ServiceCaddie>>>() {};


                    ClubServerResponse<List<ServiceCaddie>> serverResponse = mMapper.readValue(jsonData,reference);

                    if (!serverResponse.status) {
                        // The server message is prefixed with serverErrorResponse and a space,
                        // both here and in the null-data branch below.
                        throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                    }

                    if (serverResponse.data!=null) {
                        return  serverResponse.data;
                    }
                    else
                    {
                        // Throwing on null data means this method returns null only when there is
                        // no context, the body is empty, no mapper is set or the JSON cannot be
                        // parsed.
                        throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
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
            catch (Exception x) {
                throw new TimeOutException();
            }
        }
        return null;
    }


    /**
     * Caddie categories for a service day and hour. Like getCadiesServiceReservation, it uses the
     * affiliation id from the caller, not the member record. Null data gives null, not an
     * exception.
     */
    public List<ServiceCategoryCaddie> getCategoriesCadies(String diaServicio,String horaServicio,String idAfiliacionSocio,String nombreClubWeb) throws IOException, TimeOutException, ServerDataException {
        if(gContext != null) {
            ClubContext gClubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            try{

                String token = TokenHelper.getToken(this);
                // Argument order here differs from getServerMemberUserAction. The token comes
                // before the user id key and the affiliation id.
                String jsonData = proxy.getCategoryCaddieServiceAction(servergetActionCategoryCaddiesReservation, gClubContext.getCurrentIdClub(), nombreClubWeb, diaServicio, horaServicio, "45", serverDeviceValue,gClubContext.getUserType(),token,gClubContext.getKeyParamWSUserId(),idAfiliacionSocio);

                if (jsonData != null && !TextUtils.isEmpty(jsonData) && mMapper != null) {

                    TypeReference<ClubServerResponse<List<ServiceCategoryCaddie>>> reference = new TypeReference<ClubServerResponse<List<ServiceCategoryCaddie>>>() {
                    };

                    ClubServerResponse<List<ServiceCategoryCaddie>> serverResponse = mMapper.readValue(jsonData,reference);

                    if (!serverResponse.status) {
                        throw new ServerDataException(serverResponse.message);
                    }

                    if (serverResponse.data!=null) {
                        return  serverResponse.data;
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
            catch (Exception x) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * The service action is supplied by the caller, not taken from a field. The early return means
     * no member lookup happens without a context.
     */
    public List<BagHistory> getBagHistory(String accionServicio, String idPeticion) throws IOException, TimeOutException, ServerDataException {
        if(gContext == null) {
            return null;
        }

        ClubContext gClubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
        String gIdMember = gClubContext.getMemberInfo(null).idMember;

        try {

            String token = TokenHelper.getToken(this);

            // Uses getServerDateMemberAction, which takes the extra idPeticion argument between
            // the member id and the fixed "45" value.
            String jsonData = proxy.getServerDateMemberAction(accionServicio, gClubContext.getCurrentIdClub(), gClubContext.getKeyParamWSUserId(), gIdMember, idPeticion, "45", serverDeviceValue,gClubContext.getUserType(),token);
            // There is no separate null check because TextUtils.isEmpty covers null.
            if (!TextUtils.isEmpty(jsonData) && mMapper != null) {
                TypeReference<ClubServerResponse<List<BagHistory>>> reference = new TypeReference<ClubServerResponse<List<BagHistory>>>() {
                };
                ClubServerResponse<List<BagHistory>> serverResponse = mMapper.readValue(jsonData, reference);

                if (!serverResponse.status) {
                    throw new ServerDataException(serverResponse.message);
                }

                if (serverResponse.data != null) {
                    return serverResponse.data;
                } else {
                    // A successful status with null data is an error here. The message is
                    // serverErrorData, not the server's text.
                    throw new ServerDataException(serverErrorData);
                }

            }

        } catch (JsonProcessingException e) {
        } catch (IOException e) {
            throw e;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception x) {
            throw new TimeOutException();
        }
        return null;
    }

    /**
     * The configuration arrives as a single object, not a list, so data is returned directly.
     */
    public ClubCheckingLaborConfig getCheckingLaborConfig() throws IOException, TimeOutException, ServerDataException {
        if(gContext != null) {
            ClubContext gClubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String gIdMember = gClubContext.getMemberInfo(null).idMember;
            try{
                String token = TokenHelper.getToken(this);
                String jsonData = proxy.getServerMemberUserAction(serverActionGetConfigCheckinLabor, gClubContext.getCurrentIdClub(), gClubContext.getKeyParamWSUserId(), gIdMember, "45", serverDeviceValue,gClubContext.getUserType(),token);
                if (jsonData != null && !TextUtils.isEmpty(jsonData) && mMapper != null) {

                    // The type must match the server shape. If the server sent an array here,
                    // parsing fails and the result is a logged null.
                    TypeReference<ClubServerResponse<ClubCheckingLaborConfig>> reference = new TypeReference<ClubServerResponse<ClubCheckingLaborConfig>>() {
                    };
                    ClubServerResponse<ClubCheckingLaborConfig> serverResponse = mMapper.readValue(jsonData,reference);

                    if (!serverResponse.status)
                    {
                        throw new ServerDataException(serverResponse.message);
                    }

                    if (serverResponse.data!=null)
                    {
                        return  serverResponse.data;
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
            catch (Exception x) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Returns the current member's own labor check-in record as a single object. Returns null on
     * the usual soft failures.
     */
    public ClubCheckingMember getCheckingLaborUser() throws IOException, TimeOutException, ServerDataException {
        if(gContext != null) {
            ClubContext gClubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String gIdMember = gClubContext.getMemberInfo(null).idMember;
            try{
                String token = TokenHelper.getToken(this);
                String jsonData = proxy.getServerMemberUserAction(serverActionGetMyCheckingLabor, gClubContext.getCurrentIdClub(), gClubContext.getKeyParamWSUserId(), gIdMember, "45", serverDeviceValue,gClubContext.getUserType(),token);
                if (jsonData != null && !TextUtils.isEmpty(jsonData) && mMapper != null) {

                    TypeReference<ClubServerResponse<ClubCheckingMember>> reference = new TypeReference<ClubServerResponse<ClubCheckingMember>>() {
                    };
                    ClubServerResponse<ClubCheckingMember> serverResponse = mMapper.readValue(jsonData,reference);

                    if (!serverResponse.status)
                    {
                        throw new ServerDataException(serverResponse.message);
                    }

                    if (serverResponse.data!=null)
                    {
                        return  serverResponse.data;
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
            catch (Exception x) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * PQR configuration as a single object. Null and error handling match getCheckingLaborConfig.
     */
    public ClubPQRConfig getPQRConfig() throws IOException, TimeOutException, ServerDataException {
        if(gContext != null) {
            ClubContext gClubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String gIdMember = gClubContext.getMemberInfo(null).idMember;
            try{
                String token = TokenHelper.getToken(this);
                String jsonData = proxy.getServerMemberUserAction(serverActionGetConfigPQR, gClubContext.getCurrentIdClub(), gClubContext.getKeyParamWSUserId(), gIdMember, "45", serverDeviceValue,gClubContext.getUserType(),token);
                if (jsonData != null && !TextUtils.isEmpty(jsonData) && mMapper != null) {

                    TypeReference<ClubServerResponse<ClubPQRConfig>> reference = new TypeReference<ClubServerResponse<ClubPQRConfig>>() {
                    };
                    ClubServerResponse<ClubPQRConfig> serverResponse = mMapper.readValue(jsonData,reference);

                    if (!serverResponse.status)
                    {
                        throw new ServerDataException(serverResponse.message);
                    }

                    if (serverResponse.data!=null)
                    {
                        return  serverResponse.data;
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
            catch (Exception x) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Asks the server whether the user has filled in the self-diagnosis. A null result means the
     * request gave no usable answer, not that the check failed; a failure reported by the server
     * comes as ServerDataException.
     */
    public ClubDiagnosicValidation validateUserFillDiagnosic() throws IOException, TimeOutException, ServerDataException {
        if(gContext != null) {
            ClubContext gClubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String gIdMember = gClubContext.getMemberInfo(null).idMember;
            try{
                String token = TokenHelper.getToken(this);
                String jsonData = proxy.getServerMemberUserAction(serverActionValidateFillDiagnosic, gClubContext.getCurrentIdClub(), gClubContext.getKeyParamWSUserId(), gIdMember, "45", serverDeviceValue,gClubContext.getUserType(),token);
                if (jsonData != null && !TextUtils.isEmpty(jsonData) && mMapper != null) {

                    TypeReference<ClubServerResponse<ClubDiagnosicValidation>> reference = new TypeReference<ClubServerResponse<ClubDiagnosicValidation>>() {
                    };
                    ClubServerResponse<ClubDiagnosicValidation> serverResponse = mMapper.readValue(jsonData,reference);

                    if (!serverResponse.status)
                    {
                        throw new ServerDataException(serverResponse.message);
                    }

                    // Null data with a successful status falls through to return null, the same as
                    // an unparseable body.
                    if (serverResponse.data!=null)
                    {
                        return  serverResponse.data;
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
            catch (Exception x) {
                throw new TimeOutException();
            }
        }
        return null;
    }
}
