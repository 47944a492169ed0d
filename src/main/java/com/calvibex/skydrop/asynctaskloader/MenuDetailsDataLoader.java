/*
 * Loads restaurants near a location, then the menu of the first restaurant's branch, and merges
 * stored cart counts into the menu items. The restaurant call and the menu call each use their own
 * Gson deserializer, and any exception in either is printed and turned into null. The result is
 * null if the restaurant call failed. It is the restaurant model without menu data if the menu
 * call failed, and otherwise the model whose menu items carry the stored counts.
 */
package com.calvibex.skydrop.asynctaskloader;

import android.content.AsyncTaskLoader;
import android.content.Context;
import android.location.Location;
import android.util.Log;

import com.calvibex.skydrop.CatogeryItemTable;
import com.calvibex.skydrop.DBHelper.CategoryItemHelper;
import com.calvibex.skydrop.GSONPojo.MenuStatusResp;
import com.calvibex.skydrop.MenuCategoryTable;
import com.calvibex.skydrop.deserializer.MenuDeserializer;
import com.calvibex.skydrop.deserializer.RestaurantDeserializer;
import com.calvibex.skydrop.model.LoginModel;
import com.calvibex.skydrop.model.RestaurantModel;
import com.calvibex.skydrop.service.GsonConverterFactory;
import com.calvibex.skydrop.service.ISkydropServices;
import com.calvibex.skydrop.service.RestAdaptorFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.RestAdapter;

public class MenuDetailsDataLoader extends AsyncTaskLoader<RestaurantModel> {
    private Location mLocation;
    LoginModel loginModel;
    private Context context;
    private int branchId;
    public MenuDetailsDataLoader(final Context context,  final Location location){
        super(context);
        this.context = context;
        this.mLocation = location;
    }

    @Override
    public RestaurantModel loadInBackground() {
        RestaurantModel responseModel = callToResturantAPI();
        if(responseModel != null && responseModel.getData().getRestaurants().size() > 0) {
            // Only the first restaurant in the response is used, and its branch id is kept in the
            // field.
            branchId = responseModel.getData().getRestaurants().get(0).getBranchId();
            MenuStatusResp response = callToInitialAPI(branchId);
            responseModel.setMenuStatusResp(response);
            // The menu status is attached even when null, so a caller can see that the menu step
            // failed.
            if (response == null) {
                return responseModel;
            }
            // The flat list holds references to the menu's own items, so counts set below also
            // change the objects inside responseModel. Categories with 3 and 2 items give a list
            // of 5.
            List<MenuCategoryTable>  menu = responseModel.getMenuStatusResp().getData().getMenu().getMenu_category();
            List<CatogeryItemTable> itemDataset = new ArrayList<>();
            for(int i = 0 ; i < menu.size(); i++){
                itemDataset.addAll(menu.get(i).getCatogeryItemTableList());
            }
            // Restore the counts already stored in the cart
            List<CatogeryItemTable> data = callToFetchCardListAPI();
            // Every menu item whose id equals a stored row's id gets that row's count; if two
            // stored rows share an id, the later row's count remains.
            if(data != null && data.size() > 0){
                for (int i = 0; i < data.size(); i++){
                    for (int j = 0; j < itemDataset.size(); j++){
                        if (data.get(i).getItemId().equals(itemDataset.get(j).getItemId())){
                            itemDataset.get(j).setCount(data.get(i).getCount());
                            Log.e("count data loader", data.get(i).getCount()+"");
                        }
                    }
                }
            }
        }
        return responseModel;
    }
    private List<CatogeryItemTable>  callToFetchCardListAPI() {
        return CategoryItemHelper.getAllCatogeryItemTable(context);
    }

    private RestaurantModel callToResturantAPI() {
        RestaurantModel restaurantModel = null;
        // Uses RestaurantDeserializer for the response; the request carries only latitude and
        // longitude.
        RestAdapter restAdap = RestAdaptorFactory.getRestAdapter(context, GsonConverterFactory.getGsonConverter(RestaurantModel.class, new RestaurantDeserializer()));
        try {
            restaurantModel = restAdap.create(ISkydropServices.class).getRestaurant(getRestMap(mLocation.getLatitude(), mLocation.getLongitude()));
        } catch (Exception e) {
            System.out.print(e);
        }
        return restaurantModel;
    }

    private HashMap<String, Object> getRestMap(double latitude, double longitude) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        return map;
    }

    private MenuStatusResp callToInitialAPI(final int branchId){
        MenuStatusResp resp = null;
        RestAdapter restAdap = RestAdaptorFactory.getRestAdapter(context, GsonConverterFactory.getGsonConverter(MenuStatusResp.class, new MenuDeserializer()));
        try {
            // Sends branch_id to getInitial and parses the reply with MenuDeserializer.
            resp = restAdap.create(ISkydropServices.class).getInitial(getMap(branchId));
        } catch (Exception e) {
            System.out.print(e);
        }
        return resp;
    }
    /**
     * Returns a raw Map with the single branch_id entry.
     */
    private Map getMap(final int branchId){
            HashMap<String, Object> map = new HashMap<>();
            map.put("branch_id",branchId);
            return map;
        }
}
