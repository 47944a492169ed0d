/*
 * Shows the cart rows read through CategoryItemHelper in a vertical list and keeps the first
 * restaurant's branch details (delivery charge, delivery availability, open state, timings,
 * minimum order) current through loader id 0, built for the latest location. Rows load in
 * onViewCreated. Branch data is requested from onResume once five minutes have passed, on
 * checkout, on the first location update, and after a move of more than 10 meters. The flags
 * isGetRestaurantData and isAdapterSet, shared by loadBranchData, setAdapter, onPause and
 * onLocationUpdate, decide whether a request goes out and whether the adapter is rebuilt. A
 * finished load either rebuilds the list or, after a checkout tap, navigates to the address screen
 * or shows a closed dialog.
 */
package com.calvibex.skydrop.restaurant.ui;

import android.app.AlertDialog;
import android.app.LoaderManager;
import android.content.DialogInterface;
import android.content.Loader;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.calvibex.skydrop.CatogeryItemTable;
import com.calvibex.skydrop.DBHelper.CategoryItemHelper;
import com.calvibex.skydrop.adapter.CartListAdapter;
import com.calvibex.skydrop.asynctaskloader.BranchDetailsLoader;
import com.calvibex.skydrop.interfaces.ICallBackMainFrag;
import com.calvibex.skydrop.model.BranchStatusResponse;
import com.calvibex.skydrop.model.Restaurant;
import com.calvibex.skydrop.model.RestaurantModel;
import com.calvibex.skydrop.restaurant.R;
import com.calvibex.skydrop.utils.AppUtilityMethods;
import com.calvibex.skydrop.utils.Constants;
import com.calvibex.skydrop.utils.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ICallBackMainFrag so the adapter it creates can report checkout and back actions
 * through doUpdateCardValue.
 */
public class CartListFrag extends BaseLocationFragment implements ICallBackMainFrag {

    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    /**
     * Cart rows; stays null when the table is empty, which makes the checkout button do nothing.
     */
    private ArrayList<CatogeryItemTable> mDataset;
    private boolean isDialogDisplayed;
    private RestaurantModel mRestaurantModel;
    /**
     * doCheckout is set by the checkout button and read by onLoadFinished; onResume passes it on,
     * so a pending checkout sends a fresh request when the fragment resumes.
     */
    private boolean isViewOrder = false,
            doCheckout = false;

    /**
     * Latest location seen; null until the first update, and while null no loader is started.
     */
    private Location mLocation;

    private ProgressBar mProgressBar;
    /**
     * Time of the last branch request, starting at construction, so the first timed refresh in
     * onResume counts from creation.
     */
    private long LAST_RESUME = System.currentTimeMillis();
    /**
     * 5 * 60 * 1000 = 300000 ms, five minutes.
     */
    private final int LAST_DATA_FETCH_DURATION = 5 * 60 * 1000;
    /**
     * Kept from onViewCreated and passed as the loader args on every later request.
     */
    private Bundle mSavedInstanceState;
    /**
     * isGetRestaurantData is true once branch data has been applied or the user barely moved, and
     * while true loadBranchData does nothing; isAdapterSet forces a new adapter when false.
     */
    private boolean isGetRestaurantData,
            isAdapterSet;

    public CartListFrag() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The model and isViewOrder are read back under the same keys in onViewCreated.
        outState.putParcelable("mRestaurantModel", mRestaurantModel);
        outState.putParcelable("mLocation", mLocation);
        outState.putBoolean("isViewOrder", isViewOrder);
        super.onSaveInstanceState(outState);
    }

    public static CartListFrag newInstance(String param1, String param2) {
        // The arguments bundle starts empty, so onCreate leaves the model null unless
        // "mRestaurantModel" is added to it.
        CartListFrag fragment = new CartListFrag();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both values are read only when the model key is present; "viewOrder" picks the title and
        // is passed on to the adapter.
        if (getArguments() != null && getArguments().containsKey("mRestaurantModel")) {
            mRestaurantModel = getArguments().getParcelable("mRestaurantModel");
            isViewOrder = getArguments().getBoolean("viewOrder");

        }
        getActivity().getActionBar().setDisplayHomeAsUpEnabled(true);
        if (isViewOrder) {
            getActivity().getActionBar().setTitle(getResources().getString(R.string.lbl_conf));
        } else {

            getActivity().getActionBar().setTitle(getResources().getString(R.string.my_order));
        }
    }


    private View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.Agregar:
                    ((MainActivity) getActivity()).onSingleBackPress();
                    break;
                case R.id.checkOut:
                    // Checkout needs a non-empty cart; it forces a branch refresh, so validation
                    // uses fresh open and delivery values.
                    if (mDataset != null && mDataset.size() > 0) {
                        doCheckout = true;
                        checkBranchUpdate(doCheckout);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_card_total, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept because loads started later from onResume or location updates need a bundle to
        // pass.
        mSavedInstanceState = savedInstanceState;
        getAllViewId(view);
        // A saved model replaces the one from the arguments.
        if (savedInstanceState != null) {
            mRestaurantModel = savedInstanceState.getParcelable("mRestaurantModel");
            isViewOrder = savedInstanceState.getBoolean("isViewOrder");
        }
        // Runs after getAllViewId because it uses mProgressBar and recyclerView.
        fetchCardDataFromDB();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkBranchUpdate(doCheckout);
    }

    void checkBranchUpdate(boolean doCheckout) {
        // Example: with a location known and the last request at time t, resuming at t + 4 min
        // does nothing and at t + 5 min refreshes; a true doCheckout refreshes at any time.
        if ((mLocation != null && System.currentTimeMillis() - LAST_RESUME >= LAST_DATA_FETCH_DURATION) || doCheckout) {
            // Cleared so loadBranchData does not skip the request.
            isGetRestaurantData = false;
            LAST_RESUME = System.currentTimeMillis();
            loadBranchData(mSavedInstanceState);
        }
    }

    /**
     * Starts or restarts the branch details loader.
     */
    void loadBranchData(Bundle savedInstanceState) {
        // No request while data is already applied, while detached, or when the model has no data.
        if (!isGetRestaurantData && getActivity() != null && mRestaurantModel != null && mRestaurantModel.getData() != null) {
            Loader loader = getLoaderManager().getLoader(0);
            if (Utility.isNetworkAvailable(getActivity())) {
                // When loader 0 exists, restartLoader replaces it so onCreateLoader builds a new
                // BranchDetailsLoader for the current location, and forceLoad starts the fetch at
                // once.
                if (loader != null && mLocation != null && (loader.getId() == 0) && (!loader.isStarted() || !loader.isReset()) && mProgressBar != null) {
                    mProgressBar.setVisibility(View.VISIBLE);
                    getLoaderManager().restartLoader(0, savedInstanceState, getBranchCallBack(mLocation)).forceLoad();
                } else if (loader == null && mLocation != null && mProgressBar != null) {
                    mProgressBar.setVisibility(View.VISIBLE);
                    callGetBranchDetailsAsyncTask(savedInstanceState, mLocation);
                } else if (mLocation == null && mProgressBar != null) {
                    mProgressBar.setVisibility(View.GONE);
                }
            } else {
                // Offline: a toast is shown and no request is made.
                AppUtilityMethods.showNetworkNotAvailToast(getActivity());
            }
        }

    }


    private void callGetBranchDetailsAsyncTask(Bundle savedInstanceState, Location mLocation) {
        getLoaderManager().initLoader(0, savedInstanceState, getBranchCallBack(mLocation)).forceLoad();
    }

    /**
     * The location is captured for onCreateLoader; the branch id always comes from the first
     * restaurant in the model.
     */
    public LoaderManager.LoaderCallbacks<BranchStatusResponse> getBranchCallBack(final Location mLocation) {


        return new LoaderManager.LoaderCallbacks<BranchStatusResponse>() {
            @Override
            public Loader<BranchStatusResponse> onCreateLoader(int id, Bundle args) {
                return new BranchDetailsLoader(getActivity(),
                        mLocation,
                        mRestaurantModel.getData().getRestaurants().get(0).getBranchId());
            }

            @Override
            public void onLoadFinished(Loader<BranchStatusResponse> loader, BranchStatusResponse data) {
                // The spinner is hidden even when the response is null.
                mProgressBar.setVisibility(View.GONE);

                // Copies five branch values into the first restaurant, where the adapter and
                // checkOutAllValidation read them.
                if (data != null && data.getBranchData() != null) {
                    mRestaurantModel.getData().getRestaurants().get(0).setHomeDeliveryCharges(data.getBranchData().getRestaurantBranch().getHomeDeliveryCharges());
                    mRestaurantModel.getData().getRestaurants().get(0).setIsHomeDeliveryAvailableForUser(data.getBranchData().getRestaurantBranch().getIsHomeDeliveryAvailableForUser());
                    mRestaurantModel.getData().getRestaurants().get(0).setIsOpen(data.getBranchData().getRestaurantBranch().getIsOpen());
                    mRestaurantModel.getData().getRestaurants().get(0).setOpenTimings(data.getBranchData().getRestaurantBranch().getOpenTimings());
                    mRestaurantModel.getData().getRestaurants().get(0).setMinimumOrder(data.getBranchData().getRestaurantBranch().getMinimumOrder());

                    if (doCheckout) {
                        // Cleared first, so later loads take the list-rebuild path.
                        doCheckout = false;
                        if (mRestaurantModel != null && mRestaurantModel.getData() != null && mRestaurantModel.getData().getRestaurants().size() > 0) {
                            if (checkOutAllValidation() == false) {
                                showDialogOnBack();
                            } else {
                                // Navigation is posted, so it runs after onLoadFinished returns
                                // rather than inside it.
                                new Handler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ((MainActivity) getActivity()).navigateToMapAddressFrag(mRestaurantModel, mLocation, mDataset);
                                    }

                                });
                            }
                        }
                    } else {
                        // Without a checkout, the list is rebuilt with the new branch values.
                        setAdapter();
                    }
                }
            }

            @Override
            public void onLoaderReset(Loader<BranchStatusResponse> loader) {

            }
        };
    }

    private void fetchCardDataFromDB() {
        mProgressBar.setVisibility(View.VISIBLE);
        // Example: an empty table hides the spinner, sets no adapter and leaves mDataset null.
        List<CatogeryItemTable> list = CategoryItemHelper.getAllCatogeryItemTable(getActivity());

        if (list != null && list.size() > 0) {
            List<CatogeryItemTable> listModifiedCart = CategoryItemHelper.getAllCatogeryItemTable(getActivity());
            if (listModifiedCart != null && listModifiedCart.size() > 0) {
                // mDataset is set only when both reads return rows; the cast requires the helper
                // to return an ArrayList.
                mDataset = (ArrayList<CatogeryItemTable>) list;
            }
            setAdapter();
        } else {
            mProgressBar.setVisibility(View.GONE);
        }

    }

    private void getAllViewId(View view) {

        recyclerView = (RecyclerView) view.findViewById(R.id.card_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progress_bar);

        view.findViewById(R.id.Agregar).setOnClickListener(onClick);
        view.findViewById(R.id.checkOut).setOnClickListener(onClick);

    }

    private void setAdapter() {
        mProgressBar.setVisibility(View.GONE);

        // && binds tighter than ||, so a new adapter is built when none exists yet with data, or
        // when either flag is false, as after every load that follows a move; with an adapter
        // present and both flags true, the old one is reused.
        if (adapter == null && mDataset != null || !isGetRestaurantData || !isAdapterSet) {
            adapter = new CartListAdapter(getActivity(), mDataset, mICallBackLocation, mRestaurantModel, isViewOrder);
        }
        recyclerView.setAdapter(adapter);
        // Marks the data as applied so later loadBranchData calls do nothing until onPause or a move
        // resets it.
        isGetRestaurantData = true;
        isAdapterSet = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared so the next resume can request again, still subject to the five-minute check.
        isGetRestaurantData = false;
    }

    /**
     * Passed to each new adapter as its callback target.
     */
    private ICallBackMainFrag mICallBackLocation = this;

    @Override
    public void getLocation(Location location) {
    }

    @Override
    public void doUpdateCardValue(int cardValue) {
        // Adapter callback codes: CHECK_OUT checks out with the same validation as the button,
        // BACK goes back.
        if (cardValue == Constants.CHECK_OUT) {
            if (checkOutAllValidation() == true) {
                ((MainActivity) getActivity()).navigateToMapAddressFrag(mRestaurantModel, mLocation, mDataset);
            } else {
                showDialogOnBack();
            }
        }
        if (cardValue == Constants.BACK) {
            ((MainActivity) getActivity()).onSingleBackPress();
        }
    }

    void showDialogOnBack() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The message ends with the open timings from the last refresh; because it is not
        // cancelable, only the accept button closes it.
        builder.setMessage(getResources().getString(R.string.msg_rest_closed) + " " + mRestaurantModel.getData().getRestaurants().get(0).getOpenTimings()).setCancelable(
                false).setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return false;
            }
        }).setPositiveButton(getString(R.string.lbl_accept),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        isDialogDisplayed = false;
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
        isDialogDisplayed = true;
    }

    /**
     * Checkout is allowed only when the first restaurant is open and delivers to the user, as the
     * last branch refresh says; a missing model gives false.
     */
    private boolean checkOutAllValidation() {
        Restaurant mRestaurant;
        if (mRestaurantModel != null) {
            // Assumes the model has data and at least one restaurant.
            mRestaurant = mRestaurantModel.getData().getRestaurants().get(0);
            return (mRestaurant.getIsOpen() && mRestaurant.getIsHomeDeliveryAvailableForUser());
        }
        return false;
    }

    @Override
    public void onLocationUpdate(Location location) {

        // Reload branch data only when the user moved more than 10 meters.
        if (getActivity() != null) {
            // Example: a move of 25 m clears both flags and reloads; a move of 4 m sets
            // isGetRestaurantData, which blocks loads until onPause clears it.
            if (mLocation != null && location != null && getActivity() != null) {
                // distanceBetween writes the distance in meters to index 0 and bearings to the
                // next slots.
                float[] distance = new float[4];
                Location.distanceBetween(mLocation.getLatitude(), mLocation.getLongitude(), location.getLatitude(), location.getLongitude(), distance);
                if (distance[0] > 10.0F) {
                    isGetRestaurantData = false;
                    isAdapterSet = false;
                    loadBranchData(mSavedInstanceState);
                } else {
                    isGetRestaurantData = true;
                }
            } else if (mLocation == null && getActivity() != null) {
                // Set before loadBranchData, because that method needs a location to start the
                // loader.
                mLocation = location;
                isGetRestaurantData = false;
                isAdapterSet = false;
                loadBranchData(mSavedInstanceState);
            }

            // Stored on every update, small moves included, so the 10 m test compares against the
            // latest fix rather than the location of the last load; a null location clears it.
            mLocation = location;
        }
    }
}
