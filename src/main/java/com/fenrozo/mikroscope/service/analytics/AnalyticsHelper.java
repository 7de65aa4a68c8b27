/*
 * Static helpers that report app usage to Crashlytics Answers: each public method builds a
 * sign-up, login or named custom event, adds attributes and hands it to the shared Answers
 * instance. Outcome-tracking actions come in pairs, where the no-argument overload records success
 * and the String overload records failure with that text as the Error attribute. Sign-up and login
 * use the library's boolean success flag, while custom events carry success as the string "true"
 * or "false". Feature-usage methods such as rollDice send a bare event, or one with a Type
 * attribute.
 */
package com.fenrozo.mikroscope.service.analytics;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.LoginEvent;
import com.crashlytics.android.answers.SignUpEvent;

public class AnalyticsHelper {

    // The name for each event or field to send
    public final static String FIELD_SUCCESS = "Success";
    public final static String FIELD_ERROR = "Error";
    public final static String FIELD_CLASSNAME = "Classname";
    public final static String FIELD_TYPE = "Type";
    /**
     * Event names are sent verbatim, so spellings such as LineOfSigth or BackgroundSynch are the
     * recorded names, and altering a spelling changes the name under which later events are
     * logged.
     */
    public final static String EVENT_SYNC_SERVICE = "SynchronizationService";
    public final static String EVENT_BACKGROUND_SYNC = "BackgroundSynch";
    public final static String EVENT_PREFERENCE = "Preferences";
    public final static String EVENT_LINE_OF_SIGHT = "LineOfSigth";
    public final static String EVENT_HEAD_OR_TAILS = "HeadOrTails";
    public final static String EVENT_ROLL_DICE = "RollDices";
    public final static String EVENT_CHRONO = "Chrono";
    public final static String EVENT_EFFECT_AREA = "EffectAreas";
    public final static String EVENT_POWER = "Powers";
    public final static String EVENT_ADDTIONNAL_EFFECT = "AdditionnalEffects";
    public final static String EVENT_REWARD = "Rewards";
    public final static String EVENT_RULE = "Rules";

    /**
     * The Error attribute is added only when error is non-null, so success calls send just the
     * flag; for example, recordSignUp(false, null) logs a failure with no Error attribute.
     */
    private static void recordSignUp(boolean successful, String error) {

        SignUpEvent event =  new SignUpEvent()
                .putSuccess(successful);

        if (error != null)
            event.putCustomAttribute(FIELD_ERROR, error);

        Answers.getInstance().logSignUp(event);

    }

    /**
     * Sends success=true with no Error attribute.
     */
    public static void signup() {
        recordSignUp(true, null);
    }

    public static void signup(String error) {
        recordSignUp(false, error);
    }

    /**
     * Same shape as recordSignUp, but logged through logLogin.
     */
    private static void recordLogin(boolean successful, String error) {

        LoginEvent event = new LoginEvent()
                .putSuccess(successful);

        if (error != null)
            event.putCustomAttribute(FIELD_ERROR, error);

        Answers.getInstance().logLogin(event);

    }

    public static void login() {
        recordLogin(true, null);
    }

    /**
     * Records a successful login while still attaching log under the Error attribute, since
     * recordLogin adds it for any non-null text.
     */
    public static void loginWithComment(String log) {
        recordLogin(true, log);
    }

    public static void login(String error) {
        recordLogin(false, error);
    }

    public static final String EVENT_LOGOUT = "Logout";

    /**
     * Custom events have no typed success flag, so the outcome travels as the Success attribute
     * holding the string "true" or "false"; logout passes these literals.
     */
    private static void recordLogout(String successful, String error) {

        CustomEvent event = new CustomEvent(EVENT_LOGOUT)
            .putCustomAttribute(FIELD_SUCCESS, successful);

        if (error != null)
            event.putCustomAttribute(FIELD_ERROR, error);

        Answers.getInstance().logCustom(event);

    }

    public static void logout() {
        recordLogout("true",null);
    }

    public static void logout(String error) {
        recordLogout("false",error);
    }

    public static final String EVENT_UPDATE_CANBECONTACTED = "UpdateCanBeContacted";

    /**
     * Same pattern as recordLogout, under the UpdateCanBeContacted event name.
     */
    private static void recordCanBeContacted(String successful, String error) {

        CustomEvent event = new CustomEvent(EVENT_UPDATE_CANBECONTACTED)
            .putCustomAttribute(FIELD_SUCCESS, successful);

        if (error != null)
            event.putCustomAttribute(FIELD_ERROR, error);

        Answers.getInstance().logCustom(event);

    }

    public static void updateCanBeContacted() {
        recordCanBeContacted("true",null);
    }

    public static void updateCanBeContacted(String error) {
        recordCanBeContacted("false",error);
    }


    public static final String EVENT_UPDATE_LOCATION = "UpdateLocation";

    /**
     * Same pattern as recordLogout, under the UpdateLocation event name.
     */
    private static void recordLocation(String successful, String error) {

        CustomEvent event = new CustomEvent(EVENT_UPDATE_LOCATION)
            .putCustomAttribute(FIELD_SUCCESS, successful);

        if (error != null)
            event.putCustomAttribute(FIELD_ERROR, error);

        Answers.getInstance().logCustom(event);

    }

    public static void updateLocation() {
        recordLocation("true",null);
    }

    public static void updateLocation(String error) {
        recordLocation("false",error);
    }

    public static final String EVENT_UPDATE_AVATAR = "UpdateAvatar";

    /**
     * Same pattern as recordLogout, under the UpdateAvatar event name.
     */
    private static void recordAvatar(String successful, String error) {

        CustomEvent event = new CustomEvent(EVENT_UPDATE_AVATAR)
            .putCustomAttribute(FIELD_SUCCESS, successful);

        if (error != null)
            event.putCustomAttribute(FIELD_ERROR, error);

        Answers.getInstance().logCustom(event);

    }

    public static void updateAvatar() {
        recordAvatar("true",null);
    }

    public static void updateAvatar(String error) {
        recordAvatar("false",error);
    }

    public static final String EVENT_RESET = "Reset";

    /**
     * Same pattern as recordLogout, under the Reset event name.
     */
    private static void recordReset(String successful, String error) {

        CustomEvent event = new CustomEvent(EVENT_RESET)
                .putCustomAttribute(FIELD_SUCCESS, successful);

        if (error != null)
            event.putCustomAttribute(FIELD_ERROR, error);

        Answers.getInstance().logCustom(event);

    }

    public static void reset() {
        recordReset("true",null);
    }

    public static void reset(String error) {
        recordReset("false",error);
    }

    /**
     * Classname is attached on both success and failure, letting outcomes be grouped by the
     * reporting service; Error is added only for a non-null error.
     */
    private static void recordSynchronization(String classname, String successful, String error) {

        CustomEvent event = new CustomEvent(EVENT_SYNC_SERVICE)
            .putCustomAttribute(FIELD_CLASSNAME, classname)
            .putCustomAttribute(FIELD_SUCCESS, successful);

        if (error != null)
            event.putCustomAttribute(FIELD_ERROR, error);

        Answers.getInstance().logCustom(event);

    }

    public static void synchronizationService(String classname) {
        recordSynchronization(classname,"true",null);
    }

    /**
     * Records a failed run for classname; pairs with the single-argument overload that records
     * success.
     */
    public static void synchronizationService(String classname, String error) {
        recordSynchronization(classname,"false",error);
    }

    /**
     * Usage counters from here down send one event per call, and most of them carry no attributes.
     */
    public static void lineOfSight() {

        CustomEvent event = new CustomEvent(EVENT_LINE_OF_SIGHT);

        Answers.getInstance().logCustom(event);

    }

    public static void headOrTail() {

        CustomEvent event = new CustomEvent(EVENT_HEAD_OR_TAILS);

        Answers.getInstance().logCustom(event);

    }

    public static void rollDice() {

        CustomEvent event = new CustomEvent(EVENT_ROLL_DICE);

        Answers.getInstance().logCustom(event);

    }

    /**
     * The title is sent as the Type attribute, so each chrono variant is counted separately under
     * the Chrono event.
     */
    public static void chrono(String title) {

        CustomEvent event = new CustomEvent(EVENT_CHRONO)
            .putCustomAttribute(FIELD_TYPE, title);

        Answers.getInstance().logCustom(event);

    }

    public static void effectArea() {

        CustomEvent event = new CustomEvent(EVENT_EFFECT_AREA);

        Answers.getInstance().logCustom(event);

    }

    public static void power() {

        CustomEvent event = new CustomEvent(EVENT_POWER);

        Answers.getInstance().logCustom(event);

    }

    public static void additionnalEffect() {

        CustomEvent event = new CustomEvent(EVENT_ADDTIONNAL_EFFECT);

        Answers.getInstance().logCustom(event);

    }

    public static void reward() {

        CustomEvent event = new CustomEvent(EVENT_REWARD);

        Answers.getInstance().logCustom(event);

    }

    /**
     * Like chrono, stores the title as the Type attribute of a Rules event.
     */
    public static void rule(String title) {

        CustomEvent event = new CustomEvent(EVENT_RULE)
                .putCustomAttribute(FIELD_TYPE, title);

        Answers.getInstance().logCustom(event);

    }

    /**
     * Logs one Preferences event per call with no attributes.
     */
    public static void preference() {

        CustomEvent event = new CustomEvent(EVENT_PREFERENCE);

        Answers.getInstance().logCustom(event);

    }
}
