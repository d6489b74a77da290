/*
 * Fetches data for one Vimeo video id through Retrofit and hands the outcome to a ResponseChecker.
 * getInstance lazily creates one shared instance whose constructor builds the Retrofit client and
 * the Webservices proxy, so every request goes through that prebuilt proxy. getmyvimeimodel
 * enqueues the call asynchronously. A successful response goes to onSuccess as a MainVimeoModel,
 * while an HTTP error Response or a Throwable goes to onFail, with toasts for some cases.
 */
package com.ixvoro.video.videolder.Retrofit;

import android.content.Context;
import android.widget.Toast;

import com.ixvoro.video.videolder.VimeoModel.MainVimeoModel;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Callingwebservices {

    /**
     * Single shared instance, created on the first getInstance call and reused after that.
     */
    private static Callingwebservices callingwebservices;
    Retrofit retrofit;
    Webservices webservices;

    /**
     * Retrofit requires a base URL that ends in a slash, and relative endpoint paths are resolved
     * against it.
     */
    String Base_URL_1 = "https://player.vimeo.com/video/";
    Gson gson;
    private static String Tag = "debugging";
    Context context;
    String msg;

    private Callingwebservices() {

        initretrofit();
    }

    public static Callingwebservices getInstance() {

        if (callingwebservices == null) {
            callingwebservices = new Callingwebservices();
        }
        return callingwebservices;
    }

    //set up of retrofit
    public void initretrofit() {

        gson = new Gson();
        // No custom OkHttpClient is set, so OkHttp's default 10-second timeouts apply, unlike the
        // clients that set 60 seconds.
        retrofit = new Retrofit.Builder()
                .baseUrl(Base_URL_1)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        webservices = retrofit.create(Webservices.class);
    }

    public void getmyvimeimodel(final Context context, String id, final ResponseChecker responseChecker) {


        Call<MainVimeoModel> call = webservices.getmyvimeimodel(id);

        // Retrofit on Android runs these callbacks on the main thread, which the Toast calls rely
        // on.
        call.enqueue(new Callback<MainVimeoModel>() {
            @Override
            public void onResponse(Call<MainVimeoModel> call, Response<MainVimeoModel> response) {

                if (response.isSuccessful()) {

                    // For a 204 or 205 reply Retrofit skips the converter, so body() is null and
                    // onSuccess receives null.
                    MainVimeoModel mainVimeoModel = response.body();
                    responseChecker.onSuccess(mainVimeoModel);

                } else {

                    // 400 and 504 show a toast; every error code but 400 is passed to the checker.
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
            public void onFailure(Call<MainVimeoModel> call, Throwable t) {

                // Only throwables that NetworkUtility recognises produce a toast; every failure is
                // passed to the checker.
                if (NetworkUtility.isKnownException(t)) {
                    Toast.makeText(context, "check_network", Toast.LENGTH_LONG).show();
                }
                responseChecker.onFail(t);
            }
        });
    }
}
