/*
 * Gson adapter that reads any JSON object as a LoginModel, whatever type was requested, and
 * returns it through the IPoJo interface.
 */
package com.calvibex.skydrop.deserializer;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.calvibex.skydrop.GSONPojo.IPoJo;
import com.calvibex.skydrop.model.LoginModel;

import java.lang.reflect.Type;

public class InitialDeserializer implements JsonDeserializer<IPoJo> {
    @Override
    public LoginModel deserialize(JsonElement je, Type type, JsonDeserializationContext jdc) throws JsonParseException {
        // A non-object element fails here with IllegalStateException, and the new default Gson
        // does not use the invoking Gson's settings.
        JsonElement content = je.getAsJsonObject();
        return new Gson().fromJson(content, LoginModel.class);
    }
}
