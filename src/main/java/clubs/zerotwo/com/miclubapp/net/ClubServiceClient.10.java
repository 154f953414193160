package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.documents.ClubFilePersonalDocument;
import clubs.zerotwo.com.miclubapp.wrappers.doors.ClubSectionDoor;
import clubs.zerotwo.com.miclubapp.wrappers.jobvacancies.JobVacancy;
import clubs.zerotwo.com.miclubapp.wrappers.jobvacancies.JobVacancyConfig;
import clubs.zerotwo.com.miclubapp.wrappers.missingobj.MissingObj;
import clubs.zerotwo.com.miclubapp.wrappers.missingobj.MissingObjCategory;
import clubs.zerotwo.com.miclubapp.wrappers.missingobj.MissingObjConfig;
import clubs.zerotwo.com.miclubapp.wrappers.poll.ClubPollConfig;
import clubs.zerotwo.com.miclubapp.wrappers.poll.ClubVotingConfig;
import clubs.zerotwo.com.miclubapp.wrappers.valetParking.ClubMemberVehicle;
import clubs.zerotwo.com.miclubapp.wrappers.valetParking.ClubParkingConfig;
import clubs.zerotwo.com.miclubapp.wrappers.valetParking.ClubReqVehicle;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

/**
 * Every call follows the same steps: resolve the club context, fetch a token, call the proxy, then
 * unwrap the ClubServerResponse envelope. A false status becomes a ServerDataException carrying
 * the server's message. Each method returns null when the host is null, the body is empty, the
 * mapper is null or the JSON fails to parse.
 */
public class ClubServiceClient {

    String serverDeviceValue = "Android";
    /**
     * This is prefixed to the server message in the voting and poll errors. While it is empty, the
     * message starts with a single space.
     */
    String serverErrorResponse = "";

    // para la configuracion de objetos perdidos
    String serverMissingObjConfig = "getconfiguracionobjetosperdidos";
    // para la lista categoria de objetos perdidos
    String serverActionCategoryMissing = "getcategoriaobjetosperdidos";
    String serverActionMissingObj = "getobjetosperdidos";
    String serverActionMissingUserObj = "getmissolictudesobjetosperdidos";
    // para el documento personal
    String serverActionPersonalDocuments = "getdocumentopersonal";

    /**
     * Every request goes through this proxy. It must be set before any call, or the
     * NullPointerException it throws is reported as a TimeOutException.
     */
    ClubServiceRestPort proxy;

    /**
     * When this is null, every method skips parsing and returns null even if the server answered.
     */
    private ObjectMapper mMapper;

    /**
     * Only the job methods read this field. They use the application context instead of an
     * Activity, so they can run without one.
     */
    Context gContext;

    /**
     * This is an inner class, not a static one, so an instance needs an enclosing
     * ClubServiceClient. That is why it is created only from inside these methods.
     */
    public class ServerDataException extends Exception {

        public ServerDataException(String message) {
            super(message);
        }
    }

    /**
     * It carries no message and no cause. It marks every unexpected failure that is not I/O or
     * server data.
     */
    public class TimeOutException extends Exception {

    }

    /**
     * The configuration arrives as a list, and only the first element is used. A successful
     * response with an empty or null list returns null rather than throwing.
     */
    public MissingObjConfig getMissingObjConfiguration(Activity activity, String valor) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {

            // The cast assumes the Activity's application is a ClubApplication. Any other type
            // makes the cast fail, and the failure surfaces as a TimeOutException.
            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

            try {

                String accessToken = TokenHelper.getToken(this);

                // The literal "45" is passed in the same position in every request. Keep it
                // identical across all methods.
                String response = proxy.getServerMemberUserAction(serverMissingObjConfig, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), valor, "45", serverDeviceValue, clubContext.getUserType(), accessToken);
                // The null check has to come first. TextUtils.isEmpty also accepts null, so the
                // empty-body check depends on it.
                if (response != null && !TextUtils.isEmpty(response)) {

                    if (mMapper != null) {
                        ClubServerResponse<List<MissingObjConfig>> serverResponse = mMapper.readValue(response,
                                new TypeReference<ClubServerResponse<List<MissingObjConfig>>>() {
                                });

                        if (!serverResponse.status) {
                            throw new ServerDataException(serverResponse.message);
                        }
                        if (serverResponse.data != null && serverResponse.data.size()>0) {
                            return serverResponse.data.get(0);
                        }
                    }
                }
            } catch (JsonProcessingException error) {
                // JsonProcessingException is a subclass of IOException, so this catch has to stay
                // above the IOException one. A malformed body is only logged, and the method then
                // falls through to return null instead of throwing.
                Log.d("json_Error", error.toString());
            } catch (IOException e) {
                // Transport failures are rethrown as they are, so callers can tell them apart from
                // a server-side refusal.
                throw e;
            } catch (ServerDataException e) {
                // ServerDataException is rethrown as it is, so the generic catch below does not
                // turn it into a TimeOutException.
                throw e;
            } catch (Exception e) {
                // Any other exception ends up here, including runtime errors from the proxy call,
                // the token lookup or the context cast. The caller sees all of them as a
                // TimeOutException with no message or cause.
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Unlike the configuration getters, a successful status with null data is treated as an error
     * here. An empty list is still returned as it is.
     */
    public List<MissingObjCategory> getCategoriesMissingObj(Activity activity, String valor) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {

            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

            try {

                String accessToken = TokenHelper.getToken(this);

                String response = proxy.getServerMemberUserAction(serverActionCategoryMissing, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), valor, "45", serverDeviceValue, clubContext.getUserType(), accessToken);
                if (response != null && !TextUtils.isEmpty(response)) {

                    if (mMapper != null) {
                        ClubServerResponse<List<MissingObjCategory>> serverResponse = mMapper.readValue(response,
                                new TypeReference<ClubServerResponse<List<MissingObjCategory>>>() {
                                });

                        if (!serverResponse.status) {
                            throw new ServerDataException(serverResponse.message);
                        }
                        if (serverResponse.data != null) {
                            return serverResponse.data;
                        } else {
                            throw new ServerDataException(serverResponse.message);
                        }
                    }
                }
            } catch (JsonProcessingException error) {
                Log.d("json_Error", error.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * clubId is a parameter, but the request also sends the current club from the context. Both
     * are forwarded in the order the proxy expects. status and the date range are passed through
     * without any checks.
     */
    public List<MissingObj> getMissingObj(Activity activity, String clubId, String status, String fromDate, String toDate) throws IOException, TimeOutException, ServerDataException {

        if (activity != null) {

            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

            try {

                String accessToken = TokenHelper.getToken(this);

                String response = proxy.getMissingObj(serverActionMissingObj, clubContext.getCurrentIdClub(), status, clubId, fromDate, clubContext.getKeyParamWSUserId(), toDate, "45", serverDeviceValue, clubContext.getUserType(), accessToken);
                if (response != null && !TextUtils.isEmpty(response)) {

                    if (mMapper != null) {
                        ClubServerResponse<List<MissingObj>> serverResponse = mMapper.readValue(response,
                                new TypeReference<ClubServerResponse<List<MissingObj>>>() {
                                });

                        if (!serverResponse.status) {
                            throw new ServerDataException(serverResponse.message);
                        }
                        if (serverResponse.data != null) {
                            return serverResponse.data;
                        } else {
                            throw new ServerDataException(serverResponse.message);
                        }
                    }
                }
            } catch (JsonProcessingException error) {
                Log.d("json_Error", error.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * This uses the same envelope rules as the category list. Null data throws, and an empty list
     * is returned.
     */
    public List<MissingObj> getMemberMissingRequests(Activity activity, String valor) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {

            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

            try {

                String accessToken = TokenHelper.getToken(this);

                String response = proxy.getServerMemberUserAction(serverActionMissingUserObj, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), valor, "45", serverDeviceValue, clubContext.getUserType(), accessToken);
                if (response != null && !TextUtils.isEmpty(response)) {

                    if (mMapper != null) {
                        ClubServerResponse<List<MissingObj>> serverResponse = mMapper.readValue(response,
                                new TypeReference<ClubServerResponse<List<MissingObj>>>() {
                                });

                        if (!serverResponse.status) {
                            throw new ServerDataException(serverResponse.message);
                        }
                        if (serverResponse.data != null) {
                            return serverResponse.data;
                        } else {
                            throw new ServerDataException(serverResponse.message);
                        }
                    }
                }
            } catch (JsonProcessingException error) {
                Log.d("json_Error", error.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Null data throws, carrying the server message from the response.
     */
    public List<ClubFilePersonalDocument> getPersonalDocuments(Activity activity, String valor) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {

            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

            try {

                String accessToken = TokenHelper.getToken(this);

                String response = proxy.getServerMemberUserAction(serverActionPersonalDocuments, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), valor, "45", serverDeviceValue, clubContext.getUserType(), accessToken);
                if (response != null && !TextUtils.isEmpty(response)) {

                    if (mMapper != null) {
                        ClubServerResponse<List<ClubFilePersonalDocument>> serverResponse = mMapper.readValue(response,
                                new TypeReference<ClubServerResponse<List<ClubFilePersonalDocument>>>() {
                                });

                        if (!serverResponse.status) {
                            throw new ServerDataException(serverResponse.message);
                        }
                        if (serverResponse.data != null) {
                            return serverResponse.data;
                        } else {
                            throw new ServerDataException(serverResponse.message);
                        }
                    }
                }
            } catch (JsonProcessingException error) {
                Log.d("json_Error", error.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    // obtenemos configuracion solicitar empleo

    public JobVacancyConfig getJobObjConfiguration(String serverActionJobVacanciesConfiguration, String valor) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {

            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            try {

                String accessToken = TokenHelper.getToken(this);

                String response = proxy.getServerMemberUserAction(serverActionJobVacanciesConfiguration, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), valor, "45", serverDeviceValue, clubContext.getUserType(), accessToken);
                if (response != null && !TextUtils.isEmpty(response)) {

                    if (mMapper != null) {
                        ClubServerResponse<List<JobVacancyConfig>> serverResponse = mMapper.readValue(response,
                                new TypeReference<ClubServerResponse<List<JobVacancyConfig>>>() {
                                });

                        if (!serverResponse.status) {
                            throw new ServerDataException(serverResponse.message);
                        }
                        // Only the first configuration in the list is used. An empty list returns
                        // null without an error.
                        if (serverResponse.data != null && serverResponse.data.size()>0) {
                            return serverResponse.data.get(0);
                        }
                    }
                }
            } catch (JsonProcessingException error) {
                Log.d("json_Error", error.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    // obtenemos trabajos del usuario

    public List<JobVacancy> getJobsUser(String serverActionJobVacancies, String valor) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {

            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            try {

                String accessToken = TokenHelper.getToken(this);

                String response = proxy.getServerMemberUserAction(serverActionJobVacancies, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), valor, "45", serverDeviceValue, clubContext.getUserType(), accessToken);
                if (response != null && !TextUtils.isEmpty(response)) {

                    if (mMapper != null) {
                        ClubServerResponse<List<JobVacancy>> serverResponse = mMapper.readValue(response,
                                new TypeReference<ClubServerResponse<List<JobVacancy>>>() {
                                });

                        if (!serverResponse.status) {
                            throw new ServerDataException(serverResponse.message);
                        }

                        // This may be null. Callers must handle a null list on success.
                        return serverResponse.data;
                    }
                }
            } catch (JsonProcessingException error) {
                Log.d("json_Error", error.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    // remover invitado del hotel

    String serverRemoveHotelGuest = "seteliminainvitadohotel";
    /**
     * The code parameter travels in the position where other calls send the user value, after the
     * user id.
     */
    public ClubServerResponse removeHotelGuest(Activity activity, String id, String code, String dni, String regentrada, String razon) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {

            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

            try {

                String accessToken = TokenHelper.getToken(this);

                String response = proxy.removeHotelGuest(serverRemoveHotelGuest, id, dni, regentrada, razon, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), code, "45", serverDeviceValue, clubContext.getUserType(), accessToken);
                if (response != null && !TextUtils.isEmpty(response)) {

                    if (mMapper != null) {
                        // The TypeReference is raw, so data is not bound to any specific element
                        // type. Callers should only rely on status and message.
                        ClubServerResponse<ClubServerResponse> serverResponse = mMapper.readValue(response,
                                new TypeReference<ClubServerResponse>() {
                                });

                        if (!serverResponse.status) {
                            throw new ServerDataException(serverResponse.message);
                        }

                        // The whole envelope is returned, not its data, so the caller can read the
                        // server message on success.
                        return serverResponse;
                    }
                }
            } catch (JsonProcessingException error) {
                Log.d("json_Error", error.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    // obteniendo puertas acceso
    String serverActionDoors = "getpuertas";
    /**
     * This uses the query endpoint, which sends no user id, unlike the member actions.
     */
    public List<ClubSectionDoor> getDoors(Activity activity, String valor) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {

            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

            try {

                String accessToken = TokenHelper.getToken(this);

                // The request carries only the club, the query value and the device data.
                String response = proxy.getServerQueryAction(serverActionDoors, clubContext.getCurrentIdClub(), valor, "45", serverDeviceValue, clubContext.getUserType(), accessToken);
                if (response != null && !TextUtils.isEmpty(response)) {

                    if (mMapper != null) {
                        ClubServerResponse<List<ClubSectionDoor>> serverResponse = mMapper.readValue(response,
                                new TypeReference<ClubServerResponse<List<ClubSectionDoor>>>() {
                                });

                        if (!serverResponse.status) {
                            throw new ServerDataException(serverResponse.message);
                        }
                        if (serverResponse.data != null) {
                            return serverResponse.data;
                        } else {
                            throw new ServerDataException(serverResponse.message);
                        }
                    }
                }
            } catch (JsonProcessingException error) {
                Log.d("json_Error", error.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    // obteniendo solicitudes parking

    String serverActionGetReqVehicles = "getsolicitudentrega";
    /**
     * The plate endpoint receives the same argument layout as the query action.
     */
    public List<ClubReqVehicle> getVehicles(Activity activity, String valor) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {

            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

            try {

                String accessToken = TokenHelper.getToken(this);

                String response = proxy.getServerPlateAction(serverActionGetReqVehicles, clubContext.getCurrentIdClub(), valor, "45", serverDeviceValue, clubContext.getUserType(), accessToken);
                if (response != null && !TextUtils.isEmpty(response)) {

                    if (mMapper != null) {
                        ClubServerResponse<List<ClubReqVehicle>> serverResponse = mMapper.readValue(response,
                                new TypeReference<ClubServerResponse<List<ClubReqVehicle>>>() {
                                });

                        if (!serverResponse.status) {
                            throw new ServerDataException(serverResponse.message);
                        }
                        if (serverResponse.data != null) {
                            return serverResponse.data;
                        } else {
                            throw new ServerDataException(serverResponse.message);
                        }
                    }
                }
            } catch (JsonProcessingException error) {
                Log.d("json_Error", error.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    //obtenemos conf parking

    String serverGetParkingConfig = "getconfiguracionvalet";
    /**
     * No user value is sent. The configuration is tied to the club alone.
     */
    public ClubParkingConfig getParkingConfig(Activity activity) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {

            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

            try {

                String accessToken = TokenHelper.getToken(this);

                String response = proxy.getServerAction(serverGetParkingConfig, clubContext.getCurrentIdClub(), "45", serverDeviceValue, clubContext.getUserType(), accessToken);
                if (response != null && !TextUtils.isEmpty(response)) {

                    if (mMapper != null) {
                        ClubServerResponse<List<ClubParkingConfig>> serverResponse = mMapper.readValue(response,
                                new TypeReference<ClubServerResponse<List<ClubParkingConfig>>>() {
                                });

                        // Success needs all three conditions: a true status, non-null data and at
                        // least one item. Anything else falls through to the throw below, even
                        // when the status was true.
                        if (serverResponse.status && serverResponse.data!=null && serverResponse.data.size()>0) {
                            return serverResponse.data.get(0);
                        }


                        // This is reached when the status is true but the list is empty, so the
                        // message may be blank.
                        throw new ServerDataException(serverResponse.message);
                    }
                }
            } catch (JsonProcessingException error) {
                Log.d("json_Error", error.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    // vehiculos registrados

    String serverGetVehicles = "getvehiculoregistradosocio";
    /**
     * A successful status with null data returns null rather than throwing.
     */
    public List<ClubMemberVehicle> getVehiclesMember(Activity activity, String valor) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {

            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

            try {

                String accessToken = TokenHelper.getToken(this);

                String response = proxy.getServerMemberUserAction(serverGetVehicles, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), valor, "45", serverDeviceValue, clubContext.getUserType(), accessToken);
                if (response != null && !TextUtils.isEmpty(response)) {

                    if (mMapper != null) {
                        ClubServerResponse<List<ClubMemberVehicle>> serverResponse = mMapper.readValue(response,
                                new TypeReference<ClubServerResponse<List<ClubMemberVehicle>>>() {
                                });

                        if (!serverResponse.status) {
                            throw new ServerDataException(serverResponse.message);
                        }
                        return serverResponse.data;
                    }
                }
            } catch (JsonProcessingException error) {
                Log.d("json_Error", error.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    // --- Voting service

    String serverActionVotingConfig = "getconfiguracionvotacion";
    String serverActionPollConfig = "getconfiguracionencuesta";

    /**
     * Like the parking configuration, a true status with an empty list still throws. This method
     * never returns null after a successful parse.
     */
    public ClubVotingConfig getConfigVoting(Activity activity, String valor) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {

            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

            try {

                String accessToken = TokenHelper.getToken(this);

                String response = proxy.getServerMemberUserAction(serverActionVotingConfig, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), valor, "45", serverDeviceValue, clubContext.getUserType(), accessToken);
                if (response != null && !TextUtils.isEmpty(response)) {

                    if (mMapper != null) {
                        ClubServerResponse<List<ClubVotingConfig>> serverResponse = mMapper.readValue(response,
                                new TypeReference<ClubServerResponse<List<ClubVotingConfig>>>() {
                                });

                        if (serverResponse.status && serverResponse.data!=null && serverResponse.data.size()>0) {
                            return serverResponse.data.get(0);
                        }
                        // The result is serverErrorResponse, then a space, then the message. An
                        // empty prefix gives " " plus the message.
                        throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                    }
                }
            } catch (JsonProcessingException error) {
                Log.d("json_Error", error.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * The argument order differs from the other proxy calls. The poll id, the user id and the
     * enterprise id come before the action name.
     */
    public ClubPollConfig getConfigPoll(Activity activity, String enterpriseId, String pollId) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {

            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

            try {

                String accessToken = TokenHelper.getToken(this);

                String response = proxy.getPollsVotings(pollId, clubContext.getKeyParamWSUserId(), enterpriseId, serverActionPollConfig, clubContext.getCurrentIdClub(), "45", serverDeviceValue, clubContext.getUserType(), accessToken);
                if (response != null && !TextUtils.isEmpty(response)) {

                    if (mMapper != null) {
                        ClubServerResponse<List<ClubPollConfig>> serverResponse = mMapper.readValue(response,
                                new TypeReference<ClubServerResponse<List<ClubPollConfig>>>() {
                                });

                        // Only the first poll configuration is used. A missing or empty list
                        // throws with the server message.
                        if (serverResponse.status && serverResponse.data!=null && serverResponse.data.size()>0) {
                            return serverResponse.data.get(0);
                        }
                        throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                    }
                }
            } catch (JsonProcessingException error) {
                Log.d("json_Error", error.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

}
