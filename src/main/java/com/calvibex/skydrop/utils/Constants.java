/*
 * Holds the app-wide constants: shared-preference key names, fragment and view tags, third-party
 * keys and permission lists, and timing and size values. Nothing here runs, and callers read the
 * fields directly. The static final ints, booleans and strings are compile-time constants that the
 * compiler copies into every class that reads them, so a class still holds the old value until it
 * is rebuilt. The fields that are not final are shared mutable values that are read at run time.
 */
package com.calvibex.skydrop.utils;

public class Constants
{
    public static final int API_VERSION = 3;
    /**
     * BACK and CHECK_OUT are separate int codes, 2 and 1, and they stay distinguishable only while
     * their values differ.
     */
    public static final int BACK = 2;
    public static final int CHECK_OUT = 1;

    //Common preferences
    public static final String APP_PREF = "com.calvibex.inweon.smartserve.pref";

    //Shared preferences values
    public static final String SHARED_PREF_SELECTED_ADDRESS_ID = "sel_address_id";
    /**
     * These strings are the names under which values are stored, so renaming one leaves values
     * saved under the old name unreachable. SHARED_PREF_X_AUTH_TOKEN and
     * SHARED_PREF_USER_AUTH_TOKEN use different names and hold separate values.
     */
    public static final String SHARED_PREF_X_AUTH_TOKEN = "auth_token";
    public static final String SHARED_PREF_USER_EMAIL = "user_email";
    public static final String SHARED_PREF_HARDWARE_ID = "harware_id";
    public static final String SHARED_PREF_USER_ID = "user_id";
    public static final String SHARED_PREF_LOGIN_STATUS = "login_status";
    public static final String SHARED_PREF_FB_USER_ID = "fb_user_id";
    public static final String SHARED_PREF_IS_REGISTERED = "register_status";
    public static final String SHARED_PREF_FB_LOGIN_ID = "login_id";
    public static final String SHARED_PREF_USER_F_NAME = "f_name";
    public static final String SHARED_PREF_USER_L_NAME = "l_name";
    public static final String SHARED_PREF_APP_LANGUAGE = "app_language";
    public static final String SHARED_PREF_APP_VERSION_STRING = "ver_string_id";
    public static final String SHARED_PREF_PUSH_REG_ID = "push_id";
    public static final String SHARED_PREF_USER_STATUS = "user_status";
    public static final String SHARED_PREF_POST_REPLY_NOTIF = "reply_notif";
    public static final String SHARED_PREF_NEARBY_NOTIF = "nearby_post";
    public static final String SHARED_PREF_USER_INSIDE = "inside";
    public static final String SHARED_PREF_VALUE_LOCALE = "locale";
    public static final String SHARED_PREF_USER_COLOGNE = "cologne";
    public static final String SHARED_PREF_USER_STREET_NUMBER = "street";
    public static final String SHARED_PREF_USER_STREETS = "streets";
    public static final String SHARED_PREF_USER_LAT = "lattitude";
    public static final String SHARED_PREF_USER_LNG = "longitude";
    public static final String SHARED_PREF_HAS_LOCATION = "hasLocation";
    public static final String SHARED_PREF_POS_VALUE_LANGUAGE_LOCALE = "localePos";
    public static final String SHARED_PREF_SELECTED_BRANCH_ID = "sel_branch_id";
    public static final String SHARED_PREF_USER_AUTH_TOKEN = "user_auth_token";
    public static final String SHARED_PREF_USER_COMMENT ="comment";
    public static final String SHARED_PREF_USER_TELEPHONE = "telephone";

    //Fragment Constants
    public static final String SIGNUP = "signUp";
    public static final String CONFIRM_FRAG = "confirm";
    public static final String LOGIN = "login";
    public static final String MAIN_FRAG = "main_frag";
    /**
     * MAIN_FRAGMENT has the same value as MAIN_FRAG, so a lookup by either tag finds the same
     * fragment.
     */
    public static final String MAIN_FRAGMENT = "main_frag";
    public static final String PAYMENT = "payment";

    //Checkout setSelected
    public static final String SHOW_CARD_LIST = "show_card_list";
    public static final String SHOW_VIEW_LIST = "show_view_list";
    public static final String SHOW_VIEW_MAP = "show_view_map";
    public static final String MAP_VIEW_FRAG = "map_view_frag";


    //Production constants
    public static final boolean IS_DEBUG = false;
    public static final String GOOGLE_SIMPLE_API_ACESS_KEY = "YOUR_GOOGLE_API_KEY";
    public static final String FACEBOOK_APPID = "YOUR_FACEBOOK_APP_ID";
    public static final String FLURRY_ANALYTICS_KEY = "YOUR_FLURRY_API_KEY";
    public static final String DATA_TYPE_PERMANENT = "parmanent";
    public static final String DATA_TYPE_TEMP = "temp";
    public static final String REST_NOT_FIND = "RestNotFind";


    public static final String SOCKET_FAILED = "socket_connection_failed";
    public static final int RESTART_SOCKET_CALLING = 5000;

    /**
     * Evaluates to 300000, which is five minutes when read as milliseconds.
     */
    public static final int RESTART_API_CALLING = 5 * 60 * 1000;
    public static final String RESPONSE_TYPE_POLY = "poly";
    public static final String RESPONSE_TYPE_ROOM = "room";
    public static final int ROOM_SIZE = 9;
    public static final int CONNECTION_TIME_OUT = 10000;
    public static final String FACEBOOK_PERMISSION = "publish_stream";
    /**
     * The final keyword fixes only the array reference, so its elements can still be overwritten,
     * and every reader sees the change.
     */
    public static final String[] profile_info_perm = new String[] {"public_profile","user_friends"} ;
    public static final String access_token = "access_token";
    public static final String user_id = "user_id";

    /**
     * This field is not final, so any code can replace the array at run time, and readers get
     * whichever array was assigned last.
     */
    public static String[] post_permissions = new String[] {"publish_actions", "publish_stream"} ;

    /**
     * The width and height are equal, which gives square 400 by 400 thumbnail bounds.
     */
    public static final int THUMB_WIDTH = 400;
    public static final int THUMB_HEIGHT = 400;

    public static final int POST_THUMB_WIDTH = 200;
    /**
     * This field is not final, so unlike POST_THUMB_WIDTH it is not copied into callers and can be
     * changed at run time for all readers.
     */
    public static int POST_IMG_WIDTH = 1280;

}
