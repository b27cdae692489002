package com.renteto.parents.api.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class JsonParser {
    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * A JSON object read as a map whose values are of the given type.
     */
    public static <T> Map<String, T> toMaps(String json, Class<T> valueType) {
        return gson.fromJson(json, TypeToken.getParameterized(Map.class, String.class, valueType).getType());
    }
}
