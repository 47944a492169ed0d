/*
 * Collects a delivery address on a screen with a map. The form is prefilled from SharedPrefUtils
 * when a user email is stored, and the map is centred on the Location handed in. A tap on the
 * payment label validates the required fields, copies them into a UserDeliveryAddress and passes
 * it, with the restaurant, item list and location, to MainActivity.navigateToPayment. Those three
 * objects travel in the arguments and in the saved state under the same keys, so the fragment can
 * rebuild after recreation. The embedded MapView gets its lifecycle calls forwarded by hand from
 * this fragment.
 */
package com.calvibex.skydrop.restaurant.ui;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.LatLng;
import com.calvibex.skydrop.CatogeryItemTable;
import com.calvibex.skydrop.interfaces.ICallBackMainFrag;
import com.calvibex.skydrop.model.RestaurantModel;
import com.calvibex.skydrop.model.UserDeliveryAddress;
import com.calvibex.skydrop.restaurant.R;
import com.calvibex.skydrop.utils.AppUtilityMethods;
import com.calvibex.skydrop.utils.SharedPrefUtils;

import java.util.ArrayList;

public class MapAddressFrag extends BaseLocationFragment implements
		ICallBackMainFrag{

	private ProgressBar mProgressBar;
	/**
	 * Bundle key to get previous map state after resume
	 **/
	private static final String BUNDLE_KEY_MAP_STATE = "mapData";
	private MapView mapView;
	private GoogleMap map;

	/**
	 * Object of Component used to fetch and set data in TextView
	 **/

	private EditText mEmail;
	private EditText mTelefone;
	private EditText mComment;
	private TextView mPayment;
	private EditText mStreetAndNumber;
	private EditText mInterior;
	private EditText mColonia;
	private EditText mBetweenStreets;
	/** Object of Models, Table and Location **/
	private UserDeliveryAddress mUserAddress;
	private RestaurantModel mRestaurantModel;
	private ArrayList<CatogeryItemTable> mDataset;
	private Location mLocation;
	private Bundle mSavedInstanceState;

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// The map state is nested as its own Bundle and written only when the view exists, so
		// onCreateView must accept it missing.
		Bundle mapState = null;
		if (mapView != null) {
			mapState = new Bundle();
			mapView.onSaveInstanceState(mapState);
			outState.putBundle(BUNDLE_KEY_MAP_STATE, mapState);
		}
		// Same keys as the arguments read in onCreate, so restored state and fresh arguments fill
		// the same fields.
		outState.putParcelable("mRestaurantModel", mRestaurantModel);
		outState.putParcelable("mLocation", mLocation);
		outState.putParcelableArrayList("mDataset", mDataset);
		super.onSaveInstanceState(outState);
	}

	/**
	 * Returns a fragment with an empty arguments bundle; without the "mRestaurantModel" key,
	 * onCreate leaves the model, location and item list null.
	 */
	public static MapAddressFrag newInstance(String param1, String param2) {
		MapAddressFrag fragment = new MapAddressFrag();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	public MapAddressFrag() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mSavedInstanceState = savedInstanceState;
		getActivity().getActionBar().setDisplayHomeAsUpEnabled(true);
		// The restaurant key gates all three reads, so location and item list are only picked up
		// when the model is present too.
		if (getArguments() != null
				&& getArguments().containsKey("mRestaurantModel")) {
			mRestaurantModel = getArguments().getParcelable(
					"mRestaurantModel");

			mLocation = getArguments().getParcelable("mLocation");

			mDataset = getArguments().getParcelableArrayList("mDataset");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_map_address,
				container, false);
		mProgressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
		// Stays visible until the map-loaded callback below hides it.
		mProgressBar.setVisibility(View.VISIBLE);
		mapView = (MapView) rootView.findViewById(R.id.mapview);

		Bundle mapState = null;
		// On first creation there is no saved map state, and the MapView starts from null.
		if (savedInstanceState != null) {
			mapState = savedInstanceState.getBundle(BUNDLE_KEY_MAP_STATE);
		}

		// MapView must receive onCreate before getMap and before the onResume, onDestroy and
		// onLowMemory calls forwarded further down.
		mapView.onCreate(mapState);

		mapView.setClickable(true);

		map = mapView.getMap();
		map.getUiSettings().setMyLocationButtonEnabled(true);
		// Pinch zoom is off while the on-screen zoom buttons stay on.
		map.getUiSettings().setZoomGesturesEnabled(false);
		map.getUiSettings().setZoomControlsEnabled(true);
		map.setMyLocationEnabled(true);

		MapsInitializer.initialize(getActivity());
		map.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {

			@Override
			public void onMapLoaded() {
				mProgressBar.setVisibility(View.GONE);
				// The camera moves only after the map has loaded; a null mLocation is ignored by
				// animageUserPosition.
				animageUserPosition(mLocation);
			}
		});
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		getActivity().getActionBar().setTitle(
				getResources().getString(R.string.localizame));
		getAllId(view);
		// Saved state overrides what onCreate took from the arguments, and the three keys are then
		// removed from the incoming bundle.
		if (savedInstanceState != null) {
			mRestaurantModel = savedInstanceState
					.getParcelable("mRestaurantModel");
			mDataset = savedInstanceState
					.getParcelableArrayList("mDataset");
			mLocation = savedInstanceState
					.getParcelable("mLocation");
			savedInstanceState.remove("mLocation");
			savedInstanceState.remove("mDataset");
			savedInstanceState
					.remove("mRestaurantModel");
		}

	}


	private void getAllId(View view) {
		mStreetAndNumber = (EditText) view
				.findViewById(R.id.Calle_y_numero_edit);
		mInterior = (EditText) view.findViewById(R.id.interior_edit);
		mColonia = (EditText) view.findViewById(R.id.Colonia_edit);
		mBetweenStreets = (EditText) view.findViewById(R.id.Entre_Calles_edit);
		mEmail = (EditText) view.findViewById(R.id.Email_edit);
		mTelefone = (EditText) view.findViewById(R.id.Telefone_edit);
		mComment = (EditText) view.findViewById(R.id.comment_edit);
		mPayment = (TextView) view.findViewById(R.id.payment);
		// A tap only reports missing fields here; on success checkAllEditFieldStatus itself builds
		// the address and navigates.
		mPayment.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				boolean status = checkAllEditFieldStatus();
				if (!status) {
					AppUtilityMethods.showMsgToast(getActivity(),
							getString(R.string.msg_address_misssing_fields));
				}
			}
		});

		// Every field starts with the pressed background; validation later swaps one to
		// rounded_corner to flag it.
		setDrawable();

		// Prefill runs only when a user email is stored; the comment field is never prefilled.
		if (SharedPrefUtils.getUserEmail(getActivity()) != null) {
			mEmail.setText(SharedPrefUtils.getUserEmail(getActivity()));
			mTelefone.setText(SharedPrefUtils.getTelephone(getActivity()));
			mColonia.setText(SharedPrefUtils.getcologne(getActivity()));
			mBetweenStreets.setText(SharedPrefUtils.getStreets(getActivity()));
			mInterior.setText(SharedPrefUtils.getInside(getActivity()));
			mStreetAndNumber.setText(SharedPrefUtils
					.getStreetNumber(getActivity()));
		}
	}

	/**
	 * Each getter returns trimmed text, so a field holding only spaces counts as empty here and in
	 * validation.
	 */
	private String getEmail() {
		return mEmail.getText().toString().trim();
	}

	private String getTelefone() {
		return mTelefone.getText().toString().trim();
	}

	private String getComment() {
		return mComment.getText().toString().trim();
	}

	private String getStreetAndNumber() {
		return mStreetAndNumber.getText().toString().trim();
	}

	private String getInside() {
		return mInterior.getText().toString().trim();
	}

	private String getCologne() {
		return mColonia.getText().toString().trim();
	}

	private String getBetweenStreets() {
		return mBetweenStreets.getText().toString().trim();
	}

	private void setDrawable() {
		mStreetAndNumber.setBackgroundResource(R.drawable.rounded_corner_pressed);
		mInterior.setBackgroundResource(R.drawable.rounded_corner_pressed);
		mColonia.setBackgroundResource(R.drawable.rounded_corner_pressed);
		mBetweenStreets
				.setBackgroundResource(R.drawable.rounded_corner_pressed);
		mEmail.setBackgroundResource(R.drawable.rounded_corner_pressed);
		mTelefone.setBackgroundResource(R.drawable.rounded_corner_pressed);
		mComment.setBackgroundResource(R.drawable.rounded_corner_pressed);
	}

	/**
	 * fragment life cycle methods
	 **/

	@Override
	public void onResume() {
		// Forwarded before super; the MapView needs its own resume to draw the map and the
		// my-location layer.
		mapView.onResume();
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops the map and its my-location layer while the screen is away; onResume starts them again.
		mapView.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// map is non-null only after onCreateView obtained it from mapView, which guarantees
		// mapView is set as well.
		if (map != null) {
			mapView.onDestroy();
		}
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		if (mapView != null) {
			mapView.onLowMemory();
		}
	}

	/**
	 * Method called to validate input data
	 **/

	private boolean checkAllEditFieldStatus() {
		// Checks fields in a fixed order (street and number, colonia, between-streets, email,
		// telephone) and stops at the first empty one, giving it the rounded_corner background and
		// returning false. Interior and comment are never checked. Example: street filled, colonia
		// blank gives colonia rounded_corner and resets the others to the pressed look.
		boolean status = false;
		if (mStreetAndNumber.getText().toString().trim().length() < 1) {
			mStreetAndNumber.setBackgroundResource(R.drawable.rounded_corner);
		} else if (mColonia.getText().toString().trim().length() < 1) {
			mColonia.setBackgroundResource(R.drawable.rounded_corner);
			mStreetAndNumber
					.setBackgroundResource(R.drawable.rounded_corner_pressed);
			mInterior.setBackgroundResource(R.drawable.rounded_corner_pressed);
			mBetweenStreets
					.setBackgroundResource(R.drawable.rounded_corner_pressed);
			mEmail.setBackgroundResource(R.drawable.rounded_corner_pressed);
			mTelefone.setBackgroundResource(R.drawable.rounded_corner_pressed);
		} else if (mBetweenStreets.getText().toString().trim().length() < 1) {
			mBetweenStreets.setBackgroundResource(R.drawable.rounded_corner);
			mStreetAndNumber
					.setBackgroundResource(R.drawable.rounded_corner_pressed);
			mInterior.setBackgroundResource(R.drawable.rounded_corner_pressed);
			mColonia.setBackgroundResource(R.drawable.rounded_corner_pressed);
			mEmail.setBackgroundResource(R.drawable.rounded_corner_pressed);
			mTelefone.setBackgroundResource(R.drawable.rounded_corner_pressed);
		} else if (mEmail.getText().toString().trim().length() < 1) {
			mEmail.setBackgroundResource(R.drawable.rounded_corner);
			mStreetAndNumber
					.setBackgroundResource(R.drawable.rounded_corner_pressed);
			mInterior.setBackgroundResource(R.drawable.rounded_corner_pressed);
			mColonia.setBackgroundResource(R.drawable.rounded_corner_pressed);
			mBetweenStreets
					.setBackgroundResource(R.drawable.rounded_corner_pressed);
			mTelefone.setBackgroundResource(R.drawable.rounded_corner_pressed);
		} else if (mTelefone.getText().toString().trim().length() < 1) {
			mTelefone.setBackgroundResource(R.drawable.rounded_corner);
			mStreetAndNumber
					.setBackgroundResource(R.drawable.rounded_corner_pressed);
			mInterior.setBackgroundResource(R.drawable.rounded_corner_pressed);
			mColonia.setBackgroundResource(R.drawable.rounded_corner_pressed);
			mBetweenStreets
					.setBackgroundResource(R.drawable.rounded_corner_pressed);
			mEmail.setBackgroundResource(R.drawable.rounded_corner_pressed);
		} else {
			// The only path off this screen: the address is rebuilt from the current fields first,
			// and the cast requires the host activity to be MainActivity.
			status = true;
			saveAddressDataInDB();
			((MainActivity) getActivity()).navigateToPayment(mUserAddress,
					mRestaurantModel, mDataset, mLocation);
		}
		return status;
	}

	/**
	 * Add all data in DeliverUserAddress Model
	 **/

	private void saveAddressDataInDB() {
		// Builds a fresh UserDeliveryAddress in memory from the trimmed values; each successful
		// submit replaces the previous object.
		mUserAddress = new UserDeliveryAddress();
		mUserAddress.setBetweenStreets(getBetweenStreets());
		mUserAddress.setColony(getCologne());
		mUserAddress.setEmail(getEmail());
		mUserAddress.setExtraInsturction(getComment());
		mUserAddress.setInterior(getInside());
		mUserAddress.setTelephone(getTelefone());
		mUserAddress.setStreetAndNumber(getStreetAndNumber());
	}

	/**
	 * method called to move camra to user location
	 **/

	void animageUserPosition(Location location) {
		// Zoom level 14 is fixed; a null location or a missing map leaves the camera where it is.
		if (location != null && map != null) {
			// Showing the current location in Google Map
			map.animateCamera(CameraUpdateFactory
					.newLatLngZoom(
							new LatLng(location.getLatitude(), location
									.getLongitude()), 14));
		}
	}

	/**
	 * Card value updates have no effect on this screen.
	 */
	@Override
	public void doUpdateCardValue(int value) {

	}

	@Override
	public void getLocation(Location location) {
		// Recentres the camera on the new fix without storing it in mLocation, so the location
		// sent to payment stays the one from the arguments or saved state.
		animageUserPosition(location);
	}

	
	@Override
	public void onLocationUpdate(Location location) {
		// Same handling as getLocation: each update only moves the camera.
		animageUserPosition(location);
	}

	

}
