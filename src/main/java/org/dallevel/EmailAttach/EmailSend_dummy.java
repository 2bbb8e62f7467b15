/*
 * Shows a screen whose text view sends a fixed email with a PDF attachment through GMailSender
 * when tapped. The sender is built once in onCreate with fixed credentials and reused on every
 * tap. Each tap opens a progress dialog and calls sendMail with a fixed subject, body, addresses
 * and file path. It then closes the dialog and shows a toast for success or failure.
 */
package org.dallevel.EmailAttach;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.dallevel.R;

public class EmailSend_dummy extends AppCompatActivity {

    TextView mtv_sendemail;
    GMailSender gMailSender;
    ProgressDialog pDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_send_dummy);

        mtv_sendemail = findViewById(R.id.tv_sendemail);

        gMailSender = new GMailSender("sender@mail.example", "YOUR_PASSWORD");

        mtv_sendemail.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                pDialog = new ProgressDialog(EmailSend_dummy.this);
                pDialog.setMessage("Please wait...");
                pDialog.show();

                String filename="mnt/sdcard/PDF/CBD.pdf";
                // The dialog is cancelled only after sendMail returns or throws. Any exception,
                // whatever its kind, ends in the failure toast and a printed stack trace.
                try {
                    gMailSender.sendMail("Gold Purchase",
                            "This mail has been sent regarding your transaction along with attachment.","sender@mail.example","recipient@mail.example",filename);
                    pDialog.cancel();
                    Toast.makeText(getApplicationContext(),"Email sent",Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    pDialog.cancel();
                    Toast.makeText(EmailSend_dummy.this, "not send", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        });

    }



}
