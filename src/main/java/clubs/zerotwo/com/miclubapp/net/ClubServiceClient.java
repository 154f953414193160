package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.homedbManager.ModulesWriteDBManager;
import clubs.zerotwo.com.miclubapp.managers.SCManager;
import clubs.zerotwo.com.miclubapp.wrappers.ClubInformation;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubSection;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;

import com.dingo.activities.net.DingoHttpComponentsClientHttpRequestFactory;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

public class ClubServiceClient {

	/**
	 * This carries the server's message, or serverErrorData when status is true but data is null.
	 */
	public class ServerDataException extends Exception {
		public ServerDataException(String message) {
			super(message);
		}
	}

	/**
	 * Thrown for unexpected failures other than I/O or JSON errors, not only for real timeouts.
	 */
	public class TimeOutException extends Exception {
	}

	/**
	 * Both timeouts are in milliseconds: 30 * 1000 = 30000, which is 30 seconds.
	 */
	private final static int CONNECTION_TIME_OUT = 30 * 1000;
	private final static int READ_TIME_OUT = 30 * 1000;

	Context gContext;

	private ObjectMapper mMapper;
	ClubServiceRestPort proxy;
	String serverErrorLoginData;

	String baseUrl = "https://www.service-host.example/services/club.php";
	String serverAppVersion = "AppVersion";
	String serverDevice = "Dispositivo";
	String serverTypeApp = "TipoApp";
	String serverDeviceValue = "Android";
	String serverActionSplash = "siteoption";
	String serverActionLogin = "getsocio";
	String serverActionInfoMember = "getinfosocio";
	String serverActionRecoverPassword = "getrecuperarclave";
	String serverActionRecoverEmployeePassword = "getrecuperarclaveempleado";
	String serverActionRestaurants = "getrestaurante";
	String serverActionEmployeeGalleries = "getgaleriaempleados";
	String serverActionServices = "getservicios";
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
	String serverErrorData = "";
	String serverActionMemberReservations = "getreservasocio";
	String serverActionInGroupMemberReservations = "getreservasocioinvitado";
	String serverActionGuestMember = "getinvitado";
	String serverActionMemberPQRS = "getpqrsocio";
	String serverActionClubAreas = "getareaclub";
	String serverActionClubEmployeeAreas = "getareaclubfuncionario";
	String serverActionGetPQRTypes = "gettipopqr";
	String serverActionGetPQREmployeeTypes = "gettipopqrfuncionario";
	String serverActionGetConfigPQR = "getconfiguracionpqr";
	String serverActionIsUserChangedPhoto = "getactualizarfotosocio";
	String serverActionIsEmployeeChangedPhoto = "getactualizarfotoempleado";
	String serverActionCanUserBeAdded = "verificarsociogrupo";
	String serverActionAssistants = "getauxiliares";
	String serverActionModes = "getmodalidades";
	String serverActionAssociatedReservations = "getreservaasociada";
	String serverActionPreviousGuestMember = "getmisinvitados";
	String serverActionAccessParameters = "getparametroacceso";
	String serverActionAccessEmployeeParameters = "getparametrosempleados";
	String serverActionBeneficiaries = "getbeneficiarios";
	String serverActionBillings = "getfactura";
	String serverActionHandicapUserCode = "getusuariocodigofedegolf";
	String serverActionHandicapUserName = "getusuarionombrefedegolf";
	String serverActionFedeClub = "getclubfedegolf";
	String serverActionFedeField = "getcanchafedegolf";
	String serverActionFedeBrand = "getmarcafedegolf";
	String serverActionFedegolfCardUser = "carnefedegolf";
	String serverActionFedeHandicap = "gethandicapfedegolf";
	String serverActionFedeGamesHandicap = "getgamesjugador";
	String serverActionFedeDetailHandicap = "getgamesfedegolf";
	String serverActionAds = "getpublicidad";
	String serverActionClubExchange = "getlistaclubes";
	String serverActionExchangeMember = "getsolicitudcanje";
	String serverActionSchoolStudents = "getestudiantes";
	String serverActionSchoolValidate = "validasegundaclave";
	String serverActionAuthsMember = "getmisautorizacionessalida";
	String serverActionSchoolDelete = "cancelaautorizacionsalida";
	String serverActionRoomsHotel = "getvalidafecha";
	String serverActionGuestHotel = "getmisinvitadoshotel";
	String serverActionHotelResMember = "getmisreservashotel";
	String serverActionConfHotel = "getconfiguracionhotel";
	String serverActionMemberNotification = "getnotificaciones";
	String serverActionCategoryClassifieds = "getcatagoriaclasificado";
	String serverActionClassifieds = "getclasificado";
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
	String serverGetMail = "getcorrespondencia";
	String serverGetMailTypes = "gettipocorrespondencia";
	String userToken = "YOUR_TOKEN_USER";
	String pwdToken = "YOUR_TOKEN_PASSWORD";
	String actionGetToken = "gettoken";
	String serverGetMailConfig = "getconfiguracioncorrespondencia";
	String serverActionGetNewsConfig = "getconfiguracionnoticias";
	String serverClassifiedConfig = "getconfiguracionclasificado";
	String serverActionSearchTag = "getpresalida";
	String serverGetGuestDynamic = "getcamposinvitados";
	String serverGetCofigGuest = "getconfiguracioninvitadosv1";
	String serverGetContractorDynamic = "getcamposcontratista";
	String serverActionBenefits = "getbeneficio";
	String serverActionCategoryBenefits = "getcategoriabeneficio";
	String serverMissingObjConfig = "getconfiguracionobjetosperdidos";
	String serverActionCategoryMissing = "getcategoriaobjetosperdidos";
	String serverActionMissingObj = "getobjetosperdidos";
	String serverActionMissingUserObj = "getmissolictudesobjetosperdidos";
	String serverActionPersonalDocuments = "getdocumentopersonal";
	String serverRemoveHotelGuest = "seteliminainvitadohotel";
	String serverActionDoors = "getpuertas";
	String serverActionGetReqVehicles = "getsolicitudentrega";
	String serverGetParkingConfig = "getconfiguracionvalet";
	String serverGetVehicles = "getvehiculoregistradosocio";
	String serverActionVotingConfig = "getconfiguracionvotacion";
	String serverActionPollConfig = "getconfiguracionencuesta";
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
	String serverActionGetContactsRegisterHistory = "getmisregistroscontactos";
	String serverActionGetConfigVaccine = "getconfiguracionvacunacionv2";
	String serverActionGetVaccines = "getvacunasv2";
	String serverActionGetInfoUserVaccine = "getinformacionvacunacionv2";
	String serverActionGetConfigLabor = "getconfiguracionlaboral";
	String serverActionGetEndDateLabor = "getlaboralcalculafechafin";
	String serverActionGetMyPermissionsLabor = "getmissolicitudeslaborales";
	String serverActionGetVacationsApproval = "getsolicitudeslaboralesporaprobar";
	String serverActionGetVacationsApprovalFilter = "getfiltrosolicitudeslaboralesporaprobar";
	String serverActionGetFilterTextElements = "getfiltroelementoportexto";
	String serverActionGetFilterListElements = "getfiltroelementoporboton";
	String serverActionGetConfigAccess2 = "getconfiguracionautorizaciones";
	String serverActionVerifyDocument2 = "getinvitadodocumento2";
	String serverActionGetStoryAccess2 = "gethistorialaccesosinvitado";
	String serverActionGetObjectsAccess2 = "getobjetossugeridosinvitado";
	String serverActionGetSecurityMovilityConfig = "getconfiguracionseguridadvial";
	String serverActionGetSecurityMovility = "getseguridadvial";
	String serverActionGetSecurityCars = "getcarrosseguridadvial";
	String serverActionGetSecurityMovilityHistory = "gethistorialseguridadvial";
	String serverActionGetConfigFedegolf = "getconfiguracionfedegolf";
	String serverActionGetConfigServicesTickets = "getconfiguraciontaloneras";
	String serverActionGetServicesTickets = "gettalonerasrevicios";
	String serverActionGetStateAccountTickets = "getestadocuentataloneras";
	String serverActionValidateTicketBuy = "validapagotalonera";
	String servergetActionCaddiesReservation = "getcaddiesdisponibles";
	String servergetActionCategoryCaddiesReservation = "getcategoriascaddies";
	String serverActionGetConfigCheckinLabor = "getconfiguracioncheckinglaboral";
	String serverActionGetMyCheckingLabor = "getmicheckinglaboral";
	String serverActionValidateFillDiagnosic = "validarautodiagnosticousuario";
	String serverActionGetReservationConfig = "getconfiguracionreservas";
	String serverActionGetReservationsCategories = "getcategoriasreservas";
	String serverActionGetClubesAsociatedReservations = "getclubesasociadosreserva";
	String serverActionGetConfigRequestCaddies = "getconfiguracioncaddies";
	String serverActionGetClubesRequestCaddies = "getclubescaddies";
	String serverActionGetServicesRequestCaddies = "getservicioscaddies";
	String serverActionGetDatesRequestCaddies = "getfechasdisponiblesserviciocaddies";
	String serverActionGetHourElementsRequestCaddies = "getdisponibilidadelementoserviciocaddie";
	String serverActionGetCaddiesRequestCaddies = "getcaddiesdisponiblescaddies";
	String serverActionGetStatusRequestCaddies = "getestadosolicitudcaddierappi";
	String serverActionGetMemberRequestCaddies = "getmisreservascaddiessocio";
	String serverActionGetEmployeeRequestCaddies = "getmisreservascaddiesempleado";
	String serverActionGetScheduleCaddies = "getmiagendacaddie";
	String serverActionGetEmployeeClubesRequestCaddies = "getclubesagendacaddies";
	String serverActionRaffleServices = "getserviciossorteoturnos";
	String serverActionRaffleDates = "getfechassorteoturnos";
	String serverActionRaffleMembers = "getsociossorteosclub";
	String serverActionRaffleElements = "getelementofechasorteoturnos";
	String serverActionGetUserRaffleServices = "getmisreservasorteoturnos";

	/**
	 * This must be called before any request: it builds the mapper and points the proxy at
	 * baseUrl. Until then mMapper is null and every request method returns null.
	 */
	public void init() {
		mMapper = new ObjectMapper();
		// Case-insensitive matching lets JSON keys bind to fields even when their letter case
		// differs.
		mMapper.configure(MapperFeature.ACCEPT_CASE_INSENSITIVE_PROPERTIES, true);
		proxy.setRootUrl(baseUrl);
		DingoHttpComponentsClientHttpRequestFactory factory = new DingoHttpComponentsClientHttpRequestFactory(gContext);
		proxy.getRestTemplate().setRequestFactory(factory);
		// configuracion timeouts.
		((SimpleClientHttpRequestFactory) proxy.getRestTemplate().getRequestFactory()).setReadTimeout(READ_TIME_OUT);
		((SimpleClientHttpRequestFactory) proxy.getRestTemplate().getRequestFactory())
				.setConnectTimeout(CONNECTION_TIME_OUT);
	}

	/**
	 * Returns null when activity is null. With a non-empty userid, the member variant of the
	 * request is sent with the user id under the context's key name.
	 */
	public ClubInformation getSystemParameters(Activity activity, String userid)
			throws IOException, TimeOutException, ServerDataException {
		if (activity == null) {
			return null;
		}
		Log.d("CLUBES_SITEOPTION", "site option start");
		ClubContext context = ((ClubApplication) activity.getApplication()).getContext();
		ClubInformation data = null;
		try {
			String token = TokenHelper.getToken(this);
			String result = null;
			if (TextUtils.isEmpty(userid)) {
				result = proxy.getServerAction(serverActionSplash, context.getCurrentIdClub(),
						"45", serverDeviceValue, context.getUserType(), token);
			} else {
				result = proxy.getServerMemberUserAction(serverActionSplash, context.getCurrentIdClub(),
						context.getKeyParamWSUserId(), userid, "45", serverDeviceValue,
						context.getUserType(), token);
			}
			// A null or empty body, or a missing mapper when init was not called, skips parsing,
			// and the method returns null without throwing.
			if (!TextUtils.isEmpty(result) && mMapper != null) {
				ClubServerResponse<List<ClubInformation>> response = mMapper.readValue(result,
						new TypeReference<ClubServerResponse<List<ClubInformation>>>() {
						});
				if (response.status) {
					if (response.data != null) {
						// Only the first entry of the data list is used. An empty list makes
						// get(0) throw, and the generic catch below turns that into a
						// TimeOutException.
						data = response.data.get(0);
						// On success the splash, geo, club info, labels and module data are
						// persisted, and then the modules database listener is notified.
						context.writeSplash(data.splashes);
						context.writeGeoGeneral(data.geoInfo);
						context.writeInfoClub(data);
						context.writeLabelsLoginHandicap(data);
						context.writeAppModules(data.appDrawerModules, data.appCenterModules);
						ModulesWriteDBManager maWriteDBManager = ModulesWriteDBManager.getInstance();
						if (maWriteDBManager != null)
						maWriteDBManager.notifyWriteDB();
					} else {
						throw new ServerDataException(serverErrorData);
					}
				} else {
					throw new ServerDataException(response.message);
				}
			}
		} catch (JsonProcessingException e) {
			Log.d("info:json_Error", e.toString());
		} catch (IOException ioe) {
			Log.d("info:ioexception_Error", ioe.toString());
			throw ioe;
		} catch (Exception e) {
			Log.d("info:exception_Error", e.toString());
			throw new TimeOutException();
		}
		return data;
	}

	/**
	 * Returns null without any request when gContext is null.
	 */
	public ClubMember getInfoMember(String memberId) throws IOException, TimeOutException, ServerDataException {
		ClubMember data = null;
		if (this.gContext != null) {
			// The application context is used, so this needs no Activity, unlike login.
			ClubContext context = ((ClubApplication) this.gContext.getApplicationContext()).getContext();
			SCManager scManager = SCManager.getInstance();
			// The member id is sent encrypted with ednc; the matching reply is decrypted with
			// decnc below.
			String encripted = scManager.ednc(memberId);
			try {
				String token = TokenHelper.getToken(this);
				MultiValueMap<String, Object> map = new LinkedMultiValueMap<>();
				map.add("action", serverActionInfoMember);
				map.add("data", encripted);
				map.add(serverAppVersion, "45");
				map.add(serverDevice, serverDeviceValue);
				map.add(serverTypeApp, context.getUserType());
				map.add("TokenID", token);
				map.add("IDClub", context.getCurrentIdClub());
				map.add("LANG", context.getCurrentLocaleLanguage());
				String result = null;
				result = proxy.setServerPost(map);
				if (!TextUtils.isEmpty(result) && mMapper != null) {
					ClubServerResponse response = mMapper.readValue(result,
							new TypeReference<ClubServerResponse>() {
							});
					if (response.status) {
						if (response.data != null) {
							// The member payload arrives as an encrypted string inside data. It
							// must be decrypted with decnc before it is parsed as a ClubMember, so
							// the cast assumes data is a String.
							String decriptedStr = scManager.decnc((String) response.data);
							data = mMapper.readValue(decriptedStr, new TypeReference<ClubMember>() {
							});
							context.writeMemberInfo(data);
						}
					} else {
						throw new ServerDataException(response.message);
					}
				}
			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (IOException ioe) {
				throw ioe;
			} catch (ServerDataException err) {
				throw err;
			} catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return data;
	}

	/**
	 * Returns null when activity is null or when the response has no data.
	 */
	public ClubMember login(Activity activity, String mail) throws IOException, TimeOutException, ServerDataException {
		ClubMember data = null;
		if (activity != null) {
			ClubContext context = ((ClubApplication) activity.getApplication()).getContext();
			try {
				String token = TokenHelper.getToken(this);
				MultiValueMap<String, Object> map = new LinkedMultiValueMap<>();
				map.add("action", serverActionLogin);
				map.add("data", mail);
				map.add(serverAppVersion, "45");
				map.add(serverDevice, serverDeviceValue);
				map.add(serverTypeApp, context.getUserType());
				map.add("TokenID", token);
				map.add("IDClub", context.getCurrentIdClub());
				map.add("LANG", context.getCurrentLocaleLanguage());
				String result = null;
				result = proxy.setServerPost(map);
				if (!TextUtils.isEmpty(result) && mMapper != null) {
					ClubServerResponse response = mMapper.readValue(result,
							new TypeReference<ClubServerResponse>() {
							});
					if (response.status) {
						if (response.data != null) {
							SCManager scManager = SCManager.getInstance();
							String decriptedStr = scManager.decnc((String) response.data);
							data = mMapper.readValue(decriptedStr, new TypeReference<ClubMember>() {
							});
							context.writeMemberInfo(data);
							// This runs after writeMemberInfo, so the member info is stored before
							// logaxz is called with the club id the server returned.
							context.logaxz(activity, mail, data.idClub);
						}
					} else {
						throw new ServerDataException(response.message);
					}
				}
			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (IOException ioe) {
				throw ioe;
			} catch (ServerDataException err) {
				throw err;
			} catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return data;
	}

	public ClubServerResponse recoverPassword(Activity activity, String username)
			throws IOException, TimeOutException, ServerDataException {
		ClubServerResponse<ClubMember> response = null;
		if (activity != null) {
			try {
				String token = TokenHelper.getToken(this);
				ClubContext context = ((ClubApplication) activity.getApplication()).getContext();
				String recoverAction = serverActionRecoverPassword;
				// Employee accounts use a separate recovery action; every other user type uses the
				// member action.
				if (context.getUserType().equalsIgnoreCase("Empleado")) {
					recoverAction = serverActionRecoverEmployeePassword;
				}
				String result = proxy.recoverPassword(recoverAction, username, context.getCurrentIdClub(),
						"45", serverDeviceValue, context.getUserType(), token);
				// A failed status throws with the server message. On success the parsed response
				// is returned as it is, and it is null when the body was empty or unparsable.
				if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {
					response = mMapper.readValue(result, new TypeReference<ClubServerResponse<ClubMember>>() {
					});
					if (!response.status) {
						throw new ServerDataException(response.message);
					}
				}
			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (IOException ioe) {
				throw ioe;
			} catch (ServerDataException err) {
				throw err;
			} catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return response;
	}

	public List<ClubSection> getSectionContent(String idSection, String jsonHoursReq)
			throws IOException, TimeOutException, ServerDataException {
		// Delegates with an empty third argument.
		return getSectionContent(idSection, jsonHoursReq, "");
	}

}
