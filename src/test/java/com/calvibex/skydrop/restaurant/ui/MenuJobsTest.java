/*
 * Robolectric tests of start-up and the menu screen. They cover the location permission and
 * provider checks that come before any fragment is added, and the menu of the branch nearest a
 * location fix. They also cover pull to refresh and the paths for no restaurant and no network.
 * Other tests check the quantity controls, whose values go to the stored cart and the badge. Each
 * test starts the activity through harness helpers such as start and pick, then reads screen
 * texts, the cart map and the shown fragment.
 */
package com.calvibex.skydrop.restaurant.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DialogFragment;
import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.calvibex.skydrop.DBHelper.CategoryItemHelper;
import com.calvibex.skydrop.adapter.MenuListAdapter;
import com.calvibex.skydrop.restaurant.R;
import com.calvibex.skydrop.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

/** Start, the nearest restaurant's menu, pull to refresh and quantities. */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest extends SkydropHarness {

    @Test
    public void startAddsTheMenuScreenOnceUnderTheAppTitle() {
        start();
        assertEquals("Skydrop", activity.getActionBar().getTitle());
        assertTrue(shown() instanceof MenuFragment);
        // Pausing and resuming must not add a second MenuFragment; exactly one fragment stays,
        // under the MAIN_FRAG tag.
        controller.pause().resume();
        idle();
        assertEquals(1, activity.getFragmentManager().getFragments().size());
        assertNotNull(activity.getFragmentManager().findFragmentByTag(Constants.MAIN_FRAG));
    }

    @Test
    public void startAsksForThePermissionThenAProvider() {
        // With the permission denied, start requests ACCESS_FINE_LOCATION and adds no fragment.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        start();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(shown());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // With the permission granted but both GPS and network providers off, resuming shows an
        // alert dialog and still no fragment.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        controller.pause().resume();
        assertNull(shown());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // Enabling only the network provider is enough for the next resume to add the menu.
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        controller.pause().resume();
        assertTrue(shown() instanceof MenuFragment);
    }

    @Test
    public void aFixShowsTheNearestRestaurantsMenu() {
        pick(CENTRO);
        View screen = activity.findViewById(R.id.container);
        // The header combines delivery time, open status and the branch hours.
        assertEquals("30 minutos Abierto 9:00 - 22:00", text(screen, R.id.distance));
        assertTrue(texts(screen).containsAll(Arrays.asList("Tacos", "Taco al pastor", "$18.5", "Cerdo adobado con piña",
                "Quesadilla", "Bebidas", "Jamaica", "$15.0")));
        // Each category title comes before its dishes; menu prices show as "$18.5", unlike the
        // two-decimal cart rows.
        assertTrue(texts(screen).indexOf("Tacos") < texts(screen).indexOf("Taco al pastor"));
        assertTrue(texts(screen).indexOf("Quesadilla") < texts(screen).indexOf("Bebidas"));
        assertEquals("0", text(row(R.id.menu_recycler_view, "Horchata"), R.id.row_review_edt_quantity_value));
        assertEquals("0", text(screen, R.id.cart_txt_orders));
        View image = row(R.id.menu_recycler_view, "Horchata").findViewById(R.id.item_img);
        // Item images load asynchronously, so the test waits for the drawable.
        waitFor(() -> ((android.widget.ImageView) image).getDrawable() != null);
    }

    @Test
    public void pullToRefreshFetchesTheMenuAgain() {
        pick(CENTRO);
        // A new fix alone does not replace the shown menu; only the refresh below fetches again
        // for the new point, where no menu is found.
        fix(new double[]{20.6400, -103.3100});
        assertTrue(texts(activity.findViewById(R.id.container)).contains("Taco al pastor"));

        ((MenuFragment) shown()).onRefresh();
        waitFor(() -> activity.findViewById(R.id.error_msg).getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.msg_no_menu_find), text(activity.findViewById(R.id.container), R.id.error_msg));
    }

    @Test
    public void quantitiesAreStoredAndAddUpOnTheBadge() {
        pick(CENTRO);
        View pastor = row(R.id.menu_recycler_view, "Taco al pastor");
        // Three increments and one decrement give 2, and with Jamaica typed as 5 the badge shows 2
        // + 5 = 7.
        tap(pastor, R.id.row_review_img_incrs_quantity);
        tap(pastor, R.id.row_review_img_incrs_quantity);
        tap(pastor, R.id.row_review_img_incrs_quantity);
        tap(pastor, R.id.row_review_img_descr_quantity);
        ((EditText) row(R.id.menu_recycler_view, "Jamaica").findViewById(R.id.row_review_edt_quantity_value)).setText("5");
        // idle lets the text watcher store the typed value before the cart is read.
        idle();
        assertEquals(Map.of(101L, 2, 202L, 5), cart());
        assertEquals("7", text(activity.findViewById(R.id.container), R.id.cart_txt_orders));

        ((EditText) pastor.findViewById(R.id.row_review_edt_quantity_value)).setText("0");
        idle();
        assertEquals(Map.of(202L, 5), cart());
        assertEquals("5", text(activity.findViewById(R.id.container), R.id.cart_txt_orders));

        // After the activity is destroyed, pick builds the menu again and the counts come back
        // from the stored cart.
        controller.pause().stop().destroy();
        pick(CENTRO);
        assertEquals("5", text(row(R.id.menu_recycler_view, "Jamaica"), R.id.row_review_edt_quantity_value));
        assertEquals("0", text(row(R.id.menu_recycler_view, "Taco al pastor"), R.id.row_review_edt_quantity_value));
        assertEquals("5", text(activity.findViewById(R.id.container), R.id.cart_txt_orders));
        EditText jamaica = row(R.id.menu_recycler_view, "Jamaica").findViewById(R.id.row_review_edt_quantity_value);
        // A rebound row must carry exactly one adapter watcher.
        assertEquals(1, shadowOf(jamaica).getWatchers().stream().filter(w -> w instanceof MenuListAdapter.MyTextWatcher).count());

        // Setting the last item to 0 empties the cart and sets the badge to 0.
        jamaica.setText("0");
        idle();
        assertTrue(cart().isEmpty());
        assertEquals("0", text(activity.findViewById(R.id.container), R.id.cart_txt_orders));
    }

    @Test
    @Config(qualifiers = "w411dp-h240dp")
    public void scrollingDoesNotMoveACountToAnotherItem() {
        pick(CENTRO, "Taco al pastor", 2);
        RecyclerView list = activity.findViewById(R.id.menu_recycler_view);
        for (int pass = 0; pass < 2; pass++) {
            list.scrollToPosition(6);
            idle();
            list.scrollToPosition(0);
            idle();
        }
        list.scrollToPosition(6);
        idle();
        ((EditText) row(R.id.menu_recycler_view, "Jamaica").findViewById(R.id.row_review_edt_quantity_value)).setText("5");
        idle();
        tap(row(R.id.menu_recycler_view, "Jamaica"), R.id.row_review_img_incrs_quantity);
        list.scrollToPosition(0);
        idle();
        // Jamaica 5 plus one tap is 6, and the taco count of 2 must not have moved onto a recycled
        // row.
        assertEquals(Map.of(101L, 2, 202L, 6), cart());
        assertEquals("2", text(row(R.id.menu_recycler_view, "Taco al pastor"), R.id.row_review_edt_quantity_value));
    }

    @Test
    public void aPointNoRestaurantServesShowsTheMessageAndTheDialog() {
        start();
        // At a point no restaurant serves, the error text appears and a dialog fragment tagged
        // REST_NOT_FIND is shown; idle lets its transaction run.
        fix(NOWHERE);
        waitFor(() -> activity.findViewById(R.id.error_msg).getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.msg_no_rest_find), text(activity.findViewById(R.id.container), R.id.error_msg));
        idle();
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag(Constants.REST_NOT_FIND);
        assertTrue(dialog.getDialog().isShowing());
    }

    @Test
    public void noNetworkGivesTheToast() {
        start();
        // With a null active network, the fix ends in the no-network toast, with no menu loaded
        // and the progress bar GONE.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        fix(CENTRO);
        assertEquals(activity.getString(R.string.msg_no_network), ShadowToast.getTextOfLatestToast());
        assertFalse(texts(activity.findViewById(R.id.container)).contains("Tacos"));
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());

        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_container);
        // Refreshing offline must also stop the swipe spinner that was set before.
        swipe.setRefreshing(true);
        ((MenuFragment) shown()).onRefresh();
        assertFalse(swipe.isRefreshing());
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
    }

    @Test
    public void aMenuRestoredWithoutItsLoaderIsFetchedAgainOnRefresh() {
        pick(CENTRO);
        Bundle state = new Bundle();
        // The new activity is built from the saved state; a refresh must still fetch the menu
        // again, seen as a new adapter and the progress bar back at GONE.
        controller.saveInstanceState(state).pause().stop().destroy();
        controller = Robolectric.buildActivity(MainActivity.class).setup(state);
        activity = controller.get();
        waitForMenu();
        Object adapter = ((RecyclerView) activity.findViewById(R.id.menu_recycler_view)).getAdapter();

        ((MenuFragment) shown()).onRefresh();
        waitFor(() -> adapter != ((RecyclerView) activity.findViewById(R.id.menu_recycler_view)).getAdapter()
                && activity.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertTrue(texts(activity.findViewById(R.id.container)).contains("Taco al pastor"));
    }
}
