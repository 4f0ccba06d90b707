/*
 * Base for requests that become a Gson JsonObject: toJsonObject serializes getThis() to a string,
 * then parses that string back.
 */
package com.ixrefen.v2.map.data.network.model.request;

import com.google.gson.JsonObject;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

public abstract class RequestObject {
    public JsonObject toJsonObject() {
        // Gson writes the fields of the object's runtime class, so subclass fields are included.
        String rqStr = new Gson().toJson(getThis());
        return new JsonParser().parse(rqStr).getAsJsonObject();
    }

    public abstract RequestObject getThis();
}
