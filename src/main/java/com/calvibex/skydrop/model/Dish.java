/*
 * Models one orderable dish with base cost, quantity, instruction and two kinds of option lists,
 * and computes its total price from whichever list the caller picks. Both cost methods store their
 * result in totalCostForQaunAndOpts as well as returning it. The getter therefore shows the last
 * computed value, and that value is parceled with the rest. writeToParcel and the private Parcel
 * constructor must keep the same field order, since a parcel is read back by position.
 */
package com.calvibex.skydrop.model;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.LinkedList;

public class Dish implements  IModel {

    String image;
    String name;
    String description;
    double cost;
    int id;
    int subItemId;
    int placeId;
    int luvCount;

    public double getTotalCostForQaunAndOpts() {
        return totalCostForQaunAndOpts;
    }

    public void setTotalCostForQaunAndOpts(double totalCostForQaunAndOpts) {
        this.totalCostForQaunAndOpts = totalCostForQaunAndOpts;
    }

    int commentCout;
    /**
     * Options read by calculateTatolCostForCustomDish; each option holds config items whose
     * selected position picks a sub option.
     */
    private LinkedList<DishConfigOptions> disConfig;
    int isImage;
    int isInMainItem;

    public String getOrderInstruction() {
        return orderInstruction;
    }

    public void setOrderInstruction(String orderInstruction) {
        this.orderInstruction = orderInstruction;
    }

    public int getOrderQuantity() {
        return orderQuantity;
    }

    public void setOrderQuantity(int orderQuantity) {
        this.orderQuantity = orderQuantity;
    }

    int orderQuantity;
    String orderInstruction;
    double totalCostForQaunAndOpts;
    /**
     * Items read by calcTatolCostForSelOpt, which takes each item's selected sub config item
     * directly.
     */
    private ArrayList<DishConfigItems> configItemList;

    public int getIsReorder() {
        return isReorder;
    }

    public void setIsReorder(int isReorder) {
        this.isReorder = isReorder;
    }

    int isReorder = 0;
    /**
     * Stays -1 until setDbId assigns another value; it is the last value written to and read from
     * the parcel.
     */
    long dbId = -1;

    public int getIsInMainItem() {
        return isInMainItem;
    }

    public void setIsInMainItem(int isInMainItem) {
        this.isInMainItem = isInMainItem;
    }

    public int getIsImage() {
        return isImage;
    }

    public void setIsImage(int isImage) {
        this.isImage = isImage;
    }
    /**
     * Leaves both lists null and orderQuantity at 0, so either cost method returns 0 until a
     * quantity is set.
     */
    public Dish(){

    }


    /**
     * Adds the cost of each item's selected sub config item to the base cost, then multiplies by
     * orderQuantity. Example: cost 100, selections costing 20 and 15, quantity 2 gives (100 + 35)
     * * 2 = 270. A null list gives cost * quantity.
     */
    public double calcTatolCostForSelOpt() throws  NumberFormatException{
        totalCostForQaunAndOpts = cost;
        if (configItemList != null) {
            double subItemCost = 0;
            for (int j = 0; j < configItemList.size() ; j++) {
                subItemCost = subItemCost + configItemList.get(j).getSelectedSubConfigItem().getCost();
            }
            totalCostForQaunAndOpts = totalCostForQaunAndOpts + subItemCost;
        }
        totalCostForQaunAndOpts = totalCostForQaunAndOpts*orderQuantity;
        return totalCostForQaunAndOpts;
    }


    /**
     * Walks every option and every config item in disConfig, adding the cost of the sub option at
     * the item's selected position, and skips items whose position is -1. Example: cost 50, one
     * item at position 1 costing 10, another at -1, quantity 3 gives (50 + 10) * 3 = 180.
     */
    public double calculateTatolCostForCustomDish() throws NumberFormatException{
        totalCostForQaunAndOpts = cost;
        if (disConfig != null) {
            for (int i = 0; i < disConfig.size(); i++) {
                ArrayList<DishConfigItems> disConfigItems = disConfig.get(i).getConfigItemsList();
                // Options without an item list are skipped instead of failing.
                if (disConfigItems != null) {
                    for (int j = 0; j < disConfigItems.size(); j++) {
                        int selPos = disConfigItems.get(j).getSelectedItemPos();
                        if (selPos != -1) {
                            totalCostForQaunAndOpts = totalCostForQaunAndOpts + disConfigItems.get(j).getSubOptionItemsList().get(selPos).getCost();
                        }
                    }
                }
            }
        }
            // Quantity is applied after all option costs, so each option is charged once per unit.
            totalCostForQaunAndOpts = totalCostForQaunAndOpts*orderQuantity;
            return  totalCostForQaunAndOpts;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSubItemId() {
        return subItemId;
    }

    public void setSubItemId(int subItemId) {
        this.subItemId = subItemId;
    }

    public int getPlaceId() {
        return placeId;
    }

    public void setPlaceId(int placeId) {
        this.placeId = placeId;
    }

    public int getLuvCount() {
        return luvCount;
    }

    public void setLuvCount(int luvCount) {
        this.luvCount = luvCount;
    }

    public int getCommentCout() {
        return commentCout;
    }

    public void setCommentCout(int commentCout) {
        this.commentCout = commentCout;
    }


    public LinkedList<DishConfigOptions> getDisConfig() {
        return disConfig;
    }

    public void setDisConfig(LinkedList<DishConfigOptions> disConfig) {
        this.disConfig = disConfig;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<DishConfigItems> getConfigItemList() {
        return configItemList;
    }

    public void setConfigItemList(ArrayList<DishConfigItems> configItemList) {
        this.configItemList = configItemList;
    }

    public static Creator<Dish> getCreator() {
        return CREATOR;
    }

    /**
     * Writes fields in the order the private constructor reads them; cost comes after commentCout.
     * Both lists go through writeTypedList, so their element types must be Parcelable and supply
     * the CREATOR used when reading.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeInt(id);
        dest.writeInt(subItemId);
        dest.writeInt(placeId);
        dest.writeInt(luvCount);
        dest.writeInt(commentCout);
        dest.writeDouble(cost);
        dest.writeTypedList(disConfig);
        dest.writeInt(isImage);
        dest.writeInt(isInMainItem);
        dest.writeInt(orderQuantity);
        dest.writeString(orderInstruction);
        dest.writeDouble(totalCostForQaunAndOpts);
        dest.writeTypedList(configItemList);
        dest.writeInt(isReorder);
        dest.writeLong(dbId);
    }

    public long getDbId() {
        return dbId;
    }

    public void setDbId(long dbId) {
        this.dbId = dbId;
    }

    @Override
    public int compareTo(IModel another) {
        return 0;
    }
    /**
     * Found by name when a Dish is unparceled; delegates to the private constructor.
     */
    public static final Creator<Dish> CREATOR = new Creator<Dish>() {
        @Override
        public Dish createFromParcel(Parcel in) {
            return new Dish(in);
        }

        @Override
        public Dish[] newArray(int size) {
            return new Dish[size];
        }
    };

    private Dish(Parcel in){
        image = in.readString();
        name = in.readString();
        description = in.readString();
        id = in.readInt();
        subItemId = in.readInt();
        placeId = in.readInt();
        luvCount = in.readInt();
        commentCout = in.readInt();
        cost = in.readDouble();
        // New lists are created before readTypedList fills them, so disConfig and configItemList
        // are never null on a Dish read from a parcel.
        disConfig = new LinkedList<>();
        in.readTypedList(disConfig, DishConfigOptions.CREATOR);
        isImage = in.readInt();
        isInMainItem = in.readInt();
        orderQuantity = in.readInt();
        orderInstruction = in.readString();
        totalCostForQaunAndOpts = in.readDouble();
        configItemList = new ArrayList<>();
        in.readTypedList(configItemList, DishConfigItems.CREATOR);
        isReorder = in.readInt();
        dbId = in.readLong();
    }
}
