/*
 * Declares the REST endpoints for customers, figurines, matches and teams as a Retrofit interface
 * and builds the single shared implementation of it. initialize creates the singleton once and
 * builds the first interface; getApiInterface hands it out. CloudManager.setConnectedUser replaces
 * it through createApiInterface whenever the signed-in customer changes. Each build makes an
 * OkHttp client with one-minute timeouts, a CustomerInterceptor bound to the given customer, full
 * HTTP logging for the UAT server, and a Gson converter with a fixed date pattern. The static
 * apiInterface and retrofit fields are shared state rewritten by every build.
 */
package com.fenrozo.mikroscope.cloud;

import com.fenrozo.dto.core.PathDate;
import com.fenrozo.dto.core.PathLatLng;
import com.fenrozo.mikroscope.localdata.dto.Customer;
import com.fenrozo.mikroscope.localdata.dto.Figurine;
import com.fenrozo.mikroscope.localdata.dto.Match;
import com.fenrozo.mikroscope.localdata.dto.Team;
import com.fenrozo.mikroscope.localdata.dto.Token;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.GsonConverterFactory;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import unnamed.CustomerInterceptor;

/**
 * All the API Method for the cloud 
 */
public class MikrocloudApiManager {

    /**
     * Mikrocloud API interface
     */
    public interface MikrocloudApiInterface {
        // Customers
        @GET("Customers/{id}/nearest")
        Call<List<Customer>> getCustomerNearest(
                @Path("id") String id,
                @Query("filter[limit]") Long limit,
                @Query("filter[skip]") Long skip
        );

        /**
         * Sent as a form-encoded POST; the response has no body.
         */
        @FormUrlEncoded
        @POST("Customers")
        Call<Void> signupCustomer(
                @Field("username") String userName,
                @Field("email") String email,
                @Field("password") String password,
                @Field("lang") String lang
        );

        /**
         * The include=user query is fixed in the path, and the returned Token carries the customer
         * that loginAsync reads.
         */
        @FormUrlEncoded
        @POST("Customers/login?include=user")
        Call<Token> loginCustomer(
                @Field("email") String email,
                @Field("password") String password,
                @Field("ttl") long ttl
        );

        /**
         * Issues a GET for the customer's access tokens by id.
         */
        @GET("Customers/{id}/accessTokens")
        Call<Customer> requestAccessToken(
                @Path("id") String id
        );

        /**
         * The token travels in the form body as access_token.
         */
        @FormUrlEncoded
        @POST("Customers/logout")
        Call<Customer> logoutCustomer(
                @Field("access_token") String accessToken
        );

        /**
         * This and the next three updates all PUT to the same customer path, each sending only its
         * own form fields.
         */
        @FormUrlEncoded
        @PUT("Customers/{id}")
        Call<Customer> updateCustomerLocation(
                @Path("id") String id,
                @Field("location") PathLatLng location,
                @Field("countrycode") String countryCode,
                @Field("country") String country,
                @Field("city") String city,
                @Field("address") String address
        );

        @FormUrlEncoded
        @PUT("Customers/{id}")
        Call<Customer> updateCustomerAvatar(
                @Path("id") String id,
                @Field("avatarId") Long avatarId
        );

        @FormUrlEncoded
        @PUT("Customers/{id}")
        Call<Customer> updateCustomerCanBeContacted(
                @Path("id") String id,
                @Field("canBeContacted") boolean canBeContacted
        );

        @FormUrlEncoded
        @PUT("Customers/{id}")
        Call<Customer> updateCustomerLang(
                @Path("id") String id,
                @Field("lang") String lang
        );

        /**
         * Needs only the email, so it works without a signed-in customer.
         */
        @FormUrlEncoded
        @POST("Customers/reset")
        Call<Void> resetCustomer(
                @Field("email") String email
        );

        // Figurines
        @POST("Figurines")
        Call<Figurine> insertFigurine(
                @Body Figurine figurine
        );

        /**
         * Sends the whole entity as a Gson JSON body, like insertFigurine.
         */
        @PUT("Figurines")
        Call<Figurine> updateFigurine(
                @Body Figurine figurine
        );

        /**
         * Filters by owner and by updatedAt strictly after minDate, paged by limit and skip;
         * Retrofit omits any null argument.
         */
        @GET("Figurines")
        Call<List<Figurine>> getFigurines(
                @Query("filter[where][userId]") String customerId,
                @Query("filter[where][updatedAt][gt]") PathDate minDate,
                @Query("filter[limit]") Long limit,
                @Query("filter[skip]") Long skip
        );

        // Matches
        @POST("Matches")
        Call<Match> insertMatch(
                @Body Match match
        );

        @PUT("Matches")
        Call<Match> updateMatch(
                @Body Match match
        );

        /**
         * Same filters as getFigurines plus an optional teamId filter, which is dropped when null.
         */
        @GET("Matches")
        Call<List<Match>> getMatches(
                @Query("filter[where][userId]") String customerId,
                @Query("filter[where][updatedAt][gt]") PathDate minDate,
                @Query("filter[limit]") Long limit,
                @Query("filter[skip]") Long skip,
                @Query("filter[where][teamId]") String teamId
        );

        // Teams
        @POST("Teams")
        Call<Team> insertTeam(
                @Body Team team
        );

        @PUT("Teams")
        Call<Team> updateTeam(
                @Body Team team
        );

        /**
         * Same owner, date and paging filters as getFigurines.
         */
        @GET("Teams")
        Call<List<Team>> getTeams(
                @Query("filter[where][userId]") String customerId,
                @Query("filter[where][updatedAt][gt]") PathDate minDate,
                @Query("filter[limit]") Long limit,
                @Query("filter[skip]") Long skip
        );

        // Exist
        @GET("Figurines?filter[limit]=1&filter[where][isDeleted]=false")
        Call<List<Figurine>> findOneFigurine(
                @Query("filter[where][userId]") String customerId
        );

        /**
         * The limit of one and the isDeleted filter are fixed in the path; only the userId filter
         * is appended.
         */
        @GET("Matches?filter[limit]=1&filter[where][isDeleted]=false")
        Call<List<Match>> findOneMatch(
                @Query("filter[where][userId]") String customerId
        );

        /**
         * Same fixed limit and isDeleted filter as the other findOne queries.
         */
        @GET("Teams?filter[limit]=1&filter[where][isDeleted]=false")
        Call<List<Team>> findOneTeam(
                @Query("filter[where][userId]") String customerId
        );
    }

    /**
     * Current instance (singleton)
     */
    private static MikrocloudApiManager instance;

    /**
     * Active API interface
     */
    static MikrocloudApiInterface apiInterface;

    /**
     * Retrofit
     */
    static Retrofit retrofit;

    /**
     * Boolean to know if we use UAT server or not
     */
    boolean useUatServer = false;

    /**
     * Constructor
     */
    private MikrocloudApiManager(Customer customer, boolean useUatServer) {

        // Stored so that CloudManager.setConnectedUser can rebuild the interface against the same
        // server.
        this.useUatServer = useUatServer;

        // Create API interface
        apiInterface = createApiInterface(customer, this.useUatServer);
    }

    /**
     * Static method to create instance
     */
    public static synchronized void initialize(Customer customer, boolean useUatServer) {
        // Only the first call builds the interface; later calls keep the first customer and server
        // choice.
        if (instance == null) {
            // Create instance
            instance = new MikrocloudApiManager(customer, useUatServer);
        }
    }

    /**
     * Static method to get instance
     */
    public static synchronized MikrocloudApiManager getInstance() {
        if (instance == null) {
            // Fails fast when initialize has not run yet.
            throw new IllegalStateException(MikrocloudApiManager.class.getSimpleName() +
                    " is not initialized, call initializeInstance(..) method first.");
        }
        return instance;
    }

    /**
     * Static method to get api interface
     */
    public static synchronized MikrocloudApiInterface getApiInterface() {
        // Null until initialize runs; afterwards it holds the most recent build.
        if (apiInterface == null) {
            throw new IllegalStateException(MikrocloudApiManager.class.getSimpleName() +
                    " is not initialized, call initializeInstance(..) method first.");
        }
        // Callers must fetch this again after a user change, since setConnectedUser swaps in a new
        // object.
        return apiInterface;
    }

    /**
     * Create an apiInterface whose requests go through an interceptor built with the given customer
     */
    final MikrocloudApiInterface createApiInterface(final Customer customer, boolean useUatServer) {

        // Default server url (the system property mikroscope.api.url points it elsewhere, e.g. at stubs/cloud)
        String serverUrl = System.getProperty("mikroscope.api.url", "https://api.example/api/");

        // Create a new OkHttpClient builder...
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();

        // ...set the timeout to 1 minutes
        okHttpClientBuilder.connectTimeout(1, TimeUnit.MINUTES);
        // Connect, read and write each allow one minute, so a blocked call can wait up to a minute
        // per phase.
        okHttpClientBuilder.readTimeout(1, TimeUnit.MINUTES);
        okHttpClientBuilder.writeTimeout(1, TimeUnit.MINUTES);

        // Interceptor
        Interceptor interceptor = new CustomerInterceptor(this, customer);
        // The customer is fixed into this interceptor when it is built, which is why a change of
        // user needs a whole new client.
        okHttpClientBuilder.addInterceptor(interceptor);

        // The UAT switch overrides the base URL even when the system property supplied one.
        if (useUatServer) {

            // Define URL
            serverUrl = "https://uat.example/api/";

            // Log to logger
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // BODY level logs request and response lines, headers and bodies.
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            // Added after CustomerInterceptor, so as application interceptors run in order it sees
            // each request after that interceptor has handled it.
            okHttpClientBuilder.interceptors().add(logging);
        }

        // Builder gson serializer
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
                .create();

        // Build retrofit manager
        retrofit = new Retrofit.Builder()
                .baseUrl(serverUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClientBuilder.build())
                .build();

        // Build API Interface
        return retrofit.create(MikrocloudApiInterface.class);
    }
}
