package com.calvibex.skydrop.restaurant.ui;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import android.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.calvibex.skydrop.CatogeryItemTable;
import com.calvibex.skydrop.DBHelper.CategoryItemHelper;
import com.calvibex.skydrop.restaurant.R;
import com.calvibex.skydrop.utils.SharedPrefUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

import skydropstub.SkydropStubServer;

/**
 * Runs the app as a user does: the stub server on a free loopback port as the app's server, the
 * location permission granted, MainActivity started and location fixes given through the
 * framework LocationManager.
 */
@Config(qualifiers = "w411dp-h900dp")
public abstract class SkydropHarness {
    /** A point that the "Centro" branch serves, and one that no branch serves. */
    public static final double[] CENTRO = {20.6750, -103.3460};
    public static final double[] NOWHERE = {21.5000, -104.9000};

    protected SkydropStubServer server;
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void startServerAndPointAppAtIt() throws Exception {
        server = new SkydropStubServer(0);
        Application app = RuntimeEnvironment.getApplication();
        SharedPrefUtils.setMainURL(app, server.getUrl());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void closeAppAndServer() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    protected MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        return activity;
    }

    /** Gives the app a location fix and waits for what it loads. */
    protected void fix(double[] point) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(point[0]);
        location.setLongitude(point[1]);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(location);
        idle();
    }

    /** Runs the main looper until the condition holds, letting background loaders finish. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the app at the point, waits for the menu and adds the given counts of the named items. */
    protected void pick(double[] point, Object... nameAndCount) {
        start();
        fix(point);
        waitForMenu();
        for (int i = 0; i < nameAndCount.length; i += 2) {
            for (int n = 0; n < (Integer) nameAndCount[i + 1]; n++) {
                tap(row(R.id.menu_recycler_view, (String) nameAndCount[i]), R.id.row_review_img_incrs_quantity);
            }
        }
    }

    protected void waitForMenu() {
        waitFor(() -> shown() instanceof MenuFragment && activity.findViewById(R.id.progress_bar).getVisibility() != View.VISIBLE
                && ((RecyclerView) activity.findViewById(R.id.menu_recycler_view)).getChildCount() > 0);
    }

    /** Opens the cart from the menu and waits for the branch status it fetches. */
    protected void viewCart() {
        tap(activity.findViewById(R.id.container), R.id.view_cart);
        waitFor(() -> shown() instanceof CartListFrag && activity.findViewById(R.id.progress_bar).getVisibility() != View.VISIBLE);
    }

    /** The list row that shows the given name. */
    protected View row(int listId, String name) {
        RecyclerView list = activity.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(name)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name + " in " + texts(list));
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected void tap(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    protected Fragment shown() {
        idle();
        return activity.getFragmentManager().findFragmentById(R.id.container);
    }

    /** The counts stored in the cart table by item id. */
    protected Map<Long, Integer> cart() {
        Map<Long, Integer> counts = new TreeMap<>();
        for (CatogeryItemTable row : CategoryItemHelper.getAllCatogeryItemTable(activity)) {
            counts.put(row.getItemId(), row.getCount());
        }
        return counts;
    }

    /** The texts of the shown text views, in screen order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
