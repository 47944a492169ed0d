/*
 * Stand-in for Google Maps' GoogleMap: keeps the UI switches, moves the camera and tells its
 * MapView to show it; calls the loaded callback when the view is resumed.
 */
package com.google.android.gms.maps;

public class GoogleMap {
    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private boolean myLocationEnabled;
    private OnMapLoadedCallback onMapLoadedCallback;
    private CameraUpdate camera;

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    GoogleMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        onMapLoadedCallback = callback;
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    void moveCamera(CameraUpdate update) {
        camera = update;
        view.showCamera(update);
    }

    CameraUpdate getCamera() {
        return camera;
    }

    void loaded() {
        if (onMapLoadedCallback != null) {
            onMapLoadedCallback.onMapLoaded();
        }
    }
}
