package com.calvibex.skydrop.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model for a restaurant branch. It has the same JSON keys as Restaurant, but it is not
 * Parcelable, and aprox_del_time is read into an Integer here, while Restaurant reads it as a
 * String.
 */
public class RestaurantBranch {

    @SerializedName("branch_name")
    @Expose
    private String branchName;
    @SerializedName("address_string")
    @Expose
    private String addressString;
    @SerializedName("restaurant_background_image")
    @Expose
    private String restaurantBackgroundImage;
    /**
     * Declared as an Integer, so Gson must be able to read the JSON value as a whole number for
     * parsing to work.
     */
    @SerializedName("aprox_del_time")
    @Expose
    private Integer aproxDelTime;
    @Expose
    private String city;
    @SerializedName("minimum_order")
    @Expose
    private String minimumOrder;
    @Expose
    private String state;
    @SerializedName("cuisine_type")
    @Expose
    private String cuisineType;
    /**
     * Starts as an empty list so that getTiming is non-empty-safe when the JSON has no timing key.
     * If the JSON sends an explicit null, Gson sets the field to null.
     */
    @Expose
    private List<Timing> timing = new ArrayList<Timing>();
    @SerializedName("contact_number")
    @Expose
    private String contactNumber;
    @Expose
    private Integer rating;
    @SerializedName("payment_method_cash")
    @Expose
    private Boolean paymentMethodCash;
    @SerializedName("restaurant_name")
    @Expose
    private String restaurantName;
    @SerializedName("is_pickup_available")
    @Expose
    private Boolean isPickupAvailable;
    @SerializedName("is_open")
    @Expose
    private Boolean isOpen;
    @SerializedName("has_discounts")
    @Expose
    private Boolean hasDiscounts;
    @Expose
    private String longitude;
    @SerializedName("is_home_delivery_available_for_user")
    @Expose
    private Boolean isHomeDeliveryAvailableForUser;
    /**
     * A boxed Double, so it stays null when the JSON leaves the key out. Callers need to check it
     * before unboxing.
     */
    @Expose
    private Double distance;
    @SerializedName("payment_method_electronic")
    @Expose
    private Boolean paymentMethodElectronic;
    @SerializedName("restaurant_icon_image")
    @Expose
    private String restaurantIconImage;
    @Expose
    private String latitude;
    @SerializedName("can_deliver_home_delivery_now")
    @Expose
    private Boolean canDeliverHomeDeliveryNow;
    @SerializedName("open_timings")
    @Expose
    private String openTimings;
    /**
     * A boxed Integer, so a missing branch_id leaves this null rather than zero.
     */
    @SerializedName("branch_id")
    @Expose
    private Integer branchId;
    @SerializedName("current_user_location")
    @Expose
    private String currentUserLocation;
    @SerializedName("branch_description")
    @Expose
    private String branchDescription;
    @SerializedName("is_home_delivery_available")
    @Expose
    private Boolean isHomeDeliveryAvailable;
    @Expose
    private String locality;
    @SerializedName("rating_count")
    @Expose
    private Integer ratingCount;
    @SerializedName("home_delivery_charges")
    @Expose
    private String homeDeliveryCharges;

    /**
     * @return The paymentMethodCash
     */
    public Boolean getPaymentMethodCash() {
        return paymentMethodCash;
    }

    /**
     * @param paymentMethodCash The payment_method_cash
     */
    public void setPaymentMethodCash(Boolean paymentMethodCash) {
        this.paymentMethodCash = paymentMethodCash;
    }

    /**
     * @return The restaurantName
     */
    public String getRestaurantName() {
        return restaurantName;
    }

    /**
     * @param restaurantName The restaurant_name
     */
    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    /**
     * @return The isPickupAvailable
     */
    public Boolean getIsPickupAvailable() {
        return isPickupAvailable;
    }

    /**
     * @param isPickupAvailable The is_pickup_available
     */
    public void setIsPickupAvailable(Boolean isPickupAvailable) {
        this.isPickupAvailable = isPickupAvailable;
    }

    /**
     * @return The isOpen
     */
    public Boolean getIsOpen() {
        return isOpen;
    }

    /**
     * @param isOpen The is_open
     */
    public void setIsOpen(Boolean isOpen) {
        this.isOpen = isOpen;
    }

    /**
     * @return The hasDiscounts
     */
    public Boolean getHasDiscounts() {
        return hasDiscounts;
    }

    /**
     * @param hasDiscounts The has_discounts
     */
    public void setHasDiscounts(Boolean hasDiscounts) {
        this.hasDiscounts = hasDiscounts;
    }

    /**
     * @return The longitude
     */
    public String getLongitude() {
        return longitude;
    }

    /**
     * @param longitude The longitude
     */
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * @return The isHomeDeliveryAvailableForUser
     */
    public Boolean getIsHomeDeliveryAvailableForUser() {
        return isHomeDeliveryAvailableForUser;
    }

    /**
     * @param isHomeDeliveryAvailableForUser The is_home_delivery_available_for_user
     */
    public void setIsHomeDeliveryAvailableForUser(Boolean isHomeDeliveryAvailableForUser) {
        this.isHomeDeliveryAvailableForUser = isHomeDeliveryAvailableForUser;
    }

    /**
     * @return The paymentMethodElectronic
     */
    public Boolean getPaymentMethodElectronic() {
        return paymentMethodElectronic;
    }

    /**
     * @param paymentMethodElectronic The payment_method_electronic
     */
    public void setPaymentMethodElectronic(Boolean paymentMethodElectronic) {
        this.paymentMethodElectronic = paymentMethodElectronic;
    }

    /**
     * @return The restaurantIconImage
     */
    public String getRestaurantIconImage() {
        return restaurantIconImage;
    }

    /**
     * @param restaurantIconImage The restaurant_icon_image
     */
    public void setRestaurantIconImage(String restaurantIconImage) {
        this.restaurantIconImage = restaurantIconImage;
    }

    /**
     * @return The rating
     */
    public Integer getRating() {
        return rating;
    }

    /**
     * @param rating The rating
     */
    public void setRating(Integer rating) {
        this.rating = rating;
    }

    /**
     * @return The latitude
     */
    public String getLatitude() {
        return latitude;
    }

    /**
     * @param latitude The latitude
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * @return The canDeliverHomeDeliveryNow
     */
    public Boolean getCanDeliverHomeDeliveryNow() {
        return canDeliverHomeDeliveryNow;
    }

    /**
     * @param canDeliverHomeDeliveryNow The can_deliver_home_delivery_now
     */
    public void setCanDeliverHomeDeliveryNow(Boolean canDeliverHomeDeliveryNow) {
        this.canDeliverHomeDeliveryNow = canDeliverHomeDeliveryNow;
    }

    /**
     * @return The openTimings
     */
    public String getOpenTimings() {
        return openTimings;
    }

    /**
     * @param openTimings The open_timings
     */
    public void setOpenTimings(String openTimings) {
        this.openTimings = openTimings;
    }

    /**
     * @return The distance
     */
    public Double getDistance() {
        return distance;
    }

    /**
     * @param distance The distance
     */
    public void setDistance(Double distance) {
        this.distance = distance;
    }

    /**
     * @return The branchId
     */
    public Integer getBranchId() {
        return branchId;
    }

    /**
     * @param branchId The branch_id
     */
    public void setBranchId(Integer branchId) {
        this.branchId = branchId;
    }

    /**
     * @return The currentUserLocation
     */
    public String getCurrentUserLocation() {
        return currentUserLocation;
    }

    /**
     * @param currentUserLocation The current_user_location
     */
    public void setCurrentUserLocation(String currentUserLocation) {
        this.currentUserLocation = currentUserLocation;
    }

    /**
     * @return The branchDescription
     */
    public String getBranchDescription() {
        return branchDescription;
    }

    /**
     * @param branchDescription The branch_description
     */
    public void setBranchDescription(String branchDescription) {
        this.branchDescription = branchDescription;
    }

    /**
     * @return The isHomeDeliveryAvailable
     */
    public Boolean getIsHomeDeliveryAvailable() {
        return isHomeDeliveryAvailable;
    }

    /**
     * @param isHomeDeliveryAvailable The is_home_delivery_available
     */
    public void setIsHomeDeliveryAvailable(Boolean isHomeDeliveryAvailable) {
        this.isHomeDeliveryAvailable = isHomeDeliveryAvailable;
    }

    /**
     * @return The locality
     */
    public String getLocality() {
        return locality;
    }

    /**
     * @param locality The locality
     */
    public void setLocality(String locality) {
        this.locality = locality;
    }

    /**
     * @return The ratingCount
     */
    public Integer getRatingCount() {
        return ratingCount;
    }

    /**
     * @param ratingCount The rating_count
     */
    public void setRatingCount(Integer ratingCount) {
        this.ratingCount = ratingCount;
    }

    /**
     * @return The homeDeliveryCharges
     */
    public String getHomeDeliveryCharges() {
        return homeDeliveryCharges;
    }

    /**
     * @param homeDeliveryCharges The home_delivery_charges
     */
    public void setHomeDeliveryCharges(String homeDeliveryCharges) {
        this.homeDeliveryCharges = homeDeliveryCharges;
    }

    /**
     * @return The branchName
     */
    public String getBranchName() {
        return branchName;
    }

    /**
     * @param branchName The branch_name
     */
    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    /**
     * @return The addressString
     */
    public String getAddressString() {
        return addressString;
    }

    /**
     * @param addressString The address_string
     */
    public void setAddressString(String addressString) {
        this.addressString = addressString;
    }

    /**
     * @return The restaurantBackgroundImage
     */
    public String getRestaurantBackgroundImage() {
        return restaurantBackgroundImage;
    }

    /**
     * @param restaurantBackgroundImage The restaurant_background_image
     */
    public void setRestaurantBackgroundImage(String restaurantBackgroundImage) {
        this.restaurantBackgroundImage = restaurantBackgroundImage;
    }

    /**
     * @return The aproxDelTime
     */
    public Integer getAproxDelTime() {
        return aproxDelTime;
    }

    /**
     * @param aproxDelTime The aprox_del_time
     */
    public void setAproxDelTime(Integer aproxDelTime) {
        this.aproxDelTime = aproxDelTime;
    }

    /**
     * @return The city
     */
    public String getCity() {
        return city;
    }

    /**
     * @param city The city
     */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     * @return The minimumOrder
     */
    public String getMinimumOrder() {
        return minimumOrder;
    }

    /**
     * @param minimumOrder The minimum_order
     */
    public void setMinimumOrder(String minimumOrder) {
        this.minimumOrder = minimumOrder;
    }

    /**
     * @return The state
     */
    public String getState() {
        return state;
    }

    /**
     * @param state The state
     */
    public void setState(String state) {
        this.state = state;
    }

    /**
     * @return The cuisineType
     */
    public String getCuisineType() {
        return cuisineType;
    }

    /**
     * @param cuisineType The cuisine_type
     */
    public void setCuisineType(String cuisineType) {
        this.cuisineType = cuisineType;
    }

    /**
     * @return The timing
     */
    public List<Timing> getTiming() {
        return timing;
    }

    /**
     * @param timing The timing
     */
    public void setTiming(List<Timing> timing) {
        this.timing = timing;
    }

    /**
     * @return The contactNumber
     */
    public String getContactNumber() {
        return contactNumber;
    }

    /**
     * @param contactNumber The contact_number
     */
    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }
}
