/*
 * One request to the gateway stand-in: its form fields, the parsed `body` field and the user its token names.
 */
package com.renvarix.edu.gateway;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

public class Request {
    public final Gateway gateway;
    public final String path;
    public final Map<String, String> form;
    private JsonObject body;

    Request(Gateway gateway, String path, Map<String, String> form) {
        this.gateway = gateway;
        this.path = path;
        this.form = form;
    }

    /** The `body` field: JSON or the app's toString() text ({a='x', b=1}), read leniently. */
    public JsonObject body() {
        if (body == null) {
            String text = form.get("body");
            body = text == null ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        }
        return body;
    }

    /** A body field as text; "" when absent or the app sent the text null. */
    public String get(String field) {
        JsonElement value = body().get(field);
        String text = value == null || value.isJsonNull() ? form.get(field) : value.getAsString();
        return text == null || "null".equals(text) ? "" : text;
    }

    /** The user the request's token belongs to, or null for a token the gateway does not know. */
    public JsonObject user() {
        String userId = gateway.tokens.get(form.get("token"));
        return userId == null ? null : gateway.find("users", "id", userId);
    }
}
