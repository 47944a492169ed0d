package com.calvibex.skydrop.restaurant.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.calvibex.skydrop.restaurant.R;

/**
 * Tells the user that no restaurant serves the location; its one button closes it.
 */
public class RestaurantNotFindAlertDiaBox extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity()).setMessage(R.string.msg_no_rest_find)
                .setPositiveButton(R.string.lbl_accept, null).create();
    }
}
