/*
 * Declares the server endpoints as a Retrofit interface, and Retrofit generates the implementation
 * that adds each path to the adapter's endpoint. Each method returns its model directly instead of
 * taking a callback, so every call blocks the calling thread until the reply is parsed.
 */
package com.calvibex.skydrop.service;

import com.calvibex.skydrop.GSONPojo.MenuStatusResp;
import com.calvibex.skydrop.GSONPojo.OrderDataModel;
import com.calvibex.skydrop.model.BranchStatusResponse;
import com.calvibex.skydrop.model.RestaurantModel;

import java.util.Map;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.QueryMap;
import retrofit.mime.TypedInput;

public interface ISkydropServices {

    @GET("/branch/menu.json")
    public MenuStatusResp getInitial (@QueryMap Map<String, Object> urlMap);

    @GET("/branch")
    public BranchStatusResponse getBranch(@QueryMap Map<String, Object> urlMap);

    @GET("/franchise/restaurant/search")
    public RestaurantModel getRestaurant(@QueryMap Map<String, Object> urlMap);

    /**
     * Both POST calls send the given TypedInput body unchanged, with its own mime type, and parse
     * the reply into OrderDataModel.
     */
    @POST("/payment.json")
    public OrderDataModel getToken(@Body TypedInput body);

    @POST("/franchise/order.json")
    public OrderDataModel getOrderDetails(@Body TypedInput typedInput);
}
