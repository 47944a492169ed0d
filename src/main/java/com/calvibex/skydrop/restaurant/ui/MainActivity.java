/*
 * Hosts the restaurant screens in one activity. On a fresh start it adds the main fragment once
 * openGPS() returns true. The back key and the action-bar home button share one order of checks: a
 * fragment tagged "confirm" first gets to show its back dialog, then the fragment back stack is
 * popped one entry, and the activity finishes only when that stack is empty.
 */
package com.calvibex.skydrop.restaurant.ui;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import com.calvibex.skydrop.restaurant.R;
import com.calvibex.skydrop.utils.Constants;

import java.util.Calendar;

public class MainActivity extends BaseActivity {

	private Bundle savedInstanceState;
	private String conekta_pb_key = "YOUR_CONEKTA_PUBLIC_KEY";
	private String conekta_pv_key = "YOUR_CONEKTA_PRIVATE_KEY";

	/**
	 * Variable used to represent a Day,Month,Year value
	 **/

	private int year;
	private int month;
	private int day;

	private Calendar calendar;
	private TextView dateView;
	public static Context sContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Static reference to the current activity, replaced on every onCreate.
		sContext = this;
		// Kept so onResume can tell a fresh launch (null) from a restore, where the fragments come
		// back from saved state and adding the main fragment is skipped.
		this.savedInstanceState = savedInstanceState;

		calendar = Calendar.getInstance();
		year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so January is stored as 0.
		month = calendar.get(Calendar.MONTH);
		day = calendar.get(Calendar.DAY_OF_MONTH);
	}

	@Override
	protected void onResume() {
		if (savedInstanceState == null) {
			if (openGPS()) {

				addMainFrag();
			}
		}
		super.onResume();
	}

	private boolean showDialogIfConf() {
		boolean dialogCreated = true;
		// Returns true only when the fragment tagged "confirm" is a ConfirmationFrag that has been
		// asked to show its back dialog; callers then do nothing else with the back press.
		Fragment viewer = getFragmentManager().findFragmentByTag(Constants.CONFIRM_FRAG);
		if (viewer != null && viewer instanceof ConfirmationFrag) {
			((ConfirmationFrag) viewer).showDialogOnBack();
		} else {
			dialogCreated = false;
		}
		return dialogCreated;
	}

	boolean popUpAllFrag() {
		boolean popped = true;
		Fragment viewer = getFragmentManager().findFragmentByTag(Constants.CONFIRM_FRAG);
		if (viewer != null && viewer instanceof ConfirmationFrag) {
			// The count is read once before the loop because popBackStack is asynchronous and the
			// count would not drop inside it; with 3 entries, three pops are queued and the stack
			// empties.
			int stackSize = getFragmentManager().getBackStackEntryCount();
			for (int i = 0; i < stackSize; i++) {
				getFragmentManager().popBackStack();
			}
		} else {
			popped = false;
		}
		return popped;
	}

	@Override
	public void onBackPressed() {
		if (!showDialogIfConf()) {
			if (!popUpAllFrag()) {
				if (getFragmentManager().getBackStackEntryCount() == 0) {
					this.finish();
				} else {
					getFragmentManager().popBackStack();
				}
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		switch (item.getItemId()) {
		case android.R.id.home:
			if (!showDialogIfConf()) {
				if (!popUpAllFrag()) {
					if (getFragmentManager().getBackStackEntryCount() == 0) {
						this.finish();
					} else {
						getFragmentManager().popBackStack();
					}
					break;
				}
			}
			// confirmation dialog shown or stack popped: falls through to default
		default:
			handled = super.onOptionsItemSelected(item);
			break;
		}
		return handled;
	}
}
