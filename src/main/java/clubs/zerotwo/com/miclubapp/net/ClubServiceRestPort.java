/*
 * Declares the club service requests as Java calls that return the raw reply text. Almost every
 * argument is a String, so the compiler cannot catch a value passed in the wrong slot; the order
 * in each signature is what ClubServiceRestPort_ maps. Most calls start with action and idClub and
 * carry appVersion, device, userType and token, but several move these or add arguments after
 * token.
 */
package clubs.zerotwo.com.miclubapp.net;

import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

import java.io.IOException;

/**
 * The club service as the client calls it: each get call is a GET of the root URL with its
 * arguments as query parameters (ClubServiceRestPort_ gives their names); setServerPost posts a
 * form to the root URL. Every call answers the reply body.
 */
public interface ClubServiceRestPort {

    /**
     * The URL that both the GET calls and setServerPost go to.
     */
    void setRootUrl(String rootUrl);

    /**
     * Gives the Spring RestTemplate behind the calls, for example to change its message converters
     * or request factory.
     */
    RestTemplate getRestTemplate();

    /**
     * A MultiValueMap can hold several values per key; ClubVaccineFragment sends one with action,
     * the user key, the optional IDDosis and IDMarca, and Campos.
     */
    String setServerPost(MultiValueMap<String, Object> form) throws IOException;

    /**
     * The base shape that the calls below extend: action and idClub, then appVersion, device,
     * userType and token.
     */
    String getServerAction(String action, String idClub, String appVersion, String device, String userType, String token) throws IOException;
    /**
     * keyName comes just before userId here and in many calls below.
     */
    String getServerMemberUserAction(String action, String idClub, String keyName, String userId, String appVersion, String device, String userType, String token) throws IOException;
    /**
     * username comes before idClub, unlike the base shape.
     */
    String recoverPassword(String action, String username, String idClub, String appVersion, String device, String userType, String token) throws IOException;
    /**
     * moduleId comes right after action, ahead of idClub.
     */
    String getServerMemberUserActionModuleID(String action, String moduleId, String idClub, String keyName, String userId, String appVersion, String device, String userType, String token) throws IOException;
    /**
     * sectionAction and sectionId come before idClub here, while getServerSectionAction puts
     * sectionId after userId.
     */
    String getServerMemberUserActionModuleIDSectionAction(String action, String sectionAction, String sectionId, String idClub, String keyName, String userId, String appVersion, String device, String userType, String token) throws IOException;
    /**
     * Same shape as the call above, with pageId in place of sectionId.
     */
    String getServerPageAction(String action, String sectionAction, String pageId, String idClub, String keyName, String userId, String appVersion, String device, String userType, String token) throws IOException;
    /**
     * The date range comes after token.
     */
    String getServerEventSectionDateFilterAction(String action, String idClub, String keyName, String userId, String sectionId, String appVersion, String device, String userType, String token, String dateFrom, String dateTo) throws IOException;
    String getServerSectionAction(String action, String idClub, String keyName, String userId, String sectionId, String appVersion, String device, String userType, String token) throws IOException;
    /**
     * Takes actionField and sectionId but no user.
     */
    String getServerQueryActionWithModule(String action, String idClub, String actionField, String sectionId, String appVersion, String device, String userType, String token) throws IOException;
    /**
     * Identifies the member by memberId instead of keyName and userId.
     */
    String getServerMemberAction(String action, String idClub, String memberId, String appVersion, String device, String userType, String token) throws IOException;
    /**
     * Same signature as cancelAutorizationAction below, so the two differ only by the action they
     * are given.
     */
    String cancelGuestInvitationAction(String action, String idClub, String moduleId, String idClubSelected, String appVersion, String device, String userType, String token) throws IOException;
    String cancelAutorizationAction(String action, String idClub, String moduleId, String idClubSelected, String appVersion, String device, String userType, String token) throws IOException;
    /**
     * date and resourceId come before keyName and userId.
     */
    String getReservationsUserAction(String action, String idClub, String date, String resourceId, String keyName, String userId, String appVersion, String device, String userType, String token) throws IOException;
    /**
     * subModuleId and parentFolder follow the user pair.
     */
    String getServerMemberUserSubModuleAction(String action, String idClub, String keyName, String userId, String subModuleId, String parentFolder, String appVersion, String device, String userType, String token) throws IOException;
    String getServerServiceAction(String action, String idClub, String serviceId, String date, String appVersion, String device, String userType, String token) throws IOException;
    /**
     * 14 arguments: serviceId comes before idClub, and keyName, userId, filterId and
     * filterTypeSearch come after token.
     */
    String getServerDateServiceAction(String action, String serviceId, String idClub, String dateId, String endDate, String clubDate, String appVersion, String device, String userType, String token, String keyName, String userId, String filterId, String filterTypeSearch) throws IOException;
    /**
     * keyName and userId come after token.
     */
    String getFilterElementInDatesReservation(String action, String idClub, String dateId, String filterValue, String typeSearch, String appVersion, String device, String userType, String token, String keyName, String userId) throws IOException;
    /**
     * keyName sits among the turn arguments, without userId, and sportId comes just before
     * appVersion.
     */
    String getServerServiceDateTurnsAction(String action, String idClub, String itemId, String date, String serviceId, String turnIndex, String advanced, String delimited, String keyName, String sportId, String appVersion, String device, String userType, String token) throws IOException;
    String getServerServiceDateAction(String action, String idClub, String dateId, String date, String serviceId, String appVersion, String device, String userType, String token) throws IOException;
    /**
     * keyName and userId come after token, as in getFilterElementInDatesReservation.
     */
    String getHourElementAction(String action, String idClub, String dateId, String date, String serviceId, String itemId, String appVersion, String device, String userType, String token, String keyName, String userId) throws IOException;
    /**
     * startTurn and modeId follow serviceId.
     */
    String getHourWithoutElementAction(String action, String idClub, String dateId, String date, String serviceId, String startTurn, String modeId, String appVersion, String device, String userType, String token) throws IOException;
    /**
     * Same signature as getGolfElements below.
     */
    String getActionDateHourAction(String action, String idClub, String dateId, String date, String serviceId, String hour, String appVersion, String device, String userType, String token) throws IOException;
    String getGolfElements(String action, String idClub, String dateId, String date, String serviceId, String hour, String appVersion, String device, String userType, String token) throws IOException;
    /**
     * Takes both the club and a selected club, plus a name, surname and member number search.
     */
    String getSearchMemberServiceQuery(String action, String idClub, String idClubSelected, String typeSearch, String name, String surname, String memberNumber, String appVersion, String device, String userType, String token) throws IOException;
    /**
     * keyName follows memberId, not userId, ahead of date, serviceId and hour.
     */
    String getServerDateReservationValidateAction(String action, String idClub, String memberId, String keyName, String date, String serviceId, String hour, String appVersion, String device, String userType, String token) throws IOException;
    String getServerMemberActionIdReservation(String action, String idClub, String memberId, String reservationId, String appVersion, String device, String userType, String token) throws IOException;
    /**
     * Two reservation ids: the one to associate comes first.
     */
    String getServerServiceAssociateReservationsAction(String action, String idClub, String reservationToAssociateId, String reservationId, String memberId, String appVersion, String device, String userType, String token) throws IOException;
    /**
     * keyName comes before memberId, then pqrId.
     */
    String getServerPQRAction(String action, String idClub, String keyName, String memberId, String pqrId, String appVersion, String device, String userType, String token) throws IOException;
    /**
     * isGuest comes after token.
     */
    String getActionDateHourActionWL(String action, String idClub, String eventId, String date, String hour, String memberId, String appVersion, String device, String userType, String token, String isGuest) throws IOException;
    String getServerActionIDElement(String action, String idClub, String subsectionId, String restrictionMode, String appVersion, String device, String userType, String token) throws IOException;
    /**
     * personId and document identify the person queried.
     */
    String getServerQueryActionUser(String action, String idClub, String personId, String document, String appVersion, String device, String userType, String token) throws IOException;
    /**
     * memberId comes before idClub, and userId follows birthDate.
     */
    String getBeneficiaries(String action, String memberId, String memberCode, String gender, String idClub, String birthDate, String userId, String appVersion, String device, String userType, String token) throws IOException;
    /**
     * The date range comes before memberId.
     */
    String getDateInitEndMemberAction(String action, String idClub, String dateStart, String dateEnd, String memberId, String appVersion, String device, String userType, String token) throws IOException;
    /**
     * Takes no action argument, and userId comes first.
     */
    String getServerBillingDetailAction(String userId, String idClub, String memberCode, String dateDetail, String keyName, String consecutive, String appVersion, String device, String userType, String token) throws IOException;
    /**
     * Only a code follows idClub.
     */
    String getFedegolfActionCode(String action, String idClub, String code, String appVersion, String device, String userType, String token) throws IOException;
    String getHandicapUserByName(String action, String idClub, String name, String appVersion, String device, String userType, String token) throws IOException;
    /**
     * Both a code and an id of the club are passed.
     */
    String getFieldFedeGolf(String action, String idClub, String fedeClubCode, String fedeClubId, String appVersion, String device, String userType, String token) throws IOException;
    String getBrandFedeGolf(String action, String idClub, String fedeClubCode, String fieldId, String fieldCode, String appVersion, String device, String userType, String token) throws IOException;
    /**
     * Takes four codes and a default brand id.
     */
    String getHandicapFedeGolf(String action, String idClub, String fedeClubCode, String fieldCode, String userCode, String brandCode, String brandDefaultId, String appVersion, String device, String userType, String token) throws IOException;
    String getListHandicapsAction(String action, String idClub, String cardNumber, String fedeClubId, String appVersion, String device, String userType, String token) throws IOException;
    /**
     * cardNumber, secureCode and clubCode follow idClub.
     */
    String getHandicapDetailGamesAction(String action, String idClub, String cardNumber, String secureCode, String clubCode, String appVersion, String device, String userType, String token) throws IOException;
    /**
     * value comes before idClub.
     */
    String getServerActionDelivery(String action, String value, String idClub, String appVersion, String device, String userType, String token) throws IOException;
    String getServerDeliveryMemberAction(String action, String code, String idClub, String keyName, String id, String appVersion, String device, String userType, String token) throws IOException;
    /**
     * cityId and restaurantId follow keyName.
     */
    String getServerDeliverySearchMemberAction(String action, String search, String idClub, String keyName, String cityId, String restaurantId, String appVersion, String device, String userType, String token) throws IOException;
    /**
     * date and localityId come before idClub.
     */
    String getDeliveryHoursAction(String action, String date, String localityId, String idClub, String appVersion, String device, String userType, String token) throws IOException;
    /**
     * creditCount is passed as a String like the other arguments.
     */
    String getServerExchangesClubesAction(String action, String idClub, String memberId, String typeClub, String creditCount, String appVersion, String device, String userType, String token) throws IOException;
    String schoolValidatePwd(String action, String keyName, String studentId, String password, String idClub, String appVersion, String device, String userType, String token) throws IOException;
    /**
     * key and idAuth come before idClub.
     */
    String schoolDeletePwd(String action, String key, String idAuth, String idClub, String appVersion, String device, String userType, String token) throws IOException;
    /**
     * Takes both key and keyName, which are separate arguments.
     */
    String deleteDelivery(String action, String key, String keyName, String idConfDel, String idDelEvent, String idClub, String appVersion, String device, String userType, String token) throws IOException;
    /**
     * The page number is passed as a String.
     */
    String getClassified(String action, String idClub, String idCategory, String memberId, String page, String keyName, String search, String appVersion, String device, String userType, String token) throws IOException;
    /**
     * chargingCode comes first in each validatePay call; this signature and validatePayHotel
     * match.
     */
    String validatePayReservation(String chargingCode, String action, String idClub, String idReservation, String appVersion, String device, String userType, String token) throws IOException;
    /**
     * Identifies the user by keyName and userId rather than a guest or reservation.
     */
    String validatePayDelivery(String chargingCode, String idDelivery, String orderRef, String idClub, String keyName, String userId, String appVersion, String device, String userType, String token) throws IOException;
    String validatePayEvent(String chargingCode, String idEvent, String idClub, String idGuest, String appVersion, String device, String userType, String token) throws IOException;
    String validatePayHotel(String chargingCode, String action, String idClub, String idReservation, String appVersion, String device, String userType, String token) throws IOException;
    /**
     * The id comes first and action second, as in the two calls below.
     */
    String getContactComments(String idContact, String action, String idClub, String appVersion, String device, String userType, String token) throws IOException;
    String getSubmodules(String idModule, String keyName, String idSection, String action, String idClub, String appVersion, String device, String userType, String token) throws IOException;
    String getModuleMemberInfo(String idSection, String action, String idModule, String idClub, String appVersion, String device, String userType, String token) throws IOException;
    /**
     * This call and the two below share one signature: document, action, date and idClub.
     */
    String getHistoryGuestv1(String document, String action, String date, String idClub, String appVersion, String device, String userType, String token) throws IOException;
    String getHistoryGuestv2(String document, String action, String date, String idClub, String appVersion, String device, String userType, String token) throws IOException;
    String getHistoryContractors(String document, String action, String date, String idClub, String appVersion, String device, String userType, String token) throws IOException;
    String getGuestDocument(String action, String document, String idClub, String appVersion, String device, String userType, String token) throws IOException;
    String getServerDateMemberAction(String action, String idClub, String keyName, String userId, String date, String appVersion, String device, String userType, String token) throws IOException;
    /**
     * reservationId sits between device and userType, unlike any other call here.
     */
    String getServerEmployeeMemberActionIdReservation(String action, String idClub, String employeeId, String memberId, String appVersion, String device, String reservationId, String userType, String token) throws IOException;
    String getServerQueryAction(String action, String idClub, String query, String appVersion, String device, String userType, String token) throws IOException;
    /**
     * action comes after pollId, keyName and enterpriseId.
     */
    String getPollsVotings(String pollId, String keyName, String enterpriseId, String action, String idClub, String appVersion, String device, String userType, String token) throws IOException;
    /**
     * latitude and longitude are not adjacent: categoryId sits between them.
     */
    String getBenefit(String action, String idClub, String latitude, String categoryId, String longitude, String keyName, String userId, String appVersion, String device, String userType, String token) throws IOException;
    /**
     * keyName sits between dateStart and dateEnd.
     */
    String getMissingObj(String action, String idClub, String status, String idClubSelected, String dateStart, String keyName, String dateEnd, String appVersion, String device, String userType, String token) throws IOException;
    /**
     * 12 arguments: the guest, document, entry record and reason come before idClub, and keyName
     * and code after it.
     */
    String removeHotelGuest(String action, String guestId, String document, String entryRecord, String reason, String idClub, String keyName, String code, String appVersion, String device, String userType, String token) throws IOException;
    String getServerPlateAction(String action, String idClub, String plate, String appVersion, String device, String userType, String token) throws IOException;
    String getServerMemberUserActionTag(String action, String idClub, String keyName, String userId, String tag, String appVersion, String device, String userType, String token) throws IOException;
    /**
     * Takes timeStamp and uuid but no userId.
     */
    String getServerMemberUserActionRoute(String action, String idClub, String keyName, String timeStamp, String uuid, String appVersion, String device, String userType, String token) throws IOException;
    /**
     * userId comes before keyName here, the reverse of most calls.
     */
    String getFaqQuestion(String action, String idClub, String categoryId, String userId, String keyName, String tag, String appVersion, String device, String userType, String token) throws IOException;
    String getServerMemberAknowledgeAction(String action, String idClub, String keyName, String userId, String groupId, String appVersion, String device, String userType, String token) throws IOException;
    /**
     * Months and days are Strings, and userId follows dateStartPregnant.
     */
    String getLaborEndDate(String action, String idClub, String keyName, String dateStart, String months, String days, String dateStartPregnant, String userId, String appVersion, String device, String userType, String token) throws IOException;
    /**
     * guestId, userId and filter come before idClub.
     */
    String getGuestAccess2Action(String action, String guestId, String userId, String filter, String idClub, String appVersion, String device, String userType, String token) throws IOException;
    String getServerBagsAction(String action, String idClub, String keyName, String memberId, String search, String appVersion, String device, String userType, String token) throws IOException;
    String getLaborApprovalVacations(String action, String idClub, String keyName, String memberId, String filter, String appVersion, String device, String userType, String token) throws IOException;
    /**
     * moduleId comes before idClub, and idWorkingAid before the user pair.
     */
    String getWorkAidRejectedTypesUserAction(String action, String moduleId, String idClub, String idWorkingAid, String keyName, String memberId, String appVersion, String device, String userType, String token) throws IOException;
    /**
     * Takes userId before idClub as well as a memberId after keyName.
     */
    String getFormCarSecurityMovility(String action, String userId, String idClub, String keyName, String memberId, String appVersion, String device, String userType, String token) throws IOException;
    String validateTicketBuy(String action, String idClub, String keyName, String memberId, String idTicket, String appVersion, String device, String userType, String token) throws IOException;
    /**
     * 15 arguments: keyName and memberAffiliationId come after token.
     */
    String getCaddieServiceAction(String action, String idClub, String clubWebName, String serviceDay, String serviceHour, String totalHours, String categoryConsecutive, String teeTimesConsecutive, String viewIndicator, String appVersion, String device, String userType, String token, String keyName, String memberAffiliationId) throws IOException;
    /**
     * Same trailing keyName and memberAffiliationId as the call above.
     */
    String getCategoryCaddieServiceAction(String action, String idClub, String clubWebName, String serviceDay, String serviceHour, String appVersion, String device, String userType, String token, String keyName, String memberAffiliationId) throws IOException;
    String getServerExchangesCitiesAction(String action, String idClub, String idClubSelected, String idQuery, String appVersion, String device, String userType, String token) throws IOException;
    /**
     * idClubSelected comes before keyName and memberId; the two calls below add serviceId and then
     * date.
     */
    String getServiceCaddie(String action, String idClub, String idClubSelected, String keyName, String memberId, String appVersion, String device, String userType, String token) throws IOException;
    String getDatesCaddie(String action, String idClub, String idClubSelected, String serviceId, String keyName, String memberId, String appVersion, String device, String userType, String token) throws IOException;
    String getHoursElementCaddies(String action, String idClub, String idClubSelected, String serviceId, String date, String keyName, String memberId, String appVersion, String device, String userType, String token) throws IOException;
    /**
     * 14 arguments: the hour and order ids and the start and end hours come before keyName.
     */
    String getCaddiesRequest(String action, String idClub, String serviceId, String date, String idHour, String idOrder, String startHour, String endHour, String keyName, String memberId, String appVersion, String device, String userType, String token) throws IOException;
    String getCaddiesMemberRequest(String action, String idClub, String idOrderType, String keyName, String memberId, String appVersion, String device, String userType, String token) throws IOException;
    /**
     * voted and dateVoted surround keyName and memberId.
     */
    String getServerPollsDateMemberAction(String action, String idClub, String voted, String keyName, String memberId, String dateVoted, String appVersion, String device, String userType, String token) throws IOException;
    String getDateRaffle(String action, String idClub, String serviceId, String keyName, String memberId, String appVersion, String device, String userType, String token) throws IOException;
    /**
     * text and lastClubId follow memberId.
     */
    String getSearchMemberRaffleQuery(String action, String idClub, String idOrderType, String keyName, String memberId, String text, String lastClubId, String appVersion, String device, String userType, String token) throws IOException;
    /**
     * date and serviceId come after memberId.
     */
    String getRaffleElements(String action, String idClub, String keyName, String memberId, String date, String serviceId, String appVersion, String device, String userType, String token) throws IOException;
}
