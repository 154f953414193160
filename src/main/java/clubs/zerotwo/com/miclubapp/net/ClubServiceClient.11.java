package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.managers.LabelManager;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.contactRegister.ClubContactRegConfig;
import clubs.zerotwo.com.miclubapp.wrappers.diagnosic.ClubDiagnosic;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubField;
import clubs.zerotwo.com.miclubapp.wrappers.faqs.ClubFaqCategory;
import clubs.zerotwo.com.miclubapp.wrappers.faqs.ClubFaqConfig;
import clubs.zerotwo.com.miclubapp.wrappers.localnotifications.ClubFlagLocalNotification;
import clubs.zerotwo.com.miclubapp.wrappers.localnotifications.ClubLocalNotification;
import clubs.zerotwo.com.miclubapp.wrappers.localnotifications.ClubResponseFlagNotification;
import clubs.zerotwo.com.miclubapp.wrappers.routes.ClubRoute;
import clubs.zerotwo.com.miclubapp.wrappers.scorePoll.ClubScorePollConfig;
import clubs.zerotwo.com.miclubapp.wrappers.workingTools.ClubScorePollResponse;
import clubs.zerotwo.com.miclubapp.wrappers.workingTools.ClubWorkingToolResponse;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * Client for the club web service. Every call sends the current club id, the fixed app version
 * "45", the device name, the user type and a fresh token, and unwraps a ClubServerResponse
 * envelope. The fields below hold the server action names and form keys; the server matches them
 * as exact strings.
 */
public class ClubServiceClient {
    Context gContext;
    /**
     * When mMapper is null, every read method skips parsing and returns null even after a
     * successful request.
     */
    private ObjectMapper mMapper;
    ClubServiceRestPort proxy;
    String serverAppVersion = "AppVersion";
    String serverDevice = "Dispositivo";
    String serverTypeApp = "TipoApp";
    String serverDeviceValue = "Android";
    String serverErrorResponse = "";
    String serverActionFieldsAccess = "getcampoacceso";
    String serverActionGetDiagnosicFields = "getdiagnostico";
    String serverActionGetContactRegConfig = "getconfiguracionregistrocontacto";
    String actionWorkingTools = "getdotacion";
    String serverActionGetConfigScorePoll = "getconfiguracionencuestacalificacion";
    String serverActionGetScorePoll = "getencuestacalificacion";
    String serverActionGetRoutes = "getrutas";
    String serverActionGetUsersRoute = "getpersonasruta";
    String setFlagsAction = "getverificaaccion";
    String serverActionGetLocalNotification = "getnoticacionlocal";
    String serverActionLabels = "getlabels";
    String serverActionGetFaqConfig = "getconfiguracionfaq";
    String serverActionCategoryFaq = "getcategoriasfaq";

    //region Access control
    public List<ClubField> getFieldsEntryEmployee(Activity activity) throws IOException, TimeOutException, ServerDataException {

        // A null activity returns null at once, without a request.
        if(activity != null) {
            ClubApplication clubApplication = (ClubApplication) activity.getApplication();
            ClubContext context = clubApplication.getContext();
            try {
                String tokenID = TokenHelper.getToken(this);
                // This action sends no member id, only club and app data.
                String postObject = proxy.getServerAction(serverActionFieldsAccess, context.getCurrentIdClub(), "45", serverDeviceValue, context.getUserType(), tokenID);
                if (postObject != null && !TextUtils.isEmpty(postObject)) {
                    if (mMapper != null) {
                        // The TypeReference keeps the generic list type at runtime. Without it
                        // Jackson would build maps instead of ClubField objects.
                        ClubServerResponse<List<ClubField>> deserializedObject = mMapper.readValue(postObject, new TypeReference<ClubServerResponse<List<ClubField>>>() {});
                        // Success may still carry null data. The caller gets that null, which
                        // looks the same as an empty or unparsed reply.
                        if(deserializedObject.status){
                            return deserializedObject.data;
                        }else{
                            throw new ServerDataException(deserializedObject.message);
                        }

                    }
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException e){
                throw e;
            } catch (ServerDataException e){
                throw e;
            } catch (Exception ex){
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * The request carries the member id under the key given by getKeyParamWSUserId and typeDiag as
     * the extra parameter. Null and error handling match getFieldsEntryEmployee.
     */
    public List<ClubDiagnosic> getDiagnosic(Activity activity, String typeDiag) throws IOException, TimeOutException, ServerDataException {

        if(activity != null) {
            ClubApplication clubApplication = (ClubApplication) activity.getApplication();
            ClubContext context = clubApplication.getContext();
            try {
                String tokenID = TokenHelper.getToken(this);
                String postObject = proxy.getServerMemberUserAction(serverActionGetDiagnosicFields, context.getCurrentIdClub(), context.getKeyParamWSUserId(), typeDiag, "45", serverDeviceValue, context.getUserType(), tokenID);
                if (postObject != null && !TextUtils.isEmpty(postObject)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubDiagnosic>> deserializedObject = mMapper.readValue(postObject, new TypeReference<ClubServerResponse<List<ClubDiagnosic>>>() {});
                        if(deserializedObject.status){
                            return deserializedObject.data;
                        }else{
                            throw new ServerDataException(deserializedObject.message);
                        }

                    }
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException e){
                throw e;
            } catch (ServerDataException e){
                throw e;
            } catch (Exception ex){
                throw new TimeOutException();
            }
        }
        return null;
    }

    //endregion
    //region Contact Register

    public ClubContactRegConfig getConfigContactRegister(String typeConfig) throws IOException, TimeOutException, ServerDataException {

        // Uses the stored gContext instead of an activity. When gContext is null, no request is
        // made and null is returned.
        if(gContext != null) {
            ClubApplication clubApplication = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = clubApplication.getContext();
            try {
                String tokenID = TokenHelper.getToken(this);
                String postObject = proxy.getServerMemberUserAction(serverActionGetContactRegConfig, context.getCurrentIdClub(), context.getKeyParamWSUserId(), typeConfig, "45", serverDeviceValue, context.getUserType(), tokenID);
                if (postObject != null && !TextUtils.isEmpty(postObject)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubContactRegConfig>> deserializedObject = mMapper.readValue(postObject, new TypeReference<ClubServerResponse<List<ClubContactRegConfig>>>() {});
                        // Only the first config in the list is used. An empty or missing list is
                        // treated as a server error and thrown with the server message.
                        if(deserializedObject.status && deserializedObject.data != null && deserializedObject.data.size() > 0 ){
                            return deserializedObject.data.get(0);
                        }else{
                            throw new ServerDataException(deserializedObject.message);
                        }

                    }
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException e){
                throw e;
            } catch (ServerDataException e){
                throw e;
            } catch (Exception ex){
                throw new TimeOutException();
            }
        }
        return null;
    }

    //endregion
    //region Working Tools
    public List<ClubWorkingToolResponse> getWorkingTools(Activity activity, String parameter) throws IOException, TimeOutException, ServerDataException {

        // Same flow as getDiagnosic, with parameter sent as the extra value.
        if(activity != null) {
            ClubApplication clubApplication = (ClubApplication) activity.getApplication();
            ClubContext context = clubApplication.getContext();
            try {
                String tokenID = TokenHelper.getToken(this);
                String postObject = proxy.getServerMemberUserAction(actionWorkingTools, context.getCurrentIdClub(), context.getKeyParamWSUserId(), parameter, "45", serverDeviceValue, context.getUserType(), tokenID);
                if (postObject != null && !TextUtils.isEmpty(postObject)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubWorkingToolResponse>> deserializedObject = mMapper.readValue(postObject, new TypeReference<ClubServerResponse<List<ClubWorkingToolResponse>>>() {});
                        if(deserializedObject.status){
                            return deserializedObject.data;
                        }else{
                            throw new ServerDataException(deserializedObject.message);
                        }

                    }
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException e){
                throw e;
            } catch (ServerDataException e){
                throw e;
            } catch (Exception ex){
                throw new TimeOutException();
            }
        }
        return null;
    }

    //endregion
    //region Score Poll
    public ClubScorePollConfig getConfigScoringPoll(Activity activity, String parameter) throws IOException, TimeOutException, ServerDataException {

        if(activity != null) {
            ClubApplication clubApplication = (ClubApplication) activity.getApplication();
            ClubContext context = clubApplication.getContext();
            try {
                String tokenID = TokenHelper.getToken(this);
                String postObject = proxy.getServerMemberUserAction(serverActionGetConfigScorePoll, context.getCurrentIdClub(), context.getKeyParamWSUserId(), parameter, "45", serverDeviceValue, context.getUserType(), tokenID);
                if (postObject != null && !TextUtils.isEmpty(postObject)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubScorePollConfig>> deserializedObject = mMapper.readValue(postObject, new TypeReference<ClubServerResponse<List<ClubScorePollConfig>>>() {});
                        // Like getConfigContactRegister, only element 0 is returned and an empty
                        // list throws.
                        if(deserializedObject.status && deserializedObject.data != null && deserializedObject.data.size() > 0){
                            return deserializedObject.data.get(0);
                        }else{
                            // serverErrorResponse is put in front of the server message, joined by
                            // a space.
                            throw new ServerDataException(serverErrorResponse + " " + deserializedObject.message);
                        }

                    }
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException e){
                throw e;
            } catch (ServerDataException e){
                throw e;
            } catch (Exception ex){
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Returns the raw list on success; a null list is passed through.
     */
    public List<ClubScorePollResponse> getScorePoll(Activity activity, String parameter) throws IOException, TimeOutException, ServerDataException {

        if(activity != null) {
            ClubApplication clubApplication = (ClubApplication) activity.getApplication();
            ClubContext context = clubApplication.getContext();
            try {
                String tokenID = TokenHelper.getToken(this);
                String postObject = proxy.getServerMemberUserAction(serverActionGetScorePoll, context.getCurrentIdClub(), context.getKeyParamWSUserId(), parameter, "45", serverDeviceValue, context.getUserType(), tokenID);
                if (postObject != null && !TextUtils.isEmpty(postObject)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubScorePollResponse>> deserializedObject = mMapper.readValue(postObject, new TypeReference<ClubServerResponse<List<ClubScorePollResponse>>>() {});
                        if(deserializedObject.status){
                            return deserializedObject.data;
                        }else{
                            throw new ServerDataException(deserializedObject.message);
                        }

                    }
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException e){
                throw e;
            } catch (ServerDataException e){
                throw e;
            } catch (Exception ex){
                throw new TimeOutException();
            }
        }
        return null;
    }

    //endregion

    //region Route and Persons
    public List<ClubRoute> getRoutes(Activity activity, String timeStamp, String uuid) throws IOException, TimeOutException, ServerDataException {

        // Uses the tag request variant, which sends both timeStamp and uuid. Unlike most list
        // calls, a null list on success counts as an error here.
        if(activity != null) {
            ClubApplication clubApplication = (ClubApplication) activity.getApplication();
            ClubContext context = clubApplication.getContext();
            try {
                String tokenID = TokenHelper.getToken(this);
                String postObject = proxy.getServerMemberUserActionTag(serverActionGetRoutes, context.getCurrentIdClub(), context.getKeyParamWSUserId(), timeStamp, uuid, "45", serverDeviceValue, context.getUserType(), tokenID);
                if (postObject != null && !TextUtils.isEmpty(postObject)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubRoute>> deserializedObject = mMapper.readValue(postObject, new TypeReference<ClubServerResponse<List<ClubRoute>>>() {});
                        if(deserializedObject.status && deserializedObject.data !=null){
                            return deserializedObject.data;
                        }else{
                            throw new ServerDataException(deserializedObject.message);
                        }

                    }
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException e){
                throw e;
            } catch (ServerDataException e){
                throw e;
            } catch (Exception ex){
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Same as getRoutes, but through the route request variant. It also returns ClubRoute items.
     */
    public List<ClubRoute> getPersonsRoute(Activity activity, String timeStamp, String uuid) throws IOException, TimeOutException, ServerDataException {

        if(activity != null) {
            ClubApplication clubApplication = (ClubApplication) activity.getApplication();
            ClubContext context = clubApplication.getContext();
            try {
                String tokenID = TokenHelper.getToken(this);
                String postObject = proxy.getServerMemberUserActionRoute(serverActionGetUsersRoute, context.getCurrentIdClub(), context.getKeyParamWSUserId(), timeStamp, uuid, "45", serverDeviceValue, context.getUserType(), tokenID);
                if (postObject != null && !TextUtils.isEmpty(postObject)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubRoute>> deserializedObject = mMapper.readValue(postObject, new TypeReference<ClubServerResponse<List<ClubRoute>>>() {});
                        if(deserializedObject.status && deserializedObject.data !=null){
                            return deserializedObject.data;
                        }else{
                            throw new ServerDataException(deserializedObject.message);
                        }

                    }
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException e){
                throw e;
            } catch (ServerDataException e){
                throw e;
            } catch (Exception ex){
                throw new TimeOutException();
            }
        }
        return null;
    }
    //endregion
    //region Local Notifications

    public List<ClubLocalNotification> getLocalNotification(Context activity, String club) throws IOException, TimeOutException, ServerDataException {

        if(activity != null) {
            ClubApplication clubApplication = (ClubApplication) activity.getApplicationContext();
            ClubContext context = clubApplication.getContext();
            try {
                String tokenID = TokenHelper.getToken(this);
                String postObject = proxy.getServerMemberUserAction(serverActionGetLocalNotification, context.getCurrentIdClub(), context.getKeyParamWSUserId(), club, "45", serverDeviceValue, context.getUserType(), tokenID);
                if (postObject != null && !TextUtils.isEmpty(postObject)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubLocalNotification>> deserializedObject = mMapper.readValue(postObject, new TypeReference<ClubServerResponse<List<ClubLocalNotification>>>() {});
                        if(deserializedObject.status){
                            return deserializedObject.data;
                        }else{
                            throw new ServerDataException(deserializedObject.message);
                        }

                    }
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException e){
                throw e;
            } catch (ServerDataException e){
                throw e;
            } catch (Exception ex){
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Sends the values of the given notifications in one form post and returns the flag list from
     * the reply. activity is used without a null check, and a null list throws
     * NullPointerException, which is reported as TimeOutException.
     */
    public List<ClubFlagLocalNotification> postLocalNotifications(Context activity, List<ClubLocalNotification> clubLocalNotifications) throws IOException, TimeOutException, ServerDataException {

        try {
            String tokenID = TokenHelper.getToken(this);
            ClubApplication clubApplication = (ClubApplication) activity.getApplicationContext();
            ClubContext context = clubApplication.getContext();
            MultiValueMap<String, Object> dataPost = new LinkedMultiValueMap<>();
            dataPost.add("action",this.setFlagsAction);
            // JSON-like list of notification values: [v1,v2,...]
            String serverListNotification = "";
            serverListNotification += "[";
            for (ClubLocalNotification notification : clubLocalNotifications) {
                // A comma is added only once the buffer holds more than "[". If the first value
                // adds nothing to the text, the next value also gets no comma in front.
                if(!serverListNotification.equals("[")){
                    serverListNotification += ",";
                }
                serverListNotification += notification.getNotificationValue();
            }
            serverListNotification +="]";
            // getMemberInfo is called with null, and its idMember is sent under the user-id key
            // from the context.
            dataPost.add(context.getKeyParamWSUserId(), context.getMemberInfo(null).idMember);
            dataPost.add("IDNotificacion",serverListNotification);
            dataPost.add("IDClub", context.getCurrentIdClub());
            // Form keys and values must match what the server expects. The version here is the
            // same literal the GET calls send.
            dataPost.add(serverAppVersion, "45");
            dataPost.add(serverDevice,serverDeviceValue);
            dataPost.add(serverTypeApp, context.getUserType());
            dataPost.add("TokenID",tokenID);
            dataPost.add("LANG",context.getCurrentLocaleLanguage());

            String postObject = proxy.setServerPost(dataPost);
            // An empty reply, a reply with status false or a reply with null data all return null
            // here, not an exception.
            if(!TextUtils.isEmpty(postObject)){
                if (mMapper != null) {
                    ClubServerResponse<ClubResponseFlagNotification> deserializedObject = mMapper.readValue(postObject, new TypeReference<ClubServerResponse<ClubResponseFlagNotification>>() {});
                    if(deserializedObject.status && deserializedObject.data !=null){
                        return deserializedObject.data.respNot;
                    }

                }
            }
            return null;
        } catch (JsonProcessingException ex) {
            Log.d("json_Error", ex.toString());
            throw new ServerDataException("La respuesta est\u00e1 mal formateada");
        } catch (ServerDataException e){
            throw e;
        } catch (IOException e){
            throw e;
        } catch (Exception ex){
            throw new TimeOutException();
        }
    }
    //endregion

    //region Labels

    public ClubServerResponse getLabelsApp(Activity activity){
        String actionGetLabelsApp = this.serverActionLabels;
        if(activity != null) {
            ClubApplication clubApplication = (ClubApplication) activity.getApplication();
            ClubContext context = clubApplication.getContext();
            try {
                String tokenID = TokenHelper.getToken(this);
                String postObject = proxy.getServerAction(actionGetLabelsApp,context.getCurrentIdClub(),"45",serverDeviceValue, context.getUserType(), tokenID);
                if (postObject != null && !TextUtils.isEmpty(postObject)) {
                    if (mMapper != null) {
                        // A raw TypeReference is used because only status and data are checked;
                        // the file keeps the original JSON text.
                        ClubServerResponse deserializedObject = mMapper.readValue(postObject, new TypeReference<ClubServerResponse>() {});
                        if(deserializedObject.status && deserializedObject.data != null){
                            LabelManager.getInstance().saveFile(activity,postObject);
                        }else{
                            // This throw is caught by the Exception catch below and only logged.
                            throw new ServerDataException(deserializedObject.message);
                        }

                    }
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            }  catch (IOException e){
            } catch (Exception ex){
                Log.d("EXCEPTION", ex.toString());
            }
        }
        return null;
    }

    //endregion

    //region FAQ
    public ClubFaqConfig getConfigFaqs(String parameter) throws IOException, TimeOutException, ServerDataException {

        // Same flow as getConfigContactRegister: needs gContext, returns the first config and
        // throws when the list is empty.
        if(gContext != null) {
            ClubApplication clubApplication = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = clubApplication.getContext();
            try {
                String tokenID = TokenHelper.getToken(this);
                String postObject = proxy.getServerMemberUserAction(serverActionGetFaqConfig, context.getCurrentIdClub(), context.getKeyParamWSUserId(), parameter, "45", serverDeviceValue, context.getUserType(), tokenID);
                if (postObject != null && !TextUtils.isEmpty(postObject)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubFaqConfig>> deserializedObject = mMapper.readValue(postObject, new TypeReference<ClubServerResponse<List<ClubFaqConfig>>>() {});
                        if(deserializedObject.status && deserializedObject.data != null && deserializedObject.data.size() > 0 ){
                            return deserializedObject.data.get(0);
                        }else{
                            throw new ServerDataException(deserializedObject.message);
                        }

                    }
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException e){
                throw e;
            } catch (ServerDataException e){
                throw e;
            } catch (Exception ex){
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Both a false status and a null list throw with the server message, so a returned list is
     * never null. Null is returned only when no request is made or the reply cannot be parsed.
     */
    public List<ClubFaqCategory> getCategoriesFaq(String parameter) throws IOException, TimeOutException, ServerDataException {

        if(gContext != null) {
            ClubApplication clubApplication = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = clubApplication.getContext();
            try {
                String tokenID = TokenHelper.getToken(this);
                String postObject = proxy.getServerMemberUserAction(serverActionCategoryFaq, context.getCurrentIdClub(), context.getKeyParamWSUserId(), parameter, "45", serverDeviceValue, context.getUserType(), tokenID);
                if (postObject != null && !TextUtils.isEmpty(postObject)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubFaqCategory>> deserializedObject = mMapper.readValue(postObject, new TypeReference<ClubServerResponse<List<ClubFaqCategory>>>() {});
                        if(deserializedObject.status){
                            if (deserializedObject.data != null){
                                return deserializedObject.data;
                            }else{
                                throw new ServerDataException(deserializedObject.message);
                            }
                        }else{
                            throw new ServerDataException(deserializedObject.message);
                        }

                    }
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException e){
                throw e;
            } catch (ServerDataException e){
                throw e;
            } catch (Exception ex){
                throw new TimeOutException();
            }
        }
        return null;
    }
    //endregion

    public class ServerDataException extends Exception {
        public ServerDataException(String message) {
            super(message);
        }
    }
    /**
     * Has no message. The client throws it for any failure that is not IO, parsing or server data.
     */
    public class TimeOutException extends Exception {
        public TimeOutException() {
            super();
        }
    }

}
