/*
 * Callback that receives a Location and an updated card count.
 */
package com.calvibex.skydrop.interfaces;

import android.location.Location;

public interface ICallBackMainFrag {
    void getLocation(Location location);
    void doUpdateCardValue(int cardCount);
}
