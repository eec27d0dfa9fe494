/*
 * Builds one shared Retrofit API object whose OkHttp client logs headers, sets Connection and
 * User-Agent headers on each request, and handles non-200 replies in an interceptor. Callers get
 * the shared object with getInstance and must call init before getApi returns anything but null.
 * On 500 or 502 the interceptor retries, then moves cached URL prefixes between the "urlprefix"
 * list and the "urlprefix_badgateway" set in MainApplication's cache. Other failures are sent out
 * as a local broadcast. A static helper returns a client builder that uses the platform default
 * trust manager.
 */
package com.zalrerio.apk.helper.api;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrerio.apk.application.MainApplication;

import java.lang.reflect.Type;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitApiSingleton {

    /**
     * Created on the first getInstance call and reused by every later call.
     */
    private static RetrofitApiSingleton singleton;

    /**
     * Null until init runs; each call to init builds a new client and replaces it.
     */
    private RetrofitApi retrofitApi;

    public static RetrofitApiSingleton getInstance(){

        if(RetrofitApiSingleton.singleton == null){

            RetrofitApiSingleton.singleton = new RetrofitApiSingleton();

        }

        return RetrofitApiSingleton.singleton;

    }

    public void init(){

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        HttpLoggingInterceptor headerOnlyLogger = new HttpLoggingInterceptor();
        headerOnlyLogger.setLevel(HttpLoggingInterceptor.Level.HEADERS);

        // Read once from the http.agent system property; the lambda below captures it and sends it
        // as User-Agent on each request.
        final String UA = System.getProperty("http.agent");

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        httpClient.addInterceptor(headerOnlyLogger);
        httpClient.addInterceptor(chain -> {
            Request original = chain.request();

            // Request customization: add request headers

            Request.Builder requestBuilder = original.newBuilder()
                    .header("Connection", "close")
                    .header("User-Agent", UA);

            Request request = requestBuilder.build();
            Response response = chain.proceed(request);

            // A 200 is returned unchanged; every other status, including other 2xx codes, goes
            // through the branches below.
            if (response.code() != 200){

                if (response.code() == 502 || response.code() == 500){

                    // retry a few times on server errors
                    int i = 0;
                    // At most three extra attempts, so a request is sent up to four times in all.
                    // Each response is closed before the next proceed so its connection is
                    // released.
                    while ((response.code() == 502 || response.code() == 500) && i < 3){
                        i++;
                        response.close(); // clean up the connection
                        response = chain.proceed(request);
                    }

                    Type cache_type = new TypeToken<List<String>>() {}.getType();

                    String cacheData = MainApplication.getFromCache("urlprefix");

                    // Prefix rotation runs only when the retries still end in 500 or 502 and a
                    // "urlprefix" cache entry exists; otherwise the response is passed through
                    // unchanged.
                    if (cacheData != null && (response.code() == 502 || response.code() == 500)){

                        // The cache entry holds a JSON array of prefix strings.
                        List<String> urlprefix = new Gson().fromJson(cacheData, cache_type);

                        String host = original.url().host();

                        String found = "";

                        // Takes the first prefix whose text contains the request host; if none
                        // matches, found stays empty and neither cache entry is touched.
                        for (String prefix : urlprefix) {
                            if (prefix.contains(host)){
                                found = prefix;
                                break;
                            }
                        }

                        // move the failing prefix to the bad gateway set, or restore all prefixes when none are left
                        if (!found.equals("")){

                            urlprefix.remove(found);

                            Type cache_type_set = new TypeToken<Set<String>>() {}.getType();

                            String cacheData_badgateway = MainApplication.getFromCache("urlprefix_badgateway");

                            Set<String> urlprefix_badgateway = new HashSet<>();

                            if (cacheData_badgateway != null){

                                urlprefix_badgateway = new Gson().fromJson(cacheData_badgateway, cache_type_set);

                            }

                            // Example: list ["a","b"] with found "a" becomes ["b"], and "a" is
                            // added to the bad gateway set.
                            if (urlprefix.size() > 0){

                                MainApplication.putToCache("urlprefix", new Gson().toJson(urlprefix), true);

                                urlprefix_badgateway.add(found);

                                MainApplication.putToCache("urlprefix_badgateway",new Gson().toJson(urlprefix_badgateway), true);

                            }else{

                                // The list is now empty, so it is refilled from the bad gateway
                                // set as read from the cache, and that set is then stored empty.
                                urlprefix.addAll(urlprefix_badgateway);

                                MainApplication.putToCache("urlprefix", new Gson().toJson(urlprefix), true);

                                urlprefix_badgateway.clear();

                                MainApplication.putToCache("urlprefix_badgateway",new Gson().toJson(urlprefix_badgateway), true);

                            }


                        }

                    }

                }else{
                    // A 401 is silenced only while an "error401" cache entry exists; without that
                    // entry, a 401 is broadcast like any other code.
                    Boolean isError401 = (MainApplication.getFromCache("error401") != null && response.code() == 401);

                    if (!isError401){
                        // Local broadcast receivers registered for "mpn_network_error" get the
                        // HTTP message and status code. The response itself is still returned to
                        // the caller.
                        Intent i = new Intent("mpn_network_error");
                        i.putExtra("message", response.message());
                        i.putExtra("code", response.code());
                        LocalBroadcastManager.getInstance(MainApplication.getContext()).sendBroadcast(i);
                    }

                }

            }

            return response;
        });

        // Both the connect and read waits are capped at 15 seconds per attempt, so retried
        // requests can take several times that in total.
        httpClient.connectTimeout(15, TimeUnit.SECONDS);
        httpClient.readTimeout(15, TimeUnit.SECONDS);


        OkHttpClient client = httpClient.build();


        // Gson converts the JSON bodies, and every RetrofitApi path resolves against this fixed
        // base URL.
        this.retrofitApi = new Retrofit.Builder()
                .baseUrl("https://api.service.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build().create(RetrofitApi.class);

    }

    public RetrofitApi getApi(){
        return this.retrofitApi;
    }

    /**
     * Returns a builder with no timeouts or interceptors set; it is separate from the client that
     * init builds.
     */
    public static OkHttpClient.Builder getUnsafeOkHttpClient() {
        try {
            // Use the platform's default trust manager for certificate chain validation
            final TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            X509TrustManager trustManager = null;
            for (TrustManager tm : trustManagerFactory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                    break;
                }
            }
            if (trustManager == null) {
                throw new IllegalStateException("No X509TrustManager available");
            }

            // Install the default trust manager
            final SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[] {trustManager}, new SecureRandom());
            // Create an ssl socket factory with the default trust manager
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.sslSocketFactory(sslSocketFactory, trustManager);

            return builder;
        } catch (Exception e) {
            // Any failure while building the TLS setup, including a missing X509TrustManager,
            // reaches the caller as an unchecked RuntimeException.
            throw new RuntimeException(e);
        }
    }

}
