package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.access.ClubAccessContractor;
import clubs.zerotwo.com.miclubapp.wrappers.access.ClubAccessGuest;
import clubs.zerotwo.com.miclubapp.wrappers.access.ClubAccessParameters;
import clubs.zerotwo.com.miclubapp.wrappers.billing.ClubBilling;
import clubs.zerotwo.com.miclubapp.wrappers.billing.ClubBillingResponse;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfBrand;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfClub;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfField;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfUser;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.beneficiaries.ClubReservationMember;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.modes.ClubReservationMode;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

/**
 * Wraps the club REST calls. Each call takes the club context from the application, gets a fresh
 * token through TokenHelper, sends a fixed device value and user type, and reads the body as a
 * ClubServerResponse whose status flag decides success.
 */
public class ClubServiceClient {

    ClubServiceRestPort proxy;
    Context gContext;
    /**
     * Sent as the device parameter on every request.
     */
    String serverDeviceValue = "Android";
    String serverErrorResponse = "";
    String serverErrorData = "";
    String serverActionModes = "getmodalidades";
    String serverActionAccessParameters = "getparametroacceso";
    String serverActionAccessEmployeeParameters = "getparametrosempleados";
    String serverActionBeneficiaries = "getbeneficiarios";
    String serverActionBillings = "getfactura";
    String serverActionHandicapUserCode = "getusuariocodigofedegolf";
    String serverActionHandicapUserName = "getusuarionombrefedegolf";
    String serverActionFedeClub = "getclubfedegolf";
    String serverActionFedeField = "getcanchafedegolf";
    String serverActionFedeBrand = "getmarcafedegolf";
    String serverActionFedeHandicap = "gethandicapfedegolf";
    /**
     * Used by every call to parse the response body. While it is null, every method returns null
     * or 0 without parsing.
     */
    private ObjectMapper mMapper;




    /**
     * Fetches the reservation modes for the current club. Returns null without any request when
     * gContext is null, null when the body is empty or mMapper is null, and null after logging
     * when the JSON is malformed. A status=false reply throws ServerDataException; other
     * unexpected exceptions become TimeOutException.
     */
    public List<ClubReservationMode> getModes(String selectedRestrictionMode, String subsectionId) throws IOException, ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {
        List<ClubReservationMode> listData = null;
        ClubServerResponse<List<ClubReservationMode>> lmodes = null;

        if (gContext != null) {
            ClubApplication application = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = application.getContext();
            try {
                String token = TokenHelper.getToken(this);
                // The proxy receives subsectionId before selectedRestrictionMode, the reverse of
                // this method's parameter order. Keep that order if either signature changes.
                String responseServer = proxy.getServerActionIDElement(serverActionModes, clubContext.getCurrentIdClub(), subsectionId, selectedRestrictionMode, "45", serverDeviceValue, clubContext.getUserType(), token);
                // TextUtils.isEmpty already covers null, so the first check changes nothing. A
                // null mMapper makes the method return null instead of failing.
                if (responseServer != null && !TextUtils.isEmpty(responseServer) && mMapper != null) {
                        lmodes = mMapper.readValue(responseServer, new TypeReference<ClubServerResponse<List<ClubReservationMode>>>() {
                        });
                        // The status flag is checked before data is read. A rejected reply
                        // therefore throws even when it also carries data.
                        if (!lmodes.status) {
                            // If message is null, Java string concatenation turns it into the text
                            // "null". With an empty serverErrorResponse the message starts with a
                            // single space.
                            throw new ServerDataException(serverErrorResponse + " " + lmodes.message);
                        }
                        listData = lmodes.data;
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioe) {
                throw ioe;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return listData;
    }


    /**
     * Returns only the first element of the server's list, and null when gContext is null, the
     * body is empty or the JSON fails to parse. If the list is empty, get(0) throws
     * IndexOutOfBoundsException, and the generic catch turns that into TimeOutException.
     */
    public ClubAccessParameters getAccessParameters() throws IOException, ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {
        ClubAccessParameters accessParametersData = null;
        String responseString = "";
        if (gContext != null) {
            ClubApplication application = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = application.getContext();
            try {
                String token = TokenHelper.getToken(this);
                // Employees use their own access parameters action
                responseString = serverActionAccessParameters;
                // Only the exact user type "Empleado", ignoring case, switches to the employee
                // action. A null user type throws here and surfaces as TimeOutException.
                if (clubContext.getUserType().equalsIgnoreCase("Empleado")) {
                    responseString = serverActionAccessEmployeeParameters;
                }
                String responseServer = proxy.getServerAction(responseString, clubContext.getCurrentIdClub(), "45", serverDeviceValue, clubContext.getUserType(), token);
                if (!TextUtils.isEmpty(responseServer) && mMapper != null) {
                    ClubServerResponse<List<ClubAccessParameters>> result = mMapper.readValue(responseServer, new TypeReference<ClubServerResponse<List<ClubAccessParameters>>>() {
                    });
                    if (!result.status) {
                        throw new ServerDataException(serverErrorResponse + " " + result.message);
                    }
                    // A null data field is reported as a ServerDataException. An empty list is not
                    // checked and fails at get(0).
                    if (result.data == null) {
                        throw new ServerDataException(serverErrorData);
                    }
                    accessParametersData = result.data.get(0);
                }

            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioe) {
                throw ioe;
            } catch (ServerDataException sde) {
                throw sde;
            }catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return accessParametersData;
    }


    /**
     * Takes the club context from the given Activity instead of gContext. When act is null the
     * method returns null and makes no request.
     */
    public List<ClubAccessGuest> getGuestAccessForMember(Activity act, String subSectionId, String from, String to) throws IOException, ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {
        List<ClubAccessGuest> listElement = null;
        ClubServerResponse<List<ClubAccessGuest>> lelements = null;
        if (act != null) {
            ClubApplication application = (ClubApplication) act.getApplication();
            ClubContext clubContext = application.getContext();
            try {
                String token = TokenHelper.getToken(this);
                // The proxy gets from, the club id, to and then the subsection, which is not this
                // method's parameter order. The contractor query sends the same call with the same
                // arguments; only the type the body is read into differs.
                String responseServer = proxy.getServerQueryActionUser(from, clubContext.getCurrentIdClub(), to, subSectionId, "45", serverDeviceValue, clubContext.getUserType(), token);
                if (responseServer != null && !TextUtils.isEmpty(responseServer) && mMapper != null) {
                    lelements = mMapper.readValue(responseServer, new TypeReference<ClubServerResponse<List<ClubAccessGuest>>>() {
                    });
                    if (!lelements.status) {
                        throw new ServerDataException(serverErrorResponse + " " + lelements.message);
                    }
                    listElement = lelements.data;
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioe) {
                throw ioe;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return listElement;
    }


    /**
     * Same request as getGuestAccessForMember. The reply is read as a list of ClubAccessContractor
     * instead, so the server must answer this call with contractor-shaped items.
     */
    public List<ClubAccessContractor> getContractorAccessForMember(Activity act, String subSectionId, String from, String to) throws IOException, ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {
        List<ClubAccessContractor> listElement = null;
        ClubServerResponse<List<ClubAccessContractor>> lelements = null;
        if (act != null) {
            ClubApplication application = (ClubApplication) act.getApplication();
            ClubContext clubContext = application.getContext();
            try {
                String token = TokenHelper.getToken(this);
                String responseServer = proxy.getServerQueryActionUser(from, clubContext.getCurrentIdClub(), to, subSectionId, "45", serverDeviceValue, clubContext.getUserType(), token);
                if (responseServer != null && !TextUtils.isEmpty(responseServer) && mMapper != null) {
                    lelements = mMapper.readValue(responseServer, new TypeReference<ClubServerResponse<List<ClubAccessContractor>>>() {
                    });
                    if (!lelements.status) {
                        throw new ServerDataException(serverErrorResponse + " " + lelements.message);
                    }
                    listElement = lelements.data;
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioe) {
                throw ioe;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return listElement;
    }


    /**
     * Shorthand that sends empty strings for member code, gender and birth date. The overload
     * below already handles its own exceptions, so these catches only re-throw what it throws.
     */
    public ClubReservationMember getBeneficiaries(String userId, String memberId) throws IOException, ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {
        ClubReservationMember lmembers = null;
        try {
            lmembers = getBeneficiaries(userId, memberId, "", "", "");
        } catch (JsonProcessingException jpe) {
            Log.d("json_Error", jpe.toString());
        } catch (IOException ioe) {
            throw ioe;
        } catch (ServerDataException sde) {
            throw sde;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return lmembers;
    }


    /**
     * Returns a single ClubReservationMember, not a list. It is null when gContext is null, the
     * body is empty or the JSON is malformed.
     */
    public ClubReservationMember getBeneficiaries(String userId, String memberId, String memberCode, String gender, String birthDate) throws IOException, ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {
        ClubReservationMember lmembers = null;
        ClubServerResponse<ClubReservationMember> lelements = null;
        String responeString = "";

        if (gContext != null) {
            ClubApplication application = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = application.getContext();
            try {
                String token = TokenHelper.getToken(this);
                // memberId and the member fields come before the club id, and userId comes after
                // the birth date. The proxy's positional order has to be kept exactly.
                responeString = proxy.getBeneficiaries(serverActionBeneficiaries, memberId, memberCode, gender, clubContext.getCurrentIdClub(), birthDate, userId, "45", serverDeviceValue, clubContext.getUserType(), token);

                if (responeString != null && !TextUtils.isEmpty(responeString) && mMapper != null) {
                    lelements = mMapper.readValue(responeString, new TypeReference<ClubServerResponse<ClubReservationMember>>() {
                    });
                    if (!lelements.status) {
                        throw new ServerDataException(serverErrorResponse + " " + lelements.message);
                    }
                    lmembers = lelements.data;
                }

            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioe) {
                throw ioe;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return lmembers;
    }


    /**
     * Reads a list but returns only its first element. It returns null when act is null, the body
     * is empty, the JSON is malformed or data is null.
     */
    public ClubBillingResponse getUserBillings(Activity act, String fromDate, String toDate, String countryHCE) throws IOException, ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {
        ClubBillingResponse billingsResponse = null;
        ClubServerResponse<List<ClubBillingResponse>> serverResponse = null;
        String responseString = "";

        if (act != null) {
            ClubApplication application = (ClubApplication) act.getApplication();
            ClubContext clubContext = application.getContext();
            try {
                String token = TokenHelper.getToken(this);
                responseString = proxy.getDateInitEndMemberAction(serverActionBillings, clubContext.getCurrentIdClub(), fromDate, toDate, countryHCE, "45", serverDeviceValue, clubContext.getUserType(), token);
                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    serverResponse = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<List<ClubBillingResponse>>>() {
                    });
                    if (!serverResponse.status) {
                        throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                    }
                    // A null data field quietly yields null. An empty list throws
                    // IndexOutOfBoundsException, which surfaces as TimeOutException.
                    if (serverResponse.data != null) {
                        billingsResponse = serverResponse.data.get(0);
                        // A list whose first entry is a JSON null is treated as a server error,
                        // using the server's own message.
                        if (billingsResponse == null) {
                            throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                        }
                    }
                }

            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioe) {
                throw ioe;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return billingsResponse;
    }


    /**
     * Returns the first billing record, or null when there is none to read. userId is sent
     * together with the context's getKeyParamWSUserId value, and the two are separate parameters.
     */
    public ClubBilling getBillingDetail(String userId, String memberCode, String dateDetail, String consecutive) throws IOException, ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {
        ClubBilling billingDetailData = null;
        ClubServerResponse<List<ClubBilling>> ljsonBillingData = null;
        String responeString = "";

        if (gContext != null) {
            ClubApplication application = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = application.getContext();
            try {
                String token = TokenHelper.getToken(this);
                responeString = proxy.getServerBillingDetailAction(userId, clubContext.getCurrentIdClub(), memberCode, dateDetail, clubContext.getKeyParamWSUserId(), consecutive, "45", serverDeviceValue, clubContext.getUserType(), token);

                if (responeString != null && !TextUtils.isEmpty(responeString) && mMapper != null) {
                    ljsonBillingData = mMapper.readValue(responeString, new TypeReference<ClubServerResponse<List<ClubBilling>>>() {
                    });
                    if (!ljsonBillingData.status) {
                        throw new ServerDataException(serverErrorResponse + " " + ljsonBillingData.message);
                    }
                    // An empty list still reaches get(0), and the resulting exception becomes
                    // TimeOutException.
                    if (ljsonBillingData.data != null) {
                        billingDetailData = ljsonBillingData.data.get(0);
                    }
                }

            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioe) {
                throw ioe;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return billingDetailData;
    }


    /**
     * Looks up handicap users by code. A null data field and an unparsable body both return null,
     * so callers cannot tell "no match" from a bad reply.
     */
    public List<ClubFedegolfUser> getHandicapUserCode(String hcuserCode) throws IOException, ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {
        List<ClubFedegolfUser> lhandicapFedegolfCodeData = null;
        ClubServerResponse<List<ClubFedegolfUser>> listHandicapFedegolfData = null;
        String responseString = "";
        if (gContext != null) {
            ClubApplication application = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = application.getContext();
            try {
                String token = TokenHelper.getToken(this);
                responseString = proxy.getFedegolfActionCode(serverActionHandicapUserCode, clubContext.getCurrentIdClub(), hcuserCode, "45", serverDeviceValue, clubContext.getUserType(), token);
                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    listHandicapFedegolfData = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<List<ClubFedegolfUser>>>() {
                    });
                    if (!listHandicapFedegolfData.status) {
                        throw new ServerDataException(serverErrorResponse + " " + listHandicapFedegolfData.message);
                    }
                    if (listHandicapFedegolfData.data != null) {
                        lhandicapFedegolfCodeData = listHandicapFedegolfData.data;
                    }
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioe) {
                throw ioe;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return lhandicapFedegolfCodeData;
    }


    /**
     * Same as getHandicapUserCode but searches by name through a separate proxy call and action.
     */
    public List<ClubFedegolfUser> getHandicapUserName(String hcuserName) throws IOException, ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {
        List<ClubFedegolfUser> lhandicapFedegolfNameData = null;
        ClubServerResponse<List<ClubFedegolfUser>> listHandicapFedegolfData = null;
        String responseString = "";
        if (gContext != null) {
            ClubApplication application = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = application.getContext();
            try {
                String token = TokenHelper.getToken(this);
                responseString = proxy.getHandicapUserByName(serverActionHandicapUserName, clubContext.getCurrentIdClub(), hcuserName, "45", serverDeviceValue, clubContext.getUserType(), token);
                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    listHandicapFedegolfData = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<List<ClubFedegolfUser>>>() {
                    });
                    if (!listHandicapFedegolfData.status) {
                        throw new ServerDataException(serverErrorResponse + " " + listHandicapFedegolfData.message);
                    }
                    if (listHandicapFedegolfData.data != null) {
                        lhandicapFedegolfNameData = listHandicapFedegolfData.data;
                    }
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioe) {
                throw ioe;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return lhandicapFedegolfNameData;
    }


    /**
     * Reuses getFedegolfActionCode with the club action. The city id goes in the slot that the
     * user lookup uses for the user code.
     */
    public List<ClubFedegolfClub> getFedegolfClub(String fedeGolfcityId) throws IOException, ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {
        List<ClubFedegolfClub> fedeGolfClubData = null;
        ClubServerResponse<List<ClubFedegolfClub>> listHandicapFedegolfClubData = null;
        String responseString = "";
        if (gContext != null) {
            ClubApplication application = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = application.getContext();
            try {
                String token = TokenHelper.getToken(this);
                responseString = proxy.getFedegolfActionCode(serverActionFedeClub, clubContext.getCurrentIdClub(), fedeGolfcityId, "45", serverDeviceValue, clubContext.getUserType(), token);
                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    listHandicapFedegolfClubData = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<List<ClubFedegolfClub>>>() {
                    });
                    if (!listHandicapFedegolfClubData.status) {
                        throw new ServerDataException(serverErrorResponse + " " + listHandicapFedegolfClubData.message);
                    }
                    if (listHandicapFedegolfClubData.data != null) {
                        fedeGolfClubData = listHandicapFedegolfClubData.data;
                    }
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioe) {
                throw ioe;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return fedeGolfClubData;
    }


    public List<ClubFedegolfField> getFedegolfField(String fedegolfClubId, String fedegolfClubCode) throws IOException, ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {
        List<ClubFedegolfField> fedeGolfFieldData = null;
        ClubServerResponse<List<ClubFedegolfField>> listHandicapFedegolfFieldData = null;
        String responseString = "";
        if (gContext != null) {
            ClubApplication application = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = application.getContext();
            try {
                String token = TokenHelper.getToken(this);
                // The club code is sent before the club id, the reverse of this method's parameter
                // order.
                responseString = proxy.getFieldFedeGolf(serverActionFedeField, clubContext.getCurrentIdClub(), fedegolfClubCode, fedegolfClubId, "45", serverDeviceValue, clubContext.getUserType(), token);
                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    listHandicapFedegolfFieldData = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<List<ClubFedegolfField>>>() {
                    });
                    if (!listHandicapFedegolfFieldData.status) {
                        throw new ServerDataException(serverErrorResponse + " " + listHandicapFedegolfFieldData.message);
                    }
                    if (listHandicapFedegolfFieldData.data != null) {
                        fedeGolfFieldData = listHandicapFedegolfFieldData.data;
                    }
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioe) {
                throw ioe;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return fedeGolfFieldData;
    }


    public List<ClubFedegolfBrand> getFedegolfBrand(String fedeGolfFieldId, String fedeGolfFieldCode, String fedeGolfClubCode) throws IOException, ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {
        List<ClubFedegolfBrand> fedeGolfBrandData = null;
        ClubServerResponse<List<ClubFedegolfBrand>> listHandicapFedegolfBrandData = null;
        String responseString = "";
        if (gContext != null) {
            ClubApplication application = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = application.getContext();
            try {
                String token = TokenHelper.getToken(this);
                // The proxy order is club code, then field id, then field code. This does not
                // follow this method's parameter order.
                responseString = proxy.getBrandFedeGolf(serverActionFedeBrand, clubContext.getCurrentIdClub(), fedeGolfClubCode, fedeGolfFieldId, fedeGolfFieldCode, "45", serverDeviceValue, clubContext.getUserType(), token);
                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    listHandicapFedegolfBrandData = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<List<ClubFedegolfBrand>>>() {
                    });
                    if (!listHandicapFedegolfBrandData.status) {
                        throw new ServerDataException(serverErrorResponse + " " + listHandicapFedegolfBrandData.message);
                    }
                    if (listHandicapFedegolfBrandData.data != null) {
                        fedeGolfBrandData = listHandicapFedegolfBrandData.data;
                    }
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioe) {
                throw ioe;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return fedeGolfBrandData;
    }


    /**
     * Returns 0 when gContext is null, the body is empty, the JSON fails to parse or data is null.
     * A handicap of 0 from the server looks the same as no result.
     */
    public int getHandicap(String hcUserCode, String fedegolfClubCode, String fedegolfFieldCode, String fedegolfBrandCode, String fedegolfBrandDefaultId) throws IOException, ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {
        int hcResponseValue = 0;
        ClubServerResponse<Integer> resonseValue = null;
        String responseString = "";
        if (gContext != null) {
            ClubApplication application = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = application.getContext();
            try {
                String token = TokenHelper.getToken(this);
                // The user code is placed after the field code, and the brand code and default
                // brand id come last. This positional order has to match the proxy.
                responseString = proxy.getHandicapFedeGolf(serverActionFedeHandicap, clubContext.getCurrentIdClub(), fedegolfClubCode, fedegolfFieldCode, hcUserCode, fedegolfBrandCode, fedegolfBrandDefaultId, "45", serverDeviceValue, clubContext.getUserType(), token);
                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    resonseValue = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<Integer>>() {
                    });
                    if (!resonseValue.status) {
                        throw new ServerDataException(serverErrorResponse + " " + resonseValue.message);
                    }
                    if (resonseValue.data != null) {
                        // Auto-unboxing happens only after the null check, so a missing value
                        // cannot throw here.
                        hcResponseValue = resonseValue.data;
                    }
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioe) {
                throw ioe;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return hcResponseValue;
    }


    /**
     * Inner non-static class, so code outside this class can only create one through an instance,
     * as in client.new TimeOutException(). It has no message. The generic catches also use it for
     * any unexpected failure.
     */
    public class TimeOutException extends Exception {

    }

    /**
     * Carries the server-side error text built from serverErrorResponse or serverErrorData. Like
     * TimeOutException, it needs an enclosing instance to be created.
     */
    public class ServerDataException extends Exception {

        public ServerDataException(String msg){
            super(msg);
        }
    }

}
