/*
 * Declares a single callback through which a new Location is delivered.
 */
package com.calvibex.skydrop.restaurant.ui;

import android.location.Location;

public interface ILocationUpdate {
    public void onLocationUpdate(Location location);
}
