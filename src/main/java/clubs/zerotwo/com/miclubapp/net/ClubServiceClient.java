package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubConstants;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access.ClubAccessResponse;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access.ClubLogGuest;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access2.ClubAccess2Configuration;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access2.ClubAccess2Guest;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access2.ClubAccess2Object;
import clubs.zerotwo.com.miclubapp.employees.wrappers.pqr.ClubPQRState;
import clubs.zerotwo.com.miclubapp.employees.wrappers.schedule.ClubSchedule;
import clubs.zerotwo.com.miclubapp.homedbManager.ModulesWriteDBManager;
import clubs.zerotwo.com.miclubapp.managers.LabelManager;
import clubs.zerotwo.com.miclubapp.managers.SCManager;
import clubs.zerotwo.com.miclubapp.wrappers.ClubGallery;
import clubs.zerotwo.com.miclubapp.wrappers.ClubGuestMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubInformation;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubRestaurant;
import clubs.zerotwo.com.miclubapp.wrappers.ClubSection;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.ClubToken;
import clubs.zerotwo.com.miclubapp.wrappers.access.ClubAccessContractor;
import clubs.zerotwo.com.miclubapp.wrappers.access.ClubAccessGuest;
import clubs.zerotwo.com.miclubapp.wrappers.access.ClubAccessParameters;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeCategory;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeConfig;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeGroup;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeHistory;
import clubs.zerotwo.com.miclubapp.wrappers.advertising.ClubAdResponse;
import clubs.zerotwo.com.miclubapp.wrappers.bags.BagHistory;
import clubs.zerotwo.com.miclubapp.wrappers.bags.BagPlace;
import clubs.zerotwo.com.miclubapp.wrappers.bags.BagUser;
import clubs.zerotwo.com.miclubapp.wrappers.bags.StoreConfig;
import clubs.zerotwo.com.miclubapp.wrappers.benefits.Benefit;
import clubs.zerotwo.com.miclubapp.wrappers.benefits.BenefitCategory;
import clubs.zerotwo.com.miclubapp.wrappers.billing.ClubBilling;
import clubs.zerotwo.com.miclubapp.wrappers.billing.ClubBillingResponse;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesRequestCaddies;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesRequestClubes;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesRequestConfig;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesRequestDates;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesRequestHourElement;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesRequestServices;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesReservationRequest;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesScheduleCaddie;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesStatusRequest;
import clubs.zerotwo.com.miclubapp.wrappers.candidates.CandidateConfig;
import clubs.zerotwo.com.miclubapp.wrappers.candidates.ClubCandidate;
import clubs.zerotwo.com.miclubapp.wrappers.checkinglaboral.ClubCheckingLaborConfig;
import clubs.zerotwo.com.miclubapp.wrappers.checkinglaboral.ClubCheckingMember;
import clubs.zerotwo.com.miclubapp.wrappers.classifieds.Classified;
import clubs.zerotwo.com.miclubapp.wrappers.classifieds.ClassifiedCategory;
import clubs.zerotwo.com.miclubapp.wrappers.classifieds.ClassifiedConfig;
import clubs.zerotwo.com.miclubapp.wrappers.contactRegister.ClubContactRegConfig;
import clubs.zerotwo.com.miclubapp.wrappers.contactRegister.ClubHistoryContactRegister;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DelConfig;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DelDate;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DelHour;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DeliveryRestaurant;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.OrderUser;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.Product;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.ProductCategory;
import clubs.zerotwo.com.miclubapp.wrappers.deliverymen.DeliveryMen;
import clubs.zerotwo.com.miclubapp.wrappers.diagnosic.ClubDiagnosic;
import clubs.zerotwo.com.miclubapp.wrappers.diagnosic.ClubDiagnosicValidation;
import clubs.zerotwo.com.miclubapp.wrappers.diagnosic.ClubHistoryDiagnosic;
import clubs.zerotwo.com.miclubapp.wrappers.directory.ClubContact;
import clubs.zerotwo.com.miclubapp.wrappers.directory.ClubContactComment;
import clubs.zerotwo.com.miclubapp.wrappers.directory.ClubContactsConfig;
import clubs.zerotwo.com.miclubapp.wrappers.documents.ClubFile;
import clubs.zerotwo.com.miclubapp.wrappers.documents.ClubFilePersonalDocument;
import clubs.zerotwo.com.miclubapp.wrappers.doors.ClubSectionDoor;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubEvents;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubField;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubMyEvent;
import clubs.zerotwo.com.miclubapp.wrappers.events.EventConfig;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ClubExchange;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ClubExchangeCity;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ClubExchangeCountry;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ClubExchangeStory;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ClubExchangesConfig;
import clubs.zerotwo.com.miclubapp.wrappers.faqs.ClubFaqCategory;
import clubs.zerotwo.com.miclubapp.wrappers.faqs.ClubFaqConfig;
import clubs.zerotwo.com.miclubapp.wrappers.faqs.ClubFaqQuestion;
import clubs.zerotwo.com.miclubapp.wrappers.galleries.GalleryConfig;
import clubs.zerotwo.com.miclubapp.wrappers.guests.ClubHistoryGuest;
import clubs.zerotwo.com.miclubapp.wrappers.guests.ConfigGuestV1;
import clubs.zerotwo.com.miclubapp.wrappers.guests.ExcelGroupGuestResponse;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfBrand;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfClub;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfField;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfHandicapDetail;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfHandicapGame;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfUser;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelGuess;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelMemReservation;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelReservation;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelResponse;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.HotelOnlyDay;
import clubs.zerotwo.com.miclubapp.wrappers.jobvacancies.JobVacancy;
import clubs.zerotwo.com.miclubapp.wrappers.jobvacancies.JobVacancyConfig;
import clubs.zerotwo.com.miclubapp.wrappers.labor.ClubFilter;
import clubs.zerotwo.com.miclubapp.wrappers.labor.ClubLaborConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.labor.ClubLaborMyPermissions;
import clubs.zerotwo.com.miclubapp.wrappers.labor.VacationAppovalRequest;
import clubs.zerotwo.com.miclubapp.wrappers.labor.VacationDate;
import clubs.zerotwo.com.miclubapp.wrappers.localnotifications.ClubFlagLocalNotification;
import clubs.zerotwo.com.miclubapp.wrappers.localnotifications.ClubLocalNotification;
import clubs.zerotwo.com.miclubapp.wrappers.localnotifications.ClubResponseFlagNotification;
import clubs.zerotwo.com.miclubapp.wrappers.mail.ClubMailConfig;
import clubs.zerotwo.com.miclubapp.wrappers.mail.ClubMailResponse;
import clubs.zerotwo.com.miclubapp.wrappers.mail.ClubMailType;
import clubs.zerotwo.com.miclubapp.wrappers.missingobj.MissingObj;
import clubs.zerotwo.com.miclubapp.wrappers.missingobj.MissingObjCategory;
import clubs.zerotwo.com.miclubapp.wrappers.missingobj.MissingObjConfig;
import clubs.zerotwo.com.miclubapp.wrappers.movility.ClubMovility;
import clubs.zerotwo.com.miclubapp.wrappers.news.ClubCommentNews;
import clubs.zerotwo.com.miclubapp.wrappers.news.ClubNews;
import clubs.zerotwo.com.miclubapp.wrappers.news.ClubNewsConfig;
import clubs.zerotwo.com.miclubapp.wrappers.notifications.ClubNotification;
import clubs.zerotwo.com.miclubapp.wrappers.pasalapagina.PasalapaginaInfo;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayPaGoConfig;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayReservationRes;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayResponse;
import clubs.zerotwo.com.miclubapp.wrappers.permissions.SchoolAuth;
import clubs.zerotwo.com.miclubapp.wrappers.permissions.SchoolStudent;
import clubs.zerotwo.com.miclubapp.wrappers.permissions.SchoolStudentResponse;
import clubs.zerotwo.com.miclubapp.wrappers.poll.ClubPollConfig;
import clubs.zerotwo.com.miclubapp.wrappers.poll.ClubPollResponse;
import clubs.zerotwo.com.miclubapp.wrappers.poll.ClubVotingConfig;
import clubs.zerotwo.com.miclubapp.wrappers.poll.PollHistory;
import clubs.zerotwo.com.miclubapp.wrappers.poll.VotingHistory;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubArea;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubPQR;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubPQRConfig;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubPQRSType;
import clubs.zerotwo.com.miclubapp.wrappers.raffleReservations.ClubRaffleDate;
import clubs.zerotwo.com.miclubapp.wrappers.raffleReservations.ClubRaffleElement;
import clubs.zerotwo.com.miclubapp.wrappers.raffleReservations.ClubRaffleElementsResponse;
import clubs.zerotwo.com.miclubapp.wrappers.raffleReservations.ClubRaffleMyReservation;
import clubs.zerotwo.com.miclubapp.wrappers.raffleReservations.ClubRaffleService;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubAssociatedReservation;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubMyReservation;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResDateElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResElementResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResFilterElementDate;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResHour;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResHourResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResService;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResTurnType;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubReservationConfig;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.assistant.ClubReservationAssistant;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.assistant.ClubReservationAssistantResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.beneficiaries.ClubReservationMember;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.golf.ClubGolResHourTeeElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.golf.ClubGolfCourseResElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.golf.ClubResGolfElementResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.modes.ClubReservationMode;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.services.ServiceCaddie;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.services.ServiceCategoryCaddie;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.services.ServiceCharacteristics;
import clubs.zerotwo.com.miclubapp.wrappers.reservationtickets.ClubServiceBuyTicket;
import clubs.zerotwo.com.miclubapp.wrappers.reservationtickets.ClubServiceTicket;
import clubs.zerotwo.com.miclubapp.wrappers.reservationtickets.ClubTicketsReservationsConfig;
import clubs.zerotwo.com.miclubapp.wrappers.routes.ClubRoute;
import clubs.zerotwo.com.miclubapp.wrappers.scorePoll.ClubScorePollConfig;
import clubs.zerotwo.com.miclubapp.wrappers.securitymovility.ClubSecurityCar;
import clubs.zerotwo.com.miclubapp.wrappers.securitymovility.ClubSecurityHistory;
import clubs.zerotwo.com.miclubapp.wrappers.securitymovility.ClubSecurityMovilityConfig;
import clubs.zerotwo.com.miclubapp.wrappers.securitymovility.ClubSecurityMovilityFormsResponse;
import clubs.zerotwo.com.miclubapp.wrappers.submodules.ClubSubmodule;
import clubs.zerotwo.com.miclubapp.wrappers.vaccination.ClubVaccineBrand;
import clubs.zerotwo.com.miclubapp.wrappers.vaccination.ClubVaccineConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.vaccination.ClubVaccineUserInformation;
import clubs.zerotwo.com.miclubapp.wrappers.valetParking.ClubMemberVehicle;
import clubs.zerotwo.com.miclubapp.wrappers.valetParking.ClubParkingConfig;
import clubs.zerotwo.com.miclubapp.wrappers.valetParking.ClubReqVehicle;
import clubs.zerotwo.com.miclubapp.wrappers.webview.ClubWebView;
import clubs.zerotwo.com.miclubapp.wrappers.workingTools.ClubScorePollResponse;
import clubs.zerotwo.com.miclubapp.wrappers.workingTools.ClubWorkingToolResponse;
import clubs.zerotwo.com.miclubapp.wrappers.workingaid.WorkingAid;
import clubs.zerotwo.com.miclubapp.wrappers.workingaid.WorkingAidAppovalRequest;
import clubs.zerotwo.com.miclubapp.wrappers.workingaid.WorkingAidConfig;
import clubs.zerotwo.com.miclubapp.wrappers.workingaid.WorkingAidRejectType;
import clubs.zerotwo.com.miclubapp.wrappers.workingaid.WorkingAidsMyRequest;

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

/**
 * Wraps the club web service behind proxy. Every call adds the current club ID, the app version
 * "45", the device value and the user type from ClubContext, plus a token from TokenHelper. Every
 * call parses the JSON reply into ClubServerResponse. All methods share one error mapping. JSON
 * parse failures are logged and end in null, false or an empty outcome. ServerDataException and
 * IOException pass through. Any other exception becomes TimeOutException.
 */
public class ClubServiceClient {

	//Exceptions classes-----------------------------------------------------------------------------
	/**
	 * Carries the server's message, or a client-side fallback, when the status is false or
	 * expected data is missing.
	 */
	public class ServerDataException extends Exception {
		public ServerDataException(String message) {
			super(message);
		}
	}

	/**
	 * Thrown for any unexpected exception during a request, not only for timeouts.
	 */
	public class TimeOutException extends Exception {
	}

	/**
	 * Both timeouts are in milliseconds: 30 * 1000 = 30000, which is 30 seconds.
	 */
	private final static int CONNECTION_TIME_OUT = 30 * 1000;
	private final static int READ_TIME_OUT = 30 * 1000;

	/**
	 * The methods that take no Activity read the ClubApplication from this; when it is null they
	 * return null without a request.
	 */
	Context gContext;

	/**
	 * When this is null, every method skips parsing and returns null or false, even though the
	 * request has already been sent.
	 */
	private ObjectMapper mMapper;

	/**
	 * Every request goes through this port. A call on it that throws anything other than an
	 * IOException or a ServerDataException is reported to callers as a TimeOutException.
	 */
	ClubServiceRestPort proxy;
	String serverErrorLoginData;

	String baseUrl = "https://www.service-host.example/services/club.php";

	//Server Keys
	/**
	 * This key and the next two name the version, device and app-type parameters in the posted
	 * forms. The other requests pass the same values to the proxy by position.
	 */
	String serverAppVersion = "AppVersion";
	String serverDevice = "Dispositivo";
	String serverTypeApp = "TipoApp";

	/**
	 * Sent as the device value on every request.
	 */
	String serverDeviceValue = "Android";
	String serverActionSplash = "siteoption";
	String serverActionLogin = "getsocio";
	String serverActionInfoMember = "getinfosocio";
	String serverActionRecoverPassword = "getrecuperarclave";
	String serverActionRecoverEmployeePassword = "getrecuperarclaveempleado";
	String serverActionRestaurants = "getrestaurante";
	String serverActionEmployeeGalleries = "getgaleriaempleados";
	String serverActionServices = "getservicios";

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

	/**
	 * Prefixed to some server messages. While it stays empty, a server message "x" reaches the
	 * exception as " x", with a leading space.
	 */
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

	/**************************
	GET TOKEN
	 **************************/
	String userToken = "YOUR_TOKEN_USER";
	String pwdToken = "YOUR_TOKEN_PASSWORD";
	String actionGetToken = "gettoken";

	/**************************
	GET MAILS CONFIGURATION
	 **************************/
	String serverGetMailConfig = "getconfiguracioncorrespondencia";

	/************************
	GET NEWS CONFIGURATION
	 ************************/
	String serverActionGetNewsConfig = "getconfiguracionnoticias";

	/***************************
	CONFIGURAION INFO FOR MODULE CLASSIFIED
	 ***************************/
	String serverClassifiedConfig = "getconfiguracionclasificado";

	/********************************
	GET CLUB PRE-AUTHORIZATION (To get found users to pre-authorization)
	 ********************************/
	String serverActionSearchTag = "getpresalida";

	/************************************************************
	GET CONFIG TO GUESTS
	 ***************************************************************/
	String serverGetGuestDynamic = "getcamposinvitados";
	String serverGetCofigGuest = "getconfiguracioninvitadosv1";

	/************************************************************
	GET DYNAMIC FIELDS TO CONTRACTORS
	 ***************************************************************/
	String serverGetContractorDynamic = "getcamposcontratista";

	/**************************************************************
	GET BENEFITS
	 ***************************************************************/
	String serverActionBenefits = "getbeneficio";

	/**************************************************************
	GET BENEFITS CATEGORIES
	 ***************************************************************/
	String serverActionCategoryBenefits = "getcategoriabeneficio";

	// para la configuracion de objetos perdidos
	String serverMissingObjConfig = "getconfiguracionobjetosperdidos";

	// para la lista categoria de objetos perdidos
	String serverActionCategoryMissing = "getcategoriaobjetosperdidos";
	String serverActionMissingObj = "getobjetosperdidos";
	String serverActionMissingUserObj = "getmissolictudesobjetosperdidos";

	// para el documento personal
	String serverActionPersonalDocuments = "getdocumentopersonal";

	// remover invitado del hotel
	String serverRemoveHotelGuest = "seteliminainvitadohotel";

	// obteniendo puertas acceso
	String serverActionDoors = "getpuertas";

	// obteniendo solicitudes parking
	String serverActionGetReqVehicles = "getsolicitudentrega";

	//obtenemos conf parking
	String serverGetParkingConfig = "getconfiguracionvalet";

	// vehiculos registrados
	String serverGetVehicles = "getvehiculoregistradosocio";

	// --- Voting service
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

	/*HISTORIAL REGISTROS DE CONTACTOS*/
	String serverActionGetContactsRegisterHistory = "getmisregistroscontactos";

	/*VACUNACION*/
	String serverActionGetConfigVaccine = "getconfiguracionvacunacionv2";
	String serverActionGetVaccines = "getvacunasv2";
	String serverActionGetInfoUserVaccine = "getinformacionvacunacionv2";

	/*LABORAL*/
	String serverActionGetConfigLabor = "getconfiguracionlaboral";
	String serverActionGetEndDateLabor = "getlaboralcalculafechafin";
	String serverActionGetMyPermissionsLabor = "getmissolicitudeslaborales";
	String serverActionGetVacationsApproval = "getsolicitudeslaboralesporaprobar";
	String serverActionGetVacationsApprovalFilter = "getfiltrosolicitudeslaboralesporaprobar";
	String serverActionGetFilterTextElements = "getfiltroelementoportexto";
	String serverActionGetFilterListElements = "getfiltroelementoporboton";

	/*AUTORIZACIONES - INVITADO*/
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
						ModulesWriteDBManager modulesWriteDBManager = ModulesWriteDBManager.getInstance();
						if (modulesWriteDBManager != null)
						modulesWriteDBManager.notifyWriteDB();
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
		} catch (ServerDataException err) {
			throw err;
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
			// The member id is sent encrypted with encode; the matching reply is decrypted with
			// decode below.
			String encripted = scManager.encode(memberId);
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
				String result = proxy.setServerPost(map);
				if (!TextUtils.isEmpty(result) && mMapper != null) {
					ClubServerResponse response = mMapper.readValue(result,
							new TypeReference<ClubServerResponse>() {
							});
					if (response.status) {
						if (response.data != null) {
							// The member payload arrives as an encrypted string inside data. It
							// must be decrypted with decode before it is parsed as a ClubMember, so
							// the cast assumes data is a String.
							String decriptedStr = scManager.decode((String) response.data);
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
				String result = proxy.setServerPost(map);
				if (!TextUtils.isEmpty(result) && mMapper != null) {
					ClubServerResponse response = mMapper.readValue(result,
							new TypeReference<ClubServerResponse>() {
							});
					if (response.status) {
						if (response.data != null) {
							SCManager scManager = SCManager.getInstance();
							String decriptedStr = scManager.decode((String) response.data);
							data = mMapper.readValue(decriptedStr, new TypeReference<ClubMember>() {
							});
							context.writeMemberInfo(data);
							// This runs after writeMemberInfo, so the member info is stored before
							// writeLoginInfo is called with the club id the server returned.
							context.writeLoginInfo(activity, mail, data.idClub);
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
				if (context.getUserType().equalsIgnoreCase(ClubConstants.USER_EMPLOYEE_TYPE)) {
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

	public List<ClubSection> getSectionContent(String actionWS, String userId)
			throws IOException, TimeOutException, ServerDataException {
		// Delegates with an empty third argument.
		return getSectionContent(actionWS, userId, "");
	}

    /**
     * Returns the sections of a module, or null when no reply was parsed. A reply with status
     * false raises ServerDataException.
     */
    public List<ClubSection> getSectionContent(String actionWS, String userId, String moduleId) throws IOException, ClubServiceClient.TimeOutException,
            ClubServiceClient.ServerDataException {
        List<ClubSection> modules = null;

        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            ClubServerResponse server_response;
            try {
                // A new token is generated for each request, before the call is made.
                String genToken = TokenHelper.getToken(ClubServiceClient.this);
                String json = proxy.getServerMemberUserActionModuleID(actionWS, moduleId, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), userId, "45", serverDeviceValue, clubContext.getUserType(), genToken);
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
    public List<ClubNews> getNews(String actionWS, String userId, String sectionId, String sectionAction) throws IOException,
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
                String json = proxy.getServerMemberUserActionModuleIDSectionAction(actionWS, sectionAction, sectionId, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), userId, "45", serverDeviceValue, clubContext.getUserType(), genToken);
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
    public List<ClubCommentNews> getCommentNews(String actionWS, String userId, String pageId, String sectionAction) throws IOException,
            ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {
        List<ClubCommentNews> notices = null;

        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            ClubServerResponse server_response;
            try {
                String genToken = TokenHelper.getToken(ClubServiceClient.this);
                String json = proxy.getServerPageAction(actionWS, sectionAction, pageId, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), userId, "45", serverDeviceValue, clubContext.getUserType(), genToken);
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
    public EventConfig getEventConfig(String actionWS, String userId) throws IOException, TimeOutException, ServerDataException {

        EventConfig eventConfig = null;

        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            ClubServerResponse server_response;
            try {
                String genToken = TokenHelper.getToken(ClubServiceClient.this);
                String json = proxy.getServerMemberUserAction(actionWS, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), userId, "45", serverDeviceValue, clubContext.getUserType(), genToken);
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
    public List<ClubEvents> getEvents(String actionWS, String userId, String sectionId, String dateFrom, String dateTo) throws IOException,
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
                String json = proxy.getServerEventSectionDateFilterAction(actionWS, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), userId, sectionId, "45", serverDeviceValue, clubContext.getUserType(), genToken, dateFrom, dateTo);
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
                if (clubContext.getUserType().equalsIgnoreCase(ClubConstants.USER_EMPLOYEE_TYPE)) {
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
     * used, which sends actionField and the section id but not userId.
     */
    public List<ClubContact> getContacts(String actionWS, String actionField, String sectionId, String userId) throws IOException,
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
                    json = proxy.getServerSectionAction(actionWS, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), userId, sectionId, "45", serverDeviceValue, clubContext.getUserType(), genToken);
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

    /**
     * The Activity-based methods take the application from act instead of gContext; a null act
     * makes them return null without a request.
     */
    public List<ClubGuestMember> getMemberGuests(Activity act, String memberId) throws IOException,
            ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {

        List<ClubGuestMember> guests = null;

        if (act != null) {
            ClubApplication app = ((ClubApplication) act.getApplication());

            ClubContext clubContext = app.getContext();

            ClubServerResponse server_response;
            try {
                String genToken = TokenHelper.getToken(ClubServiceClient.this);

                String json = proxy.getServerMemberAction(serverActionGuestMember, clubContext.getCurrentIdClub(), memberId, "45", serverDeviceValue, clubContext.getUserType(), genToken);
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
    public List<ClubGuestMember> getPreviousGuestMember(Activity act, String memberId) throws IOException,
            ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {

        List<ClubGuestMember> previousGuests = null;

        if (act != null) {
            ClubApplication app = ((ClubApplication) act.getApplication());

            ClubContext clubContext = app.getContext();

            ClubServerResponse server_response;
            try {
                String genToken = TokenHelper.getToken(ClubServiceClient.this);

                String json = proxy.getServerMemberAction(serverActionPreviousGuestMember, clubContext.getCurrentIdClub(), memberId, "45", serverDeviceValue, clubContext.getUserType(), genToken);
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
    public List<ClubFile> getTypeDocuments(String userId,String subModuleId, String actionWS, String fatherFolder) throws IOException,
            ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {

        List<ClubFile> typeDocuments = null;

        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            ClubServerResponse server_response;

            try {
                String genToken = TokenHelper.getToken(ClubServiceClient.this);

                String json = proxy.getServerMemberUserSubModuleAction(actionWS, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), userId, subModuleId, fatherFolder,"45", serverDeviceValue, clubContext.getUserType(),genToken);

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

    /*
    POST - Enviar lista de invitados
     */
    public ClubServerResponse sendPostGuestList(MultiValueMap formData) throws IOException, JsonProcessingException, TimeOutException, ServerDataException  {
        try {
            String tokenID = TokenHelper.getToken(this);
            if(gContext != null) {
                ClubApplication gApplication = ((ClubApplication)gContext.getApplicationContext());
                ClubContext ctx = gApplication.getContext();
                // These fields are appended to the caller's map, so the caller's formData is
                // changed. Reusing the same map for a second call adds each key again as a second
                // value.
                formData.add("IDClub", ctx.getCurrentIdClub());
                formData.add(serverAppVersion, "45");
                formData.add(serverDevice, serverDeviceValue);
                formData.add(serverTypeApp, ctx.getUserType());
                formData.add("TokenID", tokenID);
                formData.add("LANG", ctx.getCurrentLocaleLanguage());
                String jsonString = proxy.setServerPost(formData);
                if(jsonString != null && !TextUtils.isEmpty(jsonString) && mMapper != null) {
                    ClubServerResponse<ExcelGroupGuestResponse> result = mMapper.readValue(jsonString, new TypeReference<ClubServerResponse<ExcelGroupGuestResponse>>(){});
                    if (!result.status) {
                        throw new ServerDataException(serverErrorResponse + " " + result.message);
                    }
                    return result;
                }
            }
        }
        catch (JsonProcessingException ex) {
            Log.d("json_Error",ex.toString());
        }
        catch (ServerDataException ex) {
            throw ex;
        }
        catch (IOException ex) {
            throw ex;
        }
        catch (Exception ex) {
            // Any other failure becomes TimeOutException, including a failed ClubApplication cast
            // or a null ClubContext.
            throw new TimeOutException();
        }
        // Reached on a null gContext, an empty reply, a null mapper or a JSON parse error.
        return null;
    }

    /*
    POST - Pagar un servicio
     */
    public ClubServerResponse sendPostPayEventAction(Context appContext, MultiValueMap formData) throws IOException, JsonProcessingException, TimeOutException, ServerDataException  {
        try {
            String tokenID = TokenHelper.getToken(this);
            // appContext must be a Context whose application is ClubApplication. A null appContext
            // ends in TimeOutException, because there is no null check here.
            ClubApplication gApplication = ((ClubApplication)appContext.getApplicationContext());
            ClubContext ctx = gApplication.getContext();
            formData.add("IDClub", ctx.getCurrentIdClub());
            formData.add(serverAppVersion, "45");
            formData.add(serverDevice, serverDeviceValue);
            formData.add(serverTypeApp, ctx.getUserType());
            formData.add("TokenID", tokenID);
            formData.add("LANG", ctx.getCurrentLocaleLanguage());
            String jsonString = proxy.setServerPost(formData);
            if(jsonString != null && !TextUtils.isEmpty(jsonString) && mMapper != null) {
                ClubServerResponse<PayResponse> result = mMapper.readValue(jsonString, new TypeReference<ClubServerResponse<PayResponse>>(){});
                if (!result.status) {
                    throw new ServerDataException(serverErrorResponse + " " + result.message);
                }
                return result;
            }
        }
        catch (JsonProcessingException ex) {
            Log.d("json_Error",ex.toString());
        }
        catch (ServerDataException ex) {
            throw ex;
        }
        catch (IOException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw new TimeOutException();
        }
        return null;
    }

    /*
    POST - Genérico
     */
    public ClubServerResponse sendPostAction(Context appContext, MultiValueMap formData) throws IOException, JsonProcessingException, TimeOutException, ServerDataException  {
        try {
            String tokenID = TokenHelper.getToken(this);
            ClubApplication gApplication = ((ClubApplication)appContext.getApplicationContext());
            ClubContext ctx = gApplication.getContext();
            formData.add("IDClub", ctx.getCurrentIdClub());
            formData.add(serverAppVersion, "45");
            formData.add(serverDevice, serverDeviceValue);
            formData.add(serverTypeApp, ctx.getUserType());
            formData.add("TokenID", tokenID);
            formData.add("LANG", ctx.getCurrentLocaleLanguage());
            String jsonString = proxy.setServerPost(formData);
            if(jsonString != null && !TextUtils.isEmpty(jsonString) && mMapper != null) {
                ClubServerResponse<Object> result = mMapper.readValue(jsonString, new TypeReference<ClubServerResponse<Object>>(){});
                if (!result.status) {
                    throw new ServerDataException(serverErrorResponse + " " + result.message);
                }
                return result;
            }
        }
        catch (JsonProcessingException ex) {
            Log.d("json_Error",ex.toString());
        }
        catch (ServerDataException ex) {
            throw ex;
        }
        catch (IOException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw new TimeOutException();
        }
        return null;
    }

    /*
    Eventos a los que esta suscrito
     */
    public List<ClubMyEvent> getUserEvents(String memberAction, String memberID) throws IOException, TimeOutException, ServerDataException {
        if(gContext != null) {
            ClubApplication gApplication = ((ClubApplication)gContext.getApplicationContext());
            ClubContext ctx = gApplication.getContext();
            try {
                String tokenID = TokenHelper.getToken(this);
                String jsonString = proxy.getServerMemberAction(memberAction, ctx.getCurrentIdClub(), memberID, "45", serverDeviceValue, ctx.getUserType(), tokenID);
                // TextUtils.isEmpty already covers null, so an empty reply returns null without
                // throwing.
                if(jsonString != null && !TextUtils.isEmpty(jsonString) && mMapper != null) {
                    ClubServerResponse<List<ClubMyEvent>> result = mMapper.readValue(jsonString, new TypeReference<ClubServerResponse<List<ClubMyEvent>>>(){});
                    if (!result.status) {
                        throw new ServerDataException(serverErrorResponse + " " + result.message);
                    }
                    return result.data;
                }
            }
            catch (JsonProcessingException ex) {
                Log.d("json_Error",ex.toString());
            }
            catch (IOException ex) {
                throw ex;
            }
            catch (ServerDataException ex) {
                throw ex;
            }
            catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /*
    Reservas del usuario
     */
    public List<ClubMyReservation> getReservations(Activity gActivity, String memberID) throws IOException, TimeOutException, ServerDataException {
        // A null Activity returns null without a request.
        if(gActivity != null) {
            ClubApplication gApplication = ((ClubApplication)gActivity.getApplication());
            ClubContext ctx = gApplication.getContext();
            try {
                String tokenID = TokenHelper.getToken(this);
                // Uses the same action as getReservationById; only the proxy method and the extra
                // reservation ID differ.
                String jsonString = proxy.getServerMemberAction(serverActionMemberReservations, ctx.getCurrentIdClub(), memberID, "45", serverDeviceValue, ctx.getUserType(), tokenID);
                if(jsonString != null && !TextUtils.isEmpty(jsonString) && mMapper != null) {
                    ClubServerResponse<List<ClubMyReservation>> result = mMapper.readValue(jsonString, new TypeReference<ClubServerResponse<List<ClubMyReservation>>>(){});
                    if (!result.status) {
                        throw new ServerDataException(serverErrorResponse + " " +result.message);
                    }
                    return result.data;
                }
            }
            catch (JsonProcessingException ex) {
                Log.d("json_Error",ex.toString());
            }
            catch (IOException ex) {
                throw ex;
            }
            catch (ServerDataException ex) {
                throw ex;
            }
            catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /*
    Reservas del usuario como invitado
     */
    public List<ClubMyReservation> getReservationsInGroup(Activity gActivity, String memberID) throws IOException, TimeOutException, ServerDataException {
        if(gActivity != null) {
            ClubApplication gApplication = ((ClubApplication)gActivity.getApplication());
            ClubContext ctx = gApplication.getContext();
            try {
                String tokenID = TokenHelper.getToken(this);
                // Same as getReservations but with the guest-reservation action.
                String jsonString = proxy.getServerMemberAction(serverActionInGroupMemberReservations, ctx.getCurrentIdClub(), memberID, "45", serverDeviceValue, ctx.getUserType(), tokenID);
                if(jsonString != null && !TextUtils.isEmpty(jsonString) && mMapper != null) {
                    ClubServerResponse<List<ClubMyReservation>> result = mMapper.readValue(jsonString, new TypeReference<ClubServerResponse<List<ClubMyReservation>>>(){});
                    if (!result.status) {
                        throw new ServerDataException(serverErrorResponse + " " +result.message);
                    }
                    return result.data;
                }
            }
            catch (JsonProcessingException ex) {
                Log.d("json_Error",ex.toString());
            }
            catch (IOException ex) {
                throw ex;
            }
            catch (ServerDataException ex) {
                throw ex;
            }
            catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /*
    Obtener reserva por id
     */
    public List<ClubMyReservation> getReservationById(Activity gActivity, String memberID, String reservationID) throws IOException, TimeOutException, ServerDataException {
        if(gActivity != null) {
            ClubApplication gApplication = ((ClubApplication)gActivity.getApplication());
            ClubContext ctx = gApplication.getContext();
            try {
                String tokenID = TokenHelper.getToken(this);
                String jsonString = proxy.getServerMemberActionIdReservation(serverActionMemberReservations, ctx.getCurrentIdClub(), memberID, reservationID, "45", serverDeviceValue, ctx.getUserType(), tokenID);
                if(jsonString != null && !TextUtils.isEmpty(jsonString) && mMapper != null) {
                    ClubServerResponse<List<ClubMyReservation>> result = mMapper.readValue(jsonString, new TypeReference<ClubServerResponse<List<ClubMyReservation>>>(){});
                    if (!result.status) {
                        throw new ServerDataException(serverErrorResponse + " " +result.message);
                    }
                    return result.data;
                }
            }
            catch (JsonProcessingException ex) {
                Log.d("json_Error",ex.toString());
            }
            catch (IOException ex) {
                throw ex;
            }
            catch (ServerDataException ex) {
                throw ex;
            }
            catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /*
    Servicios asociados a una reserva
     */
    public List<ClubMyReservation> getAssociatedReservations(String memberID, String reservationID, String reservationToAssociateID) throws IOException, TimeOutException, ServerDataException {
        if(gContext != null) {
            ClubApplication gApplication = ((ClubApplication)gContext.getApplicationContext());
            ClubContext ctx = gApplication.getContext();
            try {
                String tokenID = TokenHelper.getToken(this);
                // Argument order here is action, club, the reservation to associate, the
                // reservation, then the member. Swapping the two reservation IDs changes the
                // query.
                String jsonString = proxy.getServerServiceAssociateReservationsAction(serverActionAssociatedReservations, ctx.getCurrentIdClub(), reservationToAssociateID, reservationID, memberID, "45", serverDeviceValue, ctx.getUserType(), tokenID);
                if(jsonString != null && !TextUtils.isEmpty(jsonString) && mMapper != null) {
                    ClubServerResponse<List<ClubMyReservation>> result = mMapper.readValue(jsonString, new TypeReference<ClubServerResponse<List<ClubMyReservation>>>(){});
                    if (!result.status) {
                        throw new ServerDataException(serverErrorResponse + " " + result.message);
                    }
                    return result.data;
                }
            }
            catch (JsonProcessingException ex) {
                Log.d("json_Error",ex.toString());
            }
            catch (IOException ex) {
                throw ex;
            }
            catch (ServerDataException ex) {
                throw ex;
            }
            catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /*
    Tipos de PQR
     */
    public List<ClubPQRSType> getPQRsTypes(Activity gActivity) throws IOException, TimeOutException, ServerDataException {
        if(gActivity != null) {
            ClubApplication gApplication = ((ClubApplication)gActivity.getApplication());
            ClubContext ctx = gApplication.getContext();
            try {
                String tokenID = TokenHelper.getToken(this);
                String actionGetPQRTypes = serverActionGetPQRTypes;
                // The user type decides the action. "Empleado", in any letter case, switches to
                // the employee variant. A null user type ends in TimeOutException.
                if(ctx.getUserType().equalsIgnoreCase(ClubConstants.USER_EMPLOYEE_TYPE))
                    actionGetPQRTypes = serverActionGetPQREmployeeTypes;
                String jsonString = proxy.getServerAction(actionGetPQRTypes, ctx.getCurrentIdClub(), "45", serverDeviceValue, ctx.getUserType(), tokenID);
                if(jsonString != null && !TextUtils.isEmpty(jsonString) && mMapper != null) {
                    ClubServerResponse<List<ClubPQRSType>> result = mMapper.readValue(jsonString, new TypeReference<ClubServerResponse<List<ClubPQRSType>>>() {});
                    if (!result.status) {
                        throw new ServerDataException(serverErrorResponse + " " +result.message);
                    }
                    return result.data;
                }
            }
            catch (JsonProcessingException ex) {
                Log.d("json_Error",ex.toString());
            }
            catch (IOException ex) {
                throw ex;
            }
            catch (ServerDataException ex) {
                throw ex;
            }
            catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /*
    Obtener PQR
     */
    public List<ClubPQR> getPQRs(String memberID, String actionName) throws IOException, TimeOutException, ServerDataException {
        if(gContext != null) {
            ClubApplication gApplication = ((ClubApplication)gContext.getApplicationContext());
            ClubContext ctx = gApplication.getContext();
            try {
                String tokenID = TokenHelper.getToken(this);
                // Sends both the context's user key and memberID. actionName comes from the
                // caller, so one method serves several PQR queries.
                String jsonString = proxy.getServerMemberUserAction(actionName, ctx.getCurrentIdClub(), ctx.getKeyParamWSUserId()
                        , memberID, "45", serverDeviceValue, ctx.getUserType(), tokenID);
                if(jsonString != null && !TextUtils.isEmpty(jsonString) && mMapper != null) {
                    ClubServerResponse<List<ClubPQR>> result = mMapper.readValue(jsonString, new TypeReference<ClubServerResponse<List<ClubPQR>>>(){});
                    if (!result.status) {
                        throw new ServerDataException(serverErrorResponse + " " +result.message);
                    }
                    return result.data;
                }
            }
            catch (JsonProcessingException ex) {
                Log.d("json_Error",ex.toString());
            }
            catch (IOException ex) {
                throw ex;
            }
            catch (ServerDataException ex) {
                throw ex;
            }
            catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /*
    Obtener PQR por id
     */
    public ClubPQR getPQRById(Activity gActivity, String memberID, String pqrID, String actionName) throws IOException, TimeOutException, ServerDataException {
        if(gActivity != null) {
            ClubApplication gApplication = ((ClubApplication)gActivity.getApplication());
            ClubContext ctx = gApplication.getContext();
            try {
                String tokenID = TokenHelper.getToken(this);
                String jsonString = proxy.getServerPQRAction(actionName, ctx.getCurrentIdClub(), ctx.getKeyParamWSUserId(),
                        memberID, pqrID, "45", serverDeviceValue, ctx.getUserType(), tokenID);
                if(jsonString != null && !TextUtils.isEmpty(jsonString) && mMapper != null) {
                    ClubServerResponse<List<ClubPQR>> result = mMapper.readValue(jsonString, new TypeReference<ClubServerResponse<List<ClubPQR>>>(){});
                    if (!result.status) {
                        throw new ServerDataException(serverErrorResponse + " "+result.message);
                    }
                    // Only the first entry is returned. A null or empty data list throws here, and
                    // the final catch turns that into TimeOutException rather than null.
                    return result.data.get(0);
                }
            }
            catch (JsonProcessingException ex) {
                Log.d("json_Error",ex.toString());
            }
            catch (IOException ex) {
                throw ex;
            }
            catch (ServerDataException ex) {
                throw ex;
            }
            catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /*
    Obtener zonas del club
     */
    public List<ClubArea> getClubAreas(Activity gActivity) throws IOException, TimeOutException, ServerDataException {
        if(gActivity != null) {
            ClubApplication gApplication = ((ClubApplication)gActivity.getApplication());
            ClubContext ctx = gApplication.getContext();
            try {
                String tokenID = TokenHelper.getToken(this);
                String actionGetClubAreas = serverActionClubAreas;
                // Employees get a separate area list, chosen by the same "Empleado" test as the
                // PQR types.
                if(ctx.getUserType().equalsIgnoreCase(ClubConstants.USER_EMPLOYEE_TYPE))
                    actionGetClubAreas = serverActionClubEmployeeAreas;
                String jsonString = proxy.getServerAction(actionGetClubAreas, ctx.getCurrentIdClub(),
                        "45", serverDeviceValue, ctx.getUserType(), tokenID
                );
                if(jsonString != null && !TextUtils.isEmpty(jsonString) && mMapper != null) {
                    ClubServerResponse<List<ClubArea>> result = mMapper.readValue(jsonString, new TypeReference<ClubServerResponse<List<ClubArea>>>() {});
                    if (!result.status) {
                        throw new ServerDataException(serverErrorResponse + " "+result.message);
                    }
                    return result.data;
                }
            }
            catch (JsonProcessingException ex) {
                Log.d("json_Error",ex.toString());
            }
            catch (IOException ex) {
                throw ex;
            }
            catch (ServerDataException ex) {
                throw ex;
            }
            catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /*
    Saber si han actualizado la foto del usuario
     */
    public boolean isUserChangedPhoto(Activity gActivity, String memberID) throws IOException, TimeOutException, ServerDataException {
        if(gActivity != null) {
            ClubApplication gApplication = ((ClubApplication)gActivity.getApplication());
            ClubContext ctx = gApplication.getContext();
            try {
                String tokenID = TokenHelper.getToken(this);
                String photoAction = serverActionIsUserChangedPhoto;
                if(ctx.getUserType().equalsIgnoreCase(ClubConstants.USER_EMPLOYEE_TYPE))
                    photoAction = serverActionIsEmployeeChangedPhoto;
                String jsonString = proxy.getServerMemberUserAction(photoAction, ctx.getCurrentIdClub(),
                        ctx.getKeyParamWSUserId(), memberID, "45", serverDeviceValue,
                        ctx.getUserType(), tokenID
                );
                if(jsonString != null && !TextUtils.isEmpty(jsonString) && mMapper != null) {
                    // The payload type is a raw List because only the status is used.
                    ClubServerResponse<List> result = mMapper.readValue(jsonString, new TypeReference<ClubServerResponse<List>>(){});
                    if (!result.status) {
                        throw new ServerDataException(serverErrorResponse + " "+result.message);
                    }
                    // This is always true here, since a false status has just thrown. The method
                    // returns true whenever a reply is parsed, and false only on a skipped request
                    // or a parse error.
                    return result.status;
                }
            }
            catch (JsonProcessingException ex) {
                Log.d("json_Error",ex.toString());
            }
            catch (IOException ex) {
                throw ex;
            }
            catch (ServerDataException ex) {
                throw ex;
            }
            catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return false;
    }

    /*
    Buscar auxiliares de la reserva
     */
    public List<ClubReservationAssistant> getAssistantsService(String reservationDate, String reservationHour, String memberID, boolean isGuest, String eventID) throws IOException, TimeOutException, ServerDataException {
        if(gContext != null) {
            ClubApplication gApplication = ((ClubApplication)gContext.getApplicationContext());
            ClubContext ctx = gApplication.getContext();
            try {
                String tokenID = TokenHelper.getToken(this);
                // The server expects "S" or "N" rather than a boolean. For example, isGuest true
                // sends "S".
                String isGuestStr = "N";
                if(isGuest)
                    isGuestStr = "S";
                String jsonString = proxy.getActionDateHourActionWL(serverActionAssistants, ctx.getCurrentIdClub(), eventID, reservationDate, reservationHour, memberID, "45", serverDeviceValue, ctx.getUserType(), tokenID, isGuestStr);
                if(jsonString != null && !TextUtils.isEmpty(jsonString) && mMapper != null) {
                    ClubServerResponse<List<ClubReservationAssistantResponse>> serverResponse = mMapper.readValue(jsonString, new TypeReference<ClubServerResponse<List<ClubReservationAssistantResponse>>>(){});
                    if (!serverResponse.status) {
                        throw new ServerDataException(serverErrorResponse + " "+serverResponse.message);
                    }
                    // A null data list is reported as a server error with the server message. An
                    // empty list instead fails at get(0) and surfaces as TimeOutException.
                    if(serverResponse.data == null)
                        throw new ServerDataException(serverErrorResponse + " "+serverResponse.message);

                    // Only the first response wrapper is used. Its inner response list is returned
                    // and may itself be null.
                    return serverResponse.data.get(0).response;
                }
            }
            catch (JsonProcessingException ex) {
                Log.d("json_Error",ex.toString());
            }
            catch (IOException ex) {
                throw ex;
            }
            catch (ServerDataException ex) {
                throw ex;
            }
            catch (Exception ex) {
                throw new TimeOutException();
            }
        }
        return null;
    }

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
     * body is empty or the JSON fails to parse.
     */
    public ClubAccessParameters getAccessParameters() throws IOException, ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {
        ClubAccessParameters accessParametersData = null;
        String accessAction = "";
        if (gContext != null) {
            ClubApplication application = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = application.getContext();
            try {
                String token = TokenHelper.getToken(this);
                // Employees use their own access parameters action
                accessAction = serverActionAccessParameters;
                // Only the exact user type "Empleado", ignoring case, switches to the employee
                // action. A null user type throws here and surfaces as TimeOutException.
                if (clubContext.getUserType().equalsIgnoreCase(ClubConstants.USER_EMPLOYEE_TYPE)) {
                    accessAction = serverActionAccessEmployeeParameters;
                }
                String responseServer = proxy.getServerAction(accessAction, clubContext.getCurrentIdClub(), "45", serverDeviceValue, clubContext.getUserType(), token);
                if (!TextUtils.isEmpty(responseServer) && mMapper != null) {
                    ClubServerResponse<List<ClubAccessParameters>> result = mMapper.readValue(responseServer, new TypeReference<ClubServerResponse<List<ClubAccessParameters>>>() {
                    });
                    if (!result.status) {
                        throw new ServerDataException(serverErrorResponse + " " + result.message);
                    }
                    // A null data field or an empty list is reported as a ServerDataException.
                    if (result.data == null || result.data.isEmpty()) {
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
        String responseString = "";

        if (gContext != null) {
            ClubApplication application = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = application.getContext();
            try {
                String token = TokenHelper.getToken(this);
                // memberId and the member fields come before the club id, and userId comes after
                // the birth date. The proxy's positional order has to be kept exactly.
                responseString = proxy.getBeneficiaries(serverActionBeneficiaries, memberId, memberCode, gender, clubContext.getCurrentIdClub(), birthDate, userId, "45", serverDeviceValue, clubContext.getUserType(), token);

                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    lelements = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<ClubReservationMember>>() {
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
    public ClubBillingResponse getUserBillings(Activity act, String fromDate, String toDate, String memberId) throws IOException, ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {
        ClubBillingResponse billingsResponse = null;
        ClubServerResponse<List<ClubBillingResponse>> serverResponse = null;
        String responseString = "";

        if (act != null) {
            ClubApplication application = (ClubApplication) act.getApplication();
            ClubContext clubContext = application.getContext();
            try {
                String token = TokenHelper.getToken(this);
                responseString = proxy.getDateInitEndMemberAction(serverActionBillings, clubContext.getCurrentIdClub(), fromDate, toDate, memberId, "45", serverDeviceValue, clubContext.getUserType(), token);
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
        String responseString = "";

        if (gContext != null) {
            ClubApplication application = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = application.getContext();
            try {
                String token = TokenHelper.getToken(this);
                responseString = proxy.getServerBillingDetailAction(userId, clubContext.getCurrentIdClub(), memberCode, dateDetail, clubContext.getKeyParamWSUserId(), consecutive, "45", serverDeviceValue, clubContext.getUserType(), token);

                if (responseString != null && !TextUtils.isEmpty(responseString) && mMapper != null) {
                    ljsonBillingData = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<List<ClubBilling>>>() {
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
        ClubServerResponse<Integer> responseValue = null;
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
                    responseValue = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<Integer>>() {
                    });
                    if (!responseValue.status) {
                        throw new ServerDataException(serverErrorResponse + " " + responseValue.message);
                    }
                    if (responseValue.data != null) {
                        // Auto-unboxing happens only after the null check, so a missing value
                        // cannot throw here.
                        hcResponseValue = responseValue.data;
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

    //Obtener tarjeta del usuario en el Club Fedegolf solicitado
    public ClubFedegolfUser getFedegolfCard(String cardNumber) throws IOException, TimeOutException, ServerDataException{
        
        ClubFedegolfUser fedegolfUser = null;
        if(gContext !=null){
            ClubApplication clubApp = ((ClubApplication) gContext.getApplicationContext());
            ClubContext clubContext = clubApp.getContext();
            String idClub = clubContext.getCurrentIdClub();
            
            
            try {
                String token = TokenHelper.getToken(this);
                String jsonStr = proxy.getServerMemberAction(serverActionFedegolfCardUser,
                        idClub, cardNumber, "45",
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
            String idClub = clubContext.getCurrentIdClub();
            
            
            try {
                String token = TokenHelper.getToken(this);
                String jsonStr = proxy.getListHandicapsAction(serverActionFedeGamesHandicap,
                        idClub, cardNumber, clubId, "45",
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
            String idClub = clubContext.getCurrentIdClub();
            
            
            try {
                String token = TokenHelper.getToken(this);
                String jsonStr = proxy.getHandicapDetailGamesAction(serverActionFedeDetailHandicap,
                        idClub, cardNumber, secureCode, clubCode, "45",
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
            String idClub = clubContext.getCurrentIdClub();
            try {
                String token = TokenHelper.getToken(this);
                String jsonStr = proxy.getServerActionDelivery(serverMethodName,restaurantTypeId,idClub, "45", serverDeviceValue,clubContext.getUserType(), token);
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
            String idClub = clubContext.getCurrentIdClub();
            // The name the user id is sent under comes from the club context, not from the caller.
            String keyName = clubContext.getKeyParamWSUserId();
            try {
                String token = TokenHelper.getToken(this);
                String jsonStr = proxy.getServerMemberUserAction(serverMethodName,idClub,keyName,localityCode, "45", serverDeviceValue, clubContext.getUserType(), token);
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
            String idClub = clubContext.getCurrentIdClub();
            String keyName = clubContext.getKeyParamWSUserId();
            try {
                String token = TokenHelper.getToken(this);
                String jsonStr = proxy.getServerDeliveryMemberAction(serverMethodName,lastOrdercode,idClub,keyName,cityId, "45", serverDeviceValue, clubContext.getUserType(), token);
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
            String idClub = clubContext.getCurrentIdClub();
            String keyName = clubContext.getKeyParamWSUserId();
            try {
                String token = TokenHelper.getToken(this);
                String jsonStr = proxy.getServerDeliverySearchMemberAction(serverMethodName,searchTag,idClub,keyName,cityId,restaurantId, "45", serverDeviceValue, clubContext.getUserType(), token);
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
            String idClub = clubContext.getCurrentIdClub();
            try {
                String token = TokenHelper.getToken(this);
                String jsonStr = proxy.getServerActionDelivery(serverMethodName,localityDate,idClub, "45", serverDeviceValue,clubContext.getUserType(),token);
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
            String idClub = clubContext.getCurrentIdClub();
            try {
                String token = TokenHelper.getToken(this);
                String jsonStr = proxy.getDeliveryHoursAction(serverMethodName,dateQuery,localityId,idClub, "45", serverDeviceValue,clubContext.getUserType(), token);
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
            String idClub = clubContext.getCurrentIdClub();
            String keyName = clubContext.getKeyParamWSUserId();
            
            try {
                String token = TokenHelper.getToken(this);
                String jsonStr = proxy.getServerMemberUserAction(serverActionAds,
                        idClub, keyName, sessionUserId, "45",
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
            String idClub = clubContext.getCurrentIdClub();
            
            // These are normalised before the token is fetched, so the request always carries both
            // fields.
            typeClub = typeClub == null ? "" : typeClub;
            creditCount = creditCount == null ? "" : creditCount;

            try {
                String token = TokenHelper.getToken(this);
                String jsonStr = proxy.getServerExchangesClubesAction(serverActionClubExchange,
                        idClub, sessionUserId, typeClub,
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
            String idClub = clubContext.getCurrentIdClub();
            try {
                String token = TokenHelper.getToken(this);
                String jsonStr = proxy.getServerMemberAction(serverActionExchangeMember,
                        idClub, memberExchangeId, "45",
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
            String idClub = clubContext.getCurrentIdClub();

            try {
                String token = TokenHelper.getToken(this);
                String jsonStr = proxy.getServerMemberAction(serverActionSchoolStudents, idClub,sessionMemberId,"45", serverDeviceValue,clubContext.getUserType(),token);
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
     * Checks a second password for a student. The user id key name comes from the club context.
     * The raw, untyped response is returned so callers can read its message on success.
     */
    public ClubServerResponse validatePwd(Activity activity, String pwd, String currentStudentId) throws IOException, TimeOutException, ServerDataException
    {
        ClubServerResponse serverResponse = null;
        if(activity !=null){
            ClubApplication clubApp = ((ClubApplication) activity.getApplication());
            ClubContext clubContext = clubApp.getContext();
            String idClub = clubContext.getCurrentIdClub();

            try {
                String token = TokenHelper.getToken(this);
                String keyName = clubContext.getKeyParamWSUserId();
                String jsonStr = proxy.schoolValidatePwd(serverActionSchoolValidate, keyName, currentStudentId, pwd,idClub,"45", serverDeviceValue,clubContext.getUserType(), token);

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

    /**
     * Fetches the member's exit authorizations for the current club. Returns null when activity is
     * null, when the body is empty, when mMapper is null or when the JSON cannot be parsed. A
     * status of false raises ServerDataException.
     */
    public List<SchoolAuth> getAuthsSchoolMember( Activity activity, String iDMember) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {

            String response = null;
            // The cast requires the activity's Application to be a ClubApplication; any other type
            // throws ClassCastException before the try, so it is not turned into TimeOutException.
            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

            try {
                String token = TokenHelper.getToken(ClubServiceClient.this);
                response = proxy.getServerMemberAction(serverActionAuthsMember,
                        clubContext.getCurrentIdClub(),
                        iDMember,
                        "45",
                        serverDeviceValue,
                        clubContext.getUserType(),
                        token);

                if (response != null && !TextUtils.isEmpty(response) ) {
                    if (mMapper != null) {
                        // The TypeReference keeps the generic element type, so data comes back as
                        // a List of SchoolAuth rather than untyped maps.
                        ClubServerResponse<List<SchoolAuth>> clubServerResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<SchoolAuth>>>() {});
                        if (clubServerResponse.status) {
                            return clubServerResponse.data;
                        } else {
                            throw new ServerDataException( serverErrorResponse +" "+clubServerResponse.message);
                        }

                    }

                }
            } catch (JsonProcessingException jex) {
                Log.d("json_Error", jex.toString());
            } catch ( IOException ioe) {
                throw ioe;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception ex) {
                // any other failure is reported as a timeout
                throw new TimeOutException();
            }

        }

        return null;
    }

    /**
     * Cancels one exit authorization. On success it returns the whole parsed response, not just
     * its data. It returns null in the same cases as the other calls.
     */
    public ClubServerResponse deleteAuth(Activity activity, String idAuth, String key) throws IOException, TimeOutException, ServerDataException {

        if (activity != null) {

            String jsonResponse = null;
            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

            try {
                String token = TokenHelper.getToken(ClubServiceClient.this);
                jsonResponse = proxy.schoolDeletePwd(serverActionSchoolDelete,
                        key,
                        idAuth,
                        clubContext.getCurrentIdClub(),
                        "45",
                        serverDeviceValue,
                        clubContext.getUserType(),
                        token);

                if (jsonResponse != null && !TextUtils.isEmpty(jsonResponse) ) {
                    if (mMapper != null) {
                        // A raw ClubServerResponse is used because only status and message are
                        // read here.
                        ClubServerResponse clubServerResponse = mMapper.readValue(jsonResponse, new TypeReference<ClubServerResponse>() {});
                        if (clubServerResponse.status) {
                            return clubServerResponse;
                        } else {
                            throw new ServerDataException( serverErrorResponse +" "+clubServerResponse.message);
                        }

                    }

                }
            } catch (JsonProcessingException jex) {
                Log.d("json_Error", jex.toString());
            } catch ( IOException ioe) {
                throw ioe;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception ex) {
                throw new TimeOutException();
            }

        }

        return null;
    }

    /**
     * Loads the delivery configuration for one event. Only the first element of the returned list
     * is used. An empty or null list with status true gives null, not an error.
     */
    public DelConfig getDeliveryConfig(String actionDelEvent, String idEvent, String paramsAction) throws IOException, TimeOutException, ServerDataException {
        String response = null;
        String token;
        if (gContext != null) {
            // Unlike the Activity-based calls, this one relies on the gContext field. If that
            // field is null, the method skips the request and returns null.
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            try {


                token = TokenHelper.getToken(ClubServiceClient.this);
                response = proxy.getServerDeliveryMemberAction(actionDelEvent,
                                                                paramsAction,
                                                                clubContext.getCurrentIdClub(),
                                                                clubContext.getKeyParamWSUserId(),
                                                                idEvent,
                                                                "45",
                                                                serverDeviceValue,
                                                                clubContext.getUserType(),
                                                                token );
                if (response != null && !TextUtils.isEmpty(response) ) {
                    if (mMapper != null) {
                        // The server wraps even a single configuration in a list, so the body is
                        // read as a list and then unwrapped below.
                        ClubServerResponse<List<DelConfig>> serverResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<DelConfig>>>() {});
                        if (serverResponse.status) {
                            if (serverResponse.data !=null && serverResponse.data.size()>0 ) {
                                return serverResponse.data.get(0);
                            }
                        } else {
                            throw new ServerDataException( serverErrorResponse +" "+serverResponse.message);
                        }
                    }
                }
            } catch (JsonProcessingException jex) {
                Log.d("json_Error", jex.toString());
            } catch ( IOException ioe) {
                throw ioe;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception ex) {
                throw new TimeOutException();
            }

        }
        return null;
    }

    /**
     * Deletes one delivery entry. It uses both the user key from the context and the key passed
     * in, so the two must not be swapped.
     */
    public ClubServerResponse deleteDelivery(String actionDel, String idConfDel, String idDelEvent, String key) throws IOException, TimeOutException, ServerDataException {
        String responseJson = null;
        String token;
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            try {


                token = TokenHelper.getToken(ClubServiceClient.this);
                responseJson = proxy.deleteDelivery(actionDel,
                        key,
                        clubContext.getKeyParamWSUserId(),
                        idConfDel,
                        idDelEvent,
                        clubContext.getCurrentIdClub(),
                        "45",
                        serverDeviceValue,
                        clubContext.getUserType(),
                        token);

                if (responseJson != null && !TextUtils.isEmpty(responseJson) ) {
                    if (mMapper != null) {
                        ClubServerResponse clubServerResponse = mMapper.readValue(responseJson, new TypeReference<ClubServerResponse>() {});
                        if (clubServerResponse.status) {
                            return clubServerResponse;
                        } else {
                            throw new ServerDataException( serverErrorResponse +" "+clubServerResponse.message);
                        }

                    }

                }
            } catch (JsonProcessingException jex) {
                Log.d("json_Error", jex.toString());
            } catch ( IOException ioe) {
                throw ioe;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception ex) {
                throw new TimeOutException();
            }

        }

        return null;
    }

    /**
     * Loads the club's hotel configuration from the first list element. Unlike the other calls,
     * the rejection message here carries no prefix.
     */
    public ClubHotelConfiguration getConfigHotel() throws IOException, TimeOutException, ServerDataException {
        String response = null;
        String token;
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            try {


                token = TokenHelper.getToken(ClubServiceClient.this);
                response = proxy.getServerAction(serverActionConfHotel,
                        clubContext.getCurrentIdClub(),
                        "45",
                        serverDeviceValue,
                        clubContext.getUserType(),
                        token);

                if (response != null && !TextUtils.isEmpty(response) ) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubHotelConfiguration>> clubServerResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubHotelConfiguration>>>() {});
                        if (clubServerResponse.status) {
                            // A status of true with an empty list falls through to return null.
                            // Only a null first element counts as a server error.
                            if (clubServerResponse.data !=null && clubServerResponse.data.size()>0 ) {
                                ClubHotelConfiguration clubConfig = clubServerResponse.data.get(0);
                                if (clubConfig!=null) {
                                    return clubConfig;
                                } else {
                                    throw new ServerDataException(clubServerResponse.message);
                                }
                            }
                        } else {
                            throw new ServerDataException(clubServerResponse.message);
                        }
                    }
                }
            } catch (JsonProcessingException jex) {
                Log.d("json_Error", jex.toString());
            } catch ( IOException ioe) {
                throw ioe;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception ex) {
                throw new TimeOutException();
            }

        }
        return null;
    }

    /**
     * Checks room availability between dateInit and dateEnd. The dates go through as given, so
     * their format must match what the server expects. On success the whole response is returned,
     * not only data.
     */
    public ClubServerResponse<List<ClubHotelResponse>> getRoomsAvalaible(Activity activity,
                                                                      String dateInit,
                                                                      String dateEnd,
                                                                      String iDMember) throws IOException, TimeOutException, ServerDataException {

        if (activity != null) {

            String response = null;
            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

            try {
                String token = TokenHelper.getToken(ClubServiceClient.this);
                response = proxy.getDateInitEndMemberAction(serverActionRoomsHotel,
                        clubContext.getCurrentIdClub(),
                        dateInit,
                        dateEnd,
                        iDMember,
                        "45",
                        serverDeviceValue,
                        clubContext.getUserType(),
                        token);

                if (response != null && !TextUtils.isEmpty(response) ) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubHotelResponse>> clubServerResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubHotelResponse>>>() {});
                        if (clubServerResponse.status) {
                            return clubServerResponse;
                        } else {
                            // The message is prefixed with a single space, for example "no rooms"
                            // becomes " no rooms".
                            throw new ServerDataException(" "+clubServerResponse.message);
                        }

                    }

                }
            } catch (JsonProcessingException jex) {
                Log.d("json_Error", jex.toString());
            } catch ( IOException ioe) {
                throw ioe;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception ex) {
                throw new TimeOutException();
            }

        }

        return null;
    }

    /**
     * Lists the hotel guests registered by the member. A status of true with null data returns
     * null.
     */
    public List<ClubHotelGuess> getGuestHotel(Activity activity, String iDMember) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {

            String response = null;
            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

            try {
                String token = TokenHelper.getToken(ClubServiceClient.this);
                response = proxy.getServerMemberAction(serverActionGuestHotel,
                        clubContext.getCurrentIdClub(),
                        iDMember,
                        "45",
                        serverDeviceValue,
                        clubContext.getUserType(),
                        token);

                if (response != null && !TextUtils.isEmpty(response) ) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubHotelGuess>> clubServerResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubHotelGuess>>>() {});
                        if (clubServerResponse.status) {
                            return clubServerResponse.data;
                        } else {
                            throw new ServerDataException( serverErrorResponse +" "+clubServerResponse.message);
                        }

                    }

                }
            } catch (JsonProcessingException jex) {
                Log.d("json_Error", jex.toString());
            } catch ( IOException ioe) {
                throw ioe;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception ex) {
                throw new TimeOutException();
            }

        }

        return null;
    }

    /**
     * Posts a hotel reservation built by the caller. MultiValueMap.add appends values, so passing
     * the same map twice sends each common key twice. Build a fresh map for every call.
     */
    public ClubServerResponse sendPostHotelResAction(Context activity, MultiValueMap params) throws IOException, JsonProcessingException, TimeOutException, ServerDataException {

        String token;
        String restSrv = null;

        try {
            token = TokenHelper.getToken(ClubServiceClient.this );
            // The token is fetched before the context cast, so a failure in either one ends as
            // TimeOutException.
            ClubContext clubContext = ((ClubApplication) activity.getApplicationContext()).getContext();

            // These common fields are added to the caller's map on every post, and the caller's
            // map is changed in place.
            params.add("IDClub", clubContext.getCurrentIdClub());
            params.add(serverAppVersion, "45");
            params.add(serverDevice, serverDeviceValue );
            params.add(serverTypeApp, clubContext.getUserType());
            params.add( "TokenID",token);
            params.add("LANG", clubContext.getCurrentLocaleLanguage());

            restSrv = proxy.setServerPost(params);

            // TextUtils.isEmpty treats null as empty, so a null reply from the proxy skips parsing
            // and returns null.
            if ( !TextUtils.isEmpty(restSrv)) {
                if (mMapper != null) {
                    ClubServerResponse<List<ClubHotelReservation>> clubServerResponse = mMapper.readValue(restSrv, new TypeReference<ClubServerResponse<List<ClubHotelReservation>>>() {});
                    if (clubServerResponse.status) {
                        return clubServerResponse;
                    } else {
                        throw new ServerDataException(serverErrorResponse + " " + clubServerResponse.message);
                    }

                }
            }
        } catch (JsonProcessingException jex) {
            Log.d("json_Error", jex.toString());
        } catch (ServerDataException sde) {
            throw sde;
        } catch ( IOException ioe) {
            throw ioe;
        } catch (Exception ex) {
            throw new TimeOutException();
        }

        return null;

    }

    /**
     * Checks whether a single-day hotel booking is possible. The body holds one HotelOnlyDay
     * object, not a list. When gContext is null nothing is sent and the result is null.
     */
    public ClubServerResponse<HotelOnlyDay> verifyOnlyDayResAction(MultiValueMap params) throws IOException, JsonProcessingException, TimeOutException, ServerDataException {

        String token;
        String restSrv = null;

        try {
            if (gContext != null) {
                token = TokenHelper.getToken(ClubServiceClient.this);
                ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

                params.add("IDClub", clubContext.getCurrentIdClub());
                params.add(serverAppVersion, "45");
                params.add(serverDevice, serverDeviceValue);
                params.add(serverTypeApp, clubContext.getUserType());
                params.add("TokenID", token);
                params.add("LANG", clubContext.getCurrentLocaleLanguage());

                restSrv = proxy.setServerPost(params);

                if (!TextUtils.isEmpty(restSrv)) {
                    if (mMapper != null) {
                        ClubServerResponse<HotelOnlyDay> clubServerResponse = mMapper.readValue(restSrv, new TypeReference<ClubServerResponse<HotelOnlyDay>>() {
                        });
                        if (clubServerResponse.status) {
                            return clubServerResponse;
                        } else {
                            throw new ServerDataException(serverErrorResponse + " " + clubServerResponse.message);
                        }

                    }
                }
            }
        } catch (JsonProcessingException jex) {
            Log.d("json_Error", jex.toString());
        } catch (ServerDataException sde) {
            throw sde;
        } catch ( IOException ioe) {
            throw ioe;
        } catch (Exception ex) {
            throw new TimeOutException();
        }

        return null;

    }

    /**
     * Fetches the member's hotel reservations, filtered by iDReservation as the server applies it.
     */
    public List<ClubHotelMemReservation> getHotelMemberReservations(String iDMember, String iDReservation) throws IOException, TimeOutException, ServerDataException {

        String response = null;
        String token;
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            try {


                token = TokenHelper.getToken(ClubServiceClient.this);
                response = proxy.getServerMemberActionIdReservation(serverActionHotelResMember,
                                                                    clubContext.getCurrentIdClub(),
                                                                    iDMember,
                                                                    iDReservation,
                                                                    "45",
                                                                    serverDeviceValue,
                                                                    clubContext.getUserType(),
                                                                    token);
                if (response != null && !TextUtils.isEmpty(response) ) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubHotelMemReservation>> clubServerResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubHotelMemReservation>>>() {});
                        if (clubServerResponse.status) {
                            return clubServerResponse.data;
                        } else {
                            throw new ServerDataException( serverErrorResponse +" "+clubServerResponse.message);
                        }

                    }

                }
            } catch (JsonProcessingException jex) {
                Log.d("json_Error", jex.toString());
            } catch ( IOException ioe) {
                throw ioe;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception ex) {
                throw new TimeOutException();
            }

        }

        return null;
    }

    /**
     * Fetches the notifications for a member. A status of true with no data can return null.
     */
    public List<ClubNotification> getNotificationsUser(Activity activity, String iDMember) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {

            String response = null;
            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

            try {
                String token = TokenHelper.getToken(ClubServiceClient.this);
                response = proxy.getServerMemberAction(serverActionMemberNotification,
                        clubContext.getCurrentIdClub(),
                        iDMember,
                        "45",
                        serverDeviceValue,
                        clubContext.getUserType(),
                        token);

                if (response != null && !TextUtils.isEmpty(response) ) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubNotification>> clubServerResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubNotification>>>() {});
                        if (clubServerResponse.status) {
                            return clubServerResponse.data;
                        } else {
                            throw new ServerDataException( serverErrorResponse +" "+clubServerResponse.message);
                        }

                    }

                }
            } catch (JsonProcessingException jex) {
                Log.d("json_Error", jex.toString());
            } catch ( IOException ioe) {
                throw ioe;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception ex) {
                throw new TimeOutException();
            }

        }

        return null;
    }

    /**
     * Posts a payment and parses the data as a single PayReservationRes. The map is extended in
     * place, the same as in sendPostHotelResAction.
     */
    public ClubServerResponse sendPostPayAction(Context activity, MultiValueMap params) throws IOException, JsonProcessingException, TimeOutException, ServerDataException {

        String token;
        String restSrv = null;

        try {
            token = TokenHelper.getToken(ClubServiceClient.this );
            ClubContext clubContext = ((ClubApplication) activity.getApplicationContext()).getContext();

            params.add("IDClub", clubContext.getCurrentIdClub());
            params.add(serverAppVersion, "45");
            params.add(serverDevice, serverDeviceValue );
            params.add(serverTypeApp, clubContext.getUserType());
            params.add( "TokenID",token);
            params.add("LANG", clubContext.getCurrentLocaleLanguage());

            restSrv = proxy.setServerPost(params);

            if ( !TextUtils.isEmpty(restSrv)) {
                if (mMapper != null) {
                    ClubServerResponse<PayReservationRes> clubServerResponse = mMapper.readValue(restSrv, new TypeReference<ClubServerResponse<PayReservationRes>>() {});
                    if (clubServerResponse.status) {
                        return clubServerResponse;
                    } else {
                        throw new ServerDataException(serverErrorResponse + " " + clubServerResponse.message);
                    }

                }
            }
        } catch (JsonProcessingException jex) {
            Log.d("json_Error", jex.toString());
        } catch (ServerDataException sde) {
            throw sde;
        } catch ( IOException ioe) {
            throw ioe;
        } catch (Exception ex) {
            throw new TimeOutException();
        }

        return null;

    }

    /**
     * Lists classified categories. Here a status of true with null data is treated as a server
     * error rather than returned as null.
     */
    public List<ClassifiedCategory> getCategoriesClassified(Activity activity, String iDMember) throws IOException, TimeOutException, ServerDataException {

        if (activity != null) {

            String response = null;
            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

            try {
                String token = TokenHelper.getToken(ClubServiceClient.this);
                response = proxy.getServerMemberUserAction(serverActionCategoryClassifieds,
                        clubContext.getCurrentIdClub(),
                        clubContext.getKeyParamWSUserId(),
                        iDMember,
                        "45",
                        serverDeviceValue,
                        clubContext.getUserType(),
                        token);

                if (response != null && !TextUtils.isEmpty(response) ) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClassifiedCategory>> clubServerResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClassifiedCategory>>>() {});
                        if (clubServerResponse.status) {
                            if (clubServerResponse.data!=null){
                                return clubServerResponse.data;
                            } else {
                                throw new ServerDataException( serverErrorResponse +" "+clubServerResponse.message);
                            }

                        } else {
                            throw new ServerDataException( serverErrorResponse +" "+clubServerResponse.message);
                        }

                    }

                }
            } catch (JsonProcessingException jex) {
                Log.d("json_Error", jex.toString());
            } catch ( IOException ioe) {
                throw ioe;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception ex) {
                throw new TimeOutException();
            }

        }

        return null;

    }

    /**
     * Fetches one page of classifieds in a category. The page is passed as a string without being
     * checked. A null data field raises ServerDataException with the raw server message.
     */
    public List<Classified> getClassifieds(Activity activity, String iDMember, String idCategory, String page, String keyClassified) throws IOException, TimeOutException, ServerDataException {

        if (activity != null) {

            String response = null;
            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

            try {
                String token = TokenHelper.getToken(ClubServiceClient.this);
                response = proxy.getClassified(serverActionClassifieds,
                                                clubContext.getCurrentIdClub(),
                                                idCategory,
                                                iDMember,
                                                page,
                                                clubContext.getKeyParamWSUserId(),
                                                keyClassified,
                                                "45",
                                                serverDeviceValue,
                                                clubContext.getUserType(),
                                                token);

                if (response != null && !TextUtils.isEmpty(response) ) {
                    if (mMapper != null) {
                        ClubServerResponse<List<Classified>> clubServerResponse = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<Classified>>>() {});
                        if (clubServerResponse.status) {
                            if (clubServerResponse.data!=null){
                                return clubServerResponse.data;
                            } else {
                                throw new ServerDataException( clubServerResponse.message);

                            }

                        } else {
                            throw new ServerDataException( clubServerResponse.message);
                        }

                    }

                }
            } catch (JsonProcessingException jex) {
                Log.d("json_Error", jex.toString());
            } catch ( IOException ioe) {
                throw ioe;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception ex) {
                throw new TimeOutException();
            }

        }

        return null;

    }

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
				// covers runtime errors such as a failure inside TokenHelper.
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

    /**************************
    GET MAILS
     **************************/
    public ClubMailResponse getMails(Activity activity, String memberUserID, String refMail)
            throws IOException, TimeOutException, ServerDataException
    {
        // The club context is reached through the Activity's Application, so the Application must
        // be a ClubApplication or the cast fails. That failure happens before the try and is not
        // rethrown as TimeOutException.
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
                            return parsedJson.data.get(0);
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
                        return parsedJson.data.get(0);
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
                            return parsedJson.data.get(0);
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
            // The application context must be a ClubApplication, or the cast fails before the try
            // and does not surface as TimeOutException.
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
                            return parsedJson.data.get(0);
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
                                return parsedJson.data.get(0);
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

    /**
     * The configuration arrives as a list, and only the first element is used. A successful
     * response with an empty or null list returns null rather than throwing.
     */
    public MissingObjConfig getMissingObjConfiguration(Activity activity, String userId) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {

            // The cast assumes the Activity's application is a ClubApplication. Any other type
            // makes the cast fail before the try, so the failure is not a TimeOutException.
            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

            try {

                String accessToken = TokenHelper.getToken(this);

                // The literal "45" is passed in the same position in every request. Keep it
                // identical across all methods.
                String response = proxy.getServerMemberUserAction(serverMissingObjConfig, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), userId, "45", serverDeviceValue, clubContext.getUserType(), accessToken);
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
                // Any other exception ends up here, including runtime errors from the proxy call
                // or the token lookup. The caller sees all of them as a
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
    public List<MissingObjCategory> getCategoriesMissingObj(Activity activity, String userId) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {

            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

            try {

                String accessToken = TokenHelper.getToken(this);

                String response = proxy.getServerMemberUserAction(serverActionCategoryMissing, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), userId, "45", serverDeviceValue, clubContext.getUserType(), accessToken);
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
    public List<MissingObj> getMemberMissingRequests(Activity activity, String userId) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {

            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

            try {

                String accessToken = TokenHelper.getToken(this);

                String response = proxy.getServerMemberUserAction(serverActionMissingUserObj, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), userId, "45", serverDeviceValue, clubContext.getUserType(), accessToken);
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
    public List<ClubFilePersonalDocument> getPersonalDocuments(Activity activity, String userId) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {

            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

            try {

                String accessToken = TokenHelper.getToken(this);

                String response = proxy.getServerMemberUserAction(serverActionPersonalDocuments, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), userId, "45", serverDeviceValue, clubContext.getUserType(), accessToken);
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
    public JobVacancyConfig getJobObjConfiguration(String serverActionJobVacanciesConfiguration, String userId) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {

            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            try {

                String accessToken = TokenHelper.getToken(this);

                String response = proxy.getServerMemberUserAction(serverActionJobVacanciesConfiguration, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), userId, "45", serverDeviceValue, clubContext.getUserType(), accessToken);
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
    public List<JobVacancy> getJobsUser(String serverActionJobVacancies, String userId) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {

            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            try {

                String accessToken = TokenHelper.getToken(this);

                String response = proxy.getServerMemberUserAction(serverActionJobVacancies, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), userId, "45", serverDeviceValue, clubContext.getUserType(), accessToken);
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

    /**
     * This uses the query endpoint, which sends no user id, unlike the member actions.
     */
    public List<ClubSectionDoor> getDoors(Activity activity, String query) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {

            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

            try {

                String accessToken = TokenHelper.getToken(this);

                // The request carries only the club, the query value and the device data.
                String response = proxy.getServerQueryAction(serverActionDoors, clubContext.getCurrentIdClub(), query, "45", serverDeviceValue, clubContext.getUserType(), accessToken);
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

    /**
     * The plate endpoint receives the same argument layout as the query action.
     */
    public List<ClubReqVehicle> getVehicles(Activity activity, String plate) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {

            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

            try {

                String accessToken = TokenHelper.getToken(this);

                String response = proxy.getServerPlateAction(serverActionGetReqVehicles, clubContext.getCurrentIdClub(), plate, "45", serverDeviceValue, clubContext.getUserType(), accessToken);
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

    /**
     * A successful status with null data returns null rather than throwing.
     */
    public List<ClubMemberVehicle> getVehiclesMember(Activity activity, String userId) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {

            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

            try {

                String accessToken = TokenHelper.getToken(this);

                String response = proxy.getServerMemberUserAction(serverGetVehicles, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), userId, "45", serverDeviceValue, clubContext.getUserType(), accessToken);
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

    /**
     * Like the parking configuration, a true status with an empty list still throws. This method
     * never returns null after a successful parse.
     */
    public ClubVotingConfig getConfigVoting(Activity activity, String userId) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {

            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

            try {

                String accessToken = TokenHelper.getToken(this);

                String response = proxy.getServerMemberUserAction(serverActionVotingConfig, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), userId, "45", serverDeviceValue, clubContext.getUserType(), accessToken);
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

    //region Access control
    public List<ClubField> getFieldsEntryEmployee(Activity activity) throws IOException, TimeOutException, ServerDataException {

        // A null activity returns null at once, without a request.
        if(activity != null) {
            ClubApplication clubApplication = (ClubApplication) activity.getApplication();
            ClubContext context = clubApplication.getContext();
            try {
                String tokenID = TokenHelper.getToken(this);
                // This action sends no member id, only club and app data.
                String postObject = proxy.getServerAction(serverActionFieldsAccess, context.getCurrentIdClub(), "45", serverDeviceValue, context.getUserType(), tokenID);
                if (postObject != null && !TextUtils.isEmpty(postObject)) {
                    if (mMapper != null) {
                        // The TypeReference keeps the generic list type at runtime. Without it
                        // Jackson would build maps instead of ClubField objects.
                        ClubServerResponse<List<ClubField>> deserializedObject = mMapper.readValue(postObject, new TypeReference<ClubServerResponse<List<ClubField>>>() {});
                        // Success may still carry null data. The caller gets that null, which
                        // looks the same as an empty or unparsed reply.
                        if(deserializedObject.status){
                            return deserializedObject.data;
                        }else{
                            throw new ServerDataException(deserializedObject.message);
                        }

                    }
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException e){
                throw e;
            } catch (ServerDataException e){
                throw e;
            } catch (Exception ex){
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * The request carries the member id under the key given by getKeyParamWSUserId and typeDiag as
     * the extra parameter. Null and error handling match getFieldsEntryEmployee.
     */
    public List<ClubDiagnosic> getDiagnosic(Activity activity, String typeDiag) throws IOException, TimeOutException, ServerDataException {

        if(activity != null) {
            ClubApplication clubApplication = (ClubApplication) activity.getApplication();
            ClubContext context = clubApplication.getContext();
            try {
                String tokenID = TokenHelper.getToken(this);
                String postObject = proxy.getServerMemberUserAction(serverActionGetDiagnosicFields, context.getCurrentIdClub(), context.getKeyParamWSUserId(), typeDiag, "45", serverDeviceValue, context.getUserType(), tokenID);
                if (postObject != null && !TextUtils.isEmpty(postObject)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubDiagnosic>> deserializedObject = mMapper.readValue(postObject, new TypeReference<ClubServerResponse<List<ClubDiagnosic>>>() {});
                        if(deserializedObject.status){
                            return deserializedObject.data;
                        }else{
                            throw new ServerDataException(deserializedObject.message);
                        }

                    }
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException e){
                throw e;
            } catch (ServerDataException e){
                throw e;
            } catch (Exception ex){
                throw new TimeOutException();
            }
        }
        return null;
    }

    //endregion
    //region Contact Register
    public ClubContactRegConfig getConfigContactRegister(String typeConfig) throws IOException, TimeOutException, ServerDataException {

        // Uses the stored gContext instead of an activity. When gContext is null, no request is
        // made and null is returned.
        if(gContext != null) {
            ClubApplication clubApplication = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = clubApplication.getContext();
            try {
                String tokenID = TokenHelper.getToken(this);
                String postObject = proxy.getServerMemberUserAction(serverActionGetContactRegConfig, context.getCurrentIdClub(), context.getKeyParamWSUserId(), typeConfig, "45", serverDeviceValue, context.getUserType(), tokenID);
                if (postObject != null && !TextUtils.isEmpty(postObject)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubContactRegConfig>> deserializedObject = mMapper.readValue(postObject, new TypeReference<ClubServerResponse<List<ClubContactRegConfig>>>() {});
                        // Only the first config in the list is used. An empty or missing list is
                        // treated as a server error and thrown with the server message.
                        if(deserializedObject.status && deserializedObject.data != null && deserializedObject.data.size() > 0 ){
                            return deserializedObject.data.get(0);
                        }else{
                            throw new ServerDataException(deserializedObject.message);
                        }

                    }
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException e){
                throw e;
            } catch (ServerDataException e){
                throw e;
            } catch (Exception ex){
                throw new TimeOutException();
            }
        }
        return null;
    }

    //endregion
    //region Working Tools
    public List<ClubWorkingToolResponse> getWorkingTools(Activity activity, String userId) throws IOException, TimeOutException, ServerDataException {

        // Same flow as getDiagnosic, with userId sent as the extra value.
        if(activity != null) {
            ClubApplication clubApplication = (ClubApplication) activity.getApplication();
            ClubContext context = clubApplication.getContext();
            try {
                String tokenID = TokenHelper.getToken(this);
                String postObject = proxy.getServerMemberUserAction(actionWorkingTools, context.getCurrentIdClub(), context.getKeyParamWSUserId(), userId, "45", serverDeviceValue, context.getUserType(), tokenID);
                if (postObject != null && !TextUtils.isEmpty(postObject)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubWorkingToolResponse>> deserializedObject = mMapper.readValue(postObject, new TypeReference<ClubServerResponse<List<ClubWorkingToolResponse>>>() {});
                        if(deserializedObject.status){
                            return deserializedObject.data;
                        }else{
                            throw new ServerDataException(deserializedObject.message);
                        }

                    }
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException e){
                throw e;
            } catch (ServerDataException e){
                throw e;
            } catch (Exception ex){
                throw new TimeOutException();
            }
        }
        return null;
    }

    //endregion
    //region Score Poll
    public ClubScorePollConfig getConfigScoringPoll(Activity activity, String userId) throws IOException, TimeOutException, ServerDataException {

        if(activity != null) {
            ClubApplication clubApplication = (ClubApplication) activity.getApplication();
            ClubContext context = clubApplication.getContext();
            try {
                String tokenID = TokenHelper.getToken(this);
                String postObject = proxy.getServerMemberUserAction(serverActionGetConfigScorePoll, context.getCurrentIdClub(), context.getKeyParamWSUserId(), userId, "45", serverDeviceValue, context.getUserType(), tokenID);
                if (postObject != null && !TextUtils.isEmpty(postObject)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubScorePollConfig>> deserializedObject = mMapper.readValue(postObject, new TypeReference<ClubServerResponse<List<ClubScorePollConfig>>>() {});
                        // Like getConfigContactRegister, only element 0 is returned and an empty
                        // list throws.
                        if(deserializedObject.status && deserializedObject.data != null && deserializedObject.data.size() > 0){
                            return deserializedObject.data.get(0);
                        }else{
                            // serverErrorResponse is put in front of the server message, joined by
                            // a space.
                            throw new ServerDataException(serverErrorResponse + " " + deserializedObject.message);
                        }

                    }
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException e){
                throw e;
            } catch (ServerDataException e){
                throw e;
            } catch (Exception ex){
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Returns the raw list on success; a null list is passed through.
     */
    public List<ClubScorePollResponse> getScorePoll(Activity activity, String userId) throws IOException, TimeOutException, ServerDataException {

        if(activity != null) {
            ClubApplication clubApplication = (ClubApplication) activity.getApplication();
            ClubContext context = clubApplication.getContext();
            try {
                String tokenID = TokenHelper.getToken(this);
                String postObject = proxy.getServerMemberUserAction(serverActionGetScorePoll, context.getCurrentIdClub(), context.getKeyParamWSUserId(), userId, "45", serverDeviceValue, context.getUserType(), tokenID);
                if (postObject != null && !TextUtils.isEmpty(postObject)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubScorePollResponse>> deserializedObject = mMapper.readValue(postObject, new TypeReference<ClubServerResponse<List<ClubScorePollResponse>>>() {});
                        if(deserializedObject.status){
                            return deserializedObject.data;
                        }else{
                            throw new ServerDataException(deserializedObject.message);
                        }

                    }
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException e){
                throw e;
            } catch (ServerDataException e){
                throw e;
            } catch (Exception ex){
                throw new TimeOutException();
            }
        }
        return null;
    }

    //endregion

    //region Route and Persons
    public List<ClubRoute> getRoutes(Activity activity, String timeStamp, String uuid) throws IOException, TimeOutException, ServerDataException {

        // Uses the tag request variant, which sends both timeStamp and uuid. Unlike most list
        // calls, a null list on success counts as an error here.
        if(activity != null) {
            ClubApplication clubApplication = (ClubApplication) activity.getApplication();
            ClubContext context = clubApplication.getContext();
            try {
                String tokenID = TokenHelper.getToken(this);
                String postObject = proxy.getServerMemberUserActionTag(serverActionGetRoutes, context.getCurrentIdClub(), context.getKeyParamWSUserId(), timeStamp, uuid, "45", serverDeviceValue, context.getUserType(), tokenID);
                if (postObject != null && !TextUtils.isEmpty(postObject)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubRoute>> deserializedObject = mMapper.readValue(postObject, new TypeReference<ClubServerResponse<List<ClubRoute>>>() {});
                        if(deserializedObject.status && deserializedObject.data !=null){
                            return deserializedObject.data;
                        }else{
                            throw new ServerDataException(deserializedObject.message);
                        }

                    }
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException e){
                throw e;
            } catch (ServerDataException e){
                throw e;
            } catch (Exception ex){
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Same as getRoutes, but through the route request variant. It also returns ClubRoute items.
     */
    public List<ClubRoute> getPersonsRoute(Activity activity, String timeStamp, String uuid) throws IOException, TimeOutException, ServerDataException {

        if(activity != null) {
            ClubApplication clubApplication = (ClubApplication) activity.getApplication();
            ClubContext context = clubApplication.getContext();
            try {
                String tokenID = TokenHelper.getToken(this);
                String postObject = proxy.getServerMemberUserActionRoute(serverActionGetUsersRoute, context.getCurrentIdClub(), context.getKeyParamWSUserId(), timeStamp, uuid, "45", serverDeviceValue, context.getUserType(), tokenID);
                if (postObject != null && !TextUtils.isEmpty(postObject)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubRoute>> deserializedObject = mMapper.readValue(postObject, new TypeReference<ClubServerResponse<List<ClubRoute>>>() {});
                        if(deserializedObject.status && deserializedObject.data !=null){
                            return deserializedObject.data;
                        }else{
                            throw new ServerDataException(deserializedObject.message);
                        }

                    }
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException e){
                throw e;
            } catch (ServerDataException e){
                throw e;
            } catch (Exception ex){
                throw new TimeOutException();
            }
        }
        return null;
    }

    //endregion
    //region Local Notifications
    public List<ClubLocalNotification> getLocalNotification(Context activity, String club) throws IOException, TimeOutException, ServerDataException {

        if(activity != null) {
            ClubApplication clubApplication = (ClubApplication) activity.getApplicationContext();
            ClubContext context = clubApplication.getContext();
            try {
                String tokenID = TokenHelper.getToken(this);
                String postObject = proxy.getServerMemberUserAction(serverActionGetLocalNotification, context.getCurrentIdClub(), context.getKeyParamWSUserId(), club, "45", serverDeviceValue, context.getUserType(), tokenID);
                if (postObject != null && !TextUtils.isEmpty(postObject)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubLocalNotification>> deserializedObject = mMapper.readValue(postObject, new TypeReference<ClubServerResponse<List<ClubLocalNotification>>>() {});
                        if(deserializedObject.status){
                            return deserializedObject.data;
                        }else{
                            throw new ServerDataException(deserializedObject.message);
                        }

                    }
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException e){
                throw e;
            } catch (ServerDataException e){
                throw e;
            } catch (Exception ex){
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Sends the values of the given notifications in one form post and returns the flag list from
     * the reply. activity is used without a null check, and a null list throws
     * NullPointerException, which is reported as TimeOutException.
     */
    public List<ClubFlagLocalNotification> postLocalNotifications(Context activity, List<ClubLocalNotification> clubLocalNotifications) throws IOException, TimeOutException, ServerDataException {

        try {
            String tokenID = TokenHelper.getToken(this);
            ClubApplication clubApplication = (ClubApplication) activity.getApplicationContext();
            ClubContext context = clubApplication.getContext();
            MultiValueMap<String, Object> dataPost = new LinkedMultiValueMap<>();
            dataPost.add("action",this.setFlagsAction);
            // JSON-like list of notification values: [v1,v2,...]
            String serverListNotification = "";
            serverListNotification += "[";
            for (ClubLocalNotification notification : clubLocalNotifications) {
                // A comma is added only once the buffer holds more than "[". If the first value
                // adds nothing to the text, the next value also gets no comma in front.
                if(!serverListNotification.equals("[")){
                    serverListNotification += ",";
                }
                serverListNotification += notification.getNotificationValue();
            }
            serverListNotification +="]";
            // getMemberInfo is called with null, and its idMember is sent under the user-id key
            // from the context.
            dataPost.add(context.getKeyParamWSUserId(), context.getMemberInfo(null).idMember);
            dataPost.add("IDNotificacion",serverListNotification);
            dataPost.add("IDClub", context.getCurrentIdClub());
            // Form keys and values must match what the server expects. The version here is the
            // same literal the GET calls send.
            dataPost.add(serverAppVersion, "45");
            dataPost.add(serverDevice,serverDeviceValue);
            dataPost.add(serverTypeApp, context.getUserType());
            dataPost.add("TokenID",tokenID);
            dataPost.add("LANG",context.getCurrentLocaleLanguage());

            String postObject = proxy.setServerPost(dataPost);
            // An empty reply, a reply with status false or a reply with null data all return null
            // here, not an exception.
            if(!TextUtils.isEmpty(postObject)){
                if (mMapper != null) {
                    ClubServerResponse<ClubResponseFlagNotification> deserializedObject = mMapper.readValue(postObject, new TypeReference<ClubServerResponse<ClubResponseFlagNotification>>() {});
                    if(deserializedObject.status && deserializedObject.data !=null){
                        return deserializedObject.data.respNot;
                    }

                }
            }
            return null;
        } catch (JsonProcessingException ex) {
            Log.d("json_Error", ex.toString());
            throw new ServerDataException("La respuesta est\u00e1 mal formateada");
        } catch (ServerDataException e){
            throw e;
        } catch (IOException e){
            throw e;
        } catch (Exception ex){
            throw new TimeOutException();
        }
    }

    //endregion

    //region Labels
    public ClubServerResponse getLabelsApp(Activity activity){
        String actionGetLabelsApp = this.serverActionLabels;
        if(activity != null) {
            ClubApplication clubApplication = (ClubApplication) activity.getApplication();
            ClubContext context = clubApplication.getContext();
            try {
                String tokenID = TokenHelper.getToken(this);
                String postObject = proxy.getServerAction(actionGetLabelsApp,context.getCurrentIdClub(),"45",serverDeviceValue, context.getUserType(), tokenID);
                if (postObject != null && !TextUtils.isEmpty(postObject)) {
                    if (mMapper != null) {
                        // A raw TypeReference is used because only status and data are checked;
                        // the file keeps the original JSON text.
                        ClubServerResponse deserializedObject = mMapper.readValue(postObject, new TypeReference<ClubServerResponse>() {});
                        if(deserializedObject.status && deserializedObject.data != null){
                            LabelManager.getInstance().saveFile(activity,postObject);
                        }else{
                            // This throw is caught by the Exception catch below and only logged.
                            throw new ServerDataException(deserializedObject.message);
                        }

                    }
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            }  catch (IOException e){
            } catch (Exception ex){
                Log.d("EXCEPTION", ex.toString());
            }
        }
        return null;
    }

    //endregion

    //region FAQ
    public ClubFaqConfig getConfigFaqs(String userId) throws IOException, TimeOutException, ServerDataException {

        // Same flow as getConfigContactRegister: needs gContext, returns the first config and
        // throws when the list is empty.
        if(gContext != null) {
            ClubApplication clubApplication = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = clubApplication.getContext();
            try {
                String tokenID = TokenHelper.getToken(this);
                String postObject = proxy.getServerMemberUserAction(serverActionGetFaqConfig, context.getCurrentIdClub(), context.getKeyParamWSUserId(), userId, "45", serverDeviceValue, context.getUserType(), tokenID);
                if (postObject != null && !TextUtils.isEmpty(postObject)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubFaqConfig>> deserializedObject = mMapper.readValue(postObject, new TypeReference<ClubServerResponse<List<ClubFaqConfig>>>() {});
                        if(deserializedObject.status && deserializedObject.data != null && deserializedObject.data.size() > 0 ){
                            return deserializedObject.data.get(0);
                        }else{
                            throw new ServerDataException(deserializedObject.message);
                        }

                    }
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException e){
                throw e;
            } catch (ServerDataException e){
                throw e;
            } catch (Exception ex){
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Both a false status and a null list throw with the server message, so a returned list is
     * never null. Null is returned only when no request is made or the reply cannot be parsed.
     */
    public List<ClubFaqCategory> getCategoriesFaq(String userId) throws IOException, TimeOutException, ServerDataException {

        if(gContext != null) {
            ClubApplication clubApplication = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = clubApplication.getContext();
            try {
                String tokenID = TokenHelper.getToken(this);
                String postObject = proxy.getServerMemberUserAction(serverActionCategoryFaq, context.getCurrentIdClub(), context.getKeyParamWSUserId(), userId, "45", serverDeviceValue, context.getUserType(), tokenID);
                if (postObject != null && !TextUtils.isEmpty(postObject)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubFaqCategory>> deserializedObject = mMapper.readValue(postObject, new TypeReference<ClubServerResponse<List<ClubFaqCategory>>>() {});
                        if(deserializedObject.status){
                            if (deserializedObject.data != null){
                                return deserializedObject.data;
                            }else{
                                throw new ServerDataException(deserializedObject.message);
                            }
                        }else{
                            throw new ServerDataException(deserializedObject.message);
                        }

                    }
                }
            } catch (JsonProcessingException ex) {
                Log.d("json_Error", ex.toString());
            } catch (IOException e){
                throw e;
            } catch (ServerDataException e){
                throw e;
            } catch (Exception ex){
                throw new TimeOutException();
            }
        }
        return null;
    }
    //endregion

    /**
     * Fetches the FAQ questions for one category, filtered by tags. Returns null when there is no
     * context, no body, no mapper or unparseable JSON. Throws ServerDataException when the server
     * reports failure or sends no data, so an empty list means the server succeeded with zero
     * items.
     */
    public List<ClubFaqQuestion> getFaqQuestions(String userId, String faqCatId, String tags) throws IOException, TimeOutException, ServerDataException {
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
                    , userId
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
    public List<ClubMovility> getMovility(String userId) throws IOException, TimeOutException, ServerDataException {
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
                    , userId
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
    public ClubAcknowledgeConfig getAcknowledge(String userId) throws IOException, TimeOutException, ServerDataException {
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
                    , userId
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
    public List<ClubAcknowledgeCategory> getAcknowledgeCategories(String userId, String groupId) throws IOException, TimeOutException, ServerDataException {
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
                    , userId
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
    public List<ClubAcknowledgeGroup> getAcknowledgeGroups(String userId) throws IOException, TimeOutException, ServerDataException {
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
                    , userId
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
    public List<ClubAcknowledgeHistory> getAcknowledgeHistory(String userId) throws IOException, TimeOutException, ServerDataException {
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
                    , userId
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
        catch (ServerDataException e){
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
        catch (ServerDataException e){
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
    public PasalapaginaInfo getPasalapaginaIngo(String userId) throws IOException, TimeOutException {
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
                    , userId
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
    public List<ClubCandidate> getCandidates(String userId) throws IOException, TimeOutException, ServerDataException {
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
                    , userId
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

    /**
     * Writes the history to the ClubContext instead of returning it. A null gContext, empty data
     * or a null mapper returns without writing anything. A false status or null data throws
     * ServerDataException, so an empty list is still written.
     */
    public void getContactsRegisterHistory(String idUser) throws IOException, TimeOutException, ServerDataException {
        if (gContext == null) return;
        ClubContext context = ((ClubApplication)gContext.getApplicationContext()).getContext();
        try {
            String token  = TokenHelper.getToken(this);
            String idClub = context.getCurrentIdClub();
            String data = proxy.getServerMemberUserAction(serverActionGetContactsRegisterHistory,
                    idClub,context.getKeyParamWSUserId(),idUser, "45", serverDeviceValue,
                    context.getUserType(),token);
            if (!TextUtils.isEmpty(data)) {
                if (mMapper != null) {
                    ClubServerResponse<List<ClubHistoryContactRegister>> clubServerResponse = mMapper.readValue(data,
                            new TypeReference<ClubServerResponse<List<ClubHistoryContactRegister>>>() {
                            });
                    // The status is checked before the data, so a server error message reaches the
                    // caller even when data is also missing.
                    if (!clubServerResponse.status) {
                        throw new ServerDataException(clubServerResponse.message);
                    }
                    if (clubServerResponse.data == null) {
                        // serverErrorData is the empty string, so this exception carries an empty
                        // message.
                        throw new ServerDataException(serverErrorData);
                    }
                    context.writeContactsRegister(clubServerResponse.data);
                }
            }
        } catch (JsonProcessingException e){
        }  catch (IOException e) {
            throw e;
        } catch(ServerDataException e){
            throw e;
        } catch (Exception e) {
            // Anything that is not an IOException or a ServerDataException, including runtime
            // exceptions from the proxy, the token lookup or a null context, is reported as a
            // timeout, so callers cannot tell those apart.
            throw new TimeOutException();
        }
    }

    /*VACUNACION*/
    public ClubVaccineConfiguration getConfigVaccine(String idUser) throws IOException, TimeOutException, ServerDataException {
        if (gContext == null) return null;
        ClubContext context = ((ClubApplication)gContext.getApplicationContext()).getContext();
        try {
            String token  = TokenHelper.getToken(this);
            String data = proxy.getServerMemberUserAction(serverActionGetConfigVaccine,context.getCurrentIdClub(),context.getKeyParamWSUserId(),idUser,
                    "45", serverDeviceValue,context.getUserType(),token);
            // TextUtils.isEmpty already covers null, so the explicit null test adds nothing but is
            // harmless.
            if (data != null && !TextUtils.isEmpty(data)) {
				if (mMapper != null) {
                    ClubServerResponse<List<ClubVaccineConfiguration>> clubServerResponse = mMapper.readValue(data,
                            new TypeReference<ClubServerResponse<List<ClubVaccineConfiguration>>>() {
                            });
                    if (!clubServerResponse.status)
                        throw new ServerDataException(clubServerResponse.message);
                    if (clubServerResponse.data != null && clubServerResponse.data.size() > 0){
                        return clubServerResponse.data.get(0);
                    }
                }
            }
        } catch (JsonProcessingException e){
            Log.d("json_Error",e.toString());
        }  catch (IOException e) {
            throw e;
        } catch(ServerDataException e){
            throw e;
        }catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    /**
     * Same contract as getConfigVaccine: the first element, or null on any empty or unparsable
     * reply.
     */
    public ClubVaccineUserInformation getInfoUserVaccine(String idUser) throws IOException, TimeOutException, ServerDataException {
        if (gContext == null) return null;
        ClubContext context = ((ClubApplication)gContext.getApplicationContext()).getContext();
        try {
            String token  = TokenHelper.getToken(this);
            String data = proxy.getServerMemberUserAction(serverActionGetInfoUserVaccine,context.getCurrentIdClub(),context.getKeyParamWSUserId(),
                    idUser,"45", serverDeviceValue,context.getUserType(),token);
            if (data != null && !TextUtils.isEmpty(data)) {
				if (mMapper != null) {
                    final ClubServerResponse<List<ClubVaccineUserInformation>> clubServerResponse = mMapper.readValue(data,
                            new TypeReference<ClubServerResponse<List<ClubVaccineUserInformation>>>() {
                            });
                    if (!clubServerResponse.status)
                        throw new ServerDataException(clubServerResponse.message);
                    if (clubServerResponse.data != null && clubServerResponse.data.size() > 0){
                        return clubServerResponse.data.get(0);
                    }
                }
            }
        } catch (JsonProcessingException e){
            Log.d("json_Error",e.toString());
        }  catch (IOException e) {
            throw e;
        } catch(ServerDataException e){
            throw e;
        }catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    /**
     * This call is club-wide and sends no user id. Unlike the single-item getters, it returns the
     * whole list, but an empty list becomes null, so callers never receive an empty list.
     */
    public List<ClubVaccineBrand> getVaccineBrands() throws IOException, TimeOutException, ServerDataException {
        if (gContext == null) return null;
        ClubContext context = ((ClubApplication)gContext.getApplicationContext()).getContext();
        try {
            String token  = TokenHelper.getToken(this);
            String data = proxy.getServerAction(serverActionGetVaccines,context.getCurrentIdClub(), "45", serverDeviceValue,context.getUserType(),token);
            if (data != null && !TextUtils.isEmpty(data)) {
				if (mMapper != null) {
                    ClubServerResponse<List<ClubVaccineBrand>> clubServerResponse = mMapper.readValue(data,
                            new TypeReference<ClubServerResponse<List<ClubVaccineBrand>>>() {
                            });
                    if (!clubServerResponse.status)
                        throw new ServerDataException(serverErrorResponse + " " + clubServerResponse.message);
                    if (clubServerResponse.data != null && clubServerResponse.data.size() > 0)
                        return clubServerResponse.data;
                }
            }
        } catch (JsonProcessingException e){
            Log.d("json_Error",e.toString());
        }  catch (IOException e) {
            throw e;
        } catch(ServerDataException e){
            throw e;
        }catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    /*FIN VACUNACION*/

    /*LABORAL*/
    public ClubLaborConfiguration getConfigLabor(String idUser) throws IOException, TimeOutException, ServerDataException {
        if (gContext == null) return null;
        ClubContext context = ((ClubApplication)gContext.getApplicationContext()).getContext();
        try {
            String token  = TokenHelper.getToken(this);
            String data = proxy.getServerMemberUserAction(serverActionGetConfigLabor,context.getCurrentIdClub(),context.getKeyParamWSUserId(),
                    idUser,"45",serverDeviceValue,context.getUserType(),token);
            if (data != null && !TextUtils.isEmpty(data)) {
				if (mMapper != null) {
                    ClubServerResponse<List<ClubLaborConfiguration>> clubServerResponse = mMapper.readValue(data,
                            new TypeReference<ClubServerResponse<List<ClubLaborConfiguration>>>() {
                            });
                    if (!clubServerResponse.status)
                        throw new ServerDataException(clubServerResponse.message);
                    if (clubServerResponse.data != null && clubServerResponse.data.size() > 0){
                        return clubServerResponse.data.get(0);
                    }
                }
            }
        } catch (JsonProcessingException e){
            Log.d("json_Error",e.toString());
        }  catch (IOException e) {
            throw e;
        } catch(ServerDataException e){
            throw e;
        }catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    /**
     * The server works out the end date from the start date, months, days and the pregnancy start
     * date. All of them are passed through as strings without checks. Data here is a single
     * object, not a list, so it needs only a null check.
     */
    public VacationDate getLaborEndDate(String beginDate,String months, String days,String beginDatePregnant,String idUser) throws IOException,
            TimeOutException, ServerDataException {
        if (gContext == null) return null;
        ClubContext context = ((ClubApplication)gContext.getApplicationContext()).getContext();
        try {
            String token  = TokenHelper.getToken(this);
            String data = proxy.getLaborEndDate(serverActionGetEndDateLabor,context.getCurrentIdClub(),context.getKeyParamWSUserId(),beginDate,months,days,
                    beginDatePregnant,idUser,"45", serverDeviceValue,context.getUserType(),token);
            if (data != null && !TextUtils.isEmpty(data)) {
				if (mMapper != null) {
                    ClubServerResponse<VacationDate> clubServerResponse = mMapper.readValue(data,
                            new TypeReference<ClubServerResponse<VacationDate>>() {
                            });
                    if (!clubServerResponse.status)
                        throw new ServerDataException(clubServerResponse.message);
                    if (clubServerResponse.data != null) {
                        return clubServerResponse.data;
                    }
                }
            }
        } catch (JsonProcessingException e){
            Log.d("json_Error",e.toString());
        }  catch (IOException e) {
            throw e;
        } catch(ServerDataException e){
            throw e;
        }catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    /**
     * Despite the singular return type, the reply is a list and only its first element is
     * returned.
     */
    public ClubLaborMyPermissions getLaborMyPermissions(String idUser) throws IOException, TimeOutException, ServerDataException {
        if (gContext == null) return null;
        ClubContext context = ((ClubApplication)gContext.getApplicationContext()).getContext();
        try {
            String token  = TokenHelper.getToken(this);
            String data = proxy.getServerMemberUserAction(serverActionGetMyPermissionsLabor,context.getCurrentIdClub(),context.getKeyParamWSUserId(),
                    idUser,"45", serverDeviceValue,context.getUserType(),token);
            if (data != null && !TextUtils.isEmpty(data)) {
				if (mMapper != null) {
                    ClubServerResponse<List<ClubLaborMyPermissions>> clubServerResponse = mMapper.readValue(data,
                            new TypeReference<ClubServerResponse<List<ClubLaborMyPermissions>>>() {
                            });
                    if (!clubServerResponse.status)
                        throw new ServerDataException(clubServerResponse.message);
                    if (clubServerResponse.data != null && clubServerResponse.data.size() > 0){
                        return clubServerResponse.data.get(0);
                    }
                }
            }
        } catch (JsonProcessingException e){
            Log.d("json_Error",e.toString());
        }  catch (IOException e) {
            throw e;
        } catch(ServerDataException e){
            throw e;
        }catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    /**
     * The action name comes from the caller, not from a field, so one method serves several
     * endpoints that return DeliveryMen lists. An empty list becomes null, as in getVaccineBrands.
     */
    public List<DeliveryMen> getDeliveryMenList(String action,String idUser,String query) throws IOException, TimeOutException, ServerDataException {
        if (gContext == null) return null;
        ClubContext context = ((ClubApplication)gContext.getApplicationContext()).getContext();
        try {
            String token  = TokenHelper.getToken(this);
            String data = proxy.getServerMemberUserActionTag(action,context.getCurrentIdClub(),context.getKeyParamWSUserId(),
                    idUser,query,"45", serverDeviceValue,context.getUserType(),token);
            if (data != null && !TextUtils.isEmpty(data)) {
                if (mMapper != null) {
                    ClubServerResponse<List<DeliveryMen>> clubServerResponse = mMapper.readValue(data,
                            new TypeReference<ClubServerResponse<List<DeliveryMen>>>() {
                            });
                    if (!clubServerResponse.status)
                        throw new ServerDataException(serverErrorResponse + " " + clubServerResponse.message);
                    if (clubServerResponse.data != null && clubServerResponse.data.size() > 0)
                        return clubServerResponse.data;
                }
            }
        } catch (JsonProcessingException e){
            Log.d("json_Error",e.toString());
        }  catch (IOException e) {
            throw e;
        } catch(ServerDataException e){
            throw e;
        }catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    /*FIN LABORAL*/

    /* INVITADO - AUTORIZACIONES */
    public ClubAccess2Configuration getConfigAccess2() throws IOException, TimeOutException, ServerDataException {
        if (gContext == null) return null;
        ClubContext context = ((ClubApplication)gContext.getApplicationContext()).getContext();
        try {
            String token  = TokenHelper.getToken(this);
            String data = proxy.getServerAction(serverActionGetConfigAccess2,context.getCurrentIdClub(),"45", serverDeviceValue,context.getUserType(),token);
            if (data != null && !TextUtils.isEmpty(data)) {
				if (mMapper != null) {
                    ClubServerResponse<List<ClubAccess2Configuration>> clubServerResponse = mMapper.readValue(data,
                            new TypeReference<ClubServerResponse<List<ClubAccess2Configuration>>>() {
                            });
                    if (!clubServerResponse.status)
                        throw new ServerDataException(clubServerResponse.message);
                    if (clubServerResponse.data != null && clubServerResponse.data.size() > 0){
                        return clubServerResponse.data.get(0);
                    }
                }
            }
        } catch (JsonProcessingException e){
            Log.d("json_Error",e.toString());
        }  catch (IOException | ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    /**
     * Data is returned as is, without a null check, so a true status with no data also yields
     * null.
     */
    public ClubAccess2Guest verifyDocumentAccess2(String document) throws IOException, TimeOutException, ServerDataException {
        if (gContext == null) return null;
        ClubContext context = ((ClubApplication)gContext.getApplicationContext()).getContext();
        try {
            String token  = TokenHelper.getToken(this);
            String data = proxy.getGuestDocument(serverActionVerifyDocument2,document,context.getCurrentIdClub(), "45", serverDeviceValue,context.getUserType(),token);
            if (data != null && !TextUtils.isEmpty(data)) {
				if (mMapper != null) {
                    ClubServerResponse<ClubAccess2Guest> response = mMapper.readValue(data,
                            new TypeReference<ClubServerResponse<ClubAccess2Guest>>() {
                            });
                    if (!response.status)
                        throw new ServerDataException(response.message);
                    return response.data;
                }
            }
        } catch (JsonProcessingException e){
            Log.d("json_Error",e.toString());
        }  catch (IOException | ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    /**
     * Unlike the other list getters, the list is returned unchanged, so an empty list reaches the
     * caller as empty and not as null.
     */
    public List<ClubAccess2Object> getObjectsAccess2Guest(String guestId,String idUser,String filter) throws IOException, TimeOutException, ServerDataException {
        if (gContext == null) return null;
        ClubContext context = ((ClubApplication)gContext.getApplicationContext()).getContext();
        try {
            String token  = TokenHelper.getToken(this);
            String data = proxy.getGuestAccess2Action(serverActionGetObjectsAccess2,guestId,idUser,filter,context.getCurrentIdClub(), "45", serverDeviceValue,context.getUserType(),token);
            if (data != null && !TextUtils.isEmpty(data)) {
				if (mMapper != null) {
                    ClubServerResponse<List<ClubAccess2Object>> clubServerResponse = mMapper.readValue(data,
                            new TypeReference<ClubServerResponse<List<ClubAccess2Object>>>() {
                            });
                    if (!clubServerResponse.status)
                        throw new ServerDataException(clubServerResponse.message);

                    return clubServerResponse.data;
                }
            }
        } catch (JsonProcessingException e){
            Log.d("json_Error",e.toString());
        }  catch (IOException | ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    /**
     * Uses the same proxy method as getObjectsAccess2Guest and differs only in the action name and
     * the element type.
     */
    public List<ClubLogGuest> getStoryGuest2(String guestId,String idUser, String filter) throws IOException, TimeOutException, ServerDataException {
        if (gContext == null) return null;
        ClubContext context = ((ClubApplication)gContext.getApplicationContext()).getContext();
        try {
            String token  = TokenHelper.getToken(this);
            String data = proxy.getGuestAccess2Action(serverActionGetStoryAccess2,guestId,idUser,filter,context.getCurrentIdClub(), "45", serverDeviceValue,context.getUserType(),token);
            if (data != null && !TextUtils.isEmpty(data)) {
				if (mMapper != null) {
                    ClubServerResponse<List<ClubLogGuest>> clubServerResponse = mMapper.readValue(data,
                            new TypeReference<ClubServerResponse<List<ClubLogGuest>>>() {
                            });
                    if (!clubServerResponse.status)
                        throw new ServerDataException(clubServerResponse.message);

                    return clubServerResponse.data;
                }
            }
        } catch (JsonProcessingException e){
            Log.d("json_Error",e.toString());
        }  catch (IOException | ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    /**
     * Posts the caller's form pairs and returns the whole response, so the caller can read both
     * message and data. It uses the Context argument and not gContext, so it does not return early
     * when gContext is null. The caller's map is changed in place: each call appends the common
     * fields again, and reusing the map would send duplicate values.
     */
    public ClubServerResponse<ClubAccess2Object> sendCreateObject( Context context,MultiValueMap pairs) throws IOException, JsonProcessingException, TimeOutException, ServerDataException {
        try {
            String token  = TokenHelper.getToken(this);
            ClubContext clubContext = ((ClubApplication)context.getApplicationContext()).getContext();
            // The common fields are added after the caller's own entries. Because
            // MultiValueMap.add appends, any same-named key the caller already set keeps its value
            // and gains a second one.
            pairs.add("IDClub", clubContext.getCurrentIdClub());
            pairs.add(serverAppVersion, "45");
            pairs.add(serverDevice, serverDeviceValue);
            pairs.add(serverTypeApp, clubContext.getUserType());
            pairs.add("TokenID", token);
            // This POST also sends the locale language; the GET calls do not.
            pairs.add("LANG", clubContext.getCurrentLocaleLanguage());
            String data  = proxy.setServerPost(pairs);

            if (!TextUtils.isEmpty(data)) {
                if (mMapper != null) {
                    ClubServerResponse<ClubAccess2Object> clubServerResponse = mMapper.readValue(data,
                            new TypeReference<ClubServerResponse<ClubAccess2Object>>() {
                            });
                    if (!clubServerResponse.status)
                        throw new ServerDataException(serverErrorResponse + " " + clubServerResponse.message);
                    return clubServerResponse;
                }
            }
        } catch (JsonProcessingException e){
            Log.d("json_Error",e.toString());
        } catch (ServerDataException e){
            throw e;
        } catch (IOException e) {
            throw e;
        } catch(Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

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
            ClubContext miClubContext = miClubApp.getContext();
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
                // NullPointerException or ClassCastException thrown while reading the response.
                // All of them reach the caller as a TimeOutException with no message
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
            ClubContext miClubContext = miClubApp.getContext();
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
            ClubContext miClubContext = miClubApp.getContext();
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
            ClubContext miClubContext = miClubApp.getContext();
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
            ClubContext miClubContext = miClubApp.getContext();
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
            ClubContext miClubContext = miClubApp.getContext();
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
            ClubContext miClubContext = miClubApp.getContext();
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
            ClubContext miClubContext = miClubApp.getContext();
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
            ClubContext miClubContext = miClubApp.getContext();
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
            ClubContext miClubContext = miClubApp.getContext();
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
            ClubContext miClubContext = miClubApp.getContext();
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
            ClubContext miClubContext = miClubApp.getContext();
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
            ClubContext miClubContext = miClubApp.getContext();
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

    /**
     * Fetches the member's security history. Returns null when there is no context, the body is
     * empty, no mapper is set, the JSON cannot be parsed or data is null. Throws
     * ServerDataException when the server reports status false.
     */
    public List<ClubSecurityHistory> getSecurityHistory() throws IOException, TimeOutException, ServerDataException {
        if(gContext != null) {
            ClubContext gClubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            // This runs outside the try block. If getMemberInfo returns null, the
            // NullPointerException reaches the caller as is and is not turned into
            // TimeOutException.
            String gIdMember = gClubContext.getMemberInfo(null).idMember;
            try{
                // Getting the token sits inside the try block, so any unchecked failure here also
                // ends up as TimeOutException.
                String token = TokenHelper.getToken(this);
                String jsonData = proxy.getServerMemberUserAction(serverActionGetSecurityMovilityHistory, gClubContext.getCurrentIdClub(), gClubContext.getKeyParamWSUserId(), gIdMember, "45", serverDeviceValue,gClubContext.getUserType(),token);
                // TextUtils.isEmpty already treats null as empty, so the null check only makes the
                // intent explicit. A missing mapper quietly gives null instead of an error.
                if (jsonData != null && !TextUtils.isEmpty(jsonData) && mMapper != null) {

                    TypeReference<ClubServerResponse<List<ClubSecurityHistory>>> reference = new TypeReference<ClubServerResponse<List<ClubSecurityHistory>>>() {
                    };
                    ClubServerResponse<List<ClubSecurityHistory>> serverResponse = mMapper.readValue(jsonData,reference);

                    // Status is checked before data, so a failed response throws even when it also
                    // carries data.
                    if (!serverResponse.status)
                    {
                        throw new ServerDataException(serverResponse.message);
                    }

                    if (serverResponse.data!=null)
                    {
                        return  serverResponse.data;
                    }

                }

            }
            catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch (Exception x) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * The server sends the Fedegolf configuration as a list, and only the first element is used.
     * Returns null if the list is null or empty.
     */
    public ClubFedegolfConfiguration getConfigFedegolf() throws IOException, TimeOutException, ServerDataException {
        if(gContext != null) {
            ClubContext gClubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String gIdMember = gClubContext.getMemberInfo(null).idMember;
            try{
                String token = TokenHelper.getToken(this);
                String jsonData = proxy.getServerMemberUserAction(serverActionGetConfigFedegolf, gClubContext.getCurrentIdClub(), gClubContext.getKeyParamWSUserId(), gIdMember, "45", serverDeviceValue,gClubContext.getUserType(),token);
                if (jsonData != null && !TextUtils.isEmpty(jsonData) && mMapper != null) {

                    TypeReference<ClubServerResponse<List<ClubFedegolfConfiguration>>> reference = new TypeReference<ClubServerResponse<List<ClubFedegolfConfiguration>>>() {
                    };
                    ClubServerResponse<List<ClubFedegolfConfiguration>> serverResponse = mMapper.readValue(jsonData,reference);

                    if (!serverResponse.status)
                    {
                        throw new ServerDataException(serverResponse.message);
                    }

                    // The size check keeps get(0) from throwing on an empty list. Without it, the
                    // IndexOutOfBoundsException would be reported as TimeOutException by the
                    // catch-all.
                    if (serverResponse.data!=null && serverResponse.data.size() > 0)
                    {
                        return  serverResponse.data.get(0);
                    }

                }

            }
            catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch (Exception x) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Same pattern as getConfigFedegolf. The configuration arrives as a list, and only its first
     * element is returned.
     */
    public ClubTicketsReservationsConfig getConfigServicesTickets() throws IOException, TimeOutException, ServerDataException {
        if(gContext != null) {
            ClubContext gClubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String gIdMember = gClubContext.getMemberInfo(null).idMember;
            try{
                String token = TokenHelper.getToken(this);
                String jsonData = proxy.getServerMemberUserAction(serverActionGetConfigServicesTickets, gClubContext.getCurrentIdClub(), gClubContext.getKeyParamWSUserId(), gIdMember, "45", serverDeviceValue,gClubContext.getUserType(),token);
                if (jsonData != null && !TextUtils.isEmpty(jsonData) && mMapper != null) {

                    TypeReference<ClubServerResponse<List<ClubTicketsReservationsConfig>>> reference = new TypeReference<ClubServerResponse<List<ClubTicketsReservationsConfig>>>() {
                    };
                    ClubServerResponse<List<ClubTicketsReservationsConfig>> serverResponse = mMapper.readValue(jsonData,reference);

                    if (!serverResponse.status)
                    {
                        throw new ServerDataException(serverResponse.message);
                    }

                    // Keeps an empty list from turning into TimeOutException through get(0).
                    if (serverResponse.data!=null && serverResponse.data.size() > 0)
                    {
                        return  serverResponse.data.get(0);
                    }

                }

            }
            catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch (Exception x) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Returns the list as the server sent it, which may be empty. Returns null under the same
     * conditions as getSecurityHistory.
     */
    public List<ClubServiceTicket> getServicesTickets() throws IOException, TimeOutException, ServerDataException {
        if(gContext != null) {
            ClubContext gClubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String gIdMember = gClubContext.getMemberInfo(null).idMember;
            try{
                String token = TokenHelper.getToken(this);
                String jsonData = proxy.getServerMemberUserAction(serverActionGetServicesTickets, gClubContext.getCurrentIdClub(), gClubContext.getKeyParamWSUserId(), gIdMember, "45", serverDeviceValue,gClubContext.getUserType(),token);
                if (jsonData != null && !TextUtils.isEmpty(jsonData) && mMapper != null) {

                    TypeReference<ClubServerResponse<List<ClubServiceTicket>>> reference = new TypeReference<ClubServerResponse<List<ClubServiceTicket>>>() {
                    };
                    ClubServerResponse<List<ClubServiceTicket>> serverResponse = mMapper.readValue(jsonData,reference);

                    if (!serverResponse.status)
                    {
                        throw new ServerDataException(serverResponse.message);
                    }

                    if (serverResponse.data!=null)
                    {
                        return  serverResponse.data;
                    }

                }

            }
            catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch (Exception x) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Account-state entries for bought tickets. Null and empty handling matches
     * getServicesTickets.
     */
    public List<ClubServiceBuyTicket> getServicesTicketsStateAccount() throws IOException, TimeOutException, ServerDataException {
        if(gContext != null) {
            ClubContext gClubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String gIdMember = gClubContext.getMemberInfo(null).idMember;
            try{
                String token = TokenHelper.getToken(this);
                String jsonData = proxy.getServerMemberUserAction(serverActionGetStateAccountTickets, gClubContext.getCurrentIdClub(), gClubContext.getKeyParamWSUserId(), gIdMember, "45", serverDeviceValue,gClubContext.getUserType(),token);
                if (jsonData != null && !TextUtils.isEmpty(jsonData) && mMapper != null) {

                    TypeReference<ClubServerResponse<List<ClubServiceBuyTicket>>> reference = new TypeReference<ClubServerResponse<List<ClubServiceBuyTicket>>>() {
                    };
                    ClubServerResponse<List<ClubServiceBuyTicket>> serverResponse = mMapper.readValue(jsonData,reference);

                    if (!serverResponse.status)
                    {
                        throw new ServerDataException(serverResponse.message);
                    }

                    if (serverResponse.data!=null)
                    {
                        return  serverResponse.data;
                    }

                }

            }
            catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch (Exception x) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Unlike the other requests, this never checks status and never throws ServerDataException.
     * Callers must read status and message on the returned response themselves. Returns null on no
     * context, an empty body, no mapper or a parse error.
     */
    public ClubServerResponse validateTicketBuy(String idTicket) throws IOException, TimeOutException {
        if(gContext != null) {
            ClubContext gClubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String gIdMember = gClubContext.getMemberInfo(null).idMember;
            try{
                String token = TokenHelper.getToken(this);
                String jsonData = proxy.validateTicketBuy(serverActionValidateTicketBuy, gClubContext.getCurrentIdClub(), gClubContext.getKeyParamWSUserId(), gIdMember, idTicket, "45", serverDeviceValue,gClubContext.getUserType(),token);
                if (jsonData != null && !TextUtils.isEmpty(jsonData) && mMapper != null) {

                    // Raw ClubServerResponse with no type argument, so Jackson maps data to its
                    // default types for untyped values.
                    TypeReference<ClubServerResponse> reference = new TypeReference<ClubServerResponse>() {
                    };

                    ClubServerResponse serverResponse = mMapper.readValue(jsonData,reference);
                    return  serverResponse;

                }

            }
            catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (Exception x) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Does not read member info, so it works without a logged-in member record. The caller passes
     * the affiliation id and club web name. Unlike most requests here, null data is an error, not
     * a null return.
     */
    public List<ServiceCaddie> getCadiesServiceReservation(String diaServicio,String horaServicio,String totalHoras,String consecutivoCategoria,String consecutivoTeetimes,String indVista,String idAfiliacionSocio, String nombreClubWeb) throws IOException, TimeOutException, ServerDataException {
        if(gContext != null) {
            ClubContext gClubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            try{
                String token = TokenHelper.getToken(this);
                // The arguments are passed positionally to getCaddieServiceAction. The user id key
                // and the affiliation id come last, after the token, so keep this order in step
                // with that method.
                String jsonData = proxy.getCaddieServiceAction(servergetActionCaddiesReservation, gClubContext.getCurrentIdClub(), nombreClubWeb, diaServicio, horaServicio, totalHoras, consecutivoCategoria, consecutivoTeetimes, indVista, "45", serverDeviceValue,gClubContext.getUserType(),token,gClubContext.getKeyParamWSUserId(),idAfiliacionSocio);
                if (jsonData != null && !TextUtils.isEmpty(jsonData) && mMapper != null) {

                    TypeReference<ClubServerResponse<List<ServiceCaddie>>> reference = new TypeReference<ClubServerResponse<List<ServiceCaddie>>>() {};


                    ClubServerResponse<List<ServiceCaddie>> serverResponse = mMapper.readValue(jsonData,reference);

                    if (!serverResponse.status) {
                        // The server message is prefixed with serverErrorResponse and a space,
                        // both here and in the null-data branch below.
                        throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                    }

                    if (serverResponse.data!=null) {
                        return  serverResponse.data;
                    }
                    else
                    {
                        // Throwing on null data means this method returns null only when there is
                        // no context, the body is empty, no mapper is set or the JSON cannot be
                        // parsed.
                        throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);
                    }

                }

            }
            catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch (Exception x) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Caddie categories for a service day and hour. Like getCadiesServiceReservation, it uses the
     * affiliation id from the caller, not the member record. Null data gives null, not an
     * exception.
     */
    public List<ServiceCategoryCaddie> getCategoriesCadies(String diaServicio,String horaServicio,String idAfiliacionSocio,String nombreClubWeb) throws IOException, TimeOutException, ServerDataException {
        if(gContext != null) {
            ClubContext gClubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            try{

                String token = TokenHelper.getToken(this);
                // Argument order here differs from getServerMemberUserAction. The token comes
                // before the user id key and the affiliation id.
                String jsonData = proxy.getCategoryCaddieServiceAction(servergetActionCategoryCaddiesReservation, gClubContext.getCurrentIdClub(), nombreClubWeb, diaServicio, horaServicio, "45", serverDeviceValue,gClubContext.getUserType(),token,gClubContext.getKeyParamWSUserId(),idAfiliacionSocio);

                if (jsonData != null && !TextUtils.isEmpty(jsonData) && mMapper != null) {

                    TypeReference<ClubServerResponse<List<ServiceCategoryCaddie>>> reference = new TypeReference<ClubServerResponse<List<ServiceCategoryCaddie>>>() {
                    };

                    ClubServerResponse<List<ServiceCategoryCaddie>> serverResponse = mMapper.readValue(jsonData,reference);

                    if (!serverResponse.status) {
                        throw new ServerDataException(serverResponse.message);
                    }

                    if (serverResponse.data!=null) {
                        return  serverResponse.data;
                    }

                }

            }
            catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch (Exception x) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * The service action is supplied by the caller, not taken from a field. The early return means
     * no member lookup happens without a context.
     */
    public List<BagHistory> getBagHistory(String accionServicio, String idPeticion) throws IOException, TimeOutException, ServerDataException {
        if(gContext == null) {
            return null;
        }

        ClubContext gClubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
        String gIdMember = gClubContext.getMemberInfo(null).idMember;

        try {

            String token = TokenHelper.getToken(this);

            // Uses getServerDateMemberAction, which takes the extra idPeticion argument between
            // the member id and the fixed "45" value.
            String jsonData = proxy.getServerDateMemberAction(accionServicio, gClubContext.getCurrentIdClub(), gClubContext.getKeyParamWSUserId(), gIdMember, idPeticion, "45", serverDeviceValue,gClubContext.getUserType(),token);
            // There is no separate null check because TextUtils.isEmpty covers null.
            if (!TextUtils.isEmpty(jsonData) && mMapper != null) {
                TypeReference<ClubServerResponse<List<BagHistory>>> reference = new TypeReference<ClubServerResponse<List<BagHistory>>>() {
                };
                ClubServerResponse<List<BagHistory>> serverResponse = mMapper.readValue(jsonData, reference);

                if (!serverResponse.status) {
                    throw new ServerDataException(serverResponse.message);
                }

                if (serverResponse.data != null) {
                    return serverResponse.data;
                } else {
                    // A successful status with null data is an error here. The message is
                    // serverErrorData, not the server's text.
                    throw new ServerDataException(serverErrorData);
                }

            }

        } catch (JsonProcessingException e) {
        } catch (IOException e) {
            throw e;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception x) {
            throw new TimeOutException();
        }
        return null;
    }

    /**
     * The configuration arrives as a single object, not a list, so data is returned directly.
     */
    public ClubCheckingLaborConfig getCheckingLaborConfig() throws IOException, TimeOutException, ServerDataException {
        if(gContext != null) {
            ClubContext gClubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String gIdMember = gClubContext.getMemberInfo(null).idMember;
            try{
                String token = TokenHelper.getToken(this);
                String jsonData = proxy.getServerMemberUserAction(serverActionGetConfigCheckinLabor, gClubContext.getCurrentIdClub(), gClubContext.getKeyParamWSUserId(), gIdMember, "45", serverDeviceValue,gClubContext.getUserType(),token);
                if (jsonData != null && !TextUtils.isEmpty(jsonData) && mMapper != null) {

                    // The type must match the server shape. If the server sent an array here,
                    // parsing fails and the result is a logged null.
                    TypeReference<ClubServerResponse<ClubCheckingLaborConfig>> reference = new TypeReference<ClubServerResponse<ClubCheckingLaborConfig>>() {
                    };
                    ClubServerResponse<ClubCheckingLaborConfig> serverResponse = mMapper.readValue(jsonData,reference);

                    if (!serverResponse.status)
                    {
                        throw new ServerDataException(serverResponse.message);
                    }

                    if (serverResponse.data!=null)
                    {
                        return  serverResponse.data;
                    }
                }
            }
            catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch (Exception x) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Returns the current member's own labor check-in record as a single object. Returns null on
     * the usual soft failures.
     */
    public ClubCheckingMember getCheckingLaborUser() throws IOException, TimeOutException, ServerDataException {
        if(gContext != null) {
            ClubContext gClubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String gIdMember = gClubContext.getMemberInfo(null).idMember;
            try{
                String token = TokenHelper.getToken(this);
                String jsonData = proxy.getServerMemberUserAction(serverActionGetMyCheckingLabor, gClubContext.getCurrentIdClub(), gClubContext.getKeyParamWSUserId(), gIdMember, "45", serverDeviceValue,gClubContext.getUserType(),token);
                if (jsonData != null && !TextUtils.isEmpty(jsonData) && mMapper != null) {

                    TypeReference<ClubServerResponse<ClubCheckingMember>> reference = new TypeReference<ClubServerResponse<ClubCheckingMember>>() {
                    };
                    ClubServerResponse<ClubCheckingMember> serverResponse = mMapper.readValue(jsonData,reference);

                    if (!serverResponse.status)
                    {
                        throw new ServerDataException(serverResponse.message);
                    }

                    if (serverResponse.data!=null)
                    {
                        return  serverResponse.data;
                    }
                }
            }
            catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch (Exception x) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * PQR configuration as a single object. Null and error handling match getCheckingLaborConfig.
     */
    public ClubPQRConfig getPQRConfig() throws IOException, TimeOutException, ServerDataException {
        if(gContext != null) {
            ClubContext gClubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String gIdMember = gClubContext.getMemberInfo(null).idMember;
            try{
                String token = TokenHelper.getToken(this);
                String jsonData = proxy.getServerMemberUserAction(serverActionGetConfigPQR, gClubContext.getCurrentIdClub(), gClubContext.getKeyParamWSUserId(), gIdMember, "45", serverDeviceValue,gClubContext.getUserType(),token);
                if (jsonData != null && !TextUtils.isEmpty(jsonData) && mMapper != null) {

                    TypeReference<ClubServerResponse<ClubPQRConfig>> reference = new TypeReference<ClubServerResponse<ClubPQRConfig>>() {
                    };
                    ClubServerResponse<ClubPQRConfig> serverResponse = mMapper.readValue(jsonData,reference);

                    if (!serverResponse.status)
                    {
                        throw new ServerDataException(serverResponse.message);
                    }

                    if (serverResponse.data!=null)
                    {
                        return  serverResponse.data;
                    }
                }
            }
            catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch (Exception x) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Asks the server whether the user has filled in the self-diagnosis. A null result means the
     * request gave no usable answer, not that the check failed; a failure reported by the server
     * comes as ServerDataException.
     */
    public ClubDiagnosicValidation validateUserFillDiagnosic() throws IOException, TimeOutException, ServerDataException {
        if(gContext != null) {
            ClubContext gClubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            String gIdMember = gClubContext.getMemberInfo(null).idMember;
            try{
                String token = TokenHelper.getToken(this);
                String jsonData = proxy.getServerMemberUserAction(serverActionValidateFillDiagnosic, gClubContext.getCurrentIdClub(), gClubContext.getKeyParamWSUserId(), gIdMember, "45", serverDeviceValue,gClubContext.getUserType(),token);
                if (jsonData != null && !TextUtils.isEmpty(jsonData) && mMapper != null) {

                    TypeReference<ClubServerResponse<ClubDiagnosicValidation>> reference = new TypeReference<ClubServerResponse<ClubDiagnosicValidation>>() {
                    };
                    ClubServerResponse<ClubDiagnosicValidation> serverResponse = mMapper.readValue(jsonData,reference);

                    if (!serverResponse.status)
                    {
                        throw new ServerDataException(serverResponse.message);
                    }

                    // Null data with a successful status falls through to return null, the same as
                    // an unparseable body.
                    if (serverResponse.data!=null)
                    {
                        return  serverResponse.data;
                    }
                }
            }
            catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch (Exception x) {
                throw new TimeOutException();
            }
        }
        return null;
    }

	/**
	 * Returns the first element of the server's data list, or null when the list is null or empty.
	 * A false status becomes a ServerDataException that carries the server message.
	 */
	public ClubContactsConfig getConfigDirectory(String serverAction) throws IOException, TimeOutException, ServerDataException
	{
		if(gContext != null)
		{
			ClubApplication application = ((ClubApplication)gContext.getApplicationContext());
			ClubContext context = application.getContext();
			// This runs outside the try, so a failure in getMemberInfo or a null result is not
			// turned into TimeOutException and reaches the caller as it is.
			String idMember = context.getMemberInfo(null).idMember;
			try
			{
				// The token is read on every call, so each request carries the current session
				// token.
				String sessionToken = TokenHelper.getToken(this);
				String jsonString = proxy.getServerMemberUserAction(serverAction, context.getCurrentIdClub(), context.getKeyParamWSUserId(), idMember, "45", serverDeviceValue,
						context.getUserType(), sessionToken);
				if(jsonString != null && !TextUtils.isEmpty(jsonString))
				{
					if(mMapper!=null)
					{
						ClubServerResponse<List<ClubContactsConfig>> serverResponse = mMapper.readValue(jsonString, new TypeReference<ClubServerResponse<List<ClubContactsConfig>>>() {});
						if(!serverResponse.status)
							throw new ServerDataException(serverResponse.message);						
						else if(serverResponse.data!=null && serverResponse.data.size()>0)
						{
							return serverResponse.data.get(0);
						}
					}
				}
			}
			catch (JsonProcessingException e)
			{
				Log.d("json_Error", e.toString());
			}
			catch(IOException e)
			{
				throw e;
			}
			catch(ServerDataException e)
			{
				throw e;
			}
			catch(Exception ex)
			{
				throw new TimeOutException();
			}
		}
		return null;
	}

	/**
	 * Employees call serverActionEmployeeGallery and everyone else calls serverActionGallery. The
	 * result is the first list element or null, as in getConfigDirectory.
	 */
	public GalleryConfig getConfigGallery(String serverActionGallery, String serverActionEmployeeGallery) throws IOException, TimeOutException, ServerDataException
	{
		if(gContext != null)
		{
			ClubApplication application = ((ClubApplication)gContext.getApplicationContext());
			ClubContext context = application.getContext();
			String idMember = context.getMemberInfo(null).idMember;
			try
			{
				String serverAction = serverActionGallery;
				String userType = context.getUserType();
				// A null user type throws here inside the try, so the caller sees
				// TimeOutException.
				if(userType.equalsIgnoreCase(ClubConstants.USER_EMPLOYEE_TYPE))
					serverAction = serverActionEmployeeGallery;
				String sessionToken = TokenHelper.getToken(this);
				String jsonString = proxy.getServerMemberUserAction(serverAction, context.getCurrentIdClub(), context.getKeyParamWSUserId(), idMember, "45", serverDeviceValue,
						context.getUserType(), sessionToken);
				if(jsonString != null && !TextUtils.isEmpty(jsonString))
				{
					if(mMapper!=null)
					{
						ClubServerResponse<List<GalleryConfig>> serverResponse = mMapper.readValue(jsonString, new TypeReference<ClubServerResponse<List<GalleryConfig>>>() {});
						if(!serverResponse.status)
							throw new ServerDataException(serverResponse.message);						
						else if(serverResponse.data!=null && serverResponse.data.size()>0)
						{
							return serverResponse.data.get(0);
						}
					}
				}
			}
			catch (JsonProcessingException e)
			{
				Log.d("json_Error", e.toString());
			}
			catch(IOException e)
			{
				throw e;
			}
			catch(ServerDataException e)
			{
				throw e;
			}
			catch(Exception ex)
			{
				throw new TimeOutException();
			}
		}
		return null;
	}

	/**
	 * Unlike the other single-config getters, a null or empty data list is treated as a server
	 * error here. When the JSON parses, this method never returns null.
	 */
	public ClubReservationConfig getReservationConfig() throws IOException, TimeOutException,ServerDataException
	{
		if(gContext != null)
		{
			ClubApplication application = ((ClubApplication)gContext.getApplicationContext());
			ClubContext context = application.getContext();
			String idMember = context.getMemberInfo(null).idMember;
			try
			{
				String sessionToken = TokenHelper.getToken(this);
				String jsonString = proxy.getServerMemberUserAction(serverActionGetReservationConfig, context.getCurrentIdClub(), context.getKeyParamWSUserId(), idMember, "45", serverDeviceValue,
						context.getUserType(), sessionToken);
				if(jsonString != null && !TextUtils.isEmpty(jsonString))
				{
					if(mMapper!=null)
					{
						ClubServerResponse<List<ClubReservationConfig>> serverResponse = mMapper.readValue(jsonString, new TypeReference<ClubServerResponse<List<ClubReservationConfig>>>() {});
						// When status is true but data is empty, serverResponse.message may be
						// whatever the server sent alongside a success.
						if(!serverResponse.status || serverResponse.data==null || serverResponse.data.size()<=0)
							throw new ServerDataException(serverResponse.message);						
						else 
							return serverResponse.data.get(0);
					}
				}
			}
			catch (JsonProcessingException e)
			{
				Log.d("json_Error", e.toString());
			}
			catch(IOException | ServerDataException e)
			{
				throw e;
			}
			catch(Exception ex)
			{
				throw new TimeOutException();
			}
		}
		return null;
	}

	/**
	 * Returns the data list exactly as the server sent it, so it can be null or empty even when
	 * status is true.
	 */
	public List<ClubSection> getSectionsReservations() throws IOException, TimeOutException, ServerDataException
	{
		if(gContext != null)
		{
			ClubApplication application = ((ClubApplication)gContext.getApplicationContext());
			ClubContext context = application.getContext();
			String idMember = context.getMemberInfo(null).idMember;
			try
			{
				String sessionToken = TokenHelper.getToken(this);
				String jsonString = proxy.getServerMemberUserAction(serverActionGetReservationsCategories, context.getCurrentIdClub(), context.getKeyParamWSUserId(), idMember, "45", serverDeviceValue,
						context.getUserType(), sessionToken);
				if(jsonString != null && !TextUtils.isEmpty(jsonString))
				{
					if(mMapper!=null)
					{
						ClubServerResponse<List<ClubSection>> serverResponse = mMapper.readValue(jsonString, new TypeReference<ClubServerResponse<List<ClubSection>>>() {});
						if(!serverResponse.status)
							throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);						
						else 
							return serverResponse.data;
					}
				}
			}
			catch (JsonProcessingException e)
			{
				Log.d("json_Error", e.toString());
			}
			catch(IOException e)
			{
				throw e;
			}
			catch(ServerDataException e)
			{
				throw e;
			}
			catch(Exception ex)
			{
				throw new TimeOutException();
			}
		}
		return null;
	}

	/**
	 * Returns the data list as sent, which may be null or empty when status is true.
	 */
	public List<ClubAssociatedReservation> getClubesAssociatedReservations() throws IOException, TimeOutException, ServerDataException
	{
		if(gContext != null)
		{
			ClubApplication application = ((ClubApplication)gContext.getApplicationContext());
			ClubContext context = application.getContext();
			String idMember = context.getMemberInfo(null).idMember;
			try
			{
				String sessionToken = TokenHelper.getToken(this);
				String jsonString = proxy.getServerMemberUserAction(serverActionGetClubesAsociatedReservations, context.getCurrentIdClub(), context.getKeyParamWSUserId(), idMember, "45", serverDeviceValue,
						context.getUserType(), sessionToken);
				if(jsonString != null && !TextUtils.isEmpty(jsonString))
				{
					if(mMapper!=null)
					{
						ClubServerResponse<List<ClubAssociatedReservation>> serverResponse = mMapper.readValue(jsonString, new TypeReference<ClubServerResponse<List<ClubAssociatedReservation>>>() {});
						if(!serverResponse.status)
							throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);						
						else 
							return serverResponse.data;
					}
				}
			}
			catch (JsonProcessingException e)
			{
				Log.d("json_Error", e.toString());
			}
			catch(IOException e)
			{
				throw e;
			}
			catch(ServerDataException e)
			{
				throw e;
			}
			catch(Exception ex)
			{
				throw new TimeOutException();
			}
		}
		return null;
	}

	/**
	 * Returns the first exchanges config in the data list, or null when the list is null or empty.
	 */
	public ClubExchangesConfig getExchangesConfig(String serverAction) throws IOException, TimeOutException, ServerDataException
	{
		if(gContext != null)
		{
			ClubApplication application = ((ClubApplication)gContext.getApplicationContext());
			ClubContext context = application.getContext();
			String idMember = context.getMemberInfo(null).idMember;
			try
			{
				String sessionToken = TokenHelper.getToken(this);
				String jsonString = proxy.getServerMemberUserAction(serverAction, context.getCurrentIdClub(), context.getKeyParamWSUserId(), idMember, "45", serverDeviceValue,
						context.getUserType(), sessionToken);
				if(jsonString != null && !TextUtils.isEmpty(jsonString))
				{
					if(mMapper!=null)
					{
						ClubServerResponse<List<ClubExchangesConfig>> serverResponse = mMapper.readValue(jsonString, new TypeReference<ClubServerResponse<List<ClubExchangesConfig>>>() {});
						if(!serverResponse.status)
							throw new ServerDataException(serverResponse.message);						
						else if(serverResponse.data!=null && serverResponse.data.size()>0)
						{
							return serverResponse.data.get(0);
						}
					}
				}
			}
			catch (JsonProcessingException e)
			{
				Log.d("json_Error", e.toString());
			}
			catch(IOException e)
			{
				throw e;
			}
			catch(ServerDataException e)
			{
				throw e;
			}
			catch(Exception ex)
			{
				throw new TimeOutException();
			}
		}
		return null;
	}

	/**
	 * The query id picks the endpoint. Null or empty calls getServerMemberAction with only idClub,
	 * and any other value calls getServerExchangesCitiesAction with the id added. The member id is
	 * not sent on either path.
	 */
	public List<ClubExchangeCountry> getCountriesClubExchanges(String serverAction, String idClub, String idCityQuery) throws IOException, TimeOutException, ServerDataException
	{
		if(gContext != null)
		{
			ClubApplication application = ((ClubApplication)gContext.getApplicationContext());
			ClubContext context = application.getContext();
			// Null is normalised to "" so the emptiness test below handles both cases the same
			// way.
			if(idCityQuery==null)
				idCityQuery = "";			
			try
			{
				String sessionToken = TokenHelper.getToken(this);
				String jsonString = null;
				if(TextUtils.isEmpty(idCityQuery))
					jsonString = proxy.getServerMemberAction(serverAction, context.getCurrentIdClub(), idClub, "45", serverDeviceValue, context.getUserType(), sessionToken);
				else
					jsonString = proxy.getServerExchangesCitiesAction(serverAction, context.getCurrentIdClub(), idClub, idCityQuery, "45", serverDeviceValue, context.getUserType(), sessionToken);
				if(jsonString != null && !TextUtils.isEmpty(jsonString))
				{
					if(mMapper!=null)
					{
						ClubServerResponse<List<ClubExchangeCountry>> serverResponse = mMapper.readValue(jsonString, new TypeReference<ClubServerResponse<List<ClubExchangeCountry>>>() {});
						if(!serverResponse.status)
							throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);						
						else 
							return serverResponse.data;
					}
				}
			}
			catch (JsonProcessingException e)
			{
				Log.d("json_Error", e.toString());
			}
			catch(IOException e)
			{
				throw e;
			}
			catch(ServerDataException e)
			{
				throw e;
			}
			catch(Exception ex)
			{
				throw new TimeOutException();
			}
		}
		return null;
	}

	/**
	 * Same endpoint choice as getCountriesClubExchanges, with idCountryQuery as the extra
	 * parameter. Both paths use getServerExchangesCitiesAction when the id is present.
	 */
	public List<ClubExchangeCity> getCitiesClubExchanges(String serverAction, String idClub, String idCountryQuery) throws IOException, TimeOutException, ServerDataException
	{
		if(gContext != null)
		{
			ClubApplication application = ((ClubApplication)gContext.getApplicationContext());
			ClubContext context = application.getContext();
			if(idCountryQuery==null)
				idCountryQuery = "";
			try
			{
				String sessionToken = TokenHelper.getToken(this);
				String jsonString = null;
				if(TextUtils.isEmpty(idCountryQuery))
					jsonString = proxy.getServerMemberAction(serverAction, context.getCurrentIdClub(), idClub, "45", serverDeviceValue, context.getUserType(), sessionToken);
				else
					jsonString = proxy.getServerExchangesCitiesAction(serverAction, context.getCurrentIdClub(), idClub, idCountryQuery, "45", serverDeviceValue, context.getUserType(), sessionToken);
				if(jsonString != null && !TextUtils.isEmpty(jsonString))
				{
					if(mMapper!=null)
					{
						ClubServerResponse<List<ClubExchangeCity>> serverResponse = mMapper.readValue(jsonString, new TypeReference<ClubServerResponse<List<ClubExchangeCity>>>() {});
						if(!serverResponse.status)
							throw new ServerDataException(serverErrorResponse + " " + serverResponse.message);						
						else 
							return serverResponse.data;
					}
				}
			}
			catch (JsonProcessingException e)
			{
				Log.d("json_Error", e.toString());
			}
			catch(IOException e)
			{
				throw e;
			}
			catch(ServerDataException e)
			{
				throw e;
			}
			catch(Exception ex)
			{
				throw new TimeOutException();
			}
		}
		return null;
	}

	/**
	 * Here data is one object, not a list. A true status with null data falls through to return
	 * null.
	 */
	public CaddiesRequestConfig getCaddiesConfig() throws IOException, TimeOutException, ServerDataException
	{
		if(gContext != null)
		{
			ClubApplication application = ((ClubApplication)gContext.getApplicationContext());
			ClubContext context = application.getContext();
			String idMember = context.getMemberInfo(null).idMember;
			try
			{
				String sessionToken = TokenHelper.getToken(this);
				String jsonString = proxy.getServerMemberUserAction(serverActionGetConfigRequestCaddies, context.getCurrentIdClub(), context.getKeyParamWSUserId(), idMember, "45", serverDeviceValue,
						context.getUserType(), sessionToken);
				if(jsonString != null && !TextUtils.isEmpty(jsonString))
				{
					if(mMapper!=null)
					{
						// The TypeReference must match this shape. Reading this reply as a list,
						// as the other methods do, would fail to parse and return null.
						ClubServerResponse<CaddiesRequestConfig> serverResponse = mMapper.readValue(jsonString, new TypeReference<ClubServerResponse<CaddiesRequestConfig>>() {});
						if(!serverResponse.status)
							throw new ServerDataException(serverResponse.message);						
						else if(serverResponse.data!=null)
							return serverResponse.data;
					}
				}
			}
			catch (JsonProcessingException e)
			{
				Log.d("json_Error", e.toString());
			}
			catch(IOException | ServerDataException e)
			{
				throw e;
			}
			catch(Exception ex)
			{
				throw new TimeOutException();
			}
		}
		return null;
	}

	/**
	 * Employees get serverActionGetEmployeeClubesRequestCaddies, and everyone else gets
	 * serverActionGetClubesRequestCaddies.
	 */
	public List<CaddiesRequestClubes> getClubesCaddies() throws IOException, TimeOutException, ServerDataException
	{
		if(gContext != null)
		{
			ClubApplication application = ((ClubApplication)gContext.getApplicationContext());
			ClubContext context = application.getContext();
			String idMember = context.getMemberInfo(null).idMember;
			try
			{
				String sessionToken = TokenHelper.getToken(this);
				String sAction = serverActionGetClubesRequestCaddies;
				// A null user type fails inside the try and surfaces as TimeOutException.
				if(context.getUserType().equalsIgnoreCase(ClubConstants.USER_EMPLOYEE_TYPE))
					sAction = serverActionGetEmployeeClubesRequestCaddies;
				String jsonString = proxy.getServerMemberUserAction(sAction, context.getCurrentIdClub(), context.getKeyParamWSUserId(), idMember, "45", serverDeviceValue,
						context.getUserType(), sessionToken);
				if(jsonString != null && !TextUtils.isEmpty(jsonString))
				{
					if(mMapper!=null)
					{
						ClubServerResponse<List<CaddiesRequestClubes>> serverResponse = mMapper.readValue(jsonString, new TypeReference<ClubServerResponse<List<CaddiesRequestClubes>>>() {});
						if(!serverResponse.status)
							throw new ServerDataException(serverResponse.message);						
						else if(serverResponse.data!=null)
							return serverResponse.data;
					}
				}
			}
			catch (JsonProcessingException e)
			{
				Log.d("json_Error", e.toString());
			}
			catch(IOException | ServerDataException e)
			{
				throw e;
			}
			catch(Exception ex)
			{
				throw new TimeOutException();
			}
		}
		return null;
	}

	/**
	 * idClub is sent as its own parameter next to the current club id, so services can be asked
	 * for a club other than the current one.
	 */
	public List<CaddiesRequestServices> getServicesCaddies(String idClub) throws IOException, TimeOutException, ServerDataException
	{
		if(gContext != null)
		{
			ClubApplication application = ((ClubApplication)gContext.getApplicationContext());
			ClubContext context = application.getContext();
			String idMember = context.getMemberInfo(null).idMember;
			try
			{
				String sessionToken = TokenHelper.getToken(this);
				String jsonString = proxy.getServiceCaddie(serverActionGetServicesRequestCaddies, context.getCurrentIdClub(), idClub, context.getKeyParamWSUserId(), idMember, "45", serverDeviceValue,
						context.getUserType(), sessionToken);
				if(jsonString != null && !TextUtils.isEmpty(jsonString))
				{
					if(mMapper!=null)
					{
						ClubServerResponse<List<CaddiesRequestServices>> serverResponse = mMapper.readValue(jsonString, new TypeReference<ClubServerResponse<List<CaddiesRequestServices>>>() {});
						if(!serverResponse.status)
							throw new ServerDataException(serverResponse.message);						
						else if(serverResponse.data!=null)
							return serverResponse.data;
					}
				}
			}
			catch (JsonProcessingException e)
			{
				Log.d("json_Error", e.toString());
			}
			catch(IOException | ServerDataException e)
			{
				throw e;
			}
			catch(Exception ex)
			{
				throw new TimeOutException();
			}
		}
		return null;
	}

	/**
	 * Both idClub and idService are sent unchecked. A null data list with true status gives null.
	 */
	public List<CaddiesRequestDates> getDatesCaddies(String idClub, String idService) throws IOException, TimeOutException, ServerDataException
	{
		if(gContext != null)
		{
			ClubApplication application = ((ClubApplication)gContext.getApplicationContext());
			ClubContext context = application.getContext();
			String idMember = context.getMemberInfo(null).idMember;
			try
			{
				String sessionToken = TokenHelper.getToken(this);
				String jsonString = proxy.getDatesCaddie(serverActionGetDatesRequestCaddies, context.getCurrentIdClub(), idClub, idService, context.getKeyParamWSUserId(), idMember, "45", serverDeviceValue,
						context.getUserType(), sessionToken);
				if(jsonString != null && !TextUtils.isEmpty(jsonString))
				{
					if(mMapper!=null)
					{
						ClubServerResponse<List<CaddiesRequestDates>> serverResponse = mMapper.readValue(jsonString, new TypeReference<ClubServerResponse<List<CaddiesRequestDates>>>() {});
						if(!serverResponse.status)
							throw new ServerDataException(serverResponse.message);						
						else if(serverResponse.data!=null)
							return serverResponse.data;
					}
				}
			}
			catch (JsonProcessingException e)
			{
				Log.d("json_Error", e.toString());
			}
			catch(IOException | ServerDataException e)
			{
				throw e;
			}
			catch(Exception ex)
			{
				throw new TimeOutException();
			}
		}
		return null;
	}

    /**
     * Returns the caddie hour elements for a service, date and order. It returns null when the
     * server reports success but sends no data, so an empty schedule and a missing reply look the
     * same to the caller.
     */
    public List<CaddiesRequestHourElement> getHourElementsCaddies(String serviceId, String date, String idOrder) throws IOException, TimeOutException, ServerDataException {
        if ( gContext != null ) {
            ClubApplication application = (ClubApplication)gContext.getApplicationContext();
            ClubContext appContext = application.getContext();
            // This runs outside the try block, so any exception thrown while reading the member
            // info reaches the caller unchanged and is not turned into TimeOutException.
            String idMember = appContext.getMemberInfo(null).idMember;
            try {
                // The token is fetched on every call and never cached here, so each request sends
                // whatever TokenHelper currently hands out for this client.
                String token = TokenHelper.getToken(this);
                String club = appContext.getCurrentIdClub();
                String keyName = appContext.getKeyParamWSUserId();
                String userType = appContext.getUserType();

                // The literal "45" and serverDeviceValue are sent in the same position on every
                // call in this class. Keep them in step if one call changes.
                String response = proxy.getHoursElementCaddies(serverActionGetHourElementsRequestCaddies, club, serviceId, date, idOrder, keyName,
                        idMember, "45", serverDeviceValue, userType, token);
                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {

                    // The anonymous TypeReference subclass keeps the full generic type at runtime,
                    // so Jackson builds a list of CaddiesRequestHourElement rather than a list of
                    // maps.
                    TypeReference<ClubServerResponse<List<CaddiesRequestHourElement>>> typeReference =
                            new TypeReference<ClubServerResponse<List<CaddiesRequestHourElement>>>() {};
                    ClubServerResponse<List<CaddiesRequestHourElement>> responseObject = mMapper.readValue(response, typeReference);
                    // A reply that parses but carries status false becomes a ServerDataException
                    // holding the server's own message. A true status with null data falls through
                    // and the method returns null.
                    if ( !responseObject.status ) {
                        throw new ServerDataException(responseObject.message);
                    }

                    if (responseObject.data != null) {
                        return responseObject.data;
                    }
                }
            }
            catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch (Exception e) {
                throw new TimeOutException() ;
            }
        }

        return null;
    }

    /**
     * Returns the caddies available for the chosen hour slot. startHour and endHour are passed
     * through to the proxy as given and are not checked here. Null and error handling match
     * getHourElementsCaddies.
     */
    public List<CaddiesRequestCaddies> getCaddiesRequest(String serviceId, String date, String IdHour, String idOrder, String startHour, String endHour) throws IOException, TimeOutException, ServerDataException {
        if ( gContext != null ) {
            ClubApplication application = (ClubApplication)gContext.getApplicationContext();
            ClubContext appContext = application.getContext();
            String idMember = appContext.getMemberInfo(null).idMember;
            try {
                String token = TokenHelper.getToken(this);
                String club = appContext.getCurrentIdClub();
                String keyName = appContext.getKeyParamWSUserId();
                String userType = appContext.getUserType();

                String response = proxy.getCaddiesRequest(serverActionGetCaddiesRequestCaddies, club, serviceId, date, IdHour, idOrder, startHour, endHour,
                        keyName, idMember, "45", serverDeviceValue, userType, token);
                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {

                    TypeReference<ClubServerResponse<List<CaddiesRequestCaddies>>> typeReference =
                            new TypeReference<ClubServerResponse<List<CaddiesRequestCaddies>>>() {};
                    ClubServerResponse<List<CaddiesRequestCaddies>> responseObject = mMapper.readValue(response, typeReference);
                    if ( !responseObject.status ) {
                        throw new ServerDataException(responseObject.message);
                    }

                    if (responseObject.data != null) {
                        return responseObject.data;
                    }
                }
            }
            catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch (Exception e) {
                throw new TimeOutException() ;
            }
        }

        return null;
    }

    /**
     * Returns the whole response wrapper, not just its data, so the caller can read fields other
     * than data. When status is true the wrapper is returned even if data is null.
     */
    public ClubServerResponse<List<CaddiesStatusRequest>> getStateCaddiesRequest() throws IOException, TimeOutException, ServerDataException  {
        if ( gContext != null ) {
            ClubApplication application = (ClubApplication)gContext.getApplicationContext();
            ClubContext appContext = application.getContext();
            String idMember = appContext.getMemberInfo(null).idMember;
            try {
                String token = TokenHelper.getToken(this);
                String club = appContext.getCurrentIdClub();
                String keyName = appContext.getKeyParamWSUserId();
                String userType = appContext.getUserType();

                String response = proxy.getServerMemberUserAction(serverActionGetStatusRequestCaddies, club,
                        keyName, idMember, "45", serverDeviceValue, userType, token);
                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {

                    TypeReference<ClubServerResponse<List<CaddiesStatusRequest>>> typeReference =
                            new TypeReference<ClubServerResponse<List<CaddiesStatusRequest>>>() {};
                    ClubServerResponse<List<CaddiesStatusRequest>> responseObject = mMapper.readValue(response, typeReference);
                    if ( !responseObject.status ) {
                        throw new ServerDataException(responseObject.message);
                    }

                    return responseObject;
                }
            }
            catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch (Exception e) {
                throw new TimeOutException() ;
            }
        }

        return null;
    }

    /**
     * Returns the caller's caddie reservations. The server action depends on the user type, and it
     * returns null when data is absent.
     */
    public List<CaddiesReservationRequest> getCaddiesMemberReservation(String idOrderType) throws IOException, TimeOutException, ServerDataException {
        if ( gContext != null ) {
            ClubApplication application = (ClubApplication)gContext.getApplicationContext();
            ClubContext appContext = application.getContext();
            String idMember = appContext.getMemberInfo(null).idMember;
            try {
                String token = TokenHelper.getToken(this);
                String club = appContext.getCurrentIdClub();
                String userType = appContext.getUserType();
                String action = serverActionGetMemberRequestCaddies;
                // "Empleado" is matched ignoring case. Any other user type uses the member action.
                // If getUserType() returns null, this line throws a NullPointerException, which
                // the generic catch reports as a TimeOutException.
                if ( userType.equalsIgnoreCase(ClubConstants.USER_EMPLOYEE_TYPE) ) {
                    action = serverActionGetEmployeeRequestCaddies;
                }
                String keyName = appContext.getKeyParamWSUserId();

                String response = proxy.getCaddiesMemberRequest(action, club, idOrderType,
                        keyName, idMember, "45", serverDeviceValue, userType, token);
                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {

                    TypeReference<ClubServerResponse<List<CaddiesReservationRequest>>> typeReference =
                            new TypeReference<ClubServerResponse<List<CaddiesReservationRequest>>>() {};
                    ClubServerResponse<List<CaddiesReservationRequest>> responseObject = mMapper.readValue(response, typeReference);
                    if ( !responseObject.status ) {
                        throw new ServerDataException(responseObject.message);
                    }

                    if (responseObject.data != null) {
                        return responseObject.data;
                    }
                }
            }
            catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch (Exception e) {
                throw new TimeOutException() ;
            }
        }

        return null;
    }

    /**
     * Returns a single schedule object rather than a list. It returns null if the server sends
     * success with no data.
     */
    public CaddiesScheduleCaddie getCaddiesSchedule() throws IOException, TimeOutException, ServerDataException {
        if ( gContext != null ) {
            ClubApplication application = (ClubApplication)gContext.getApplicationContext();
            ClubContext appContext = application.getContext();
            String idMember = appContext.getMemberInfo(null).idMember;
            try {
                String token = TokenHelper.getToken(this);
                String club = appContext.getCurrentIdClub();
                String keyName = appContext.getKeyParamWSUserId();
                String userType = appContext.getUserType();

                String response = proxy.getServerMemberUserAction(serverActionGetScheduleCaddies, club, keyName, idMember,
                        "45", serverDeviceValue, userType, token);
                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {

                    TypeReference<ClubServerResponse<CaddiesScheduleCaddie>> typeReference =
                            new TypeReference<ClubServerResponse<CaddiesScheduleCaddie>>() {};
                    ClubServerResponse<CaddiesScheduleCaddie> responseObject = mMapper.readValue(response, typeReference);
                    if ( !responseObject.status ) {
                        throw new ServerDataException(responseObject.message);
                    }

                    if (responseObject.data != null) {
                        return responseObject.data;
                    }
                }
            }
            catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch (Exception e) {
                throw new TimeOutException() ;
            }
        }

        return null;
    }

    /**
     * The server action is chosen by the caller here, not taken from a field. When data is null
     * this call throws instead of returning null, using serverErrorData as the message.
     */
    public List<PollHistory> getPollsHistory(String action, String dateVoted, String voted) throws IOException, TimeOutException, ServerDataException {
        if(gContext == null) return null;

        ClubApplication context = (ClubApplication)gContext.getApplicationContext();
        ClubContext appContext = context.getContext();

        String idNumber = appContext.getMemberInfo(null).idMember;

        try {
            String token = TokenHelper.getToken(this);

            String clubIdentifier = appContext.getCurrentIdClub();
            String keyName = appContext.getKeyParamWSUserId();
            String response = proxy.getServerPollsDateMemberAction( action, clubIdentifier, voted,
                    keyName, idNumber, dateVoted,
                    "45", serverDeviceValue, appContext.getUserType(), token);

            // Unlike the caddie calls, this one checks only for an empty reply. TextUtils.isEmpty
            // treats null as empty, so the result is the same.
            if(!TextUtils.isEmpty(response) && mMapper != null ) {
                TypeReference<ClubServerResponse<List<PollHistory>>> typeReference =
                        new TypeReference<ClubServerResponse<List<PollHistory>>>() {};
                ClubServerResponse<List<PollHistory>> responseObject = mMapper.readValue( response, typeReference);
                if ( !responseObject.status ) {
                    throw new ServerDataException(responseObject.message);
                }

                if ( responseObject.data == null ) {
                    throw new ServerDataException(serverErrorData);
                }

                return responseObject.data;
            }
        }
        catch (JsonProcessingException e) {
        }catch (IOException e) {
            throw e;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        return null;
    }

    /**
     * Same flow as getPollsHistory, with one date argument and no voted flag.
     */
    public List<VotingHistory> getVotingHistory(String action, String date) throws IOException, TimeOutException, ServerDataException {
        if(gContext == null) return null;

        ClubApplication context = (ClubApplication)gContext.getApplicationContext();
        ClubContext appContext = context.getContext();

        String idNumber = appContext.getMemberInfo(null).idMember;

        try {
            String token = TokenHelper.getToken(this);

            String clubIdentifier = appContext.getCurrentIdClub();
            String keyName = appContext.getKeyParamWSUserId();
            String response = proxy.getServerDateMemberAction( action, clubIdentifier,
                    keyName, idNumber, date,
                    "45", serverDeviceValue, appContext.getUserType(), token);

            if(!TextUtils.isEmpty(response) && mMapper != null ) {
                TypeReference<ClubServerResponse<List<VotingHistory>>> typeReference =
                        new TypeReference<ClubServerResponse<List<VotingHistory>>>() {};
                ClubServerResponse<List<VotingHistory>> responseObject = mMapper.readValue( response, typeReference);
                if ( !responseObject.status ) {
                    throw new ServerDataException(responseObject.message);
                }

                if ( responseObject.data == null ) {
                    throw new ServerDataException(serverErrorData);
                }

                return responseObject.data;
            }
        }
        catch (JsonProcessingException e) {
        }catch (IOException e) {
            throw e;
        } catch (ServerDataException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        return null;
    }

    /**
     * Returns the services that use turn raffles. When status is true, data is returned as is and
     * may be null.
     */
    public List<ClubRaffleService> getRaffleServices() throws IOException, TimeOutException, ServerDataException {
        if ( gContext != null ) {
            ClubApplication application = (ClubApplication)gContext.getApplicationContext();
            ClubContext appContext = application.getContext();
            String idMember = appContext.getMemberInfo(null).idMember;
            try {
                String token = TokenHelper.getToken(this);
                String club = appContext.getCurrentIdClub();
                String keyName = appContext.getKeyParamWSUserId();
                String userType = appContext.getUserType();

                String response = proxy.getServerMemberUserAction( serverActionRaffleServices, club,
                        keyName, idMember, "45", serverDeviceValue, userType, token);

                if(!TextUtils.isEmpty(response) && mMapper != null) {
                    TypeReference<ClubServerResponse<List<ClubRaffleService>>> typeReference =
                            new TypeReference<ClubServerResponse<List<ClubRaffleService>>>() {};
                    ClubServerResponse<List<ClubRaffleService>> responseObject = mMapper.readValue(response, typeReference);
                    // Raffle calls put serverErrorResponse and a space in front of the server
                    // message. Any text set in that field appears ahead of every raffle error.
                    if (!responseObject.status) {
                        throw new ServerDataException(serverErrorResponse + " " + responseObject.message);
                    }

                    return responseObject.data;
                }

            }
            catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch (Exception e) {
                throw new TimeOutException() ;
            }
        }

        return null;
    }

    /**
     * Returns the raffle dates for one service. When status is true, data may be null and is
     * returned as is.
     */
    public List<ClubRaffleDate> getDatesRaffle(String serviceId) throws IOException, TimeOutException, ServerDataException {
        if ( gContext != null ) {
            ClubApplication application = (ClubApplication)gContext.getApplicationContext();
            ClubContext appContext = application.getContext();
            String idMember = appContext.getMemberInfo(null).idMember;
            try {
                String token = TokenHelper.getToken(this);
                String club = appContext.getCurrentIdClub();
                String keyName = appContext.getKeyParamWSUserId();
                String userType = appContext.getUserType();

                String response = proxy.getDateRaffle(serverActionRaffleDates, club, serviceId,
                        keyName, idMember, "45", serverDeviceValue, userType, token);

                if(!TextUtils.isEmpty(response) && mMapper != null) {
                    TypeReference<ClubServerResponse<List<ClubRaffleDate>>> typeReference =
                            new TypeReference<ClubServerResponse<List<ClubRaffleDate>>>() {};
                    ClubServerResponse<List<ClubRaffleDate>> responseObject = mMapper.readValue(response, typeReference);
                    if (!responseObject.status) {
                        throw new ServerDataException(serverErrorResponse + " " + responseObject.message);
                    }

                    return responseObject.data;
                }

            }
            catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch (Exception e) {
                throw new TimeOutException() ;
            }
        }

        return null;
    }

    /**
     * Searches club members for a raffle. text is the search string and lastClubId is passed as
     * given for the server to continue from. When the reply parses, the result is never null,
     * because null data is treated as a server error.
     */
    public List<ClubMember> getClubMembersRaffleFilter( String idOrderType, String text, String lastClubId ) throws IOException, TimeOutException, ServerDataException {
        if ( gContext != null ) {
            ClubApplication application = (ClubApplication)gContext.getApplicationContext();
            ClubContext appContext = application.getContext();
            String idMember = appContext.getMemberInfo(null).idMember;

            try {
                String token = TokenHelper.getToken(this);
                String club = appContext.getCurrentIdClub();
                String keyName = appContext.getKeyParamWSUserId();
                String userType = appContext.getUserType();
                String response = proxy.getSearchMemberRaffleQuery(serverActionRaffleMembers, club, idOrderType,
                        keyName, idMember, text, lastClubId, "45", serverDeviceValue, userType, token);

                if (!TextUtils.isEmpty(response) && mMapper != null) {
                    TypeReference<ClubServerResponse<List<ClubMember>>> typeReference =
                            new TypeReference<ClubServerResponse<List<ClubMember>>>() {};

                    ClubServerResponse<List<ClubMember>> responseObject = mMapper.readValue(response, typeReference);
                    if (!responseObject.status) {
                        throw new ServerDataException(serverErrorResponse + " " + responseObject.message);
                    }

                    // A true status with null data is still reported as a ServerDataException. The
                    // message repeats the status message, which may itself be null.
                    if (responseObject.data == null) {
                        throw new ServerDataException(serverErrorResponse + " " + responseObject.message);
                    }

                    return responseObject.data;
                }
            }
            catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch (Exception e) {
                throw new TimeOutException() ;
            }
        }

        return null;
    }

    /**
     * The server wraps the elements in a ClubRaffleElementsResponse object. Only its elements list
     * is returned, and any other fields of that object are dropped.
     */
    public List<ClubRaffleElement> getElementsRaffle(String date, String serviceId) throws IOException, TimeOutException, ServerDataException {
        if ( gContext != null ) {
            ClubApplication application = (ClubApplication)gContext.getApplicationContext();
            ClubContext appContext = application.getContext();
            String idMember = appContext.getMemberInfo(null).idMember;
            try {
                String token = TokenHelper.getToken(this);
                String club = appContext.getCurrentIdClub();
                String keyName = appContext.getKeyParamWSUserId();
                String userType = appContext.getUserType();

                // Note the argument order: date comes before serviceId here, the reverse of this
                // method's own parameter order.
                String response = proxy.getRaffleElements(serverActionRaffleElements, club, keyName, idMember,  date, serviceId,
                        "45", serverDeviceValue, userType, token);

                if(!TextUtils.isEmpty(response) && mMapper != null) {
                    TypeReference<ClubServerResponse<ClubRaffleElementsResponse>> typeReference =
                            new TypeReference<ClubServerResponse<ClubRaffleElementsResponse>>() {};
                    ClubServerResponse<ClubRaffleElementsResponse> responseObject = mMapper.readValue(response, typeReference);
                    if (!responseObject.status) {
                        throw new ServerDataException(serverErrorResponse + " " + responseObject.message);
                    }

                    // A null data object and a null elements list both count as a server error.
                    // Once the reply parses, the caller never gets null from this path.
                    if(responseObject.data == null || responseObject.data.elements == null) {
                        throw new ServerDataException(serverErrorResponse + " " + responseObject.message);
                    }
                    return responseObject.data.elements;
                }

            }
            catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch (Exception e) {
                throw new TimeOutException() ;
            }
        }

        return null;
    }

    /**
     * Returns the current user's raffle reservations. When status is true, data may be null and is
     * returned as is.
     */
    public List<ClubRaffleMyReservation> getRaffleReservationsUser() throws IOException, TimeOutException, ServerDataException {
        if ( gContext != null ) {
            ClubApplication application = (ClubApplication)gContext.getApplicationContext();
            ClubContext appContext = application.getContext();
            String idMember = appContext.getMemberInfo(null).idMember;
            try {
                String token = TokenHelper.getToken(this);
                String club = appContext.getCurrentIdClub();
                String keyName = appContext.getKeyParamWSUserId();
                String userType = appContext.getUserType();

                String response = proxy.getServerMemberUserAction(serverActionGetUserRaffleServices, club,
                        keyName, idMember, "45", serverDeviceValue, userType, token);

                if(!TextUtils.isEmpty(response) && mMapper != null) {
                    TypeReference<ClubServerResponse<List<ClubRaffleMyReservation>>> typeReference =
                            new TypeReference<ClubServerResponse<List<ClubRaffleMyReservation>>>() {};
                    ClubServerResponse<List<ClubRaffleMyReservation>> responseObject = mMapper.readValue(response, typeReference);
                    if (!responseObject.status) {
                        throw new ServerDataException(serverErrorResponse + " " + responseObject.message);
                    }

                    return responseObject.data;
                }

            }
            catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch (Exception e) {
                throw new TimeOutException() ;
            }
        }

        return null;
    }

}
