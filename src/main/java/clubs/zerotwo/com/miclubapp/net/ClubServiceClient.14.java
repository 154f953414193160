package clubs.zerotwo.com.miclubapp.net;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.bags.BagPlace;
import clubs.zerotwo.com.miclubapp.wrappers.bags.BagUser;
import clubs.zerotwo.com.miclubapp.wrappers.bags.StoreConfig;
import clubs.zerotwo.com.miclubapp.wrappers.labor.ClubFilter;
import clubs.zerotwo.com.miclubapp.wrappers.labor.VacationAppovalRequest;
import clubs.zerotwo.com.miclubapp.wrappers.securitymovility.ClubSecurityCar;
import clubs.zerotwo.com.miclubapp.wrappers.securitymovility.ClubSecurityMovilityConfig;
import clubs.zerotwo.com.miclubapp.wrappers.securitymovility.ClubSecurityMovilityFormsResponse;
import clubs.zerotwo.com.miclubapp.wrappers.workingaid.WorkingAid;
import clubs.zerotwo.com.miclubapp.wrappers.workingaid.WorkingAidAppovalRequest;
import clubs.zerotwo.com.miclubapp.wrappers.workingaid.WorkingAidConfig;
import clubs.zerotwo.com.miclubapp.wrappers.workingaid.WorkingAidRejectType;
import clubs.zerotwo.com.miclubapp.wrappers.workingaid.WorkingAidsMyRequest;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

/**
 * Client for the club web service. Every method follows the same sequence: read the club and
 * member from the application context, get a token, call the proxy, parse the JSON envelope and
 * unwrap its data. An empty body, a missing mapper or a missing context all give null rather than
 * an exception.
 */
public class ClubServiceClient {

    /**
     * Thrown for any unexpected failure during a request, not only for timeouts.
     */
    public class TimeOutException extends  Exception{

    }

    /**
     * Carries the message the server sends with a false status.
     */
    public class ServerDataException extends Exception{

        public ServerDataException(String msg){
            super(msg);
        }
    }

    /**
     * Every request method returns null while this is null.
     */
    Context gContext = null;
    ClubServiceRestPort proxy;
    /**
     * If this is null, every method returns null even when the server answered.
     */
    private ObjectMapper       mMapper;
    String serverDeviceValue="Android";
    String serverActionGetVacationsApproval = "getsolicitudeslaboralesporaprobar";
    String serverActionGetVacationsApprovalFilter = "getfiltrosolicitudeslaboralesporaprobar";
    String serverActionGetSecurityMovilityConfig = "getconfiguracionseguridadvial";
    String serverActionGetSecurityMovility = "getseguridadvial";
    String serverActionGetSecurityCars = "getcarrosseguridadvial";

    /**
     * Returns the first store configuration the server sends. The result is null when the context
     * is missing, the body is empty, parsing fails or the list is empty.
     */
    public StoreConfig getConfigBag(String serverActionGetStoreConfig) throws IOException, TimeOutException, ServerDataException {
        StoreConfig result = null;
        // Without a context there is no club or member to query, so the method returns null
        // without making a request. Callers must therefore handle null as well as the declared
        // exceptions.
        if(gContext != null) {

            ClubApplication miClubApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext miClubContext = (ClubContext) miClubApp.getContext();
            String memberId = miClubContext.getMemberInfo(null).idMember;
            try {
                String tokenKey = TokenHelper.getToken(this);
                String jsonString = proxy.getServerMemberUserAction(serverActionGetStoreConfig, miClubContext.getCurrentIdClub(), miClubContext.getKeyParamWSUserId(), memberId, "45", serverDeviceValue, miClubContext.getUserType(), tokenKey);
                // An empty or null body is treated as no data, so the method returns null instead
                // of throwing an error.
                if(jsonString != null && !TextUtils.isEmpty(jsonString)){
                    if(mMapper != null){
                        ClubServerResponse<List<StoreConfig>> response = (ClubServerResponse<List<StoreConfig>>)
                                mMapper.readValue(jsonString, new TypeReference<ClubServerResponse<List<StoreConfig>>>(){});
                        if(!response.status){
                            // A false status means the server rejected the request. Its message
                            // goes to the caller, and the message may be null if the body carried
                            // none.
                            throw new ServerDataException(response.message);
                        }
                        // Only the first element of the list is used, and any others are ignored.
                        // An empty or missing list gives null, the same result as a missing
                        // context.
                        if(response.data != null && response.data.size() > 0)
                            return response.data.get(0);
                    }
                }
            } catch (JsonProcessingException e){
                Log.d("json_Error", e.toString());
            }
            catch (IOException e){
                // Network and I/O failures go to the caller unchanged. Parse errors never reach
                // this point because the earlier catch takes them.
                throw e;
            }
            catch (ServerDataException e){
                // This is rethrown explicitly so that the catch-all below does not turn a
                // server-reported failure into a TimeOutException.
                throw e;
            }
            catch (Exception e){
                // Every other exception ends up here, including runtime ones such as
                // NullPointerException or ClassCastException thrown while reading the context or
                // the response. All of them reach the caller as a TimeOutException with no message
                // and no cause, so a timeout here does not prove the network timed out.
                throw new TimeOutException();
            }
        }
        return result;
    }


    /**
     * Returns the list exactly as the server sent it, so an empty list stays empty. The result is
     * null for a missing context, an empty body or a parse failure.
     */
    public List<BagPlace> getPlacesBag(String serverActionGetPlacesBags) throws IOException, TimeOutException, ServerDataException {
        List<BagPlace> result = null;
        if(gContext != null) {

            ClubApplication miClubApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext miClubContext = (ClubContext) miClubApp.getContext();
            String memberId = miClubContext.getMemberInfo(null).idMember;
            try {
                String tokenKey = TokenHelper.getToken(this);
                String jsonString = proxy.getServerMemberUserAction(serverActionGetPlacesBags, miClubContext.getCurrentIdClub(), miClubContext.getKeyParamWSUserId(), memberId, "45", serverDeviceValue, miClubContext.getUserType(), tokenKey);
                if(jsonString != null && !TextUtils.isEmpty(jsonString)){
                    if(mMapper != null){
                        ClubServerResponse<List<BagPlace>> response = (ClubServerResponse<List<BagPlace>>)
                                mMapper.readValue(jsonString, new TypeReference<ClubServerResponse<List<BagPlace>>>(){});
                        if(!response.status){
                            throw new ServerDataException(response.message);
                        }
                        // An empty list is returned as is. Only a missing data field falls through
                        // to null.
                        if(response.data != null)
                            return response.data;
                    }
                }
            } catch (JsonProcessingException e){
                // Parse errors are logged and swallowed, so the method returns null.
                Log.d("json_Error", e.toString());
            }
            catch (IOException e){
                throw e;
            }
            catch (ServerDataException e){
                throw e;
            }
            catch (Exception e){
                // Any other exception is reported as a timeout, whatever its real cause.
                throw new TimeOutException();
            }
        }
        return result;
    }

    /**
     * Unlike the other methods, this one uses the idMember argument rather than the logged-in
     * member.
     */
    public List<BagUser> getUserBags(String serverActionGetBags, String idMember, String searchTerm) throws IOException, TimeOutException, ServerDataException {
        List<BagUser> result = null;
        if(gContext != null) {

            ClubApplication miClubApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext miClubContext = (ClubContext) miClubApp.getContext();
            String search = searchTerm;
            // A null search term is sent as an empty string, so the proxy always receives a value.
            if(searchTerm == null)
                search = "";
            try {
                String tokenKey = TokenHelper.getToken(this);
                String jsonString = proxy.getServerBagsAction(serverActionGetBags, miClubContext.getCurrentIdClub(), miClubContext.getKeyParamWSUserId(), idMember, search, "45", serverDeviceValue, miClubContext.getUserType(), tokenKey);
                if(jsonString!=null) {
                    if(!TextUtils.isEmpty(jsonString))
                    {
                        if(mMapper!=null)
                        {
                            ClubServerResponse<List<BagUser>> response=(ClubServerResponse<List<BagUser>>)mMapper.readValue(jsonString, new TypeReference<ClubServerResponse<List<BagUser>>>(){});
                            if(!response.status){
                                throw new ServerDataException(response.message);
                            }
                            if(response.data != null)
                                return response.data;
                        }
                    }
                }
            } catch (JsonProcessingException e){
                // This catch must stay before the multi-catch, because JsonProcessingException is
                // an IOException.
                Log.d("json_Error", e.toString());
            }
            catch (IOException | ServerDataException e){
                throw e;
            } catch (Exception e){
                throw new TimeOutException();
            }
        }
        return result;
    }

    /**
     * The filter is passed to the server unchanged, and no null check is done on it here.
     */
    public List<VacationAppovalRequest> getVacationsRequest(String filter) throws IOException, TimeOutException, ServerDataException {
        List<VacationAppovalRequest> vacations = null;
        if(gContext != null) {

            ClubApplication miClubApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext miClubContext = (ClubContext) miClubApp.getContext();
            // The member always comes from the current member info. Callers cannot choose which
            // member's requests are listed.
            String memberId = miClubContext.getMemberInfo(null).idMember;
            try {
                String tokenKey = TokenHelper.getToken(this);
                String jsonString = proxy.getLaborApprovalVacations(serverActionGetVacationsApproval, miClubContext.getCurrentIdClub(), miClubContext.getKeyParamWSUserId(), memberId, filter, "45", serverDeviceValue, miClubContext.getUserType(), tokenKey);
                if(jsonString != null && !TextUtils.isEmpty(jsonString)){
                    if(mMapper != null){
                        ClubServerResponse<List<VacationAppovalRequest>> response = (ClubServerResponse<List<VacationAppovalRequest>>) mMapper.readValue(jsonString, new TypeReference<ClubServerResponse<List<VacationAppovalRequest>>>() {
                            });
                        if(!response.status){
                            throw new ServerDataException(response.message);
                        }
                        if(response.data != null) {
                           return response.data;
                        }
                    }
                }
            } catch (JsonProcessingException e){
                // A malformed body logs and yields null rather than an exception.
                Log.d("json_Error", e.toString());
            }
            catch (IOException | ServerDataException e){
                throw e;
            }
            catch (Exception e){
                throw new TimeOutException();
            }
        }
        return vacations;
    }

    /**
     * Same envelope handling as the other list calls. An empty list is passed through and is not
     * treated as null.
     */
    public List<ClubFilter> getVacationsFilters() throws IOException, TimeOutException, ServerDataException {
        List<ClubFilter> filters = null;
        if(gContext != null) {

            ClubApplication miClubApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext miClubContext = (ClubContext) miClubApp.getContext();
            String memberId = miClubContext.getMemberInfo(null).idMember;
            try {
                String tokenKey = TokenHelper.getToken(this);
                String jsonString = proxy.getServerMemberUserAction(serverActionGetVacationsApprovalFilter, miClubContext.getCurrentIdClub(), miClubContext.getKeyParamWSUserId(), memberId, "45", serverDeviceValue, miClubContext.getUserType(), tokenKey);
                if(jsonString != null && !TextUtils.isEmpty(jsonString)){
                    if(mMapper != null){
                        ClubServerResponse<List<ClubFilter>> response = (ClubServerResponse<List<ClubFilter>>) mMapper.readValue(jsonString, new TypeReference<ClubServerResponse<List<ClubFilter>>>() {
                        });
                        if(!response.status){
                            throw new ServerDataException(response.message);
                        }
                        if(response.data != null) {
                            return response.data;
                        }
                    }
                }
            } catch (JsonProcessingException e){
                Log.d("json_Error", e.toString());
            }
            catch (IOException | ServerDataException e){
                throw e;
            }
            catch (Exception e){
                throw new TimeOutException();
            }
        }
        return filters;
    }

    /**
     * Like getConfigBag, this reads the response as a list and keeps only its first element. An
     * empty list gives null.
     */
    public WorkingAidConfig getConfigWorkingAid(String serverActionGetWorkingAidConfig, String idModule) throws IOException, TimeOutException, ServerDataException {
        WorkingAidConfig result = null;
        if(gContext != null) {

            ClubApplication miClubApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext miClubContext = (ClubContext) miClubApp.getContext();
            String memberId = miClubContext.getMemberInfo(null).idMember;
            try {
                String tokenKey = TokenHelper.getToken(this);
                // The module id is sent with the member-scoped request, so results depend on both
                // the module and the member.
                String jsonString = proxy.getServerMemberUserActionModuleID(serverActionGetWorkingAidConfig, idModule, miClubContext.getCurrentIdClub(), miClubContext.getKeyParamWSUserId(), memberId, "45", serverDeviceValue, miClubContext.getUserType(), tokenKey);
                if(jsonString != null && !TextUtils.isEmpty(jsonString)){
                    if(mMapper != null){
                        ClubServerResponse<List<WorkingAidConfig>> response = (ClubServerResponse<List<WorkingAidConfig>>)
                                mMapper.readValue(jsonString, new TypeReference<ClubServerResponse<List<WorkingAidConfig>>>(){});
                        if(!response.status){
                            throw new ServerDataException(response.message);
                        }
                        // Elements after the first are discarded.
                        if(response.data != null && response.data.size() > 0)
                            return response.data.get(0);
                    }
                }
            } catch (JsonProcessingException e){
                Log.d("json_Error", e.toString());
            }
            catch (IOException | ServerDataException e){
                throw e;
            }
            catch (Exception e){
                throw new TimeOutException();
            }
        }
        return result;
    }

    /**
     * Returns every working aid for the module, or null under the usual no-data conditions.
     */
    public List<WorkingAid> getWorkingAids(String serverActionGetWorkingAid, String idModule) throws IOException, TimeOutException, ServerDataException {
        List<WorkingAid> result = null;
        if(gContext != null) {

            ClubApplication miClubApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext miClubContext = (ClubContext) miClubApp.getContext();
            String memberId = miClubContext.getMemberInfo(null).idMember;
            try {
                String tokenKey = TokenHelper.getToken(this);
                String jsonString = proxy.getServerMemberUserActionModuleID(serverActionGetWorkingAid, idModule, miClubContext.getCurrentIdClub(), miClubContext.getKeyParamWSUserId(), memberId, "45", serverDeviceValue, miClubContext.getUserType(), tokenKey);
                if(jsonString != null && !TextUtils.isEmpty(jsonString)){
                    if(mMapper != null){
                        ClubServerResponse<List<WorkingAid>> response = (ClubServerResponse<List<WorkingAid>>)
                                mMapper.readValue(jsonString, new TypeReference<ClubServerResponse<List<WorkingAid>>>(){});
                        if(!response.status){
                            throw new ServerDataException(response.message);
                        }
                        if(response.data != null)
                            return response.data;
                    }
                }
            } catch (JsonProcessingException e){
                Log.d("json_Error", e.toString());
            }
            catch (IOException | ServerDataException e){
                throw e;
            }
            catch (Exception e){
                throw new TimeOutException();
            }
        }
        return result;
    }

    /**
     * Returns the approval requests visible to the current member for the given module.
     */
    public List<WorkingAidAppovalRequest> getWorkingAidRequest(String serverActionGetWorkingAidApprove, String idModule) throws IOException, TimeOutException, ServerDataException {
        List<WorkingAidAppovalRequest> result = null;
        if(gContext != null) {

            ClubApplication miClubApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext miClubContext = (ClubContext) miClubApp.getContext();
            String memberId = miClubContext.getMemberInfo(null).idMember;
            try {
                String tokenKey = TokenHelper.getToken(this);
                String jsonString = proxy.getServerMemberUserActionModuleID(serverActionGetWorkingAidApprove, idModule, miClubContext.getCurrentIdClub(), miClubContext.getKeyParamWSUserId(), memberId, "45", serverDeviceValue, miClubContext.getUserType(), tokenKey);
                if(jsonString != null && !TextUtils.isEmpty(jsonString)){
                    if(mMapper != null){
                        ClubServerResponse<List<WorkingAidAppovalRequest>> response = (ClubServerResponse<List<WorkingAidAppovalRequest>>)
                                mMapper.readValue(jsonString, new TypeReference<ClubServerResponse<List<WorkingAidAppovalRequest>>>(){});
                        if(!response.status){
                            throw new ServerDataException(response.message);
                        }
                        if(response.data != null)
                            return response.data;
                    }
                }
            } catch (JsonProcessingException e){
                Log.d("json_Error", e.toString());
            }
            catch (IOException | ServerDataException e){
                throw e;
            }
            catch (Exception e){
                throw new TimeOutException();
            }
        }
        return result;
    }

    /**
     * The working aid id goes to the proxy between the club id and the user key. Keep the argument
     * order in line with the proxy's signature.
     */
    public List<WorkingAidRejectType> getWorkingAidRejectTypes(String serverActionTypes, String idModule, String idWorkingAid) throws IOException, TimeOutException, ServerDataException {
        List<WorkingAidRejectType> result = null;
        if(gContext != null) {

            ClubApplication miClubApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext miClubContext = (ClubContext) miClubApp.getContext();
            String memberId = miClubContext.getMemberInfo(null).idMember;
            try {
                String tokenKey = TokenHelper.getToken(this);
                String jsonString = proxy.getWorkAidRejectedTypesUserAction(serverActionTypes, idModule, miClubContext.getCurrentIdClub(), idWorkingAid,  miClubContext.getKeyParamWSUserId(), memberId, "45", serverDeviceValue, miClubContext.getUserType(), tokenKey);
                if(jsonString != null && !TextUtils.isEmpty(jsonString)){
                    if(mMapper != null){
                        ClubServerResponse<List<WorkingAidRejectType>> response = (ClubServerResponse<List<WorkingAidRejectType>>)
                                mMapper.readValue(jsonString, new TypeReference<ClubServerResponse<List<WorkingAidRejectType>>>(){});
                        if(!response.status){
                            throw new ServerDataException(response.message);
                        }
                        if(response.data != null)
                            return response.data;
                    }
                }
            } catch (JsonProcessingException e){
                Log.d("json_Error", e.toString());
            }
            catch (IOException | ServerDataException e){
                throw e;
            }
            catch (Exception e){
                throw new TimeOutException();
            }
        }
        return result;
    }

    /**
     * The module type argument is passed in the position where the other module calls pass a
     * module id.
     */
    public List<WorkingAidsMyRequest> getMyWorkingAidsRequest(String serverGetMyWorkingAids, String altTipoModulo) throws IOException, TimeOutException, ServerDataException {
        List<WorkingAidsMyRequest> result = null;
        if(gContext != null) {
            ClubApplication miClubApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext miClubContext = (ClubContext) miClubApp.getContext();
            String memberId = miClubContext.getMemberInfo(null).idMember;
            try {
                String tokenKey = TokenHelper.getToken(this);
                String jsonString = proxy.getServerMemberUserActionModuleID(serverGetMyWorkingAids, altTipoModulo, miClubContext.getCurrentIdClub(), miClubContext.getKeyParamWSUserId(), memberId, "45", serverDeviceValue, miClubContext.getUserType(), tokenKey);
                if(jsonString != null && !TextUtils.isEmpty(jsonString)){
                    if(mMapper != null){
                        ClubServerResponse<List<WorkingAidsMyRequest>> response = (ClubServerResponse<List<WorkingAidsMyRequest>>)
                                mMapper.readValue(jsonString, new TypeReference<ClubServerResponse<List<WorkingAidsMyRequest>>>(){});
                        if(!response.status){
                            throw new ServerDataException(response.message);
                        }
                        if(response.data != null)
                            return response.data;
                    }
                }
            } catch (JsonProcessingException e){
                Log.d("json_Error", e.toString());
            }
            catch (IOException | ServerDataException e){
                throw e;
            }
            catch (Exception e){
                throw new TimeOutException();
            }
        }
        return result;
    }

    /**
     * Uses the fixed action name held in a field rather than one passed by the caller.
     */
    public List<ClubSecurityCar> getSecurityCars() throws IOException, TimeOutException, ServerDataException {
        List<ClubSecurityCar> cars = null;
        if(gContext != null) {

            ClubApplication miClubApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext miClubContext = (ClubContext) miClubApp.getContext();
            String memberId = miClubContext.getMemberInfo(null).idMember;
            try {
                String tokenKey = TokenHelper.getToken(this);
                String jsonString = proxy.getServerMemberUserAction(serverActionGetSecurityCars, miClubContext.getCurrentIdClub(), miClubContext.getKeyParamWSUserId(), memberId, "45", serverDeviceValue, miClubContext.getUserType(), tokenKey);
                if(jsonString != null && !TextUtils.isEmpty(jsonString)){
                    if(mMapper != null){
                        ClubServerResponse<List<ClubSecurityCar>> response = (ClubServerResponse<List<ClubSecurityCar>>) mMapper.readValue(jsonString, new TypeReference<ClubServerResponse<List<ClubSecurityCar>>>() {
                        });
                        if(!response.status){
                            throw new ServerDataException(response.message);
                        }
                        if(response.data != null) {
                            return response.data;
                        }
                    }
                }
            } catch (JsonProcessingException e){
                Log.d("json_Error", e.toString());
            }
            catch (IOException | ServerDataException e){
                throw e;
            }
            catch (Exception e){
                throw new TimeOutException();
            }
        }
        return cars;
    }

    /**
     * Here the data field is a single object, not a list, so the envelope type differs from the
     * list-based calls.
     */
    public ClubSecurityMovilityConfig getSecurityVialConfig() throws IOException, TimeOutException, ServerDataException {
        ClubSecurityMovilityConfig config = null;
        if(gContext != null) {

            ClubApplication miClubApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext miClubContext = (ClubContext) miClubApp.getContext();
            String memberId = miClubContext.getMemberInfo(null).idMember;
            try {
                String tokenKey = TokenHelper.getToken(this);
                String jsonString = proxy.getServerMemberUserAction(serverActionGetSecurityMovilityConfig, miClubContext.getCurrentIdClub(), miClubContext.getKeyParamWSUserId(), memberId, "45", serverDeviceValue, miClubContext.getUserType(), tokenKey);
                if(jsonString != null && !TextUtils.isEmpty(jsonString)){
                    if(mMapper != null){
                        // The TypeReference must match the server's shape. If the server sends a
                        // list here, parsing fails, the error is only logged, and the method
                        // returns null.
                        ClubServerResponse<ClubSecurityMovilityConfig> response = (ClubServerResponse<ClubSecurityMovilityConfig>) mMapper.readValue(jsonString, new TypeReference<ClubServerResponse<ClubSecurityMovilityConfig>>() {
                        });
                        if(!response.status){
                            throw new ServerDataException(response.message);
                        }
                        if(response.data != null) {
                            return response.data;
                        }
                    }
                }
            } catch (JsonProcessingException e){
                Log.d("json_Error", e.toString());
            }
            catch (IOException | ServerDataException e){
                throw e;
            }
            catch (Exception e){
                throw new TimeOutException();
            }
        }
        return config;
    }

    /**
     * The userId argument is sent in addition to the logged-in member id, so a request can ask
     * about someone other than the caller.
     */
    public ClubSecurityMovilityFormsResponse getSecurityVialForms(String userId) throws IOException, TimeOutException, ServerDataException {
        ClubSecurityMovilityFormsResponse forms = null;
        if(gContext != null) {

            ClubApplication miClubApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext miClubContext = (ClubContext) miClubApp.getContext();
            String memberId = miClubContext.getMemberInfo(null).idMember;
            try {
                String tokenKey = TokenHelper.getToken(this);
                // Parameter order follows the proxy's getFormCarSecurityMovility signature, with
                // userId placed before the club id.
                String jsonString = proxy.getFormCarSecurityMovility(serverActionGetSecurityMovility, userId, miClubContext.getCurrentIdClub(), miClubContext.getKeyParamWSUserId(), memberId, "45", serverDeviceValue, miClubContext.getUserType(), tokenKey);
                if(jsonString != null && !TextUtils.isEmpty(jsonString)){
                    if(mMapper != null){
                        ClubServerResponse<ClubSecurityMovilityFormsResponse> response = (ClubServerResponse<ClubSecurityMovilityFormsResponse>) mMapper.readValue(jsonString, new TypeReference<ClubServerResponse<ClubSecurityMovilityFormsResponse>>() {
                        });
                        if(!response.status){
                            throw new ServerDataException(response.message);
                        }
                        if(response.data != null) {
                            return response.data;
                        }
                    }
                }
            } catch (JsonProcessingException e){
                // Parse failures fall through to return null, which callers cannot tell apart from
                // a missing context.
                Log.d("json_Error", e.toString());
            }
            catch (IOException | ServerDataException e){
                throw e;
            }
            catch (Exception e){
                throw new TimeOutException();
            }
        }
        return forms;
    }
}
