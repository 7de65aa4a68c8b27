/*
 * Wraps the cloud REST API for account actions, checks for stored cloud data and entity
 * synchronization, and keeps the signed-in customer in memory and in preferences. Each network
 * method runs its Retrofit call synchronously on the caller's thread and completes a Bolts
 * TaskCompletionSource. On failure it logs to Timber, to analytics where that method does so and
 * to the optional database logger, then rethrows. The constructor restores the customer from
 * preferences, and setConnectedUser replaces it and rebuilds the shared API interface in
 * MikrocloudApiManager. initializeInstance must run before getInstance; it also initializes
 * MikrocloudApiManager, which setConnectedUser relies on.
 */
package com.fenrozo.mikroscope.cloud;

import android.content.Context;

import bolts.Task;
import bolts.TaskCompletionSource;

import com.fenrozo.dto.ISyncEntity;
import com.fenrozo.dto.core.PathLatLng;
import com.fenrozo.mikroscope.cloud.exception.APIErrorParser;
import com.fenrozo.mikroscope.cloud.exception.NoNetworkException;
import com.fenrozo.mikroscope.cloud.exception.NotConnectedException;
import com.fenrozo.mikroscope.localdata.dao.RefreshDao;
import com.fenrozo.mikroscope.localdata.dto.Customer;
import com.fenrozo.mikroscope.localdata.dto.Figurine;
import com.fenrozo.mikroscope.localdata.dto.Match;
import com.fenrozo.mikroscope.localdata.dto.Refresh;
import com.fenrozo.mikroscope.localdata.dto.Team;
import com.fenrozo.mikroscope.localdata.dto.Token;
import com.fenrozo.mikroscope.service.IDatabaseLogger;
import com.fenrozo.mikroscope.service.ILocalDatabaseManager;
import com.fenrozo.mikroscope.service.analytics.AnalyticsHelper;
import com.fenrozo.mikroscope.service.network.NetworkTools;
import com.fenrozo.mikroscope.service.preference.PreferencesManager;

import de.greenrobot.dao.AbstractDaoSession;

import java.util.Date;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

import unnamed.RemoteSync;

/**
 * Class to managing cloud datas
 */
public class CloudManager {

    /**
     * Callback for synchronizing method
     * @param <E> Entity to synchronize
     */
    public interface SyncCallback<E extends ISyncEntity>  {
        /**
         * Receives the entities indexed two ways, by a String key and by a Long key. synchronize
         * passes the callback unchanged to RemoteSync.sync, which decides when each hook runs.
         */
        void beforeSync(Map<String, E> remoteIds, Map<Long, E> localIds);

        /**
         * May throw; any exception that escapes RemoteSync.sync is rethrown by synchronize and
         * stops the refresh date from being recorded.
         */
        void onSaveRemotely(E localEntity) throws Exception ;


        /**
         * Same failure rule as onSaveRemotely: an escaping exception skips the Refresh update.
         */
        void onSaveLocally(E remoteEntity) throws Exception ;

        /**
         * Has no parameters, so any result the caller needs must be kept in the callback's own
         * state.
         */
        void afterSync();
    }

    /**
     * Context
     */
    private Context context = null;

    /**
     * Dao Session (local database)
     */
    private AbstractDaoSession daoSession = null;

    /**
     * Database logger
     */
    private IDatabaseLogger logger = null;

    /**
     * Local database manager
     */
    private ILocalDatabaseManager localDatabaseManager = null;

    /**
     * Connected user
     */
    private Customer connectedUser = null;

    /**
     * Instance (singleton)
     */
    private static CloudManager instance;

    /**
     * Constructor
     */
    private CloudManager(Context context, AbstractDaoSession daoSession, IDatabaseLogger logger, ILocalDatabaseManager localDatabaseManager, boolean useUatServer) {
        // Contexte
        this.context = context;

        // Dao Session
        this.daoSession = daoSession;

        // Logger
        this.logger = logger;

        // Local database manager
        this.localDatabaseManager = localDatabaseManager;

        // Get user from preferences
        String userString = PreferencesManager.getInstance().getConnectedUser();
        // The preference holds the JSON written by setConnectedUser, so a customer signed in
        // during an earlier run is restored here without a new login.
        if (userString != null) {
            connectedUser = Customer.fromJson(userString);
        }
        else {
            // A null connectedUser is the only signal of being signed out; isConnected and every
            // connected-only call read it.
            connectedUser = null;
        }

        // Init API Manager
        MikrocloudApiManager.initialize(connectedUser, useUatServer);
    }

    /**
     * Static method to create instance
     */
    public static synchronized void initializeInstance(Context context, AbstractDaoSession daoSession, IDatabaseLogger logger, ILocalDatabaseManager localDatabaseManager, boolean useUatServer) {
        // Only the first call builds the manager; later calls are ignored, including any different
        // useUatServer value.
        if (instance == null) {
            // Create instance
            instance = new CloudManager(context, daoSession, logger, localDatabaseManager,useUatServer);
        }
    }

    /**
     * Static method to get instance
     */
    public static synchronized CloudManager getInstance() {
        // Calling getInstance before initializeInstance fails fast instead of returning null.
        if (instance == null) {
            throw new IllegalStateException(CloudManager.class.getSimpleName() +
                    " is not initialized, call initializeInstance(..) method first.");
        }
        return instance;
    }

    /**
     * Returns the manager given at initialization; no method in this class uses it.
     */
    public ILocalDatabaseManager getLocalDatabaseManager() { return localDatabaseManager; }

    public boolean isConnected() {
        // Connection state comes only from the in-memory customer; the token is not checked here
        // or sent to the server.
        return connectedUser != null;
    }

    public Customer getConnectedUser() {
        // Returns the live object, so changes made by callers also change the state the update
        // methods later persist.
        return connectedUser;
    }

    public void setConnectedUser(Customer connectedUser) {
        // The field is set first so that later getters see the new customer even if saving the
        // preference or rebuilding the API interface throws.
        this.connectedUser = connectedUser;

        // Replace user preference
        if (this.connectedUser == null) {
            PreferencesManager.getInstance().setConnectedUser("");
        }
        else {
            // Stored as JSON so the constructor can rebuild it with Customer.fromJson at the next
            // start.
            PreferencesManager.getInstance().setConnectedUser(connectedUser.toJson());
        }

        // Init API Manager
        MikrocloudApiManager apiManager = MikrocloudApiManager.getInstance();
        // The interceptor is bound to one customer when the client is built, so every change of
        // user rebuilds the static API interface, reusing the server choice saved at
        // initialization.
        MikrocloudApiManager.apiInterface = apiManager.createApiInterface(connectedUser, apiManager.useUatServer);
    }

    /**
     * Sign up process
     */
    public Task<Void> signupAsync(final String userName, final String email, final String password, final String lang) throws Exception {

        // Shared pattern: the call runs synchronously, so the task is already completed when it is
        // returned; on failure the error is set on the task and then rethrown, so callers get the
        // exception directly and never receive a faulted task.
        final TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();

        try
        {
            // Runs on the caller's thread because execute() blocks; on Android this must be a
            // background thread.
            Timber.d("Start signupAsync");

            // Check connexion to the Internet
            if (!NetworkTools.isNetworkAvailable(context)) {
                // Thrown inside the try so the missing network goes through the same analytics,
                // logger and rethrow path as a server error.
                throw new NoNetworkException("No network");
            }

            // API call
            Call<Void> call = MikrocloudApiManager.getApiInterface().signupCustomer(userName, email, password, lang);
            // Blocks until the response arrives or the one-minute OkHttp timeouts set in
            // MikrocloudApiManager expire.
            Response<Void> response = call.execute();

            // Check response
            if (response.isSuccess()) {

                // Return
                taskCompletionSource.setResult(null);

                // Log analytics
                AnalyticsHelper.signup();
            }
            else {

                // Parse Error
                Exception error = APIErrorParser.parseAPIError(response);
                // APIErrorParser turns the non-success response into an exception, and throwing it
                // here routes it into the catch below.
                throw error;
            }
        } catch (Exception ex) {

            // Log
            Timber.d(ex, "Error in signupAsync");
            // The overload with a message records a failed signup, as opposed to the no-argument
            // success call above.
            AnalyticsHelper.signup(ex.getMessage());

            // Return error
            taskCompletionSource.setError(ex);

            // Log local
            if (logger != null) {
                // The logger is optional, so local logging is skipped when none was supplied.
                logger.Log("CloudManager.signupAsync", ex.getMessage());
            }

            // Rethrown after logging, so the return below runs only on success.
            throw ex;
        }

        return taskCompletionSource.getTask();
    }

    /**
     * Login Process
     */
    public Task<Customer> loginAsync(final String email, final String password) throws Exception {

        // Follows the same synchronous complete-then-return pattern as signupAsync.
        final TaskCompletionSource<Customer> taskCompletionSource = new TaskCompletionSource<>();

        try
        {
            Timber.d("Start loginAsync");

            // Check connexion to the Internet
            if (!NetworkTools.isNetworkAvailable(context)) {
                throw new NoNetworkException("No network");
            }

            // API call
            final long expiredAt = 1209600000;                                                                          // 14 jours
            // The value is sent as the ttl form field of the login request.
            Call<Token> call = MikrocloudApiManager.getApiInterface().loginCustomer(email, password, expiredAt);
            Response<Token> response = call.execute();

            // Check response
            if (response.isSuccess()) {

                // Init connected user token and connected user
                Token token = response.body();
                // Copies the access token id onto the returned customer, so the persisted JSON and
                // the rebuilt API interface both carry the token.
                token.getUser().setToken(token.getId());
                // Persists the customer and rebuilds the API interface before the task result is
                // set.
                this.setConnectedUser(token.getUser());

                // Return
                taskCompletionSource.setResult(token.getUser());

                // Log analytics
                AnalyticsHelper.login();
            }
            else {

                // Parse Error
                Exception error = APIErrorParser.parseAPIError(response);
                throw error;
            }
        } catch (Exception ex) {

            // Log
            Timber.d(ex, "Error in loginAsync");
            AnalyticsHelper.login(ex.getMessage());

            // Return error
            taskCompletionSource.setError(ex);

            // Log local
            if (logger != null) {
                logger.Log("CloudManager.loginAsync", ex.getMessage());
            }

            throw ex;
        }

        return taskCompletionSource.getTask();
    }

    /**
     * Logout process
     */
    public Task<Void> logoutAsync() throws Exception {

        // Has no network availability check, so a missing connection only surfaces as an exception
        // from execute().
        final TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();

        try
        {
            // Logs whether a customer is connected before the token is read.
            Timber.d("Start logoutAsync : %s", isConnected() ? "connected" : "not connected");

            // Get connected user
            String accessToken = getConnectedUser().getToken();

            // API call
            if (isConnected()) {

                // The token is sent as the access_token form field of the logout request.
                Call<Customer> call = MikrocloudApiManager.getApiInterface().logoutCustomer(accessToken);
                Response<Customer> response = call.execute();

                // Check response
                if (response.isSuccess()) {

                    // Get user
                    response.body();
                }
                else {

                    // Parse Error
                    Exception error = APIErrorParser.parseAPIError(response);
                    // A rejected logout is turned into an exception and reaches the catch below.
                    throw error;
                }
            }

            // Set connected user to null
            setConnectedUser(null);

            // Return
            taskCompletionSource.setResult(null);

            // Log analytics
            AnalyticsHelper.logout();

        } catch (Exception ex) {

            // Log
            Timber.d(ex, "Error in logoutAsync");
            // The catch also clears the connected customer, so any failure, network or server,
            // still leaves the app signed out locally before the error is rethrown.
            AnalyticsHelper.logout(ex.getMessage());

            // Init connected user to null
            setConnectedUser(null);

            // Return error
            taskCompletionSource.setError(ex);

            // Log local
            if (logger != null) {
                logger.Log("CloudManager.logoutAsync", ex.getMessage());
            }

            // Rethrown after the local sign-out, so callers still see the failure.
            throw ex;
        }

        return taskCompletionSource.getTask();
    }

    /**
     * Update location process
     */
    public Task<Customer> updateLocationAsync(final PathLatLng location, final String countryCode, final String country, final String city, final String address) throws Exception {

        // Same synchronous pattern; the user must be connected as well as online.
        final TaskCompletionSource<Customer> taskCompletionSource = new TaskCompletionSource<>();

        try
        {
            Timber.d("Start updateLocationAsync");

            // Check connexion to the Internet
            if (!NetworkTools.isNetworkAvailable(this.context)) {
                throw new NoNetworkException("No network");
            }

            // Check user connected
            if (!CloudManager.getInstance().isConnected()) {
                // getInstance returns this same singleton, so this checks this manager's own
                // connected customer.
                throw new NotConnectedException("User not connected");
            }

            // Update local connected user location info
            Customer connectedUser = getConnectedUser();
            // These setters change the in-memory connected customer before the request, so the new
            // values stay in memory even if the call fails; only the success path persists them.
            connectedUser.setLocation(location);
            connectedUser.setCountrycode(countryCode);
            connectedUser.setCountry(country);
            connectedUser.setCity(city);
            connectedUser.setAddress(address);

            // API call
            String userId = connectedUser.getUserId();
            // Sent as form fields, so the location is converted to text by Retrofit before
            // sending.
            Call<Customer> call = MikrocloudApiManager.getApiInterface().updateCustomerLocation(userId, location, countryCode, country, city, address);
            Response<Customer> response = call.execute();

            // Check response
            if (response.isSuccess()) {

                // Update connected user
                response.body();
                // The response body is not used; the locally edited customer is persisted, the API
                // interface rebuilt, and that same object returned.
                setConnectedUser(connectedUser);

                // Return
                taskCompletionSource.setResult(connectedUser);

                // Log analytics
                AnalyticsHelper.updateLocation();
            }
            else {

                // Parse Error
                Exception error = APIErrorParser.parseAPIError(response);
                throw error;
            }

        } catch (Exception ex) {

            // Log
            Timber.d(ex, "Error in updateLocationAsync");
            AnalyticsHelper.updateLocation(ex.getMessage());

            // Return error
            taskCompletionSource.setError(ex);

            // Log local
            if (logger != null) {
                logger.Log("CloudManager.updateLocationAsync", ex.getMessage());
            }

            throw ex;
        }

        return taskCompletionSource.getTask();
    }

    /**
     * Update avatar process
     */
    public Task<Customer> updateAvatarAsync(final Long avatarId) throws Exception {

        // Same synchronous pattern; requires network and a connected customer.
        final TaskCompletionSource<Customer> taskCompletionSource = new TaskCompletionSource<>();

        try
        {
            Timber.d("Start updateAvatarAsync");

            // Check connexion to the Internet
            if (!NetworkTools.isNetworkAvailable(this.context)) {
                throw new NoNetworkException("No network");
            }

            // Check user connected
            if (!CloudManager.getInstance().isConnected()) {
                // Checked before the user id is read, so a signed-out state stops here with
                // NotConnectedException.
                throw new NotConnectedException("User not connected");
            }

            // Get connected user id
            String userId = this.getConnectedUser().getUserId();

            // API call
            Call<Customer> call = MikrocloudApiManager.getApiInterface().updateCustomerAvatar(userId, avatarId);
            // Sends only the avatar id as a form field to the customer's record.
            Response<Customer> response = call.execute();

            // Check response
            if (response.isSuccess()) {

                // Update connected user
                response.body();
                // Re-persists the current connected customer as it stands and rebuilds the API
                // interface; the response body is not read.
                setConnectedUser(this.getConnectedUser());

                // Return
                taskCompletionSource.setResult(this.getConnectedUser());

                // Log analytics
                AnalyticsHelper.updateAvatar();
            }
            else {

                // Parse Error
                Exception error = APIErrorParser.parseAPIError(response);
                throw error;
            }

        } catch (Exception ex) {

            // Log
            Timber.d(ex, "Error in updateAvatarAsync");
            AnalyticsHelper.updateAvatar(ex.getMessage());

            // Return error
            taskCompletionSource.setError(ex);

            // Log local
            if (logger != null) {
                logger.Log("CloudManager.updateAvatarAsync", ex.getMessage());
            }

            throw ex;
        }

        return taskCompletionSource.getTask();
    }

    /**
     * Update can be contacted process
     */
    public Task<Customer> updateCanBeContactedAsync(final boolean canBeContacted) throws Exception {

        // Same synchronous pattern; requires network and a connected customer.
        final TaskCompletionSource<Customer> taskCompletionSource = new TaskCompletionSource<>();

        try
        {
            Timber.d("Start updateCanBeContactedAsync");

            // Check connexion to the Internet
            if (!NetworkTools.isNetworkAvailable(this.context)) {
                throw new NoNetworkException("No network");
            }

            // Check user connected
            if (!CloudManager.getInstance().isConnected()) {
                throw new NotConnectedException("User not connected");
            }

            // Update local connected user can be contacted info
            Customer connectedUser = getConnectedUser();
            // Set in memory before the request, so it stays set even if the call fails.
            connectedUser.setCanBeContacted(canBeContacted);

            // API call
            String userId = connectedUser.getUserId();
            // The boolean is sent as the canBeContacted form field.
            Call<Customer> call = MikrocloudApiManager.getApiInterface().updateCustomerCanBeContacted(userId, canBeContacted);
            Response<Customer> response = call.execute();

            // Check response
            if (response.isSuccess()) {

                // Update connected user
                response.body();
                // Persists the locally edited customer; the server's body is not used.
                setConnectedUser(connectedUser);

                // Return
                taskCompletionSource.setResult(connectedUser);

                // Log analytics
                AnalyticsHelper.updateCanBeContacted();
            }
            else {

                // Parse Error
                Exception error = APIErrorParser.parseAPIError(response);
                throw error;
            }

        } catch (Exception ex) {

            // Log
            Timber.d(ex, "Error in updateCanBeContactedAsync");
            AnalyticsHelper.updateCanBeContacted(ex.getMessage());

            // Return error
            taskCompletionSource.setError(ex);

            // Log local
            if (logger != null) {
                logger.Log("CloudManager.updateCanBeContactedAsync", ex.getMessage());
            }

            throw ex;
        }

        return taskCompletionSource.getTask();
    }

    /**
     * Update lang process
     */
    public Task<Customer> updateLangAsync(final String lang) throws Exception {

        // Same synchronous pattern, but this method makes no analytics calls on either path.
        final TaskCompletionSource<Customer> taskCompletionSource = new TaskCompletionSource<>();

        try
        {
            Timber.d("Start updateLangAsync");

            // Check connexion to the Internet
            if (!NetworkTools.isNetworkAvailable(this.context)) {
                throw new NoNetworkException("No network");
            }

            // Check user connected
            if (!CloudManager.getInstance().isConnected()) {
                throw new NotConnectedException("User not connected");
            }

            // Update local connected user lang info
            Customer connectedUser = getConnectedUser();
            // Set in memory before the request, so it stays set even if the call fails.
            connectedUser.setLang(lang);

            // API call
            String userId = connectedUser.getUserId();
            // Sends only the lang field to the customer's record.
            Call<Customer> call = MikrocloudApiManager.getApiInterface().updateCustomerLang(userId, lang);
            Response<Customer> response = call.execute();

            // Check response
            if (response.isSuccess()) {

                // Update connected user
                response.body();
                // Persists the locally edited customer and rebuilds the API interface.
                setConnectedUser(connectedUser);

                // Return
                taskCompletionSource.setResult(connectedUser);
            }
            else {

                // Parse Error
                Exception error = APIErrorParser.parseAPIError(response);
                throw error;
            }

        } catch (Exception ex) {

            // Log
            Timber.d(ex, "Error in updateLangAsync");

            // Return error
            taskCompletionSource.setError(ex);

            // Log local
            if (logger != null) {
                logger.Log("CloudManager.updateLangAsync", ex.getMessage());
            }

            throw ex;
        }

        return taskCompletionSource.getTask();
    }

    /**
     * Reset process
     */
    public Task<Void> resetAsync(final String email) throws Exception {

        // Does not require a connected customer, since it only takes an email address.
        final TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();

        try
        {
            // Logs the connection state for tracing only; it does not affect the request.
            Timber.d("Start resetAsync : %s", isConnected() ? "connected" : "not connected");

            // Check connexion to the Internet
            if (!NetworkTools.isNetworkAvailable(this.context)) {
                throw new NoNetworkException("No network");
            }

            // API call
            Call<Void> call = MikrocloudApiManager.getApiInterface().resetCustomer(email);
            // Success carries no body, so the task result is null.
            Response<Void> response = call.execute();

            // Check response
            if (response.isSuccess()) {

                // Return
                taskCompletionSource.setResult(null);

                // Log analytics
                AnalyticsHelper.reset();
            }
            else {

                // Parse Error
                Exception error = APIErrorParser.parseAPIError(response);
                throw error;
            }

        } catch (Exception ex) {

            // Log
            Timber.d(ex, "Error in resetAsync");
            AnalyticsHelper.reset(ex.getMessage());

            // Return error
            taskCompletionSource.setError(ex);

            // Log local
            if (logger != null) {
                logger.Log("CloudManager.resetAsync", ex.getMessage());
            }

            throw ex;
        }

        return taskCompletionSource.getTask();
    }

    /**
     * Get nearest customer
     */
    public Task<List<Customer>> getCustomerNearestAsync(final Long limit, final Long skip) throws Exception {

        // Same synchronous pattern; requires network and a connected customer.
        final TaskCompletionSource<List<Customer>> taskCompletionSource = new TaskCompletionSource<>();

        try
        {
            Timber.d("Start getCustomerNearestAsync");

            // Check connexion to the Internet
            if (!NetworkTools.isNetworkAvailable(this.context)) {
                throw new NoNetworkException("No network");
            }

            // Check user connected
            if (!CloudManager.getInstance().isConnected()) {
                throw new NotConnectedException("User not connected");
            }

            // API call
            String userId = this.getConnectedUser().getUserId();
            // limit and skip become the filter[limit] and filter[skip] query parameters; Retrofit
            // omits a query parameter whose value is null.
            Call<List<Customer>> call = MikrocloudApiManager.getApiInterface().getCustomerNearest(userId, limit, skip);
            Response<List<Customer>> response = call.execute();

            // Check response
            if (response.isSuccess()) {

                // Return customers
                taskCompletionSource.setResult(response.body());
            }
            else {

                // Parse Error
                Exception error = APIErrorParser.parseAPIError(response);
                throw error;
            }

        } catch (Exception ex) {

            // Log
            Timber.d(ex, "Error in getCustomerNearestAsync");

            // Return error
            taskCompletionSource.setError(ex);

            // Log local
            if (logger != null) {
                logger.Log("CloudManager.getCustomerNearestAsync", ex.getMessage());
            }

            throw ex;
        }

        return taskCompletionSource.getTask();
    }

    /**
     * Synchronize entities with call back methods
     */
    public <E extends ISyncEntity> Task<Void> synchronizeAsync(Class<E> clazz, SyncCallback<E> syncCallback) throws Exception {
        // Wraps synchronize in a completed task; the raw TaskCompletionSource is an unchecked
        // conversion to the Void type.
        final TaskCompletionSource<Void> tcs = new TaskCompletionSource();
        try {
            Timber.d("Start synchronizeAsync : %s", clazz.getSimpleName());
            // Launch syncronisation
            synchronize(clazz, syncCallback);
            // Reached only if synchronize returned without throwing.
            tcs.setResult(null);
        } catch (Exception ex) {
            // Log
            Timber.d(ex, "Error in synchronizeAsync");
            // Return error
            tcs.setError(ex);
            // Log local
            if (logger != null) {
                logger.Log("CloudManager.synchronizeAsync", ex.getMessage());
            }
            // Rethrown after logging, as in the other methods.
            throw ex;
        }
        return tcs.getTask();
    }

    /**
     * Synchronize entities with call back methods
     */
    public  <E extends ISyncEntity> void synchronize(Class<E> clazz, SyncCallback<E> syncCallback) throws Exception {
        // Can be called directly without a task; it does no network or connection check of its
        // own.
        try
        {
            // Runs RemoteSync.sync on the calling thread with this manager's context and dao
            // session. It then stores the returned date under the entity's simple class name and
            // the user id via Refresh.updateLastRefresh.
            Timber.d("Start synchronizeAsync : %s", clazz.getSimpleName());

            // User Id
            String userId = "error";
            // Without a connected customer, the fixed string assigned just above is what
            // RemoteSync and the refresh record receive as the user id.
            if (isConnected()) {
                userId = getConnectedUser().getUserId();
            }
            // Synchronize
            Date refreshDate = RemoteSync.sync(context, clazz, userId, daoSession, syncCallback);

            // Update last synchro
            Refresh.updateLastRefresh((RefreshDao) daoSession.getDao(Refresh.class), clazz.getSimpleName(), userId ,refreshDate );
        } catch (Exception ex) {
            // Log
            Timber.d(ex, "synchronize - Error ");
            // No logger call here; synchronizeAsync logs locally when it is the caller.
            throw ex;
        }
    }

    /**
     * Get exist data on the cloud
     */
    public Task<Boolean> existDataAsync() throws Exception {

        // Same synchronous pattern; requires network and a connected customer.
        final TaskCompletionSource<Boolean> taskCompletionSource = new TaskCompletionSource<>();

        try
        {
            Timber.d("Start existDataAsync ");

            // Starts false, and each later check runs only while it is still false.
            Boolean result = false;

            // Check connexion to the Internet
            if (!NetworkTools.isNetworkAvailable(this.context)) {
                throw new NoNetworkException("No network");
            }

            // Check user connected
            if (!CloudManager.getInstance().isConnected()) {
                throw new NotConnectedException("User not connected");
            }

            // The one user id is used for all three lookups.
            String userId = this.getConnectedUser().getUserId();

            // Check Figurine
            Call<List<Figurine>> callFigurines = MikrocloudApiManager.getApiInterface().findOneFigurine(userId);
            // Each findOne call asks for at most one non-deleted record of the customer.
            Response<List<Figurine>> response = callFigurines.execute();

            // Check response
            if (response.isSuccess()) {
                List<Figurine> figurines = response.body();
                // A null body or an empty list leaves the result false; one record is enough to
                // make it true.
                if (figurines != null && figurines.size() > 0) {
                    result = true;
                }
            }
            else {

                // Parse Error
                Exception error = APIErrorParser.parseAPIError(response);
                throw error;
            }

            // Check Match
            if (!result) {
                // Skipped once a figurine is found. For example, an empty figurine list followed
                // by one match makes two requests and returns true, and the team query never runs.
                Call<List<Match>> callMatches = MikrocloudApiManager.getApiInterface().findOneMatch(userId);
                Response<List<Match>> responseMatches = callMatches.execute();

                // Check response
                if (responseMatches.isSuccess()) {
                    List<Match> matches = responseMatches.body();
                    if (matches != null && matches.size() > 0) {
                        result = true;
                    }
                }
                else {

                    // Parse Error
                    Exception error = APIErrorParser.parseAPIError(responseMatches);
                    throw error;
                }
            }

            // Check Team
            if (!result) {
                // Runs only when neither a figurine nor a match was found, so up to three requests
                // are made when there is no data.
                Call<List<Team>> callTeams = MikrocloudApiManager.getApiInterface().findOneTeam(userId);
                Response<List<Team>> responseTeams = callTeams.execute();

                // Check response
                if (responseTeams.isSuccess()) {
                    List<Team> teams = responseTeams.body();
                    if (teams != null && teams.size() > 0) {
                        result = true;
                    }
                }
                else {

                    // Parse Error
                    Exception error = APIErrorParser.parseAPIError(responseTeams);
                    throw error;
                }
            }

            // Return
            taskCompletionSource.setResult(result);

        } catch (Exception ex) {

            // Log
            Timber.d(ex, "Error in synchronizeAsync");

            // Return error
            taskCompletionSource.setError(ex);

            // Log local
            if (logger != null) {
                // An error at any of the three steps ends the check, so no partial result is
                // returned.
                logger.Log("CloudManager.existDataAsync", ex.getMessage());
            }

            throw ex;
        }

        return taskCompletionSource.getTask();
    }
}
