/*
 * Stores one login flag in the private "session" preferences. createLoginSession writes true
 * synchronously with commit, and isLoggedIn reads false until that has happened on this device.
 */
package org.dallevel.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether a user has logged in on this device.
 */
public class SessionManager {
    private static final String PREF_NAME = "session";
    private static final String IS_LOGIN = "IsLoggedIn";
    private SharedPreferences pref;

    public SessionManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, 0);
    }

    public void createLoginSession() {
        pref.edit().putBoolean(IS_LOGIN, true).commit();
    }

    public boolean isLoggedIn() {
        return pref.getBoolean(IS_LOGIN, false);
    }
}
