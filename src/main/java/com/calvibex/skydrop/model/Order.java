/*
 * Gathers one order's user contact fields, ids, coordinates, cost figures, payment and type codes,
 * the list of Dish items, its Branch and its OrderConfirm. It passes all of this between Android
 * components as a Parcel. writeToParcel and the private Parcel constructor walk all 27 fields in
 * the same order. Nested objects go through Dish.CREATOR and through readParcelable with the
 * Branch and OrderConfirm class loaders. getCartItemCount recounts quantities from the dish list
 * and caches the total in a field that is then parcelled.
 */
package com.calvibex.skydrop.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Order implements IModel {
    /**
     * Cached total of dish quantities, refreshed only inside getCartItemCount. The value parcelled
     * is whatever that getter last stored: 0 if it was never called and nothing was read from a
     * parcel.
     */
    private int cartItemCount = 0;
    private int discountId;
    private int franchise_id;
    private int userId;
    private int pickUpBranchID;
    private int addressId;
    private double lat = 0.0;
    private double lng = 0.0;
    private double totalCost = 0.0;
    private int orderType;
    private double subtotal = 0.0;
    private double delCharge = 0.0;
    private int paymentMethod;
    private String orderInstruction;
    private String userEmail;
    private String userName;
    private String userTelephoneNum;
    private String deviceToken;
    private String sendChangeOf;
    private String doscountCardName;
    private ArrayList<Dish> orderItemsDetail;
    private Branch branch;
    private OrderConfirm orderConfirmation;
    private String restaurantName;
    private String orderDate;
    private String orderTime;
    /**
     * Boxed Long starting at 0L. writeToParcel unboxes it, so setting null through setlOrderTime
     * makes parcelling throw NullPointerException.
     */
    private Long lOrderTime = 0L;

    /**
     * Sums getOrderQuantity over the non-null dishes and stores the sum in cartItemCount before
     * returning it; for example, quantities 2, a null entry and 3 give 5.
     */
    public int getCartItemCount() {

        // With no dish list the stored count is returned unchanged, such as a value read from a
        // parcel.
        if (orderItemsDetail != null) {
            // Reset before summing so repeated calls don't add onto the previous total.
            cartItemCount = 0;
            for (int i = 0; i < orderItemsDetail.size(); i++) {
                if (orderItemsDetail.get(i) != null) {
                    cartItemCount += orderItemsDetail.get(i).getOrderQuantity();
                }
            }
        }
        return cartItemCount;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public Long getlOrderTime() {
        return lOrderTime;
    }

    public void setlOrderTime(Long lOrderTime) {
        this.lOrderTime = lOrderTime;
    }

    public Branch getBranch() {
        return branch;
    }

    public void setBranch(Branch branch) {
        this.branch = branch;
    }

    public int getDiscountId() {
        return discountId;
    }

    public void setDiscountId(int discountId) {
        this.discountId = discountId;
    }

    public int getFranchise_id() {
        return franchise_id;
    }

    public void setFranchise_id(int franchise_id) {
        this.franchise_id = franchise_id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getPickUpBranchID() {
        return pickUpBranchID;
    }

    public void setPickUpBranchID(int pickUpBranchID) {
        this.pickUpBranchID = pickUpBranchID;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(double totalCost) {
        this.totalCost = totalCost;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getOrderInstruction() {
        return orderInstruction;
    }

    public void setOrderInstruction(String orderInstruction) {
        this.orderInstruction = orderInstruction;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserTelephoneNum() {
        return userTelephoneNum;
    }

    public void setUserTelephoneNum(String userTelephoneNum) {
        this.userTelephoneNum = userTelephoneNum;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getSendChangeOf() {
        return sendChangeOf;
    }

    public void setSendChangeOf(String sendChangeOf) {
        this.sendChangeOf = sendChangeOf;
    }

    public String getDoscountCardName() {
        return doscountCardName;
    }

    public void setDoscountCardName(String doscountCardName) {
        this.doscountCardName = doscountCardName;
    }

    public ArrayList<Dish> getOrderItemsDetail() {
        return orderItemsDetail;
    }

    /**
     * Keeps the given list itself, so later changes to that list show up in getCartItemCount and
     * in what gets parcelled.
     */
    public void setOrderItemsDetail(ArrayList<Dish> orderItemsDetail) {
        this.orderItemsDetail = orderItemsDetail;
    }

    /**
     * Readers of a Parcel use this to rebuild an Order through the private constructor; newArray
     * only allocates an empty array of the given size.
     */
    public static final Parcelable.Creator<Order> CREATOR
            = new Parcelable.Creator<Order>() {
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        public Order[] newArray(int size) {
            return new Order[size];
        }
    };

    public static Parcelable.Creator<Order> getCreator() {
        return CREATOR;
    }

    /**
     * Reads fields strictly in the order writeToParcel writes them. orderTime comes right before
     * lOrderTime, and restaurantName, orderDate, paymentMethod and cartItemCount come after the
     * nested objects, far from their declaration order.
     */
    private Order(Parcel source) {
        discountId = source.readInt();
        franchise_id = source.readInt();
        userId = source.readInt();
        pickUpBranchID = source.readInt();
        addressId = source.readInt();
        orderType = source.readInt();
        lat = source.readDouble();
        lng = source.readDouble();
        orderInstruction = source.readString();
        userEmail = source.readString();
        userName = source.readString();
        userTelephoneNum = source.readString();
        deviceToken = source.readString();
        sendChangeOf = source.readString();
        doscountCardName = source.readString();
        orderTime = source.readString();
        lOrderTime = source.readLong();
        totalCost = source.readDouble();
        subtotal = source.readDouble();
        delCharge = source.readDouble();
        // readTypedList fills the list it is given, so a new empty list is created first.
        orderItemsDetail = new ArrayList<Dish>();
        source.readTypedList(orderItemsDetail, Dish.CREATOR);
        // Branch and OrderConfirm are read with their own class loaders because readParcelable
        // must load the class named in the parcel.
        branch = source.readParcelable(Branch.class.getClassLoader());
        orderConfirmation = source.readParcelable(OrderConfirm.class.getClassLoader());
        restaurantName = source.readString();
        orderDate = source.readString();
        paymentMethod = source.readInt();
        cartItemCount = source.readInt();
    }

    public Order() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(discountId);
        dest.writeInt(franchise_id);
        dest.writeInt(userId);
        dest.writeInt(pickUpBranchID);
        dest.writeInt(addressId);
        dest.writeInt(orderType);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeString(orderInstruction);
        dest.writeString(userEmail);
        dest.writeString(userName);
        dest.writeString(userTelephoneNum);
        dest.writeString(deviceToken);
        dest.writeString(sendChangeOf);
        dest.writeString(doscountCardName);
        dest.writeString(orderTime);
        dest.writeLong(lOrderTime);
        dest.writeDouble(totalCost);
        dest.writeDouble(subtotal);
        dest.writeDouble(delCharge);
        dest.writeTypedList(orderItemsDetail);
        // A missing branch is replaced by a new default Branch and kept in the field. After
        // parcelling, getBranch returns that object instead of null, and the reader gets a Branch
        // rather than null.
        if (branch == null) {
            branch = new Branch();
        }
        dest.writeParcelable(branch, flags);
        // Same for the confirmation: a default OrderConfirm is stored and written, and it reads
        // back with all five ints at 0.
        if (orderConfirmation == null) {
            orderConfirmation = new OrderConfirm();
        }
        dest.writeParcelable(orderConfirmation, flags);
        dest.writeString(restaurantName);
        dest.writeString(orderDate);
        dest.writeInt(paymentMethod);
        // Writes the cached count without recomputing it; call getCartItemCount first if the dish
        // list has changed since.
        dest.writeInt(cartItemCount);
    }

    public double getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    public double getDelCharge() {
        return delCharge;
    }

    public void setDelCharge(double delCharge) {
        this.delCharge = delCharge;
    }

    public OrderConfirm getOrderConfirmation() {
        return orderConfirmation;
    }

    public void setOrderConfirmation(OrderConfirm orderConfirmation) {
        this.orderConfirmation = orderConfirmation;
    }

    /**
     * Returns 0 for every argument, so orders never rank apart.
     */
    @Override
    public int compareTo(IModel another) {
        return 0;
    }

}
