/*
 * Covers the profile screen and the screens around it: editing the name, changing the password in
 * a dialog, entering a new phone number, and listing, defaulting and deleting bank accounts. Every
 * test runs as user "1". profile() builds Myprofile_p from a given intent, which is either one
 * carrying data "baseactivity" or the intent that ChangePhoneNumber started. Replies are
 * registered per route, and server.body returns the JSON the screen sent on that route.
 */
package org.dallevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;
import org.dallevel.Activity.LoginForgot.ChangePhoneNumber;
import org.dallevel.Activity.Other.Myprofile_p;
import org.dallevel.Activity.accountlist.Account_list_Activity;
import org.dallevel.Utils.SharedPrefUtil;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Rule
    public Backend server = new Backend();

    @Before
    public void login() {
        Backend.login("1");
    }

    /**
     * Builds and sets up a profile screen from an explicit intent, so a test can pass either a
     * hand-made intent or one captured from Backend.started().
     */
    private static Myprofile_p profile(Intent intent) {
        return Robolectric.buildActivity(Myprofile_p.class, intent).setup().get();
    }

    @Test
    public void changedNameIsSavedOnTheServerAndInTheApp() throws Exception {
        // The reply nests msg and details under the "updating profile" key; the name in details,
        // "Asha R", is what the app is expected to keep as "regname".
        server.answer("PUT /Trading_project/updateprofile", "{\"updating profile\":{\"msg\":\"values updated successfully\",\"msg1\":\"updated\","
                + "\"details\":{\"regid\":\"1\",\"name\":\"Asha R\",\"phoneno\":\"9876543210\",\"email\":\"asha@mail.example\",\"password\":\"gold123\",\"adharno\":\"1\"}}}");
        Myprofile_p profile = profile(new Intent().putExtra("data", "baseactivity"));
        // The name row is tapped before typing, and the name is then typed into tv_username, which
        // is an EditText on this screen.
        profile.findViewById(R.id.ll_username).performClick();
        ((EditText) profile.findViewById(R.id.tv_username)).setText("Asha R");
        profile.findViewById(R.id.btn_savechanges).performClick();
        server.answered("PUT /Trading_project/updateprofile");
        JSONObject sent = server.body("PUT /Trading_project/updateprofile");
        assertEquals("1", sent.getString("regid"));
        assertEquals("Asha R", sent.getString("name"));
        assertEquals("Asha R", new SharedPrefUtil(RuntimeEnvironment.getApplication()).getString("regname"));
        // After a successful save the button is expected to be disabled; in the phone test it
        // stays enabled because a change is still pending.
        assertFalse(profile.findViewById(R.id.btn_savechanges).isEnabled());
    }

    @Test
    public void passwordDialogRefusesEmptyFieldsAndAWrongPasswordAndKeepsANewOne() throws Exception {
        server.answer("PUT /Trading_project/resetpwd", "{\"msg\":{\"msg\":\"invalid old password\"}}");
        Myprofile_p profile = profile(new Intent().putExtra("data", "baseactivity"));
        profile.findViewById(R.id.ll_userpassword).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(R.id.tv_textView);
        // Submitting with every field empty shows the current-password message in the dialog's
        // tv_textView.
        dialog.findViewById(R.id.submitbtn).performClick();
        assertEquals("Current Password Cannot be Empty", message.getText().toString());
        ((EditText) dialog.findViewById(R.id.etv_currentpwd)).setText("bad");
        ((EditText) dialog.findViewById(R.id.etv_newpwd)).setText("new1");
        ((EditText) dialog.findViewById(R.id.etv_confpwd)).setText("new1");
        dialog.findViewById(R.id.submitbtn).performClick();
        server.answered("PUT /Trading_project/resetpwd");
        assertEquals("new1", server.body("PUT /Trading_project/resetpwd").getString("newpwd"));
        // The server's "invalid old password" appears as "Invalid Old Password", so the dialog
        // shows its own wording rather than the raw msg.
        assertEquals("Invalid Old Password", message.getText().toString());
        // Registers the success reply for the same route before the retry with the right current
        // password.
        server.answer("PUT /Trading_project/resetpwd", "{\"msg\":{\"msg\":\"sucessfully updated\"}}").forget();
        ((EditText) dialog.findViewById(R.id.etv_currentpwd)).setText("gold123");
        dialog.findViewById(R.id.submitbtn).performClick();
        server.answered("PUT /Trading_project/resetpwd");
        // A newly built profile screen shows "new1", so the new password has to outlive both the
        // dialog and the first screen.
        TextView shown = profile(new Intent().putExtra("data", "baseactivity")).findViewById(R.id.tv_userpassword);
        assertEquals("new1", shown.getText().toString());
    }

    @Test
    public void newPhoneNumberIsCheckedThenShownOnTheProfile() {
        ChangePhoneNumber change = Robolectric.setupActivity(ChangePhoneNumber.class);
        EditText phone = change.findViewById(R.id.etv_phonenumber);
        phone.setText("12345");
        change.findViewById(R.id.submitbtn).performClick();
        // Five digits are refused with a field error, and no intent is started.
        assertEquals("Invalid Phone Number", phone.getError());
        assertNull(Backend.started());
        phone.setText("9000000002");
        change.findViewById(R.id.submitbtn).performClick();
        // Ten digits start an intent, which is fed to a fresh profile screen that must show the
        // number and allow saving.
        Myprofile_p profile = profile(Backend.started());
        assertEquals("9000000002", ((TextView) profile.findViewById(R.id.tv_userphone)).getText().toString());
        assertTrue(profile.findViewById(R.id.btn_savechanges).isEnabled());
    }

    @Test
    public void bankAccountsAreListedMadeDefaultAndDeleted() throws Exception {
        // Two accounts, ids 5 and 6. Making row 1 the default must call changedefaultaccount/1/6
        // (user id, then account id), and deleting row 0 must call removeaccount/5.
        server.answer("GET /Trading_project/getbankdetails/1", "{\"accounts\":[{\"accountid\":\"5\",\"bankname\":\"State Bank\",\"accountname\":\"Asha\","
                + "\"accountnumber\":\"100\",\"ifsccode\":\"S1\",\"branchname\":\"MG\"},{\"accountid\":\"6\",\"bankname\":\"Canara\",\"accountname\":\"Asha\","
                + "\"accountnumber\":\"200\",\"ifsccode\":\"C1\",\"branchname\":\"JN\"}]}")
                .answer("GET /Trading_project/changedefaultaccount/1/6", "{\"msg\":\"default account set\"}")
                .answer("DELETE /Trading_project/removeaccount/5", "{\"msg\":\"deleted\"}");
        Account_list_Activity accounts = Robolectric.setupActivity(Account_list_Activity.class);
        server.answered("GET /Trading_project/getbankdetails/1");
        RecyclerView list = accounts.findViewById(R.id.rv_list);
        assertEquals(2, list.getAdapter().getItemCount());
        Backend.row(list, 1).findViewById(R.id.rediobtn).performClick();
        server.answered("GET /Trading_project/changedefaultaccount/1/6");
        Backend.row(list, 0).findViewById(R.id.icon_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        server.answered("DELETE /Trading_project/removeaccount/5");
        // The deleted row leaves the adapter, taking the count from 2 to 1.
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
