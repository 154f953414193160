package clubs.zerotwo.com.miclubapp.net;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeCategory;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeConfig;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeGroup;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeHistory;
import clubs.zerotwo.com.miclubapp.wrappers.candidates.CandidateConfig;
import clubs.zerotwo.com.miclubapp.wrappers.candidates.ClubCandidate;
import clubs.zerotwo.com.miclubapp.wrappers.diagnosic.ClubHistoryDiagnosic;
import clubs.zerotwo.com.miclubapp.wrappers.faqs.ClubFaqQuestion;
import clubs.zerotwo.com.miclubapp.wrappers.movility.ClubMovility;
import clubs.zerotwo.com.miclubapp.wrappers.pasalapagina.PasalapaginaInfo;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayPaGoConfig;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResTurnType;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.services.ServiceCharacteristics;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

public class ClubServiceClient {

    String serverActionGetQuestionsFaq = "getpreguntasfaq";
    String serverActionGetMovilityFields = "getmovilidad";
    String serverGetAknowledge = "getconfiguracionreconocimiento";
    String serverGetCategoryAknowledge = "getcategoriareconocimiento";
    String serverGetAknowledgeGroup = "getgruporeconocimiento";
    String serverActionAcknowledgeHistory = "getreconocimientoenviado";
    String serverActionGetReservationsTurnTypes = "gettiporeserva";
    String serverActionGetDiagnosicHistory = "getmisdiagnosticos";
    String serverActionGetPasalapaginaInfo = "getconfiguracionpasalapagina";
    String servergetActionServicesReservation = "getserviciosadicionales";
    String serverActionGetPaGoConfig = "getconfiguracionpago";
    String serverActionCandidatesConfig = "getconfiguracionpostulados";
    String serverActionGetCandidates = "getpostulados";

    Context gContext;
    ClubServiceRestPort proxy;
    /**
     * Sent as the device value on every request.
     */
    String serverDeviceValue = "Android";
    /**
     * Used as a prefix in some ServerDataException messages, and as the whole message when the
     * server sent no data.
     */
    String serverErrorResponse = "";
    String serverErrorData = "";

    /**
     * Required for parsing. While it is null, every fetch returns null after the request has
     * already been sent.
     */
    private ObjectMapper mMapper;

    /**
     * Thrown for any unexpected exception during a request, not only for timeouts.
     */
    public class TimeOutException extends Exception {

    }

    /**
     * Carries the server's message, or a client-side fallback, when the status is false or
     * expected data is missing.
     */
    public class ServerDataException extends Exception{
        public ServerDataException(String message){
            super(message);
        }
    }
    /**
     * Fetches the FAQ questions for one category, filtered by tags. Returns null when there is no
     * context, no body, no mapper or unparseable JSON. Throws ServerDataException when the server
     * reports failure or sends no data, so an empty list means the server succeeded with zero
     * items.
     */
    public List<ClubFaqQuestion> getFaqQuestions(String userKey, String faqCatId, String tags) throws IOException, TimeOutException, ServerDataException {
        if( gContext== null )
            return null;

        // The application context must be a ClubApplication. Otherwise this cast throws before the
        // try block, so the error is not turned into a TimeOutException.
        ClubApplication clubApp = (ClubApplication)gContext.getApplicationContext();
        ClubContext clubContext = clubApp.getContext();

        try {

            // The token is fetched inside the try, so a failure here is reported the same way as a
            // failed request.
            String token = TokenHelper.getToken(this);
            String response_data = proxy.getFaqQuestion(
                     serverActionGetQuestionsFaq
                    ,  clubContext.getCurrentIdClub()
                    , faqCatId
                    , userKey
                    , clubContext.getKeyParamWSUserId()
                    , tags
                    , "45"
                    , serverDeviceValue
                    , clubContext.getUserType(), token);

            // An empty body and a missing mapper are treated like no answer, so callers must
            // handle null as well as exceptions.
            if (response_data == null || TextUtils.isEmpty(response_data) || mMapper == null)
                return null;

            // The server wraps every payload in an envelope with status, message and data. A list
            // type is used even where one object is expected.
            ClubServerResponse<List<ClubFaqQuestion>> sdata = mMapper.readValue(response_data, new TypeReference<ClubServerResponse<List<ClubFaqQuestion>>>(){});

            // A false status turns the server's own message into the exception text, which callers
            // may show as is.
            if (!sdata.status ) {
                throw new ServerDataException(sdata.message);
            }


            if (sdata.data == null)
                throw new ServerDataException(sdata.message);
            return sdata.data;

        }
        catch (JsonProcessingException e){
            Log.d("json_Error", e.toString());
            return null;
        }
        catch (IOException e){
            throw e;
        }
        catch (ServerDataException e){
            throw e;
        }
        catch (Exception ex){
            throw new TimeOutException();
        }
    }

    /**
     * Unlike most methods here, a successful response with no data field returns null instead of
     * throwing.
     */
    public List<ClubMovility> getMovility(String userKey) throws IOException, TimeOutException, ServerDataException {
        if( gContext== null )
            return null;

        ClubApplication clubApp = (ClubApplication)gContext.getApplicationContext();
        ClubContext clubContext = clubApp.getContext();

        try {

            String token = TokenHelper.getToken(this);
            String response_data = proxy.getServerMemberUserAction(
                    serverActionGetMovilityFields
                    ,  clubContext.getCurrentIdClub()
                    , clubContext.getKeyParamWSUserId()
                    , userKey
                    , "45"
                    , serverDeviceValue
                    , clubContext.getUserType(), token);

            if (response_data == null || TextUtils.isEmpty(response_data) || mMapper == null)
                return null;

            ClubServerResponse<List<ClubMovility>> sdata = mMapper.readValue(response_data, new TypeReference<ClubServerResponse<List<ClubMovility>>>(){});
            if (!sdata.status ) {
                throw new ServerDataException(sdata.message);
            }

            return sdata.data;

        } catch (JsonProcessingException e){
            Log.d("json_Error", e.toString());
            return null;
        }
        catch (IOException e){
            throw e;
        }
        catch (ServerDataException e){
            throw e;
        }
        catch (Exception ex){
            throw new TimeOutException();
        }
    }


    /**
     * Returns only the first element of the configuration list. Any further entries are ignored.
     */
    public ClubAcknowledgeConfig getAcknowledge(String userKey) throws IOException, TimeOutException, ServerDataException {
        if( gContext== null )
            return null;

        ClubApplication clubApp = (ClubApplication)gContext.getApplicationContext();
        ClubContext clubContext = clubApp.getContext();

        try {

            String token = TokenHelper.getToken(this);
            String response_data = proxy.getServerMemberUserAction(
                    serverGetAknowledge
                    ,  clubContext.getCurrentIdClub()
                    , clubContext.getKeyParamWSUserId()
                    , userKey
                    , "45"
                    , serverDeviceValue
                    , clubContext.getUserType()
                    , token);

            if (response_data == null || TextUtils.isEmpty(response_data) || mMapper == null)
                return null;

            ClubServerResponse<List<ClubAcknowledgeConfig>> sdata = mMapper.readValue(response_data, new TypeReference<ClubServerResponse<List<ClubAcknowledgeConfig>>>(){});
            // An empty list counts as a server error here, so get(0) below can never go out of
            // bounds.
            if (!sdata.status || sdata.data == null || sdata.data.size() <= 0)
                throw new ServerDataException(sdata.message);

            return sdata.data.get(0);

        }
        catch (JsonProcessingException e){
            Log.d("json_Error", e.toString());
        }
        catch (IOException e){
            throw e;
        }
        catch (ServerDataException e){
            throw e;
        }
        catch (Exception ex){
            throw new TimeOutException();
        }

        return null;
    }

    /**
     * Categories are requested for one acknowledgement group. The group id is passed through as
     * given.
     */
    public List<ClubAcknowledgeCategory> getAcknowledgeCategories(String userKey, String groupId) throws IOException, TimeOutException, ServerDataException {
        if( gContext== null )
            return null;

        ClubApplication clubApp = (ClubApplication)gContext.getApplicationContext();
        ClubContext clubContext = clubApp.getContext();

        try {

            String token = TokenHelper.getToken(this);
            String response_data = proxy.getServerMemberAknowledgeAction(
                    serverGetCategoryAknowledge
                    ,  clubContext.getCurrentIdClub()
                    , clubContext.getKeyParamWSUserId()
                    , userKey
                    , groupId
                    , "45"
                    , serverDeviceValue
                    , clubContext.getUserType()
                    , token);

            if (response_data == null || TextUtils.isEmpty(response_data) || mMapper == null)
                return null;

            ClubServerResponse<List<ClubAcknowledgeCategory>> sData = mMapper.readValue(response_data, new TypeReference<ClubServerResponse<List<ClubAcknowledgeCategory>>>(){});
            // A missing data field is an error, but an empty list is returned as a valid answer.
            if (!sData.status || sData.data == null)
                throw new ServerDataException(sData.message);
            return sData.data;
        }
        catch (JsonProcessingException e){
            Log.d("json_Error", e.toString());
            return null;
        }
        catch (IOException e){
            throw e;
        }
        catch (ServerDataException e){
            throw e;
        }
        catch (Exception ex){
            throw new TimeOutException();
        }
    }
    /**
     * Same contract as getAcknowledgeCategories, but without a group filter.
     */
    public List<ClubAcknowledgeGroup> getAcknowledgeGroups(String userKey) throws IOException, TimeOutException, ServerDataException {
        if( gContext== null )
            return null;

        ClubApplication clubApp = (ClubApplication)gContext.getApplicationContext();
        ClubContext clubContext = clubApp.getContext();

        try {

            String token = TokenHelper.getToken(this);
            String response_data = proxy.getServerMemberUserAction(
                    serverGetAknowledgeGroup
                    ,  clubContext.getCurrentIdClub()
                    , clubContext.getKeyParamWSUserId()
                    , userKey
                    , "45"
                    , serverDeviceValue
                    , clubContext.getUserType()
                    , token);

            if (response_data == null || TextUtils.isEmpty(response_data) || mMapper == null)
                return null;

            ClubServerResponse<List<ClubAcknowledgeGroup>> sData = mMapper.readValue(response_data, new TypeReference<ClubServerResponse<List<ClubAcknowledgeGroup>>>(){});
            if (!sData.status || sData.data == null)
                throw new ServerDataException(sData.message);
            return sData.data;
        }
        catch (JsonProcessingException e){
            Log.d("json_Error", e.toString());
            return null;
        }
        catch (IOException e){
            throw e;
        }
        catch (ServerDataException e){
            throw e;
        }
        catch (Exception ex){
            throw new TimeOutException();
        }
    }
    /**
     * Same contract as the other acknowledgement lists. A missing data field throws, and an empty
     * list is returned.
     */
    public List<ClubAcknowledgeHistory> getAcknowledgeHistory(String userKey) throws IOException, TimeOutException, ServerDataException {
        if( gContext== null )
            return null;

        ClubApplication clubApp = (ClubApplication)gContext.getApplicationContext();
        ClubContext clubContext = clubApp.getContext();

        try {

            String token = TokenHelper.getToken(this);
            String response_data = proxy.getServerMemberUserAction(
                    serverActionAcknowledgeHistory
                    ,  clubContext.getCurrentIdClub()
                    , clubContext.getKeyParamWSUserId()
                    , userKey
                    , "45"
                    , serverDeviceValue
                    , clubContext.getUserType()
                    , token);

            if (response_data == null || TextUtils.isEmpty(response_data) || mMapper == null)
                return null;

            ClubServerResponse<List<ClubAcknowledgeHistory>> s_data = mMapper.readValue(response_data, new TypeReference<ClubServerResponse<List<ClubAcknowledgeHistory>>>(){});
            if (!s_data.status || s_data.data == null)
                throw new ServerDataException(s_data.message);
            return s_data.data;

        }
        catch (JsonProcessingException e){
            Log.d("json_Error", e.toString());
            return null;
        }
        catch (IOException e){
            throw e;
        }
        catch (ServerDataException e){
            throw e;
        }
        catch (Exception ex){
            throw new TimeOutException();
        }
    }




    /**
     * Turn types for one resource on one date. Only the status is checked, so a successful
     * response may still return null data.
     */
    public List<ClubResTurnType> getReservationsTurn(String date, String resourceId, String idSchedule, String idType) throws IOException, TimeOutException, ServerDataException {
        if( gContext== null )
            return null;


        ClubApplication clubApp = (ClubApplication)gContext.getApplicationContext();
        ClubContext clubContext = clubApp.getContext();

        try {

            String token = TokenHelper.getToken(this);
            String response_data = proxy.getServerDateReservationValidateAction(
                    serverActionGetReservationsTurnTypes
                    , clubContext.getCurrentIdClub()
                    , idType
                    , clubContext.getKeyParamWSUserId()
                    , date
                    , resourceId
                    , idSchedule
                    , "45"
                    , serverDeviceValue
                    , clubContext.getUserType()
                    , token);

            if (response_data == null || TextUtils.isEmpty(response_data) || mMapper == null)
                return null;

            ClubServerResponse<List<ClubResTurnType>> sData = mMapper.readValue(response_data, new TypeReference<ClubServerResponse<List<ClubResTurnType>>>(){});
            if (!sData.status)
                throw new ServerDataException(sData.message);
            else
                return sData.data;

        }catch (JsonProcessingException e){
            Log.d("json_Error", e.toString());
            return null;
        }
        catch (IOException e){
            throw e;
        }
        catch (ServerDataException e){
            throw e;
        }
        catch (Exception ex){
            throw new TimeOutException();
        }
    }



    /**
     * Nothing is returned. The diagnosis list is handed to the club context through
     * writeDiagnosic, so callers read it from there afterwards.
     */
    public void getDiagnosicHistory(String userId) throws IOException, TimeOutException, ServerDataException{
        if( gContext== null )
            return;

        ClubApplication clubApp = (ClubApplication)gContext.getApplicationContext();
        ClubContext clubContext = clubApp.getContext();

        try {

            String token = TokenHelper.getToken(this);

            String idClub = clubContext.getCurrentIdClub();

            String response_data = proxy.getServerMemberUserAction(
                     serverActionGetDiagnosicHistory
                    ,  idClub
                    , clubContext.getKeyParamWSUserId()
                    , userId
                    , "45"
                    , serverDeviceValue
                    , clubContext.getUserType(), token);

            // TextUtils.isEmpty also covers null, so no separate null check is needed.
            if (TextUtils.isEmpty(response_data) || mMapper == null)
                return;

            ClubServerResponse<List<ClubHistoryDiagnosic>> sData = mMapper.readValue(response_data, new TypeReference<ClubServerResponse<List<ClubHistoryDiagnosic>>>(){});
            if (!sData.status )
                throw new ServerDataException(sData.message);

            // The message here comes from this client's serverErrorData field, not from the
            // server.
            if (sData.data == null)
                throw new ServerDataException(serverErrorData);

            // The context is written only after both checks pass. A failed or empty response
            // leaves earlier stored data in place.
            clubContext.writeDiagnosic(sData.data);

        }catch (JsonProcessingException e){

        }
        catch (IOException e){
            throw e;
        }
        catch (Exception ex){
            throw new TimeOutException();
        }
    }

    /**
     * Club-level payment configuration. No user key is sent, only the club, device, user type and
     * token.
     */
    public PayPaGoConfig getPGConfig() throws IOException, TimeOutException, ServerDataException{

        if( gContext== null )
            return null;

        ClubApplication clubApp = (ClubApplication)gContext.getApplicationContext();
        ClubContext clubContext = clubApp.getContext();

        try {

            String token = TokenHelper.getToken(this);

            String idClub = clubContext.getCurrentIdClub();

            String response_data = proxy.getServerAction(
                     serverActionGetPaGoConfig
                    ,  idClub
                    , "45"
                    , serverDeviceValue
                    , clubContext.getUserType(), token);

            if (TextUtils.isEmpty(response_data) || mMapper == null)
                return null;

            ClubServerResponse<List<PayPaGoConfig>> sData = mMapper.readValue(response_data, new TypeReference<ClubServerResponse<List<PayPaGoConfig>>>(){});
            if(! sData.status)
                throw new ServerDataException(sData.message);

            // An empty list is rejected here, which keeps get(0) below in range.
            if (sData.data == null || sData.data.size() == 0)
                throw new ServerDataException(serverErrorData);

            return sData.data.get(0);

        }catch (JsonProcessingException e){

        }
        catch (IOException e){
            throw e;
        }
        catch (Exception ex){
            throw new TimeOutException();
        }

        return null;
    }


    /**
     * This method never checks the status flag, so a failure response that still carries data is
     * returned as valid. No ServerDataException is declared or thrown.
     */
    public PasalapaginaInfo getPasalapaginaIngo(String userKey) throws IOException, TimeOutException {
        if( gContext== null )
            return null;

        ClubApplication clubApp = (ClubApplication)gContext.getApplicationContext();
        ClubContext clubContext = clubApp.getContext();

        try {

            String token = TokenHelper.getToken(this);
            String idClub = clubContext.getCurrentIdClub();
            String response_data = proxy.getServerMemberUserAction(
                     serverActionGetPasalapaginaInfo
                    ,  idClub
                    , clubContext.getKeyParamWSUserId()
                    , userKey
                    , "45"
                    , serverDeviceValue
                    , clubContext.getUserType(), token);


            if (response_data == null || TextUtils.isEmpty(response_data) || mMapper == null)
                return null;

            ClubServerResponse<List<PasalapaginaInfo>> sData = mMapper.readValue(response_data, new TypeReference<ClubServerResponse<List<PasalapaginaInfo>>>(){});
            // A missing or empty list returns null instead of throwing.
            if (sData.data == null || sData.data.size() <= 0 ){
                return null;
            }

            return sData.data.get(0);

        }catch (JsonProcessingException e){
            Log.d("json_Error", e.toString());
            return null;
        }
        catch (IOException e){
            throw e;
        }
        catch (Exception ex){
            throw new TimeOutException();
        }
    }

    /**
     * Additional services for a reservation slot. The argument order of getHourElementAction
     * differs from this method's parameters: transaction, service, date and resource come first,
     * and the user id and option come last.
     */
    public List<ServiceCharacteristics> getCharacteristicsServiceReservation(String idService, String date, String idResource, String idOption, String idTransaction) throws IOException, TimeOutException, ServerDataException {

        if( gContext== null )
            return null;

        ClubApplication clubApp = (ClubApplication)gContext.getApplicationContext();
        ClubContext clubContext = clubApp.getContext();

        try {

            String token = TokenHelper.getToken(this);

            String response_data = proxy.getHourElementAction(

                     servergetActionServicesReservation
                    ,  clubContext.getCurrentIdClub()
                    , idTransaction
                    , idService
                    , date
                    , idResource
                    , "45"
                    , serverDeviceValue
                    , clubContext.getUserType()
                    , token
                    , clubContext.getKeyParamWSUserId(), idOption);

            if (response_data == null || TextUtils.isEmpty(response_data) || mMapper == null)
                return null;

            ClubServerResponse<List<ServiceCharacteristics>> sData = mMapper.readValue(response_data, new TypeReference<ClubServerResponse<List<ServiceCharacteristics>>>(){});
            // The prefix comes from serverErrorResponse. When that field is empty, the text still
            // starts with a space.
            if (!sData.status)
                throw new ServerDataException(serverErrorResponse + " " + sData.message);

            if (sData.data == null){
                throw new ServerDataException( serverErrorResponse + " " + sData.message);
            }

            return sData.data;

        }catch (JsonProcessingException e){
            Log.d("json_Error", e.toString());
            return null;
        }
        catch (IOException | ServerDataException e){
            throw e;
        }
        catch (Exception ex){
            throw new TimeOutException();
        }
    }

    /**
     * Candidate configuration for the current club. An empty list gives null rather than an error;
     * only a false status throws.
     */
    public CandidateConfig getCandidatesConfig() throws IOException, TimeOutException, ServerDataException {
        if( gContext== null )
            return null;

        ClubApplication clubApp = (ClubApplication)gContext.getApplicationContext();
        ClubContext clubContext = clubApp.getContext();

        try {

            String token = TokenHelper.getToken(this);
            String response_data = proxy.getServerAction(
                    serverActionCandidatesConfig
                    ,  clubContext.getCurrentIdClub()
                    , "45"
                    , serverDeviceValue
                    , clubContext.getUserType(), token);

            if (response_data == null || TextUtils.isEmpty(response_data) || mMapper == null)
                return null;

            ClubServerResponse<List<CandidateConfig>> sData = mMapper.readValue(response_data, new TypeReference<ClubServerResponse<List<CandidateConfig>>>(){});
            if (!sData.status )
                throw new ServerDataException(serverErrorResponse + " " + sData.message);
            if (sData.data == null || sData.data.size() <= 0)
                return null;

            return sData.data.get(0);

        }
        catch (JsonProcessingException e){
            Log.d("json_Error", e.toString());
            return null;
        }
        catch (IOException e){
            throw e;
        }
        catch (ServerDataException e){
            throw e;
        }
        catch (Exception ex){
            throw new TimeOutException();
        }

    }
    /**
     * Candidates visible to the given user. A missing data field throws, and an empty list is
     * returned.
     */
    public List<ClubCandidate> getCandidates(String usertId) throws IOException, TimeOutException, ServerDataException {
        if( gContext== null )
            return null;

        ClubApplication clubApp = (ClubApplication)gContext.getApplicationContext();
        ClubContext clubContext = clubApp.getContext();

        try {

            String token = TokenHelper.getToken(this);
            String response_data = proxy.getServerMemberUserAction(
                    serverActionGetCandidates
                    ,  clubContext.getCurrentIdClub()
                    , clubContext.getKeyParamWSUserId()
                    , usertId
                    , "45"
                    , serverDeviceValue
                    , clubContext.getUserType(), token);

            if (response_data == null || TextUtils.isEmpty(response_data) || mMapper == null)
                return null;

            ClubServerResponse<List<ClubCandidate>> sdata = mMapper.readValue(response_data, new TypeReference<ClubServerResponse<List<ClubCandidate>>>(){});
            if (!sdata.status || sdata.data == null)
                throw new ServerDataException(sdata.message);

            return sdata.data;

        }
        catch (JsonProcessingException e){
            Log.d("json_Error", e.toString());
            return null;
        }
        catch (IOException e){
            throw e;
        }
        catch (ServerDataException e){
            throw e;
        }
        catch (Exception ex){
            throw new TimeOutException();
        }
    }


}
