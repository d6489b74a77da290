/*
 * Declares the Retrofit HTTP endpoints the app calls. Each method returns a Call that the caller
 * must enqueue or execute before any request is sent. Relative paths resolve against the base URL
 * of the Retrofit instance that builds this interface, so the Id-only paths depend entirely on
 * that base URL. Form posts send url-encoded fields, and the two record lists have paged variants
 * that add a page query parameter to the same path.
 */
package com.ixvoro.video.videolder.Retrofit;

import com.ixvoro.video.videolder.DailyMotionModel.MainDailyModel;
import com.ixvoro.video.videolder.GetTrendingdownloadModel.MainTrendingModel;
import com.ixvoro.video.videolder.Gettopdownloadmodel.MainTopDownloadModel;
import com.ixvoro.video.videolder.VimeoModel.MainVimeoModel;
import com.ixvoro.video.videolder.admodel.MainAdModel;
import com.ixvoro.video.videolder.instamodel.MainInstagramExampleModel;
import com.ixvoro.video.videolder.sponsermodel.MainSponserModel;
import com.ixvoro.video.videolder.tabsfragments.youtubevideomodelpac.MainYouVidModel;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface Webservices
{
    @GET("get_records=downloader_app018/index.php")
    Call<MainTopDownloadModel> getMyDownloadVideo();


    @POST("post_records=downloader_app018/index.php")
    @FormUrlEncoded
    Call<ResponseBody> postMyDownloadVideo(@Field("thumbnail") String videoThumb, @Field("downloading_url") String downloadingUrl,
                                           @Field("title") String videoTitle, @Field("website") String webName, @Field("video_url") String videoUrl);

    @FormUrlEncoded
    @POST("suggestion-email-for=downloader/index.php")
    Call<ResponseBody> postMycontentDetail(@Field("name") String processName,
                                           @Field("email") String processEmail,
                                           @Field("suggestion") String processSuggestion);

    /**
     * Same path as getMyDownloadVideo with ?page=n appended, so page 3 requests the same resource
     * with page=3.
     */
    @GET("get_records=downloader_app018/index.php")
    Call<MainTopDownloadModel> getMyDownloadVideo_more(
                                                                      @Query("page") int pageno);

    @GET("get_records=downloader_app018-trending/index.php")
    Call<MainTrendingModel> getMyTrendingDownloadVideo();


    /**
     * Paged form of the trending list; it shares that path and model and adds only the page query.
     */
    @GET("get_records=downloader_app018-trending/index.php")
    Call<MainTrendingModel> getMyTrendingDownloadVideo_more(
            @Query("page") int pageno);

    @GET("get_ads+record+details/")
    Call<MainAdModel> getmyAdmodel();

    /**
     * The Id string is substituted into the path and URL-encoded by Retrofit, so a slash inside it
     * does not add a path level.
     */
    @GET("{Id}")
    Call<MainDailyModel> getmydailymodel(@Path("Id") String id);

    @GET("{Id}/config")
    Call<MainVimeoModel> getmyvimeimodel(@Path("Id") String id);

    @GET("get_sponser+ads+downloader=allvideo/")
    Call<MainSponserModel> getmysponsermodel();

    /**
     * Every parameter, even maxResults, is passed as text; Retrofit leaves out any query parameter
     * whose value is null, so a null pageToken requests the first page.
     */
    @GET("v3/videos")
    Call<MainYouVidModel> getMyYouModel(@Query("part") String part, @Query("chart") String chart, @Query("pageToken") String pageToken,
                                                  @Query("regionCode") String regionCode, @Query("videoCategoryId") String videoCategoryId,
                                                  @Query("maxResults") String maxResults, @Query("key") String key);

    /**
     * The variables string is URL-encoded by Retrofit before being placed in the query.
     */
    @GET("graphql/query/")
    Call<MainInstagramExampleModel> getMyInstaModel(@Query("query_hash") String querhash, @Query("variables") String variables);
}
