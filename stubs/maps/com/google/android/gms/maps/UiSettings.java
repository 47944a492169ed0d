/*
 * Stand-in for Google Maps' UiSettings: keeps the switches the app sets.
 */
package com.google.android.gms.maps;

public class UiSettings {
    private boolean myLocationButtonEnabled;
    private boolean zoomGesturesEnabled = true;
    private boolean zoomControlsEnabled;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
