package com.calvibex.skydrop.service;

import android.content.Context;
import android.text.TextUtils;

import com.calvibex.skydrop.restaurant.R;
import com.calvibex.skydrop.utils.SharedPrefUtils;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

public class RestAdaptorFactory {

    /**
     * The server address is the stored main URL when one is set, else the app's default.
     */
    public static RestAdapter getRestAdapter(Context context, GsonConverter converter) {
        String url = SharedPrefUtils.getMainURL(context);
        if (TextUtils.isEmpty(url)) {
            url = context.getString(R.string.main_url);
        }
        return new RestAdapter.Builder().setEndpoint(url).setConverter(converter).build();
    }
}
