package clubs.zerotwo.com.miclubapp.net;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access.ClubLogGuest;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access2.ClubAccess2Configuration;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access2.ClubAccess2Guest;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access2.ClubAccess2Object;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.contactRegister.ClubHistoryContactRegister;
import clubs.zerotwo.com.miclubapp.wrappers.deliverymen.DeliveryMen;
import clubs.zerotwo.com.miclubapp.wrappers.labor.ClubLaborConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.labor.ClubLaborMyPermissions;
import clubs.zerotwo.com.miclubapp.wrappers.labor.VacationDate;
import clubs.zerotwo.com.miclubapp.wrappers.vaccination.ClubVaccineBrand;
import clubs.zerotwo.com.miclubapp.wrappers.vaccination.ClubVaccineConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.vaccination.ClubVaccineUserInformation;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;
import org.springframework.util.MultiValueMap;

/**
 * Wraps the REST proxy for the club server. Every call adds the current club id, the app version
 * "45", the device value "Android", the user type and a token. Replies are read as
 * ClubServerResponse, and a false status is turned into ServerDataException.
 */
public class ClubServiceClient {
    Context gContext;
    ClubServiceRestPort proxy;
	private ObjectMapper mMapper;
    public class TimeOutException extends Exception {
        public TimeOutException() {
            super();
        }
    }
    public class ServerDataException extends Exception {
        public ServerDataException(String message) {
            super(message);
        }
    }
    String serverAppVersion = "AppVersion";
    String serverDevice = "Dispositivo";
    String serverTypeApp = "TipoApp";
    String serverDeviceValue = "Android";
    String serverErrorResponse = "";
    String serverErrorData = "";
    /*HISTORIAL REGISTROS DE CONTACTOS*/
    String serverActionGetContactsRegisterHistory = "getmisregistroscontactos";
    /*VACUNACION*/
    String serverActionGetConfigVaccine = "getconfiguracionvacunacionv2";
    String serverActionGetVaccines = "getvacunasv2";
    String serverActionGetInfoUserVaccine = "getinformacionvacunacionv2";
    /*LABORAL*/
    String serverActionGetConfigLabor= "getconfiguracionlaboral";
    String serverActionGetEndDateLabor = "getlaboralcalculafechafin";
    String serverActionGetMyPermissionsLabor = "getmissolicitudeslaborales";
    /*AUTORIZACIONES - INVITADO*/
    String serverActionGetConfigAccess2 = "getconfiguracionautorizaciones";
    String serverActionVerifyDocument2 = "getinvitadodocumento2";
    String serverActionGetStoryAccess2 =  "gethistorialaccesosinvitado";
    String serverActionGetObjectsAccess2 = "getobjetossugeridosinvitado";



    /**
     * Writes the history to the ClubContext instead of returning it. A null gContext, empty data
     * or a null mapper returns without writing anything. A false status or null data throws
     * ServerDataException, so an empty list is still written.
     */
    public void getContactsRegisterHistory(String idUser) throws IOException, TimeOutException, ServerDataException {
        if (gContext == null) return;
        ClubContext context = ((ClubApplication)gContext.getApplicationContext()).getContext();
        try {
            String token  = TokenHelper.getToken(this);
            String idClub = context.getCurrentIdClub();
            String data = proxy.getServerMemberUserAction(serverActionGetContactsRegisterHistory,
                    idClub,context.getKeyParamWSUserId(),idUser, "45", serverDeviceValue,
                    context.getUserType(),token);
            if (!TextUtils.isEmpty(data)) {
                if (mMapper != null) {
                    ClubServerResponse<List<ClubHistoryContactRegister>> clubServerResponse = mMapper.readValue(data,
                            new TypeReference<ClubServerResponse<List<ClubHistoryContactRegister>>>() {
                            });
                    // The status is checked before the data, so a server error message reaches the
                    // caller even when data is also missing.
                    if (!clubServerResponse.status) {
                        throw new ServerDataException(clubServerResponse.message);
                    }
                    if (clubServerResponse.data == null) {
                        // serverErrorData is the empty string, so this exception carries an empty
                        // message.
                        throw new ServerDataException(serverErrorData);
                    }
                    context.writeContactsRegister(clubServerResponse.data);
                }
            }
        } catch (JsonProcessingException e){
        }  catch (IOException e) {
            throw e;
        } catch(ServerDataException e){
            throw e;
        } catch (Exception e) {
            // Anything that is not an IOException or a ServerDataException, including runtime
            // exceptions from the proxy, the token lookup or a null context, is reported as a
            // timeout, so callers cannot tell those apart.
            throw new TimeOutException();
        }
    }

    /*VACUNACION*/
    public ClubVaccineConfiguration getConfigVaccine(String idUser) throws IOException, TimeOutException, ServerDataException {
        if (gContext == null) return null;
        ClubContext context = ((ClubApplication)gContext.getApplicationContext()).getContext();
        try {
            String token  = TokenHelper.getToken(this);
            String data = proxy.getServerMemberUserAction(serverActionGetConfigVaccine,context.getCurrentIdClub(),context.getKeyParamWSUserId(),idUser,
                    "45", serverDeviceValue,context.getUserType(),token);
            // TextUtils.isEmpty already covers null, so the explicit null test adds nothing but is
            // harmless.
            if (data != null && !TextUtils.isEmpty(data)) {
				if (mMapper != null) {
                    ClubServerResponse<List<ClubVaccineConfiguration>> clubServerResponse = mMapper.readValue(data,
                            new TypeReference<ClubServerResponse<List<ClubVaccineConfiguration>>>() {
                            });
                    if (!clubServerResponse.status)
                        throw new ServerDataException(clubServerResponse.message);
                    if (clubServerResponse.data != null && clubServerResponse.data.size() > 0){
                        return clubServerResponse.data.get(0);
                    }
                }
            }
        } catch (JsonProcessingException e){
            Log.d("json_Error",e.toString());
        }  catch (IOException e) {
            throw e;
        } catch(ServerDataException e){
            throw e;
        }catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }
    /**
     * Same contract as getConfigVaccine: the first element, or null on any empty or unparsable
     * reply.
     */
    public ClubVaccineUserInformation getInfoUserVaccine(String idUser) throws IOException, TimeOutException, ServerDataException {
        if (gContext == null) return null;
        ClubContext context = ((ClubApplication)gContext.getApplicationContext()).getContext();
        try {
            String token  = TokenHelper.getToken(this);
            String data = proxy.getServerMemberUserAction(serverActionGetInfoUserVaccine,context.getCurrentIdClub(),context.getKeyParamWSUserId(),
                    idUser,"45", serverDeviceValue,context.getUserType(),token);
            if (data != null && !TextUtils.isEmpty(data)) {
				if (mMapper != null) {
                    final ClubServerResponse<List<ClubVaccineUserInformation>> clubServerResponse = mMapper.readValue(data,
                            new TypeReference<ClubServerResponse<List<ClubVaccineUserInformation>>>() {
                            });
                    if (!clubServerResponse.status)
                        throw new ServerDataException(clubServerResponse.message);
                    if (clubServerResponse.data != null && clubServerResponse.data.size() > 0){
                        return clubServerResponse.data.get(0);
                    }
                }
            }
        } catch (JsonProcessingException e){
            Log.d("json_Error",e.toString());
        }  catch (IOException e) {
            throw e;
        } catch(ServerDataException e){
            throw e;
        }catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }
    /**
     * This call is club-wide and sends no user id. Unlike the single-item getters, it returns the
     * whole list, but an empty list becomes null, so callers never receive an empty list.
     */
    public List<ClubVaccineBrand> getVaccineBrands() throws IOException, TimeOutException, ServerDataException {
        if (gContext == null) return null;
        ClubContext context = ((ClubApplication)gContext.getApplicationContext()).getContext();
        try {
            String token  = TokenHelper.getToken(this);
            String data = proxy.getServerAction(serverActionGetVaccines,context.getCurrentIdClub(), "45", serverDeviceValue,context.getUserType(),token);
            if (data != null && !TextUtils.isEmpty(data)) {
				if (mMapper != null) {
                    ClubServerResponse<List<ClubVaccineBrand>> clubServerResponse = mMapper.readValue(data,
                            new TypeReference<ClubServerResponse<List<ClubVaccineBrand>>>() {
                            });
                    if (!clubServerResponse.status)
                        throw new ServerDataException(serverErrorResponse + " " + clubServerResponse.message);
                    if (clubServerResponse.data != null && clubServerResponse.data.size() > 0)
                        return clubServerResponse.data;
                }
            }
        } catch (JsonProcessingException e){
            Log.d("json_Error",e.toString());
        }  catch (IOException e) {
            throw e;
        } catch(ServerDataException e){
            throw e;
        }catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }
    /*FIN VACUNACION*/

    /*LABORAL*/
    public ClubLaborConfiguration getConfigLabor(String idUser) throws IOException, TimeOutException, ServerDataException {
        if (gContext == null) return null;
        ClubContext context = ((ClubApplication)gContext.getApplicationContext()).getContext();
        try {
            String token  = TokenHelper.getToken(this);
            String data = proxy.getServerMemberUserAction(serverActionGetConfigLabor,context.getCurrentIdClub(),context.getKeyParamWSUserId(),
                    idUser,"45",serverDeviceValue,context.getUserType(),token);
            if (data != null && !TextUtils.isEmpty(data)) {
				if (mMapper != null) {
                    ClubServerResponse<List<ClubLaborConfiguration>> clubServerResponse = mMapper.readValue(data,
                            new TypeReference<ClubServerResponse<List<ClubLaborConfiguration>>>() {
                            });
                    if (!clubServerResponse.status)
                        throw new ServerDataException(clubServerResponse.message);
                    if (clubServerResponse.data != null && clubServerResponse.data.size() > 0){
                        return clubServerResponse.data.get(0);
                    }
                }
            }
        } catch (JsonProcessingException e){
            Log.d("json_Error",e.toString());
        }  catch (IOException e) {
            throw e;
        } catch(ServerDataException e){
            throw e;
        }catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }
    /**
     * The server works out the end date from the start date, months, days and the pregnancy start
     * date. All of them are passed through as strings without checks. Data here is a single
     * object, not a list, so it needs only a null check.
     */
    public VacationDate getLaborEndDate(String beginDate,String months, String days,String beginDatePregnant,String idUser) throws IOException,
            TimeOutException, ServerDataException {
        if (gContext == null) return null;
        ClubContext context = ((ClubApplication)gContext.getApplicationContext()).getContext();
        try {
            String token  = TokenHelper.getToken(this);
            String data = proxy.getLaborEndDate(serverActionGetEndDateLabor,context.getCurrentIdClub(),context.getKeyParamWSUserId(),beginDate,months,days,
                    beginDatePregnant,idUser,"45", serverDeviceValue,context.getUserType(),token);
            if (data != null && !TextUtils.isEmpty(data)) {
				if (mMapper != null) {
                    ClubServerResponse<VacationDate> clubServerResponse = mMapper.readValue(data,
                            new TypeReference<ClubServerResponse<VacationDate>>() {
                            });
                    if (!clubServerResponse.status)
                        throw new ServerDataException(clubServerResponse.message);
                    if (clubServerResponse.data != null) {
                        return clubServerResponse.data;
                    }
                }
            }
        } catch (JsonProcessingException e){
            Log.d("json_Error",e.toString());
        }  catch (IOException e) {
            throw e;
        } catch(ServerDataException e){
            throw e;
        }catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }
    /**
     * Despite the singular return type, the reply is a list and only its first element is
     * returned.
     */
    public ClubLaborMyPermissions getLaborMyPermissions(String idUser) throws IOException, TimeOutException, ServerDataException {
        if (gContext == null) return null;
        ClubContext context = ((ClubApplication)gContext.getApplicationContext()).getContext();
        try {
            String token  = TokenHelper.getToken(this);
            String data = proxy.getServerMemberUserAction(serverActionGetMyPermissionsLabor,context.getCurrentIdClub(),context.getKeyParamWSUserId(),
                    idUser,"45", serverDeviceValue,context.getUserType(),token);
            if (data != null && !TextUtils.isEmpty(data)) {
				if (mMapper != null) {
                    ClubServerResponse<List<ClubLaborMyPermissions>> clubServerResponse = mMapper.readValue(data,
                            new TypeReference<ClubServerResponse<List<ClubLaborMyPermissions>>>() {
                            });
                    if (!clubServerResponse.status)
                        throw new ServerDataException(clubServerResponse.message);
                    if (clubServerResponse.data != null && clubServerResponse.data.size() > 0){
                        return clubServerResponse.data.get(0);
                    }
                }
            }
        } catch (JsonProcessingException e){
            Log.d("json_Error",e.toString());
        }  catch (IOException e) {
            throw e;
        } catch(ServerDataException e){
            throw e;
        }catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }
    /**
     * The action name comes from the caller, not from a field, so one method serves several
     * endpoints that return DeliveryMen lists. An empty list becomes null, as in getVaccineBrands.
     */
    public List<DeliveryMen> getDeliveryMenList(String action,String idUser,String query) throws IOException, TimeOutException, ServerDataException {
        if (gContext == null) return null;
        ClubContext context = ((ClubApplication)gContext.getApplicationContext()).getContext();
        try {
            String token  = TokenHelper.getToken(this);
            String data = proxy.getServerMemberUserActionTag(action,context.getCurrentIdClub(),context.getKeyParamWSUserId(),
                    idUser,query,"45", serverDeviceValue,context.getUserType(),token);
            if (data != null && !TextUtils.isEmpty(data)) {
                if (mMapper != null) {
                    ClubServerResponse<List<DeliveryMen>> clubServerResponse = mMapper.readValue(data,
                            new TypeReference<ClubServerResponse<List<DeliveryMen>>>() {
                            });
                    if (!clubServerResponse.status)
                        throw new ServerDataException(serverErrorResponse + " " + clubServerResponse.message);
                    if (clubServerResponse.data != null && clubServerResponse.data.size() > 0)
                        return clubServerResponse.data;
                }
            }
        } catch (JsonProcessingException e){
            Log.d("json_Error",e.toString());
        }  catch (IOException e) {
            throw e;
        } catch(ServerDataException e){
            throw e;
        }catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }
    /*FIN LABORAL*/

    /* INVITADO - AUTORIZACIONES */
    public ClubAccess2Configuration getConfigAccess2() throws IOException, TimeOutException, ServerDataException {
        if (gContext == null) return null;
        ClubContext context = ((ClubApplication)gContext.getApplicationContext()).getContext();
        try {
            String token  = TokenHelper.getToken(this);
            String data = proxy.getServerAction(serverActionGetConfigAccess2,context.getCurrentIdClub(),"45", serverDeviceValue,context.getUserType(),token);
            if (data != null && !TextUtils.isEmpty(data)) {
				if (mMapper != null) {
                    ClubServerResponse<List<ClubAccess2Configuration>> clubServerResponse = mMapper.readValue(data,
                            new TypeReference<ClubServerResponse<List<ClubAccess2Configuration>>>() {
                            });
                    if (!clubServerResponse.status)
                        throw new ServerDataException(clubServerResponse.message);
                    if (clubServerResponse.data != null && clubServerResponse.data.size() > 0){
                        return clubServerResponse.data.get(0);
                    }
                }
            }
        } catch (JsonProcessingException e){
            Log.d("json_Error",e.toString());
        }  catch (IOException | ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }
    /**
     * Data is returned as is, without a null check, so a true status with no data also yields
     * null.
     */
    public ClubAccess2Guest verifyDocumentAccess2(String document) throws IOException, TimeOutException, ServerDataException {
        if (gContext == null) return null;
        ClubContext context = ((ClubApplication)gContext.getApplicationContext()).getContext();
        try {
            String token  = TokenHelper.getToken(this);
            String data = proxy.getGuestDocument(serverActionVerifyDocument2,document,context.getCurrentIdClub(), "45", serverDeviceValue,context.getUserType(),token);
            if (data != null && !TextUtils.isEmpty(data)) {
				if (mMapper != null) {
                    ClubServerResponse<ClubAccess2Guest> response = mMapper.readValue(data,
                            new TypeReference<ClubServerResponse<ClubAccess2Guest>>() {
                            });
                    if (!response.status)
                        throw new ServerDataException(response.message);
                    return response.data;
                }
            }
        } catch (JsonProcessingException e){
            Log.d("json_Error",e.toString());
        }  catch (IOException | ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }
    /**
     * Unlike the other list getters, the list is returned unchanged, so an empty list reaches the
     * caller as empty and not as null.
     */
    public List<ClubAccess2Object> getObjectsAccess2Guest(String guestId,String idUser,String filter) throws IOException, TimeOutException, ServerDataException {
        if (gContext == null) return null;
        ClubContext context = ((ClubApplication)gContext.getApplicationContext()).getContext();
        try {
            String token  = TokenHelper.getToken(this);
            String data = proxy.getGuestAccess2Action(serverActionGetObjectsAccess2,guestId,idUser,filter,context.getCurrentIdClub(), "45", serverDeviceValue,context.getUserType(),token);
            if (data != null && !TextUtils.isEmpty(data)) {
				if (mMapper != null) {
                    ClubServerResponse<List<ClubAccess2Object>> clubServerResponse = mMapper.readValue(data,
                            new TypeReference<ClubServerResponse<List<ClubAccess2Object>>>() {
                            });
                    if (!clubServerResponse.status)
                        throw new ServerDataException(clubServerResponse.message);

                    return clubServerResponse.data;
                }
            }
        } catch (JsonProcessingException e){
            Log.d("json_Error",e.toString());
        }  catch (IOException | ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }
    /**
     * Uses the same proxy method as getObjectsAccess2Guest and differs only in the action name and
     * the element type.
     */
    public List<ClubLogGuest> getStoryGuest2(String guestId,String idUser, String filter) throws IOException, TimeOutException, ServerDataException {
        if (gContext == null) return null;
        ClubContext context = ((ClubApplication)gContext.getApplicationContext()).getContext();
        try {
            String token  = TokenHelper.getToken(this);
            String data = proxy.getGuestAccess2Action(serverActionGetStoryAccess2,guestId,idUser,filter,context.getCurrentIdClub(), "45", serverDeviceValue,context.getUserType(),token);
            if (data != null && !TextUtils.isEmpty(data)) {
				if (mMapper != null) {
                    ClubServerResponse<List<ClubLogGuest>> clubServerResponse = mMapper.readValue(data,
                            new TypeReference<ClubServerResponse<List<ClubLogGuest>>>() {
                            });
                    if (!clubServerResponse.status)
                        throw new ServerDataException(clubServerResponse.message);

                    return clubServerResponse.data;
                }
            }
        } catch (JsonProcessingException e){
            Log.d("json_Error",e.toString());
        }  catch (IOException | ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }
    /**
     * Posts the caller's form pairs and returns the whole response, so the caller can read both
     * message and data. It uses the Context argument and not gContext, so it does not return early
     * when gContext is null. The caller's map is changed in place: each call appends the common
     * fields again, and reusing the map would send duplicate values.
     */
    public ClubServerResponse<ClubAccess2Object> sendCreateObject( Context context,MultiValueMap pairs) throws IOException, JsonProcessingException, TimeOutException, ServerDataException {
        try {
            String token  = TokenHelper.getToken(this);
            ClubContext clubContext = ((ClubApplication)context.getApplicationContext()).getContext();
            // The common fields are added after the caller's own entries. Because
            // MultiValueMap.add appends, any same-named key the caller already set keeps its value
            // and gains a second one.
            pairs.add("IDClub", clubContext.getCurrentIdClub());
            pairs.add(serverAppVersion, "45");
            pairs.add(serverDevice, serverDeviceValue);
            pairs.add(serverTypeApp, clubContext.getUserType());
            pairs.add("TokenID", token);
            // Only this POST path sends the locale language; the GET calls do not.
            pairs.add("LANG", clubContext.getCurrentLocaleLanguage());
            String data  = proxy.setServerPost(pairs);

            if (!TextUtils.isEmpty(data)) {
                if (mMapper != null) {
                    ClubServerResponse<ClubAccess2Object> clubServerResponse = mMapper.readValue(data,
                            new TypeReference<ClubServerResponse<ClubAccess2Object>>() {
                            });
                    if (!clubServerResponse.status)
                        throw new ServerDataException(serverErrorResponse + " " + clubServerResponse.message);
                    return clubServerResponse;
                }
            }
        } catch (JsonProcessingException e){
            Log.d("json_Error",e.toString());
        } catch (ServerDataException e){
            throw e;
        } catch (IOException e) {
            throw e;
        } catch(Exception e) {
            throw new TimeOutException();
        }
        return null;
    }



}
