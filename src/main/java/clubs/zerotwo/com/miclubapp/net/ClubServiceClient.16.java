package clubs.zerotwo.com.miclubapp.net;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubSection;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesRequestClubes;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesRequestConfig;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesRequestDates;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesRequestServices;
import clubs.zerotwo.com.miclubapp.wrappers.directory.ClubContactsConfig;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ClubExchangeCity;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ClubExchangeCountry;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ClubExchangesConfig;
import clubs.zerotwo.com.miclubapp.wrappers.galleries.GalleryConfig;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubAssociatedReservation;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubReservationConfig;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

/**
 * Client that calls the club server through proxy and maps each JSON reply into a
 * ClubServerResponse. Every public method returns null when gContext or mMapper is null, when the
 * reply is null or empty, or when the JSON can't be parsed. Callers must handle null as well as
 * the exceptions.
 */
public class ClubServiceClient
{
	ClubServiceRestPort proxy;
	Context gContext;
	private ObjectMapper mMapper;
	String serverDeviceValue = "Android";
	/**
	 * Prefixed to some server messages. While it stays empty, a server message "x" reaches the
	 * exception as " x", with a leading space.
	 */
	String serverErrorResponse = "";
	String serverActionGetReservationConfig = "getconfiguracionreservas";
	String serverActionGetReservationsCategories = "getcategoriasreservas";
	String serverActionGetClubesAsociatedReservations = "getclubesasociadosreserva";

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
				if(userType.equalsIgnoreCase("Empleado"))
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
	
	String serverActionGetConfigRequestCaddies = "getconfiguracioncaddies";
	String serverActionGetClubesRequestCaddies = "getclubescaddies";
	String serverActionGetServicesRequestCaddies = "getservicioscaddies";
	String serverActionGetDatesRequestCaddies = "getfechasdisponiblesserviciocaddies";
	String serverActionGetEmployeeClubesRequestCaddies = "getclubesagendacaddies";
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
				if(context.getUserType().equalsIgnoreCase("Empleado"))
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
	 * These are non-static inner classes, so an instance can only be created with an enclosing
	 * ClubServiceClient, as the methods here do with new TimeOutException(). It carries no
	 * message.
	 */
	public class TimeOutException extends java.lang.Exception
	{};
	/**
	 * Holds the server's message text, which may be null when the reply has none.
	 */
	public class ServerDataException extends java.lang.Exception
	{
		public ServerDataException(String strError)
		{
			super(strError);
		};
	}
}
