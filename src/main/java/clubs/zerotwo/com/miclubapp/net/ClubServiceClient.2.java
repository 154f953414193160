package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubGallery;
import clubs.zerotwo.com.miclubapp.wrappers.ClubGuestMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubRestaurant;
import clubs.zerotwo.com.miclubapp.wrappers.ClubSection;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.directory.ClubContact;
import clubs.zerotwo.com.miclubapp.wrappers.documents.ClubFile;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubEvents;
import clubs.zerotwo.com.miclubapp.wrappers.events.EventConfig;
import clubs.zerotwo.com.miclubapp.wrappers.news.ClubCommentNews;
import clubs.zerotwo.com.miclubapp.wrappers.news.ClubNews;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResService;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

/**
 * Wraps the club web service: each call builds a token, sends the request through proxy with the
 * current club, user and device values, and maps the JSON reply. Every method returns null when
 * there is no context, an empty reply, no mapper, or JSON that cannot be parsed, so callers must
 * handle null as well as the exceptions.
 */
public class ClubServiceClient {

    /**
     * When this is null, every method skips parsing and returns null even if the server answered.
     */
    private ObjectMapper mMapper;
    /**
     * The methods that take no Activity read the ClubApplication from this; when it is null they
     * return null without a request.
     */
    Context gContext;

    ClubServiceRestPort proxy;
    /**
     * Sent on every request as the device value.
     */
    String serverDeviceValue              = "Android";
    String serverActionRestaurants        = "getrestaurante";
    String serverErrorResponse            = "";

    /**
     * A non-static inner class, so it can only be created through an instance of this client.
     * Besides timeouts, it is thrown for any unexpected exception in a request, so it does not
     * only mean the network timed out.
     */
    public class TimeOutException extends Exception {
        public TimeOutException() {
            super();
        }
    }

    /**
     * Thrown when the server replies with status false; the message carries the server's own
     * message text.
     */
    public class ServerDataException extends Exception {
        public ServerDataException(String message) {
            super(message);
        }
    }

    /**
     * Returns the sections of a module, or null when no reply was parsed. A reply with status
     * false raises ServerDataException.
     */
    public List<ClubSection> getSectionContent(String actionWS, String moduleId, String sectionId) throws IOException, ClubServiceClient.TimeOutException,
            ClubServiceClient.ServerDataException {
        List<ClubSection> modules = null;

        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            ClubServerResponse server_response;
            try {
                // A new token is generated for each request, before the call is made.
                String genToken = TokenHelper.getToken(ClubServiceClient.this);
                String json = proxy.getServerMemberUserActionModuleID(actionWS, sectionId, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), moduleId, "45", serverDeviceValue, clubContext.getUserType(), genToken);
                if (json != null && !TextUtils.isEmpty(json)) {
                    if (mMapper != null) {
                        // The TypeReference keeps the generic type, so Jackson builds ClubSection
                        // items rather than plain maps; the raw ClubServerResponse variable is why
                        // the cast below is unchecked.
                        server_response = mMapper.readValue(json, new TypeReference<ClubServerResponse<List<ClubSection>>>(){});
                        if (server_response.status) {
                            modules = (List<ClubSection>) server_response.data;
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + server_response.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return modules;
    }

    /**
     * Same pattern as getSectionContent, with an extra section action sent to the server.
     */
    public List<ClubNews> getNews(String actionWS, String moduleId, String sectionId, String sectionAction) throws IOException,
            ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {
        List<ClubNews> notices = null;

        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            ClubServerResponse server_response;
            try {
                String genToken = TokenHelper.getToken(ClubServiceClient.this);
                // "SECTION_USER_ID" is a marker value that is sent as an empty section id. Any
                // other value, including null, is passed on as it is.
                if (!TextUtils.isEmpty(sectionId) && sectionId.equals("SECTION_USER_ID")) {
                    sectionId = "";
                }
                String json = proxy.getServerMemberUserActionModuleIDSectionAction(actionWS, sectionAction, sectionId, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), moduleId, "45", serverDeviceValue, clubContext.getUserType(), genToken);
                if (json != null && !TextUtils.isEmpty(json)) {
                    if (mMapper != null) {
                        server_response = mMapper.readValue(json, new TypeReference<ClubServerResponse<List<ClubNews>>>(){});
                        if (server_response.status) {
                            notices = (List<ClubNews>) server_response.data;
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + server_response.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return notices;
    }

    /**
     * Loads comments for one page; pageId takes the place of the section id in the request.
     */
    public List<ClubCommentNews> getCommentNews(String actionWS, String moduleId, String pageId, String sectionAction) throws IOException,
            ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {
        List<ClubCommentNews> notices = null;

        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            ClubServerResponse server_response;
            try {
                String genToken = TokenHelper.getToken(ClubServiceClient.this);
                String json = proxy.getServerPageAction(actionWS, sectionAction, pageId, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), moduleId, "45", serverDeviceValue, clubContext.getUserType(), genToken);
                if (json != null && !TextUtils.isEmpty(json)) {
                    if (mMapper != null) {
                        server_response = mMapper.readValue(json, new TypeReference<ClubServerResponse<List<ClubCommentNews>>>(){});
                        if (server_response.status) {
                            notices = (List<ClubCommentNews>) server_response.data;
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + server_response.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return notices;
    }

    /**
     * Uses the fixed restaurants action and sends no user id or module id.
     */
    public List<ClubRestaurant> getRestaurants() throws IOException,
            ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {

        List<ClubRestaurant> restaurants = null;

        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            ClubServerResponse server_response;
            try {
                String genToken = TokenHelper.getToken(ClubServiceClient.this);
                String json = proxy.getServerAction(serverActionRestaurants, clubContext.getCurrentIdClub(), "45", serverDeviceValue, clubContext.getUserType(), genToken);
                if (json != null && !TextUtils.isEmpty(json)) {
                    if (mMapper != null) {
                        server_response = mMapper.readValue(json, new TypeReference<ClubServerResponse<List<ClubRestaurant>>>(){});
                        if (server_response.status) {
                            restaurants = (List<ClubRestaurant>) server_response.data;
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + server_response.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return restaurants;
    }

    /**
     * Returns null both when the reply has no data and when no reply was parsed, so callers cannot
     * tell these two cases apart.
     */
    public EventConfig getEventConfig(String actionWS, String moduleId) throws IOException, TimeOutException, ServerDataException {

        EventConfig eventConfig = null;

        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            ClubServerResponse server_response;
            try {
                String genToken = TokenHelper.getToken(ClubServiceClient.this);
                String json = proxy.getServerMemberUserAction(actionWS, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), moduleId, "45", serverDeviceValue, clubContext.getUserType(), genToken);
                if (json != null && !TextUtils.isEmpty(json)) {
                    if (mMapper != null) {
                        server_response = mMapper.readValue(json, new TypeReference<ClubServerResponse<EventConfig>>(){});
                        if (server_response.status) {
                            if (server_response.data != null) {
                                eventConfig = (EventConfig) server_response.data;
                            }
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + server_response.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return eventConfig;
    }

    /**
     * Only dateTo is turned from null into an empty string; dateFrom is passed on as it is, even
     * when null.
     */
    public List<ClubEvents> getEvents(String actionWS, String moduleId, String sectionId, String dateFrom, String dateTo) throws IOException,
            ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {

        List<ClubEvents> events = null;

        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            ClubServerResponse server_response;
            try {
                String genToken = TokenHelper.getToken(ClubServiceClient.this);
                if (!TextUtils.isEmpty(sectionId) && sectionId.equals("SECTION_USER_ID")) {
                    sectionId = "";
                }
                if (dateTo == null) {
                    dateTo = "";
                }
                String json = proxy.getServerEventSectionDateFilterAction(actionWS, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), moduleId, sectionId, "45", serverDeviceValue, clubContext.getUserType(), genToken, dateFrom, dateTo);
                if (json != null && !TextUtils.isEmpty(json)) {
                    if (mMapper != null) {
                        server_response = mMapper.readValue(json, new TypeReference<ClubServerResponse<List<ClubEvents>>>(){});
                        if (server_response.status) {
                            events = (List<ClubEvents>) server_response.data;
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + server_response.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return events;
    }

    public List<ClubGallery> getGalleries(String actionWS, String actionEmployeeWS, String moduleId, String sectionId) throws IOException,
            ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {

        List<ClubGallery> galleries = null;

        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            ClubServerResponse server_response;
            try {
                String genToken = TokenHelper.getToken(ClubServiceClient.this);
                String json;

                if (!TextUtils.isEmpty(sectionId) && sectionId.equals("SECTION_USER_ID")) {
                    sectionId = "";
                }

                // Employees are served by a different action. The check ignores case, and a null
                // user type throws inside the try, so it ends up as TimeOutException.
                if (clubContext.getUserType().equalsIgnoreCase("Empleado")) {
                    actionWS = actionEmployeeWS;
                }
                json = proxy.getServerSectionAction(actionWS, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), moduleId, sectionId, "45", serverDeviceValue, clubContext.getUserType(), genToken);
                if (json != null && !TextUtils.isEmpty(json)) {
                    if (mMapper != null) {
                        server_response = mMapper.readValue(json, new TypeReference<ClubServerResponse<List<ClubGallery>>>(){});
                        if (server_response.status) {
                            galleries = (List<ClubGallery>) server_response.data;
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + server_response.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return galleries;
    }

    /**
     * When actionField is empty, the section endpoint is used. Otherwise the query endpoint is
     * used, which sends actionField and the section id but not the user id or moduleId.
     */
    public List<ClubContact> getContacts(String actionWS, String actionField, String sectionId, String moduleId) throws IOException,
            ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {

        List<ClubContact> contacts = null;

        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            ClubServerResponse server_response;
            try {
                String genToken = TokenHelper.getToken(ClubServiceClient.this);
                String json;

                if (!TextUtils.isEmpty(sectionId) && sectionId.equals("SECTION_USER_ID")) {
                    sectionId = "";
                }

                if (TextUtils.isEmpty(actionField)) {
                    json = proxy.getServerSectionAction(actionWS, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), moduleId, sectionId, "45", serverDeviceValue, clubContext.getUserType(), genToken);
                } else {
                    json = proxy.getServerQueryActionWithModule(actionWS, clubContext.getCurrentIdClub(), actionField, sectionId, "45", serverDeviceValue, clubContext.getUserType(), genToken);
                }

                if (json != null && !TextUtils.isEmpty(json)) {
                    if (mMapper != null) {
                        server_response = mMapper.readValue(json, new TypeReference<ClubServerResponse<List<ClubContact>>>(){});
                        if (server_response.status) {
                            contacts = (List<ClubContact>) server_response.data;
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + server_response.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return contacts;
    }

    String serverActionGuestMember      = "getinvitado";
    String serverActionPreviousGuestMember    = "getmisinvitados";

    /**
     * The Activity-based methods take the application from act instead of gContext; a null act
     * makes them return null without a request.
     */
    public List<ClubGuestMember> getMemberGuests(Activity act, String moduleId) throws IOException,
            ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {

        List<ClubGuestMember> guests = null;

        if (act != null) {
            ClubApplication app = ((ClubApplication) act.getApplication());

            ClubContext clubContext = app.getContext();

            ClubServerResponse server_response;
            try {
                String genToken = TokenHelper.getToken(ClubServiceClient.this);

                String json = proxy.getServerMemberAction(serverActionGuestMember, clubContext.getCurrentIdClub(), moduleId, "45", serverDeviceValue, clubContext.getUserType(), genToken);
                if (json != null && !TextUtils.isEmpty(json)) {
                    if (mMapper != null) {
                        server_response = mMapper.readValue(json, new TypeReference<ClubServerResponse<List<ClubGuestMember>>>(){});
                        if (server_response.status) {
                            guests = (List<ClubGuestMember>) server_response.data;
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + server_response.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return guests;
    }

    /**
     * Same as getMemberGuests but uses the previous-guests action.
     */
    public List<ClubGuestMember> getPreviousGuestMember(Activity act, String moduleId) throws IOException,
            ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {

        List<ClubGuestMember> previousGuests = null;

        if (act != null) {
            ClubApplication app = ((ClubApplication) act.getApplication());

            ClubContext clubContext = app.getContext();

            ClubServerResponse server_response;
            try {
                String genToken = TokenHelper.getToken(ClubServiceClient.this);

                String json = proxy.getServerMemberAction(serverActionPreviousGuestMember, clubContext.getCurrentIdClub(), moduleId, "45", serverDeviceValue, clubContext.getUserType(), genToken);
                if (json != null && !TextUtils.isEmpty(json)) {
                    if (mMapper != null) {
                        server_response = mMapper.readValue(json, new TypeReference<ClubServerResponse<List<ClubGuestMember>>>(){});
                        if (server_response.status) {
                            previousGuests = (List<ClubGuestMember>) server_response.data;
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + server_response.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return previousGuests;
    }

    /**
     * Returns the whole parsed response on success, so callers can read its message. It returns
     * null when there was no reply, and throws ServerDataException on status false. Here idClub is
     * sent in the slot after moduleId, while the club id still comes from the context.
     */
    public ClubServerResponse cancelGuestInvitation(Activity act,String moduleId, String idClub, String actionWS) throws IOException,
            ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {

        ClubServerResponse server_response = null;

        if (act != null) {
            ClubApplication app = ((ClubApplication) act.getApplication());

            ClubContext clubContext = app.getContext();

            try {
                String genToken     = TokenHelper.getToken(ClubServiceClient.this);
                String json         = proxy.cancelGuestInvitationAction(actionWS, clubContext.getCurrentIdClub(), moduleId, idClub, "45", serverDeviceValue, clubContext.getUserType(), genToken);
                if (json != null && !TextUtils.isEmpty(json)) {
                    if (mMapper != null) {
                        // Uses the raw response type, so data is mapped into generic Jackson
                        // structures rather than a typed object.
                        server_response = mMapper.readValue(json, new TypeReference<ClubServerResponse>(){});
                        if (server_response.status) {
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + server_response.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return server_response;
    }

    /**
     * Same contract as cancelGuestInvitation, but it goes to the authorization cancel endpoint.
     */
    public ClubServerResponse cancelAutorization(Activity act,String moduleId, String idClub, String actionWS) throws IOException,
            ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {
        ClubServerResponse server_response = null;

        if (act != null) {
            ClubApplication app = ((ClubApplication) act.getApplication());
            ClubContext clubContext = app.getContext();

            try {
                String genToken     = TokenHelper.getToken(ClubServiceClient.this);
                String json         = proxy.cancelAutorizationAction(actionWS, clubContext.getCurrentIdClub(), moduleId, idClub, "45", serverDeviceValue, clubContext.getUserType(), genToken);
                if (json != null && !TextUtils.isEmpty(json)) {
                    if (mMapper != null) {
                        server_response = mMapper.readValue(json, new TypeReference<ClubServerResponse>(){});
                        if (server_response.status) {
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + server_response.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return server_response;
    }

    String serverActionServices         = "getservicios";

    /**
     * Lists reservation services for a date and resource on behalf of the current member.
     */
    public List<ClubResService> getServices(String dateRes,String resource) throws IOException,
            ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {

        List<ClubResService> resServices = null;

        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            ClubServerResponse server_response;

            // This runs outside the try, so a failure while reading member info reaches the caller
            // as it is and is not wrapped in TimeOutException.
            String idMember = clubContext.getMemberInfo(null).idMember;

            try {
                String genToken = TokenHelper.getToken(ClubServiceClient.this);

                String json = proxy.getReservationsUserAction(serverActionServices, clubContext.getCurrentIdClub(), dateRes, resource, clubContext.getKeyParamWSUserId(), idMember, "45", serverDeviceValue, clubContext.getUserType(),genToken);

                if (json != null && !TextUtils.isEmpty(json)) {
                    if (mMapper != null) {
                        server_response = mMapper.readValue(json, new TypeReference<ClubServerResponse<List<ClubResService>>>(){});
                        if (server_response.status) {
                            resServices = (List<ClubResService>) server_response.data;
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + server_response.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return resServices;
    }


    /**
     * Lists the documents or folders under fatherFolder for a submodule, with the same null and
     * exception rules as the other list calls.
     */
    public List<ClubFile> getTypeDocuments(String moduleId,String subModuleId, String actionWS, String fatherFolder) throws IOException,
            ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {

        List<ClubFile> typeDocuments = null;

        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            ClubServerResponse server_response;

            try {
                String genToken = TokenHelper.getToken(ClubServiceClient.this);

                String json = proxy.getServerMemberUserSubModuleAction(actionWS, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), moduleId, subModuleId, fatherFolder,"45", serverDeviceValue, clubContext.getUserType(),genToken);

                if (json != null && !TextUtils.isEmpty(json)) {
                    if (mMapper != null) {
                        server_response = mMapper.readValue(json, new TypeReference<ClubServerResponse<List<ClubFile>>>(){});
                        if (server_response.status) {
                            typeDocuments = (List<ClubFile>) server_response.data;
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + server_response.message);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return typeDocuments;
    }

}
