package com.brivono;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.google.android.gms.common.ConnectionResult;
import com.calvibex.skydrop.restaurant.R;

/**
 * Static helpers for turning Google Play services connection codes into user-facing text, plus a
 * fragment that hosts a prebuilt error dialog. The private constructor keeps the class from being
 * instantiated.
 */
public class LocationServiceErrorMessages {
    private LocationServiceErrorMessages() {
    }

    /**
     * Returns an error string corresponding to the given error code.
     * 
     * @param context
     *            The context used to look up the string resources.
     * @param errorCode
     *            The error to get a message for.
     * @return An error message for the given error code. If the passed error
     *         code is not known the generic unknown-error message is returned
     */
    public static String getErrorString(Context context,
            final int errorCode) {
    	Resources mResources = context.getResources();
        // Each known ConnectionResult code maps to its own string resource. Any other code,
        // including codes added to the library later, falls through to the generic unknown-error
        // string, so the method never returns null.
        switch (errorCode) {
        case ConnectionResult.SERVICE_MISSING:
            return mResources
                    .getString(R.string.connection_error_missing);

        case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
            return mResources.getString(R.string.connection_error_outdated);

        case ConnectionResult.SERVICE_DISABLED:
            return mResources
                    .getString(R.string.connection_error_disabled);

        case ConnectionResult.SIGN_IN_REQUIRED:
            return mResources
                    .getString(R.string.connection_error_sign_in_required);

        case ConnectionResult.INVALID_ACCOUNT:
            return mResources
                    .getString(R.string.connection_error_invalid_account);

        case ConnectionResult.RESOLUTION_REQUIRED:
            return mResources
                    .getString(R.string.connection_error_needs_resolution);

        case ConnectionResult.NETWORK_ERROR:
            return mResources
                    .getString(R.string.connection_error_network);

        case ConnectionResult.INTERNAL_ERROR:
            return mResources
                    .getString(R.string.connection_error_internal);

        case ConnectionResult.SERVICE_INVALID:
            return mResources
                    .getString(R.string.connection_error_invalid);

        case ConnectionResult.DEVELOPER_ERROR:
            return mResources
                    .getString(R.string.connection_error_misconfigured);

        case ConnectionResult.LICENSE_CHECK_FAILED:
            return mResources
                    .getString(R.string.connection_error_license_check_failed);

        default:
            return mResources.getString(R.string.connection_error_unknown);
        }
    }

    /**
     * A simple DialogFragment to use to display error dialogs.
     */
    public static class ErrorDialogFragment extends DialogFragment {
        /**
         * Stays null until setDialog is called. Nothing is stored in the saved state, so a
         * fragment re-created by the system after a configuration change gets no dialog back, and
         * onCreateDialog then removes it.
         */
        private Dialog mDialog = null;

        /**
         * Setting this {@link Dialog} will cause it to be displayed when
         * {@link #onCreateDialog(Bundle)} is called
         * 
         * @param inDialog
         *            The dialog to set
         */
        public void setDialog(final Dialog inDialog) {
            mDialog = inDialog;
        }

        /**
         * Returns the dialog that was handed in rather than building one. Call setDialog before
         * the fragment is shown; otherwise there is nothing to show, and the fragment goes away.
         */
        @Override
        public Dialog onCreateDialog(final Bundle savedInstanceState) {
            if (mDialog == null) {
                setShowsDialog(false);
                dismissAllowingStateLoss();
            }
            return mDialog;
        }
    }
}
