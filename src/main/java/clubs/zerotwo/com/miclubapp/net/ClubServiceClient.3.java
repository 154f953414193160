package clubs.zerotwo.com.miclubapp.net;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResDateElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResElementResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResFilterElementDate;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResHour;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResHourResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResService;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.golf.ClubGolResHourTeeElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.golf.ClubGolfCourseResElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.golf.ClubResGolfElementResponse;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

/**
 * Cliente que ejecuta las consultas remotas de los objetos las reservas
 */
public class ClubServiceClient {
  Context gContext;
  ClubServiceRestPort proxy;

  private ObjectMapper mMapper;

  /**
   * Device label sent with every request.
   */
  String serverDeviceValue = "Android";

  /**
   * Server action names. Each one selects the remote operation a proxy call performs.
   */
  String serverActionElementsService = "getelementos";
  String serverActionDatesService = "getfechasdisponiblesservicio";
  String serverActionElementsDateService = "getdisponiblidadelementoservicio";
  String serverActionGolfCourses = "getcampos";
  String serverActionHoursService = "gethoras";
  String serverActionHoursElementService = "getdisponiblidadelemento";
  String serverActionHoursWithoutElementService = "gethoradisponible";
  String serverActionElementsHourService = "getdisponiblidadfechahora";
  String serverActionMembers = "getsociosclub";

  String serverErrorResponse = "";

  String serverActionGolfTeeService = "getdisponibilidadcampo";
  String serverActionCanUserBeAdded = "verificarsociogrupo";
  String serverActionGetFilterTextElements = "getfiltroelementoportexto";
  String serverActionGetFilterListElements = "getfiltroelementoporboton";

  /**
   * This is an inner, non-static class, so it can only be created with an instance of this client,
   * as the methods here do.
   */
  public class ServerDataException extends Exception {
    public ServerDataException(String error) {
      super(error);
    }
  }

  /**
   * This has no message. It marks any unexpected failure during a request, not only timeouts.
   */
  public class TimeOutException extends Exception {
  }

  /**
   * Fetches the elements of a service for one date. Returns null when there is no context, the
   * response is empty, no mapper is set or the JSON cannot be parsed. A server reply with status
   * false becomes a ServerDataException carrying the server message.
   */
  public List<ClubResElement> getElements(String pClubDate, String pServiceId)
          throws IOException, TimeOutException, ServerDataException {
    if (gContext != null) {
      ClubApplication clubApp = (ClubApplication) gContext.
              getApplicationContext();
      ClubContext clubContext = clubApp.getContext();

      try {
        // Consulta al servidor
        String response;
        // A token is fetched for every request and sent as the last argument to the proxy.
        String vToken = TokenHelper.getToken(this);
        response = proxy.getServerServiceAction(serverActionElementsService,
                clubContext.getCurrentIdClub(), pServiceId, pClubDate,
                "45", serverDeviceValue, clubContext.getUserType(), vToken);

        if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
          try {
            ClubServerResponse<List<ClubResElement>> servRes
                    = mMapper.readValue(
                    response,
                    new TypeReference<ClubServerResponse<List<ClubResElement>>>() {
                    });

            // A status of false is treated as a server-side rejection. The message goes into the
            // exception so the caller can show it.
            if (servRes.status == false) {
              String errorResponse = serverErrorResponse
                      + " " + servRes.message;
              throw new ServerDataException(errorResponse);
            }

            // The data is not checked here, so a successful reply without data returns null, just
            // as an empty response does.
            return servRes.data;
          } catch (ServerDataException sde) {
            throw sde;
          }
        } else
          return null;

      } catch (JsonProcessingException e) {
        Log.d("json_Error", e.toString());
      } catch (IOException e) {
        throw e;
      } catch (ServerDataException sde) {
        throw sde;
      } catch (Exception e) {
        throw new TimeOutException();
      }
    }
    return null;
  }

  /**
   * Returns the whole response rather than only the data, so callers also get the status and
   * message. A null filter is sent as empty id and search type strings, so the proxy never
   * receives null for those two parameters.
   */
  public ClubServerResponse<List<ClubResService>> getDates
          (String pEndDate, String pServiceId, String pClubDate, String userId, ClubResFilterElementDate filter, String dateId)
          throws IOException, TimeOutException, ServerDataException {
    if (gContext != null) {
      ClubApplication clubApp = (ClubApplication) gContext.getApplicationContext();
      ClubContext clubContext = clubApp.getContext();

      try {
        // Consulta al servidor
        String response;
        String vToken = TokenHelper.getToken(this);
        response = proxy.getServerDateServiceAction(serverActionDatesService,
                pServiceId, clubContext.getCurrentIdClub(), dateId, pEndDate, pClubDate,
                "45", serverDeviceValue, clubContext.getUserType(), vToken,
                clubContext.getKeyParamWSUserId(), userId,
                filter == null ? "" : filter.id, filter == null ? "" : filter.typeSearch);

        if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
          try {
            ClubServerResponse<List<ClubResService>> servRes
                    = mMapper.readValue(
                    response,
                    new TypeReference<ClubServerResponse<List<ClubResService>>>() {
                    });

            if (servRes.status == false) {
              String errorResponse = serverErrorResponse
                      + " " + servRes.message;
              throw new ServerDataException(errorResponse);
            }

            // A successful reply without data is turned into an error here, so a non-null return
            // always carries data.
            if (servRes.data == null) {
              String errorResponse = serverErrorResponse + " " + servRes.message;
              throw new ServerDataException(errorResponse);
            }

            return servRes;
          } catch (ServerDataException sde) {
            throw sde;
          }
        } else
          return null;

      } catch (JsonProcessingException e) {
        Log.d("json_Error", e.toString());
      } catch (IOException |ServerDataException e) {
        throw e;
      } catch (Exception e) {
        throw new TimeOutException();
      }
    }
    return null;
  }

  /**
   * Shared body for the text and list filter lookups. The action string selects which server
   * operation runs, and the other arguments are passed through unchanged.
   */
  private ClubServerResponse<List<ClubResFilterElementDate>> getFilterElementInDatesReservation(final String action,
                        String filterValue, String userId, String typeSearch, String dateId)
          throws IOException, TimeOutException, ServerDataException {
    if (gContext != null) {
      ClubApplication clubApp = (ClubApplication) gContext.getApplicationContext();
      ClubContext clubContext = clubApp.getContext();

      try {
        // Consulta al servidor
        String response;
        String token = TokenHelper.getToken(this);
        response = proxy.getFilterElementInDatesReservation(action,
                clubContext.getCurrentIdClub(), dateId, filterValue, typeSearch,
                "45", serverDeviceValue, clubContext.getUserType(), token,
                clubContext.getKeyParamWSUserId(), userId);

        if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
          try {
            ClubServerResponse<List<ClubResFilterElementDate>> servRes
                    = mMapper.readValue(
                    response,
                    new TypeReference<ClubServerResponse<List<ClubResFilterElementDate>>>() {
                    });

            if (servRes.status == false) {
              String errorResponse = serverErrorResponse + " " + servRes.message;
              throw new ServerDataException(errorResponse);
            }

            if (servRes.data == null) {
              String errorResponse = serverErrorResponse + " " + servRes.message;
              throw new ServerDataException(errorResponse);
            }

            return servRes;
          } catch (ServerDataException sde) {
            throw sde;
          }
        } else
          return null;

      } catch (JsonProcessingException e) {
        Log.d("json_Error", e.toString());
      } catch (IOException |ServerDataException e) {
        throw e;
      } catch (Exception e) {
        throw new TimeOutException();
      }
    }
    return null;
  }

  /**
   * Text filter: uses the text filter action and passes the caller's search type through.
   */
  public ClubServerResponse<List<ClubResFilterElementDate>> getFilterElementInDatesByTextReservation(String filterValue,
                                                            String userId, String typeSearch, String dateId)
          throws IOException, TimeOutException, ServerDataException {
    return getFilterElementInDatesReservation(serverActionGetFilterTextElements, filterValue, userId, typeSearch, dateId);
  }

  /**
   * List filter: uses the list filter action and always sends an empty search type.
   */
  public ClubServerResponse<List<ClubResFilterElementDate>> getFilterElementInDatesByListReservation(String filterValue,
                                                                    String userId, String dateId)
          throws IOException, TimeOutException, ServerDataException {
    return getFilterElementInDatesReservation(serverActionGetFilterListElements, filterValue, userId, "", dateId);
  }

  /**
   * The turn index is sent as its decimal text; for example, 3 becomes "3". Only the first date
   * element list of the first service in the reply is returned.
   */
  public List<ClubResDateElement> getElementsDate(String pClubDate,
                                                  String pServiceId, int pTurnIndex, String pAdvanced, String pDelimited,
                                                  String pSportId, String pItemId)
          throws IOException, TimeOutException, ServerDataException {
    if (gContext != null) {
      ClubApplication clubApp = (ClubApplication) gContext.getApplicationContext();
      ClubContext clubContext = clubApp.getContext();

      try {
        // Consulta al servidor
        String response;
        String vToken = TokenHelper.getToken(this);
        response = proxy.getServerServiceDateTurnsAction(serverActionElementsDateService,
                clubContext.getCurrentIdClub(), pItemId, pClubDate, pServiceId, "" + pTurnIndex, pAdvanced, pDelimited, clubContext.getKeyParamWSUserId(), pSportId,
                "45", serverDeviceValue, clubContext.getUserType(), vToken);

        if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
          try {
            ClubServerResponse<List<ClubResService>> servRes
                    = mMapper.readValue(
                    response,
                    new TypeReference<ClubServerResponse<List<ClubResService>>>() {
                    });

            if (servRes.status == false) {
              String errorResponse = serverErrorResponse
                      + " " + servRes.message;
              throw new ServerDataException(errorResponse);
            }

            // Only the first entry is checked for null. A null or empty data list, or an empty
            // dateElements list, raises a runtime exception, which the generic clause below
            // reports as TimeOutException.
            if (servRes.data.get(0) == null) {
              String errorResponse = serverErrorResponse
                      + " " + servRes.message;
              throw new ServerDataException(errorResponse);
            }

            // Both get(0) calls assume the server puts the single requested date first.
            return servRes.data.get(0).dateElements.get(0);
          } catch (ServerDataException sde) {
            throw sde;
          }
        } else
          return null;

      } catch (JsonProcessingException e) {
        Log.d("json_Error", e.toString());
      } catch (IOException e) {
        throw e;
      } catch (ServerDataException sde) {
        throw sde;
      } catch (Exception e) {
        throw new TimeOutException();
      }
    }
    return null;

  }

  /**
   * Golf courses for a date range. A successful reply with no data returns null rather than
   * throwing.
   */
  public List<ClubGolfCourseResElement> getGolfCourses(String endDate, String vServiceId, String dateId)
          throws IOException, TimeOutException, ServerDataException  {
    if (gContext != null) {
      ClubApplication clubApp = (ClubApplication) gContext.getApplicationContext();
      ClubContext clubContext = clubApp.getContext();

      try {
        // Consulta al servidor
        String response;
        String vToken = TokenHelper.getToken(this);
        response = proxy.getServerServiceDateAction(serverActionGolfCourses,
                clubContext.getCurrentIdClub(), dateId, endDate, vServiceId,
                "45", serverDeviceValue, clubContext.getUserType(), vToken);

        if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
          try {
            ClubServerResponse<List<ClubGolfCourseResElement>> servRes
                    = mMapper.readValue(
                    response,
                    new TypeReference<ClubServerResponse<List<ClubGolfCourseResElement>>>() {
                    });

            if (servRes.status == false) {
              String errorResponse = serverErrorResponse
                      + " " + servRes.message;
              throw new ServerDataException(errorResponse);
            }

            return servRes.data;
          } catch (ServerDataException sde) {
            throw sde;
          }
        } else
          return null;

      } catch (JsonProcessingException e) {
        Log.d("json_Error", e.toString());
      } catch (IOException e) {
        throw e;
      } catch (ServerDataException sde) {
        throw sde;
      } catch (Exception e) {
        throw new TimeOutException();
      }
    }
    return null;

  }

  /**
   * Hours for one element of a service, scoped to the session user key and the given user id.
   */
  public List<ClubResHour> getHoursElementService(String endDate, String vServiceId, String itemId, String userId, String dateId)
          throws IOException, TimeOutException, ServerDataException  {
    if (gContext != null) {
      ClubApplication clubApp = (ClubApplication) gContext.getApplicationContext();
      ClubContext clubContext = clubApp.getContext();

      try {
        // Consulta al servidor
        String response;
        String vToken = TokenHelper.getToken(this);
        response = proxy.getHourElementAction(serverActionHoursElementService,
                clubContext.getCurrentIdClub(), dateId, endDate,
                vServiceId, itemId, "45", serverDeviceValue,
                clubContext.getUserType(), vToken, clubContext.getKeyParamWSUserId(), userId);

        if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
          try {
            ClubServerResponse<List<ClubResHourResponse>> servRes
                    = mMapper.readValue(
                    response,
                    new TypeReference<ClubServerResponse<List<ClubResHourResponse>>>() {
                    });

            if (servRes.status == false) {
              String errorResponse = serverErrorResponse
                      + " " + servRes.message;
              throw new ServerDataException(errorResponse);
            }
            // The null check covers only the outer list. An empty list still fails at get(0) and
            // is reported as TimeOutException.
            if (servRes.data == null) {
              String errorResponse = serverErrorResponse
                      + " " + servRes.message;
              throw new ServerDataException(errorResponse);
            }

            // The reply wraps the hours in a one-item list, and only the first item's inner list
            // is returned.
            return servRes.data.get(0).response;

          } catch (ServerDataException sde) {
            throw sde;
          }
        } else
          return null;

      } catch (JsonProcessingException e) {
        Log.d("json_Error", e.toString());
      } catch (IOException e) {
        throw e;
      } catch (ServerDataException sde) {
        throw sde;
      } catch (Exception e) {
        throw new TimeOutException();
      }
    }
    return null;

  }

  /**
   * Hours without choosing an element. The start turn is sent as its decimal text, and idMod is
   * passed through as given.
   */
  public List<ClubResHour> getHoursWithoutElementService(String endDate, String vServiceId,
                                                         int startTurn, String idMod, String dateId)
          throws IOException, TimeOutException, ServerDataException  {
    if (gContext != null) {
      ClubApplication clubApp = (ClubApplication) gContext.getApplicationContext();
      ClubContext clubContext = clubApp.getContext();

      try {
        // Consulta al servidor
        String response;
        String vToken = TokenHelper.getToken(this);
        response = proxy.getHourWithoutElementAction(serverActionHoursWithoutElementService,
                clubContext.getCurrentIdClub(), dateId, endDate,
                vServiceId, "" + startTurn, idMod, "45", serverDeviceValue,
                clubContext.getUserType(), vToken);

        if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
          try {
            ClubServerResponse<List<ClubResHourResponse>> servRes
                    = mMapper.readValue(
                    response,
                    new TypeReference<ClubServerResponse<List<ClubResHourResponse>>>() {
                    });

            if (servRes.status == false) {
              String errorResponse = serverErrorResponse
                      + " " + servRes.message;
              throw new ServerDataException(errorResponse);
            }
            if (servRes.data == null) {
              String errorResponse = serverErrorResponse
                      + " " + servRes.message;
              throw new ServerDataException(errorResponse);
            }

            // This unwraps the first entry in the same way as getHoursElementService, with the
            // same assumption that the list is not empty.
            return servRes.data.get(0).response;

          } catch (ServerDataException sde) {
            throw sde;
          }
        } else
          return null;

      } catch (JsonProcessingException e) {
        Log.d("json_Error", e.toString());
      } catch (IOException e) {
        throw e;
      } catch (ServerDataException sde) {
        throw sde;
      } catch (Exception e) {
        throw new TimeOutException();

      }
    }
    return null;

  }

  /**
   * Unlike the other hour queries, the server sends the hour list directly, so the data is
   * returned without unwrapping.
   */
  public List<ClubResHour> getHoursService(String pClubDate, String pServiceId, String dateId)
          throws IOException, TimeOutException, ServerDataException  {
    if (gContext != null) {
      ClubApplication clubApp = (ClubApplication) gContext.getApplicationContext();
      ClubContext clubContext = clubApp.getContext();

      try {
        // Consulta al servidor
        String response;
        String vToken = TokenHelper.getToken(this);
        response = proxy.getServerServiceDateAction(serverActionHoursService,
                clubContext.getCurrentIdClub(), dateId, pClubDate, pServiceId,
                "45", serverDeviceValue, clubContext.getUserType(), vToken);

        if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
          try {
            ClubServerResponse<List<ClubResHour>> servRes
                    = mMapper.readValue(
                    response,
                    new TypeReference<ClubServerResponse<List<ClubResHour>>>() {
                    });

            if (servRes.status == false) {
              String errorResponse = serverErrorResponse
                      + " " + servRes.message;
              throw new ServerDataException(errorResponse);
            }
            if (servRes.data == null) {
              String errorResponse = serverErrorResponse
                      + " " + servRes.message;
              throw new ServerDataException(errorResponse);
            }

            return servRes.data;
          } catch (ServerDataException sde) {
            throw sde;
          }
        } else
          return null;

      } catch (JsonProcessingException e) {
        Log.d("json_Error", e.toString());
      } catch (IOException e) {
        throw e;
      } catch (ServerDataException sde) {
        throw sde;
      } catch (Exception e) {
        throw new TimeOutException();

      }
    }
    return null;

  }

  /**
   * Elements free at a given date and hour. The hour string is passed to the server unchanged.
   */
  public List<ClubResElement> getElementsHourService(String pClubDate, String pServiceId, String hour, String dateId)
          throws IOException, TimeOutException, ServerDataException  {

    if (gContext != null) {
      ClubApplication clubApp = (ClubApplication) gContext.getApplicationContext();
      ClubContext clubContext = clubApp.getContext();

      try {
        // Consulta al servidor
        String response;
        String vToken = TokenHelper.getToken(this);
        response = proxy.getActionDateHourAction(serverActionElementsHourService,
                clubContext.getCurrentIdClub(), dateId, pClubDate, pServiceId,
                hour, "45", serverDeviceValue, clubContext.getUserType(), vToken);

        if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
          try {
            ClubServerResponse<List<ClubResElementResponse>> servRes
                    = mMapper.readValue(
                    response,
                    new TypeReference<ClubServerResponse<List<ClubResElementResponse>>>() {
                    });

            if (servRes.status == false) {
              String errorResponse = serverErrorResponse
                      + " " + servRes.message;
              throw new ServerDataException(errorResponse);
            }
            if (servRes.data == null) {
              String errorResponse = serverErrorResponse
                      + " " + servRes.message;
              throw new ServerDataException(errorResponse);
            }

            // The element list sits inside the first wrapper entry, and an empty data list fails
            // at get(0).
            return servRes.data.get(0).response;
          } catch (ServerDataException sde) {
            throw sde;
          }
        } else
          return null;

      } catch (JsonProcessingException e) {
        Log.d("json_Error", e.toString());
      } catch (IOException e) {
        throw e;
      } catch (ServerDataException sde) {
        throw sde;
      } catch (Exception e) {
        throw new TimeOutException();
      }
    }
    return null;

  }

  /**
   * Golf tee availability for a course service at an hour. It uses the golf tee action, and the
   * reply is unwrapped from the first entry.
   */
  public List<ClubGolResHourTeeElement> getElementsGolfService(String pClubDate, String pServiceId, String hour, String dateId)
          throws IOException, TimeOutException, ServerDataException  {

    if (gContext != null) {
      ClubApplication clubApp = (ClubApplication) gContext.getApplicationContext();
      ClubContext clubContext = clubApp.getContext();

      try {
        // Consulta al servidor
        String response;
        String vToken = TokenHelper.getToken(this);
        response = proxy.getGolfElements(serverActionGolfTeeService,
                clubContext.getCurrentIdClub(), dateId, pClubDate,
                pServiceId, hour, "45", serverDeviceValue, clubContext.getUserType(),
                vToken);

        if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
          try {
            ClubServerResponse<List<ClubResGolfElementResponse>> servRes
                    = mMapper.readValue(
                    response,
                    new TypeReference<ClubServerResponse<List<ClubResGolfElementResponse>>>() {
                    });

            if (servRes.status == false) {
              String errorResponse = serverErrorResponse
                      + " " + servRes.message;
              throw new ServerDataException(errorResponse);
            }
            if (servRes.data == null) {
              String errorResponse = serverErrorResponse + " " + servRes.message;
              throw new ServerDataException(errorResponse);
            }

            return servRes.data.get(0).response;
          } catch (ServerDataException sde) {
            throw sde;
          }
        } else
          return null;

      } catch (JsonProcessingException e) {
        Log.d("json_Error", e.toString());
      } catch (IOException e) {
        throw e;
      } catch (ServerDataException sde) {
        throw sde;
      } catch (Exception e) {
        throw new TimeOutException();
      }
    }
    return null;

  }

  /**
   * Member search. Name, surname and member number are sent as given, with typeSearch choosing how
   * the server matches them. The club id argument is sent in addition to the current club id from
   * the context.
   */
  public List<ClubMember> getClubMembersFilter(String name, String surname, String nroSocio, String clubId, String typeSearch)
          throws IOException, TimeOutException, ServerDataException  {
    if (gContext != null) {
      ClubApplication clubApp = (ClubApplication) gContext.
              getApplicationContext();
      ClubContext clubContext = clubApp.getContext();

      try {
        // Consulta al servidor
        String response;
        String vToken = TokenHelper.getToken(this);
        response = proxy.getSearchMemberServiceQuery(serverActionMembers, clubContext.getCurrentIdClub(),
                clubId, typeSearch, name, surname, nroSocio, "45", serverDeviceValue, clubContext.getUserType(), vToken);

        if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
          try {
            ClubServerResponse<List<ClubMember>> servRes
                    = mMapper.readValue(
                    response,
                    new TypeReference<ClubServerResponse<List<ClubMember>>>() {
                    });

            if (servRes.status == false) {
              String errorResponse = serverErrorResponse
                      + " " + servRes.message;
              throw new ServerDataException(errorResponse);
            }
            // A successful search must carry a list; when it is missing, the server message is
            // raised as an error.
            if (servRes.data == null) {
              String errorResponse = serverErrorResponse + " " + servRes.message;
              throw new ServerDataException(errorResponse);
            }

            return servRes.data;
          } catch (ServerDataException sde) {
            throw sde;
          }
        } else
          return null;

      } catch (JsonProcessingException e) {
        Log.d("json_Error", e.toString());
      } catch (IOException e) {
        throw e;
      } catch (ServerDataException sde) {
        throw sde;
      } catch (Exception e) {
        throw new TimeOutException();

      }
    }
    return null;

  }

  /**
   * Checks whether a member can be added to a group reservation at the given date, service and
   * hour. Because a status of false throws, a parsed reply never yields false. False is returned
   * only when there is no context, the response is empty, no mapper is set, or parsing fails.
   */
  public boolean isUserValidableForAdd(String pClubDate, String vServiceId, String hour, String clubMemberId)
          throws IOException, TimeOutException, ServerDataException {
    boolean userAuth = false;
    if (gContext != null) {
      ClubApplication clubApp = (ClubApplication) gContext.getApplicationContext();
      ClubContext clubContext = clubApp.getContext();

      try {
        // Consulta al servidor
        String response;
        String vToken = TokenHelper.getToken(this);
        response = proxy.getServerDateReservationValidateAction(serverActionCanUserBeAdded,
                clubContext.getCurrentIdClub(), clubMemberId, clubContext.getKeyParamWSUserId(), pClubDate, vServiceId,
                hour, "45", serverDeviceValue, clubContext.getUserType(), vToken);

        if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
          try {
            // The data payload is ignored, so it is read as a plain Object, and only the status
            // matters.
            ClubServerResponse<Object> servRes
                    = mMapper.readValue(
                    response,
                    new TypeReference<ClubServerResponse<Object>>() {
                    });

            if (servRes.status == false) {
              String errorResponse = serverErrorResponse
                      + " " + servRes.message;
              throw new ServerDataException(errorResponse);
            }

            // At this point the status is always true.
            userAuth = servRes.status;

          } catch (ServerDataException sde) {
            throw sde;
          }
        } else
          return userAuth;


      } catch (JsonProcessingException e) {
        Log.d("json_Error", e.toString());
      } catch (IOException e) {
        throw e;
      } catch (ServerDataException sde) {
        throw sde;
      } catch (Exception e) {
        throw new TimeOutException();

      }
    } else
      return userAuth;

    return userAuth;

  }

}
