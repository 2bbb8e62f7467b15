/*
 * Keeps the signed-in user's registration details in one app-private SharedPreferences file and
 * reads them back as strings. Saving and updating both overwrite the same keys and commit
 * synchronously, and getString reads any of those keys.
 */
package org.dallevel.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefUtil {
    private Context mContext;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    // Application Preferences Name
    private static final String APP_PREFS = "application_preferences";

    public SharedPrefUtil(Context context) {
        mContext = context;
    }


    public void save_user_details(int keyregid, String usrregname, String userphonenu,String usrregemail,String usrregpwd) {
        // Mode 0 is Context.MODE_PRIVATE; the preferences object is fetched again on every call
        // rather than cached at construction.
        mSharedPreferences = mContext.getSharedPreferences(APP_PREFS, 0);
        mEditor = mSharedPreferences.edit();
        // The id is stored as a string, so it has to be read back through getString and parsed by
        // the caller.
        mEditor.putString("regid", String.valueOf(keyregid));
        mEditor.putString("regname", usrregname);
        mEditor.putString("regphonenu", userphonenu);
        mEditor.putString("regemail", usrregemail);
        mEditor.putString("regpwd", usrregpwd);
        mEditor.commit();
    }



    /**
     * Rewrites every stored field except regid, so the registration id survives a profile update.
     */
    public void UpdateDetails(String name, String email,String phoneno, String password) {
        mSharedPreferences = mContext.getSharedPreferences(APP_PREFS, 0);
        mEditor = mSharedPreferences.edit();
        mEditor.putString("regname", name);
        mEditor.putString("regphonenu", phoneno);
        mEditor.putString("regemail", email);
        mEditor.putString("regpwd", password);
        mEditor.commit();
    }

    public void schemeDetails()
    {

    }


    public String getString(String key) {
        mSharedPreferences = mContext.getSharedPreferences(APP_PREFS, 0);
        // Returns null when the key has never been saved, so callers must handle null before using
        // the value.
        return mSharedPreferences.getString(key, null);

    }


}
