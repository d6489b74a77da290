/*
 * Groups the requests to one HTTPS API. Two calls send string fields and return the raw
 * ResponseBody. Others fetch MainTopDownloadModel and MainTrendingModel, each as a first page and
 * by page number, and one fetches a MainAdModel. getInstance lazily builds one shared instance
 * whose constructor creates an OkHttp client with 60-second timeouts, a Gson Retrofit and the
 * Webservices proxy that every method uses. Each method enqueues one call and reports to its
 * ResponseChecker: the body to onSuccess, or the error Response or Throwable to onFail, with the
 * same toast rules in each.
 */
package com.ixvoro.video.videolder.Retrofit;

import android.content.Context;
import android.widget.Toast;

import com.ixvoro.video.videolder.GetTrendingdownloadModel.MainTrendingModel;
import com.ixvoro.video.videolder.Gettopdownloadmodel.MainTopDownloadModel;
import com.ixvoro.video.videolder.admodel.MainAdModel;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Callingwebservices_TopDownload {

    /**
     * Single shared instance; it is built on the first getInstance call and reused after that, so
     * initretrofit normally runs once.
     */
    private static Callingwebservices_TopDownload callingwebservices;
    Retrofit retrofit;
    Webservices webservices;

    /**
     * HTTPS base URL ending in the slash Retrofit requires; every endpoint of this class resolves
     * against it.
     */
    String Base_URL_1 = "https://videoapp.example/App/wp-content/apis/all-video-downloader-2018/";
    Gson gson;
    private static String Tag = "debugging";
    Context context;
    String msg;

    private Callingwebservices_TopDownload() {

        initretrofit();
    }

    public static Callingwebservices_TopDownload getInstance() {

        if (callingwebservices == null) {
            callingwebservices = new Callingwebservices_TopDownload();
        }
        return callingwebservices;
    }

    //set up of retrofit
    public void initretrofit() {

        // The connect and read timeouts are raised from OkHttp's 10-second defaults to 60 seconds
        // each, so a stalled request reaches onFailure only after that wait.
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
        // Calling initretrofit again replaces retrofit and webservices; Call objects already
        // enqueued keep running on the old client.
        webservices = retrofit.create(Webservices.class);
    }

    /**
     * Sends the five strings to Webservices.postMyDownloadVideo in the same order; all are
     * Strings, so a swapped argument compiles silently.
     */
    public void postMyDownloadVideo(final Context context
            , String thumnail
            , String downloading_url
            , String title
            , String website
            , String video_url
            , final ResponseChecker responseChecker) {


        // A new Call is created per invocation because a Retrofit Call can be enqueued only once.
        Call<ResponseBody> call = webservices.postMyDownloadVideo(thumnail, downloading_url, title, website, video_url);

        // Callbacks arrive on the Android main thread, which Toast.makeText needs.
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.isSuccessful()) {
                    // The body is handed over unread as an OkHttp ResponseBody, which the receiver
                    // must read or close to release the connection.
                    ResponseBody responseBody = response.body();
                    responseChecker.onSuccess(responseBody);

                } else {
                    // Only 400 and 504 show a toast; every code but 400 is passed to the checker.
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
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                // Only exceptions that NetworkUtility recognises show a toast; the checker is
                // always informed.
                if (NetworkUtility.isKnownException(t)) {
                    Toast.makeText(context, "check_network", Toast.LENGTH_LONG).show();
                }
                responseChecker.onFail(t);
            }
        });
    }

    /**
     * Sends name, email and suggestion unchanged, in that order, and returns the raw ResponseBody
     * through onSuccess.
     */
    public void postMycontentDetail(final Context context
            , String name
            , String email
            , String suggestion
            , final ResponseChecker responseChecker) {


        Call<ResponseBody> call = webservices.postMycontentDetail(name, email, suggestion);

        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.isSuccessful()) {
                    // As with the download call, the checker gets the unread body and must consume
                    // or close it.
                    ResponseBody responseBody = response.body();
                    responseChecker.onSuccess(responseBody);

                } else {
                    // A 400 only shows a toast and never reaches the checker. A 504 shows a toast
                    // and then falls through to default, so 504 and every other error code call
                    // onFail with the Response.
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
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                // Network I/O errors and cancellations land here; the toast appears only when
                // NetworkUtility recognises the throwable, while onFail always runs.
                if (NetworkUtility.isKnownException(t)) {
                    Toast.makeText(context, "check_network", Toast.LENGTH_LONG).show();
                }
                responseChecker.onFail(t);
            }
        });
    }

    /**
     * Fetches the first page with no page argument; getMyDownloadVideo_more requests other pages
     * by number.
     */
    public void getMyDownloadVideo(final Context context, final ResponseChecker responseChecker) {


        Call<MainTopDownloadModel> call = webservices.getMyDownloadVideo();
        call.enqueue(new retrofit2.Callback<MainTopDownloadModel>() {
            @Override
            public void onResponse(Call<MainTopDownloadModel> call, Response<MainTopDownloadModel> response) {

                // Gson builds the MainTopDownloadModel; a reply whose JSON does not match makes
                // Retrofit call onFailure instead of reaching here.
                if (response.isSuccessful()) {
                    // For a 204 or 205 reply Retrofit skips the converter, so a null model is
                    // passed to onSuccess.
                    MainTopDownloadModel mainTopDownloadModel = response.body();
                    responseChecker.onSuccess(mainTopDownloadModel);

                } else {

                    // The mapping matches the other calls. A 400 shows a toast with no callback, a
                    // 504 shows a toast and falls through to onFail, and other codes go straight
                    // to onFail.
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
            public void onFailure(Call<MainTopDownloadModel> call, Throwable t) {

                // Gson parse errors also arrive here as the Throwable, so onFail can mean bad data
                // as well as no network.
                if (NetworkUtility.isKnownException(t)) {
                    Toast.makeText(context, "check_network", Toast.LENGTH_LONG).show();
                }
                responseChecker.onFail(t);
            }
        });
    }

    /**
     * page_no goes to Webservices unchanged, with no range check in this class.
     */
    public void getMyDownloadVideo_more(final Context context, int page_no, final ResponseChecker responseChecker) {


        Call<MainTopDownloadModel> call = webservices.getMyDownloadVideo_more(page_no);
        call.enqueue(new retrofit2.Callback<MainTopDownloadModel>() {
            @Override
            public void onResponse(Call<MainTopDownloadModel> call, Response<MainTopDownloadModel> response) {

                if (response.isSuccessful()) {
                    MainTopDownloadModel mainTopDownloadModel = response.body();
                    responseChecker.onSuccess(mainTopDownloadModel);

                } else {

                    switch (response.code()) {
                        // A 400 here shows the page_end toast and calls neither checker method, so
                        // a caller asking for the next page gets nothing back.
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
            public void onFailure(Call<MainTopDownloadModel> call, Throwable t) {

                if (NetworkUtility.isKnownException(t)) {
                    Toast.makeText(context, "check_network", Toast.LENGTH_LONG).show();
                }
                responseChecker.onFail(t);
            }
        });
    }


    /**
     * Fetches the first trending page with no page argument; the _more variant takes a page
     * number.
     */
    public void getMyTrendingDownloadVideo(final Context context, final ResponseChecker responseChecker) {


        Call<MainTrendingModel> call = webservices.getMyTrendingDownloadVideo();
        call.enqueue(new retrofit2.Callback<MainTrendingModel>() {
            @Override
            public void onResponse(Call<MainTrendingModel> call, Response<MainTrendingModel> response) {

                if (response.isSuccessful()) {
                    MainTrendingModel mainTrendingModel = response.body();
                    // Gson builds the MainTrendingModel; JSON that does not match goes to
                    // onFailure instead.
                    responseChecker.onSuccess(mainTrendingModel);

                } else {

                    // Only 400 and 504 produce a toast; every error but 400 is passed to the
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
            public void onFailure(Call<MainTrendingModel> call, Throwable t) {

                if (NetworkUtility.isKnownException(t)) {
                    Toast.makeText(context, "check_network", Toast.LENGTH_LONG).show();
                }
                responseChecker.onFail(t);
            }
        });
    }

    /**
     * Same as getMyTrendingDownloadVideo except that page_no is forwarded unchanged to select a
     * page.
     */
    public void getMyTrendingDownloadVideo_more(final Context context, int page_no, final ResponseChecker responseChecker) {


        Call<MainTrendingModel> call = webservices.getMyTrendingDownloadVideo_more(page_no);
        call.enqueue(new retrofit2.Callback<MainTrendingModel>() {
            @Override
            public void onResponse(Call<MainTrendingModel> call, Response<MainTrendingModel> response) {

                if (response.isSuccessful()) {
                    MainTrendingModel mainTrendingModel = response.body();
                    responseChecker.onSuccess(mainTrendingModel);

                } else {

                    switch (response.code()) {
                        // A 400 shows the page_end toast and produces no checker callback; a 504
                        // falls through to default and calls onFail.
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
            public void onFailure(Call<MainTrendingModel> call, Throwable t) {

                // A Gson parse error also lands here as t, along with network failures.
                if (NetworkUtility.isKnownException(t)) {
                    Toast.makeText(context, "check_network", Toast.LENGTH_LONG).show();
                }
                responseChecker.onFail(t);
            }
        });
    }



    /**
     * Fetches the MainAdModel with no arguments, using the same error and toast handling as the
     * other calls.
     */
    public void getmyAdmodel(final Context context, final ResponseChecker responseChecker) {


        Call<MainAdModel> call = webservices.getmyAdmodel();
        call.enqueue(new retrofit2.Callback<MainAdModel>() {
            @Override
            public void onResponse(Call<MainAdModel> call, Response<MainAdModel> response) {

                if (response.isSuccessful()) {
                    // For a 204 or 205 reply the model is null because Retrofit skips the
                    // converter.
                    MainAdModel mainAdModel = response.body();
                    responseChecker.onSuccess(mainAdModel);

                } else {

                    // Only 400 and 504 show a toast; every code but 400 is passed to the checker.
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
            public void onFailure(Call<MainAdModel> call, Throwable t) {

                // onFail always runs after the optional toast, so the checker sees network and
                // parse failures alike.
                if (NetworkUtility.isKnownException(t)) {
                    Toast.makeText(context, "check_network", Toast.LENGTH_LONG).show();
                }
                responseChecker.onFail(t);
            }
        });
    }

}
