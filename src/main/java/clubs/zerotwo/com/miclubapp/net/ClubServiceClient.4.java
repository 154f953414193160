package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubMyEvent;
import clubs.zerotwo.com.miclubapp.wrappers.guests.ExcelGroupGuestResponse;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayResponse;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubArea;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubPQR;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubPQRSType;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubMyReservation;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.assistant.ClubReservationAssistant;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.assistant.ClubReservationAssistantResponse;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;
import org.springframework.util.MultiValueMap;

/**
 * Wraps the club web service behind proxy. Every call adds the current club ID, the app version
 * "45", the device value and the user type from ClubContext, plus a token from TokenHelper. Every
 * call parses the JSON reply into ClubServerResponse. All methods share one error mapping. JSON
 * parse failures are logged and end in null, false or an empty outcome. ServerDataException and
 * IOException pass through. Any other exception becomes TimeOutException.
 */
public class ClubServiceClient {
    /**
     * Must be set before any call. A null proxy makes every method fail with a
     * NullPointerException, which the final catch turns into TimeOutException.
     */
    ClubServiceRestPort proxy;
    /**
     * Only the methods without an Activity or Context parameter read this. When it is null they
     * skip the request and return null.
     */
    Context gContext;
    /**
     * When this is null, every method skips parsing and returns null or false, even though the
     * request has already been sent.
     */
    private ObjectMapper mMapper;

    //Server Keys
    String serverAppVersion = "AppVersion";
    String serverDevice = "Dispositivo";
    String serverTypeApp = "TipoApp";
    String serverDeviceValue = "Android";
    /**
     * Prefixed to every server message in ServerDataException, joined with one space.
     */
    String serverErrorResponse = "";

    String serverActionMemberReservations = "getreservasocio";
    String serverActionInGroupMemberReservations = "getreservasocioinvitado";
    String serverActionClubAreas = "getareaclub";
    String serverActionClubEmployeeAreas = "getareaclubfuncionario";
    String serverActionGetPQRTypes = "gettipopqr";
    String serverActionGetPQREmployeeTypes = "gettipopqrfuncionario";
    String serverActionIsUserChangedPhoto = "getactualizarfotosocio";
    String serverActionIsEmployeeChangedPhoto = "getactualizarfotoempleado";
    String serverActionAssistants = "getauxiliares";
    String serverActionAssociatedReservations = "getreservaasociada";

    /**
     * Thrown for any failure that is not a JSON, IO or server-status error, including runtime
     * exceptions such as an empty result list.
     */
    public class TimeOutException extends Exception {}
    public class ServerDataException extends Exception {
        public ServerDataException(String error) {super(error);}
    }

    /*
    POST - Enviar lista de invitados
     */
    public ClubServerResponse sendPostGuestList(MultiValueMap formData) throws IOException, JsonProcessingException, TimeOutException, ServerDataException  {
        try {
            String tokenID = TokenHelper.getToken(this);
            if(gContext != null) {
                ClubApplication gApplication = ((ClubApplication)gContext.getApplicationContext());
                ClubContext ctx = gApplication.getContext();
                // These fields are appended to the caller's map, so the caller's formData is
                // changed. Reusing the same map for a second call adds each key again as a second
                // value.
                formData.add("IDClub", ctx.getCurrentIdClub());
                formData.add(serverAppVersion, "45");
                formData.add(serverDevice, serverDeviceValue);
                formData.add(serverTypeApp, ctx.getUserType());
                formData.add("TokenID", tokenID);
                formData.add("LANG", ctx.getCurrentLocaleLanguage());
                String jsonString = proxy.setServerPost(formData);
                if(jsonString != null && !TextUtils.isEmpty(jsonString) && mMapper != null) {
                    ClubServerResponse<ExcelGroupGuestResponse> result = mMapper.readValue(jsonString, new TypeReference<ClubServerResponse<ExcelGroupGuestResponse>>(){});
                    return result;
                }
            }
        }
        catch (JsonProcessingException ex) {
            Log.d("json_Error",ex.toString());
        }
        catch (ServerDataException ex) {
            throw ex;
        }
        catch (IOException ex) {
            throw ex;
        }
        catch (Exception ex) {
            // Any other failure becomes TimeOutException, including a failed ClubApplication cast
            // or a null ClubContext.
            throw new TimeOutException();
        }
        // Reached on a null gContext, an empty reply, a null mapper or a JSON parse error.
        return null;
    }

    /*
    POST - Pagar un servicio
     */
    public ClubServerResponse sendPostPayEventAction(Context appContext, MultiValueMap formData) throws IOException, JsonProcessingException, TimeOutException, ServerDataException  {
        try {
            String tokenID = TokenHelper.getToken(this);
            // appContext must be a Context whose application is ClubApplication. A null appContext
            // ends in TimeOutException, because there is no null check here.
            ClubApplication gApplication = ((ClubApplication)appContext.getApplicationContext());
            ClubContext ctx = gApplication.getContext();
            formData.add("IDClub", ctx.getCurrentIdClub());
            formData.add(serverAppVersion, "45");
            formData.add(serverDevice, serverDeviceValue);
            formData.add(serverTypeApp, ctx.getUserType());
            formData.add("TokenID", tokenID);
            formData.add("LANG", ctx.getCurrentLocaleLanguage());
            String jsonString = proxy.setServerPost(formData);
            if(jsonString != null && !TextUtils.isEmpty(jsonString) && mMapper != null) {
                ClubServerResponse<PayResponse> result = mMapper.readValue(jsonString, new TypeReference<ClubServerResponse<PayResponse>>(){});
                if (!result.status) {
                    throw new ServerDataException(serverErrorResponse + " " + result.message);
                }
                return result;
            }
        }
        catch (JsonProcessingException ex) {
            Log.d("json_Error",ex.toString());
        }
        catch (ServerDataException ex) {
            throw ex;
        }
        catch (IOException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw new TimeOutException();
        }
        return null;
    }

    /*
    POST - Genérico
     */
    public ClubServerResponse sendPostAction(Context appContext, MultiValueMap formData) throws IOException, JsonProcessingException, TimeOutException, ServerDataException  {
        try {
            String tokenID = TokenHelper.getToken(this);
            ClubApplication gApplication = ((ClubApplication)appContext.getApplicationContext());
            ClubContext ctx = gApplication.getContext();
            formData.add("IDClub", ctx.getCurrentIdClub());
            formData.add(serverAppVersion, "45");
            formData.add(serverDevice, serverDeviceValue);
            formData.add(serverTypeApp, ctx.getUserType());
            formData.add("TokenID", tokenID);
            formData.add("LANG", ctx.getCurrentLocaleLanguage());
            String jsonString = proxy.setServerPost(formData);
            if(jsonString != null && !TextUtils.isEmpty(jsonString) && mMapper != null) {
                ClubServerResponse<Object> result = mMapper.readValue(jsonString, new TypeReference<ClubServerResponse<Object>>(){});
                if (!result.status) {
                    throw new ServerDataException(serverErrorResponse + " " + result.message);
                }
                return result;
            }
        }
        catch (JsonProcessingException ex) {
            Log.d("json_Error",ex.toString());
        }
        catch (ServerDataException ex) {
            throw ex;
        }
        catch (IOException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw new TimeOutException();
        }
        return null;
    }

    /*
    Eventos a los que esta suscrito
     */
    public List<ClubMyEvent> getUserEvents(String memberAction, String memberID) throws IOException, TimeOutException, ServerDataException {
        if(gContext != null) {
            ClubApplication gApplication = ((ClubApplication)gContext.getApplicationContext());
            ClubContext ctx = gApplication.getContext();
            try {
                String tokenID = TokenHelper.getToken(this);
                String jsonString = proxy.getServerMemberAction(memberAction, ctx.getCurrentIdClub(), memberID, "45", serverDeviceValue, ctx.getUserType(), tokenID);
                // TextUtils.isEmpty already covers null, so an empty reply returns null without
                // throwing.
                if(jsonString != null && !TextUtils.isEmpty(jsonString) && mMapper != null) {
                    ClubServerResponse<List<ClubMyEvent>> result = mMapper.readValue(jsonString, new TypeReference<ClubServerResponse<List<ClubMyEvent>>>(){});
                    if (!result.status) {
                        throw new ServerDataException(serverErrorResponse + " " + result.message);
                    }
                    return result.data;
                }
            }
            catch (JsonProcessingException ex) {
                Log.d("json_Error",ex.toString());
            }
            catch (IOException ex) {
                throw ex;
            }
            catch (ServerDataException ex) {
                throw ex;
            }
            catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /*
    Reservas del usuario
     */
    public List<ClubMyReservation> getReservations(Activity gActivity, String memberID) throws IOException, TimeOutException, ServerDataException {
        // A null Activity returns null without a request.
        if(gActivity != null) {
            ClubApplication gApplication = ((ClubApplication)gActivity.getApplication());
            ClubContext ctx = gApplication.getContext();
            try {
                String tokenID = TokenHelper.getToken(this);
                // Uses the same action as getReservationById; only the proxy method and the extra
                // reservation ID differ.
                String jsonString = proxy.getServerMemberAction(serverActionMemberReservations, ctx.getCurrentIdClub(), memberID, "45", serverDeviceValue, ctx.getUserType(), tokenID);
                if(jsonString != null && !TextUtils.isEmpty(jsonString) && mMapper != null) {
                    ClubServerResponse<List<ClubMyReservation>> result = mMapper.readValue(jsonString, new TypeReference<ClubServerResponse<List<ClubMyReservation>>>(){});
                    if (!result.status) {
                        throw new ServerDataException(serverErrorResponse + " " +result.message);
                    }
                    return result.data;
                }
            }
            catch (JsonProcessingException ex) {
                Log.d("json_Error",ex.toString());
            }
            catch (IOException ex) {
                throw ex;
            }
            catch (ServerDataException ex) {
                throw ex;
            }
            catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /*
    Reservas del usuario como invitado
     */
    public List<ClubMyReservation> getReservationsInGroup(Activity gActivity, String memberID) throws IOException, TimeOutException, ServerDataException {
        if(gActivity != null) {
            ClubApplication gApplication = ((ClubApplication)gActivity.getApplication());
            ClubContext ctx = gApplication.getContext();
            try {
                String tokenID = TokenHelper.getToken(this);
                // Same as getReservations but with the guest-reservation action.
                String jsonString = proxy.getServerMemberAction(serverActionInGroupMemberReservations, ctx.getCurrentIdClub(), memberID, "45", serverDeviceValue, ctx.getUserType(), tokenID);
                if(jsonString != null && !TextUtils.isEmpty(jsonString) && mMapper != null) {
                    ClubServerResponse<List<ClubMyReservation>> result = mMapper.readValue(jsonString, new TypeReference<ClubServerResponse<List<ClubMyReservation>>>(){});
                    if (!result.status) {
                        throw new ServerDataException(serverErrorResponse + " " +result.message);
                    }
                    return result.data;
                }
            }
            catch (JsonProcessingException ex) {
                Log.d("json_Error",ex.toString());
            }
            catch (IOException ex) {
                throw ex;
            }
            catch (ServerDataException ex) {
                throw ex;
            }
            catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /*
    Obtener reserva por id
     */
    public List<ClubMyReservation> getReservationById(Activity gActivity, String memberID, String reservationID) throws IOException, TimeOutException, ServerDataException {
        if(gActivity != null) {
            ClubApplication gApplication = ((ClubApplication)gActivity.getApplication());
            ClubContext ctx = gApplication.getContext();
            try {
                String tokenID = TokenHelper.getToken(this);
                String jsonString = proxy.getServerMemberActionIdReservation(serverActionMemberReservations, ctx.getCurrentIdClub(), memberID, reservationID, "45", serverDeviceValue, ctx.getUserType(), tokenID);
                if(jsonString != null && !TextUtils.isEmpty(jsonString) && mMapper != null) {
                    ClubServerResponse<List<ClubMyReservation>> result = mMapper.readValue(jsonString, new TypeReference<ClubServerResponse<List<ClubMyReservation>>>(){});
                    if (!result.status) {
                        throw new ServerDataException(serverErrorResponse + " " +result.message);
                    }
                    return result.data;
                }
            }
            catch (JsonProcessingException ex) {
                Log.d("json_Error",ex.toString());
            }
            catch (IOException ex) {
                throw ex;
            }
            catch (ServerDataException ex) {
                throw ex;
            }
            catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /*
    Servicios asociados a una reserva
     */
    public List<ClubMyReservation> getAssociatedReservations(String memberID, String reservationID, String reservationToAssociateID) throws IOException, TimeOutException, ServerDataException {
        if(gContext != null) {
            ClubApplication gApplication = ((ClubApplication)gContext.getApplicationContext());
            ClubContext ctx = gApplication.getContext();
            try {
                String tokenID = TokenHelper.getToken(this);
                // Argument order here is action, club, the reservation to associate, the
                // reservation, then the member. Swapping the two reservation IDs changes the
                // query.
                String jsonString = proxy.getServerServiceAssociateReservationsAction(serverActionAssociatedReservations, ctx.getCurrentIdClub(), reservationToAssociateID, reservationID, memberID, "45", serverDeviceValue, ctx.getUserType(), tokenID);
                if(jsonString != null && !TextUtils.isEmpty(jsonString) && mMapper != null) {
                    ClubServerResponse<List<ClubMyReservation>> result = mMapper.readValue(jsonString, new TypeReference<ClubServerResponse<List<ClubMyReservation>>>(){});
                    if (!result.status) {
                        throw new ServerDataException(serverErrorResponse + " " + result.message);
                    }
                    return result.data;
                }
            }
            catch (JsonProcessingException ex) {
                Log.d("json_Error",ex.toString());
            }
            catch (IOException ex) {
                throw ex;
            }
            catch (ServerDataException ex) {
                throw ex;
            }
            catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /*
    Tipos de PQR
     */
    public List<ClubPQRSType> getPQRsTypes(Activity gActivity) throws IOException, TimeOutException, ServerDataException {
        if(gActivity != null) {
            ClubApplication gApplication = ((ClubApplication)gActivity.getApplication());
            ClubContext ctx = gApplication.getContext();
            try {
                String tokenID = TokenHelper.getToken(this);
                String actionGetPQRTypes = serverActionGetPQRTypes;
                // The user type decides the action. "Empleado", in any letter case, switches to
                // the employee variant. A null user type ends in TimeOutException.
                if(ctx.getUserType().equalsIgnoreCase("Empleado"))
                    actionGetPQRTypes = serverActionGetPQREmployeeTypes;
                String jsonString = proxy.getServerAction(actionGetPQRTypes, ctx.getCurrentIdClub(), "45", serverDeviceValue, ctx.getUserType(), tokenID);
                if(jsonString != null && !TextUtils.isEmpty(jsonString) && mMapper != null) {
                    ClubServerResponse<List<ClubPQRSType>> result = mMapper.readValue(jsonString, new TypeReference<ClubServerResponse<List<ClubPQRSType>>>() {});
                    if (!result.status) {
                        throw new ServerDataException(serverErrorResponse + " " +result.message);
                    }
                    return result.data;
                }
            }
            catch (JsonProcessingException ex) {
                Log.d("json_Error",ex.toString());
            }
            catch (IOException ex) {
                throw ex;
            }
            catch (ServerDataException ex) {
                throw ex;
            }
            catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /*
    Obtener PQR
     */
    public List<ClubPQR> getPQRs(String memberID, String actionName) throws IOException, TimeOutException, ServerDataException {
        if(gContext != null) {
            ClubApplication gApplication = ((ClubApplication)gContext.getApplicationContext());
            ClubContext ctx = gApplication.getContext();
            try {
                String tokenID = TokenHelper.getToken(this);
                // Sends both the context's user key and memberID. actionName comes from the
                // caller, so one method serves several PQR queries.
                String jsonString = proxy.getServerMemberUserAction(actionName, ctx.getCurrentIdClub(), ctx.getKeyParamWSUserId()
                        , memberID, "45", serverDeviceValue, ctx.getUserType(), tokenID);
                if(jsonString != null && !TextUtils.isEmpty(jsonString) && mMapper != null) {
                    ClubServerResponse<List<ClubPQR>> result = mMapper.readValue(jsonString, new TypeReference<ClubServerResponse<List<ClubPQR>>>(){});
                    if (!result.status) {
                        throw new ServerDataException(serverErrorResponse + " " +result.message);
                    }
                    return result.data;
                }
            }
            catch (JsonProcessingException ex) {
                Log.d("json_Error",ex.toString());
            }
            catch (IOException ex) {
                throw ex;
            }
            catch (ServerDataException ex) {
                throw ex;
            }
            catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /*
    Obtener PQR por id
     */
    public ClubPQR getPQRById(Activity gActivity, String memberID, String pqrID, String actionName) throws IOException, TimeOutException, ServerDataException {
        if(gActivity != null) {
            ClubApplication gApplication = ((ClubApplication)gActivity.getApplication());
            ClubContext ctx = gApplication.getContext();
            try {
                String tokenID = TokenHelper.getToken(this);
                String jsonString = proxy.getServerPQRAction(actionName, ctx.getCurrentIdClub(), ctx.getKeyParamWSUserId(),
                        memberID, pqrID, "45", serverDeviceValue, ctx.getUserType(), tokenID);
                if(jsonString != null && !TextUtils.isEmpty(jsonString) && mMapper != null) {
                    ClubServerResponse<List<ClubPQR>> result = mMapper.readValue(jsonString, new TypeReference<ClubServerResponse<List<ClubPQR>>>(){});
                    if (!result.status) {
                        throw new ServerDataException(serverErrorResponse + " "+result.message);
                    }
                    // Only the first entry is returned. A null or empty data list throws here, and
                    // the final catch turns that into TimeOutException rather than null.
                    return result.data.get(0);
                }
            }
            catch (JsonProcessingException ex) {
                Log.d("json_Error",ex.toString());
            }
            catch (IOException ex) {
                throw ex;
            }
            catch (ServerDataException ex) {
                throw ex;
            }
            catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /*
    Obtener zonas del club
     */
    public List<ClubArea> getClubAreas(Activity gActivity) throws IOException, TimeOutException, ServerDataException {
        if(gActivity != null) {
            ClubApplication gApplication = ((ClubApplication)gActivity.getApplication());
            ClubContext ctx = gApplication.getContext();
            try {
                String tokenID = TokenHelper.getToken(this);
                String actionGetClubAreas = serverActionClubAreas;
                // Employees get a separate area list, chosen by the same "Empleado" test as the
                // PQR types.
                if(ctx.getUserType().equalsIgnoreCase("Empleado"))
                    actionGetClubAreas = serverActionClubEmployeeAreas;
                String jsonString = proxy.getServerAction(actionGetClubAreas, ctx.getCurrentIdClub(),
                        "45", serverDeviceValue, ctx.getUserType(), tokenID
                );
                if(jsonString != null && !TextUtils.isEmpty(jsonString) && mMapper != null) {
                    ClubServerResponse<List<ClubArea>> result = mMapper.readValue(jsonString, new TypeReference<ClubServerResponse<List<ClubArea>>>() {});
                    if (!result.status) {
                        throw new ServerDataException(serverErrorResponse + " "+result.message);
                    }
                    return result.data;
                }
            }
            catch (JsonProcessingException ex) {
                Log.d("json_Error",ex.toString());
            }
            catch (IOException ex) {
                throw ex;
            }
            catch (ServerDataException ex) {
                throw ex;
            }
            catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /*
    Saber si han actualizado la foto del usuario
     */
    public boolean isUserChangedPhoto(Activity gActivity, String memberID) throws IOException, TimeOutException, ServerDataException {
        if(gActivity != null) {
            ClubApplication gApplication = ((ClubApplication)gActivity.getApplication());
            ClubContext ctx = gApplication.getContext();
            try {
                String tokenID = TokenHelper.getToken(this);
                String action_gvName = serverActionIsUserChangedPhoto;
                if(ctx.getUserType().equalsIgnoreCase("Empleado"))
                    action_gvName = serverActionIsEmployeeChangedPhoto;
                String jsonString = proxy.getServerMemberUserAction(action_gvName, ctx.getCurrentIdClub(),
                        ctx.getKeyParamWSUserId(), memberID, "45", serverDeviceValue,
                        ctx.getUserType(), tokenID
                );
                if(jsonString != null && !TextUtils.isEmpty(jsonString) && mMapper != null) {
                    // The payload type is a raw List because only the status is used.
                    ClubServerResponse<List> result = mMapper.readValue(jsonString, new TypeReference<ClubServerResponse<List>>(){});
                    if (!result.status) {
                        throw new ServerDataException(serverErrorResponse + " "+result.message);
                    }
                    // This is always true here, since a false status has just thrown. The method
                    // returns true whenever a reply is parsed, and false only on a skipped request
                    // or a parse error.
                    return result.status;
                }
            }
            catch (JsonProcessingException ex) {
                Log.d("json_Error",ex.toString());
            }
            catch (IOException ex) {
                throw ex;
            }
            catch (ServerDataException ex) {
                throw ex;
            }
            catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return false;
    }

    /*
    Buscar auxiliares de la reserva
     */
    public List<ClubReservationAssistant> getAssistantsService(String reservationDate, String reservationHour, String memberID, boolean isGuest, String eventID) throws IOException, TimeOutException, ServerDataException {
        if(gContext != null) {
            ClubApplication gApplication = ((ClubApplication)gContext.getApplicationContext());
            ClubContext ctx = gApplication.getContext();
            try {
                String tokenID = TokenHelper.getToken(this);
                // The server expects "S" or "N" rather than a boolean. For example, isGuest true
                // sends "S".
                String isGuestStr = "N";
                if(isGuest)
                    isGuestStr = "S";
                String jsonString = proxy.getActionDateHourActionWL(serverActionAssistants, ctx.getCurrentIdClub(), eventID, reservationDate, reservationHour, memberID, "45", serverDeviceValue, ctx.getUserType(), tokenID, isGuestStr);
                if(jsonString != null && !TextUtils.isEmpty(jsonString) && mMapper != null) {
                    ClubServerResponse<List<ClubReservationAssistantResponse>> serverResponse = mMapper.readValue(jsonString, new TypeReference<ClubServerResponse<List<ClubReservationAssistantResponse>>>(){});
                    if (!serverResponse.status) {
                        throw new ServerDataException(serverErrorResponse + " "+serverResponse.message);
                    }
                    // A null data list is reported as a server error with the server message. An
                    // empty list instead fails at get(0) and surfaces as TimeOutException.
                    if(serverResponse.data == null)
                        throw new ServerDataException(serverErrorResponse + " "+serverResponse.message);

                    // Only the first response wrapper is used. Its inner response list is returned
                    // and may itself be null.
                    return serverResponse.data.get(0).response;
                }
            }
            catch (JsonProcessingException ex) {
                Log.d("json_Error",ex.toString());
            }
            catch (IOException ex) {
                throw ex;
            }
            catch (ServerDataException ex) {
                throw ex;
            }
            catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;
    }
}
