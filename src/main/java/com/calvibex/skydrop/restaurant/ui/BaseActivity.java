/*
 * Runs the app's screens in one container, builds each next screen's argument Bundle and feeds
 * location fixes to the screens. openGPS starts this: it asks for the fine location permission or
 * for a provider to be switched on, and once both are in place listen subscribes this activity to
 * the LocationManager. Each fix is stored in mLastLocation and passed to the shown screen when
 * that screen implements ILocationUpdate. Screens that open later read the stored fix through
 * getLastLocation, and onDestroy removes the subscription.
 */
package com.calvibex.skydrop.restaurant.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;

import com.calvibex.skydrop.CatogeryItemTable;
import com.calvibex.skydrop.GSONPojo.OrderDataModel;
import com.calvibex.skydrop.model.RestaurantModel;
import com.calvibex.skydrop.model.UserDeliveryAddress;
import com.calvibex.skydrop.restaurant.R;
import com.calvibex.skydrop.utils.Constants;

import java.util.ArrayList;

/**
 * Holds the screens in one container, moves between them on the back stack and hands each
 * location fix of the framework LocationManager to the screen shown.
 */
public class BaseActivity extends Activity implements LocationListener {

    /**
     * Request code sent with the permission request.
     */
    private static final int REQUEST_LOCATION = 1;
    /**
     * Latest fix; null until a provider reports one or listen finds a last known location.
     */
    private Location mLastLocation;

    /**
     * True once the location permission is granted and a provider is on; then location updates
     * start. Otherwise it asks for the missing one and returns false.
     */
    public boolean openGPS() {
        // Only the fine permission is checked, though coarse is requested along with it.
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
            return false;
        }
        if (!listen()) {
            // Shown when permission is granted but no provider is on. The button opens the system
            // location settings, and on return onResume calls listen again.
            new AlertDialog.Builder(this).setMessage(R.string.msg_enable_location)
                    .setPositiveButton(R.string.lbl_accept, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        }
                    }).show();
            return false;
        }
        return true;
    }

    /**
     * Listens to the first location provider that is on; false when none is.
     */
    private boolean listen() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // GPS is preferred when both are on; with neither on, provider is null.
        String provider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER
                : locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER : null;
        if (provider == null) {
            return false;
        }
        // Zero minimum time and distance ask for every fix the provider reports, delivered to
        // onLocationChanged.
        locationManager.requestLocationUpdates(provider, 0, 0, this);
        // Filled only when empty, so a cached fix never replaces one already received.
        if (mLastLocation == null) {
            mLastLocation = locationManager.getLastKnownLocation(provider);
        }
        return true;
    }

    /**
     * A restored activity skips openGPS, so it listens here too once the permission is there.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Registering the same listener again replaces its earlier request in LocationManager
            // rather than adding a second one.
            listen();
        }
    }

    public Location getLastLocation() {
        return mLastLocation;
    }

    public void addMainFrag() {
        // The tag check keeps a recreated activity, whose fragment manager has already restored
        // the menu screen, from adding a second one.
        if (getFragmentManager().findFragmentByTag(Constants.MAIN_FRAG) == null) {
            getFragmentManager().beginTransaction().add(R.id.container, new MenuFragment(), Constants.MAIN_FRAG).commit();
            // Runs the add now, so a findFragmentByTag right after it sees the menu screen.
            getFragmentManager().executePendingTransactions();
        }
    }

    public void navigateToCardTotalFrag(RestaurantModel restaurantModel, Location location) {
        Bundle args = new Bundle();
        args.putParcelable("mRestaurantModel", restaurantModel);
        args.putParcelable("mLocation", location);
        showFrag(new CartListFrag(), args, Constants.SHOW_CARD_LIST);
    }

    public void navigateToMapAddressFrag(RestaurantModel restaurantModel, Location location, ArrayList<CatogeryItemTable> dataset) {
        Bundle args = new Bundle();
        args.putParcelable("mRestaurantModel", restaurantModel);
        args.putParcelable("mLocation", location);
        args.putParcelableArrayList("mDataset", dataset);
        showFrag(new MapAddressFrag(), args, Constants.MAP_VIEW_FRAG);
    }

    public void navigateToPayment(UserDeliveryAddress address, RestaurantModel restaurantModel,
                                  ArrayList<CatogeryItemTable> dataset, Location location) {
        Bundle args = new Bundle();
        args.putParcelable("address", address);
        args.putParcelable("mRestaurantModel", restaurantModel);
        args.putParcelable("mLocation", location);
        args.putParcelableArrayList("mDataset", dataset);
        showFrag(new PaymentFrag(), args, Constants.PAYMENT);
    }

    /**
     * Called from a loader callback, where a transaction must not run, so it is posted.
     */
    public void navigateToConfirmFrag(OrderDataModel orderData, RestaurantModel restaurantModel,
                                      ArrayList<CatogeryItemTable> dataset) {
        final Bundle args = new Bundle();
        args.putParcelable("orderData", orderData);
        args.putParcelable("mRestaurantModel", restaurantModel);
        args.putParcelableArrayList("mDataset", dataset);
        // The handler uses the calling thread's looper, so the transaction runs after the current
        // callback returns.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                showFrag(new ConfirmationFrag(), args, Constants.CONFIRM_FRAG);
            }
        });
    }

    private void showFrag(Fragment fragment, Bundle args, String tag) {
        fragment.setArguments(args);
        // Each screen replaces the last and is added to the back stack under its tag, so back
        // returns to the screen before it.
        getFragmentManager().beginTransaction().replace(R.id.container, fragment, tag).addToBackStack(tag).commit();
    }

    public void onSingleBackPress() {
        // The pop is scheduled, not done at once.
        getFragmentManager().popBackStack();
    }

    @Override
    public void onLocationChanged(Location location) {
        mLastLocation = location;
        // Only the fragment now in the container is told; screens that open later get the stored
        // fix through BaseLocationFragment's onResume.
        Fragment shown = getFragmentManager().findFragmentById(R.id.container);
        if (shown instanceof ILocationUpdate) {
            ((ILocationUpdate) shown).onLocationUpdate(location);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    /**
     * Removing updates for this listener stops the LocationManager from calling a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        ((LocationManager) getSystemService(LOCATION_SERVICE)).removeUpdates(this);
        super.onDestroy();
    }
}
