/*
 * Loads a branch's status in the background for a given location and branch id. It builds a
 * RestAdapter whose Gson converter uses BranchDeserializer and calls getBranch with latitude,
 * longitude and branch_id. Any exception during the call is printed, and the loader then delivers
 * null.
 */
package com.calvibex.skydrop.asynctaskloader;

import android.content.AsyncTaskLoader;
import android.content.Context;
import android.location.Location;

import com.calvibex.skydrop.deserializer.BranchDeserializer;
import com.calvibex.skydrop.model.BranchStatusResponse;
import com.calvibex.skydrop.model.LoginModel;
import com.calvibex.skydrop.service.GsonConverterFactory;
import com.calvibex.skydrop.service.ISkydropServices;
import com.calvibex.skydrop.service.RestAdaptorFactory;

import java.util.HashMap;

import retrofit.RestAdapter;

public class BranchDetailsLoader extends AsyncTaskLoader<BranchStatusResponse> {
    private Location mLocation;
    LoginModel loginModel;
    private Context context;
    private int branchId;
    public BranchDetailsLoader(final Context context,  final Location location, final int branchId){
        super(context);
        this.context = context;
        this.mLocation = location;
        this.branchId = branchId;
    }

    @Override
    public BranchStatusResponse loadInBackground() {
        return callToBranchAPI();
    }

    private BranchStatusResponse callToBranchAPI() {
        BranchStatusResponse branchStatusResponse = null;
        RestAdapter restAdap = RestAdaptorFactory.getRestAdapter(context, GsonConverterFactory.getGsonConverter(BranchStatusResponse.class, new BranchDeserializer()));
        try {
            // mLocation must not be null; a null location throws inside the try and so also yields
            // a null result.
            branchStatusResponse = restAdap.create(ISkydropServices.class).getBranch(getRestMap(mLocation.getLatitude(), mLocation.getLongitude(), branchId));
        } catch (Exception e) {
            System.out.print(e);
        }
        return branchStatusResponse;
    }

    /**
     * The keys are the parameter names passed to getBranch; values are boxed as Double, Double and
     * Integer.
     */
    private HashMap<String, Object> getRestMap(double latitude, double longitude, int branchId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        map.put("branch_id", branchId);
        return map;
    }
}
