/*
 * Shows short toasts: the network-missing one takes its text from a string resource, and
 * showMsgToast shows any given text.
 */
package com.calvibex.skydrop.utils;

import android.content.Context;
import android.widget.Toast;

import com.calvibex.skydrop.restaurant.R;

public class AppUtilityMethods {

    public static void showNetworkNotAvailToast(Context context) {
        showMsgToast(context, context.getString(R.string.msg_no_network));
    }

    public static void showMsgToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
