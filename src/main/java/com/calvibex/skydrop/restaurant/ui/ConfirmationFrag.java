/*
 * Shows an order confirmation: estimated delivery time, confirmation time and email from the order
 * data, plus a collapsible list of the ordered items with subtotal, delivery charge and total. The
 * order data, restaurant model and item list arrive in the arguments and are saved and restored
 * across recreation, together with whether the list is collapsed. Tapping the see-order bar
 * toggles the list and rebuilds its rows each time it opens. The home button asks for confirmation
 * before every fragment is popped off the back stack.
 */
package com.calvibex.skydrop.restaurant.ui;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvibex.skydrop.CatogeryItemTable;
import com.calvibex.skydrop.GSONPojo.OrderDataModel;
import com.calvibex.skydrop.model.Restaurant;
import com.calvibex.skydrop.model.RestaurantModel;
import com.calvibex.skydrop.restaurant.R;

import java.util.ArrayList;

public class ConfirmationFrag extends Fragment implements View.OnClickListener {

    private boolean isDialogDisplayed;

    private OrderDataModel mOrderData;
    private TextView mOrderTime, mAproxDelTime, mBranchLable, mEmailUsre;
    private ImageView mFbShare, mTwitter;

    private LinearLayout mViewOrder;
    private LinearLayout row;
    /**
     * Kept from onCreateView and used as the parent when item rows and the footer are inflated,
     * because they are added to the row layout by hand.
     */
    private ViewGroup container;
    /**
     * True while the item list is hidden; a tap while true opens it.
     */
    private boolean isShowCardView = true;
    private RestaurantModel mRestaurantModel;
    private ArrayList<CatogeryItemTable> mDataset;

    public ConfirmationFrag() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("mRestaurantModel", mRestaurantModel);
        outState.putParcelable("mOrderData", mOrderData);
        outState.putParcelableArrayList("mDataset", mDataset);
        outState.putBoolean("isShowCardView", isShowCardView);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires an arguments bundle; all three values are read only when "orderData" is
        // present.
        if (getArguments().containsKey("orderData")) {
            mOrderData = getArguments().getParcelable("orderData");
            mRestaurantModel = getArguments().getParcelable("mRestaurantModel");
            mDataset = getArguments().getParcelableArrayList("mDataset");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.container = container;
        getActivity().getActionBar().setTitle(getString(R.string.lbl_conf));

        return inflater.inflate(R.layout.frag_confirmation_order, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getAllIdReferences(view);
        // Saved values replace the argument values, including whether the list was open.
        if (savedInstanceState != null) {
            mRestaurantModel = savedInstanceState.getParcelable("mRestaurantModel");
            mOrderData = savedInstanceState.getParcelable("mOrderData");
            isShowCardView = savedInstanceState.getBoolean("isShowCardView");
            mDataset = savedInstanceState.getParcelableArrayList("mDataset");
        }
        updateUI();
        // Reopens the list when it was open before recreation.
        if (!isShowCardView) {
            mViewOrder.setBackgroundResource(R.drawable.view_order_open);
            row.setVisibility(View.VISIBLE);
            showCardRowDataView();
        }
    }

    /**
     * Leaves without the confirmation dialog that the home button shows.
     */
    public void onBackPressed() {
        navigateToMenuFrag();
    }

    void showDialogOnBack() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getResources().getString(
                R.string.msg_exit_confirmation)).setCancelable(
                false).setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The back key answers like cancel: the dialog closes and the screen stays.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    dialog.dismiss();
                    isDialogDisplayed = false;
                }
                // Back returns true on both key down and up, so the default back handling never
                // runs; only the up event closes the dialog.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        }).setNegativeButton(getString(R.string.lbl_cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        isDialogDisplayed = false;
                    }
                }).setPositiveButton(getString(R.string.lbl_ok),
                new DialogInterface.OnClickListener() {
                    // OK closes the dialog and pops every fragment via navigateToMenuFrag.
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        isDialogDisplayed = false;
                        navigateToMenuFrag();
                    }
                });
        AlertDialog alert = builder.create();

        alert.show();
        isDialogDisplayed = true;
    }


    /**
     * @comment:- Will pop all the fragments off the backstack
     */
    private void navigateToMenuFrag() {
        // Skipped while detached, since the activity is needed for the cast.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).popUpAllFrag();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isVal = true;
        switch (item.getItemId()) {

            case android.R.id.home:
                // Both branches show the same dialog, so the back stack count does not change the
                // result.
                if (getFragmentManager().getBackStackEntryCount() == 0) {
                    showDialogOnBack();
                } else
                    showDialogOnBack();

                break;
            default:

                // Other items go to the default handling.
                isVal = super.onOptionsItemSelected(item);
                break;

        }
        return isVal;
    }

    private void updateUI() {
        if (mOrderData != null) {
            // Estimated time is shown followed by " min"; nothing is set when no order data is
            // present.
            mAproxDelTime.setText(getResources().getString(R.string.lbl_aprox_delivry) + " " + mOrderData.getData().getEstimatedTime() + " min");
            mOrderTime.setText(getResources().getString(R.string.lbl_order_confirm_at) + " " + mOrderData.getCurrentTime());
            mEmailUsre.setText(mOrderData.getEmail());
        }
    }

    private void getAllIdReferences(View view) {
        mOrderTime = (TextView) view.findViewById(R.id.conf_txt_order_time);
        mAproxDelTime = (TextView) view.findViewById(R.id.conf_txt_aprox_del_time);
        mBranchLable = (TextView) view.findViewById(R.id.conf_txt_lbl_branch);
        mViewOrder = (LinearLayout) view.findViewById(R.id.conf_lnr_see_order);
        mViewOrder.setOnClickListener(this);
        mEmailUsre = (TextView) view.findViewById(R.id.conf_text_email_user);
        mFbShare = (ImageView) view.findViewById(R.id.conf_img_fb_share);
        mTwitter = (ImageView) view.findViewById(R.id.conf_img_tw_share);
        row = (LinearLayout) view.findViewById(R.id.row);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.conf_lnr_see_order:
                // Example: the first tap opens the list with the open background; the next hides
                // it with the close background.
                if (isShowCardView) {
                    mViewOrder.setBackgroundResource(R.drawable.view_order_open);
                    isShowCardView = false;
                    row.setVisibility(View.VISIBLE);
                    showCardRowDataView();
                } else {
                    mViewOrder.setBackgroundResource(R.drawable.view_order_close);
                    isShowCardView = true;
                    row.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    private void showCardRowDataView() {
        if (row != null) {
            // Cleared first so reopening does not add duplicate rows.
            row.removeAllViews();
        }
        // Requires a non-null mDataset; an empty one leaves only the footer.
        for (int i = 0; i < mDataset.size(); i++) {
            View child = getActivity().getLayoutInflater().inflate(R.layout.row_review_order_dishes, container, false);
            child.findViewById(R.id.row_review_lnr_conrol_dish).setVisibility(View.GONE);
            TextView name = (TextView) child.findViewById(R.id.row_review_dish_name_wth_quant);
            TextView price = (TextView) child.findViewById(R.id.row_review_dishtotal_cost);
            // Example: count 2 of "Soup" at 4.25 shows "2 X Soup" and "4.25", the price of one
            // unit rather than of the line.
            name.setText(mDataset.get(i).getCount() + " X " + mDataset.get(i).getItemName());
            price.setText(String.valueOf(mDataset.get(i).getBasePrice()));
            // The last item hides its separator.
            if (i == mDataset.size() - 1) {
                child.findViewById(R.id.row_review_img_separator).setVisibility(View.GONE);
            }
            row.addView(child);
        }
        View footer = getActivity().getLayoutInflater().inflate(R.layout.view_card_footer, container, false);
        updateTotalCost(footer);
        row.addView(footer);
    }

    private void updateTotalCost(View footer) {
        double subtotal = getAllSubCostItem();
        // The delivery charge is held as a string and parsed here; a non-numeric value makes
        // parseDouble throw.
        double total = Double.parseDouble(mRestaurantModel.getData().getRestaurants().get(0).getHomeDeliveryCharges());


        ((TextView) footer.findViewById(R.id.review_txt_value_subtotal)).setText("$" + String.format("%.2f", subtotal));
        ((TextView) footer.findViewById(R.id.review_txt_value_delivery)).setText("$" + mRestaurantModel.getData().getRestaurants().get(0).getHomeDeliveryCharges());
        ((TextView) footer.findViewById(R.id.review_txt_value_total_cost)).setText("$" + String.format("%.2f", (subtotal + total)));
    }

    private double getAllSubCostItem() {
        // Sums count times base price per item, e.g. 2 × 4.25 + 1 × 4.00 = 12.50; an empty list
        // gives 0.
        double totalSubCost = 0;
        for (int i = 0; i < mDataset.size(); i++) {
            int count = mDataset.get(i).getCount();
            double price = mDataset.get(i).getBasePrice();
            totalSubCost = totalSubCost + (count * price);
        }
        return totalSubCost;
    }
}
