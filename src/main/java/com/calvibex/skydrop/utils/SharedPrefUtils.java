/*
 * Keeps the app's login, profile, address, location, sharing and card fields as key-value pairs in
 * one private Android SharedPreferences file. Most public getters and setters pair a fixed key
 * with one of the private typed helpers. Those helpers open the file by the same name, then either
 * read with a default (0, false or the empty string) or write through an editor and commit. The
 * class holds no state of its own, so callers share data only through the file, and a value is
 * visible to any later reader of the same key. Latitude and longitude are kept as strings and
 * parsed to double on read. Some setters remove their key instead of storing the argument.
 */
package com.calvibex.skydrop.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Has no instance fields and is used only through static methods, so every caller with a Context
 * reads and writes the same stored entries.
 */
public class SharedPrefUtils {

    // shared preference
    private static final String NAVIGATION_STATUS = "navigationDrawer";
    /**
     * Each constant is a key in the shared file, and stored data is found only by these exact
     * strings. Changing a value leaves earlier data under the old key, where no getter reads it.
     * Several methods below use literal keys instead, and those share the same namespace.
     */
    private static final String SHARED_PREF_NAME = "name";
    private static final String SHARED_PREF_USER_ID = "userid";
    private static final String SHARED_PREF_USER_UNAME = "uname";
    private static final String SHARED_PREF_PASSWORD = "pwd";
    private static final String SHARED_PREF_MAIN_URL = "MainURL";
    private static final String SHARED_PREF_ACCESS_TOKEN = "accessToken";
    private static final String SHARED_PREF_DOB_DAY = "dobday";
    private static final String SHARED_PREF_DOB_MONTH = "dobmont";
    private static final String SHARED_PREF_DOB_YEAR = "dobyear";
    private static final String SHARED_PREF_SESSION_ID = "sessionid";
    private static final String SHARED_PREF_HARDWARE_ID = "hwid";
    private static final String SHARED_PREF_IS_FB_LOGIN = "fb_login";
    private static final String SHARED_PREF_IS_TW_LOG_IN = "tw_login";
    /**
     * The key "fb_u_id" is separate from the literal "fb_user_id" used by getUserFbId and
     * setUserFbId, so those two pairs of methods read and write different entries.
     */
    private static final String SHARED_PREF_FB_LOGIN_U_ID = "fb_u_id";
    private static final String SHARED_PREF_TW_U_ID = "tw_u_id";
    private static final String SHARED_PREF_LOGIN_ANONYMOUS = "anonymous_login";
    private static final String SHARED_PREF_FB_ON = "fb_on";
    private static final String SHARED_PREF_TW_ON = "tw_on";
    private static final String SHARED_PREF_FB_ON_OPINION = "fb_on_opinion";
    private static final String SHARED_PREF_TW_ON_OPINION = "tw_on_opinion";
    private static final String SHARED_PREF_TW_IMAGE_URL = "tw_img_url";
    private static final String SHARED_PREF_FB_USER_IMG = "fb_img_url";
    private static final String SHARED_PREF_CARD_EXP_MONTH = "exp_month";
    /**
     * The stored key is the string "ext_year"; keep that string if the constant is renamed, or
     * earlier saved expiry years stop being read.
     */
    private static final String SHARED_PREF_CARD_EXP_YEAR = "ext_year";
    private static final String SHARED_PREF_CARD_NAME = "card_name";
    private static final String SHARED_PREF_CARD_NUMBER = "card_number";
    private static final String SHARED_PREF_CARD_CVV = "cvv";
    private static final String PASS_MARK = "pass_mark";
    private static final String SHARED_PREF_biography = "biography";
    private static final String SHARED_PREF_born_at = "born_at";
    private static final String SHARED_PREF_position = "position";
    private static final String SHARED_PREF_lOCATION = "location";
    private static final String SHARED_PREF_player_status = "player_status";
    private static final String SHARED_PREF_best_foot = "best_foot";
    private static final String SHARED_PREF_nationality = "nationality";
    private static final String SHARED_PREF_height = "height";
    private static final String SHARED_PREF_weight = "weight";
    private static final String SHARED_PREF_gender = "gender";
    private static final String SHARED_PREF_education = "education";
    private static final String SHARED_PREF_marital_status = "marital_status";

    /**
     * Reads a long and returns 0 when the key is absent. getLong throws ClassCastException if the
     * key holds another type, and this helper does not catch it. Every helper opens the same file
     * name, so the framework returns the same cached SharedPreferences object each time.
     */
    private static long getSharedPrefLongData(Context context, String prefName) {
        SharedPreferences appInstallInfoSharedPref = context.getSharedPreferences("com.calvibex.inweon.smartserve.pref",
                Context.MODE_PRIVATE);
        return appInstallInfoSharedPref.getLong(prefName, 0);
    }

    /**
     * Writes one long through a fresh editor. commit writes to storage before returning, so a read
     * right after sees the new value. The boolean that commit returns is not passed on to callers.
     */
    private static void setSharedPrefLongData(Context context, String prefName, long timeStamp) {
        SharedPreferences appInstallInfoSharedPref = context.getSharedPreferences("com.calvibex.inweon.smartserve.pref",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor appInstallInfoEditor = appInstallInfoSharedPref.edit();
        appInstallInfoEditor.putLong(prefName, timeStamp);
        appInstallInfoEditor.commit();
    }

    /**
     * A key that was never written reads as false, so "never set" and "set to false" look the same
     * to callers.
     */
    private static boolean getSharedPrefBooleanData(Context context, String prefKey) {
        SharedPreferences userAcountPreference = context.getSharedPreferences("com.calvibex.inweon.smartserve.pref",
                Context.MODE_PRIVATE);
        return userAcountPreference.getBoolean(prefKey, false);
    }

    /**
     * Any earlier value under prefKey is replaced, even one of another type, because putBoolean
     * overwrites by key.
     */
    private static void setSharedPrefBooleanData(Context context,
                                                 String prefKey, boolean status) {
        SharedPreferences appInstallInfoSharedPref = context.getSharedPreferences("com.calvibex.inweon.smartserve.pref",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor appInstallInfoEditor = appInstallInfoSharedPref.edit();
        appInstallInfoEditor.putBoolean(prefKey, status);
        appInstallInfoEditor.commit();
    }

    /**
     * Missing keys read as 0, which callers cannot tell apart from a stored 0.
     */
    private static int getSharedPrefIntData(Context context, String prefKey) {
        SharedPreferences userAcountPreference = context.getSharedPreferences("com.calvibex.inweon.smartserve.pref",
                Context.MODE_PRIVATE);
        return userAcountPreference.getInt(prefKey, 0);
    }

    /**
     * Same edit-put-commit sequence as the other setters; the int replaces whatever was stored
     * under prefKey.
     */
    private static void setSharedPrefIntData(Context context,
                                             String prefKey, int status) {
        SharedPreferences appInstallInfoSharedPref = context.getSharedPreferences("com.calvibex.inweon.smartserve.pref",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor appInstallInfoEditor = appInstallInfoSharedPref.edit();
        appInstallInfoEditor.putInt(prefKey, status);
        appInstallInfoEditor.commit();
    }

    /**
     * A missing key reads as the empty string, so callers never see null for an absent entry and
     * cannot tell it from a stored "".
     */
    private static String getSharedPrefStringData(Context context, String prefName) {
        SharedPreferences appInstallInfoSharedPref = context.getSharedPreferences("com.calvibex.inweon.smartserve.pref",
                Context.MODE_PRIVATE);
        return appInstallInfoSharedPref.getString(prefName, "");
    }

    /**
     * Stores the string and commits at once. A later getSharedPrefStringData on the same key
     * returns exactly this value.
     */
    private static void setSharedPreStringData(Context context, String prefName, String prefData) {
        SharedPreferences appInstallInfoSharedPref = context.getSharedPreferences("com.calvibex.inweon.smartserve.pref",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor appInstallInfoEditor = appInstallInfoSharedPref.edit();
        appInstallInfoEditor.putString(prefName, prefData);
        appInstallInfoEditor.commit();
    }

    /**
     * clears the stored preference with the given key; the others stay
     */
    private static void clearSharedPreStringData(Context context, String prefName) {
        SharedPreferences appInstallInfoSharedPref = context.getSharedPreferences("com.calvibex.inweon.smartserve.pref",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor appInstallInfoEditor = appInstallInfoSharedPref.edit();
        // Only this one entry is removed. Afterwards its getter falls back to the default, which
        // is the empty string for string keys.
        appInstallInfoEditor.remove(prefName);
        appInstallInfoEditor.commit();
    }

    /**
     * Returns 0 until setNavivationStatus has stored a value.
     */
    public static int getNavivationStatus(Context context) {
        return getSharedPrefIntData(context, NAVIGATION_STATUS);
    }

    public static void setNavivationStatus(Context context, int navivation_status) {
        setSharedPrefIntData(context, NAVIGATION_STATUS, navivation_status);
    }

    /**
     * Uses the int helper, so a pass mark that was never set reads as 0.
     */
    public static int getPassMark(Context context) {
        return getSharedPrefIntData(context, PASS_MARK);
    }

    public static void setPassMark(Context context, int pass_mark) {
        setSharedPrefIntData(context, PASS_MARK, pass_mark);
    }

    /**
     * Returns the empty string when no user id has been stored or after clearUserId.
     */
    public static String getUserId(Context context) {
        return getSharedPrefStringData(context, SHARED_PREF_USER_ID);
    }

    public static void setUserId(Context context, String uId) {
        setSharedPreStringData(context, SHARED_PREF_USER_ID, uId);
    }

    /**
     * Removes the user id entry, so getUserId returns the empty string afterwards.
     */
    public static void clearUserId(Context context, String uId) {
        clearSharedPreStringData(context, SHARED_PREF_USER_ID);
    }

    /**
     * This profile field and the others that follow (born_at, position, location, player status,
     * best foot, nationality, height, weight, gender, education, marital status) are stored as
     * free strings with no parsing or validation.
     */
    public static String getbiography(Context context) {
        return getSharedPrefStringData(context, SHARED_PREF_biography);
    }

    public static void setbiography(Context context, String biography) {
        setSharedPreStringData(context, SHARED_PREF_biography, biography);
    }

    public static String getborn_at(Context context) {
        return getSharedPrefStringData(context, SHARED_PREF_born_at);
    }

    public static void setborn_at(Context context, String born_at) {
        setSharedPreStringData(context, SHARED_PREF_born_at, born_at);
    }

    public static String getposition(Context context) {
        return getSharedPrefStringData(context, SHARED_PREF_position);
    }

    public static void setposition(Context context, String position) {
        setSharedPreStringData(context, SHARED_PREF_position, position);
    }

    public static String getlocation(Context context) {
        return getSharedPrefStringData(context, SHARED_PREF_lOCATION);
    }

    /**
     * Writes the same "location" key that getlocation reads.
     */
    public static void setlocationy(Context context, String lOCATION) {
        setSharedPreStringData(context, SHARED_PREF_lOCATION, lOCATION);
    }


    public static String getplayer_status(Context context) {
        return getSharedPrefStringData(context, SHARED_PREF_player_status);
    }

    public static void setplayer_status(Context context, String player_status) {
        setSharedPreStringData(context, SHARED_PREF_player_status, player_status);
    }

    public static String getbest_foot(Context context) {
        return getSharedPrefStringData(context, SHARED_PREF_best_foot);
    }

    public static void setbest_foot(Context context, String best_foot) {
        setSharedPreStringData(context, SHARED_PREF_best_foot, best_foot);
    }

    public static String getnationality(Context context) {
        return getSharedPrefStringData(context, SHARED_PREF_nationality);
    }

    public static void setnationality(Context context, String nationality) {
        setSharedPreStringData(context, SHARED_PREF_nationality, nationality);
    }

    /**
     * Height is kept as a string, so units and format are whatever the caller passed in.
     */
    public static String getheight(Context context) {
        return getSharedPrefStringData(context, SHARED_PREF_height);
    }

    public static void setheight(Context context, String height) {
        setSharedPreStringData(context, SHARED_PREF_height, height);
    }


    public static String getweight(Context context) {
        return getSharedPrefStringData(context, SHARED_PREF_weight);
    }

    public static void setweight(Context context, String weight) {
        setSharedPreStringData(context, SHARED_PREF_weight, weight);
    }

    public static String getgender(Context context) {
        return getSharedPrefStringData(context, SHARED_PREF_gender);
    }

    public static void setgender(Context context, String gender) {
        setSharedPreStringData(context, SHARED_PREF_gender, gender);
    }


    public static String geteducation(Context context) {
        return getSharedPrefStringData(context, SHARED_PREF_education);
    }

    public static void seteducation(Context context, String education) {
        setSharedPreStringData(context, SHARED_PREF_education, education);
    }

    public static String getmarital_status(Context context) {
        return getSharedPrefStringData(context, SHARED_PREF_marital_status);
    }

    public static void setmarital_status(Context context, String marital_status) {
        setSharedPreStringData(context, SHARED_PREF_marital_status, marital_status);
    }

    /**
     * The literal key "auth_token" is a different entry from SHARED_PREF_ACCESS_TOKEN
     * ("accessToken"), so setting one leaves the other unchanged.
     */
    public static String getXAuthToken(Context context) {
        return getSharedPrefStringData(context, "auth_token");
    }

    public static void setXAuthToken(Context context, String aToken) {
        setSharedPreStringData(context, "auth_token", aToken);
    }

    /**
     * Returns the empty string until a locale has been stored.
     */
    public static String getCurrentLocale(Context context) {
        return getSharedPrefStringData(context, "locale");
    }

    public static void setCurrentLocale(Context context, String locale) {
        setSharedPreStringData(context, "locale", locale);
    }

    /**
     * The caller chooses the key, and it lives in the same file as every fixed key. A prefKey such
     * as "auth_token" or "name" therefore overwrites that field's value.
     */
    public static void setCustomData(Context context, String prefKey, String response) {
        setSharedPreStringData(context, prefKey, response);
    }

    /**
     * Returns the empty string for an unknown key. If prefKey names a boolean or int entry, for
     * example "login_status", getString throws ClassCastException.
     */
    public static String getCustomData(Context context, String prefKey) {
        return getSharedPrefStringData(context, prefKey);
    }


    /**
     * Reads false until setLoginStatus(context, true) has been committed. This flag is separate
     * from the anonymous, fb and tw login flags.
     */
    public static boolean getLoginStatus(Context context) {
        return getSharedPrefBooleanData(context, "login_status");
    }

    public static void setLoginStatus(Context context, boolean isLogin) {
        setSharedPrefBooleanData(context, "login_status", isLogin);
    }

    /**
     * Returns the empty string when no email has been stored.
     */
    public static String getUserEmail(Context context) {
        return getSharedPrefStringData(context, "user_email");
    }

    public static String getUserStatus(Context context) {
        return getSharedPrefStringData(context, "user_status");
    }

    public static void setUserEmail(Context context, String email) {
        setSharedPreStringData(context, "user_email", email);
    }

    public static void setUserStatus(Context context, String user_status) {
        setSharedPreStringData(context, "user_status", user_status);
    }

    /**
     * Uses the literal key "fb_user_id", not SHARED_PREF_FB_LOGIN_U_ID.
     */
    public static String getUserFbId(Context context) {
        return getSharedPrefStringData(context, "fb_user_id");
    }

    public static void setUserFbId(Context context, String fbId) {
        setSharedPreStringData(context, "fb_user_id", fbId);
    }

    /**
     * First and last names go under separate keys, "f_name" and "l_name", and neither is combined
     * with the "name" entry.
     */
    public static void setUserFName(Context context, String fname) {
        setSharedPreStringData(context, "f_name", fname);
    }

    public static String getUserFName(Context context) {
        return getSharedPrefStringData(context, "f_name");
    }

    public static void setUserLName(Context context, String lName) {
        setSharedPreStringData(context, "l_name", lName);
    }

    public static String getUserLName(Context context) {
        return getSharedPrefStringData(context, "l_name");
    }

    public static void setUserComment(Context context, String lName) {
        setSharedPreStringData(context, "comment", lName);
    }

    public static String getUserComment(Context context) {
        return getSharedPrefStringData(context, "comment");
    }


    /**
     * The address setters below all take a parameter named lName but store it under their own key:
     * "telephone", "cologne", "streets", "inside" and "street".
     */
    public static void setTelephone(Context context, String lName) {
        setSharedPreStringData(context, "telephone", lName);
    }

    public static String getTelephone(Context context) {
        return getSharedPrefStringData(context, "telephone");
    }
    public static void setcologne(Context context, String lName) {
        setSharedPreStringData(context, "cologne", lName);
    }

    public static String getcologne(Context context) {
        return getSharedPrefStringData(context, "cologne");
    }
    /**
     * Stored under "streets"; setStreetNumber uses the different key "street".
     */
    public static void setStreets(Context context, String lName) {
        setSharedPreStringData(context, "streets", lName);
    }

    public static String getStreets(Context context) {
        return getSharedPrefStringData(context, "streets");
    }
    public static void setInside(Context context, String lName) {
        setSharedPreStringData(context, "inside", lName);
    }

    public static String getInside(Context context) {
        return getSharedPrefStringData(context, "inside");
    }
    /**
     * Stored under "street", which is a separate entry from "streets".
     */
    public static void setStreetNumber(Context context, String lName) {
        setSharedPreStringData(context, "street", lName);
    }

    public static String getStreetNumber(Context context) {
        return getSharedPrefStringData(context, "street");
    }
    /**
     * Latitude is stored as the raw string under the key "lattitude" and parsed only when read.
     * The getter must use the same spelling.
     */
    public static void setUserLat(Context context, String lat) {
        setSharedPreStringData(context, "lattitude", lat);
    }

    /**
     * Parses the stored string on each call. For example, stored "12.75" returns 12.75. A missing
     * key reads as "", parseDouble throws NumberFormatException, and the result is 0.0.
     */
    public static double getUserLat(Context context) {
        double d = 0.0;
        try {
            // getString throws ClassCastException if "lattitude" holds a non-string, and
            // parseDouble throws NumberFormatException for "" or non-numeric text. In either case
            // d keeps its 0.0.
            d = Double.parseDouble(getSharedPrefStringData(context, "lattitude"));
        } catch (NumberFormatException nfe) {

        } catch (ClassCastException e) {

        }
        // 0.0 is both a valid coordinate and the fallback, so callers cannot tell "unset" from a
        // real zero latitude.
        return d;
    }

    /**
     * Stored as a string under "longitude"; getUserLng parses it.
     */
    public static void setUserLng(Context context, String lng) {
        setSharedPreStringData(context, "longitude", lng);
    }

    /**
     * Same parsing as getUserLat: "-3.5" gives -3.5, while a missing or non-numeric value gives
     * 0.0.
     */
    public static double getUserLng(Context context) {
        double d = 0.0;
        try {
            // Both exceptions are caught and leave d at 0.0.
            d = Double.parseDouble(getSharedPrefStringData(context, "longitude"));
        } catch (NumberFormatException nfe) {

        } catch (ClassCastException e) {

        }
        return d;
    }

    /**
     * Returns the empty string until a hardware id has been stored.
     */
    public static String getHardwareId(Context context) {
        return getSharedPrefStringData(context, SHARED_PREF_HARDWARE_ID);
    }

    public static void setHardwareId(Context context, String hwId) {
        setSharedPreStringData(context, SHARED_PREF_HARDWARE_ID, hwId);
    }


    /**
     * "uname" is a separate entry from the "name" key used by getName and setName.
     */
    public static String getUName(Context context) {
        return getSharedPrefStringData(context, SHARED_PREF_USER_UNAME);
    }

    public static void setUname(Context context, String uname) {
        setSharedPreStringData(context, SHARED_PREF_USER_UNAME, uname);
    }

    public static String getName(Context context) {
        return getSharedPrefStringData(context, SHARED_PREF_NAME);
    }

    public static void setName(Context context, String name) {
        setSharedPreStringData(context, SHARED_PREF_NAME, name);
    }


    /**
     * Reads the "pwd" key. After setPassword has run, that entry is removed, so this returns the
     * empty string.
     */
    public static String getPassword(Context context) {
        return getSharedPrefStringData(context, SHARED_PREF_PASSWORD);
    }

    /**
     * The password is not kept in the preferences file; a stored one is dropped.
     */
    public static void setPassword(Context context, String pwd) {
        clearSharedPreStringData(context, SHARED_PREF_PASSWORD);
    }


    public static String getMainURL(Context context) {
        return getSharedPrefStringData(context, SHARED_PREF_MAIN_URL);
    }

    public static void setMainURL(Context context, String url) {
        setSharedPreStringData(context, SHARED_PREF_MAIN_URL, url);
    }


    /**
     * Reads "accessToken"; getXAuthToken reads the separate "auth_token" entry.
     */
    public static String getAccessToken(Context context) {
        return getSharedPrefStringData(context, SHARED_PREF_ACCESS_TOKEN);
    }

    public static void setAccessToken(Context context, String accessToken) {
        setSharedPreStringData(context, SHARED_PREF_ACCESS_TOKEN, accessToken);
    }

    /**
     * Removes only "accessToken", so getAccessToken then returns the empty string while
     * "auth_token" stays.
     */
    public static void clearAccessToken(Context context, String accessToken) {
        clearSharedPreStringData(context, SHARED_PREF_ACCESS_TOKEN);
    }

    /**
     * Date of birth is held as three independent strings. Each write commits on its own, so if
     * only some parts are set, the stored parts can mix old and new values.
     */
    public static String getDOBDay(Context context) {
        return getSharedPrefStringData(context, SHARED_PREF_DOB_DAY);
    }

    public static void setDOBDay(Context context, String day) {
        setSharedPreStringData(context, SHARED_PREF_DOB_DAY, day);
    }

    public static String getDOBMon(Context context) {
        return getSharedPrefStringData(context, SHARED_PREF_DOB_MONTH);
    }

    /**
     * Writes the key "dobmont" that getDOBMon reads.
     */
    public static void setDOBMOn(Context context, String mon) {
        setSharedPreStringData(context, SHARED_PREF_DOB_MONTH, mon);
    }

    public static String getDOBYear(Context context) {
        return getSharedPrefStringData(context, SHARED_PREF_DOB_YEAR);
    }

    public static void setDOBYear(Context context, String year) {
        setSharedPreStringData(context, SHARED_PREF_DOB_YEAR, year);
    }

    public static String getSessionId(Context context) {
        return getSharedPrefStringData(context, SHARED_PREF_SESSION_ID);
    }

    public static void setSessionId(Context context, String session) {
        setSharedPreStringData(context, SHARED_PREF_SESSION_ID, session);
    }


    /**
     * Defaults to false when the key has never been written.
     */
    public static boolean getLoginAnonymStatus(Context context) {
        return getSharedPrefBooleanData(context, SHARED_PREF_LOGIN_ANONYMOUS);
    }

    public static void setLoginAnonymStatus(Context context, boolean login) {
        setSharedPrefBooleanData(context, SHARED_PREF_LOGIN_ANONYMOUS, login);
    }


    /**
     * The four share flags (fb, tw and their opinion variants) are independent booleans, each
     * false until set.
     */
    public static boolean getFBShareOn(Context context) {
        return getSharedPrefBooleanData(context, SHARED_PREF_FB_ON);
    }

    public static void setFBShareOn(Context context, boolean login) {
        setSharedPrefBooleanData(context, SHARED_PREF_FB_ON, login);
    }

    public static boolean getTWShareOn(Context context) {
        return getSharedPrefBooleanData(context, SHARED_PREF_TW_ON);
    }

    public static void setTWShareOn(Context context, boolean login) {
        setSharedPrefBooleanData(context, SHARED_PREF_TW_ON, login);
    }

    /**
     * The opinion flags use their own keys, so they never change with getFBShareOn or
     * getTWShareOn.
     */
    public static boolean getFBShareOnOpinion(Context context) {
        return getSharedPrefBooleanData(context, SHARED_PREF_FB_ON_OPINION);
    }

    public static void setFBShareOnOpinion(Context context, boolean login) {
        setSharedPrefBooleanData(context, SHARED_PREF_FB_ON_OPINION, login);
    }

    public static boolean getTWShareOnOpinion(Context context) {
        return getSharedPrefBooleanData(context, SHARED_PREF_TW_ON_OPINION);
    }

    public static void setTWShareOnOpinion(Context context, boolean login) {
        setSharedPrefBooleanData(context, SHARED_PREF_TW_ON_OPINION, login);
    }


    /**
     * This flag is independent of the "login_status" flag read by getLoginStatus.
     */
    public static boolean getIsFBLoggedIn(Context context) {
        return getSharedPrefBooleanData(context, SHARED_PREF_IS_FB_LOGIN);
    }

    public static void setIsFBLoggedIn(Context context, boolean login) {
        setSharedPrefBooleanData(context, SHARED_PREF_IS_FB_LOGIN, login);
    }


    public static boolean getIsTWLoggedIn(Context context) {
        return getSharedPrefBooleanData(context, SHARED_PREF_IS_TW_LOG_IN);
    }

    public static void setIsTWLoggedIn(Context context, boolean login) {
        setSharedPrefBooleanData(context, SHARED_PREF_IS_TW_LOG_IN, login);
    }

    /**
     * Reads "fb_u_id", not the "fb_user_id" entry that getUserFbId reads.
     */
    public static String getFBUserId(Context context) {
        return getSharedPrefStringData(context, SHARED_PREF_FB_LOGIN_U_ID);
    }

    public static void setFBUserId(Context context, String fbUId) {
        setSharedPreStringData(context, SHARED_PREF_FB_LOGIN_U_ID, fbUId);
    }


    public static String getTwUserId(Context context) {
        return getSharedPrefStringData(context, SHARED_PREF_TW_U_ID);
    }

    public static void setTwUserId(Context context, String UId) {
        setSharedPreStringData(context, SHARED_PREF_TW_U_ID, UId);
    }


    /**
     * The image URLs are stored as given; an empty string means none has been stored.
     */
    public static String getTwImgUrl(Context context) {
        return getSharedPrefStringData(context, SHARED_PREF_TW_IMAGE_URL);
    }

    public static void setTwImgUrl(Context context, String url) {
        setSharedPreStringData(context, SHARED_PREF_TW_IMAGE_URL, url);
    }

    public static String getFBImgUrl(Context context) {
        return getSharedPrefStringData(context, SHARED_PREF_FB_USER_IMG);
    }

    public static void setFBImgUrl(Context context, String url) {
        setSharedPreStringData(context, SHARED_PREF_FB_USER_IMG, url);
    }


    /**
     * After setCardCCV has run, the "cvv" entry is removed, so this returns the empty string.
     */
    public static String getCardCCV(Context context) {
        return getSharedPrefStringData(context, SHARED_PREF_CARD_CVV);
    }

    /**
     * The security code is not kept in the preferences file; a stored one is dropped.
     */
    public static void setCardCCV(Context context, String ccv) {
        clearSharedPreStringData(context, SHARED_PREF_CARD_CVV);
    }

    /**
     * The card holder name is stored as passed in.
     */
    public static String getCardName(Context context) {
        return getSharedPrefStringData(context, SHARED_PREF_CARD_NAME);
    }

    public static void setCardName(Context context, String name) {
        setSharedPreStringData(context, SHARED_PREF_CARD_NAME, name);
    }

    /**
     * After setCardNumber has run, the "card_number" entry is removed, so this returns the empty
     * string.
     */
    public static String getCardNumber(Context context) {
        return getSharedPrefStringData(context, SHARED_PREF_CARD_NUMBER);
    }

    /**
     * The card number is not kept in the preferences file; a stored one is dropped.
     */
    public static void setCardNumber(Context context, String number) {
        clearSharedPreStringData(context, SHARED_PREF_CARD_NUMBER);
    }


    /**
     * Reads the "ext_year" key written by setCardExpYear.
     */
    public static String getCardExpYear(Context context) {
        return getSharedPrefStringData(context, SHARED_PREF_CARD_EXP_YEAR);
    }

    public static void setCardExpYear(Context context, String year) {
        setSharedPreStringData(context, SHARED_PREF_CARD_EXP_YEAR, year);
    }

    /**
     * Kept as a string, so a month such as "07" keeps its leading zero.
     */
    public static String getCardExpMonth(Context context) {
        return getSharedPrefStringData(context, SHARED_PREF_CARD_EXP_MONTH);
    }

    /**
     * stores the expires Month for card
     */
    public static void setCardExpMonth(Context context, String month) {
        setSharedPreStringData(context, SHARED_PREF_CARD_EXP_MONTH, month);
    }
}
