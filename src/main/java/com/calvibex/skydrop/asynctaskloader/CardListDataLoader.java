/*
 * Reconciles an in-memory item list with the stored cart rows on a background thread. Items with a
 * stored row take its count and all others are reset to 0. Every item is also marked not editable
 * and has both watchers cleared. The same list instance passed in is changed in place and
 * returned.
 */
package com.calvibex.skydrop.asynctaskloader;

import android.content.AsyncTaskLoader;
import android.content.Context;
import android.util.Log;

import com.calvibex.skydrop.CatogeryItemTable;
import com.calvibex.skydrop.DBHelper.CategoryItemHelper;

import java.util.ArrayList;
import java.util.List;

public class CardListDataLoader extends AsyncTaskLoader<List<CatogeryItemTable>> {
    private Context context;
    private ArrayList<CatogeryItemTable> mItemDataset;
    public CardListDataLoader(final Context context, final ArrayList<CatogeryItemTable> itemDataSet){
        super(context);
        this.context = context;
        this.mItemDataset = itemDataSet;
    }

    @Override
    public List<CatogeryItemTable> loadInBackground() {
        List<CatogeryItemTable>  data = callToFetchCardListAPI();
        // Logs each stored row's count at error level before the merge.
        for (int i = 0; i < data.size(); i++){
            Log.e("old count card loader", data.get(i).getCount()+"");
        }

        for (int j = 0; j < mItemDataset.size(); j++){
            if(!isInCart(data, mItemDataset.get(j))) {
                mItemDataset.get(j).setCount(0);
            }
            // Clearing both watchers means an adapter that binds these items next creates new ones
            // instead of reusing old instances.
            mItemDataset.get(j).setEditable(false);
            mItemDataset.get(j).setMenuTextWatcher(null);
            mItemDataset.get(j).setCartTextWatcher(null);
        }
        return mItemDataset;
    }

    /**
     * Besides answering, copies the stored count onto the item when the first row with an equal
     * item id is found; null or empty data gives false.
     */
    private boolean isInCart(final List<CatogeryItemTable> data, final CatogeryItemTable item) {
        if(data != null && data.size() > 0){
            for (int i = 0; i < data.size(); i++){
                if(data.get(i).getItemId().equals(item.getItemId())){
                    item.setCount(data.get(i).getCount());
                    return true;
                }
            }
        }else {
            return false;
        }
        return false;
    }

    private List<CatogeryItemTable>  callToFetchCardListAPI() {
        return CategoryItemHelper.getAllCatogeryItemTable(context);
    }
}
