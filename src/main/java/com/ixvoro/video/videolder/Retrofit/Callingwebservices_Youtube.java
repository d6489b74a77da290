/*
 * Requests data from the YouTube API host and parses the reply into a MainYouVidModel for a
 * ResponseChecker. getInstance lazily builds one shared instance with a 60-second-timeout OkHttp
 * client, a Gson Retrofit and the Webservices proxy. getMyYouModel forwards all its string
 * arguments on each call, including the API key, and enqueues the request. The body goes to
 * onSuccess, and an HTTP error Response or a Throwable goes to onFail.
 */
package com.ixvoro.video.videolder.Retrofit;

import android.content.Context;
import android.widget.Toast;

import com.ixvoro.video.videolder.tabsfragments.youtubevideomodelpac.MainYouVidModel;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Callingwebservices_Youtube {

    private static Callingwebservices_Youtube callingwebservices;
    Retrofit retrofit;
    Webservices webservices;

    /**
     * Retrofit requires this trailing slash, and endpoint paths resolve against it.
     */
    String Base_URL_1 = "https://www.googleapis.com/youtube/";
    Gson gson;
    private static String Tag = "debugging";
    Context context;
    String msg;

    private Callingwebservices_Youtube() {

        initretrofit();
    }

    public static Callingwebservices_Youtube getInstance() {

        if (callingwebservices == null) {
            callingwebservices = new Callingwebservices_Youtube();
        }
        return callingwebservices;
    }

    //set up of retrofit
    public void initretrofit() {

        // Connect and read timeouts of 60 seconds replace OkHttp's 10-second defaults.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();
        gson = new Gson();
        retrofit = new Retrofit.Builder()
                .baseUrl(Base_URL_1)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
        webservices = retrofit.create(Webservices.class);
    }

    /**
     * All seven strings go to Webservices.getMyYouModel in this exact order; they share one type,
     * so a swapped pair such as regioncode and videocategory_id still compiles. The key travels
     * with every request rather than being stored here.
     */
    public void getMyYouModel(final Context context,
                              String path,
                              String chart,
                              String pagetoken,
                              String regioncode,
                              String videocategory_id,
                              String maxresult,
                              String key, final ResponseChecker responseChecker) {


        Call<MainYouVidModel> call = webservices.getMyYouModel(path,
                chart,
                pagetoken,
                regioncode,
                videocategory_id,
                maxresult,
                key);

        // Retrofit on Android runs the callback on the main thread, which the toasts need.
        call.enqueue(new Callback<MainYouVidModel>() {
            @Override
            public void onResponse(Call<MainYouVidModel> call, Response<MainYouVidModel> response) {

                if (response.isSuccessful()) {

                    // A 204 or 205 reply skips the converter and leaves this null; JSON that fails
                    // to parse goes to onFailure instead.
                    MainYouVidModel mainYouVidModel = response.body();
                    responseChecker.onSuccess(mainYouVidModel);

                } else {

                    // A 400 shows the page_end toast and calls no checker method. A 504 shows a
                    // toast and falls through to default, so onFail runs for it and for any other
                    // code.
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
            public void onFailure(Call<MainYouVidModel> call, Throwable t) {

                // Only throwables that NetworkUtility recognises show a toast; the checker is
                // always notified.
                if (NetworkUtility.isKnownException(t)) {
                    Toast.makeText(context, "check_network", Toast.LENGTH_LONG).show();
                }
                responseChecker.onFail(t);
            }
        });
    }


}
