/*
 * The in-app browser on the site given as the "opensite" extra; the site browsers and Main3Activity
 * are this same browser on another site. Every resource the page loads is checked, and once one is
 * a video file the Download button appears; it asks for confirmation and then hands the video to
 * the Download task, which resolves it through the FileBuilder chain and enqueues it with the
 * system DownloadManager into the public folder UltraVideoDownloaderPro.
 */
package com.ixvoro.video.videolder;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.ixvoro.video.videolder.FullScreen.VideoEnabledWebChromeClient;
import com.ixvoro.video.videolder.FullScreen.VideoEnabledWebView;

public class BrowseBeTube extends AppCompatActivity {
    /**
     * The file extensions BrowseVimeo's onLoadResource takes for video; like there, an extension
     * anywhere in the URL counts.
     */
    private static final String[] VIDEO_EXTENSIONS = {".3g2", ".3gp", ".3gpp", ".asf", ".dat", ".divx",
            ".dv", ".f4v", ".m4v", ".mod", ".mov", ".m4p", ".mkv", ".mpe", ".mpeg", ".mp4", ".flv", ".avi",
            ".mpeg4", ".wmv", ".mpg", ".webm", ".vob"};

    VideoEnabledWebView webView;
    ProgressBar progressBar;
    Button btnDownload;
    private VideoEnabledWebChromeClient webChromeClient;
    /**
     * What the Download button fetches: the last video resource seen, or on a facebook or vimeo
     * page that page itself, whose builder finds the video in it.
     */
    String currentVideoUrl = "";

    /**
     * The page the browser opens first.
     */
    protected String getSite() {
        return getIntent().getStringExtra("opensite");
    }

    /**
     * Called with each page the browser has finished loading.
     */
    protected void onPageOpened(String url) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_be_tube);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        btnDownload = (Button) findViewById(R.id.btnDownload);
        webView = (VideoEnabledWebView) findViewById(R.id.webView);

        // As in BrowseVimeo, a fullscreen video moves into videoLayout while the loading view
        // shows, and the progress bar follows the page load.
        webChromeClient = new VideoEnabledWebChromeClient(findViewById(R.id.nonVideoLayout),
                (ViewGroup) findViewById(R.id.videoLayout),
                getLayoutInflater().inflate(R.layout.view_loading_video, null), webView) {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                progressBar.setProgress(progress);
                progressBar.setVisibility(progress == 100 ? View.GONE : View.VISIBLE);
            }
        };
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(new BrowserWebViewClient());

        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadDialog(currentVideoUrl);
            }
        });
        webView.loadUrl(getSite());
    }

    /**
     * Back leaves a fullscreen video first, then goes back through the pages, then leaves.
     */
    @Override
    public void onBackPressed() {
        if (webChromeClient.isVideoFullscreen()) {
            webChromeClient.onHideCustomView();
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Keeps every link inside the browser and watches the resources for video files.
     */
    class BrowserWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            onPageOpened(url);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            for (String extension : VIDEO_EXTENSIONS) {
                if (url.contains(extension)) {
                    String page = view.getUrl();
                    if (page != null && (page.contains("facebook") || page.contains("vimeo"))) {
                        currentVideoUrl = page;
                    } else {
                        currentVideoUrl = url;
                    }
                    btnDownload.setVisibility(View.VISIBLE);
                    return;
                }
            }
            super.onLoadResource(view, url);
        }
    }

    public void downloadDialog(final String url) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Download Video");
        alertDialog.setMessage("Would you like to download this Video?");
        alertDialog.setPositiveButton("Download", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                new Download(BrowseBeTube.this).execute(url);
            }
        });
        alertDialog.setNegativeButton("Cancel", null);
        alertDialog.show();
    }

    /**
     * Resolves a URL into a MyFile with the builder its address calls for (FacebookBuilder for
     * facebook, VimeoBuilder for vimeo, GeneralFileBuilder for a file) in the background, then
     * enqueues it with the DownloadManager into UltraVideoDownloaderPro under the file's name.
     * ManualDownloadByLink uses it too.
     */
    static class Download extends AsyncTask<String, Void, MyFile> {
        private Activity activity;
        private ProgressDialog progressDialog;

        Download(Activity activity) {
            this.activity = activity;
        }

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Loading");
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected MyFile doInBackground(String... strings) {
            String strUrl = strings[0];
            FileBuilder fileBuilder;
            if (strUrl.contains("facebook")) {
                fileBuilder = new FacebookBuilder(strUrl);
            } else if (strUrl.contains("vimeo")) {
                fileBuilder = new VimeoBuilder(strUrl);
            } else {
                fileBuilder = new GeneralFileBuilder(strUrl);
            }
            new FileDirector(fileBuilder);
            return fileBuilder.getFile();
        }

        @Override
        protected void onPostExecute(MyFile myfile) {
            progressDialog.dismiss();
            if (myfile == null) {
                Toast.makeText(activity, "Not supportable", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                Toast.makeText(activity, "Downloading File...please wait", Toast.LENGTH_SHORT).show();
                DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(myfile.getUrl()));
                request.setDescription("File is Downloading by Downloader");
                request.setDestinationInExternalPublicDir("UltraVideoDownloaderPro", myfile.getName());
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.allowScanningByMediaScanner();
                dm.enqueue(request);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
