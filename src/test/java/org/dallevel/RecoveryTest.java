/*
 * Covers password recovery and sign-up. The flow requests an OTP by phone or email, checks the
 * typed OTP against the one the server returned, sets the new password, and registers on
 * RegisterTwo_Activity with country, state and city loaded one after another. No test logs in, and
 * type() fills one EditText by id.
 */
package org.dallevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import org.dallevel.Activity.LoginForgot.ForgotSetPassword;
import org.dallevel.Activity.LoginForgot.ForgotonPassword_Activity;
import org.dallevel.Activity.LoginForgot.Login_Activity;
import org.dallevel.Activity.registeruser.RegisterTwo_Activity;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecoveryTest {
    @Rule
    public Backend server = new Backend();

    private static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void otpByPhoneLeadsToTheNewPassword() throws Exception {
        // The reply carries otp "4321", and no route for checking it is registered, so the
        // dialog's verdict on "1111" and "4321" rests on that returned value.
        server.answer("POST /Trading_project/otpforpwd", "{\"msg\":\"succesfully sent\",\"otp\":\"4321\"}");
        ForgotonPassword_Activity forgot = Robolectric.setupActivity(ForgotonPassword_Activity.class);
        type(forgot, R.id.et_emailorphone, "9876543210");
        forgot.findViewById(R.id.btn_submit).performClick();
        server.answered("POST /Trading_project/otpforpwd");
        // A ten-digit entry is sent under "phoneno"; an email entry is sent under "email", as the
        // next test shows.
        assertEquals("9876543210", server.body("POST /Trading_project/otpforpwd").getString("phoneno"));
        Dialog otp = ShadowDialog.getLatestDialog();
        ((EditText) otp.findViewById(R.id.otpnumed)).setText("1111");
        otp.findViewById(R.id.submitbtn).performClick();
        // A wrong OTP shows a toast and starts nothing.
        assertEquals("Entered otp is incorrect", ShadowToast.getTextOfLatestToast());
        assertNull(Backend.started());
        ((EditText) otp.findViewById(R.id.otpnumed)).setText("4321");
        otp.findViewById(R.id.submitbtn).performClick();
        Intent next = Backend.started();
        assertEquals(ForgotSetPassword.class.getName(), next.getComponent().getClassName());
        // The phone typed earlier is handed to ForgotSetPassword as "userphoneoremail".
        assertEquals("9876543210", next.getStringExtra("userphoneoremail"));
    }

    @Test
    public void badEmailOrPhoneIsRefusedOnScreen() throws Exception {
        ForgotonPassword_Activity forgot = Robolectric.setupActivity(ForgotonPassword_Activity.class);
        TextView error = forgot.findViewById(R.id.errrormesgedisaply);
        // "asha@mail" has no domain suffix and is refused as an email, and "98765" has five digits
        // and is refused as a phone; neither sends a request.
        type(forgot, R.id.et_emailorphone, "asha@mail");
        forgot.findViewById(R.id.btn_submit).performClick();
        assertEquals("Invalid Email ID", error.getText().toString());
        type(forgot, R.id.et_emailorphone, "98765");
        forgot.findViewById(R.id.btn_submit).performClick();
        assertEquals("Invalid Phone Number", error.getText().toString());
        assertTrue(server.sent.isEmpty());
        // Mixed case, a digit in the domain and a two-part suffix are all accepted: the error is
        // cleared to an empty string and the address is sent unchanged.
        type(forgot, R.id.et_emailorphone, "Asha.R@Mail2.co.in");
        forgot.findViewById(R.id.btn_submit).performClick();
        assertEquals("", error.getText().toString());
        server.answered("POST /Trading_project/otpforpwd");
        assertEquals("Asha.R@Mail2.co.in", server.body("POST /Trading_project/otpforpwd").getString("email"));
    }

    @Test
    public void newPasswordIsSetWhenBothMatch() throws Exception {
        server.answer("PUT /Trading_project/forgotpwd", "{\"msg\":\"Updated successfully\"}");
        // The extra carries the address from the OTP step, and it is sent as "email" together with
        // the new password.
        Intent intent = new Intent().putExtra("userphoneoremail", "asha@mail.example");
        ForgotSetPassword set = Robolectric.buildActivity(ForgotSetPassword.class, intent).setup().get();
        type(set, R.id.et_new, "new123");
        // The two fields differ by one character, so the screen stays put and shows the mismatch
        // error.
        type(set, R.id.et_confpass, "new124");
        set.findViewById(R.id.btn_changepass).performClick();
        assertEquals("New password and conf password should be same", ((TextView) set.findViewById(R.id.tv_error)).getText().toString());
        type(set, R.id.et_confpass, "new123");
        set.findViewById(R.id.btn_changepass).performClick();
        server.answered("PUT /Trading_project/forgotpwd");
        JSONObject sent = server.body("PUT /Trading_project/forgotpwd");
        assertEquals("asha@mail.example", sent.getString("email"));
        assertEquals("new123", sent.getString("password"));
        // A successful update sends the user back to Login.
        assertEquals(Login_Activity.class.getName(), Backend.started().getComponent().getClassName());
    }

    @Test
    public void registrationChecksThenSignsUpWithTheChosenCity() throws Exception {
        // Chained lookups: country cid 1 leads to getstate/1, state sid 4 leads to getcity/4, and
        // that returns Mysuru with cityid 9. Each level has one entry, so the first item ends up
        // selected.
        server.answer("GET /Trading_project/getcountry", "{\"country\":[{\"cid\":\"1\",\"name\":\"India\"}]}")
                .answer("GET /Trading_project/getstate/1", "{\"state\":[{\"sid\":\"4\",\"name\":\"Karnataka\"}]}")
                .answer("GET /Trading_project/getcity/4", "{\"city\":[{\"cityid\":\"9\",\"name\":\"Mysuru\"}]}")
                .answer("POST /Trading_project/signup", "{\"msg\":\"registered successfully\"}");
        // Phone and password arrive as extras from the earlier registration step and are expected
        // unchanged in the signup body.
        Intent intent = new Intent().putExtra("phoneno", "9000000001").putExtra("password", "pw1");
        RegisterTwo_Activity register = Robolectric.buildActivity(RegisterTwo_Activity.class, intent).setup().get();
        // The city route is the last step of the chain, so it is the one checked before reading
        // the spinner.
        server.answered("GET /Trading_project/getcity/4");
        assertEquals("Mysuru", ((Spinner) register.findViewById(R.id.spn_city)).getSelectedItem());
        type(register, R.id.et_email, "new@mail.example");
        type(register, R.id.et_aadhaa, "12345");
        register.findViewById(R.id.btn_gotonext).performClick();
        assertEquals("Aadhaar number has 12 digits", ((TextInputLayout) register.findViewById(R.id.tip_aadhaa)).getError());
        // A five-digit Aadhaar number sets the field error, and no signup request is recorded.
        assertNull(server.sent("POST /Trading_project/signup"));
        Backend.idle();
        type(register, R.id.et_aadhaa, "123456789012");
        register.findViewById(R.id.btn_gotonext).performClick();
        server.answered("POST /Trading_project/signup");
        JSONObject sent = server.body("POST /Trading_project/signup");
        assertEquals("9000000001", sent.getString("phoneno"));
        assertEquals("pw1", sent.getString("password"));
        // The city is sent as a nested object whose cityid is the selected city's id.
        assertEquals("9", sent.getJSONObject("city").getString("cityid"));
        assertEquals(Login_Activity.class.getName(), Backend.started().getComponent().getClassName());
    }
}
