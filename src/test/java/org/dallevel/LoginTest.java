/*
 * Covers login and the home screen. typed() drives the login form end to end, and the tests check
 * the posted body, the regid saved through SharedPrefUtil and the activity started next. Only
 * homeShowsSchemesAndOpensTheProfile calls Backend.login, so the other tests run with no stored
 * user, which is what makes Home send the visitor back to login.
 */
package org.dallevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.AdapterViewFlipper;
import android.widget.EditText;
import android.widget.TextView;
import org.dallevel.Activity.LoginForgot.Login_Activity;
import org.dallevel.Activity.Other.Home_Activity;
import org.dallevel.Activity.Other.Myprofile_p;
import org.dallevel.Utils.SharedPrefUtil;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public Backend server = new Backend();

    /**
     * Starts a fresh login screen, fills both fields and taps login, then returns the screen so
     * the caller can read its error text.
     */
    private Login_Activity typed(String user, String password) {
        Login_Activity login = Robolectric.setupActivity(Login_Activity.class);
        ((EditText) login.findViewById(R.id.et_phoneoremail)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void loginSavesTheUserAndOpensHome() throws Exception {
        server.answer("POST /Trading_project/login", "{\"msg\":\"login successfully\",\"details\":{\"regid\":\"7\",\"name\":\"Asha\","
                + "\"phoneno\":\"9876543210\",\"email\":\"asha@mail.example\",\"password\":\"gold123\",\"adharno\":\"1\"}}");
        typed("asha@mail.example", "gold123");
        server.answered("POST /Trading_project/login");
        // The posted body is checked field by field: what was typed into et_phoneoremail is sent
        // under "email".
        assertEquals("asha@mail.example", server.body("POST /Trading_project/login").getString("email"));
        assertEquals("gold123", server.body("POST /Trading_project/login").getString("password"));
        // The regid from the reply's details object, "7", is expected in shared preferences under
        // "regid".
        assertEquals("7", new SharedPrefUtil(RuntimeEnvironment.getApplication()).getString("regid"));
        assertEquals(Home_Activity.class.getName(), Backend.started().getComponent().getClassName());
    }

    @Test
    public void refusalAndEmptyFieldsAreShown() throws Exception {
        server.answer("POST /Trading_project/login", "{\"msg\":\"Invalid password\"}");
        // With an empty password the form is refused before any request, so server.sent stays
        // empty even though a reply is registered.
        Login_Activity login = typed("9876543210", "");
        assertEquals("Please Enter the password", ((TextView) login.findViewById(R.id.tv_error)).getText().toString());
        assertTrue(server.sent.isEmpty());
        // The second attempt reaches the server. The reply's msg is shown unchanged in tv_error,
        // and no activity starts.
        login = typed("9876543210", "wrong");
        server.answered("POST /Trading_project/login");
        assertEquals("Invalid password", ((TextView) login.findViewById(R.id.tv_error)).getText().toString());
        assertNull(Backend.started());
    }

    @Test
    public void homeShowsSchemesAndOpensTheProfile() throws Exception {
        Backend.login("1");
        server.answer("GET /Trading_project/Schememaster",
                "{\"schemes\":[{\"schemename\":\"Gold Plan\",\"image\":\"a.png\"},{\"schemename\":\"Silver Plan\",\"image\":\"b.png\"},"
                + "{\"schemename\":\"Diamond Plan\",\"image\":\"c.png\"}]}");
        Home_Activity home = Robolectric.setupActivity(Home_Activity.class);
        server.answered("GET /Trading_project/Schememaster");
        AdapterViewFlipper flipper = home.findViewById(R.id.flipper);
        // Three schemes in the reply become three flipper pages; page index 2 is the last one and
        // shows "Diamond Plan" in fruitName.
        assertEquals(3, flipper.getAdapter().getCount());
        TextView last = flipper.getAdapter().getView(2, null, flipper).findViewById(R.id.fruitName);
        assertEquals("Diamond Plan", last.getText().toString());
        home.findViewById(R.id.btn_profile).performClick();
        Intent profile = Backend.started();
        assertEquals(Myprofile_p.class.getName(), profile.getComponent().getClassName());
        // The profile is opened with extra data "baseactivity", the same value ProfileTest passes
        // when it builds Myprofile_p.
        assertEquals("baseactivity", profile.getStringExtra("data"));
    }

    @Test
    public void withoutSessionHomeGoesToLogin() {
        // No login and no route registered here, so Home is expected to finish itself and start
        // Login.
        Home_Activity home = Robolectric.setupActivity(Home_Activity.class);
        assertTrue(home.isFinishing());
        assertEquals(Login_Activity.class.getName(), Backend.started().getComponent().getClassName());
    }
}
