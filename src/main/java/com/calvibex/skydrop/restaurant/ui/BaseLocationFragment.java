package com.calvibex.skydrop.restaurant.ui;

import android.app.Fragment;
import android.location.Location;

/**
 * A screen that takes location fixes; when it resumes it gets the latest one, so a screen opened
 * after the fix still has it.
 */
public abstract class BaseLocationFragment extends Fragment implements ILocationUpdate {

    @Override
    public void onResume() {
        super.onResume();
        Location location = ((BaseActivity) getActivity()).getLastLocation();
        if (location != null) {
            onLocationUpdate(location);
        }
    }
}
