package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.advertising.ClubAdResponse;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DelDate;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DelHour;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DeliveryRestaurant;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.OrderUser;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.Product;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.ProductCategory;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ClubExchange;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ClubExchangeStory;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfHandicapDetail;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfHandicapGame;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfUser;
import clubs.zerotwo.com.miclubapp.wrappers.permissions.SchoolStudent;
import clubs.zerotwo.com.miclubapp.wrappers.permissions.SchoolStudentResponse;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

/**
 * Wraps the REST port calls for one club. Every call sends the current club id, the fixed value
 * "45", the device value, the user type and a fresh token. Each call resolves the same way: status
 * false throws ServerDataException, unreadable or empty bodies give null, and unexpected errors
 * become TimeOutException.
 */
public class ClubServiceClient
{
    /**
     * Must be set before any call, because every method dereferences it inside the try block.
     */
    ClubServiceRestPort proxy;
    /**
     * When null, the Context-based methods skip the request entirely and return null. The
     * Activity-based methods ignore this field.
     */
    Context gContext;
    String serverDeviceValue = "Android";
    /**
     * Prefixed to the server's message in every ServerDataException this class throws.
     */
    String serverErrorResponse = "";
    
    String serverActionFedegolfCardUser = "carnefedegolf";
    String serverActionFedeGamesHandicap = "getgamesjugador";
    String serverActionFedeDetailHandicap = "getgamesfedegolf";
    String serverActionAds = "getpublicidad";
    String serverActionClubExchange = "getlistaclubes";
    String serverActionExchangeMember = "getsolicitudcanje";
    String serverActionSchoolStudents = "getestudiantes";
    String serverActionSchoolValidate = "validasegundaclave";

    /**
     * When null, every method still sends its request but discards the reply and returns null.
     */
    private ObjectMapper mMapper;

    public class TimeOutException extends Exception {
        
        public TimeOutException() {
            super();
        }
    }
    
    public class ServerDataException extends Exception {
        
        public ServerDataException(String msg) {
            super(msg);
        }
    }

   
    
    //Obtener tarjeta del usuario en el Club Fedegolf solicitado
    public ClubFedegolfUser getFedegolfCard(String cardNumber) throws IOException, TimeOutException, ServerDataException{
        
        ClubFedegolfUser fedegolfUser = null;
        if(gContext !=null){
            ClubApplication clubApp = ((ClubApplication) gContext.getApplicationContext());
            ClubContext clubContext = clubApp.getContext();
            String serverActionParamProduct = clubContext.getCurrentIdClub();
            
            
            try {
                String token = TokenHelper.getToken(this);
                String jsonStr = proxy.getServerMemberAction(serverActionFedegolfCardUser,
                        serverActionParamProduct, cardNumber, "45",
                        serverDeviceValue, clubContext.getUserType(), token);
                // An empty or null body, or a missing mapper, skips parsing and ends in a null
                // return. So null means "nothing usable", while a server-side refusal is thrown
                // instead.
                if (jsonStr != null && !TextUtils.isEmpty(jsonStr)
                        && mMapper != null) {
                    
                    ClubServerResponse<List<ClubFedegolfUser>> serverResponse = mMapper
                            .readValue(
                                    jsonStr,
                                    new TypeReference<ClubServerResponse<List<ClubFedegolfUser>>>() {
                                    });
                    // A response with status false is turned into an exception carrying the
                    // server's message. A response with status true is read further even if its
                    // message is set.
                    if (serverResponse.status == false) {
                        throw new ServerDataException(serverErrorResponse
                                + " " + serverResponse.message);
                    } else {
                        // Only the first element is used. An empty or missing list returns null
                        // rather than throwing.
                        if (serverResponse.data != null && serverResponse.data.size() > 0){
                            fedegolfUser = serverResponse.data.get(0);
                        }
                    }
                    // This returns from inside the try, so the null fallback at the end is reached
                    // only on the skip and parse-failure paths.
                    return fedegolfUser;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            }catch (ServerDataException sde) {
                throw sde;
            } catch (final Exception e) {
                throw new TimeOutException();
            }
        }
        
        return fedegolfUser;
    }
    
    //Obtener los juegos de handicap del jugador en Fedegolf
    public List<ClubFedegolfHandicapGame> getHandicapGames(String cardNumber, String clubId) throws IOException, TimeOutException, ServerDataException{
        
        List<ClubFedegolfHandicapGame> myFedeHandicap = null;
        if(gContext !=null){
            ClubApplication clubApp = ((ClubApplication) gContext.getApplicationContext());
            ClubContext clubContext = clubApp.getContext();
            String serverActionParamProduct = clubContext.getCurrentIdClub();
            
            
            try {
                String token = TokenHelper.getToken(this);
                String jsonStr = proxy.getListHandicapsAction(serverActionFedeGamesHandicap,
                        serverActionParamProduct, cardNumber, clubId, "45",
                        serverDeviceValue, clubContext.getUserType(), token);
                if (jsonStr != null && !TextUtils.isEmpty(jsonStr)
                        && mMapper != null) {
                    
                    ClubServerResponse<List<ClubFedegolfHandicapGame>> serverResponse = mMapper
                            .readValue(
                                    jsonStr,
                                    new TypeReference<ClubServerResponse<List<ClubFedegolfHandicapGame>>>() {
                                    });
                    if (serverResponse.status == false) {
                        throw new ServerDataException(serverErrorResponse
                                + " " + serverResponse.message);
                    } else {
                        // An empty list is still returned as-is. Only a missing list throws.
                        if (serverResponse.data != null){
                            myFedeHandicap = serverResponse.data;
                        } else {
                            throw new ServerDataException(serverErrorResponse
                                    + " " + serverResponse.message);
                        }
                    }
                    return myFedeHandicap;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            }catch (ServerDataException sde) {
                throw sde;
            } catch (final Exception e) {
                throw new TimeOutException();
            }
        }
        
        return myFedeHandicap;
    }
    
  //Ontener el detalle del party de un jugador x
    public ClubFedegolfHandicapDetail getHandicapDetail(String cardNumber, String secureCode, String clubCode) throws IOException, TimeOutException, ServerDataException{
        
        ClubFedegolfHandicapDetail handicapDetailResponse = null;
        if(gContext !=null){
            ClubApplication clubApp = ((ClubApplication) gContext.getApplicationContext());
            ClubContext clubContext = clubApp.getContext();
            String serverActionParamProduct = clubContext.getCurrentIdClub();
            
            
            try {
                String token = TokenHelper.getToken(this);
                String jsonStr = proxy.getHandicapDetailGamesAction(serverActionFedeDetailHandicap,
                        serverActionParamProduct, cardNumber, secureCode, clubCode, "45",
                        serverDeviceValue, clubContext.getUserType(), token);
                if (jsonStr != null && !TextUtils.isEmpty(jsonStr)
                        && mMapper != null) {
                    
                    ClubServerResponse<List<ClubFedegolfHandicapDetail>> serverResponse = mMapper
                            .readValue(
                                    jsonStr,
                                    new TypeReference<ClubServerResponse<List<ClubFedegolfHandicapDetail>>>() {
                                    });
                    if (serverResponse.status == false) {
                        throw new ServerDataException(serverErrorResponse
                                + " " + serverResponse.message);
                    } else {
                        if (serverResponse.data != null && serverResponse.data.size() > 0){
                            handicapDetailResponse = serverResponse.data.get(0);
                        }
                    }
                    return handicapDetailResponse;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            }catch (ServerDataException sde) {
                throw sde;
            } catch (final Exception e) {
                throw new TimeOutException();
            }
        }
        
        return handicapDetailResponse;
    }
    
    /**
     * Loads product categories through the caller-chosen server method. The restaurant type id is
     * sent in the same position that getDeliveryDates uses for its locality date.
     */
    public List<ProductCategory> getProducts(String serverMethodName, String restaurantTypeId) throws IOException, TimeOutException, ServerDataException {

        List<ProductCategory> products = null;
        if(gContext !=null){
            ClubApplication clubApp = ((ClubApplication) gContext.getApplicationContext());
            ClubContext clubContext = clubApp.getContext();
            String serverActionParamProduct = clubContext.getCurrentIdClub();
            try {
                String token = TokenHelper.getToken(this);
                String jsonStr = proxy.getServerActionDelivery(serverMethodName,restaurantTypeId,serverActionParamProduct, "45", serverDeviceValue,clubContext.getUserType(), token);
                if (jsonStr != null && !TextUtils.isEmpty(jsonStr)
                        && mMapper != null) {
                    ClubServerResponse<List<ProductCategory>> serverResponse = mMapper
                            .readValue(
                                    jsonStr,
                                    new TypeReference<ClubServerResponse<List<ProductCategory>>>() {
                                    });
                    if (serverResponse.status == false) {
                        throw new ServerDataException(serverErrorResponse
                                + " " + serverResponse.message);
                    } else {
                        // Data is passed through unchecked, so a successful call may still return
                        // null or an empty list.
                        products = serverResponse.data;
                    }
                    return products;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            }catch (ServerDataException sde) {
                throw sde;
            } catch (final Exception e) {
                throw new TimeOutException();
            }
        }
        return products;
    }

    /**
     * The locality code goes in the slot that getAdsClub uses for the session user id. Both calls
     * share the same port method.
     */
    public List<DeliveryRestaurant> getRestaurantsDeliveries(String serverMethodName, String localityCode) throws IOException, TimeOutException, ServerDataException {

        List<DeliveryRestaurant> products = null;
        if(gContext !=null){
            ClubApplication clubApp = ((ClubApplication) gContext.getApplicationContext());
            ClubContext clubContext = clubApp.getContext();
            String serverActionParamProduct = clubContext.getCurrentIdClub();
            // The web-service user id comes from the club context, not from the caller.
            String serverUserId = clubContext.getKeyParamWSUserId();
            try {
                String token = TokenHelper.getToken(this);
                String jsonStr = proxy.getServerMemberUserAction(serverMethodName,serverActionParamProduct,serverUserId,localityCode, "45", serverDeviceValue, clubContext.getUserType(), token);
                if (jsonStr != null && !TextUtils.isEmpty(jsonStr)
                        && mMapper != null) {
                    ClubServerResponse<List<DeliveryRestaurant>> serverResponse = mMapper
                            .readValue(
                                    jsonStr,
                                    new TypeReference<ClubServerResponse<List<DeliveryRestaurant>>>() {
                                    });
                    if (serverResponse.status == false) {
                        throw new ServerDataException(serverErrorResponse
                                + " " + serverResponse.message);
                    } else {
                        products = serverResponse.data;
                    }
                    return products;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            }catch (ServerDataException sde) {
                throw sde;
            } catch (final Exception e) {
                throw new TimeOutException();
            }
        }
        return products;
    }

    /**
     * Fetches the member's orders. The last order code is sent ahead of the club id and can be
     * used to page from a known order.
     */
    public List<OrderUser> getUserOrders(String serverMethodName, String cityId, String lastOrdercode) throws IOException, TimeOutException, ServerDataException {
        List<OrderUser> userOrders = null;
        if(gContext !=null)
        {
            ClubApplication clubApp = ((ClubApplication) gContext.getApplicationContext());
            ClubContext clubContext = clubApp.getContext();
            String serverActionParamProduct = clubContext.getCurrentIdClub();
            String serverUserId = clubContext.getKeyParamWSUserId();
            try {
                String token = TokenHelper.getToken(this);
                String jsonStr = proxy.getServerDeliveryMemberAction(serverMethodName,lastOrdercode,serverActionParamProduct,serverUserId,cityId, "45", serverDeviceValue, clubContext.getUserType(), token);
                if (jsonStr != null && !TextUtils.isEmpty(jsonStr)
                        && mMapper != null) {
                    ClubServerResponse<List<OrderUser>> serverResponse = mMapper
                            .readValue(
                                    jsonStr,
                                    new TypeReference<ClubServerResponse<List<OrderUser>>>() {
                                    });
                    if (serverResponse.status == false) {
                        throw new ServerDataException(serverErrorResponse
                                + " " + serverResponse.message);
                    } else {
                        userOrders = serverResponse.data;
                    }
                    return userOrders;
                }
            } catch (JsonProcessingException e)
            {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (final Exception e) {
                throw new TimeOutException();
            }
        }
        return userOrders;
    }

    /**
     * Searches delivery products by tag within a city and restaurant for the current member.
     */
    public List<Product> getProductsDeliverySearchTag(String serverMethodName, String cityId,String searchTag, String restaurantId) throws IOException, TimeOutException, ServerDataException {
        List<Product> products = null;
        if(gContext !=null)
        {
            ClubApplication clubApp = ((ClubApplication) gContext.getApplicationContext());
            ClubContext clubContext = clubApp.getContext();
            String serverActionParamProduct = clubContext.getCurrentIdClub();
            String serverUserId = clubContext.getKeyParamWSUserId();
            try {
                String token = TokenHelper.getToken(this);
                String jsonStr = proxy.getServerDeliverySearchMemberAction(serverMethodName,searchTag,serverActionParamProduct,serverUserId,cityId,restaurantId, "45", serverDeviceValue, clubContext.getUserType(), token);
                if (jsonStr != null && !TextUtils.isEmpty(jsonStr)
                        && mMapper != null) {
                    ClubServerResponse<List<Product>> serverResponse = mMapper
                            .readValue(
                                    jsonStr,
                                    new TypeReference<ClubServerResponse<List<Product>>>() {
                                    });
                    if (serverResponse.status == false) {
                        throw new ServerDataException(serverErrorResponse
                                + " " + serverResponse.message);
                    } else {
                        products = serverResponse.data;
                    }
                    return products;
                }
            } catch (JsonProcessingException e)
            {
                Log.d("json_Error", e.toString());
            } catch (IOException | ServerDataException e) {
                throw e;
            } catch (final Exception e) {
                throw new TimeOutException();
            }
        }
        return products;
    }

    /**
     * Shares getServerActionDelivery with getProducts. The second argument's meaning depends on
     * the server method name passed in.
     */
    public List<DelDate> getDeliveryDates(String serverMethodName, String localityDate) throws IOException, TimeOutException, ServerDataException {
        
        List<DelDate> products = null;
        if(gContext !=null){
            ClubApplication clubApp = ((ClubApplication) gContext.getApplicationContext());
            ClubContext clubContext = clubApp.getContext();
            String serverActionParamProduct = clubContext.getCurrentIdClub();
            try {
                String token = TokenHelper.getToken(this);
                String jsonStr = proxy.getServerActionDelivery(serverMethodName,localityDate,serverActionParamProduct, "45", serverDeviceValue,clubContext.getUserType(),token);
                if (jsonStr != null && !TextUtils.isEmpty(jsonStr)
                        && mMapper != null) {
                    ClubServerResponse<List<DelDate>> serverResponse = mMapper
                            .readValue(
                                    jsonStr,
                                    new TypeReference<ClubServerResponse<List<DelDate>>>() {
                                    });
                    if (serverResponse.status == false) {
                        throw new ServerDataException(serverErrorResponse
                                + " " + serverResponse.message);
                    } else {
                        products = serverResponse.data;
                    }
                    return products;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            }catch (ServerDataException sde) {
                throw sde;
            } catch (final Exception e) {
                throw new TimeOutException();
            }
        }
        return products;
    }

    /**
     * Note the argument order sent to the port: the date comes before the locality id, the reverse
     * of this method's own parameters.
     */
    public List<DelHour> getDeliveryHours(String serverMethodName, String localityId, String dateQuery) throws IOException, TimeOutException, ServerDataException {
        
        List<DelHour> hours = null;
        if(gContext !=null){
            ClubApplication clubApp = ((ClubApplication) gContext.getApplicationContext());
            ClubContext clubContext = clubApp.getContext();
            String serverActionParamProduct = clubContext.getCurrentIdClub();
            try {
                String token = TokenHelper.getToken(this);
                String jsonStr = proxy.getDeliveryHoursAction(serverMethodName,dateQuery,localityId,serverActionParamProduct, "45", serverDeviceValue,clubContext.getUserType(), token);
                if (jsonStr != null && !TextUtils.isEmpty(jsonStr)
                        && mMapper != null) {
                    ClubServerResponse<List<DelHour>> serverResponse = mMapper
                            .readValue(
                                    jsonStr,
                                    new TypeReference<ClubServerResponse<List<DelHour>>>() {
                                    });
                    if (serverResponse.status == false) {
                        throw new ServerDataException(serverErrorResponse
                                + " " + serverResponse.message);
                    } else {
                        hours = serverResponse.data;
                    }
                    return hours;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
                
            } catch (IOException e) {
                throw e;
            }catch (ServerDataException sde) {
                throw sde;
            } catch (final Exception e) {
                throw new TimeOutException();
            }
        }
        return hours;
    }

    //obtenr publicidad del club seleccionado
    public ClubAdResponse getAdsClub(Activity activity, String sessionUserId) throws IOException, TimeOutException, ServerDataException{
        ClubAdResponse ads = null;
        if(activity !=null){
            ClubApplication clubApp = ((ClubApplication) activity.getApplication());
            ClubContext clubContext = clubApp.getContext();
            String serverActionParamProduct = clubContext.getCurrentIdClub();
            String serverUserId = clubContext.getKeyParamWSUserId();
            
            try {
                String token = TokenHelper.getToken(this);
                String jsonStr = proxy.getServerMemberUserAction(serverActionAds,
                        serverActionParamProduct, serverUserId, sessionUserId, "45",
                        serverDeviceValue, clubContext.getUserType(), token);
                if (jsonStr != null && !TextUtils.isEmpty(jsonStr)
                        && mMapper != null) {
                    
                    ClubServerResponse<List<ClubAdResponse>> serverResponse = mMapper
                            .readValue(
                                    jsonStr,
                                    new TypeReference<ClubServerResponse<List<ClubAdResponse>>>() {
                                    });
                    if (serverResponse.status == false) {
                        throw new ServerDataException(serverErrorResponse
                                + " " + serverResponse.message);
                    } else {
                        // Ads arrive as a list, and only the first element is used.
                        if (serverResponse.data != null && serverResponse.data.size() > 0){
                            ads = serverResponse.data.get(0);
                        }
                    }
                    return ads;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            }catch (ServerDataException sne) {
                throw sne;
            } catch (final Exception e) {
                throw new TimeOutException();
            }
        }
        
        return ads;
    }

    /**
     * Lists clubs available for exchange. A null club type or credit count is sent as an empty
     * string, so the port never receives null for those two.
     */
    public List<ClubExchange> getClubesExchanges(Activity activity, String sessionUserId,
            String typeClub, String creditCount) throws IOException, TimeOutException, ServerDataException {
        
        List<ClubExchange> clubesListProducts = null;
        if(activity !=null){
            ClubApplication clubApp = ((ClubApplication) activity.getApplication());
            ClubContext clubContext = clubApp.getContext();
            String serverActionParamProduct = clubContext.getCurrentIdClub();
            
            // These are normalised before the token is fetched, so the request always carries both
            // fields.
            typeClub = typeClub == null ? "" : typeClub;
            creditCount = creditCount == null ? "" : creditCount;

            try {
                String token = TokenHelper.getToken(this);
                String jsonStr = proxy.getServerExchangesClubesAction(serverActionClubExchange,
                        serverActionParamProduct, sessionUserId, typeClub,
                        creditCount, "45",
                        serverDeviceValue, clubContext.getUserType(), token);
                if (jsonStr != null && !TextUtils.isEmpty(jsonStr)
                        && mMapper != null) {
                    
                    ClubServerResponse<List<ClubExchange>> serverResponse = mMapper
                            .readValue(
                                    jsonStr,
                                    new TypeReference<ClubServerResponse<List<ClubExchange>>>() {
                                    });
                    if (serverResponse.status == false) {
                        throw new ServerDataException(serverErrorResponse
                                + " " + serverResponse.message);
                    } else {
                        clubesListProducts = serverResponse.data;
                    }
                    
                    return clubesListProducts;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException sse){
                throw sse;
            } catch (final Exception e) {
                throw new TimeOutException();
            }
        }
        
        return clubesListProducts;
    }
    
    /**
     * Lists exchange requests for the given member exchange id. The session user from the club
     * context is not sent.
     */
    public List<ClubExchangeStory> getExchangesMember(Activity activity, String memberExchangeId) throws IOException, TimeOutException, ServerDataException {
        List<ClubExchangeStory> myExchanges = null;
        if(activity !=null){
            ClubApplication clubApp = ((ClubApplication) activity.getApplication());
            ClubContext clubContext = clubApp.getContext();
            String serverActionParamProduct = clubContext.getCurrentIdClub();
            try {
                String token = TokenHelper.getToken(this);
                String jsonStr = proxy.getServerMemberAction(serverActionExchangeMember,
                        serverActionParamProduct, memberExchangeId, "45",
                        serverDeviceValue, clubContext.getUserType(), token);
                if (jsonStr != null && !TextUtils.isEmpty(jsonStr)
                        && mMapper != null) {
                    
                    ClubServerResponse<List<ClubExchangeStory>> serverResponse = mMapper
                            .readValue(
                                    jsonStr,
                                    new TypeReference<ClubServerResponse<List<ClubExchangeStory>>>() {
                                    });
                    if (serverResponse.status == false) {
                        throw new ServerDataException(serverErrorResponse
                                + " " + serverResponse.message);
                    } else {
                        myExchanges = serverResponse.data;
                    }
                    return myExchanges;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            }catch (ServerDataException sde) {
                throw sde;
            } catch (final Exception e) {
                throw new TimeOutException();
            }
        }
        return myExchanges;
    }

    /**
     * Unlike the other list calls, the payload here is one object wrapping the student list, not a
     * list itself.
     */
    public List<SchoolStudent> getStudents(Activity activity, String sessionMemberId) throws IOException, TimeOutException, ServerDataException
    {
        List<SchoolStudent> students = null;
        if(activity !=null){
            ClubApplication clubApp = ((ClubApplication) activity.getApplication());
            ClubContext clubContext = clubApp.getContext();
            String serverActionParamProduct = clubContext.getCurrentIdClub();

            try {
                String token = TokenHelper.getToken(this);
                String jsonStr = proxy.getServerMemberAction(serverActionSchoolStudents, serverActionParamProduct,sessionMemberId,"45", serverDeviceValue,clubContext.getUserType(),token);
                if (jsonStr != null && !TextUtils.isEmpty(jsonStr) && mMapper != null)
                {
                    ClubServerResponse<SchoolStudentResponse> serverResponse = mMapper
                            .readValue(
                                    jsonStr,
                                    new TypeReference<ClubServerResponse<SchoolStudentResponse>>() {
                                    });

                    if (serverResponse.status == false) {
                        throw new ServerDataException(serverErrorResponse
                                + " " + serverResponse.message);
                    } else {
                        // This reads through data without a null check. If a successful response
                        // has no data, the resulting runtime exception is reported as
                        // TimeOutException by the last catch clause.
                        students = serverResponse.data.students;
                    }
                    return students;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            }catch (ServerDataException sde) {
                throw sde;
            } catch (final Exception e) {
                throw new TimeOutException();
            }
        }
        return students;
    }

    /**
     * Checks a second password for a student. The member id comes from the club context. The raw,
     * untyped response is returned so callers can read its message on success.
     */
    public ClubServerResponse validatePwd(Activity activity, String pwd, String currentStudentId) throws IOException, TimeOutException, ServerDataException
    {
        ClubServerResponse serverResponse = null;
        if(activity !=null){
            ClubApplication clubApp = ((ClubApplication) activity.getApplication());
            ClubContext clubContext = clubApp.getContext();
            String serverActionParamProduct = clubContext.getCurrentIdClub();

            try {
                String token = TokenHelper.getToken(this);
                String memberId = clubContext.getKeyParamWSUserId();
                String jsonStr = proxy.schoolValidatePwd(serverActionSchoolValidate, memberId, currentStudentId, pwd,serverActionParamProduct,"45", serverDeviceValue,clubContext.getUserType(), token);

                if (jsonStr != null && !TextUtils.isEmpty(jsonStr)
                        && mMapper != null) {
                    // The raw ClubServerResponse type is used here, so its data is left to the
                    // mapper's default types rather than a specific wrapper.
                    serverResponse = mMapper
                            .readValue(
                                    jsonStr,
                                    new TypeReference<ClubServerResponse>() {
                                    });
                    if (serverResponse.status == false) {
                        throw new ServerDataException(serverErrorResponse
                                + " " + serverResponse.message);
                    }
                    // A returned value always has status true. Failures either throw or come back
                    // as null.
                    return serverResponse;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            }catch (ServerDataException sde) {
                throw sde;
            } catch (final Exception e) {
                throw new TimeOutException();
            }
        }
        return serverResponse;
    }
}
