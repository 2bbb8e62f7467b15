/*
 * Profile screen for the logged-in user. It loads the stored registration details into four text
 * fields and lets the user pick one row to edit. The edited values go to the profile-update
 * endpoint as a PUT request queued through ApiRequestSingleton. The phone row hands off to
 * ChangePhoneNumber, and the password row opens a dialog whose input goes to a separate
 * password-reset PUT. Both success callbacks write the new values into the fields and into
 * SharedPrefUtil, keeping the screen and the stored copy in step. The save button's enabled state
 * marks pending edits: the row listeners set it and a successful update clears it.
 */
package org.dallevel.Activity.Other;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.dallevel.Activity.LoginForgot.ChangePhoneNumber;
import org.dallevel.Activity.LoginForgot.Login_Activity;
import org.dallevel.Activity.accountlist.Account_list_Activity;
import org.dallevel.R;
import org.dallevel.Utils.GlobalController;
import org.dallevel.Utils.ApiRequestSingleton;
import org.dallevel.Utils.SessionManager;
import org.dallevel.Utils.SharedPrefUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class Myprofile_p extends AppCompatActivity {

    /**
     * Tappable rows; tapping one decides which value is being edited.
     */
    LinearLayout linearlayout_username,linearlayout_usernemail,linearlayout_userphone,linearlayout_userpassword;
    /**
     * These are TextViews showing the current values, despite their names; enabling one marks it
     * as the field being edited.
     */
    TextView edittext_username, edittext_userphone,edittext_useremail,edittext_userpassword;
    TextView editusername_btn, edituseremail_btn,edituserphone_btn;
    Button saveusername_btn,saveuseremail_btn,saveuserphone_btn;
    /**
     * Values read from the fields when save is pressed and passed to updateProfile.
     */
    String username, userphone,useremail,userpassword;
    Button msavechanges,mbtn_addbank;
    LinearLayout ll_userbankdetail,ll_linearlayouttwo;
    boolean flag = true;
    Snackbar snack;
    /**
     * Message for the latest network error, set by both error listeners and read by snackmsgshow;
     * an error type matching none of their branches leaves the earlier text in place.
     */
    String snackmessage;
    View viewname,viewemail,viewphone;
     /**
      * Registration details loaded from SharedPrefUtil in onCreate; registrid identifies the user
      * in both the update request and the password-reset request.
      */
     String registrid,registername,registerphone,registeremail,registerpassword;
    /**
     * The change-password dialog is kept as a field so the reset callbacks can dismiss it.
     */
    Dialog dialogmsg;
    /**
     * Inputs inside the change-password dialog, bound again each time changepassworddialog runs.
     */
    EditText moldpwd,mnewpwd,mconfpwd;
    String oldpassword;
    /**
     * Message line inside the dialog that shows validation errors and the reset result.
     */
    TextView textView;
    SessionManager session;
    String newpassword,confpassword;
    String dataone,data;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_myprofile_p);


        // Setup Toolbar

        Toolbar mtoolbar = findViewById(R.id.toolbar);
        // The getSupportActionBar calls below depend on this call having installed the toolbar as
        // the action bar.
        setSupportActionBar(mtoolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        mtoolbar.setNavigationIcon(R.drawable.backarrow);

        mtoolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The toolbar arrow opens Home_Activity as a new screen instead of finishing this
                // one.
                startActivity(new Intent(Myprofile_p.this, Home_Activity.class));
            }
        });


        // set back arrow in coloure
        Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_black_24dp);
        // Tints the arrow golden; setHomeAsUpIndicator then shows this tinted arrow as the
        // navigation icon.
        upArrow.setColorFilter(ContextCompat.getColor(this, R.color.goldencolor), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Session class instance
        session = new SessionManager(getApplicationContext());


        // Redirect to login when there is no session
        if (session.isLoggedIn() == true) {
        } else {
            // With no session the user is sent to the login screen and this activity is finished.
            Intent i = new Intent(this, Login_Activity.class);
            this.startActivity(i);
            this.finish();
        }

        // getting the values from previous screen
        Intent ii = getIntent();
        // mobilenumber carries a phone number used only when data is changepwd; data must be
        // present, because equals is called on it below.
        String mobnum = ii.getStringExtra("mobilenumber");
        data = ii.getStringExtra("data");

        //Hooks
        edittext_username = findViewById(R.id.tv_username);
        edittext_useremail = findViewById(R.id.tv_useremail);
        edittext_userphone = findViewById(R.id.tv_userphone);
        edittext_userpassword = findViewById(R.id.tv_userpassword);
        linearlayout_username = findViewById(R.id.ll_username);
        linearlayout_usernemail = findViewById(R.id.ll_useremail);
        linearlayout_userphone = findViewById(R.id.ll_userphone);
        linearlayout_userpassword = findViewById(R.id.ll_userpassword);
        ll_userbankdetail = findViewById(R.id.ll_userbankdetail_btn);
        msavechanges = findViewById(R.id.btn_savechanges);
        mbtn_addbank=findViewById(R.id.btn_addbank);
        //shard preference utils
        registrid = new SharedPrefUtil(this.getApplicationContext()).getString("regid");
        registername = new SharedPrefUtil(this.getApplicationContext()).getString("regname");
        registerphone = new SharedPrefUtil(this.getApplicationContext()).getString("regphonenu");
        registeremail = new SharedPrefUtil(this.getApplicationContext()).getString("regemail");
        registerpassword = new SharedPrefUtil(this.getApplicationContext()).getString("regpwd");

        Log.e("dd","dd"+registrid+" "+registername+"  "+registeremail+"  "+registerphone );
        //setting details to appear in screen while login
        edittext_username.setText(registername);
        edittext_useremail.setText(registeremail);
        edittext_userphone.setText(registerphone);
        edittext_userpassword.setText(registerpassword);


        // coming back from the change phone number screen
        if(data.equals("changepwd"))
        {
            // With data equal to changepwd, the phone field shows the passed number and save is
            // turned on in its active look (black background, golden text), so the user can submit
            // it; baseactivity keeps the stored number.
            edittext_userphone.setText(mobnum);
            msavechanges.setEnabled(true);
            msavechanges.setBackgroundColor(getResources().getColor(R.color.blackcolor));
            msavechanges.setTextColor(getResources().getColor(R.color.goldencolor));
        }
        else if(data.equals("baseactivity"))
        {
            edittext_userphone.setText(registerphone);
        }

        // change the user details like emailid,phonenumber,password
        linearlayout_username.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the tapped row's field is enabled and the other three are disabled, so
                // exactly one field is marked for editing; save is switched to its active look.
                // Every row listener repeats this pattern.
                edittext_username.setEnabled(true);
                edittext_useremail.setEnabled(false);
                edittext_userphone.setEnabled(false);
                edittext_userpassword.setEnabled(false);
                msavechanges.setEnabled(true);
                msavechanges.setBackgroundColor(getResources().getColor(R.color.blackcolor));
                msavechanges.setTextColor(getResources().getColor(R.color.goldencolor));
            }
        });

        linearlayout_usernemail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edittext_useremail.setEnabled(true);
                edittext_username.setEnabled(false);
                edittext_userphone.setEnabled(false);
                edittext_userpassword.setEnabled(false);

                msavechanges.setEnabled(true);
                msavechanges.setBackgroundColor(getResources().getColor(R.color.blackcolor));
                msavechanges.setTextColor(getResources().getColor(R.color.goldencolor));
            }
        });


        linearlayout_userphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone row also opens ChangePhoneNumber; this screen picks up a new number
                // only when it is opened again with data set to changepwd.
                edittext_userphone.setEnabled(true);
                edittext_userpassword.setEnabled(false);
                edittext_useremail.setEnabled(false);
                edittext_username.setEnabled(false);
                msavechanges.setEnabled(true);
                msavechanges.setBackgroundColor(getResources().getColor(R.color.blackcolor));
                msavechanges.setTextColor(getResources().getColor(R.color.goldencolor));
                Intent i = new Intent(Myprofile_p.this, ChangePhoneNumber.class);
                startActivity(i);
            }
        });

        linearlayout_userpassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The password row opens the change-password dialog, which sends its own reset
                // request separate from the save button.
                edittext_userpassword.setEnabled(true);
                edittext_useremail.setEnabled(false);
                edittext_username.setEnabled(false);
                edittext_userphone.setEnabled(false);
                msavechanges.setEnabled(true);
                msavechanges.setBackgroundColor(getResources().getColor(R.color.blackcolor));
                msavechanges.setTextColor(getResources().getColor(R.color.goldencolor));
                changepassworddialog();

            }
        });

        // Opens the bank account list screen.
        mbtn_addbank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Next Screen using intent method
                Intent i = new Intent(Myprofile_p.this, Account_list_Activity.class);
                startActivity(i);
            }
        });

        // save the details after changing when user click the save changes button

        msavechanges.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disables every field to leave edit mode. Then it sends all four trimmed values
                // together, including the password text on screen, so the server gets a full
                // record even when only one field changed.
                edittext_userpassword.setEnabled(false);
                edittext_useremail.setEnabled(false);
                edittext_username.setEnabled(false);
                edittext_userphone.setEnabled(false);
                if (msavechanges.isEnabled()) {
                    username = edittext_username.getText().toString().trim();
                    useremail = edittext_useremail.getText().toString().trim();
                    userphone = edittext_userphone.getText().toString().trim();
                    userpassword=edittext_userpassword.getText().toString().trim();
                    Log.e("MyProfile",username+useremail+" "+userphone);
                    updateProfile(registrid,username, useremail, userphone,userpassword);

                }
            }
        });
    }

    /**
     * Builds a JSON body with regid, name, phoneno, password and email and PUTs it to
     * GlobalController.UPDATEPROFILE. phoneno is taken from the userphone field, which the save
     * listener has just set to the same text as the Userphone argument.
     */
    private void updateProfile(final String registrid, final String Username, final String Useremail, final String Userphone, final String userpassword) {
        JSONObject params = new JSONObject();
        try {
            params.put("regid", registrid);
            params.put("name", Username);
            params.put("phoneno", userphone);
            params.put("password", userpassword);
            params.put("email", Useremail);
            Log.e("total value","register url"+params.names());
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // Volley delivers both callbacks on the main thread, so they can update views directly.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.PUT, GlobalController.UPDATEPROFILE,
                params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("response",""+response.toString());


                try {

                    // The reply must hold an updating profile object with msg and msg1 strings. A
                    // missing key throws JSONException, which is only logged, so the fields and
                    // the save button stay as they were.
                    JSONObject obj = response.getJSONObject("updating profile");
                    String message = obj.getString("msg");
                    String msg1 = obj.getString("msg1");
                    // Only this exact success text applies the result. An already exist msg1 shows
                    // a toast, but the returned details are still applied below.
                    if (message.equals("values updated successfully")) {
                        if(msg1.equalsIgnoreCase("already exist")){
                            Toast.makeText(Myprofile_p.this,"Email Id Already Exit", Toast.LENGTH_SHORT).show();
                        }
                        JSONObject jsonObject = obj.getJSONObject("details");
                         String regid = jsonObject.getString("regid");
                        String name = jsonObject.getString("name");
                        String phoneno = jsonObject.getString("phoneno");
                        String email = jsonObject.getString("email");
                        String pass = jsonObject.getString("password");
                        String adhar = jsonObject.getString("adharno");
                        // Save is disabled and dimmed (white text on backgrounddull) until a row
                        // is tapped again.
                        msavechanges.setEnabled(false);
                        msavechanges.setTextColor(getResources().getColor(R.color.white));
                        msavechanges.setBackgroundColor(getResources().getColor(R.color.backgrounddull));

                        regid = jsonObject.getString("regid");
                        // The fields show the values the server returned in details, not the
                        // values that were sent.
                        edittext_username.setText(jsonObject.getString("name"));
                        edittext_useremail.setText(jsonObject.getString("email"));
                        edittext_userphone.setText(jsonObject.getString("phoneno"));
                        edittext_userpassword.setText(jsonObject.getString("password"));

                        SharedPrefUtil mSharedprefUtils = new SharedPrefUtil(Myprofile_p.this.getApplicationContext());
                        // UpdateDetails takes name, email, phone and password in that order, the
                        // same order changePassword uses.
                        mSharedprefUtils.UpdateDetails(jsonObject.getString("name"),jsonObject.getString("email"),jsonObject.getString("phoneno"),jsonObject.getString("password"));

                    }
                }catch (JSONException e1){
                    e1.printStackTrace();
                }


            }
        }, new Response.ErrorListener()

        {

            @Override
            public void onErrorResponse(VolleyError error) {


                // Turns the Volley error type into a user message. The first matching instanceof
                // branch wins, and AuthFailureError reuses the connection message.
                if (error instanceof NetworkError) {
                    snackmessage = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ServerError) {
                    snackmessage = "The server could not be found. Please try again after some time!!";
                } else if (error instanceof AuthFailureError) {
                    snackmessage = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ParseError) {
                    snackmessage = "Parsing error! Please try again after some time!!";
                } else if (error instanceof NoConnectionError) {
                    snackmessage = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof TimeoutError) {
                    snackmessage = "Connection TimeOut! Please check your internet connection.";
                }

                // The snackbar path is limited to API 17 and above because snackmsgshow calls
                // setTextAlignment; older devices get a Toast with the same text.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    snackmsgshow(snackmessage);
                } else {
                    Toast.makeText(Myprofile_p.this, snackmessage, Toast.LENGTH_SHORT).show();
                }
            }
        })

        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                // No headers are added; the request keeps Volley's defaults.
                return super.getHeaders();
            }
        };



        ApiRequestSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjReq);
    }


// change password dilaog Starts from here


    public  void changepassworddialog() {
        // Creates a new Dialog on every call and stores it in dialogmsg, replacing any earlier
        // reference.
        dialogmsg = new Dialog(this);
        dialogmsg.setContentView(R.layout.change_passworddailog);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copies the window's current attributes first, so only width, height and gravity change:
        // full width, height that wraps the content, centred.
        lp.copyFrom(dialogmsg.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogmsg.getWindow().setAttributes(lp);
        dialogmsg.show();

        moldpwd = dialogmsg.findViewById(R.id.etv_currentpwd);
        mnewpwd = dialogmsg.findViewById(R.id.etv_newpwd);
        mconfpwd = dialogmsg.findViewById(R.id.etv_confpwd);
        textView=dialogmsg.findViewById(R.id.tv_textView);


        Button btnsubmit = dialogmsg.findViewById(R.id.submitbtn);

        btnsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                oldpassword = moldpwd.getText().toString().trim();
                newpassword = mnewpwd.getText().toString().trim();
                confpassword = mconfpwd.getText().toString().trim();


                // Runs the checks in order and stops at the first failure, writing its message to
                // textView: empty current, empty new, empty confirm, new equal to current, confirm
                // mismatch. Example: old abc, new abc, confirm abc fails at the fourth check; old
                // abc, new xyz, confirm xyz reaches changePassword.
                if (oldpassword.equalsIgnoreCase("")) {
                    textView.setText("Current Password Cannot be Empty");

                } else if (newpassword.equalsIgnoreCase("")) {
                    textView.setText("New Password Cannot be Empty");

                } else if (confpassword.equalsIgnoreCase("")) {
                    textView.setText("Re-enter Password");

                } else if (oldpassword.equals(newpassword)) {
                    textView.setText("Current and New password Can't be same");

                } else if (!newpassword.equals(confpassword)) {
                    textView.setText("New and Confirm Password Not Match");

                } else {
                    changePassword(oldpassword, newpassword);

                }
            }
        });
    }
    //change password progrees Bar and url starts from here
    private void changePassword(final  String oldpwd,final String newpwd){
        // Shows a spinner the user cannot cancel while the reset request runs. The second
        // setProgressStyle call is the one that takes effect, and both callbacks dismiss the
        // spinner first.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The map holding oldpwd, regid and newpwd becomes the JSON body of a PUT to
        // GlobalController.RESETPWD.
        Map<String, String> params = new HashMap<String, String>();
        params.put("oldpwd", oldpwd );
        params.put("regid", registrid);
        params.put("newpwd",newpwd);

        Log.e("valuessending", "" + params.keySet());

        // creating new object for json send to client with url
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.PUT, GlobalController.RESETPWD,
                new JSONObject(params), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("response", "" + response);
                progressDialog.dismiss();
                try {


                    // The reply must be a msg object holding a msg string. Only sucessfully
                    // updated (case ignored) counts as success; any other text is reported as an
                    // invalid old password and the dialog stays open.
                    JSONObject object = response.getJSONObject("msg");
                    String msg = object.getString("msg");


                    if (msg.equalsIgnoreCase("sucessfully updated")) {
                        dialogmsg.dismiss();
                        textView.setText("Sucessfully Updated");
                        edittext_userpassword.setText(newpwd);
                        // Reads back the stored name, email and phone and passes them unchanged,
                        // so only the password changes in preferences.
                        SharedPrefUtil prefs = new SharedPrefUtil(getApplicationContext());
                        prefs.UpdateDetails(prefs.getString("regname"), prefs.getString("regemail"), prefs.getString("regphonenu"), newpwd);
                        Log.e("new ","password updated");
                        Toast.makeText(Myprofile_p.this, "succesfully updated", Toast.LENGTH_SHORT).show();
                        // Clears the dialog inputs so that reopening it does not show the old
                        // passwords.
                        moldpwd.setText("");
                        mnewpwd.setText("");
                        mconfpwd.setText("");
                    } else {

                        textView.setText("Invalid Old Password");

                    }
                } catch (JSONException e1) {
                    // On a malformed reply the error is only logged; the spinner is already gone
                    // and the dialog stays open.
                    e1.printStackTrace();
                }
                Log.e("res", "" + response);

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Log.e("check error", "" + error);
                // On a network failure the dialog is closed, so the user has to reopen it and type
                // the passwords again.
                dialogmsg.dismiss();


                if (error instanceof NetworkError) {
                    snackmessage = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ServerError) {
                    snackmessage = "The server could not be found. Please try again after some time!!";
                } else if (error instanceof AuthFailureError) {
                    snackmessage = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ParseError) {
                    snackmessage = "Parsing error! Please try again after some time!!";
                } else if (error instanceof NoConnectionError) {
                    snackmessage = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof TimeoutError) {
                    snackmessage = "Connection TimeOut! Please check your internet connection.";
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    snackmsgshow(snackmessage);
                } else {
                    Toast.makeText(Myprofile_p.this, snackmessage, Toast.LENGTH_SHORT).show();
                }

            }


        }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                // Sets an explicit JSON content type with UTF-8 charset for the request body.
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        ApiRequestSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjReq);    }


    //otp Dialog
    public void dialog(){
        Dialog dialogmsg = new Dialog(this);
        dialogmsg.setContentView(R.layout.otp_screenchangepwd);
        dialogmsg.setTitle("Enter your otp number");
        EditText text=dialogmsg.findViewById(R.id.etv_phonenumber);
        Button button=dialogmsg.findViewById(R.id.submitbtn);


    }

    //SnackbarMessage
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    void snackmsgshow(String msg) {
        // The snackbar is created with the snackmessage field, then its text is replaced with msg,
        // so the argument is what appears. It is styled with a white background and centred
        // primary-coloured text found through the support library's snackbar_text id.
        snack = Snackbar.make(findViewById(android.R.id.content), snackmessage, Snackbar.LENGTH_LONG);
        View view = snack.getView();
        TextView tv = view.findViewById(android.support.design.R.id.snackbar_text);
        view.setBackgroundColor(getResources().getColor(R.color.white));
        tv.setText(msg);
        tv.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snack.show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation from the action bar behaves like the back key.
        onBackPressed();
        return true;
    }
}
