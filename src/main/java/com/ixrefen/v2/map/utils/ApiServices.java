/*
 * Builds one Retrofit proxy per backend API interface, each with RxJava2 call adapters and Gson
 * converters. All proxies are created eagerly in the static block and handed out by static
 * getters. Two OkHttp builders supply the clients. mainHttpClient gains a network interceptor
 * before most of its builds, while rsHttpClient gets none and serves the geocode, places and
 * search APIs. Both builders carry backendInterceptor, which passes every request URL through
 * resolveUrl so the ixrefen.backend system property can redirect traffic. The order of the static
 * block decides which interceptors each client built from the main builder ends up with.
 */
package com.ixrefen.v2.map.utils;

import com.ixrefen.v2.map.api.DirectionAlertApi;
import com.ixrefen.v2.map.api.GroupApi;
import com.ixrefen.v2.map.api.MainApi;
import com.ixrefen.v2.map.api.MessageApi;
import com.ixrefen.v2.map.api.PhotoApi;
import com.ixrefen.v2.map.api.PlaceApi;
import com.ixrefen.v2.map.api.PushAnswerApi;
import com.ixrefen.v2.map.api.RoadInfoApi;
import com.ixrefen.v2.map.api.SpeedAnswerApi;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiServices {

    private static HttpLoggingInterceptor bodyLogger;
    private static HttpLoggingInterceptor noneLogger;
    /**
     * Shared and mutated: every addNetworkInterceptor call on it stays for all later builds, and
     * each build() takes the interceptors present at that moment, so interceptors pile up from one
     * service to the next.
     */
    private static OkHttpClient.Builder mainHttpClient;
    private static Retrofit.Builder mainRetrofit;
    private static MainApi mainService;

    private static OkHttpClient.Builder rsHttpClient;
    private static Retrofit.Builder rsRetrofit;
    private static DirectionAlertApi geocodeService;
    private static RoadInfoApi placesService;

    private static Retrofit.Builder searchRetrofit;
    private static PlaceApi searchService;
    private static Retrofit.Builder photosRetrofit;
    private static PhotoApi photosService;

    private static Retrofit.Builder napiRetrofit;
    private static GroupApi napiService;

    private static Retrofit.Builder pusherRetrofit;
    private static MessageApi pusherService;

    private static Retrofit.Builder mapsRetrofit;
    private static PushAnswerApi mapsService;

    private static Retrofit.Builder questionRetrofit;
    private static SpeedAnswerApi questionService;

    // sends requests for the app's hosts to the backend named by -Dixrefen.backend (see resolveUrl)
    private static final Interceptor backendInterceptor = chain -> {
        Request request = chain.request();
        String url = request.url().toString();
        String resolved = resolveUrl(url);
        // When the URL is unchanged (property unset or a host outside .example), the original
        // request proceeds as is, without building a new one.
        if (resolved.equals(url)) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().url(resolved).build());
    };

    static {
        bodyLogger = new HttpLoggingInterceptor();
        bodyLogger.setLevel(HttpLoggingInterceptor.Level.BODY);

        noneLogger = new HttpLoggingInterceptor();
        noneLogger.setLevel(HttpLoggingInterceptor.Level.NONE);

        mainHttpClient = new OkHttpClient.Builder();
        mainHttpClient.addInterceptor(noneLogger);
        mainHttpClient.readTimeout(15, TimeUnit.SECONDS);
        mainHttpClient.connectTimeout(15, TimeUnit.SECONDS);
        // backendInterceptor is declared above the static block, so static initialization has
        // already set it here; declared below, it would still be null at this point. As an
        // application interceptor it runs before network interceptors such as ApiKeyInterceptor,
        // so they see the rewritten URL.
        mainHttpClient.addInterceptor(backendInterceptor);

        mainRetrofit = new Retrofit.Builder();
        mainRetrofit.baseUrl("https://napi.mapservice.example/v1/");
        mainRetrofit.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        // Only this Retrofit uses createGson; every other one uses a default Gson, so the date
        // pattern applies to MainApi alone.
        mainRetrofit.addConverterFactory(GsonConverterFactory.create(createGson()));

        // Adds ApiKeyInterceptor to the main builder first, so every later client built from
        // mainHttpClient carries it as well.
        mainService = createService(MainApi.class);

        rsHttpClient = new OkHttpClient.Builder();
        rsHttpClient.addInterceptor(noneLogger);
        rsHttpClient.readTimeout(15, TimeUnit.SECONDS);
        rsHttpClient.connectTimeout(15, TimeUnit.SECONDS);
        rsHttpClient.addInterceptor(backendInterceptor);

        rsRetrofit = new Retrofit.Builder();
        rsRetrofit.baseUrl("https://rsapi.mapservice.example");
        rsRetrofit.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        rsRetrofit.addConverterFactory(GsonConverterFactory.create());

        // Geocode and places share rsRetrofit and rsHttpClient; each createService call builds a
        // new client and Retrofit from those builders with the same settings.
        geocodeService = createService(DirectionAlertApi.class, rsRetrofit, rsHttpClient);
        placesService = createService(RoadInfoApi.class, rsRetrofit, rsHttpClient);

        searchRetrofit = new Retrofit.Builder();
        searchRetrofit.baseUrl("https://search.mapservice.example");
        searchRetrofit.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        searchRetrofit.addConverterFactory(GsonConverterFactory.create());

        // Uses its own base URL but rsHttpClient, so search requests get no network interceptors.
        searchService = createService(PlaceApi.class, searchRetrofit, rsHttpClient);

        photosRetrofit = new Retrofit.Builder();
        photosRetrofit.baseUrl("https://photos.mapservice.example/api/");
        photosRetrofit.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        photosRetrofit.addConverterFactory(GsonConverterFactory.create());

        // The photos client has ApiKeyInterceptor and PhotosInterceptor.
        photosService = createPhotosService();

        napiRetrofit = new Retrofit.Builder();
        napiRetrofit.baseUrl("https://napi.mapservice.example/v1/");
        napiRetrofit.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        napiRetrofit.addConverterFactory(GsonConverterFactory.create());

        // Same base URL as MainApi but with default Gson; the client now holds the ApiKey, Photos
        // and Napi interceptors.
        napiService = createNapiService();

        pusherRetrofit = new Retrofit.Builder();
        pusherRetrofit.baseUrl("https://pusher.mapservice.example/");
        pusherRetrofit.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        pusherRetrofit.addConverterFactory(GsonConverterFactory.create());

        // The pusher client is the first to hold all four network interceptors: ApiKey, Photos,
        // Napi and Pusher.
        pusherService = createPusherService();

        mapsRetrofit = new Retrofit.Builder();
        mapsRetrofit.baseUrl("https://maps.mapservice.example/api/");
        mapsRetrofit.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        mapsRetrofit.addConverterFactory(GsonConverterFactory.create());

        // Maps adds no interceptor of its own and inherits all four already on the main builder.
        mapsService = createMapsService();

        questionRetrofit = new Retrofit.Builder();
        questionRetrofit.baseUrl("https://question.mapservice.example");
        questionRetrofit.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        questionRetrofit.addConverterFactory(GsonConverterFactory.create());

        // Question also inherits all four network interceptors from the shared builder.
        questionService = createQuestionService();
    }

    private static <S> S createService(Class<S> serviceClass) {
        // Each call adds a new ApiKeyInterceptor instance, so a rebuild through getMainService
        // would put a second one on the builder.
        mainHttpClient.addNetworkInterceptor(new ApiKeyInterceptor());
        mainRetrofit.client(mainHttpClient.build());
        return mainRetrofit.build().create(serviceClass);
    }

    /**
     * Adds no interceptor; it only rebuilds the client from the given builder and sets it on the
     * given Retrofit builder.
     */
    private static <S> S createService(Class<S> serviceClass, Retrofit.Builder retrofitBuilder, OkHttpClient.Builder httpClientBuilder) {
        retrofitBuilder.client(httpClientBuilder.build());
        return retrofitBuilder.build().create(serviceClass);
    }

    public static RoadInfoApi getPlacesService() {
        // The static block assigns every service field and no shown code clears one, so these lazy
        // branches only act if a field is null. The getters are not synchronized.
        if (placesService == null) {
            placesService = createService(RoadInfoApi.class, rsRetrofit, rsHttpClient);
        }
        return placesService;
    }

    public static GroupApi getNapiService() {
        // A rebuild here would add another NapiInterceptor to the shared builder, and every client
        // built afterwards would keep it.
        if (napiService == null) {
            napiService = createNapiService();
        }
        return napiService;
    }

    public static DirectionAlertApi getGeocodeService() {
        if (geocodeService == null) {
            geocodeService = createService(DirectionAlertApi.class, rsRetrofit, rsHttpClient);
        }
        return geocodeService;
    }

    public static PhotoApi getPhotosService() {
        if (photosService == null) {
            photosService = createPhotosService();
        }
        return photosService;
    }

    public static MessageApi getPusherService() {
        if (pusherService == null) {
            pusherService = createPusherService();
        }
        return pusherService;
    }

    public static SpeedAnswerApi getQuestionService() {
        if (questionService == null) {
            questionService = createQuestionService();
        }
        return questionService;
    }

    public static PushAnswerApi getMapsService() {
        if (mapsService == null) {
            mapsService = createMapsService();
        }
        return mapsService;
    }

    public static PlaceApi getSearchService() {
        if (searchService == null) {
            searchService = createService(PlaceApi.class, searchRetrofit, rsHttpClient);
        }
        return searchService;
    }

    private static GroupApi createNapiService() {
        mainHttpClient.addNetworkInterceptor(new NapiInterceptor());
        napiRetrofit.client(mainHttpClient.build());
        return napiRetrofit.build().create(GroupApi.class);
    }

    private static PhotoApi createPhotosService() {
        mainHttpClient.addNetworkInterceptor(new PhotosInterceptor());
        photosRetrofit.client(mainHttpClient.build());
        return photosRetrofit.build().create(PhotoApi.class);
    }

    private static MessageApi createPusherService() {
        mainHttpClient.addNetworkInterceptor(new PusherInterceptor());
        pusherRetrofit.client(mainHttpClient.build());
        return pusherRetrofit.build().create(MessageApi.class);
    }

    private static SpeedAnswerApi createQuestionService() {
        // Builds from the main builder as it stands at call time, with whatever network
        // interceptors earlier create calls left on it.
        questionRetrofit.client(mainHttpClient.build());
        return questionRetrofit.build().create(SpeedAnswerApi.class);
    }

    private static PushAnswerApi createMapsService() {
        mapsRetrofit.client(mainHttpClient.build());
        return mapsRetrofit.build().create(PushAnswerApi.class);
    }

    private static Gson createGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Applies to Date values read or written by MainApi's converter; the pattern has no zone
        // or fraction part.
        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        return gsonBuilder.create();
    }

    /**
     * With the system property ixrefen.backend set (e.g. http://127.0.0.1:8765), a URL on one of the app's
     * hosts (any host under .example) becomes backend + "/" + first label of the host + path and query.
     * Unset, or any other URL: returned as it is.
     */
    public static String resolveUrl(String url) {
        // The property is read on every call, so a change at runtime affects the next request.
        String backend = System.getProperty("ixrefen.backend");
        if (backend == null || backend.isEmpty() || url == null) {
            return url;
        }
        HttpUrl parsed = HttpUrl.parse(url);
        // HttpUrl.parse gives null for malformed or non-http(s) URLs; those and foreign hosts pass
        // through unchanged.
        if (parsed == null || !parsed.host().endsWith(".example")) {
            return url;
        }
        String label = parsed.host().substring(0, parsed.host().indexOf('.'));
        // Only path and query are carried over; any fragment is dropped.
        String query = parsed.encodedQuery() != null ? "?" + parsed.encodedQuery() : "";
        // Only one trailing slash is removed, so the joined URL has a single "/" before the label.
        if (backend.endsWith("/")) {
            backend = backend.substring(0, backend.length() - 1);
        }
        return backend + "/" + label + parsed.encodedPath() + query;
    }

    public static MainApi getMainService() {
        if (mainService == null) {
            mainService = createService(MainApi.class);
        }
        return mainService;
    }

}
