/*
 * Queries Instagram through Retrofit with a query hash and a variables string, and parses the
 * reply as a MainInstagramExampleModel for a ResponseChecker. getInstance lazily builds one shared
 * instance with a Gson-based Retrofit and the Webservices proxy. getMyInstaModel enqueues the
 * call. Success goes to onSuccess, and an HTTP error Response or a Throwable goes to onFail.
 */
package com.ixvoro.video.videolder.Retrofit;

import android.content.Context;
import android.widget.Toast;

import com.ixvoro.video.videolder.instamodel.MainInstagramExampleModel;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Callingwebservices_Insta {

    private static Callingwebservices_Insta callingwebservices;
    Retrofit retrofit;
    Webservices webservices;

    /**
     * Retrofit requires this trailing slash, and relative endpoint paths resolve against the site
     * root.
     */
    String Base_URL_1 = "https://www.instagram.com/";
    Gson gson;
    private static String Tag = "debugging";
    Context context;
    String msg;

    private Callingwebservices_Insta() {

        initretrofit();
    }

    public static Callingwebservices_Insta getInstance() {

        if (callingwebservices == null) {
            callingwebservices = new Callingwebservices_Insta();
        }
        return callingwebservices;
    }

    //set up of retrofit
    public void initretrofit() {

        gson = new Gson();
        // No client is supplied, so OkHttp's default 10-second connect and read timeouts apply.
        retrofit = new Retrofit.Builder()
                .baseUrl(Base_URL_1)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        webservices = retrofit.create(Webservices.class);
    }

    /**
     * query_hash and variables are passed through unchanged and in this order; both are Strings,
     * so swapping them still compiles.
     */
    public void getMyInstaModel(final Context context,String query_hash, String variables, final ResponseChecker responseChecker) {


        // Each invocation creates a new Call, since a Retrofit Call can be enqueued only once.
        Call<MainInstagramExampleModel> call = webservices.getMyInstaModel(query_hash, variables);

        // enqueue returns at once, and Retrofit on Android posts these callbacks to the main
        // thread, which the toasts require.
        call.enqueue(new Callback<MainInstagramExampleModel>() {
            @Override
            public void onResponse(Call<MainInstagramExampleModel> call, Response<MainInstagramExampleModel> response) {

                if (response.isSuccessful()) {

                    MainInstagramExampleModel mainInstagramExampleModel = response.body();
                    // For a 204 or 205 reply Retrofit skips the converter and passes null here.
                    responseChecker.onSuccess(mainInstagramExampleModel);

                } else {

                    // This client also maps 403 to its own toast, unlike the other clients; 504 and
                    // any remaining codes are passed to the checker.
                    switch (response.code()) {
                        case 400:
                            Toast.makeText(context, "page_end", Toast.LENGTH_LONG).show();
                            break;

                        case 403:
                            Toast.makeText(context, "auth problem", Toast.LENGTH_LONG).show();
                             break;

                        case 504:
                            Toast.makeText(context, "Server_network_Problem", Toast.LENGTH_LONG).show();
                        default:
                            responseChecker.onFail(response);

                    }

                }

            }

            @Override
            public void onFailure(Call<MainInstagramExampleModel> call, Throwable t) {

                // Only known network exceptions produce a toast; the checker hears of every failure.
                if (NetworkUtility.isKnownException(t)) {
                    Toast.makeText(context, "check_network", Toast.LENGTH_LONG).show();
                }
                responseChecker.onFail(t);
            }
        });
    }


}
