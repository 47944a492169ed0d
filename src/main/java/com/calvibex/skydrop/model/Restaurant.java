package com.calvibex.skydrop.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Restaurant data that Gson fills from JSON and that can be passed between Android components as a
 * Parcelable. The write and read sides must handle fields in exactly the same order and with the
 * same types, because a Parcel holds no field names.
 */
public class Restaurant implements Parcelable {

    @SerializedName("branch_name")
    @Expose
    private String branchName;
    @SerializedName("address_string")
    @Expose
    private String addressString;
    @SerializedName("restaurant_background_image")
    @Expose
    private String restaurantBackgroundImage;
    @SerializedName("aprox_del_time")
    @Expose
    private String aproxDelTime;
    @SerializedName("minimum_order")
    @Expose
    private String minimumOrder;
    @SerializedName("cuisine_type")
    @Expose
    private String cuisineType;
    @Expose
    private List<Timing> timing;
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
    @SerializedName("branch_id")
    @Expose
    private Integer branchId;
    @SerializedName("current_user_location")
    @Expose
    private String currentUserLocation;
    @SerializedName("branch_description")
    @Expose
    private String branchDescription;
    @Expose
    private String city;
    @SerializedName("is_home_delivery_available")
    @Expose
    private Boolean isHomeDeliveryAvailable;
    @Expose
    private String locality;
    @Expose
    private String state;
    @SerializedName("rating_count")
    @Expose
    private Integer ratingCount;
    @SerializedName("home_delivery_charges")
    @Expose
    private String homeDeliveryCharges;

    /**
     * Reads fields in the order writeToParcel writes them: seventeen strings, the distance, the
     * timing list, aproxDelTime, three integers, then eight flags. Adding, removing or reordering
     * a field on one side only shifts every later value into the wrong field.
     */
    private Restaurant(Parcel in) {
        // readTypedList fills an existing list, so the list must be created before it is read
        // into. A null timing list written by writeTypedList comes back here as an empty list, not
        // as null.
        timing = new ArrayList<Timing>();
        branchName = in.readString();
        addressString = in.readString();
        restaurantBackgroundImage = in.readString();
        minimumOrder = in.readString();
        cuisineType = in.readString();
        contactNumber = in.readString();
        restaurantName = in.readString();
        longitude = in.readString();
        restaurantIconImage = in.readString();
        latitude = in.readString();
        openTimings = in.readString();
        currentUserLocation = in.readString();
        branchDescription = in.readString();
        city = in.readString();
        locality = in.readString();
        state = in.readString();
        homeDeliveryCharges = in.readString();
        // aproxDelTime is read after the list, not with the other strings, to match the write
        // order.
        distance = (Double) in.readValue(Double.class.getClassLoader());
        in.readTypedList(timing, Timing.CREATOR);
        aproxDelTime = in.readString();
        // The boxed fields are stored as values, so one that was null comes back null.
        rating = (Integer) in.readValue(Integer.class.getClassLoader());
        branchId = (Integer) in.readValue(Integer.class.getClassLoader());
        ratingCount = (Integer) in.readValue(Integer.class.getClassLoader());
        paymentMethodCash = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isPickupAvailable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isOpen = (Boolean) in.readValue(Boolean.class.getClassLoader());
        hasDiscounts = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isHomeDeliveryAvailableForUser = (Boolean) in.readValue(Boolean.class.getClassLoader());
        paymentMethodElectronic = (Boolean) in.readValue(Boolean.class.getClassLoader());
        canDeliverHomeDeliveryNow = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isHomeDeliveryAvailable = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel. It must stay public, static
     * and named CREATOR.
     */
    public static final Parcelable.Creator<Restaurant> CREATOR = new Parcelable.Creator<Restaurant>() {
        public Restaurant createFromParcel(Parcel in) {
            return new Restaurant(in);
        }

        // Returns an array of nulls of the requested length, which the framework then fills.
        public Restaurant[] newArray(int size) {
            return new Restaurant[size];
        }
    };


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
    public String getAproxDelTime() {
        return aproxDelTime;
    }

    /**
     * @param aproxDelTime The aprox_del_time
     */
    public void setAproxDelTime(String aproxDelTime) {
        this.aproxDelTime = aproxDelTime;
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
     * No file descriptors are written, so there are no special contents to report.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them. distance, rating, branchId,
     * ratingCount and all eight Boolean flags are written as values, so each may be null.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(branchName);
        out.writeString(addressString);
        out.writeString(restaurantBackgroundImage);
        out.writeString(minimumOrder);
        out.writeString(cuisineType);
        out.writeString(contactNumber);
        out.writeString(restaurantName);
        out.writeString(longitude);
        out.writeString(restaurantIconImage);
        out.writeString(latitude);
        out.writeString(openTimings);
        out.writeString(currentUserLocation);
        out.writeString(branchDescription);
        out.writeString(city);
        out.writeString(locality);
        out.writeString(state);
        out.writeString(homeDeliveryCharges);
        out.writeValue(distance);
        // Each Timing is written through its own writeToParcel. The reader rebuilds the entries
        // with Timing.CREATOR.
        out.writeTypedList(timing);
        out.writeString(aproxDelTime);
        out.writeValue(rating);
        out.writeValue(branchId);
        out.writeValue(ratingCount);
        // These eight values must match the eight reads at the end of the constructor, one for
        // one.
        out.writeValue(paymentMethodCash);
        out.writeValue(isPickupAvailable);
        out.writeValue(isOpen);
        out.writeValue(hasDiscounts);
        out.writeValue(isHomeDeliveryAvailableForUser);
        out.writeValue(paymentMethodElectronic);
        out.writeValue(canDeliverHomeDeliveryNow);
        out.writeValue(isHomeDeliveryAvailable);

    }
}
