/*
 * Binds a shared list of menu items to rows that show a name, a price, a description, an image and
 * an editable quantity with minus and plus buttons. Each item carries its own MyTextWatcher, which
 * the bind and attach callbacks add to the quantity field and which the recycle and detach
 * callbacks remove again. When an attached, editable row's quantity text changes, the watcher
 * writes the count into the item. It then deletes or stores the cart row and sums all stored
 * counts for ICallBackMainFrag.doUpdateCardValue. The buttons only change the count and rewrite
 * the text, so their changes reach storage through the same watcher.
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

import com.nostra13.universalimageloader.core.ImageLoader;
import com.calvibex.skydrop.CatogeryItemTable;
import com.calvibex.skydrop.DBHelper.CategoryItemHelper;
import com.calvibex.skydrop.interfaces.ICallBackMainFrag;
import com.calvibex.skydrop.restaurant.R;

import java.util.List;

public class MenuListAdapter extends RecyclerView.Adapter<MenuListAdapter.ViewHolder>{
    /**
     * The adapter changes these items directly (count, editable flag, stored watcher), and each
     * watcher indexes into this list by its fixed position.
     */
    private List<CatogeryItemTable> mDataset;
    private Context mContext;
    private ICallBackMainFrag mICallBackMainFrag;
    private ImageLoader mImageLoader;
    public MenuListAdapter(final Context context,
                           final List<CatogeryItemTable> dataset,
                           final ICallBackMainFrag callBackMainFrag) {
        mDataset = dataset;
        mContext = context;
        mICallBackMainFrag = callBackMainFrag;
        // Shared ImageLoader instance that loads each row image into its ImageView without
        // blocking binding.
        mImageLoader = ImageLoader.getInstance();
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself, but the parent still
        // supplies the layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_menu_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The bound position is kept on the holder so the recycle, attach and detach callbacks can
        // find this item's watcher again.
        holder.position = position;
        holder.mItemPrice.setText("$" + mDataset.get(position).getBasePrice());
        holder.mItemName.setText(mDataset.get(position).getItemName());
        holder.mItemDescription.setText(mDataset.get(position).getDescription());
        holder.mItemValue.setText(String.valueOf(mDataset.get(position).getCount()));
        // Each item keeps its own watcher so it can be removed again when the view is recycled
        MyTextWatcher myTextWatcher;
        // A watcher is created, bound to this position, only when the item has none, so later
        // binds reuse the same instance and can remove it.
        if (mDataset.size() > position && mDataset.get(position) != null &&  mDataset.get(position).getMenuTextWatcher() == null){
            myTextWatcher = new MyTextWatcher(position);
        }else {
            myTextWatcher = mDataset.get(position).getMenuTextWatcher();
        }
        mDataset.get(position).setMenuTextWatcher(myTextWatcher);
        // Removed first, so a rebound row holds the watcher once.
        holder.mItemValue.removeTextChangedListener(myTextWatcher);
        holder.mItemValue.addTextChangedListener(myTextWatcher);
        // The watcher applies typed counts only while the item is editable; detaching clears this
        // flag again.
        mDataset.get(position).setEditable(true);
        // Sets the row image's tag to the item's image URL before loading.
        holder.mItemImage.setTag(mDataset.get(position).getImageUrl());
        mImageLoader.displayImage(mDataset.get(position).getImageUrl(), holder.mItemImage);

        // Both click handlers use the position captured at bind time. Decrease stops at 0, so a
        // count of 1 becomes 0 and then stays 0. Because the attached watcher sees the new text
        // "0", the stored cart row is deleted.
        holder.mItemValueDecrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int itemCount =  mDataset.get(position).getCount();
                if (itemCount > 0) {
                    itemCount=itemCount-1;
                    mDataset.get(position).setCount(itemCount);
                    holder.mItemValue.setText(String.valueOf(mDataset.get(position).getCount()));
                }
            }
        });
        // Increase has no upper bound: 4 becomes 5, and the watcher stores 5.
        holder.mItemValueIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int itemCount = mDataset.get(position).getCount();
                itemCount=itemCount+1;
                mDataset.get(position).setCount(itemCount);
                holder.mItemValue.setText(String.valueOf(mDataset.get(position).getCount()));
            }
        });
    }

    /**
     * Sums the counts of every stored cart row, e.g. rows with 2 and 3 give 5. With no rows, the
     * total reported is 0.
     */
    private void getAllCatData(int position) {
        int totalSelectedItem = 0;
        List<CatogeryItemTable> catItemList = CategoryItemHelper.getAllCatogeryItemTable(mContext);
        if(catItemList != null && catItemList.size() > 0) {
            for (int i = 0; i < catItemList.size(); i++) {
                totalSelectedItem = totalSelectedItem + catItemList.get(i).getCount();
            }
        }
        // The sum is read back from storage after the write, so it already includes the change
        // that triggered it.
        mICallBackMainFrag.doUpdateCardValue(totalSelectedItem);
    }

    @Override
    public int getItemCount() {
        // One row for each list entry.
        return mDataset.size();
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        try{
            // Removing the item's watcher stops a recycled view from writing into an item it no
            // longer shows. An index that is no longer in the list throws
            // IndexOutOfBoundsException, which is only printed.
            if (holder.getPosition() != -1 || holder.position != -1) {
                holder.mItemValue.removeTextChangedListener(mDataset.get(holder.position).getMenuTextWatcher());
            }
        }catch (IndexOutOfBoundsException ae){
            ae.printStackTrace();
        }
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        // Repeats the watcher setup from binding because detaching removed the watcher and cleared
        // the editable flag.
        super.onViewAttachedToWindow(holder);
        MyTextWatcher myTextWatcher;
        try{
            if (mDataset.get(holder.position).getMenuTextWatcher() == null) {
                myTextWatcher = new MyTextWatcher(holder.position);
                mDataset.get(holder.position).setMenuTextWatcher(myTextWatcher);
            } else {
                myTextWatcher = mDataset.get(holder.position).getMenuTextWatcher();
            }
            // Removed first, so a row that was bound before it is attached holds the watcher once.
            holder.mItemValue.removeTextChangedListener(myTextWatcher);
            holder.mItemValue.addTextChangedListener(myTextWatcher);
            mDataset.get(holder.position).setEditable(true);
        }catch (IndexOutOfBoundsException ae){
            ae.printStackTrace();
        }
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        try {
            // After detaching, text changes in this view no longer reach the item or storage until
            // the view is attached again.
            holder.mItemValue.removeTextChangedListener(mDataset.get(holder.position).getMenuTextWatcher());
            mDataset.get(holder.position).setEditable(false);
        }catch (IndexOutOfBoundsException ae) {
            ae.printStackTrace();
        }
    }

    /**
     * Looks up the row's child views once by id. position holds the index from the last
     * onBindViewHolder call.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mItemName;
        public TextView mItemPrice;
        public TextView mItemDescription;
        public ImageView mItemImage;
        public ImageView mItemValueDecrease;
        public ImageView mItemValueIncrease;
        public EditText mItemValue;
        int position;

        public ViewHolder(View v) {
            super(v);
            mItemName= (TextView) v.findViewById(R.id.item_txt_name);
            mItemPrice= (TextView) v.findViewById(R.id.item_txt_price);
            mItemDescription= (TextView) v.findViewById(R.id.item_txt_description);
            mItemImage = (ImageView) v.findViewById(R.id.item_img);
            mItemValueDecrease = (ImageView) v.findViewById(R.id.row_review_img_descr_quantity);
            mItemValueIncrease = (ImageView) v.findViewById(R.id.row_review_img_incrs_quantity);
            mItemValue = (EditText) v.findViewById(R.id.row_review_edt_quantity_value);
            // A null family with ITALIC keeps the default font and only changes the style.
            mItemDescription.setTypeface(null, Typeface.ITALIC);

        }
    }

    /**
     * Holds a fixed index into mDataset. Only afterTextChanged acts; the other two callbacks do
     * nothing.
     */
    public class MyTextWatcher implements TextWatcher {
        private int position;
        private View view;

        public MyTextWatcher(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text and items that are not editable are ignored. Text "12" gives a count of
            // 12, while non-numeric or overflowing text makes parseInt throw
            // NumberFormatException, which nothing here catches.
            if (s != null && s.toString() != null && s.toString().length() > 0
                    && mDataset.get(position).isEditable()) {
                int count = Integer.parseInt(s.toString());
                mDataset.get(position).setCount(count);
                // A count of 0 removes the item's stored row by item id; any other count inserts
                // or updates the row from the whole item.
                if (count == 0){
                    CategoryItemHelper.deleteCatogeryItemWithId(mContext, mDataset.get(position).getItemId());
                }else {
                    CategoryItemHelper.insertOrUpdate(mContext, mDataset.get(position));
                }
                getAllCatData(position);
                // Logs the count the item now holds, at error level.
                Log.e("after text set", mDataset.get(position).getCount() + "");
            }

        }
    }

}
