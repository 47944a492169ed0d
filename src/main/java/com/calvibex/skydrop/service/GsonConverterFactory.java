/*
 * Builds a Retrofit GsonConverter whose Gson matches JSON names in snake_case to camelCase fields
 * and hands one chosen type to the supplied deserializer.
 */
package com.calvibex.skydrop.service;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import java.lang.reflect.Type;

import retrofit.converter.GsonConverter;

public class GsonConverterFactory
{

    /**
     * Return gson converter based on type passed to it
     */
    public static GsonConverter getGsonConverter(Type typeClass, JsonDeserializer deserializer)
    {
        // The deserializer is used only for the exact type passed in, and a JSON key such as
        // menu_items fills a field named menuItems.
        Gson gson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .registerTypeAdapter(typeClass, deserializer)
                .create();
        return new GsonConverter(gson);
    }
}
