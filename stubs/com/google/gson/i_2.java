// Stand-in for com.google.gson.Gson under its shrunk name i_2: reads JSON text into objects,
// handing the work on to the real Gson.
package com.google.gson;

import java.lang.reflect.Type;

public final class i_2 {
    private final Gson gson = new Gson();

    /** Reads the JSON text as an object of the class (fromJson). */
    public <T> T d(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    /** Reads the JSON text as an object of the type, generic types included (fromJson). */
    public <T> T e(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
