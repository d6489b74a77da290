/*
 * Shows a single sponsor ad screen. The sponsor model comes from CallingwebservicesSponser, and
 * only the first ad entry is used: its link for url, and its image and close-button image for the
 * two views. Tapping the ad image opens url with ACTION_VIEW, and tapping the cross closes the
 * activity. Until the callback succeeds, the views keep their layout content and url stays unset.
 */
package com.ixvoro.video.videolder;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.ixvoro.video.videolder.Retrofit.CallingwebservicesSponser;
import com.ixvoro.video.videolder.Retrofit.ResponseChecker;
import com.ixvoro.video.videolder.sponsermodel.AllDownloaderSponserAd;
import com.ixvoro.video.videolder.sponsermodel.MainSponserModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SponsorActivity extends AppCompatActivity {
    ImageView img_main_spon_ad, img_cross;
    MainSponserModel mainSponserModel;
    String url;
    /**
     * mainSponserModel, url and this list are assigned only inside onSuccess.
     */
    ArrayList<AllDownloaderSponserAd> allDownloaderSponserAdArrayList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sponsor);
        img_main_spon_ad = (ImageView) findViewById(R.id.img_main_spon_ad);
        img_cross = (ImageView) findViewById(R.id.img_cross);
        img_main_spon_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // url is the link of the first ad entry, assigned in onSuccess; until then a tap
                // does nothing.
                if (url == null) {
                    return;
                }
                Intent isponsor = new Intent(Intent.ACTION_VIEW);
                isponsor.setData(Uri.parse(url));
                startActivity(isponsor);
            }
        });
        img_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        getmysponsermodel();

    }


    public void getmysponsermodel() {
        CallingwebservicesSponser.getInstance().getmysponsermodel(getApplicationContext(), new ResponseChecker() {

            @Override
            public void onSuccess(Object obj) {
                // The cast and the get(0) calls are inside the try. A wrong type or an empty ad
                // list throws, the stack trace is printed, and url and the images stay unchanged.
                try {
                    mainSponserModel = (MainSponserModel) obj;

                    allDownloaderSponserAdArrayList = mainSponserModel.getAllDownloaderSponserAds();
                    url = allDownloaderSponserAdArrayList.get(0).getLink();
                    Picasso.with(getApplicationContext()).load(allDownloaderSponserAdArrayList.get(0).getImage()).into(img_main_spon_ad);
                    Picasso.with(getApplicationContext()).load(allDownloaderSponserAdArrayList.get(0).getCloseBtn()).into(img_cross);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Object obj) {
                // Called when the web service reports a failure. Nothing is loaded, so only the
                // toast appears.
                Toast.makeText(getApplicationContext(), "Something is Wrong.. Check you Connection", Toast.LENGTH_SHORT).show();
            }
        });

    }
}
