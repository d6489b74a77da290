/*
 * Requests one page of popular videos through the Callingwebservices_Youtube singleton, converts
 * each returned item into a ModelFilmYouTube and shows the result in a RecyclerView through
 * AdapterRecyclerView. The request runs asynchronously: onCreateView starts it, and the success
 * callback builds the adapter, attaches it and stores the next page token. The is_loaded flag and
 * the adapter are fields that outlive the view. A later onCreateView therefore reattaches the
 * saved adapter instead of asking again.
 */
package com.ixvoro.video.videolder.tabsfragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ixvoro.video.videolder.R;
import com.ixvoro.video.videolder.Retrofit.Callingwebservices_Youtube;
import com.ixvoro.video.videolder.Retrofit.ResponseChecker;
import com.ixvoro.video.videolder.tabsfragments.adapter.AdapterRecyclerView;
import com.ixvoro.video.videolder.tabsfragments.model.ModelFilmYouTube;
import com.ixvoro.video.videolder.tabsfragments.youtubevideomodelpac.Item;
import com.ixvoro.video.videolder.tabsfragments.youtubevideomodelpac.MainYouVidModel;
import com.ixvoro.video.videolder.tabsfragments.youtubevideomodelpac.Snippet;

import java.util.ArrayList;

public class TwoFragment extends Fragment {

    RecyclerView mRecyclerView;
    AdapterRecyclerView madapterRecyclerView;
    /**
     * Set only at the end of a successful response, so a failed request leaves the next view
     * creation free to try again.
     */
    boolean is_loaded = false;
    String pageToken = "";
    /**
     * Sent as the parts to return; setmyArrayList reads each item's snippet, contentDetails and
     * statistics.
     */
    String film_Path = "snippet,contentDetails,statistics";
    /**
     * Starts empty, which asks for the first page, then takes the response's next page token, so
     * any later call to getMyYouModel sends that token.
     */
    String film_pageToken = "";
    String film_chart = "mostPopular";
    String film_regionCode = "PK";
    String film_videoCategoryId = "1";
    String film_maxResults = "20";
    String key = "YOUR_YOUTUBE_API_KEY";

    MainYouVidModel mainYouVidModel;
    ArrayList<Item> itemArrayList;
    ArrayList<Snippet> snippetArrayList;
    Snippet snippet;
    ArrayList<ModelFilmYouTube> modelFilmYouTubes_arraylist;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_twe, container, false);
        mRecyclerView = view.findViewById(R.id.recyclerview);
        // These lists are fresh on every view creation, while a saved adapter still holds the list
        // it was built with.
        itemArrayList = new ArrayList<>();
        snippetArrayList = new ArrayList<>();
        modelFilmYouTubes_arraylist = new ArrayList<>();

        // Skips the request once data has loaded; the new view then gets the loaded adapter.
        if (!is_loaded) {
            getMyYouModel();

        } else {
            // The inflated RecyclerView is a new object each time, so it needs the layout manager
            // and saved adapter attached again.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(madapterRecyclerView);
        }
        return view;
    }


    /**
     * Returns at once; results come back only through onSuccess or onFail below.
     */
    public void getMyYouModel() {
        Callingwebservices_Youtube.getInstance().getMyYouModel(getActivity(),
                film_Path, film_chart, film_pageToken, film_regionCode, film_videoCategoryId, film_maxResults, key, new ResponseChecker() {
                    @Override
                    public void onSuccess(Object o) {
                        // The cast requires the service to deliver a MainYouVidModel on success.
                        mainYouVidModel = (MainYouVidModel) o;
                        film_pageToken = mainYouVidModel.getNextPageToken();

                        itemArrayList = mainYouVidModel.getItems();
                        // setmyArrayList appends to modelFilmYouTubes_arraylist and returns that
                        // same list, so the adapter and the logged sizes refer to one object; with
                        // twenty items the log shows size 20.
                        madapterRecyclerView = new AdapterRecyclerView(setmyArrayList(), getActivity());
                        Log.i("tag", "size "+modelFilmYouTubes_arraylist.size());

                        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        mRecyclerView.setAdapter(madapterRecyclerView);
                        Log.i("tag", "adapterset "+modelFilmYouTubes_arraylist.size());
                        // Flagged only after the adapter is attached, so onCreateView reuses an
                        // adapter that is already set.
                        is_loaded = true;

                    }

                    @Override
                    public void onFail(Object o) {

                        // A fragment no longer shown has no activity to show it in.
                        if (getActivity() != null) Toast.makeText(getActivity(), "Something is Wrong.. Check you Connection", Toast.LENGTH_SHORT).show();

                    }
                });

    }

    /**
     * Copies the id, snippet category id, title, default thumbnail URL, duration and view count of
     * each item into a new ModelFilmYouTube. Entries are appended to the existing list, not
     * replacing it. The category id is what fills channel_id.
     */
    public ArrayList<ModelFilmYouTube> setmyArrayList() {
        for (int i = 0; i < itemArrayList.size(); i++) {
            ModelFilmYouTube modelFilmYouTube = new ModelFilmYouTube();
            String vid_id = itemArrayList.get(i).getId();
            String cat_id = itemArrayList.get(i).getSnippet().getCategoryId();
            String title = itemArrayList.get(i).getSnippet().getTitle();
            // Each item must carry a snippet with a default thumbnail, plus contentDetails and
            // statistics, because these chains dereference them without checks.
            String thumnail = itemArrayList.get(i).getSnippet().getThumbnails().getDefault().getUrl();
            String duration = itemArrayList.get(i).getContentDetails().getDuration();
            String view = itemArrayList.get(i).getStatistics().getViewCount();
            modelFilmYouTube.setVid_id(vid_id);
            modelFilmYouTube.setView(view);
            modelFilmYouTube.setChannel_id(cat_id);
            modelFilmYouTube.setDuration(duration);
            modelFilmYouTube.setThumnail(thumnail);
            modelFilmYouTube.setTitle(title);
            modelFilmYouTubes_arraylist.add(modelFilmYouTube);
        }

        return modelFilmYouTubes_arraylist;
    }

}
