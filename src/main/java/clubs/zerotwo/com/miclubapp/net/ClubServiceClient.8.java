package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access.ClubAccessResponse;
import clubs.zerotwo.com.miclubapp.employees.wrappers.pqr.ClubPQRState;
import clubs.zerotwo.com.miclubapp.employees.wrappers.schedule.ClubSchedule;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.directory.ClubContactComment;
import clubs.zerotwo.com.miclubapp.wrappers.guests.ClubHistoryGuest;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubMyReservation;
import clubs.zerotwo.com.miclubapp.wrappers.submodules.ClubSubmodule;
import clubs.zerotwo.com.miclubapp.wrappers.webview.ClubWebView;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

/**
 * Wraps each remote action as one blocking call. Each call gets a token from TokenHelper, calls
 * the proxy with the action name, club id, device value and user type, and maps the JSON body into
 * a ClubServerResponse. Callers must be prepared for a null result as well as for the three
 * exceptions.
 */
public class ClubServiceClient {
	/**
	 * Raised when the server answers with status false, or with data a method requires but did not
	 * get. The message is the server's own text.
	 */
	public class ServerDataException extends Exception {
		public ServerDataException(String message) {
			super(message);
		}
	}

	/**
	 * Despite its name, this is raised for every unexpected exception in a request, not only for
	 * timeouts.
	 */
	public class TimeOutException extends Exception {
	}

	/**
	 * When this is null, every method skips parsing and returns null even after a successful
	 * request.
	 */
	private ObjectMapper mMapper;
	ClubServiceRestPort proxy;
	String serverDeviceValue = "Android";
	
	String serverActionMemberReservations = "getreservasocio";
	String serverActionCloseSession = "setcerrarsesion";
	String serverActionValidatePayRes = "validapagoreserva";
	String serverActionValidatePayHotel = "validapagoreservahotel";
	String serverContactComments = "getcalificaciondirectorio";
	String serverContactMemberComments = "getcalificaciondirectoriosocios";
	String serverGetSubmodules = "getsubmodulo";
	String serverActionWebModule = "getmodulowebview";
	String serverActionHistoryGuestV1 = "getingresosalidainvitadov1";
	String serverActionHistoryGuestV2 = "getingresosalidaautorizacionesinvitados";
	String serverActionHistoryContractors = "getingresosalidaautorizacionescontratista";
	String serverActionVerifyDocument = "getinvitadodocumento";
	String serverActionGetPQRStates = "getestadopqr";
	String serverActionSchedule = "getagenda";
	
	Context gContext;

	/**
	 * Returns the parsed response only when its status is true. An empty body, a missing mapper or
	 * an unparseable body all give null.
	 */
	public ClubServerResponse closeSession(Activity activity, String userId) throws IOException, TimeOutException, ServerDataException {
		ClubServerResponse serverResponse = null;
		String jsonResult = null;

		// With a null activity no request is sent and null is returned.
		if (activity != null) {
			// The cast requires the activity's Application to be a ClubApplication. If it is not,
			// the ClassCastException happens outside the try and is not turned into a
			// TimeOutException.
			ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

			try {
				String token = TokenHelper.getToken(this);
				// The same parse and exception pattern repeats in every method below. A
				// JsonProcessingException is an IOException subclass, so it has to be caught
				// before IOException. Otherwise a malformed body would be rethrown instead of
				// logged and turned into a null result.
				jsonResult = proxy.getServerMemberUserAction(serverActionCloseSession, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), userId, "45", serverDeviceValue, clubContext.getUserType(), token);

				if (jsonResult != null && !TextUtils.isEmpty(jsonResult)) {
					if (mMapper != null) {
						serverResponse = mMapper.readValue(jsonResult, new TypeReference<ClubServerResponse>() {
						});

						// VERIFICA SI LA RESPUESTA ES EXITOSA
						if (serverResponse.status == false) {
							throw new ServerDataException(serverResponse.message);

						}
					}
				}
			} catch (JsonProcessingException e) {
				// A body that cannot be parsed is only logged. The caller then gets the initial
				// null, the same as an empty body or a missing mapper.
				Log.d("json_Error", e.toString());
			} catch (IOException e) {
				// Other I/O failures reach the caller unchanged, so it can tell them apart from
				// the TimeOutException below.
				throw e;
			} catch (ServerDataException e) {
				// This catch is needed because the broader Exception catch below would otherwise
				// swallow the server-rejection error and turn it into a TimeOutException.
				throw e;
			} catch (Exception e) {
				// Any other exception becomes a TimeOutException with no message or cause. That
				// covers runtime errors such as a failed cast of the application object or a
				// failure inside TokenHelper.
				throw new TimeOutException();
			}
		}

		return serverResponse;
	}

	/**
	 * Unlike closeSession, a response with status false is returned to the caller rather than
	 * thrown, so the caller must check its status itself.
	 */
	public ClubServerResponse validatePayReservation(Activity activity, String idReservation, String chargingCode) throws IOException, TimeOutException {
		ClubServerResponse serverResponse = null;
		String jsonResult = null;

		if (activity != null) {
			ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

			try {
				String token = TokenHelper.getToken(this);
				jsonResult = proxy.validatePayReservation(chargingCode, serverActionValidatePayRes, clubContext.getCurrentIdClub(), idReservation, "45", serverDeviceValue, clubContext.getUserType(), token);

				if (jsonResult != null && !TextUtils.isEmpty(jsonResult)) {
					if (mMapper != null) {
						serverResponse = mMapper.readValue(jsonResult, new TypeReference<ClubServerResponse>() {
						});
					}
				}
			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (IOException e) {
				throw e;
			} catch (Exception e) {
				throw new TimeOutException();
			}
		}

		return serverResponse;
	}

	/**
	 * Uses the stored gContext instead of an activity argument. If gContext is null, no request is
	 * made and null is returned.
	 */
	public ClubServerResponse validatePayDelivery(String idDelivery, String userId, String chargingCode, String orderRef) throws IOException, TimeOutException {
		ClubServerResponse serverResponse = null;
		String jsonResult = null;

		if (gContext != null) {
			// The cast requires the application context to be a ClubApplication. It runs outside
			// the try, so a mismatch is not turned into a TimeOutException.
			ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

			try {
				String token = TokenHelper.getToken(this);
				jsonResult = proxy.validatePayDelivery(chargingCode, idDelivery, orderRef, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), userId, "45", serverDeviceValue, clubContext.getUserType(), token);

				if (jsonResult != null && !TextUtils.isEmpty(jsonResult)) {
					if (mMapper != null) {
						serverResponse = mMapper.readValue(jsonResult, new TypeReference<ClubServerResponse>() {
						});
					}
				}
			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (IOException e) {
				throw e;
			} catch (Exception e) {
				throw new TimeOutException();
			}
		}

		return serverResponse;
	}

	/**
	 * Like validatePayDelivery, this depends on gContext and returns a response with status false
	 * instead of throwing.
	 */
	public ClubServerResponse validatePayEvent(String idEvent, String idGuest, String chargingCode) throws IOException, TimeOutException {
		ClubServerResponse serverResponse = null;
		String jsonResult = null;

		if (gContext != null) {
			ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

			try {
				String token = TokenHelper.getToken(this);
				jsonResult = proxy.validatePayEvent(chargingCode, idEvent, clubContext.getCurrentIdClub(), idGuest, "45", serverDeviceValue, clubContext.getUserType(), token);

				if (jsonResult != null && !TextUtils.isEmpty(jsonResult)) {
					if (mMapper != null) {
						serverResponse = mMapper.readValue(jsonResult, new TypeReference<ClubServerResponse>() {
						});
					}
				}
			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (IOException e) {
				throw e;
			} catch (Exception e) {
				throw new TimeOutException();
			}
		}

		return serverResponse;
	}

	/**
	 * A response with status false is returned, not thrown.
	 */
	public ClubServerResponse validatePayHotel(Activity activity, String idReservation, String chargingCode) throws IOException, TimeOutException {
		ClubServerResponse serverResponse = null;
		String jsonResult = null;

		if (activity != null) {
			ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

			try {
				String token = TokenHelper.getToken(this);
				jsonResult = proxy.validatePayHotel(chargingCode, serverActionValidatePayHotel, clubContext.getCurrentIdClub(), idReservation, "45", serverDeviceValue, clubContext.getUserType(), token);

				if (jsonResult != null && !TextUtils.isEmpty(jsonResult)) {
					if (mMapper != null) {
						serverResponse = mMapper.readValue(jsonResult, new TypeReference<ClubServerResponse>() {
						});
					}
				}
			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (IOException e) {
				throw e;
			} catch (Exception e) {
				throw new TimeOutException();
			}
		}

		return serverResponse;
	}

	/**
	 * On success this returns only the data field, which may be null if the server sent none.
	 */
	public List<ClubContactComment> getContactComments(Activity activity, String idContact) throws IOException, TimeOutException, ServerDataException {
		ClubServerResponse<List<ClubContactComment>> serverResponse = null;
		String jsonResult = null;

		if (activity != null) {
			ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

			try {
				String token = TokenHelper.getToken(this);
				jsonResult = proxy.getContactComments(idContact, serverContactComments, clubContext.getCurrentIdClub(), "45", serverDeviceValue, clubContext.getUserType(), token);

				if (jsonResult != null && !TextUtils.isEmpty(jsonResult)) {
					if (mMapper != null) {
						serverResponse = mMapper.readValue(jsonResult, new TypeReference<ClubServerResponse<List<ClubContactComment>>>() {
						});

						// VERIFICA SI LA RESPUESTA ES EXITOSA
						if (serverResponse.status == false) {
							throw new ServerDataException(serverResponse.message);
						}

						return serverResponse.data;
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

		return null;
	}

	/**
	 * Same as getContactComments, but sends the member-comments action name through the same proxy
	 * call.
	 */
	public List<ClubContactComment> getContactMemberComments(Activity activity, String idContact) throws IOException, TimeOutException, ServerDataException {
		ClubServerResponse<List<ClubContactComment>> serverResponse = null;
		String jsonResult = null;

		if (activity != null) {
			ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

			try {
				String token = TokenHelper.getToken(this);
				jsonResult = proxy.getContactComments(idContact, serverContactMemberComments, clubContext.getCurrentIdClub(), "45", serverDeviceValue, clubContext.getUserType(), token);

				if (jsonResult != null && !TextUtils.isEmpty(jsonResult)) {
					if (mMapper != null) {
						serverResponse = mMapper.readValue(jsonResult, new TypeReference<ClubServerResponse<List<ClubContactComment>>>() {
						});

						// VERIFICA SI LA RESPUESTA ES EXITOSA
						if (serverResponse.status == false) {
							throw new ServerDataException(serverResponse.message);
						}

						return serverResponse.data;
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

		return null;
	}

	/**
	 * The user key from ClubContext is sent as well, so the submodules can depend on the current
	 * user.
	 */
	public List<ClubSubmodule> getSubModules(Activity activity, String idModule, String idSection) throws IOException, TimeOutException, ServerDataException {
		ClubServerResponse<List<ClubSubmodule>> serverResponse = null;
		String jsonResult = null;

		if (activity != null) {
			ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

			try {
				String token = TokenHelper.getToken(this);
				jsonResult = proxy.getSubmodules(idModule, clubContext.getKeyParamWSUserId(), idSection, serverGetSubmodules, clubContext.getCurrentIdClub(), "45", serverDeviceValue, clubContext.getUserType(), token);

				if (jsonResult != null && !TextUtils.isEmpty(jsonResult)) {
					if (mMapper != null) {
						serverResponse = mMapper.readValue(jsonResult, new TypeReference<ClubServerResponse<List<ClubSubmodule>>>() {
						});

						// VERIFICA SI LA RESPUESTA ES EXITOSA
						if (serverResponse.status == false) {
							throw new ServerDataException(serverResponse.message);
						}

						return serverResponse.data;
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

		return null;
	}



	/**
	 * The server sends a list, but only its first element is used. An empty or missing list gives
	 * null. Status is not checked here, so a rejected request also ends as null rather than as a
	 * ServerDataException.
	 */
	public ClubWebView getWebViewModuleInfo(Activity activity, String idModule, String idSection) throws IOException, TimeOutException {
		ClubServerResponse<List<ClubWebView>> serverResponse = null;
		String jsonResult = null;

		if (activity != null) {
			ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

			try {
				String token = TokenHelper.getToken(this);
				jsonResult = proxy.getModuleMemberInfo(idSection, serverActionWebModule, idModule, clubContext.getCurrentIdClub(), "45", serverDeviceValue, clubContext.getUserType(), token);

				if (jsonResult != null && !TextUtils.isEmpty(jsonResult)) {
					if (mMapper != null) {
						serverResponse = mMapper.readValue(jsonResult, new TypeReference<ClubServerResponse<List<ClubWebView>>>() {
						});

						if ((serverResponse.data != null) && serverResponse.data.size() > 0) {
							return serverResponse.data.get(0);
						}
					}
				}
			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (IOException e) {
				throw e;
			} catch (Exception e) {
				throw new TimeOutException();
			}
		}

		return null;
	}

	/**
	 * A successful response with no data counts as an error, so a non-null return always means the
	 * server sent a list, which may still be empty.
	 */
	public List<ClubHistoryGuest> getHistoryGuestV1(Activity activity, String date, String document) throws IOException, TimeOutException, ServerDataException {
		ClubServerResponse<List<ClubHistoryGuest>> serverResponse = null;
		String jsonResult = null;

		if (activity != null) {
			ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

			try {
				String token = TokenHelper.getToken(this);
				jsonResult = proxy.getHistoryGuestv1(document, serverActionHistoryGuestV1, date, clubContext.getCurrentIdClub(), "45", serverDeviceValue, clubContext.getUserType(), token);

				if (jsonResult != null && !TextUtils.isEmpty(jsonResult)) {
					if (mMapper != null) {
						serverResponse = mMapper.readValue(jsonResult, new TypeReference<ClubServerResponse<List<ClubHistoryGuest>>>() {
						});

						// VERIFICA SI LA RESPUESTA ES EXITOSA
						if (serverResponse.status == false) {
							throw new ServerDataException(serverResponse.message);
						}

						// The server message is reused here even though the status was true, so
						// the message may be empty or null.
						if (serverResponse.data == null) {
							throw new ServerDataException(serverResponse.message);
						}

						return serverResponse.data;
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

		return null;
	}

	/**
	 * Same rules as getHistoryGuestV1: status false or missing data throws, using the V2 action
	 * name.
	 */
	public List<ClubHistoryGuest> getHistoryGuestV2(Activity activity, String date, String document) throws IOException, TimeOutException, ServerDataException {
		ClubServerResponse<List<ClubHistoryGuest>> serverResponse = null;
		String jsonResult = null;

		if (activity != null) {
			ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

			try {
				String token = TokenHelper.getToken(this);
				jsonResult = proxy.getHistoryGuestv2(document, serverActionHistoryGuestV2, date, clubContext.getCurrentIdClub(), "45", serverDeviceValue, clubContext.getUserType(), token);

				if (jsonResult != null && !TextUtils.isEmpty(jsonResult)) {
					if (mMapper != null) {
						serverResponse = mMapper.readValue(jsonResult, new TypeReference<ClubServerResponse<List<ClubHistoryGuest>>>() {
						});

						// VERIFICA SI LA RESPUESTA ES EXITOSA
						if (serverResponse.status == false) {
							throw new ServerDataException(serverResponse.message);
						}

						if (serverResponse.data == null) {
							throw new ServerDataException(serverResponse.message);
						}

						return serverResponse.data;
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

		return null;
	}

	/**
	 * Same rules as the guest history methods, using the contractor action name.
	 */
	public List<ClubHistoryGuest> getHistoryContractor(Activity activity, String date, String document) throws IOException, TimeOutException, ServerDataException {
		ClubServerResponse<List<ClubHistoryGuest>> serverResponse = null;
		String jsonResult = null;

		if (activity != null) {
			ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

			try {
				String token = TokenHelper.getToken(this);
				jsonResult = proxy.getHistoryContractors(document, serverActionHistoryContractors, date, clubContext.getCurrentIdClub(), "45", serverDeviceValue, clubContext.getUserType(), token);

				if (jsonResult != null && !TextUtils.isEmpty(jsonResult)) {
					if (mMapper != null) {
						serverResponse = mMapper.readValue(jsonResult, new TypeReference<ClubServerResponse<List<ClubHistoryGuest>>>() {
						});

						// VERIFICA SI LA RESPUESTA ES EXITOSA
						if (serverResponse.status == false) {
							throw new ServerDataException(serverResponse.message);
						}

						if (serverResponse.data == null) {
							throw new ServerDataException(serverResponse.message);
						}

						return serverResponse.data;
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

		return null;
	}

	/**
	 * The document is sent as given, with no check on whether it is empty.
	 */
	public ClubAccessResponse verifyDocument(Activity activity, String document) throws IOException, TimeOutException, ServerDataException {
		ClubServerResponse<ClubAccessResponse> serverResponse = null;
		String jsonResult = null;

		if (activity != null) {
			ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

			try {
				String token = TokenHelper.getToken(this);
				jsonResult = proxy.getGuestDocument(serverActionVerifyDocument, document, clubContext.getCurrentIdClub(), "45", serverDeviceValue, clubContext.getUserType(), token);

				if (jsonResult != null && !TextUtils.isEmpty(jsonResult)) {
					if (mMapper != null) {
						serverResponse = mMapper.readValue(jsonResult, new TypeReference<ClubServerResponse<ClubAccessResponse>>() {
						});

						// VERIFICA SI LA RESPUESTA ES EXITOSA
						if (serverResponse.status == false) {
							throw new ServerDataException(serverResponse.message);
						}

						return serverResponse.data;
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

		return null;
	}

	/**
	 * Only club-level parameters are sent. No user key is included.
	 */
	public List<ClubPQRState> getPQRStates(Activity activity) throws IOException, TimeOutException, ServerDataException {
		ClubServerResponse<List<ClubPQRState>> serverResponse = null;
		String jsonResult = null;

		if (activity != null) {
			ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

			try {
				String token = TokenHelper.getToken(this);
				jsonResult = proxy.getServerAction(serverActionGetPQRStates, clubContext.getCurrentIdClub(), "45", serverDeviceValue, clubContext.getUserType(), token);

				if (jsonResult != null && !TextUtils.isEmpty(jsonResult)) {
					if (mMapper != null) {
						serverResponse = mMapper.readValue(jsonResult, new TypeReference<ClubServerResponse<List<ClubPQRState>>>() {
						});

						// VERIFICA SI LA RESPUESTA ES EXITOSA
						if (serverResponse.status == false) {
							throw new ServerDataException(serverResponse.message);
						}

						return serverResponse.data;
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

		return null;
	}

	/**
	 * The date strings are passed through unchanged, so their format is whatever the server
	 * expects.
	 */
	public List<ClubSchedule> getSchedule(Activity activity, String dateInit, String dateEnd) throws IOException, TimeOutException, ServerDataException {
		ClubServerResponse<List<ClubSchedule>> serverResponse = null;
		String jsonResult = null;

		if (activity != null) {
			ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

			try {
				String token = TokenHelper.getToken(this);
				jsonResult = proxy.getServerDateMemberAction(serverActionSchedule, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), dateInit, dateEnd, "45", serverDeviceValue, clubContext.getUserType(), token);

				if (jsonResult != null && !TextUtils.isEmpty(jsonResult)) {
					if (mMapper != null) {
						serverResponse = mMapper.readValue(jsonResult, new TypeReference<ClubServerResponse<List<ClubSchedule>>>() {
						});

						// VERIFICA SI LA RESPUESTA ES EXITOSA
						if (serverResponse.status == false) {
							throw new ServerDataException(serverResponse.message);
						}

						return serverResponse.data;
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

		return null;
	}

	/**
	 * The reservation is looked up with the member-reservations action and the extra id. Status
	 * false, missing data or an empty list all throw, so a non-null return is always the first
	 * item of the list.
	 */
	public ClubMyReservation getReservationEmployeeById(Activity activity, String employeeId, String memberId, String id) throws IOException, TimeOutException, ServerDataException {
		ClubServerResponse<List<ClubMyReservation>> serverResponse = null;
		String jsonResult = null;

		if (activity != null) {
			ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

			try {
				String token = TokenHelper.getToken(this);
				jsonResult = proxy.getServerEmployeeMemberActionIdReservation(serverActionMemberReservations, clubContext.getCurrentIdClub(), employeeId, memberId, "45", serverDeviceValue, id, clubContext.getUserType(), token);

				if (jsonResult != null && !TextUtils.isEmpty(jsonResult)) {
					if (mMapper != null) {
						serverResponse = mMapper.readValue(jsonResult, new TypeReference<ClubServerResponse<List<ClubMyReservation>>>() {
						});

						// VERIFICA SI LA RESPUESTA ES EXITOSA
						if (serverResponse.status == false || serverResponse.data == null || serverResponse.data.size() <= 0) {
							throw new ServerDataException(serverResponse.message);
						}

						// Only the first match is used if the server returns several.
						return serverResponse.data.get(0);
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

		return null;
	}
}
