/*
 * Fetches a MainDailyModel for one Dailymotion video id from the player metadata base URL and
 * reports it to a ResponseChecker. getInstance lazily creates one shared instance whose
 * constructor builds a Gson-based Retrofit client and the Webservices proxy. getmydailymodel
 * enqueues the request. A parsed body goes to onSuccess, while an HTTP error Response or a
 * Throwable goes to onFail, some with toasts.
 */
package com.ixvoro.video.videolder.Retrofit;

import android.content.Context;
import android.widget.Toast;

import com.ixvoro.video.videolder.DailyMotionModel.MainDailyModel;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Callingwebservices_DailyMotion {

    private static Callingwebservices_DailyMotion callingwebservices;
    Retrofit retrofit;
    Webservices webservices;

    /**
     * Retrofit requires the trailing slash, and endpoint paths resolve against this base.
     */
    String Base_URL_1 = "http://www.dailymotion.com/player/metadata/video/";
    Gson gson;
    private static String Tag = "debugging";
    Context context;
    String msg;

    private Callingwebservices_DailyMotion() {

        initretrofit();
    }

    public static Callingwebservices_DailyMotion getInstance() {

        if (callingwebservices == null) {
            callingwebservices = new Callingwebservices_DailyMotion();
        }
        return callingwebservices;
    }

    //set up of retrofit
    public void initretrofit() {

        gson = new Gson();
        // Without a custom client, OkHttp's default 10-second timeouts apply here.
        retrofit = new Retrofit.Builder()
                .baseUrl(Base_URL_1)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        webservices = retrofit.create(Webservices.class);
    }

    /**
     * The id is handed unchanged to Webservices.getmydailymodel, and context is used only for the
     * toasts.
     */
    public void getmydailymodel(final Context context, String id, final ResponseChecker responseChecker) {


        Call<MainDailyModel> call = webservices.getmydailymodel(id);

        // Callbacks run on the Android main thread, so the checker's code may update views
        // directly.
        call.enqueue(new Callback<MainDailyModel>() {
            @Override
            public void onResponse(Call<MainDailyModel> call, Response<MainDailyModel> response) {

                if (response.isSuccessful()) {

                    MainDailyModel maindailymodel = response.body();
                    // For a 204 or 205 reply Retrofit skips the Gson converter, so onSuccess can
                    // receive null.
                    responseChecker.onSuccess(maindailymodel);

                } else {

                    // A 400 or 504 response shows a toast; every failure code but 400 notifies the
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
            public void onFailure(Call<MainDailyModel> call, Throwable t) {

                // A failed call toasts only for exceptions that NetworkUtility recognises, and
                // always calls the checker.
                if (NetworkUtility.isKnownException(t)) {
                    Toast.makeText(context, "check_network", Toast.LENGTH_LONG).show();
                }
                responseChecker.onFail(t);
            }
        });
    }

}
