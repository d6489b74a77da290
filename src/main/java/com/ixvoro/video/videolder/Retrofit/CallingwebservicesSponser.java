/*
 * Fetches a MainSponserModel from a fixed base URL and reports the outcome to a ResponseChecker.
 * getInstance lazily creates one shared instance. Its constructor builds an OkHttp client with
 * 60-second timeouts, a Gson-backed Retrofit and the Webservices proxy, so getmysponsermodel can
 * enqueue at once. The request takes no arguments. A parsed body goes to onSuccess, and an HTTP
 * error Response or a Throwable goes to onFail.
 */
package com.ixvoro.video.videolder.Retrofit;

import android.content.Context;
import android.widget.Toast;

import com.ixvoro.video.videolder.sponsermodel.MainSponserModel;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CallingwebservicesSponser {

    private static CallingwebservicesSponser callingwebservices;
    Retrofit retrofit;
    Webservices webservices;

    /**
     * Plain HTTP base URL; Retrofit needs the trailing slash, and endpoint paths resolve relative
     * to it.
     */
    String Base_URL_1 = "http://videoapp.example/App/wp-content/apis/all-video-downloader-2018/";
    Gson gson;
    private static String Tag = "debugging";
    Context context;
    String msg;

    private CallingwebservicesSponser() {

        initretrofit();
    }

    public static CallingwebservicesSponser getInstance() {

        if (callingwebservices == null) {
            callingwebservices = new CallingwebservicesSponser();
        }
        return callingwebservices;
    }

    //set up of retrofit
    public void initretrofit() {

        // The connect and read timeouts are raised to 60 seconds each from OkHttp's 10-second
        // defaults, so a slow server can delay onFailure by up to that long per phase.
        OkHttpClient okHttpClient1 = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();

        gson = new Gson();
        retrofit = new Retrofit.Builder()
                .baseUrl(Base_URL_1)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient1)
                .build();
        // The shared Webservices interface is proxied against this base URL; this class only calls
        // getmysponsermodel on it.
        webservices = retrofit.create(Webservices.class);
    }

    public void getmysponsermodel(final Context context,final ResponseChecker responseChecker) {


        Call<MainSponserModel> call = webservices.getmysponsermodel();

        // enqueue returns at once, and Retrofit on Android delivers the callback on the main
        // thread, where a Toast can be shown.
        call.enqueue(new Callback<MainSponserModel>() {
            @Override
            public void onResponse(Call<MainSponserModel> call, Response<MainSponserModel> response) {

                if (response.isSuccessful()) {

                    MainSponserModel mainSponserModel = response.body();
                    responseChecker.onSuccess(mainSponserModel);

                } else {

                    // Only 400 and 504 are surfaced to the user; every code but 400 reaches the
                    // checker.
                    switch (response.code()) {
                        case 400:
                            Toast.makeText(context, "page_end", Toast.LENGTH_LONG).show();


                            break;

                        case 504:
                            Toast.makeText(context, "Server_network_Problem", Toast.LENGTH_LONG).show();
                        default:
                            responseChecker.onFail(response);


                    }

                }

            }

            @Override
            public void onFailure(Call<MainSponserModel> call, Throwable t) {

                // Only throwables that NetworkUtility recognises show "check_network"; the checker
                // is told about every failure.
                if (NetworkUtility.isKnownException(t)) {
                    Toast.makeText(context, "check_network", Toast.LENGTH_LONG).show();
                }
                responseChecker.onFail(t);
            }
        });
    }
}
