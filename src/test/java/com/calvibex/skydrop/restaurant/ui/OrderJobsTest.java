/*
 * Robolectric tests of the order flow after the cart: the delivery address screen, the payment
 * screen and its checks, the order sent to the harness server's payment gateway, the confirmation
 * screen, and back and home navigation. The helpers build on one another. openAddress puts two
 * tacos in the cart and checks out. openPayment first saves an earlier order's details through
 * SharedPrefUtils so the screens are prefilled. placeOrder completes the order with a gateway that
 * accepts only the expected total.
 */
package com.calvibex.skydrop.restaurant.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.calvibex.skydrop.model.UserDeliveryAddress;
import com.calvibex.skydrop.restaurant.R;
import com.calvibex.skydrop.utils.SharedPrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** Delivery address, payment and order, confirmation, back and home. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest extends SkydropHarness {
    /**
     * Address inputs in the order the payment button checks them; only the first empty one is
     * flagged.
     */
    private static final int[] ADDRESS_FIELDS = {R.id.Calle_y_numero_edit, R.id.Colonia_edit, R.id.Entre_Calles_edit,
            R.id.Email_edit, R.id.Telefone_edit};
    /**
     * Read once when the class loads; expiry years are set relative to it.
     */
    private static final int THIS_YEAR = Calendar.getInstance().get(Calendar.YEAR);

    private void openAddress() {
        pick(CENTRO, "Taco al pastor", 2);
        viewCart();
        tap(activity.findViewById(R.id.container), R.id.checkOut);
        waitFor(() -> shown() instanceof MapAddressFrag && activity.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
    }

    /**
     * Stores address and card details as an earlier order would leave them, with the expiry two
     * years ahead so the card is not expired.
     */
    private void rememberLastOrder() {
        SharedPrefUtils.setUserEmail(activity, "ana@example.com");
        SharedPrefUtils.setTelephone(activity, "3311112222");
        SharedPrefUtils.setcologne(activity, "Americana");
        SharedPrefUtils.setStreets(activity, "Libertad y Chapultepec");
        SharedPrefUtils.setInside(activity, "4");
        SharedPrefUtils.setStreetNumber(activity, "Vallarta 1200");
        SharedPrefUtils.setCardName(activity, "Ana Pérez");
        SharedPrefUtils.setCardNumber(activity, "4242424242424242");
        SharedPrefUtils.setCardCCV(activity, "123");
        SharedPrefUtils.setCardExpMonth(activity, "7");
        SharedPrefUtils.setCardExpYear(activity, String.valueOf(THIS_YEAR + 2));
    }

    private void openPayment() {
        start();
        rememberLastOrder();
        // The values are saved through the first activity, which is then destroyed so openAddress
        // builds the screens after them.
        controller.pause().stop().destroy();
        openAddress();
        tap(activity.findViewById(R.id.container), R.id.payment);
        assertTrue(shown() instanceof PaymentFrag);
    }

    /** The card number and CVV, which are never kept from an earlier order. */
    private void enterCard() {
        ((EditText) activity.findViewById(R.id.card_number)).setText("4242424242424242");
        ((EditText) activity.findViewById(R.id.cvv)).setText("123");
    }

    private void order() {
        tap(activity.findViewById(R.id.container), R.id.order);
        // findViewById can return null once the shown screen has no progress bar, so both cases
        // count as done.
        waitFor(() -> activity.findViewById(R.id.progress_bar) == null
                || activity.findViewById(R.id.progress_bar).getVisibility() != View.VISIBLE);
        idle();
    }

    private int background(int id) {
        // Resource ID the field's background drawable was created from: rounded_corner marks a
        // flagged field, rounded_corner_pressed an accepted one.
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private void placeOrder() {
        openPayment();
        enterCard();
        // The gateway accepts only 2 × 18.5 + 25 = 62.0, so the charge must include the delivery
        // fee; tests that set no gateway get "Pago rechazado".
        server.setPaymentGateway((cardNumber, amount) -> amount == 2 * 18.5 + 25);
        order();
        waitFor(() -> shown() instanceof ConfirmationFrag);
    }

    @Test
    public void addressScreenCentresTheMapAndOpensPaymentWithTheAddress() {
        openPayment();
        // The payment screen receives the address built from the prefilled fields.
        UserDeliveryAddress address = shown().getArguments().getParcelable("address");
        assertEquals("Vallarta 1200", address.getStreetAndNumber());
        assertEquals("ana@example.com", address.getEmail());
        assertEquals("Americana", address.getColony());
        activity.onBackPressed();
        assertTrue(shown() instanceof MapAddressFrag);
        // Back returns to the address screen, whose map is centred on CENTRO at zoom 14.0.
        assertEquals(CENTRO[0] + ", " + CENTRO[1] + " (zoom 14.0)", text(activity.findViewById(R.id.container), R.id.mapview));
    }

    @Test
    public void addressFieldsAreCheckedInOrderAndTheFirstEmptyOneFlagged() {
        openAddress();
        // Each pass taps payment with this field the first empty one. It alone gets
        // rounded_corner, a toast names the missing fields and the screen stays. It is then
        // filled, so the next field becomes the first empty one.
        for (int field : ADDRESS_FIELDS) {
            tap(activity.findViewById(R.id.container), R.id.payment);
            assertEquals(R.drawable.rounded_corner, background(field));
            assertEquals(activity.getString(R.string.msg_address_misssing_fields), ShadowToast.getTextOfLatestToast());
            for (int other : ADDRESS_FIELDS) {
                assertEquals(other == field ? R.drawable.rounded_corner : R.drawable.rounded_corner_pressed, background(other));
            }
            assertTrue(shown() instanceof MapAddressFrag);
            ((EditText) activity.findViewById(field)).setText("x@y.mx");
        }
        // With all five filled, payment opens.
        tap(activity.findViewById(R.id.container), R.id.payment);
        assertTrue(shown() instanceof PaymentFrag);
    }

    @Test
    public void paymentIsPrefilledAndChecksFieldsAndExpiry() {
        openPayment();
        View screen = activity.findViewById(R.id.container);
        // Only the name and the expiry month and year are prefilled; the card number and CVV are
        // not.
        assertEquals(Arrays.asList("Ana Pérez", "7", String.valueOf(THIS_YEAR + 2), "Ordenar"), texts(screen));
        enterCard();
        Spinner year = activity.findViewById(R.id.year);
        // The year spinner holds 35 years, THIS_YEAR to THIS_YEAR + 34, and the month spinner 12
        // months.
        assertEquals(35, year.getCount());
        assertEquals(String.valueOf(THIS_YEAR + 34), year.getItemAtPosition(34));
        assertEquals(12, ((Spinner) activity.findViewById(R.id.month)).getCount());

        ((EditText) activity.findViewById(R.id.cvv)).setText("");
        tap(screen, R.id.order);
        // An empty CVV gets the rounded_corner background.
        assertEquals(R.drawable.rounded_corner, background(R.id.cvv));
        ((EditText) activity.findViewById(R.id.cvv)).setText("123");

        int thisMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        // The current month of the current year counts as not expired, so the order reaches the
        // gateway and is refused.
        year.setSelection(0);
        ((Spinner) activity.findViewById(R.id.month)).setSelection(thisMonth - 1);
        idle();
        ShadowToast.reset();
        tap(screen, R.id.order);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Pago rechazado", ShadowToast.getTextOfLatestToast());
        // The month before the current one is expired and gives the expiry toast; in January there
        // is no earlier month in the same year, so this check is skipped.
        if (thisMonth > 1) {
            ((Spinner) activity.findViewById(R.id.month)).setSelection(thisMonth - 2);
            idle();
            tap(screen, R.id.order);
            assertEquals(activity.getString(R.string.msg_card_expiry_wrong), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void aRefusedPaymentShowsTheServersMessage() throws InterruptedException {
        openPayment();
        enterCard();
        order();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Pago rechazado", ShadowToast.getTextOfLatestToast());
        assertTrue(shown() instanceof PaymentFrag);
        // A refused payment leaves the one cart entry in place.
        assertEquals(1, cart().size());

        // A recreated screen sends no order again (one sent now would have an empty card number).
        controller.recreate();
        activity = controller.get();
        // A real-time pause gives any order resent on a background thread time to finish before
        // the toast check.
        Thread.sleep(1000);
        waitFor(() -> shown() instanceof PaymentFrag);
        assertFalse(ShadowToast.showedToast("Número de tarjeta inválido"));
    }

    @Test
    public void anAcceptedOrderIsSavedAndConfirmed() {
        placeOrder();
        // An accepted order empties the cart and stores user ID 1. It clears the card number and
        // CVV but keeps the name and address for the next order.
        assertTrue(cart().isEmpty());
        assertEquals("1", SharedPrefUtils.getUserId(activity));
        assertEquals("", SharedPrefUtils.getCardNumber(activity));
        assertEquals("", SharedPrefUtils.getCardCCV(activity));
        assertEquals("Ana Pérez", SharedPrefUtils.getCardName(activity));
        assertEquals("Vallarta 1200", SharedPrefUtils.getStreetNumber(activity));
        List<String> texts = texts(activity.findViewById(R.id.container));
        assertEquals("Entrega aproximada en 30 min", texts.get(1));
        // The pattern allows a space in place of the first hour digit, as in " 9:05".
        assertTrue(texts.get(0).matches("Pedido confirmado a las [ \\d]\\d:\\d\\d"));
        assertEquals("ana@example.com", texts.get(2));

        tap(activity.findViewById(R.id.container), R.id.conf_lnr_see_order);
        // The detail lists 2 × 18.5 = 37.00, the 25.00 delivery row and 62.00; a second tap hides
        // it.
        assertEquals(Arrays.asList("2 X Taco al pastor", "18.5", "$37.00", "Envío", "$25.00", "$62.00"),
                texts(activity.findViewById(R.id.row)));
        tap(activity.findViewById(R.id.container), R.id.conf_lnr_see_order);
        assertEquals(View.GONE, activity.findViewById(R.id.row).getVisibility());
    }

    @Test
    public void leavingTheConfirmationAsksAndReturnsToAnEmptyMenu() {
        placeOrder();
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.msg_exit_confirmation),
                ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Declining the exit dialog keeps the confirmation screen.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(shown() instanceof ConfirmationFrag);

        activity.onBackPressed();
        dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // A back key press dismisses the dialog without leaving, and the back stack still holds
        // four entries.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(shown() instanceof ConfirmationFrag);
        assertEquals(4, activity.getFragmentManager().getBackStackEntryCount());

        shadowOf(activity).clickMenuItem(android.R.id.home);
        dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Home with a positive answer clears the back stack and returns to a menu with no
        // quantities.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForMenu();
        assertEquals(0, activity.getFragmentManager().getBackStackEntryCount());
        assertEquals("0", text(activity.findViewById(R.id.container), R.id.cart_txt_orders));
        assertEquals("0", text(row(R.id.menu_recycler_view, "Taco al pastor"), R.id.row_review_edt_quantity_value));
    }

    @Test
    public void backAndHomePopOneScreenAndCloseTheAppOnTheMenu() {
        openAddress();
        // Home and back each pop one screen, and back on the menu finishes the activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(shown() instanceof CartListFrag);
        activity.onBackPressed();
        assertTrue(shown() instanceof MenuFragment);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
