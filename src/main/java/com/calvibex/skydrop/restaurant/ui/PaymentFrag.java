/*
 * Collects card details for a restaurant order, builds the JSON order body and sends it through an
 * OrderDetailDataLoader on loader id 0. The restaurant model, location, item list and delivery
 * address arrive in the arguments or in saved state; the card fields and the expiry spinners are
 * pre-filled from SharedPrefUtils. Pressing the order view runs checkAllEditFieldStatus, then
 * restartLoader with parameters built by getOrderParams. On success the callback stores user and
 * card data, clears the category item rows and hands the result to
 * MainActivity.navigateToConfirmFrag. The expiry month and year fields follow the spinners through
 * onItemSelected, and createYearArray must run before setLastSelection because it sets
 * selectedYearPos.
 */
package com.calvibex.skydrop.restaurant.ui;

import android.app.LoaderManager;
import android.content.Loader;
import android.location.Location;
import android.os.Bundle;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.calvibex.skydrop.CatogeryItemTable;
import com.calvibex.skydrop.DBHelper.CategoryItemHelper;
import com.calvibex.skydrop.GSONPojo.OrderDataModel;
import com.calvibex.skydrop.asynctaskloader.OrderDetailDataLoader;
import com.calvibex.skydrop.model.Restaurant;
import com.calvibex.skydrop.model.RestaurantModel;
import com.calvibex.skydrop.model.UserDeliveryAddress;
import com.calvibex.skydrop.restaurant.R;
import com.calvibex.skydrop.utils.AppUtilityMethods;
import com.calvibex.skydrop.utils.SharedPrefUtils;
import com.calvibex.skydrop.utils.Utility;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;

/**
 * Listens to both expiry spinners itself and gets location fixes through onLocationUpdate from
 * BaseLocationFragment.
 */
public class PaymentFrag extends BaseLocationFragment implements AdapterView.OnItemSelectedListener {

    private RestaurantModel mRestaurantModel;
    private UserDeliveryAddress mUserAddress;
    private Spinner mMonth;
    private Spinner mYear;
    private EditText mCardNumber;
    private EditText mName;
    private EditText mCCV;
    private TextView mOrder;
    private ProgressBar mProgressBar;
    private Location mLocation;
    /**
     * Hold the current month and year after view creation, then the selected spinner values (month
     * 1 to 12) once onItemSelected runs; these are sent in the card JSON and saved to preferences.
     */
    private int month;
    private int year;
    private Bundle mSavedInstanceState;
    private ArrayList<CatogeryItemTable> mDataset;
    private Calendar calendar;
    private int selectedYearPos;  //Position of the saved card expiry year in the year list

    private int day;

    /**
     * Both parameters are ignored and the arguments bundle is empty, so onCreate's containsKey
     * check is false and the model fields stay unset unless the caller fills the arguments.
     */
    public static PaymentFrag newInstance(String param1, String param2) {
        PaymentFrag fragment = new PaymentFrag();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    public PaymentFrag() {
        // Required empty public constructor
    }

    /**
     * Keys match the ones read back in onViewCreated; the address uses "mUserAddress" here but
     * "address" in the arguments.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("mRestaurantModel", mRestaurantModel);
        outState.putParcelable("mLocation", mLocation);
        outState.putParcelableArrayList("mDataset", mDataset);
        outState.putParcelable("mUserAddress", mUserAddress);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().getActionBar().setDisplayHomeAsUpEnabled(true);
        // Only the presence of the restaurant model key is checked; the other three values are
        // read even if absent and then stay null.
        if (getArguments() != null && getArguments().containsKey("mRestaurantModel")) {
            mRestaurantModel = getArguments().getParcelable("mRestaurantModel");
            mLocation = getArguments().getParcelable("mLocation");
            mDataset = getArguments().getParcelableArrayList("mDataset");
            mUserAddress = getArguments().getParcelable("address");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_payment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getActivity().getActionBar().setDisplayHomeAsUpEnabled(true);
        getActivity().getActionBar().setTitle(getResources().getString(R.string.payment));

        // Views must be bound before the spinners get adapters and the preference values are
        // applied.
        getAllID(view);

        // Saved state wins over the arguments read in onCreate, so a recreated fragment keeps the
        // values it had when it was saved.
        if (savedInstanceState != null) {
            mRestaurantModel = savedInstanceState.getParcelable("mRestaurantModel");
            mDataset = savedInstanceState.getParcelableArrayList("mDataset");
            mLocation = savedInstanceState.getParcelable("mLocation");
            mUserAddress = savedInstanceState.getParcelable("mUserAddress");
            savedInstanceState.remove("mLocation");
            savedInstanceState.remove("mDataset");
            savedInstanceState.remove("mRestaurantModel");
            savedInstanceState.remove("mUserAddress");

        }

        // The calendar is kept in a field because checkAllEditFieldStatus compares the chosen
        // expiry against it.
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        // Offers 35 consecutive years starting at the current one, so a current year Y gives Y
        // through Y+34.
        ArrayAdapter<String> adapter_state_year = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item,
                createYearArray(year));
        adapter_state_year.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mYear.setAdapter(adapter_state_year);
        mYear.setOnItemSelectedListener(this);

        ArrayAdapter<String> adapter_state = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item,
                monthsList);
        adapter_state.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mMonth.setAdapter(adapter_state);
        mMonth.setOnItemSelectedListener(this);
        // Runs after both adapters are set, since setSelection needs items and selectedYearPos was
        // filled during createYearArray.
        setLastSelection();
        restartAsyncTaskLoader();
    }

    /**
     * A saved month string such as "3" selects index 2; if no month matches, the month spinner
     * stays at its first entry. The year goes to selectedYearPos, which is 0 on a new instance
     * when no saved year matched.
     */
    void setLastSelection() {
        for (int i = 0; i < monthsList.length; i++) {
            if (monthsList[i].equals(SharedPrefUtils.getCardExpMonth(getActivity()))) {
                mMonth.setSelection(i);
                break;
            }
        }

        mYear.setSelection(selectedYearPos);
    }

    /**
     * Does nothing when no loader with id 0 exists yet, so opening the screen never starts an
     * order by itself.
     */
    private void restartAsyncTaskLoader() {
        Loader<Object> loader = getLoaderManager().getLoader(0);
        if (Utility.isNetworkAvailable(getActivity())) {
            // A recreated view reconnects to the order already sent; it does not send it again.
            if (loader != null && loader.getId() == 0) {
                // initLoader reuses the existing loader and its data, only swapping in new
                // callbacks, so onCreateLoader and the freshly built parameters are not used here.
                getLoaderManager().initLoader(0, mSavedInstanceState, getOrderCallBack(getOrderParams()));
            }

        } else {
            AppUtilityMethods.showNetworkNotAvailToast(getActivity());
        }


    }

    private void callToOrderAPI() {
        if (Utility.isNetworkAvailable(getActivity())) {
            callOrderAsyncTask(mSavedInstanceState);
        } else {
            AppUtilityMethods.showNetworkNotAvailToast(getActivity());
        }
    }


    /**
     * restartLoader replaces any earlier loader, so onCreateLoader builds a new one with the
     * current card and address data, and forceLoad starts it at once. The progress bar stays
     * visible until onLoadFinished hides it.
     */
    private void callOrderAsyncTask(Bundle savedInstanceState) {
        mProgressBar.setVisibility(View.VISIBLE);
        getLoaderManager().restartLoader(0, savedInstanceState, getOrderCallBack(getOrderParams())).forceLoad();
    }

    /**
     * Every spinner entry is a plain number string, so parseInt gets 1 to 12 for the month and a
     * four-digit year.
     */
    private void fetchSpinnerData() {
        month = Integer.parseInt(mMonth.getSelectedItem().toString());
        year = Integer.parseInt(mYear.getSelectedItem().toString());
    }

    /**
     * Both spinners share this listener, and a change in either one re-reads both values.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        fetchSpinnerData();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * These strings are the month spinner labels and are also compared with the saved expiry
     * month.
     */
    private String[] monthsList = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};

    private void getAllID(View view) {
        mProgressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        mOrder = (TextView) view.findViewById(R.id.order);
        mMonth = (Spinner) view.findViewById(R.id.month);
        mYear = (Spinner) view.findViewById(R.id.year);
        mCardNumber = (EditText) view.findViewById(R.id.card_number);
        mName = (EditText) view.findViewById(R.id.name);
        mCCV = (EditText) view.findViewById(R.id.cvv);
        // Sends the order only when every field passes checkAllEditFieldStatus.
        mOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkAllEditFieldStatus()) {
                    callToOrderAPI();
                }
            }
        });

        // Pre-fills the card fields with values stored by saveUserDataInSharedPref after an
        // earlier successful order.
        mName.setText(SharedPrefUtils.getCardName(getActivity()));
        mCCV.setText(SharedPrefUtils.getCardCCV(getActivity()));
        mCardNumber.setText(SharedPrefUtils.getCardNumber(getActivity()));

    }

    /**
     * Besides building the labels, it records the index matching the saved expiry year in
     * selectedYearPos; the years are all distinct, so at most one index matches.
     */
    private String[] createYearArray(int year) {
        int[] yearList = new int[35];
        for (int i = 1, k = 0; i <= 35; i++, k++) {
            yearList[k] = year;
            year++;
        }
        String[] yaerListArray = new String[35];
        for (int i = 0; i < yearList.length; i++) {
            yaerListArray[i] = String.valueOf(yearList[i]);

            if (yaerListArray[i].equals(SharedPrefUtils.getCardExpYear(getActivity()))) {
                selectedYearPos = i;
            }

        }

        return yaerListArray;
    }

    /**
     * Checks name, card number, CCV and expiry in that order and stops at the first failure,
     * giving that field the rounded_corner background and the checked fields
     * rounded_corner_pressed. Expiry is rejected when the chosen year is earlier, or when it is
     * the current year and Calendar.MONTH is greater than or equal to the chosen month.
     * Calendar.MONTH counts from 0, so in March it is 2: choosing 2 gives 2 >= 2 and is rejected,
     * while choosing 3 is accepted.
     */
    private boolean checkAllEditFieldStatus() {
        boolean flag = false;

        if (mName.getText().toString().trim().length() < 1) {
            flag = false;
            mName.setBackgroundResource(R.drawable.rounded_corner);

        } else if (mCardNumber.getText().toString().trim().length() < 1) {
            flag = false;
            mCardNumber.setBackgroundResource(R.drawable.rounded_corner);
            mName.setBackgroundResource(R.drawable.rounded_corner_pressed);
            mCCV.setBackgroundResource(R.drawable.rounded_corner_pressed);

        } else if (mCCV.getText().toString().trim().length() < 1) {
            flag = false;
            mCCV.setBackgroundResource(R.drawable.rounded_corner);
            mCardNumber.setBackgroundResource(R.drawable.rounded_corner_pressed);
            mName.setBackgroundResource(R.drawable.rounded_corner_pressed);

        } else if (((calendar.get(Calendar.YEAR) == year) && (calendar.get(Calendar.MONTH) >= month)) || calendar.get(Calendar.YEAR) > year) {
            flag = false;
            mCardNumber.setBackgroundResource(R.drawable.rounded_corner_pressed);
            mName.setBackgroundResource(R.drawable.rounded_corner_pressed);
            mCCV.setBackgroundResource(R.drawable.rounded_corner_pressed);
            AppUtilityMethods.showMsgToast(getActivity(), getString(R.string.msg_card_expiry_wrong));
        } else {
            flag = true;
            mCardNumber.setBackgroundResource(R.drawable.rounded_corner_pressed);
            mName.setBackgroundResource(R.drawable.rounded_corner_pressed);
            mCCV.setBackgroundResource(R.drawable.rounded_corner_pressed);
        }

        return flag;
    }


    // RETROFIT IMPLEMENTATION AREA

    public LoaderManager.LoaderCallbacks<OrderDataModel> getOrderCallBack(final TypedInput orderParams) {
        // orderParams is captured here but reaches a loader only when onCreateLoader runs, which
        // happens through restartLoader or an initLoader with no existing loader.
        return new LoaderManager.LoaderCallbacks<OrderDataModel>() {
            @Override
            public Loader<OrderDataModel> onCreateLoader(int i, Bundle savedInstanceState) {
                return new OrderDetailDataLoader(getActivity(), orderParams);
            }

            @Override
            public void onLoadFinished(Loader<OrderDataModel> objectLoader, OrderDataModel o) {
                mProgressBar.setVisibility(View.GONE);
                // Success is recognised by a non-null user id in the response data; any other
                // result only hides the progress bar, plus a toast when the status is 0.
                if (o != null && o.getData() != null && o.getData().getUserId() != null) {

                    SharedPrefUtils.setUserId(getActivity(), String.valueOf(o.getData().getUserId()));
                    saveUserDataInSharedPref();
                    clearCardData();

                    // The "%k:%M" pattern gives a 24-hour hour padded with a space and two-digit
                    // minutes, so 9:05 in the morning becomes " 9:05".
                    Time time = new Time();
                    time.setToNow();
                    o.setEmail(mUserAddress.getEmail());
                    o.setCurrentTime(time.format("%k:%M"));
                    ((MainActivity) getActivity()).navigateToConfirmFrag(o, mRestaurantModel, mDataset);

                } else if (o != null && o.getStatus() == 0) {

                    Toast.makeText(getActivity(), o.getError().getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onLoaderReset(Loader<OrderDataModel> objectLoader) {

            }
        };
    }

    /**
     * Clears all rows through CategoryItemHelper.clearAllCatData after a successful order.
     */
    private void clearCardData() {
        CategoryItemHelper.clearAllCatData(getActivity());
    }

    /**
     * Only the first restaurant in the model is used for the branch and payment method. Latitude
     * and longitude, both as strings, are added only when a location fix is known. A JSONException
     * inside the address or card block only drops the rest of that block. One in the outer block
     * stops adding further keys, but what was built so far is still serialised.
     */
    private TypedInput getOrderParams() {
        JSONObject params = new JSONObject();

        try {
            Restaurant mRestValue = mRestaurantModel.getData().getRestaurants().get(0);
            if (mLocation != null) {
                params.put("latitude", String.valueOf(mLocation.getLatitude()));
                params.put("longitude", String.valueOf(mLocation.getLongitude()));
            }

            params.put("branch_id", mRestValue.getBranchId());
            params.put("order_type", "hds");
            params.put("payment_method", mRestValue.getPaymentMethodCash());
            params.put("order_instructions", "inst");
            params.put("card_type", "");
            JSONObject json = new JSONObject();

            try {

                json.put("neighborhood", mUserAddress.getColony());
                json.put("city", "");
                json.put("telephone_number", mUserAddress.getTelephone());
                json.put("street", mUserAddress.getStreetAndNumber());
                json.put("int", 123);
                json.put("comments", mUserAddress.getExtraInsturction());
                json.put("address_tag", "tag");
                json.put("building_number", "4");
                json.put("address_user_name", "d");
                json.put("street_address", mUserAddress.getStreetAndNumber());
                json.put("between_street", mUserAddress.getBetweenStreets());
            } catch (JSONException je) {
                je.printStackTrace();
            }
            params.put("address", json);

            JSONObject cardJson = new JSONObject();
            try {
                cardJson.put("number", mCardNumber.getText().toString().trim());
                cardJson.put("name", mName.getText().toString().trim());
                // These are the last values read from the spinners, sent as numbers rather than
                // strings.
                cardJson.put("exp_month", month);
                cardJson.put("exp_year", year);
                cardJson.put("cvv", mCCV.getText().toString());
            } catch (JSONException je) {
                je.printStackTrace();
            }

            params.put("card", cardJson);

            params.put("user_email", mUserAddress.getEmail());
            params.put("user_telephone_number", mUserAddress.getTelephone());
            params.put("device_token", Utility.getDeviceId(getActivity()));
            params.put("order_item_details", orderString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TypedByteArray array = null;

        try {
            // Every Java platform must support UTF-8, so the encoding exception does not occur in
            // practice and a byte body is returned.
            array = new TypedByteArray("application/json", params.toString().getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {

            e.printStackTrace();
        }

        return array;
    }


    /**
     * Builds one JSON object per item row, with both ids and the quantity as strings and an empty
     * options array. mDataset must be non-null, since only JSONException is caught. For example, a
     * row with item id 7, sub item id 0 and count 2 gives
     * {"item_id":"7","sub_item_id":"0","options":[],"instructions":"","quantity":"2"}.
     */
    JSONArray orderString() {
        JSONArray arrJson = new JSONArray();
        try {

            for (int i = 0; i < mDataset.size(); i++) {

                CatogeryItemTable catObj = mDataset.get(i);
                JSONObject dish = new JSONObject();
                dish.put("item_id", String.valueOf(catObj.getItemId()));
                dish.put("sub_item_id", String.valueOf(catObj.getSubItemId()));


                JSONArray option = new JSONArray();
                JSONObject itemOjb = new JSONObject();
                itemOjb.put("sub_option_id", "");
                itemOjb.put("option_id", "");
                itemOjb.put("is_checkbox", "");
                dish.put("options", option);
                // JSONArray keeps a reference to the object, so the keys put after this line still
                // appear in the array.
                arrJson.put(dish);
                dish.put("instructions", "");
                dish.put("quantity", String.valueOf(catObj.getCount()));
            }
        } catch (JSONException je) {
            je.printStackTrace();
        }


        return arrJson;
    }

    /**
     * Stores the address and card fields that getAllID and setLastSelection read back on the next
     * visit; the month is saved as "1" to "12" and the year as four digits, so both match the
     * spinner labels.
     */
    private void saveUserDataInSharedPref() {
        SharedPrefUtils.setUserEmail(getActivity(), mUserAddress.getEmail());
        SharedPrefUtils.setTelephone(getActivity(), mUserAddress.getTelephone());
        SharedPrefUtils.setcologne(getActivity(), mUserAddress.getColony());
        SharedPrefUtils.setStreets(getActivity(), mUserAddress.getBetweenStreets());
        SharedPrefUtils.setInside(getActivity(), mUserAddress.getInterior());
        SharedPrefUtils.setStreetNumber(getActivity(), mUserAddress.getStreetAndNumber());
        SharedPrefUtils.setCardCCV(getActivity(), mCCV.getText().toString().trim());
        SharedPrefUtils.setCardExpMonth(getActivity(), String.valueOf(month));
        SharedPrefUtils.setCardExpYear(getActivity(), String.valueOf(year));
        SharedPrefUtils.setCardName(getActivity(), mName.getText().toString().trim());
        SharedPrefUtils.setCardNumber(getActivity(), mCardNumber.getText().toString().trim());
    }

    /**
     * Keeps the latest fix, and getOrderParams reads it when the order is built, so the most
     * recent location before the press is sent.
     */
    @Override
    public void onLocationUpdate(Location location) {
        mLocation = location;
    }
}
