/*
 * Shows a list of ImageObject items in a RecyclerView, each row either a text item or an image
 * loaded by Glide, with buttons wired to one click handler per position. That handler copies text
 * to the clipboard or, for an image URL, starts the Download task. Download resolves a MyFile on a
 * background thread and then hands its URL and name to the system DownloadManager. Content
 * loading, copying and downloading happen only while isOnline reports a network. The static
 * DownloadManager and last download id are shared by every instance and overwritten on each
 * enqueue.
 */
package com.ixvoro.video.videolder.adapters;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.ixvoro.video.videolder.FileBuilder;
import com.ixvoro.video.videolder.FileDirector;
import com.ixvoro.video.videolder.GeneralFileBuilder;
import com.ixvoro.video.videolder.MimeTypes;
import com.ixvoro.video.videolder.MyFile;
import com.ixvoro.video.videolder.R;
import com.ixvoro.video.videolder.model.ImageObject;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public class RecyclerViewJSONAdapter extends RecyclerView.Adapter<RecyclerViewJSONAdapter.FileHolder> {
    String DIRECTORY_TO_SAVE_MEDIA_NOW = Environment.getExternalStorageDirectory().getAbsolutePath() + "/UltraVideoDownloaderPro/";
    private Context context;
    private ArrayList<ImageObject> imageObjects;
    private LayoutInflater mLayoutInflate;
    private Activity activity;
    private ViewGroup.LayoutParams mImageViewLayoutParams;
    private int mItemHeight;
    /**
     * Static, so every adapter instance shares these. mDownloadReference always holds the id of
     * the most recently enqueued download.
     */
    public static DownloadManager dm;
    public static long mDownloadReference;

    public RecyclerViewJSONAdapter(Context context, ArrayList<ImageObject> imageObjects) {
        this.context = context;
        this.imageObjects = imageObjects;
    }

    /**
     * Copies the whole source into destFile, creating missing parent folders first, and an
     * existing destFile is truncated by the FileOutputStream and overwritten. The finally block
     * closes whichever channels were opened, so a failure opening the destination still closes the
     * source, and any IOException reaches the caller.
     */
    public static void copyFile(File sourceFile, File destFile) throws IOException {
        if (!destFile.getParentFile().exists()) destFile.getParentFile().mkdirs();

        if (!destFile.exists()) {
            destFile.createNewFile();
        }

        FileChannel source = null;
        FileChannel destination = null;
        try {
            source = new FileInputStream(sourceFile).getChannel();
            destination = new FileOutputStream(destFile).getChannel();
            // Transfers from position 0 up to the source size measured at this moment.
            destination.transferFrom(source, 0, source.size());
        } finally {
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
    }

    @Override
    public FileHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.recyclerview_media_row_item, viewGroup, false);
        FileHolder dataObjectHolder = new FileHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(FileHolder holder, int position) {
        // The item may be null; that case falls into the image branch below and gets no content
        // loaded.
        final ImageObject imageObject = imageObjects.get(position);
        // Switches a row to text mode, or back to image mode, as a recycled holder may have
        // either.
        if (imageObject != null && imageObject.getTextContent() != null && imageObject.getTextContent().length() > 0) {
            holder.imageViewImageMedia.setVisibility(View.GONE);
            holder.buttonImageDownload.setVisibility(View.GONE);

            holder.textViewTextMedia.setVisibility(View.VISIBLE);
            holder.buttonCopyText.setVisibility(View.VISIBLE);
        } else {
            holder.imageViewImageMedia.setVisibility(View.VISIBLE);
            holder.buttonImageDownload.setVisibility(View.VISIBLE);

            holder.textViewTextMedia.setVisibility(View.GONE);
            holder.buttonCopyText.setVisibility(View.GONE);
        }
        // All three buttons share one handler for this position, which decides from the item's
        // content whether to copy or download. Their visibility alone controls which action a user
        // can reach.
        holder.buttonImageDownload.setOnClickListener(downloadMediaItem(position));
        holder.buttonVideoDownload.setOnClickListener(downloadMediaItem(position));
        holder.buttonCopyText.setOnClickListener(downloadMediaItem(position));
        // Content is only set while online: text goes into the text view, and otherwise Glide
        // loads the image URL. Glide shows the loading drawable meanwhile and the error drawable
        // if loading fails.
        if (isOnline() && imageObject != null) {
            if (imageObject.getTextContent() != null && imageObject.getTextContent().length() > 0) {
                holder.textViewTextMedia.setText(imageObject.getTextContent());
            } else {
                Glide.with(context)
                        .load(imageObject.getImageUrl())
                        .fitCenter()
                        .crossFade()
                        .placeholder(R.drawable.loading)
                        .error(R.drawable.error)
                        .into(holder.imageViewImageMedia);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The items stay counted while offline; only their content is not loaded then.
        if (imageObjects != null) return imageObjects.size();
        else return 0;
    }

    public static class FileHolder extends RecyclerView.ViewHolder {
        TextView textViewTextMedia;
        ImageView buttonCopyText;

        ImageView imageViewImageMedia;
        ImageView ivVideoPlay;
        VideoView videoViewVideoMedia;
        CardView cardViewVideoMedia;
        CardView cardViewImageMedia;
        ImageView buttonImageDownload;
        ImageView buttonVideoDownload;

        public FileHolder(View itemView) {
            super(itemView);
            textViewTextMedia = (TextView) itemView.findViewById(R.id.textViewTextMedia);
            buttonCopyText = (ImageView) itemView.findViewById(R.id.buttonCopyText);

            imageViewImageMedia = (ImageView) itemView.findViewById(R.id.imageViewImageMedia);
            ivVideoPlay = (ImageView) itemView.findViewById(R.id.ivVideoPlay);
            videoViewVideoMedia = (VideoView) itemView.findViewById(R.id.videoViewVideoMedia);

            cardViewVideoMedia = (CardView) itemView.findViewById(R.id.cardViewVideoMedia);
            cardViewImageMedia = (CardView) itemView.findViewById(R.id.cardViewImageMedia);

            buttonImageDownload = (ImageView) itemView.findViewById(R.id.buttonImageDownload);
            buttonVideoDownload = (ImageView) itemView.findViewById(R.id.buttonVideoDownload);

            // Fixes every row at full width and 1200 pixels high, whatever its content.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, 1200));
        }
    }

    public View.OnClickListener downloadMediaItem(final File file) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                    }
                };
                runnable.run();
            }
        };
    }

    /**
     * The position is captured at bind time. run() is called directly, so the check, clipboard
     * copy and task start all happen synchronously on the clicking thread, and only the Download
     * task moves work off it.
     */
    public View.OnClickListener downloadMediaItem(final int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (isOnline()) {
                                ImageObject imageObject = imageObjects.get(position);

                                // Text items are copied to the clipboard instead of downloaded
                                if (imageObject.getTextContent() != null && imageObject.getTextContent().length() > 0) {
                                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                    // "poetry" is only the clip's label; the copied text is the
                                    // item's content.
                                    ClipData clip = ClipData.newPlainText("poetry", imageObject.getTextContent());
                                    clipboard.setPrimaryClip(clip);
                                    return;
                                }
                                // An empty image URL starts nothing, and a non-empty one is
                                // resolved by the Download task below.
                                if (imageObject != null && !imageObject.getImageUrl().isEmpty()) {
                                    new Download().execute(new String[]{imageObject.getImageUrl()});
                                }
                            }

                        } catch (Exception e) {
                            // Any failure, such as a position no longer in the list, is only
                            // printed, so the click does nothing visible.
                            e.printStackTrace();
                        }
                    }

                };
                runnable.run();
            }
        };
    }

    /**
     * doInBackground runs off the main thread and only resolves the URL into a MyFile.
     * onPostExecute then runs on the main thread with that result and enqueues the actual
     * download.
     */
    private class Download extends AsyncTask<String, Void, MyFile> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected MyFile doInBackground(String... params) {
            String url = params[0];
            MyFile file;
            Log.d("URL", url);
            Log.d("URL", "General FIle");
            FileBuilder generalFileBuilder = new GeneralFileBuilder(url);
            // The director object is not kept; it is built only for its constructor's work on the
            // builder, whose file is read back next.
            new FileDirector(generalFileBuilder);

            file = generalFileBuilder.getFile();

            return file;
        }

        @Override
        protected void onPostExecute(MyFile f) {
            Toast.makeText(context, "Downloading File...please wait", Toast.LENGTH_SHORT).show();
            dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

            // The file lands in the public external folder UltraVideoDownloaderPro under the
            // MyFile's name. Its notification stays after completion, and media scanning is
            // allowed.
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(f.getUrl()));
            request.setDescription("File is Downloading by " + context.getResources().getString(R.string.app_name));
            request.setDestinationInExternalPublicDir("UltraVideoDownloaderPro", f.getName());
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.allowScanningByMediaScanner();
            // enqueue returns at once with the download's id, and the transfer itself runs in the
            // system download service.
            mDownloadReference = dm.enqueue(request);
            super.onPostExecute(f);
        }
    }

    /**
     * Opens the file through a chooser with any app that handles its MIME type, which is guessed
     * from the file name. If starting the activity throws, a toast is shown instead.
     */
    public void openFile(File file, View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        String type = MimeTypes.getMimeType(file.getName());

        Uri uri = Uri.fromFile(file);

        intent.setDataAndType(uri, type);

        try {
            v.getContext().startActivity(Intent.createChooser(intent, "Open file"));
        } catch (Exception e) {
            Toast.makeText(v.getContext(), "No application to open file", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true when an active network exists and is connected or connecting; no active network
     * gives false.
     */
    private boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
}
