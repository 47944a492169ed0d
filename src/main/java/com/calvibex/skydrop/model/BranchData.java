/*
 * Gson target that holds the restaurant branch read from a JSON field named "branch", mapped onto
 * a differently named Java field.
 */
package com.calvibex.skydrop.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BranchData {
    @SerializedName("branch")
    @Expose
    private RestaurantBranch restaurantBranch;

    public RestaurantBranch getRestaurantBranch() {
        return restaurantBranch;
    }

    public void setRestaurantBranch(RestaurantBranch restaurantBranch) {
        this.restaurantBranch = restaurantBranch;
    }
}
