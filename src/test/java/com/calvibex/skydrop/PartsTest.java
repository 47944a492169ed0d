/*
 * Robolectric tests for parts of the app that need no screens. They cover the Play services error
 * texts and error dialog, the two local tables through their helper classes, and the cost and
 * count rules of dishes, orders and branches. They also cover the parsing of stub server responses
 * through the real Retrofit and Gson setup, parcel round trips of the models, and which values
 * SharedPrefUtils keeps. Server tests first store the stub's address with setMainURL, since
 * RestAdaptorFactory reads it when it builds each service. roundTrip writes a value to a parcel
 * and reads it back through the class's CREATOR.
 */
package com.calvibex.skydrop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;

import com.brivono.LocationServiceErrorMessages;
import com.calvibex.skydrop.DBHelper.CategoryItemHelper;
import com.calvibex.skydrop.DBHelper.MenuCategoryTableHelper;
import com.calvibex.skydrop.GSONPojo.MenuStatusResp;
import com.calvibex.skydrop.GSONPojo.OrderDataModel;
import com.calvibex.skydrop.deserializer.BranchDeserializer;
import com.calvibex.skydrop.deserializer.MenuDeserializer;
import com.calvibex.skydrop.deserializer.OrderDataDeserializer;
import com.calvibex.skydrop.deserializer.RestaurantDeserializer;
import com.calvibex.skydrop.model.Branch;
import com.calvibex.skydrop.model.BranchStatusResponse;
import com.calvibex.skydrop.model.Dish;
import com.calvibex.skydrop.model.DishConfigItemOption;
import com.calvibex.skydrop.model.DishConfigItems;
import com.calvibex.skydrop.model.DishConfigOptions;
import com.calvibex.skydrop.model.Order;
import com.calvibex.skydrop.model.Restaurant;
import com.calvibex.skydrop.model.RestaurantModel;
import com.calvibex.skydrop.model.UserDeliveryAddress;
import com.calvibex.skydrop.restaurant.R;
import com.calvibex.skydrop.service.GsonConverterFactory;
import com.calvibex.skydrop.service.ISkydropServices;
import com.calvibex.skydrop.service.RestAdaptorFactory;
import com.calvibex.skydrop.utils.SharedPrefUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import retrofit.mime.TypedByteArray;
import skydropstub.SkydropStubServer;

/** Play services error text, the local tables and the model rules. */
@RunWith(RobolectricTestRunner.class)
public class PartsTest {
    /**
     * The Robolectric application serves as the context for resources, settings and databases.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eachConnectionCodeHasItsOwnMessageAndOthersTheGenericOne() {
        int[] codes = {ConnectionResult.SERVICE_MISSING, ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED,
                ConnectionResult.SERVICE_DISABLED, ConnectionResult.SIGN_IN_REQUIRED, ConnectionResult.INVALID_ACCOUNT,
                ConnectionResult.RESOLUTION_REQUIRED, ConnectionResult.NETWORK_ERROR, ConnectionResult.INTERNAL_ERROR,
                ConnectionResult.SERVICE_INVALID, ConnectionResult.DEVELOPER_ERROR, ConnectionResult.LICENSE_CHECK_FAILED};
        String unknown = context.getString(R.string.connection_error_unknown);
        HashSet<String> messages = new HashSet<>();
        for (int code : codes) {
            messages.add(LocationServiceErrorMessages.getErrorString(context, code));
        }
        // A set size equal to the code count proves that no two codes share a message, and none of
        // them may be the generic unknown text.
        assertEquals(codes.length, messages.size());
        assertFalse(messages.contains(unknown));
        assertEquals(context.getString(R.string.connection_error_network),
                LocationServiceErrorMessages.getErrorString(context, ConnectionResult.NETWORK_ERROR));
        // A code outside the list falls back to the generic text.
        assertEquals(unknown, LocationServiceErrorMessages.getErrorString(context, 4242));
    }

    @Test
    public void anErrorDialogRecreatedWithoutItsDialogGoesAway() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        LocationServiceErrorMessages.ErrorDialogFragment fragment = new LocationServiceErrorMessages.ErrorDialogFragment();
        // The dialog is handed only to this fragment instance through setDialog; the test name
        // says the instance restored after recreate has none.
        fragment.setDialog(new AlertDialog.Builder(controller.get()).setMessage("x").create());
        fragment.show(controller.get().getSupportFragmentManager(), "error");
        controller.get().getSupportFragmentManager().executePendingTransactions();
        // recreate destroys the activity and builds a new one, whose fragment manager restores the
        // dialog fragment from saved state.
        controller.recreate();
        // Idling the main looper runs the work posted during recreation, so the fragment's removal
        // has happened before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("error"));
    }

    private static CatogeryItemTable item(long id, int count) {
        // Builds a cart row whose id and count vary and whose name is Item followed by the id;
        // every other argument is the same for all rows.
        return new CatogeryItemTable(id, "1", 0, true, count, 18.5, true, 0, "/images/x.png", "d", "Item " + id);
    }

    @Test
    public void cartTableStoresReplacesFindsAndDeletesRows() {
        CategoryItemHelper.insertOrUpdate(context, item(101, 1));
        CategoryItemHelper.insertOrUpdate(context, item(202, 2));
        // Inserting id 101 again replaces its row instead of adding one, so two rows remain and
        // item 101 now has count 3.
        CategoryItemHelper.insertOrUpdate(context, item(101, 3));
        assertEquals(2, CategoryItemHelper.getAllCatogeryItemTable(context).size());
        assertEquals(Integer.valueOf(3), CategoryItemHelper.getCatogeryItemForId(context, 101).getCount());
        assertEquals("Item 202", CategoryItemHelper.getCatogeryItemForId(context, 202).getItemName());
        // Quantities add up across rows: 3 for item 101 plus 2 for item 202 give 5.
        assertEquals(5, CategoryItemHelper.getSumOfItemQuantity(context));

        CategoryItemHelper.deleteCatogeryItemWithId(context, 101);
        // Deleting an id that has no row must neither fail nor touch other rows.
        CategoryItemHelper.deleteCatogeryItemWithId(context, 999);
        assertNull(CategoryItemHelper.getCatogeryItemForId(context, 101));
        assertEquals(1, CategoryItemHelper.getAllCatogeryItemTable(context).size());
        CategoryItemHelper.clearAllCatData(context);
        assertTrue(CategoryItemHelper.getAllCatogeryItemTable(context).isEmpty());
        // An empty table sums to 0 rather than failing.
        assertEquals(0, CategoryItemHelper.getSumOfItemQuantity(context));
    }

    @Test
    public void menuCategoryTableStoresFindsAndDeletesAttachedRows() {
        // A null id lets the table choose one; the second row sets id 7 itself.
        MenuCategoryTableHelper.insertOrUpdate(context, new MenuCategoryTable(null, 1L, "Tacos", "", "", false, null));
        MenuCategoryTableHelper.insertOrUpdate(context, new MenuCategoryTable(7L, 2L, "Bebidas", "", "", true, 7L));
        CatogeryItemTable drink = item(201, 1);
        // Links the drink to the value 7; item 101 keeps whatever item() gives it.
        drink.setCategoryItemList(7L);
        CategoryItemHelper.insertOrUpdate(context, drink);
        CategoryItemHelper.insertOrUpdate(context, item(101, 1));
        List<MenuCategoryTable> lines = MenuCategoryTableHelper.getAllLines(context);
        // Rows come back in the order they were inserted.
        assertEquals(Arrays.asList("Tacos", "Bebidas"), Arrays.asList(lines.get(0).getCategName(), lines.get(1).getCategName()));

        MenuCategoryTable bebidas = MenuCategoryTableHelper.getMenuCategoryTableForId(context, 7);
        assertEquals(Long.valueOf(2), bebidas.getMenuCategoryId());
        assertTrue(bebidas.getIsImageSection());
        // Only the drink comes back in Bebidas' item list, so rows are picked by the 7 set on the
        // drink.
        assertEquals(1, bebidas.getCatogeryItemTableList().size());
        assertEquals("Item 201", bebidas.getCatogeryItemTableList().get(0).getItemName());

        // After deleting id 7, the lookup returns null.
        MenuCategoryTableHelper.deleteLineWithId(context, 7);
        assertNull(MenuCategoryTableHelper.getMenuCategoryTableForId(context, 7));
        MenuCategoryTableHelper.clearAllMenuData(context);
        assertTrue(MenuCategoryTableHelper.getAllLines(context).isEmpty());
    }

    private static DishConfigItemOption option(double cost) {
        DishConfigItemOption option = new DishConfigItemOption();
        option.setCost(cost);
        return option;
    }

    @Test
    public void dishTotalsAddOptionsAndMultiplyByQuantity() {
        Dish dish = new Dish();
        dish.setCost(10);
        dish.setOrderQuantity(2);
        DishConfigItems salsa = new DishConfigItems();
        salsa.setSelectedSubConfigItem(option(2));
        DishConfigItems extra = new DishConfigItems();
        extra.setSelectedSubConfigItem(option(3));
        dish.setConfigItemList(new ArrayList<>(Arrays.asList(salsa, extra)));
        // Selected options add to the dish cost before the quantity multiplies: (10 + 2 + 3) × 2 =
        // 30.
        assertEquals(30, dish.calcTatolCostForSelOpt(), 1e-9);

        salsa.setSubOptionItemsList(new ArrayList<>(Arrays.asList(option(1), option(4))));
        // Position 1 selects the option costing 4, and position -1 on extra selects nothing, so
        // its 9 is not counted.
        salsa.setSelectedItemPos(1);
        extra.setSubOptionItemsList(new ArrayList<>(Arrays.asList(option(9))));
        extra.setSelectedItemPos(-1);
        DishConfigOptions config = new DishConfigOptions();
        config.setConfigItemsList(new ArrayList<>(Arrays.asList(salsa, extra)));
        dish.setDisConfig(new LinkedList<>(Arrays.asList(config)));
        // The custom total takes its options from the config list set through setDisConfig: (10 +
        // 4) × 2 = 28.
        assertEquals(28, dish.calculateTatolCostForCustomDish(), 1e-9);
        dish.setOrderQuantity(0);
        // Quantity 0 makes the total 0 whatever the options.
        assertEquals(0, dish.calculateTatolCostForCustomDish(), 1e-9);
    }

    @Test
    public void orderCountsItemsAndBranchKeepsKilometres() {
        Dish two = new Dish();
        two.setOrderQuantity(2);
        Dish three = new Dish();
        three.setOrderQuantity(3);
        Order order = new Order();
        order.setOrderItemsDetail(new ArrayList<>(Arrays.asList(two, null, three)));
        // The null entry is skipped, so 2 + 3 = 5; asking twice gives 5 again, so the count is not
        // added onto an earlier result.
        assertEquals(5, order.getCartItemCount());
        assertEquals(5, order.getCartItemCount());

        Branch branch = new Branch();
        branch.setDistance(1234.567);
        // 1234.567 comes back in kilometres to two decimals, 1.23.
        assertEquals(1.23, branch.getDistance(), 1e-9);
    }

    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it must be reset to 0 before the creator
        // reads.
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        // Returns the parcel to the pool; the copy no longer needs it.
        parcel.recycle();
        return copy;
    }

    private static ISkydropServices service(Context context, Type type, JsonDeserializer<?> deserializer) {
        // Uses the real adapter factory, so the stored main URL must be set before this is called.
        return RestAdaptorFactory.getRestAdapter(context, GsonConverterFactory.getGsonConverter(type, deserializer))
                .create(ISkydropServices.class);
    }

    @Test
    public void serverResponsesParseAndSurviveParcels() throws Exception {
        // The stub is stopped in finally even when an assertion fails, so no server outlives the
        // test.
        SkydropStubServer server = new SkydropStubServer(0);
        try {
            // Stored before any service is built, because getRestAdapter reads it then; a
            // non-empty value overrides the default address.
            SharedPrefUtils.setMainURL(context, server.getUrl());
            Map<String, Object> point = Map.of("latitude", 20.6750, "longitude", -103.3460);
            RestaurantModel model = service(context, RestaurantModel.class, new RestaurantDeserializer()).getRestaurant(point);
            // The menu goes in through the setter, because Gson skips that transient field.
            model.setMenuStatusResp(service(context, MenuStatusResp.class, new MenuDeserializer()).getInitial(Map.of("branch_id", 1)));
            // The copy is checked rather than the parsed model, so both the restaurant list and
            // the attached menu must survive the parcel.
            RestaurantModel copy = roundTrip(model, RestaurantModel.CREATOR);
            Restaurant centro = copy.getData().getRestaurants().get(0);
            assertEquals(1, copy.getData().getRestaurants().size());
            assertEquals("Centro", centro.getBranchName());
            assertEquals("9:00 - 22:00", centro.getOpenTimings());
            assertEquals("22:00", centro.getTiming().get(0).getTimesetSecond());
            assertEquals("30", centro.getAproxDelTime());
            assertEquals(0.25, centro.getDistance(), 1e-9);
            assertTrue(centro.getIsOpen() && centro.getIsHomeDeliveryAvailableForUser());
            List<?> categories = copy.getMenuStatusResp().getData().getMenu().getMenu_category();
            assertEquals("Bebidas", ((MenuCategoryTable) categories.get(1)).getCategName());

            // Taken from the parsed model, not the copy, so this single-item parcel test does not
            // depend on the one above.
            CatogeryItemTable taco = ((MenuCategoryTable) model.getMenuStatusResp().getData().getMenu().getMenu_category().get(0))
                    .getCatogeryItemTableList().get(0);
            CatogeryItemTable tacoCopy = roundTrip(taco, CatogeryItemTable.CREATOR);
            assertEquals(Long.valueOf(101), tacoCopy.getItemId());
            assertEquals(18.5, tacoCopy.getBasePrice(), 1e-9);
            // The image path comes back joined to the stub's address.
            assertEquals(server.getUrl() + "/images/taco_pastor.png", tacoCopy.getImageUrl());

            BranchStatusResponse branch = service(context, BranchStatusResponse.class, new BranchDeserializer())
                    .getBranch(Map.of("latitude", 20.6750, "longitude", -103.3460, "branch_id", 2));
            // Branch 2 from the stub is closed and offers no home delivery, and both flags read
            // false.
            assertFalse(branch.getBranchData().getRestaurantBranch().getIsOpen());
            assertFalse(branch.getBranchData().getRestaurantBranch().getIsHomeDeliveryAvailableForUser());

            OrderDataModel refusal = service(context, OrderDataModel.class, new OrderDataDeserializer())
                    .getOrderDetails(new TypedByteArray("application/json", "{\"branch_id\":3}".getBytes(StandardCharsets.UTF_8)));
            // A refusal: status 0 with an error message that is not empty.
            assertEquals(0, refusal.getStatus());
            assertNotEquals("", refusal.getError().getMessage());
            // These fields never come from JSON, so only the parcel carries them.
            refusal.setEmail("ana@example.com");
            refusal.setCurrentTime("13:05");
            OrderDataModel refusalCopy = roundTrip(refusal, OrderDataModel.CREATOR);
            assertEquals("ana@example.com", refusalCopy.getEmail());
            assertEquals("13:05", refusalCopy.getCurrentTime());
            // The refusal has no data, so writeToParcel writes null ids and the copy's new
            // OrderData keeps them null.
            assertNull(refusalCopy.getData().getUserId());
        } finally {
            server.stop();
        }
    }

    @Test
    public void modelsMissingJsonFieldsSurviveParcelsWithTheirItems() {
        Gson gson = new Gson();
        // Fields absent from the JSON must stay null through the parcel, not turn into 0 or false.
        Restaurant restaurant = roundTrip(gson.fromJson("{\"branch_name\":\"Centro\",\"branch_id\":1}", Restaurant.class), Restaurant.CREATOR);
        assertEquals("Centro", restaurant.getBranchName());
        assertEquals(Integer.valueOf(1), restaurant.getBranchId());
        assertNull(restaurant.getIsOpen());
        assertNull(restaurant.getRatingCount());

        // The nested items list travels with its category.
        MenuCategoryTable tacos = roundTrip(gson.fromJson("{\"category_name\":\"Tacos\",\"items\":[{\"item_id\":101,\"item_name\":\"Taco\"}]}",
                MenuCategoryTable.class), MenuCategoryTable.CREATOR);
        assertEquals("Tacos", tacos.getCategName());
        assertNull(tacos.getMenuCategoryId());
        CatogeryItemTable taco = tacos.getCatogeryItemTableList().get(0);
        assertEquals(Long.valueOf(101), taco.getItemId());
        assertEquals("Taco", taco.getItemName());
        // Missing numbers on the nested item also stay null.
        assertNull(taco.getLuvCount());
        assertNull(taco.getBasePrice());
    }

    @Test
    public void settingsKeepNoSecretsAndClearOnlyTheirOwnKey() {
        SharedPrefUtils.setUserId(context, "7");
        SharedPrefUtils.setAccessToken(context, "token");
        SharedPrefUtils.setCardName(context, "Ana Pérez");
        SharedPrefUtils.setPassword(context, "secreto");
        SharedPrefUtils.setCustomData(context, "menu", "{}");
        // The password setter keeps nothing: reading it gives an empty string, not the stored
        // text.
        assertEquals("", SharedPrefUtils.getPassword(context));
        assertEquals("{}", SharedPrefUtils.getCustomData(context, "menu"));

        // Clearing the token leaves the user id, and clearing the user id then leaves the card
        // name.
        SharedPrefUtils.clearAccessToken(context, "token");
        assertEquals("", SharedPrefUtils.getAccessToken(context));
        assertEquals("7", SharedPrefUtils.getUserId(context));
        SharedPrefUtils.clearUserId(context, "7");
        assertEquals("", SharedPrefUtils.getUserId(context));
        assertEquals("Ana Pérez", SharedPrefUtils.getCardName(context));
    }

    @Test
    public void addressSurvivesAParcel() {
        UserDeliveryAddress address = new UserDeliveryAddress();
        address.setStreetAndNumber("Vallarta 1200");
        address.setColony("Americana");
        address.setTelephone("3311112222");
        address.setExtraInsturction("Timbre 2");
        UserDeliveryAddress copy = roundTrip(address, UserDeliveryAddress.CREATOR);
        assertEquals("Vallarta 1200", copy.getStreetAndNumber());
        assertEquals("Americana", copy.getColony());
        assertEquals("3311112222", copy.getTelephone());
        assertEquals("Timbre 2", copy.getExtraInsturction());
        // A field that was never set comes back null.
        assertNull(copy.getEmail());
    }
}
