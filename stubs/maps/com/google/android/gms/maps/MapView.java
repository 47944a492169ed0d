/*
 * Stand-in for Google Maps' MapView (a renderer, which needs Google Play services on the device):
 * a plain text view that shows where the camera points. It keeps the members the app calls and
 * reports the map loaded once it is resumed.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

public class MapView extends TextView {
    private static final String KEY_CAMERA = "camera";
    private final GoogleMap map = new GoogleMap(this);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_CAMERA)) {
            double[] camera = savedInstanceState.getDoubleArray(KEY_CAMERA);
            map.moveCamera(new CameraUpdate(new LatLng(camera[0], camera[1]), (float) camera[2]));
        }
    }

    public GoogleMap getMap() {
        return map;
    }

    public void onResume() {
        post(new Runnable() {
            @Override
            public void run() {
                map.loaded();
            }
        });
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraUpdate camera = map.getCamera();
        if (camera != null) {
            outState.putDoubleArray(KEY_CAMERA, new double[]{camera.target.latitude, camera.target.longitude, camera.zoom});
        }
    }

    void showCamera(CameraUpdate camera) {
        setText(camera.target.latitude + ", " + camera.target.longitude + " (zoom " + camera.zoom + ")");
    }
}
