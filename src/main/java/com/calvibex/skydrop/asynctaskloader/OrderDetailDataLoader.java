/*
 * Fetches order details in the background by sending the request body given at construction to
 * getOrderDetails. The response is parsed by a Gson converter with OrderDataDeserializer. Any
 * exception during the call is printed, and the loader then delivers null.
 */
package com.calvibex.skydrop.asynctaskloader;

import android.content.AsyncTaskLoader;
import android.content.Context;
import android.location.Location;

import com.calvibex.skydrop.GSONPojo.OrderDataModel;
import com.calvibex.skydrop.deserializer.OrderDataDeserializer;
import com.calvibex.skydrop.service.GsonConverterFactory;
import com.calvibex.skydrop.service.ISkydropServices;
import com.calvibex.skydrop.service.RestAdaptorFactory;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.RestAdapter;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;

public class OrderDetailDataLoader extends AsyncTaskLoader<OrderDataModel>{
    private Location mLocation;
    private TypedInput orderParams;
    private Context context;
    /**
     * The body is sent as given; the loader neither reads nor changes it.
     */
    public OrderDetailDataLoader(final Context context,  final TypedInput param){
        super(context);
        this.context = context;
        orderParams = param;
    }

    @Override
    public OrderDataModel loadInBackground() {
        return callToOrderAPI();
    }

    private OrderDataModel callToOrderAPI() {
        OrderDataModel orderDataModel = null;
        // A new RestAdapter is built on each load, with the converter set for OrderDataModel.
        RestAdapter restAdap = RestAdaptorFactory.getRestAdapter(context, GsonConverterFactory.getGsonConverter(OrderDataModel.class, new OrderDataDeserializer()));
        try {
            orderDataModel = restAdap.create(ISkydropServices.class).getOrderDetails(orderParams);
        } catch (Exception e) {
            System.out.print(e);
        }
        return orderDataModel;
    }

    /**
     * Builds the same latitude and longitude map shape as the other loaders.
     */
    private HashMap<String, Object> getRestMap(double latitude, double longitude) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        return map;
    }

    /**
     * Puts an "email" key into jsonObject, then takes the body from jsonParent's text as UTF-8
     * bytes tagged application/json. A JSONException is printed and the method carries on; an
     * UnsupportedEncodingException leaves the result null.
     */
    private TypedInput setLoginBeanData(){
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonParent = new JSONObject();
        TypedByteArray typedByteArray = null;
        try {
            jsonObject.put("email", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            typedByteArray = new TypedByteArray("application/json",
                    jsonParent.toString().getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return typedByteArray;
    }
}
