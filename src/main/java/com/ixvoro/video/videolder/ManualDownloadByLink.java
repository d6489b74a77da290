/*
 * Reads a link typed into the text box and, on the button, hands it to BrowseBeTube.Download, the
 * task the browsers use; an empty entry gets a short toast instead.
 */
package com.ixvoro.video.videolder;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Downloads a pasted link through the browsers' Download task into UltraVideoDownloaderPro.
 */
public class ManualDownloadByLink extends AppCompatActivity {
    EditText etUrl;
    Button btnDownload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_download_by_link);
        etUrl = (EditText) findViewById(R.id.etUrl);
        btnDownload = (Button) findViewById(R.id.btnDownload);
        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming first means a box holding only spaces counts as empty and brings the
                // toast rather than a download attempt.
                String url = etUrl.getText().toString().trim();
                if (TextUtils.isEmpty(url)) {
                    Toast.makeText(ManualDownloadByLink.this, "Invalid/Empty URL", Toast.LENGTH_SHORT).show();
                } else {
                    // A new task is made on each click, with this activity as its context and the
                    // trimmed URL as its only argument.
                    new BrowseBeTube.Download(ManualDownloadByLink.this).execute(url);
                }
            }
        });
    }
}
