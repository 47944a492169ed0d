/*
 * Robolectric tests of the cart screen and of checkout, built on SkydropHarness helpers. pick
 * takes a location and item–quantity pairs, and viewCart opens the cart. The tests then read the
 * list texts, the stored cart map from cart() and the fragment from shown(). Money rows are
 * checked as quantity times unit price plus a fixed $25.00 delivery row. Checkout is checked
 * against the status of the branch serving the cart: when open it leads to MapAddressFrag, and
 * when closed it shows a dialog with the hours while CartListFrag stays.
 */
package com.calvibex.skydrop.restaurant.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.calvibex.skydrop.adapter.CartListAdapter;
import com.calvibex.skydrop.model.RestaurantModel;
import com.calvibex.skydrop.restaurant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/** The cart and checkout against the branch status. */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest extends SkydropHarness {
    /**
     * A second point whose serving branch the checkout test expects to be closed, with hours 13:00
     * - 23:00.
     */
    private static final double[] ZAPOPAN = {20.7100, -103.4100};

    private View list() {
        return activity.findViewById(R.id.card_recycler_view);
    }

    @Test
    public void viewCartListsTheRowsWithTheirSums() {
        // Subtotal 2 × 18.50 + 1 × 15.00 = 52.00, and with the 25.00 delivery row the footer reads
        // 77.00; texts lists each row's name, unit price and quantity in list order.
        pick(CENTRO, "Taco al pastor", 2, "Horchata", 1);
        viewCart();
        assertEquals("Mi pedido", activity.getActionBar().getTitle());
        assertEquals(Arrays.asList("Taco al pastor", "$18.50", "2", "Horchata", "$15.00", "1",
                "$52.00", "Envío", "$25.00", "$77.00"), texts(list()));
    }

    @Test
    public void changingTheCartUpdatesRowsTableAndFooter() {
        pick(CENTRO, "Taco al pastor", 2, "Horchata", 1);
        viewCart();
        View pastor = row(R.id.card_recycler_view, "Taco al pastor");
        EditText quantity = pastor.findViewById(R.id.row_review_edt_quantity_value);
        // Binding must attach exactly one watcher of the adapter's own class to the quantity
        // field.
        assertEquals(1, shadowOf(quantity).getWatchers().stream().filter(w -> w instanceof CartListAdapter.MyTextWatcher).count());
        tap(pastor, R.id.row_review_img_incrs_quantity);
        // cart() maps item IDs to quantities; one tap takes 2 to 3, so the subtotal becomes 3 ×
        // 18.50 + 15.00 = 70.50 and the total 95.50.
        assertEquals(Map.of(101L, 3, 201L, 1), cart());
        assertTrue(texts(list()).toString(), texts(list()).containsAll(Arrays.asList("$70.50", "$95.50")));
        // Three decrements from 3 leave 1, not 0, so the cart's minus button stops at one and
        // removal goes through the separate remove button.
        for (int i = 0; i < 3; i++) {
            tap(pastor, R.id.row_review_img_descr_quantity);
        }
        assertEquals("1", text(pastor, R.id.row_review_edt_quantity_value));
        ((EditText) pastor.findViewById(R.id.row_review_edt_quantity_value)).setText("4");
        // idle lets the text watcher store the typed 4 before the next tap.
        idle();
        tap(row(R.id.card_recycler_view, "Horchata"), R.id.row_review_img_remove_dish);
        assertEquals(Map.of(101L, 4), cart());
        // Only the taco row is left: 4 × 18.50 = 74.00, plus 25.00 delivery gives 99.00.
        assertEquals(Arrays.asList("Taco al pastor", "$18.50", "4", "$74.00", "Envío", "$25.00", "$99.00"), texts(list()));

        // Back on the menu the counts must match the cart: 4 for the taco, 0 for the removed drink
        // and 4 on the badge.
        tap(activity.findViewById(R.id.container), R.id.Agregar);
        waitForMenu();
        assertEquals("4", text(row(R.id.menu_recycler_view, "Taco al pastor"), R.id.row_review_edt_quantity_value));
        assertEquals("0", text(row(R.id.menu_recycler_view, "Horchata"), R.id.row_review_edt_quantity_value));
        assertEquals("4", text(activity.findViewById(R.id.container), R.id.cart_txt_orders));
    }

    @Test
    public void checkoutOfAnOpenBranchOpensTheAddressScreen() {
        pick(CENTRO, "Quesadilla", 1);
        viewCart();
        tap(activity.findViewById(R.id.container), R.id.checkOut);
        // The address screen receives the branch model, the location used for the menu and the
        // cart rows as arguments, here one row for the single quesadilla.
        waitFor(() -> shown() instanceof MapAddressFrag);
        RestaurantModel model = shown().getArguments().getParcelable("mRestaurantModel");
        assertEquals(Integer.valueOf(1), model.getData().getRestaurants().get(0).getBranchId());
        assertEquals(CENTRO[0], ((android.location.Location) shown().getArguments().getParcelable("mLocation")).getLatitude(), 1e-9);
        ArrayList<?> rows = shown().getArguments().getParcelableArrayList("mDataset");
        assertEquals(1, rows.size());
    }

    @Test
    public void checkoutOfAClosedBranchShowsItsHoursAndStays() {
        pick(ZAPOPAN, "Torta ahogada", 1);
        viewCart();
        tap(activity.findViewById(R.id.container), R.id.checkOut);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("El restaurante está cerrado. Horario: 13:00 - 23:00",
                ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(shown() instanceof CartListFrag);
    }

    @Test
    public void checkoutAfterAMoveOutOfTheDeliveryAreaShowsTheDialog() {
        pick(CENTRO, "Quesadilla", 1);
        viewCart();
        // After the fix moves to a point no branch serves, checkout of the CENTRO cart shows the
        // closed dialog with that branch's 9:00 - 22:00 hours instead of the address screen.
        fix(NOWHERE);
        waitFor(() -> activity.findViewById(R.id.progress_bar).getVisibility() != View.VISIBLE);
        tap(activity.findViewById(R.id.container), R.id.checkOut);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("El restaurante está cerrado. Horario: 9:00 - 22:00",
                ((android.widget.TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString());
        assertTrue(shown() instanceof CartListFrag);
    }

    @Test
    public void checkoutOfAnEmptyCartIsIgnored() {
        // pick with no items leaves the cart empty, and checkout then neither navigates nor opens
        // a dialog.
        pick(CENTRO);
        viewCart();
        tap(activity.findViewById(R.id.container), R.id.checkOut);
        idle();
        assertTrue(shown() instanceof CartListFrag);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aRestoredCartReloadsTheBranchAfterAMoveOfMoreThanTenMetres() {
        pick(CENTRO, "Jamaica", 1);
        viewCart();
        controller.recreate();
        activity = controller.get();
        waitFor(() -> shown() instanceof CartListFrag && activity.findViewById(R.id.progress_bar).getVisibility() != View.VISIBLE);
        // The adapter instance shows whether a later fix caused the restored cart to load again.
        Object adapter = ((RecyclerView) list()).getAdapter();
        // 0.00004° of latitude is about 4.4 m (one degree ≈ 111 km), under ten metres, so the same
        // adapter stays.
        fix(new double[]{CENTRO[0] + 0.00004, CENTRO[1]});
        assertSame(adapter, ((RecyclerView) list()).getAdapter());
        // 0.001° is about 111 m, so the branch is reloaded and a new adapter set; 15.00 + 25.00 =
        // 40.00.
        fix(new double[]{CENTRO[0] + 0.001, CENTRO[1]});
        waitFor(() -> adapter != ((RecyclerView) list()).getAdapter());
        assertEquals(Arrays.asList("Jamaica", "$15.00", "1", "$15.00", "Envío", "$25.00", "$40.00"), texts(list()));
    }
}
