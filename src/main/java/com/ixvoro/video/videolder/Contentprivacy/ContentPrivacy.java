/*
 * Shows a form with name, email and suggestion fields and, when the submit image is tapped, checks
 * that each field is filled before handing the three values to the shared
 * Callingwebservices_TopDownload instance. init must run after setContentView, since findViewById
 * only finds views in the inflated layout. The click listener is attached after init, so the
 * fields are non-null by the time postMycontentDetail reads them. Results come back through the
 * ResponseChecker callback, which reports success or failure with a toast.
 */
package com.ixvoro.video.videolder.Contentprivacy;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.ixvoro.video.videolder.R;
import com.ixvoro.video.videolder.Retrofit.Callingwebservices_TopDownload;
import com.ixvoro.video.videolder.Retrofit.ResponseChecker;

public class ContentPrivacy extends AppCompatActivity {

    EditText et_name, et_email, et_suggest;
    ImageView img_submit_btn;

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_privacy_problem_lay);

        init();

        img_submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postMycontentDetail();

            }
        });
    }

    private void init() {

        et_name = findViewById(R.id.et_name);
        et_email = findViewById(R.id.et_email);
        et_suggest = findViewById(R.id.et_suggest);
        img_submit_btn = findViewById(R.id.img_submit_btn);



    }

    public void postMycontentDetail() {
        // Fields are checked in the order name, email, suggestion, and only the first empty one is
        // reported; for example, a blank name and a blank email give just the name toast.
        if (et_name.getText().toString().equals("") || et_name.getText().toString().equals(null)) {
            Toast.makeText(getApplicationContext(), "Name Field is Empty", Toast.LENGTH_SHORT).show();
        } else if (et_email.getText().toString().equals("") || et_email.getText().toString().equals(null)) {
            Toast.makeText(getApplicationContext(), "Email Field is Empty", Toast.LENGTH_SHORT).show();
        } else if (et_suggest.getText().toString().equals("") || et_suggest.getText().toString().equals(null)) {
            Toast.makeText(getApplicationContext(), "Suggestion Field is Empty", Toast.LENGTH_SHORT).show();
        } else {
            // The text is copied into locals before the fields are cleared, so the request carries
            // what the user typed.
            final String name_str = et_name.getText().toString();
            final String email_str = et_email.getText().toString();
            final String suggest_str = et_suggest.getText().toString();
            et_name.setText("");
            et_email.setText("");
            et_suggest.setText("");
            Callingwebservices_TopDownload.getInstance().postMycontentDetail(getApplicationContext(), name_str, email_str, suggest_str, new ResponseChecker() {
                @Override
                public void onSuccess(Object object) {
                    try {
                        // Any exception from showing the toast is caught here so it does not
                        // escape the callback.
                        Toast.makeText(getApplicationContext(),"Email sent",Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFail(Object object) {
                    Toast.makeText(getApplicationContext(),"Could not connect to database",Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
