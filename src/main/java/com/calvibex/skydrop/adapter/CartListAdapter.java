/*
 * Shows the cart as one RecyclerView row per CatogeryItemTable, followed by a single footer row
 * with the subtotal, delivery charge and total. Each entity carries its own MyTextWatcher. The
 * watcher reads the typed quantity, stores it on the entity, saves the entity through
 * CategoryItemHelper and refreshes the remembered footer. The bind, attach, detach and recycle
 * callbacks add and remove that watcher and switch the entity's editable flag, which the watcher
 * checks before saving. With isViewOrder set, rows are read-only: the quantity cannot take focus,
 * and the remove and plus/minus buttons get no listeners.
 */
package com.calvibex.skydrop.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvibex.skydrop.CatogeryItemTable;
import com.calvibex.skydrop.DBHelper.CategoryItemHelper;
import com.calvibex.skydrop.interfaces.ICallBackMainFrag;
import com.calvibex.skydrop.model.Restaurant;
import com.calvibex.skydrop.model.RestaurantModel;
import com.calvibex.skydrop.restaurant.R;

import java.util.List;

/**
 * <p>
 *     Adapter for the RecyclerView showing the cart item list,
 *     with a footer row holding the totals.
 * </p>
 */
public class CartListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * TYPE_DATA is returned for every list position and TYPE_FOOTER for the one position past the
     * last item.
     */
    private static final int TYPE_DATA = 0;
    private static final int TYPE_FOOTER = -1;

    private ICallBackMainFrag mICallBackMainFrag;
    private List<CatogeryItemTable> mDataset;
    private CartListAdapter cardListAdapter;

    /**
     * The most recently bound footer holder. Text watchers use it to refresh the totals without
     * rebinding the list.
     */
    private FooterHolder footerHolder;

    private boolean isViewOrder = false;
    private Context mContext;

    /**
     * The delivery charge is read from the first restaurant in this model.
     */
    private RestaurantModel mRestaurantModel;

    /**
     * The list is stored as passed in, not copied, so removals and count changes made here also
     * show in the caller's list.
     */
    public CartListAdapter(Context context, List<CatogeryItemTable> myDataset, ICallBackMainFrag mIcallBack, RestaurantModel restaurantModel, boolean isViewOrder) {
        mDataset = myDataset;
        mContext = context;
        mICallBackMainFrag = mIcallBack;
        mRestaurantModel = restaurantModel;
        this.isViewOrder = isViewOrder;
        // A watcher left on a row by an earlier adapter would update that adapter's footer.
        for (int i = 0; mDataset != null && i < mDataset.size(); i++) {
            mDataset.get(i).setCartTextWatcher(null);
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        RecyclerView.ViewHolder holder;
        // The view type chooses the layout: the footer layout for TYPE_FOOTER and the dish row
        // layout for anything else.
        if (viewType == TYPE_FOOTER) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_card_footer, parent, false);
            holder = new FooterHolder(v);
        } else {
            // create a new view
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_review_order_dishes, parent, false);
            holder = new ViewHolder(v);
        }
        return holder;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The position is saved on the holder because the attach, detach and recycle callbacks
        // look up the entity through it.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).position = position;
            if (isViewOrder) {
                ((ViewHolder) holder).mItemValue.setFocusable(false);
            }
            ((ViewHolder) holder).mItemPrice.setText("$" + String.format("%.2f", mDataset.get(position).getBasePrice()));
            ((ViewHolder) holder).mItemName.setText(mDataset.get(position).getItemName());
            ((ViewHolder) holder).mItemValue.setText(String.valueOf(mDataset.get(position).getCount()));
            ((ViewHolder) holder).mItemDescription.setTypeface(null, Typeface.ITALIC);

            MyTextWatcher myCustomTextWatcher;
            // Reuses the watcher already stored on the entity and updates its position, because
            // rows shift after a removal. For example, after the item at 0 is removed, the old
            // item 3 is bound at 2 and its watcher then writes to index 2. A new watcher is made
            // only when the entity has none.
            if (mDataset.size() > position && mDataset.get(position) != null && mDataset.get(position).getCartTextWatcher() == null) {
                myCustomTextWatcher = new MyTextWatcher(position);

            } else {
                myCustomTextWatcher = mDataset.get(position).getCartTextWatcher();
                myCustomTextWatcher.position = position;
            }

            mDataset.get(position).setCartTextWatcher(myCustomTextWatcher);
            // Removed first, so a rebound row holds the watcher once.
            ((ViewHolder) holder).mItemValue.removeTextChangedListener(myCustomTextWatcher);
            ((ViewHolder) holder).mItemValue.addTextChangedListener(myCustomTextWatcher);
            // The watcher saves typed changes only while this flag is true.
            mDataset.get(position).setEditable(true);

            if (isViewOrder) {
                ((ViewHolder) holder).mItemRemove.setVisibility(View.GONE);
            } else {
                ((ViewHolder) holder).mItemRemove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Remove specified positioned data
                        removeItemFromDB(mDataset.get(position).getItemId());
                        // position is the value captured when the row was bound. The database row
                        // was deleted just before by item id. notifyDataSetChanged rebinds every
                        // row, so the rows after it get their new positions.
                        mDataset.remove(position);
                        notifyDataSetChanged();
                        notifyItemRemoved(position);
                    }
                });

                ((ViewHolder) holder).mItemValueIncrease.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Raises the count in memory and writes it into the EditText. That text
                        // change reaches the row's watcher, which saves the entity and updates the
                        // footer.
                        int count = mDataset.get(position).getCount();
                        count = count + 1;
                        mDataset.get(position).setCount(count);
                        ((ViewHolder) holder).mItemValue.setText(String.valueOf(mDataset.get(position).getCount()));
                    }
                });

                ((ViewHolder) holder).mItemValueDecrease.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int count = mDataset.get(position).getCount();
                        // The count never drops below 1 through this button. At a count of 1 a
                        // press does nothing, and removing the item needs the remove button.
                        if (count > 1) {
                            count = count - 1;
                            mDataset.get(position).setCount(count);
                            ((ViewHolder) holder).mItemValue.setText(String.valueOf(mDataset.get(position).getCount()));
                        }
                    }
                });
            }

        } else if (holder instanceof FooterHolder) {

            // Remembered so that later quantity edits can refresh this footer directly.
            footerHolder = (FooterHolder) holder;
            footerHolder.position = position;
            updateFooter(footerHolder);
        }
    }

    /**
     * The subtotal is the sum of count times base price, and the total adds the delivery charge.
     * The charge string must parse as a double. For example, 2 × 4.50 plus 1 × 3.00 gives 12.00,
     * and a charge of 2.5 gives 14.50. When mRestaurantModel is null, no footer field is changed.
     */
    void updateFooter(RecyclerView.ViewHolder holder) {
        if (mRestaurantModel != null && mRestaurantModel.getData().getRestaurants().get(0) != null) {
            ((FooterHolder) holder).review_txt_value_delivery.setText("$" + mRestaurantModel.getData().getRestaurants().get(0).getHomeDeliveryCharges());
        }
        if (mRestaurantModel != null) {
            double subtotal = getAllSubCostItem();
            double delivery = Double.parseDouble(mRestaurantModel.getData().getRestaurants().get(0).getHomeDeliveryCharges());
            ((FooterHolder) holder).review_txt_value_subtotal.setText("$" + String.format("%.2f", subtotal));

            ((FooterHolder) holder).review_txt_value_total_cost.setText("$" + String.format("%.2f", subtotal + delivery));
        }
    }

    private void updateTotalCost(int position, RecyclerView.ViewHolder holder) {
        double subtotal = getAllSubCostItem();
        double delivery = Double.parseDouble(mRestaurantModel.getData().getRestaurants().get(0).getHomeDeliveryCharges());
        notifyDataSetChanged();
        ((FooterHolder) holder).review_txt_value_subtotal.setText("$" + String.format("%.2f", subtotal));
        ((FooterHolder) holder).review_txt_value_total_cost.setText("$" + String.format("%.2f", subtotal + delivery));
    }

    /**
     * Sums count × base price over every item and returns 0 for an empty list. Counts of 2 and 1
     * at prices 4.50 and 3.00 give 12.00.
     */
    private double getAllSubCostItem() {

        double totalSubCost = 0;
        for (int i = 0; i < mDataset.size(); i++) {
            int quant = mDataset.get(i).getCount();
            double price = mDataset.get(i).getBasePrice();
            totalSubCost += quant * price;
        }
        return totalSubCost;
    }

    /**
     * Detaches the watcher of the entity this holder last showed. The size check skips it when
     * that index no longer exists, for example after the last item was removed.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof ViewHolder && ((ViewHolder) holder).getPosition() != RecyclerView.NO_POSITION
                && mDataset.size() > ((ViewHolder) holder).position)
            ((ViewHolder) holder).mItemValue.removeTextChangedListener(mDataset.get(((ViewHolder) holder).position).getCartTextWatcher());
    }

    /**
     * Runs the same watcher setup as onBindViewHolder. A row that comes back on screen after
     * onViewDetachedFromWindow gets its watcher and its editable flag again.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        if (holder instanceof ViewHolder) {

            MyTextWatcher myTextWatcher;
            if (mDataset.get(((ViewHolder) holder).position).getCartTextWatcher() == null) {
                myTextWatcher = new MyTextWatcher(((ViewHolder) holder).position);
                mDataset.get(((ViewHolder) holder).position).setCartTextWatcher(myTextWatcher);
            } else {
                myTextWatcher = mDataset.get(((ViewHolder) holder).position).getCartTextWatcher();
                myTextWatcher.position = ((ViewHolder) holder).position;
            }

            // Removed first, so a row that was bound before it is attached holds the watcher once.
            ((ViewHolder) holder).mItemValue.removeTextChangedListener(myTextWatcher);
            ((ViewHolder) holder).mItemValue.addTextChangedListener(myTextWatcher);

            mDataset.get(((ViewHolder) holder).position).setEditable(true);
        }
    }

    /**
     * Marks the entity as not editable and takes its watcher off the field. Text changes made to
     * this view while it is off screen then do not reach the entity.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof ViewHolder) {

            if (mDataset.size() > ((ViewHolder) holder).position && null != mDataset.get(((ViewHolder) holder).position)) {
                mDataset.get(((ViewHolder) holder).position).setEditable(false);
                ((ViewHolder) holder).mItemValue.removeTextChangedListener(mDataset.get(((ViewHolder) holder).position).getCartTextWatcher());
            }
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    // Return the size of your dataset plus the footer row (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // One extra row for the footer. A null list gives no rows at all, not even the footer.
        return mDataset == null ? 0 : mDataset.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Data rows fill positions 0 to size − 1 and the footer takes position size. With 3 items,
        // position 3 is the footer.
        return position == mDataset.size() ? TYPE_FOOTER : TYPE_DATA;
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mItemPrice;
        public TextView mItemName;
        public TextView mItemDescription;
        public ImageView mItemRemove;
        public ImageView mItemValueIncrease;
        public ImageView mItemValueDecrease;
        public EditText mItemValue;
        /**
         * The adapter position from the last bind. Lifecycle callbacks use it to find the entity
         * in mDataset.
         */
        public int position;

        public ViewHolder(View v) {
            super(v);
            mItemName = (TextView) v.findViewById(R.id.row_review_dish_name_wth_quant);
            mItemPrice = (TextView) v.findViewById(R.id.row_review_dishtotal_cost);
            mItemDescription = (TextView) v.findViewById(R.id.row_review_dish_ingredents);
            mItemValueDecrease = (ImageView) v.findViewById(R.id.row_review_img_descr_quantity);
            mItemValueIncrease = (ImageView) v.findViewById(R.id.row_review_img_incrs_quantity);
            mItemRemove = (ImageView) v.findViewById(R.id.row_review_img_remove_dish);
            mItemValue = (EditText) v.findViewById(R.id.row_review_edt_quantity_value);
        }
    }


    public static class FooterHolder extends RecyclerView.ViewHolder {

        /**
         * Set on every bind. afterTextChanged refreshes this footer only while the value is below
         * the list size plus one.
         */
        public int position;

        private TextView review_txt_value_subtotal;
        private TextView mEnvio;
        private TextView review_txt_value_delivery;
        private TextView review_txt_value_discount;
        private TextView review_txt_value_total_cost;

        public FooterHolder(View itemView) {
            super(itemView);

            review_txt_value_subtotal = (TextView) itemView.findViewById(R.id.review_txt_value_subtotal);
            mEnvio = (TextView) itemView.findViewById(R.id.review_txt_lbl_delivery);

            review_txt_value_delivery = (TextView) itemView.findViewById(R.id.review_txt_value_delivery);
            review_txt_value_discount = (TextView) itemView.findViewById(R.id.review_txt_value_discount);

            review_txt_value_total_cost = (TextView) itemView.findViewById(R.id.review_txt_value_total_cost);
        }
    }

    /**
     * Despite the parameter name, it receives the entity's item id, which is passed on as the key
     * for the rowid lookup and delete. Errors are printed and swallowed.
     */
    private void removeItemFromDB(long position) {
        try {
            CategoryItemHelper.deleteCatogeryItemWithId(mContext, position);
        } catch (Exception e) {
            System.out.print("card adapter remove by key" + e);
        }
    }


    private void getAllCatData(int position) {
        List<CatogeryItemTable> stringList = CategoryItemHelper.getAllCatogeryItemTable(mContext);
        if (stringList != null && stringList.size() > 0) {
            int totalSelectedItem = 0;
            for (int i = 0; i < stringList.size(); i++) {
                totalSelectedItem += stringList.get(i).getCount();
                Log.d("id and count is", stringList.get(i).getItemId() + "  " + stringList.get(i).getCount());
            }
        }
    }

    /**
     * One watcher per entity, stored on the entity with setCartTextWatcher. Its position field is
     * updated whenever the row is bound or attached again.
     */
    public class MyTextWatcher implements TextWatcher {
        private View view;
        private int position;

        public MyTextWatcher(int position) {
            this.position = position;

        }
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }
        /**
         * Saves only when the position is still inside the list, the text is not empty and the
         * entity is marked editable. The text goes through Integer.parseInt, so anything other
         * than an integer throws. For example, typing 3 sets the count to 3, stores the entity
         * with insertOrUpdate and then recomputes the footer totals.
         */
        public void afterTextChanged(Editable s) {
            if (mDataset.size() > position && (s != null && s.toString() != null && !s.toString().equals(mDataset.get(position).getCount())) && s.toString().length() > 0 && mDataset.get(position).isEditable()) {
                mDataset.get(position).setCount(Integer.parseInt(s.toString()));
                CategoryItemHelper.insertOrUpdate(mContext, mDataset.get(position));
                // Skipped until a footer has been bound, because footerHolder is null before that.
                if (null != footerHolder && footerHolder.position < mDataset.size() + 1) {
                    updateFooter(footerHolder);
                }
            }
        }
    }
}
