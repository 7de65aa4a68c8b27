/*
 * Process-wide singleton over the default SharedPreferences: initializeInstance must be called
 * with a context before any getInstance, which otherwise throws. Each getter reads one key with a
 * fixed default and each setter writes one key with apply, which updates the in-memory values at
 * once and writes to disk in the background, so a get right after a set sees the new value. The
 * opponent team is stored as one string through SerializeService, and the three display switches
 * are only read here.
 */
package com.fenrozo.mikroscope.service.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fenrozo.mikroscope.service.textutils.SerializeService;

import java.util.List;

/**
 * The app's settings, kept in the default shared preferences: the same file that the settings
 * screen (res/xml/preferences) writes, so the image display switches are read from there.
 */
public class PreferencesManager {

    private static final String KEY_CONNECTED_USER = "connectedUser";
    private static final String KEY_LAST_LOGIN_USED = "lastLoginUsed";
    private static final String KEY_CHRONO_MATCH_DURATION = "chronoMatchDuration";
    private static final String KEY_CHRONO_PLAYER_DURATION = "chronoPlayerDuration";
    private static final String KEY_LAST_OPPONENT_TEAM = "lastOpponentTeam";
    private static final String KEY_LDV_AUTO = "ldvAuto";
    private static final String KEY_LDV_NUM_OF_ROWS = "ldvNumOfRows";
    private static final String KEY_LDV_NUM_OF_COLS = "ldvNumOfCols";
    // Keys of the switches of res/xml/preferences
    private static final String KEY_SHOW_CARD = "showCard";
    private static final String KEY_SHOW_BACK = "showBack";
    private static final String KEY_SHOW_FIGURINE = "showFigurine";

    /**
     * Set once; later initializeInstance calls keep the first instance and ignore their context.
     */
    private static PreferencesManager instance;
    private final SharedPreferences preferences;

    private PreferencesManager(Context context) {
        // Only the SharedPreferences object is kept, not the context.
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Synchronized, so two first calls at the same time cannot both create an instance.
     */
    public static synchronized void initializeInstance(Context context) {
        if (instance == null) {
            instance = new PreferencesManager(context);
        }
    }

    /**
     * Throws IllegalStateException until initializeInstance has run.
     */
    public static synchronized PreferencesManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException(PreferencesManager.class.getSimpleName() +
                    " is not initialized, call initializeInstance(..) method first.");
        }
        return instance;
    }

    /**
     * The connected customer as JSON: null when never set, "" after a logout.
     */
    public String getConnectedUser() {
        return preferences.getString(KEY_CONNECTED_USER, null);
    }

    public void setConnectedUser(String value) {
        preferences.edit().putString(KEY_CONNECTED_USER, value).apply();
    }

    public String getLastLoginUsed() {
        // Defaults to an empty string, unlike the connected user, which is null when never set.
        return preferences.getString(KEY_LAST_LOGIN_USED, "");
    }

    public void setLastLoginUsed(String value) {
        preferences.edit().putString(KEY_LAST_LOGIN_USED, value).apply();
    }

    /** In minutes. */
    public int getChronoMatchDuration() {
        // 45 minutes when never set.
        return preferences.getInt(KEY_CHRONO_MATCH_DURATION, 45);
    }

    public void setChronoMatchDuration(int minutes) {
        preferences.edit().putInt(KEY_CHRONO_MATCH_DURATION, minutes).apply();
    }

    /** In minutes. */
    public int getChronoPlayerDuration() {
        // 2 minutes when never set.
        return preferences.getInt(KEY_CHRONO_PLAYER_DURATION, 2);
    }

    public void setChronoPlayerDuration(int minutes) {
        preferences.edit().putInt(KEY_CHRONO_PLAYER_DURATION, minutes).apply();
    }

    /**
     * The figurine ids of the last opponent team, or null when none was kept.
     */
    public List<Long> getLastOpponentTeam() {
        String value = preferences.getString(KEY_LAST_OPPONENT_TEAM, null);
        // Null only when the key was never written; otherwise the stored string is turned back
        // into ids by SerializeService.
        return value == null ? null : SerializeService.convertStringToListLong(value);
    }

    public void setLastOpponentTeam(List<Long> figurineIds) {
        // The ids are stored as one string, read back by getLastOpponentTeam.
        preferences.edit().putString(KEY_LAST_OPPONENT_TEAM, SerializeService.convertListLongToString(figurineIds)).apply();
    }

    public boolean getLdvAuto() {
        // Defaults to true when never set.
        return preferences.getBoolean(KEY_LDV_AUTO, true);
    }

    public void setLdvAuto(boolean value) {
        preferences.edit().putBoolean(KEY_LDV_AUTO, value).apply();
    }

    public int getLdvNumOfRows() {
        // Rows and columns both default to 10.
        return preferences.getInt(KEY_LDV_NUM_OF_ROWS, 10);
    }

    public void setLdvNumOfRows(int value) {
        preferences.edit().putInt(KEY_LDV_NUM_OF_ROWS, value).apply();
    }

    public int getLdvNumOfCols() {
        return preferences.getInt(KEY_LDV_NUM_OF_COLS, 10);
    }

    public void setLdvNumOfCols(int value) {
        preferences.edit().putInt(KEY_LDV_NUM_OF_COLS, value).apply();
    }

    public boolean showCard() {
        // All three switches default to true, so every kind of image shows until the user turns it
        // off; no setters exist, because the settings screen writes these keys.
        return preferences.getBoolean(KEY_SHOW_CARD, true);
    }

    public boolean showBack() {
        return preferences.getBoolean(KEY_SHOW_BACK, true);
    }

    public boolean showFigurine() {
        return preferences.getBoolean(KEY_SHOW_FIGURINE, true);
    }
}
