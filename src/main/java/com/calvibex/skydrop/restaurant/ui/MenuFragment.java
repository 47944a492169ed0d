/*
 * Shows the menu of the nearest restaurant branch. A location fix (getLocation or
 * onLocationUpdate) drives loadMenuData, which runs loader 0 (MenuDetailsDataLoader) to fetch the
 * branch, fill the header and keep its category list in mDataset. setAdapter flattens the
 * categories into one item list with section start positions, then loader 1 (CardListDataLoader)
 * processes that list and setFinalAdapter installs a sectioned RecyclerView adapter. The flags
 * isAdapterDone and isRefreshing gate this path so it runs once per view creation or swipe
 * refresh. The dataset, model, location and cart count are saved across recreation.
 */
package com.calvibex.skydrop.restaurant.ui;

import android.app.LoaderManager;
import android.content.Loader;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.calvibex.skydrop.CatogeryItemTable;
import com.calvibex.skydrop.DBHelper.CategoryItemHelper;
import com.calvibex.skydrop.MenuCategoryTable;
import com.calvibex.skydrop.adapter.MenuListAdapter;
import com.calvibex.skydrop.adapter.SectionedRecyclerViewSimpleAdapter;
import com.calvibex.skydrop.asynctaskloader.CardListDataLoader;
import com.calvibex.skydrop.asynctaskloader.MenuDetailsDataLoader;
import com.calvibex.skydrop.interfaces.ICallBackMainFrag;
import com.calvibex.skydrop.model.RestaurantModel;
import com.calvibex.skydrop.restaurant.R;
import com.calvibex.skydrop.utils.AppUtilityMethods;
import com.calvibex.skydrop.utils.Constants;
import com.calvibex.skydrop.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class MenuFragment extends BaseLocationFragment implements ICallBackMainFrag, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Cart rows read from the database by setCardValueFromDB, used there to sum item counts.
     */
    List<CatogeryItemTable> cardList;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private ArrayList<MenuCategoryTable> mDataset;
    private ProgressBar mProgressBar;
    private Bundle mSavedInstanceState;
    private ICallBackMainFrag mICallBackMainFrag;
    private transient TextView mDistance, mViewCardTxt;
    private transient TextView mCardShowValue;
    /**
     * Cart badge total; saved and restored so the badge shows it first, then getAllId overwrites
     * it with the database sum.
     */
    private int mCardValue = 0;
    private Location mLocation;
    private RestaurantModel mRestaurantModel;
    private TextView mErrorMsg;
    private LinearLayout mLnrFooter;
    private int branchId = 1;
    private ArrayList<CatogeryItemTable> mItemDataset;
    /**
     * Makes setAdapter run its rebuild once; reset to false in onViewCreated and onRefresh.
     */
    private boolean isAdapterDone = false;
    private SwipeRefreshLayout mSwipeLayout;
    /**
     * True from a swipe refresh until stopReferesh, forcing loadMenuData to fetch again even when
     * mDataset is already held.
     */
    private boolean isRefreshing;
    private RestaurantNotFindAlertDiaBox mRestaurantNotFindAlertDiaBox;
    private SectionedRecyclerViewSimpleAdapter mSectionedSimpleAdapter;
    /**
     * Category headers, each holding the flat item index where its category begins; built in
     * setAdapter and read in setFinalAdapter.
     */
    List<SectionedRecyclerViewSimpleAdapter.Section> sections;
    /**
     * Zero-length typed array passed to toArray so it returns a Section array sized to the list.
     */
    SectionedRecyclerViewSimpleAdapter.Section[] dummy;

    /**
     * Message 3 shows the restaurant-not-found dialog, created once and reused; the isVisible
     * check keeps a second show from stacking it. Sending the message runs the show on a later
     * main-thread turn instead of inside onLoadFinished.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==3){
                if(mRestaurantNotFindAlertDiaBox==null){
                    mRestaurantNotFindAlertDiaBox = new RestaurantNotFindAlertDiaBox();
                }
                if(!mRestaurantNotFindAlertDiaBox.isVisible()){
                    mRestaurantNotFindAlertDiaBox.show(getFragmentManager(), Constants.REST_NOT_FIND);
                }
            }
        }
    };


    /**
     * Keys match the ones read back in onViewCreated; the flat item list is not saved because
     * setAdapter rebuilds it from mDataset.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelableArrayList("mDataset",mDataset);
        outState.putParcelable("mRestaurantModel", mRestaurantModel);
        outState.putParcelable("mLocation", mLocation);
        outState.putInt("mCardValue",mCardValue);
        super.onSaveInstanceState(outState);
    }


    /**
     * Both parameters are ignored and the arguments bundle stays empty.
     */
    public static MenuFragment newInstance(String param1, String param2) {
        MenuFragment fragment = new MenuFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so loader starts triggered later from location callbacks can pass it as loader
        // arguments; onViewCreated replaces it.
        mSavedInstanceState = savedInstanceState;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Runs on every view rebuild, resetting the up arrow and title.
        getActivity().getActionBar().setDisplayHomeAsUpEnabled(false);
        getActivity().getActionBar().setTitle(getResources().getString(R.string.skydrop));
        return inflater.inflate(R.layout.frag_menu, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A restored bundle brings back the menu, header model, location and cart count, so
        // rotation can skip the network.
        mSavedInstanceState= savedInstanceState;
        isAdapterDone=false;
        if (mSavedInstanceState != null) {
            mDataset = mSavedInstanceState.getParcelableArrayList("mDataset");
            mRestaurantModel = mSavedInstanceState.getParcelable("mRestaurantModel");
            mLocation = mSavedInstanceState.getParcelable("mLocation");
            mCardValue = mSavedInstanceState.getInt("mCardValue");
        }
        // Passed to MenuListAdapter in setFinalAdapter.
        mICallBackMainFrag = this;
        // Must come before doUpdateHeaderView and loadMenuData, both of which write to views found
        // here.
        getAllId(view);
        if(mRestaurantModel!=null){
            doUpdateHeaderView();
        }
        // Without a fix the spinner stays up until a location callback arrives.
        if(mLocation==null){
            mProgressBar.setVisibility(View.VISIBLE);
        }
        loadMenuData(savedInstanceState);
    }

    /**
     * Order of checks: a built adapter ends it; cached data without a refresh goes straight to
     * setAdapter; otherwise the network decides. With network, data missing or refreshing, and a
     * location, an existing loader 0 is restarted and a missing one is created. After rotation
     * mDataset is restored, so no network call is made.
     */
    void loadMenuData(Bundle savedInstanceState){
        if(isAdapterDone){
            return;
        }
        mProgressBar.setVisibility(View.VISIBLE);
        if(mDataset!=null && !isRefreshing){
            setAdapter();
            return;
        }
        // Null when loader 0 was never created in this LoaderManager.
        Loader mLoader = getLoaderManager().getLoader(0);
        if (Utility.isNetworkAvailable(getActivity())) {
            // an existing menu loader is restarted; otherwise a new one is started when data is missing or refreshed and no loader exists
            if((mDataset==null || isRefreshing) && mLoader!=null && mLocation!=null && mLoader.getId()==0
                    && !(mLoader.isStarted() && mLoader.isReset())){
                getLoaderManager().restartLoader(0, savedInstanceState, getMenuForBranchCallBack(mLocation)).forceLoad();
            } else if((mDataset==null || isRefreshing) && mLoader ==null && mLocation!=null){
                callGetBranchMenuAsyncTask(mSavedInstanceState,mLocation);
            }else if(mLocation==null){
                //nothing to do, the menu is loaded once a location arrives
            }
        } else {
            // Offline: hides both the spinner and the refresh indicator before the toast.
            mProgressBar.setVisibility(View.GONE);
            stopReferesh();
            AppUtilityMethods.showNetworkNotAvailToast(getActivity());
        }
    }

    /**
     * Skipped when the fragment is detached, leaving isRefreshing unchanged.
     */
    private void stopReferesh(){
        if(getActivity()!=null){
            isRefreshing=false;
            mSwipeLayout.setRefreshing(false);
        }
    }

    /**
     * mCardShowValue is looked up before the badge is set; the progress bar is found later because
     * the badge update touches only mCardShowValue.
     */
    private void getAllId(View view) {

        mSwipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_dark, android.R.color.holo_purple,
                android.R.color.holo_orange_dark, android.R.color.holo_red_light);
        mSwipeLayout.setOnRefreshListener(this);


        mLnrFooter = (LinearLayout) view.findViewById(R.id.footer_layout);
        mErrorMsg = (TextView) view.findViewById(R.id.error_msg);

        mViewCardTxt = (TextView) view.findViewById(R.id.view_cart);
        mViewCardTxt.setOnClickListener(this);
        mCardShowValue = (TextView) view.findViewById(R.id.cart_txt_orders);
        setCardViewValue(mCardValue);
        setCardValueFromDB();
        mDistance = (TextView) view.findViewById(R.id.distance);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        recyclerView = (RecyclerView) view.findViewById(R.id.menu_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }


    /**
     * Example: rows with counts 2 and 3 give a badge of 5; a null or empty list gives 0.
     */
    private void setCardValueFromDB() {
        // sum the item counts stored in the DB to show in the cart view
        cardList = CategoryItemHelper.getAllCatogeryItemTable(getActivity());
        int totalSelectedItem = 0;
        if (cardList != null && cardList.size() > 0) {
            for (int i = 0; i < cardList.size(); i++) {
                totalSelectedItem = totalSelectedItem + cardList.get(i).getCount();
                Log.d("menu-- id and count is", cardList.get(i).getItemId() + "  " + cardList.get(i).getCount());
            }
            doUpdateCardValue(totalSelectedItem);

        } else {
            doUpdateCardValue(totalSelectedItem);

        }
    }

    @Override
    public void getLocation(Location location) {
        mLocation = location;
        if (mLocation != null) {
            Log.d("getLatitude", String.valueOf(mLocation.getLatitude()));
            Log.d("getLongitude", String.valueOf(mLocation.getLongitude()));
            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.GONE);
            }
            mErrorMsg.setVisibility(View.GONE);
            loadMenuData(mSavedInstanceState);
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.msg_loc_not_find), Toast.LENGTH_SHORT).show();
        }
    }


    private void setCardViewValue(int cardValue) {
        mCardShowValue.setText(String.valueOf(cardValue));
    }

    @Override
    public void doUpdateCardValue(int cardValue) {
        mCardValue = cardValue;
        setCardViewValue(cardValue);
    }

    /**
     * Only reached when loader 0 does not exist, so initLoader creates it; forceLoad starts the
     * load at once.
     */
    private void callGetBranchMenuAsyncTask(Bundle savedInstanceState,Location mLocation) {
        getLoaderManager().initLoader(0, savedInstanceState, getMenuForBranchCallBack(mLocation)).forceLoad();
    }

    /**
     * The callback captures the location it is built with, so a restartLoader with a new callback
     * makes onCreateLoader use the latest fix.
     */
    public LoaderManager.LoaderCallbacks<RestaurantModel> getMenuForBranchCallBack(final Location mLocation){
        return new LoaderManager.LoaderCallbacks<RestaurantModel>() {
            @Override
            public Loader<RestaurantModel> onCreateLoader(int id, Bundle args) {
                return new MenuDetailsDataLoader(getActivity(), mLocation);
            }

            @Override
            public void onLoadFinished(Loader<RestaurantModel> loader, RestaurantModel data) {
                mProgressBar.setVisibility(View.GONE);
                stopReferesh();
                if (data != null && data.getData().getRestaurants() != null && data.getData().getRestaurants().size() > 0) {
                    mRestaurantModel = data;
                    doUpdateHeaderView();
                    if (data.getMenuStatusResp() == null) {
                        mErrorMsg.setText(getResources().getString(R.string.msg_no_menu_find));
                        mErrorMsg.setVisibility(View.VISIBLE);
                        mDistance.setVisibility(View.GONE);
                        mLnrFooter.setVisibility(View.INVISIBLE);
                    } else {
                        mLnrFooter.setVisibility(View.VISIBLE);
                        // Copies the categories into an ArrayList, the type onSaveInstanceState
                        // stores; setAdapter then runs only if isAdapterDone is false.
                        mDataset = new ArrayList<>(data.getMenuStatusResp().getData().getMenu().getMenu_category());
                        setAdapter();
                    }
                } else {
                    handler.sendEmptyMessage(3);
                    mErrorMsg.setText(getResources().getString(R.string.msg_no_rest_find));
                    mErrorMsg.setVisibility(View.VISIBLE);
                    mDistance.setVisibility(View.GONE);
                    mLnrFooter.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onLoaderReset(Loader<RestaurantModel> loader) {

            }
        };
    }

    /**
     * Header text joins the first restaurant's approximate delivery time, two string resources and
     * its open timings.
     */
    private void doUpdateHeaderView (){
        if (mRestaurantModel.getData().getRestaurants() != null && mRestaurantModel.getData().getRestaurants().size() > 0) {
            mDistance.setText(mRestaurantModel.getData().getRestaurants().get(0).getAproxDelTime() + " " + getResources().getString(R.string.free_minutes) + " " + getResources().getString(R.string.open) + " " + mRestaurantModel.getData().getRestaurants().get(0).getOpenTimings());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Example: category A with 3 items and B with 2 give sections (0, A) and (3, B) and a flat
     * list of 5 items, which loader 1 then processes.
     */
    private void setAdapter() {
        mProgressBar.setVisibility(View.GONE);
        if(isAdapterDone){
            return;
        }

        isAdapterDone=true;

        // Running total of items so far, giving each next section its start index.
        int j = 0;
        sections = new ArrayList<>();
        dummy = new SectionedRecyclerViewSimpleAdapter.Section[sections.size()];
        // clear old list value
        if(mItemDataset !=null){
            mItemDataset.clear();
            mItemDataset=null;
        }
        mItemDataset = new ArrayList<>();
        for (int i = 0; i < mDataset.size(); i++) {
            sections.add(new SectionedRecyclerViewSimpleAdapter.Section(j, mDataset.get(i).getCategName()));
            j = j + mDataset.get(i).getCatogeryItemTableList().size();
            mItemDataset.addAll(mDataset.get(i).getCatogeryItemTableList());
        }

        callToFetchCardData();
    }

    /**
     * Section start indices from setAdapter index into this list, so they stay correct only if
     * loader 1 returns the items in the same order and number.
     */
    public void setFinalAdapter(ArrayList<CatogeryItemTable> list) {
        mItemDataset = list;
        adapter = new MenuListAdapter(getActivity(), mItemDataset, mICallBackMainFrag);
        mSectionedSimpleAdapter = new SectionedRecyclerViewSimpleAdapter(getActivity(), R.layout.row_header, R.id.name, adapter);
        mSectionedSimpleAdapter.setSections(sections.toArray(dummy));
        recyclerView.setAdapter(mSectionedSimpleAdapter);
    }


    private void callToFetchCardData() {
        callGetCardDataAsyncTask(mSavedInstanceState);
    }

    /**
     * restartLoader drops any earlier loader 1 so onCreateLoader builds a new CardListDataLoader
     * over the current mItemDataset; reusing the old loader would keep the earlier list.
     */
    private void callGetCardDataAsyncTask(Bundle savedInstanceState) {

        mProgressBar.setVisibility(View.VISIBLE);
        getLoaderManager().restartLoader(1, savedInstanceState, getCardValueForMenuCallBack()).forceLoad();
    }

    public LoaderManager.LoaderCallbacks<List<CatogeryItemTable>> getCardValueForMenuCallBack() {
        return new LoaderManager.LoaderCallbacks<List<CatogeryItemTable>>() {
            @Override
            public Loader<List<CatogeryItemTable>> onCreateLoader(int id, Bundle args) {
                return new CardListDataLoader(getActivity(), mItemDataset);
            }

            @Override
            public void onLoadFinished(Loader<List<CatogeryItemTable>> loader, List<CatogeryItemTable> data) {
                mProgressBar.setVisibility(View.GONE);
                // Copied into an ArrayList to match setFinalAdapter's parameter; the spinner is
                // hidden before the adapter swap.
                setFinalAdapter(new ArrayList<CatogeryItemTable>(data));
            }

            @Override
            public void onLoaderReset(Loader<List<CatogeryItemTable>> loader) {

            }
        };
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_cart:
                ((MainActivity) getActivity()).navigateToCardTotalFrag(mRestaurantModel, mLocation);
                break;
            default:
                break;

        }
    }

    @Override
    public void onLocationUpdate(Location location) {
        mLocation = location;
        if(getActivity()!=null){
            if(mLocation!=null){
                if(mProgressBar!=null){
                    mProgressBar.setVisibility(View.GONE);
                    mErrorMsg.setVisibility(View.GONE);
                    loadMenuData(mSavedInstanceState);
                }
            }else if(getActivity()!=null){
                //no location available from the location provider
                Toast.makeText(getActivity(),getResources().getString(R.string.msg_loc_not_find),Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onRefresh() {
        isRefreshing = true;
        isAdapterDone=false;
        loadMenuData(mSavedInstanceState);
    }
}
