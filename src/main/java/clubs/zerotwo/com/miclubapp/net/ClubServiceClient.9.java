package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access.ClubAccessResponse;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.ClubToken;
import clubs.zerotwo.com.miclubapp.wrappers.benefits.Benefit;
import clubs.zerotwo.com.miclubapp.wrappers.benefits.BenefitCategory;
import clubs.zerotwo.com.miclubapp.wrappers.classifieds.ClassifiedConfig;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubField;
import clubs.zerotwo.com.miclubapp.wrappers.guests.ConfigGuestV1;
import clubs.zerotwo.com.miclubapp.wrappers.mail.ClubMailConfig;
import clubs.zerotwo.com.miclubapp.wrappers.mail.ClubMailResponse;
import clubs.zerotwo.com.miclubapp.wrappers.mail.ClubMailType;
import clubs.zerotwo.com.miclubapp.wrappers.news.ClubNewsConfig;
import clubs.zerotwo.com.miclubapp.wrappers.poll.ClubPollResponse;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

// Requests mail, polls, tokens, news, classifieds, guests and benefits
// from the server and turns the replies into typed results.
public class ClubServiceClient
{
/**
 * When this is null, every request method skips parsing and returns null without throwing, even
 * after the server has replied.
 */
private ObjectMapper mMapper;

    /**
     * getConfigNews and getConfigGuestV1 read the club context through this field instead of an
     * Activity, so they return null while it is unset.
     */
    Context gContext;

    /**
     * This key and the next two name the version, device and app-type parameters in the token
     * request. The other requests pass the same values to the proxy by position.
     */
    String serverAppVersion = "AppVersion";
    String serverDevice = "Dispositivo";
    String serverTypeApp  = "TipoApp";
    String serverDeviceValue = "Android";

    /**
     * Every request goes through this port. A call on it that throws anything other than an
     * IOException or a ServerDataException is reported to callers as a TimeOutException.
     */
    ClubServiceRestPort proxy;

    String serverGetMail  = "getcorrespondencia";
    String serverGetMailTypes   = "gettipocorrespondencia";




    /**************************
    GET MAILS
     **************************/
    public ClubMailResponse getMails(Activity activity, String memberUserID, String refMail)
            throws IOException, TimeOutException, ServerDataException
    {
        // The club context is reached through the Activity's Application, so the Application must
        // be a ClubApplication or the cast fails. That failure is caught below and rethrown as
        // TimeOutException.
        if(activity!=null)
        {
            ClubApplication app = (ClubApplication) activity.getApplication();
            ClubContext clubContext = app.getContext();

            try
            {
                // The token is fetched before each request, so every call may also run a token
                // round trip through this client.
                String token = TokenHelper.getToken(this);

                // "45" is the same value that getToken sends under the AppVersion key.
                String jsonResult = null;

                if(!TextUtils.isEmpty(refMail))
                {
                    jsonResult = proxy.getServerQueryAction(serverGetMail,clubContext.getCurrentIdClub(),refMail,"45",serverDeviceValue,clubContext.getUserType(),token);
                }
                else
                {
                    jsonResult = proxy.getServerMemberUserAction(serverGetMail,clubContext.getCurrentIdClub(),clubContext.getKeyParamWSUserId(),memberUserID,"45",serverDeviceValue,clubContext.getUserType(),token);
                }

                // A null or empty body skips parsing and ends in the final return null, not in an
                // exception.
                if(jsonResult !=null && !TextUtils.isEmpty(jsonResult ))
                {
                    if(mMapper!=null)
                    {
                        ClubServerResponse<List<ClubMailResponse>> parsedJson = mMapper.readValue(jsonResult, new TypeReference<ClubServerResponse<List<ClubMailResponse>>>() {});
                        // A successful status with a null or empty list is treated as a server
                        // error. The exception carries the server's message, which may be null.
                        if(parsedJson.status && parsedJson.data!=null && parsedJson.data.size()>0)
                        {
                            ClubMailResponse mailResult = (ClubMailResponse) parsedJson.data.get(0);

                            return mailResult;
                        }
                        else
                        {
                            throw new ServerDataException(parsedJson.message);
                        }
                    }
                }

            }
            catch (JsonProcessingException e)
            {
                Log.d("json_Error", e.toString());
            }
            catch(IOException ex)
            {
                throw ex ;
            }
            catch(ServerDataException ex)
            {
                throw ex;
            }
            catch (Exception e)
            {
                throw new TimeOutException();
            }
        }
        return null;
    }


    /*****************************
    GET MAIL TYPES
     *****************************/
    public List<ClubMailType> getMailTypes(Activity activity) throws IOException, TimeOutException, ServerDataException
    {
        if(activity!=null)
        {
            ClubApplication app = (ClubApplication) activity.getApplication();
            ClubContext clubContext = app.getContext();

            try
            {
                String token = TokenHelper.getToken(this);

                String jsonResult = proxy.getServerAction(serverGetMailTypes,clubContext.getCurrentIdClub(),"45",serverDeviceValue,clubContext.getUserType(),token);


                if(jsonResult !=null && !TextUtils.isEmpty(jsonResult ))
                {
                    if(mMapper!=null)
                    {
                        ClubServerResponse<List<ClubMailType>> parsedJson = mMapper.readValue(jsonResult, new TypeReference<ClubServerResponse<List<ClubMailType>>>() {});
                        if(parsedJson.status)
                        {
                            return parsedJson.data;
                        }
                        else
                        {
                            throw new ServerDataException(parsedJson.message);
                        }
                    }
                }
            }
            catch (JsonProcessingException e)
            {
                Log.d("json_Error", e.toString());
            }
            catch(IOException ex)
            {
                throw ex ;
            }
            catch(ServerDataException ex)
            {
                throw ex;
            }
            catch (Exception e)
            {
                throw new TimeOutException();
            }
        }
        return null;
    }




    /*************************************************************
    GET POLLS USER (To get all polls by user logged, with user logged was responded or is pending to)
     *************************************************************/
    public List<ClubPollResponse> getPollsUser(Activity activity, String filterDateFrom, String FilterDateTo, String filterStatePoll) throws IOException, TimeOutException, ServerDataException
    {
        if(activity!=null)
        {
            ClubApplication app = (ClubApplication) activity.getApplication();
            ClubContext clubContext = app.getContext();

            try
            {
                String token = TokenHelper.getToken(this);

                String jsonResult = proxy.getPollsVotings(filterStatePoll,clubContext.getKeyParamWSUserId(),filterDateFrom,FilterDateTo,clubContext.getCurrentIdClub(),"45",serverDeviceValue,clubContext.getUserType(),token);

                if(jsonResult !=null && !TextUtils.isEmpty(jsonResult ))
                {
                    if(mMapper!=null)
                    {
                        ClubServerResponse<List<ClubPollResponse>> parsedJson = mMapper.readValue(jsonResult, new TypeReference<ClubServerResponse<List<ClubPollResponse>>>() {});
                        if(parsedJson.status)
                        {
                            return parsedJson.data;
                        }
                        else
                        {
                            throw new ServerDataException(parsedJson.message);
                        }
                    }
                }
            }
            catch (JsonProcessingException e)
            {
                Log.d("json_Error", e.toString());
            }
            catch(IOException ex)
            {
                throw ex ;
            }
            catch(ServerDataException ex)
            {
                throw ex;
            }

            catch (Exception e)
            {
                throw new TimeOutException();
            }
        }
        return null;
    }


    /**************************
    GET TOKEN
     **************************/
    String userToken = "YOUR_TOKEN_USER";
    String pwdToken  = "YOUR_TOKEN_PASSWORD";

    String actionGetToken  = "gettoken";
    /**
     * Posts the credentials as form fields and returns the first token. Unlike the other requests,
     * this one takes a ClubContext directly and needs no Activity. It also sends no token and adds
     * the LANG field.
     */
    public ClubToken getToken(ClubContext clubContext) throws IOException, TimeOutException, ServerDataException
    {
        try
        {
            MultiValueMap<String, Object> params  = new LinkedMultiValueMap<>();

            params.add("Usuario", userToken);
            params.add("Clave", pwdToken);
            params.add("action", actionGetToken);
            params.add("IDClub", clubContext.getCurrentIdClub());
            params.add(serverAppVersion, "45");
            params.add(serverDevice, serverDeviceValue);
            params.add(serverTypeApp, clubContext.getUserType());
            params.add("LANG", clubContext.getCurrentLocaleLanguage());


            String jsonResult = proxy.setServerPost(params);


            // TextUtils.isEmpty also covers null, so a null body reaches the final return null.
            if(!TextUtils.isEmpty(jsonResult ))
            {
                if(mMapper!=null)
                {
                    ClubServerResponse<List<ClubToken>> parsedJson = mMapper.readValue(jsonResult, new TypeReference<ClubServerResponse<List<ClubToken>>>() {});

                    // Any unsuccessful, empty or null-first-element reply becomes the fixed
                    // "Unathorized" message. The server's own message is not used here.
                    if(parsedJson.status && parsedJson.data!=null && parsedJson.data.size()>0 && parsedJson.data.get(0)!=null)
                    {
                        ClubToken token = parsedJson.data.get(0);

                        return token;
                    }
                    else
                    {
                        throw new ServerDataException("Unathorized");
                    }
                }
            }
        }
        catch (JsonProcessingException e)
        {
            Log.d("json_Error", e.toString());
        }
        catch(ServerDataException ex)
        {
            throw ex;
        }
        catch(IOException ex)
        {
            throw ex ;
        }
        catch (Exception e)
        {
            throw new TimeOutException();
        }
        return null;
    }


    /**************************
    GET MAILS CONFIGURATION
     **************************/

    String serverGetMailConfig  = "getconfiguracioncorrespondencia";
    /**
     * Returns the first configuration entry. A successful status with no entries throws
     * ServerDataException.
     */
    public ClubMailConfig getMailConfig(Activity activity) throws IOException, TimeOutException, ServerDataException
    {
        if(activity!=null)
        {
            ClubApplication app = (ClubApplication) activity.getApplication();
            ClubContext clubContext = app.getContext();

            try
            {
                String token = TokenHelper.getToken(this);

                String jsonResult = proxy.getServerAction(serverGetMailConfig,clubContext.getCurrentIdClub(),"45",serverDeviceValue,clubContext.getUserType(),token);


                if(jsonResult !=null && !TextUtils.isEmpty(jsonResult ))
                {
                    if(mMapper!=null)
                    {
                        ClubServerResponse<List<ClubMailConfig>> parsedJson = mMapper.readValue(jsonResult, new TypeReference<ClubServerResponse<List<ClubMailConfig>>>() {});
                        if(parsedJson.status && parsedJson.data!=null && parsedJson.data.size()>0)
                        {
                            ClubMailConfig config = parsedJson.data.get(0);

                            return config;
                        }
                        else
                        {
                            throw new ServerDataException(parsedJson.message);
                        }
                    }
                }
            }
            catch (JsonProcessingException e)
            {
                Log.d("json_Error", e.toString());
            }
            catch(IOException ex)
            {
                throw ex ;
            }
            catch(ServerDataException ex)
            {
                throw ex;
            }

            catch (Exception e)
            {
                throw new TimeOutException();
            }
        }
        return null;
    }



    /************************
    GET NEWS CONFIGURATION
     ************************/

    String serverActionGetNewsConfig  = "getconfiguracionnoticias";
    /**
     * Empty strings make the full overload use the default news action with an empty member tag.
     */
    public ClubNewsConfig getConfigNews (String moduleID) throws IOException, TimeOutException, ServerDataException
    {
           return getConfigNews(moduleID , "", "");
    }



    /*****************************
    GET NEWS CONFIGURATION
     ******************************/
    public ClubNewsConfig getConfigNews (String moduleID, String installcode, String tagMember) throws IOException, TimeOutException, ServerDataException
    {
        if(gContext!=null)
        {
            // The application context must be a ClubApplication, or the cast failure surfaces as
            // TimeOutException.
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = app.getContext();

            try
            {
                String action_search = serverActionGetNewsConfig;

                if (!TextUtils.isEmpty(installcode))
                    action_search = installcode;

                String token = TokenHelper.getToken(this);

                String jsonResult = proxy.getServerMemberUserActionModuleID(action_search,tagMember,clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), moduleID, "45", serverDeviceValue, clubContext.getUserType(), token);


                if(jsonResult !=null && !TextUtils.isEmpty(jsonResult ))
                {
                    if(mMapper!=null)
                    {
                        ClubServerResponse<List<ClubNewsConfig>> parsedJson = mMapper.readValue(jsonResult, new TypeReference<ClubServerResponse<List<ClubNewsConfig>>>() {});
                        if(parsedJson.status && parsedJson.data!=null && parsedJson.data.size()>0)
                        {
                            ClubNewsConfig config = parsedJson.data.get(0);

                            return config;
                        }
                        else
                        {
                            throw new ServerDataException(parsedJson.message);
                        }
                    }
                }
            }
            catch (JsonProcessingException e)
            {
                Log.d("json_Error", e.toString());
            }
            catch(IOException ex)
            {
                throw ex ;
            }
            catch(ServerDataException ex)
            {
                throw ex;
            }
            catch (Exception e)
            {
                throw new TimeOutException();
            }
        }
        return null;
    }


    /***************************
        CONFIGURAION INFO FOR MODULE CLASSIFIED
    ***************************/
    String serverClassifiedConfig  = "getconfiguracionclasificado";
    /**
     * moduleID fills the member-user slot after the user key param. A successful status with an
     * empty list falls through to return null instead of throwing.
     */
    public ClassifiedConfig getClasifiedConfiguration (Activity activity, String moduleID) throws IOException, TimeOutException, ServerDataException
    {
        if(activity!=null)
        {
            ClubApplication app = (ClubApplication) activity.getApplication();
            ClubContext clubContext = app.getContext();

            try
            {
                String token = TokenHelper.getToken(this);

                String jsonResult = proxy.getServerMemberUserAction(serverClassifiedConfig, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), moduleID, "45", serverDeviceValue, clubContext.getUserType(), token);

                if(jsonResult !=null && !TextUtils.isEmpty(jsonResult ))
                {
                    if(mMapper!=null)
                    {
                        ClubServerResponse<List<ClassifiedConfig>> parsedJson = mMapper.readValue(jsonResult, new TypeReference<ClubServerResponse<List<ClassifiedConfig>>>() {});
                        if(parsedJson.status )
                        {
                            if( parsedJson.data!=null && parsedJson.data.size()>0)
                            {
                                ClassifiedConfig config = parsedJson.data.get(0);
                                return config;
                            }
                        }
                        else
                        {
                            throw new ServerDataException(parsedJson.message);
                        }
                    }
                }
            }
            catch (JsonProcessingException e)
            {
                Log.d("json_Error", e.toString());
            }
            catch(IOException ex)
            {
                throw ex ;
            }
            catch(ServerDataException ex)
            {
                throw ex;
            }

            catch (Exception e)
            {
                throw new TimeOutException();
            }

        }
        return null;
    }



    /********************************
        GET CLUB PRE-AUTHORIZATION (To get found users to pre-authorization)
     ********************************/
     String serverActionSearchTag = "getpresalida";
     /**
      * The reply's data is a single object, not a list, and it is returned as parsed when the
      * status is successful.
      */
     public ClubAccessResponse searchGuest(Activity activity, String personaID, String documentGuest) throws IOException, TimeOutException, ServerDataException
     {
         if(activity!=null)
         {
             ClubApplication app = (ClubApplication) activity.getApplication();
             ClubContext clubContext = app.getContext();

             try
             {
                 String token = TokenHelper.getToken(this);

                 String jsonResult = proxy.getServerQueryActionUser(serverActionSearchTag,clubContext.getCurrentIdClub(),personaID,documentGuest,"45",serverDeviceValue,clubContext.getUserType(),token);

                 if(jsonResult !=null && !TextUtils.isEmpty(jsonResult ))
                 {
                     if(mMapper!=null)
                     {
                         ClubServerResponse<ClubAccessResponse> parsedJson = mMapper.readValue(jsonResult, new TypeReference<ClubServerResponse<ClubAccessResponse>>() {});
                         if(parsedJson.status)
                         {
                             return parsedJson.data;
                         }
                         else
                         {
                             throw new ServerDataException(parsedJson.message);
                         }
                     }
                 }

             }
             catch (JsonProcessingException e)
             {
                 Log.d("json_Error", e.toString());
             }
             catch(IOException ex)
             {
                 throw ex ;
             }
             catch(ServerDataException ex)
             {
                 throw ex;
             }
             catch (Exception e)
             {
                 throw new TimeOutException();
             }

         }
         return null;
    }


    /************************************************************
     GET CONFIG TO GUESTS
     ***************************************************************/

    String serverGetGuestDynamic  = "getcamposinvitados";
    String serverGetCofigGuest  = "getconfiguracioninvitadosv1";
    /**
     * Reads the context through gContext, so it returns null when that field is unset. The data is
     * a single object.
     */
    public ConfigGuestV1 getConfigGuestV1() throws IOException, TimeOutException, ServerDataException
    {
        if(gContext!=null)
        {
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = app.getContext();

            try
            {
                String tokenConfig = TokenHelper.getToken(this);

                String jsonResult = proxy.getServerAction(serverGetCofigGuest, clubContext.getCurrentIdClub(), "45", serverDeviceValue, clubContext.getUserType(), tokenConfig);

                if (jsonResult != null && !TextUtils.isEmpty(jsonResult))
                {
                    if (mMapper != null)
                    {
                        ClubServerResponse<ConfigGuestV1> parsedJson = mMapper.readValue(jsonResult, new TypeReference<ClubServerResponse<ConfigGuestV1>>() {});

                        if (parsedJson.status )
                        {
                            return  parsedJson.data;
                        }
                        else
                        {
                            throw new ServerDataException(parsedJson.message);
                        }
                    }
                }
            }
            catch (JsonProcessingException e)
            {
                Log.d("json_Error", e.toString());
            }
            catch(IOException ex)
            {
                throw ex ;
            }
            catch(ServerDataException ex)
            {
                throw ex;
            }
            catch (Exception e)
            {
                throw new TimeOutException();
            }
        }
        return null;
    }


    /************************************************************
    GET DYNAMIC FIELDS TO GUESTS
     ***************************************************************/
    public List<ClubField> getGuestDynamicFields(Activity activity) throws IOException, TimeOutException, ServerDataException
    {
        if(activity!=null)
        {
            ClubApplication app = (ClubApplication) activity.getApplication();
            ClubContext clubContext = app.getContext();

            try
            {
                String token = TokenHelper.getToken(this);

                String jsonResult = proxy.getServerAction(serverGetGuestDynamic, clubContext.getCurrentIdClub(), "45", serverDeviceValue, clubContext.getUserType(), token);


                if (jsonResult != null && !TextUtils.isEmpty(jsonResult))
                {
                    if (mMapper != null)
                    {
                        ClubServerResponse<List<ClubField>> parsedJson = mMapper.readValue(jsonResult, new TypeReference<ClubServerResponse<List<ClubField>>>() {});

                        if (parsedJson.status )
                        {
                            return parsedJson.data;
                        }
                        else
                        {
                            throw new ServerDataException(parsedJson.message);
                        }
                    }
                }
            }
            catch (JsonProcessingException e)
            {
                Log.d("json_Error", e.toString());
            }
            catch(IOException ex)
            {
                throw ex ;
            }
            catch(ServerDataException ex)
            {
                throw ex;
            }
            catch (Exception e)
            {
                throw new TimeOutException();
            }
        }
        return null;
    }




    /************************************************************
    GET DYNAMIC FIELDS TO CONTRACTORS
     ***************************************************************/
    String serverGetContractorDynamic  = "getcamposcontratista";
    public List<ClubField> getContractorDynamicFields(Activity activity) throws IOException, TimeOutException, ServerDataException
    {
        if(activity!=null)
        {
            ClubApplication app = (ClubApplication) activity.getApplication();
            ClubContext clubContext = app.getContext();

            try
            {
                String token = TokenHelper.getToken(this);

                String jsonResult = proxy.getServerAction(serverGetContractorDynamic, clubContext.getCurrentIdClub(), "45", serverDeviceValue, clubContext.getUserType(), token);


                if (jsonResult != null && !TextUtils.isEmpty(jsonResult))
                {
                    if (mMapper != null)
                    {
                        ClubServerResponse<List<ClubField>> parsedJson = mMapper.readValue(jsonResult, new TypeReference<ClubServerResponse<List<ClubField>>>() {});

                        if (parsedJson.status )
                        {
                            return parsedJson.data;
                        }
                        else
                        {
                            throw new ServerDataException(parsedJson.message);
                        }
                    }
                }
            }
            catch (JsonProcessingException e)
            {
                Log.d("json_Error", e.toString());
            }
            catch(IOException ex)
            {
                throw ex ;
            }
            catch(ServerDataException ex)
            {
                throw ex;
            }
            catch (Exception e)
            {
                throw new TimeOutException();
            }
        }
        return null;
    }



    /**************************************************************
    GET BENEFITS CATEGORIES
     ***************************************************************/

    String serverActionCategoryBenefits = "getcategoriabeneficio";
    /**
     * cardID is sent in the member-user slot. A successful status with null data still throws,
     * carrying the server's message.
     */
    public List<BenefitCategory> getCategoriesBenefit(Activity activity, String cardID) throws IOException, TimeOutException, ServerDataException
    {
        if(activity!=null)
        {
            ClubApplication app = (ClubApplication) activity.getApplication();
            ClubContext clubContext = app.getContext();

            try
            {
                String token = TokenHelper.getToken(this);

                String jsonResult =  proxy.getServerMemberUserAction(serverActionCategoryBenefits, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), cardID, "45", serverDeviceValue, clubContext.getUserType(), token);


                if (jsonResult != null && !TextUtils.isEmpty(jsonResult))
                {
                    if (mMapper != null)
                    {
                        ClubServerResponse<List<BenefitCategory>> parsedJson = mMapper.readValue(jsonResult, new TypeReference<ClubServerResponse<List<BenefitCategory>>>() {});

                        if (parsedJson.status )
                        {
                            if (parsedJson.data!=null)
                            {
                                return parsedJson.data;
                            }
                            else
                                throw new ServerDataException(parsedJson.message);
                        }
                        else
                        {
                            throw new ServerDataException(parsedJson.message);
                        }
                    }
                }
            }
            catch (JsonProcessingException e)
            {
                Log.d("json_Error", e.toString());
            }
            catch(IOException ex)
            {
                throw ex ;
            }
            catch(ServerDataException ex)
            {
                throw ex;
            }
            catch (Exception e)
            {
                throw new TimeOutException();
            }
        }
        return null;
    }





    /**************************************************************
    GET BENEFITS
    ***************************************************************/

    String serverActionBenefits = "getbeneficio";
    /**
     * Coordinates travel as strings. The proxy takes latitude before categoryID and longitude
     * after it, so argument order matters here. A null list with a successful status throws.
     */
    public List<Benefit> getBenefits(Activity activity, String categoryID, String latitude, String longitude, String memberUserID) throws IOException, TimeOutException, ServerDataException
    {
        if(activity!=null)
        {
            ClubApplication app = (ClubApplication) activity.getApplication();
            ClubContext clubContext = app.getContext();

            try
            {
                String token = TokenHelper.getToken(this);

                String jsonResult = proxy.getBenefit(serverActionBenefits, clubContext.getCurrentIdClub(), latitude, categoryID, longitude, clubContext.getKeyParamWSUserId(), memberUserID, "45", serverDeviceValue, clubContext.getUserType(), token);


                if (jsonResult != null && !TextUtils.isEmpty(jsonResult))
                {
                    if (mMapper != null)
                    {
                        ClubServerResponse<List<Benefit>> parsedJson = mMapper.readValue(jsonResult, new TypeReference<ClubServerResponse<List<Benefit>>>() {});

                        if (parsedJson.status)
                        {
                            if (parsedJson.data!=null)
                            {
                                return parsedJson.data;
                            }
                            else
                                throw new ServerDataException(parsedJson.message);
                        }
                        else
                        {
                            throw new ServerDataException(parsedJson.message);
                        }
                    }
                }
            }
            catch (JsonProcessingException e)
            {
                Log.d("json_Error", e.toString());
            }
            catch(IOException ex)
            {
                throw ex ;
            }
            catch(ServerDataException ex)
            {
                throw ex;
            }
            catch (Exception e)
            {
                throw new TimeOutException();
            }
        }
        return null;
    }



    //Exceptions classes-----------------------------------------------------------------------------
    public class TimeOutException extends Exception
    {}

    /**
     * Carries the server's message, which may be null. Also an inner class.
     */
    public class ServerDataException extends Exception
    {
        public ServerDataException(String str)
        {
            super(str);
        }
    }

}
