package com.cyrebex.android.network;

import com.cyrebex.android.utiles.helper.PrefrenceManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class WebServiceInitializer {

    private static OkHttpClient client;

    /**
     * The Retrofit that ApiController uses, aimed at UrlHandler's base URL as it stands at the
     * time of the call, so a ForceHttp change applies to the next request.
     */
    public static Retrofit initialize() {
        // A new Retrofit is built on each call, but every instance shares the one OkHttpClient
        // below.
        return new Retrofit.Builder()
                .baseUrl(UrlHandler.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(getHeader())
                .build();
    }

    /**
     * One shared client whose interceptor reads the stored token on every request and sends it as
     * "Authorization: Bearer <token>"; with no token stored the request goes out without it.
     */
    public static OkHttpClient getHeader() {
        // The client is built on first use and reused afterwards.
        if (client == null) {
            client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public okhttp3.Response intercept(Chain chain) throws IOException {
                    Request.Builder builder = chain.request().newBuilder();
                    // The token is read for each request, so a login or logout takes effect on the
                    // next call without rebuilding the client.
                    String token = PrefrenceManager.read(PrefrenceManager.TOKEN);
                    // A null or empty token sends the request without an Authorization header.
                    if (token != null && !token.equals(""))
                        builder.header("Authorization", "Bearer " + token);
                    return chain.proceed(builder.build());
                }
            }).build();
        }
        return client;
    }
}
