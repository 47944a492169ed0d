/*
 * Gson adapter that ignores the requested type and context and turns a JSON object into a
 * BranchStatusResponse. That class must stay an IPoJo for the narrowed return type.
 */
package com.calvibex.skydrop.deserializer;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.calvibex.skydrop.GSONPojo.IPoJo;
import com.calvibex.skydrop.model.BranchStatusResponse;

import java.lang.reflect.Type;

public class BranchDeserializer implements JsonDeserializer<IPoJo> {
    @Override
    public BranchStatusResponse deserialize(JsonElement je, Type type, JsonDeserializationContext jdc) throws JsonParseException {
        // getAsJsonObject throws IllegalStateException for arrays or primitives, and the fresh
        // default Gson skips the caller's adapters and @Expose filtering.
        JsonElement content = je.getAsJsonObject();
        return new Gson().fromJson(content, BranchStatusResponse.class);
    }
}
