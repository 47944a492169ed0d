/*
 * Holds one restaurant branch as plain fields (location, contacts, delivery and payment flags,
 * rating, schedule, menu categories) with getters and setters, and flattens most of them into an
 * Android Parcel. writeToParcel and the private Parcel constructor work as a pair. A parcel is
 * read back by position with no field names, so both must list fields in the same order and with
 * the same types. The public constructor prepares the English-locale number format that
 * setDistance uses. The parcel constructor does not prepare it, and neither the schedule nor the
 * menu list crosses a parcel.
 */
package com.calvibex.skydrop.model;

import android.os.Parcel;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class Branch implements IModel {

    String locality;
    String home_delivery_charges;
    String restaurantBgImage;
    String longitude;
    String branchName;
    String city;
    String restaurantIconImage;
    String addressString;
    String openingTime;
    String currentUserLocation;
    String lattitude;
    String state;
    int branchId;
    String minimumOrder;
    int isPickupAvailable;
    int  canDeliverHomeDeliveryNow;
    int isHomeDelAvailForUser;
    int isOpen;
    String contactNum_One;
    int isHomeDelAvail;
    String contactNum_Two;
    String branchDescription;
    String cuisineType;
    int ratingCount;
    int aproxDelTime;
    int paymntCashMethod;
    int paymntMthdElectronic;
    /**
     * Not written by writeToParcel; the parcel constructor sets it to a new empty list, so
     * schedule entries do not survive a round trip.
     */
    private ArrayList<Timing> weekTimingSchdl;
    /**
     * Also not parceled, and the parcel constructor never assigns it, so it is null on a Branch
     * rebuilt from a parcel.
     */
    private ArrayList<IModel> menuCategoriessList;
    /**
     * Written last in writeToParcel and read last in the parcel constructor; any new parceled
     * field must be added at the same position on both sides.
     */
    String restaurantName;
    public String getRestaurantName() {
        return restaurantName;
    }
    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }
    /**
     * Not parceled, so it reads as 0 after a round trip.
     */
    int totalResInLoc;
    public int getTotalResInLoc() {
        return totalResInLoc;
    }

    public void setTotalResInLoc(int totalResInLoc) {
        this.totalResInLoc = totalResInLoc;
    }
    public String getBranchDescription() {
        return branchDescription;
    }
    public void setBranchDescription(String branchDescription) {
        this.branchDescription = branchDescription;
    }
    public String getCuisineType() {
        return cuisineType;
    }
    public void setCuisineType(String cuisineType) {
        this.cuisineType = cuisineType;
    }
    public int getRatingCount() {
        return ratingCount;
    }
    public void setRatingCount(int ratingCount) {
        this.ratingCount = ratingCount;
    }
    public int getAproxDelTime() {
        return aproxDelTime;
    }

    public void setAproxDelTime(int aproxDelTime) {
        this.aproxDelTime = aproxDelTime;
    }
    /**
     * Holds the value produced by setDistance, not the raw argument, and the parcel writes and
     * reads this stored value unchanged.
     */
    double distance;

    public double getDistance() {
        return distance;
    }

    // Divides the given distance by 1000 and keeps at most two fraction digits.
    public void setDistance(double distance) {
        // Example: 1234.5 becomes 1.2345 and formats as "1.23", which parses to 1.23. For 1500000
        // the result is 1500 and formats as "1500." because the separator is always shown, and
        // Double.valueOf still accepts that.
        this.distance = Double.valueOf(mDecimalFormat.format((distance / 1000)));
    }

    /**
     * Assigned only in the public constructor and not parceled, so the parcel constructor leaves
     * it null.
     */
    NumberFormat mDecimalFormat;
    float rating;
    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public int getPaymntCashMethod() {
        return paymntCashMethod;
    }

    public void setPaymntCashMethod(int paymntCashMethod) {
        this.paymntCashMethod = paymntCashMethod;
    }

    public int getPaymntMthdElectronic() {
        return paymntMthdElectronic;
    }

    public void setPaymntMthdElectronic(int paymntMthdElectronic) {
        this.paymntMthdElectronic = paymntMthdElectronic;
    }

    public ArrayList<Timing> getWeekTimingSchdl() {
        return weekTimingSchdl;
    }

    public void setWeekTimingSchdl(ArrayList<Timing> weekTimingSchdl) {
        this.weekTimingSchdl = weekTimingSchdl;
    }



    public ArrayList<IModel> getMenuCategoriessList() {
        return menuCategoriessList;
    }

    public void setMenuCategoriessList(ArrayList<IModel> menuCategoriessList) {
        this.menuCategoriessList = menuCategoriessList;
    }



    public String getContactNum_One() {
        return contactNum_One;
    }

    public void setContactNum_One(String contactNum_One) {
        this.contactNum_One = contactNum_One;
    }

    public String getContactNum_Two() {
        return contactNum_Two;
    }

    public void setContactNum_Two(String contactNum_Two) {
        this.contactNum_Two = contactNum_Two;
    }



    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public String getHomeDeliveryCharges() {
        return home_delivery_charges;
    }

    public void setHome_delivery_charges(String home_delivery_charges) {
        this.home_delivery_charges = home_delivery_charges;
    }

    public String getRestaurantBgImage() {
        return restaurantBgImage;
    }

    public void setRestaurantBgImage(String restaurantBgImage) {
        this.restaurantBgImage = restaurantBgImage;
    }

    public  String getLongitude() {
        return longitude;
    }
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getBranchName() {
        return branchName;
    }

   public void setBranchName(String branchName) {
        this.branchName = branchName;
    }


    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRestaurantIconImage() {
        return restaurantIconImage;
    }
    public void setRestaurantIconImage(String restaurantIconImage) {
        this.restaurantIconImage = restaurantIconImage;
    }

    public String getAddressString() {
        return addressString;
    }
    public void setAddressString(String addressString) {
        this.addressString = addressString;
    }

    public String getOpeningTime() {
        return openingTime;
    }
    public void setOpeningTime(String openingTime) {
        this.openingTime = openingTime;
    }

    public String getCurrentUserLocation() {
        return currentUserLocation;
    }

    public void setCurrentUserLocation(String currentUserLocation) {
        this.currentUserLocation = currentUserLocation;
    }

    public String getLattitude() {
        return lattitude;
    }
    public void setLattitude(String lattitude) {
        this.lattitude = lattitude;
    }

public String getState() {
    return state;
}

    public void setState(String state) {
        this.state = state;
    }

    public int getBranchId() {
        return branchId;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }




    public String getMinimumOrder() {
        return minimumOrder;
    }

    public void setMinimumOrder(String minimumOrder) {
        this.minimumOrder = minimumOrder;
    }

    public int getIsPickupAvailable() {
        return isPickupAvailable;
    }

    public void setIsPickupAvailable(int isPickupAvailable) {
        this.isPickupAvailable = isPickupAvailable;
    }

    public int getCanDeliverHomeDeliveryNow() {
        return canDeliverHomeDeliveryNow;
    }

    public void setCanDeliverHomeDeliveryNow(int canDeliverHomeDeliveryNow) {
        this.canDeliverHomeDeliveryNow = canDeliverHomeDeliveryNow;
    }

    public int getIsHomeDelAvailForUser() {
        return isHomeDelAvailForUser;
    }

    public void setIsHomeDelAvailForUser(int isHomeDelAvailForUser) {
        this.isHomeDelAvailForUser = isHomeDelAvailForUser;
    }

    public int getIsOpen() {
        return isOpen;
    }
    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public int getIsHomeDelAvail() {
        return isHomeDelAvail;
    }

    public void setIsHomeDelAvail(int isHomeDelAvail) {
        this.isHomeDelAvail = isHomeDelAvail;
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring no special contents such as file descriptors.
        return 0;
    }

    /**
     * Writes fields in the fixed order that the private Parcel constructor reads back one for one.
     * Strings go through writeString, which also carries nulls, and ints, the distance double and
     * the rating float use their typed writers. Adding, removing or swapping a write on only one
     * side shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(locality);
        dest.writeString(home_delivery_charges);
        dest.writeString(restaurantBgImage);
        dest.writeString(longitude);
        dest.writeString(branchName);
        dest.writeString(city);
        dest.writeString(restaurantIconImage);
        dest.writeString(addressString);
        dest.writeString(openingTime);
        dest.writeString(currentUserLocation);
        dest.writeString(lattitude);
        dest.writeString(state);
        dest.writeInt(branchId);
        dest.writeString(minimumOrder);
        dest.writeInt(isPickupAvailable);
        dest.writeInt(canDeliverHomeDeliveryNow);
        dest.writeInt(isHomeDelAvailForUser);
        dest.writeInt(isOpen);
        dest.writeString(contactNum_One);
        dest.writeInt(isHomeDelAvail);
        dest.writeString(contactNum_Two);
        dest.writeString(branchDescription);
        dest.writeString(cuisineType);
        dest.writeInt(ratingCount);
        dest.writeInt(aproxDelTime);
        dest.writeInt(paymntCashMethod);
        dest.writeInt(paymntMthdElectronic);
        dest.writeDouble(distance);
        dest.writeFloat(rating);
        dest.writeString(restaurantName);
    }

    @Override
    public String toString() {
        return branchName;
    }

    public static Creator<Branch> getCreator() {
        return CREATOR;
    }

    @Override
    public int compareTo(IModel another) { return 0; }
    /**
     * The parcel framework looks up this public static field by name to rebuild a Branch; newArray
     * only allocates an empty array of the requested size.
     */
    public static final Creator<Branch> CREATOR = new Creator<Branch>() {

        @Override
        public Branch createFromParcel(Parcel in) {
            return new Branch(in);
        }

        @Override
        public Branch[] newArray(int size) {
            return new Branch[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel wrote them. It does not run the public
     * constructor's setup, so mDecimalFormat stays null and totalResInLoc stays 0.
     */
    private Branch(Parcel in){
        locality =  in.readString();
        home_delivery_charges = in.readString();
        restaurantBgImage = in.readString();
        longitude = in.readString();
        branchName = in.readString();
        city = in.readString();
        restaurantIconImage = in.readString();
        addressString = in.readString();
        openingTime = in.readString();
        currentUserLocation = in.readString();
        lattitude = in.readString();
        state = in.readString();
        branchId = in.readInt();
        minimumOrder = in.readString();
        isPickupAvailable = in.readInt();
        canDeliverHomeDeliveryNow = in.readInt();
        isHomeDelAvailForUser = in.readInt();
        isOpen = in.readInt();
        contactNum_One = in.readString();
        isHomeDelAvail = in.readInt();
        contactNum_Two = in.readString();
        branchDescription = in.readString();
        cuisineType = in.readString();
        ratingCount = in.readInt();
        aproxDelTime = in.readInt();
        paymntCashMethod = in.readInt();
        paymntMthdElectronic = in.readInt();
        distance = in.readDouble();
        rating = in.readFloat();
        // This assignment reads nothing from the parcel, so its place between the rating and
        // restaurantName reads does not shift the stream.
        weekTimingSchdl = new ArrayList<>();
        restaurantName = in.readString();
    }
    public Branch(){
        // NumberFormat.getInstance may return a subclass other than DecimalFormat, hence the
        // instanceof guard. The English locale fixes '.' as the decimal separator, so
        // Double.valueOf in setDistance can read the output.
        mDecimalFormat = NumberFormat.getInstance(Locale.ENGLISH);
        // Grouping is turned off so 12345.6 formats as "12345.6" instead of "12,345.6", which
        // Double.valueOf would reject. The two-digit limit is the rounding setDistance relies on.
        if (mDecimalFormat instanceof DecimalFormat) {
            ((DecimalFormat) mDecimalFormat).setDecimalSeparatorAlwaysShown(true);
            ((DecimalFormat) mDecimalFormat).setGroupingUsed(false);
            ((DecimalFormat) mDecimalFormat).setMaximumFractionDigits(2);
        }
    }
}
