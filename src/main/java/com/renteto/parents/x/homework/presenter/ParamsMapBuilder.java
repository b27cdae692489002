/*
 * Chainable HashMap builder for request parameters.
 */
package com.renteto.parents.x.homework.presenter;

import java.util.HashMap;
import java.util.Map;

public class ParamsMapBuilder<T> {
    public Map<String,T> map;

    public ParamsMapBuilder() {
        map=new HashMap<>();
    }

    public ParamsMapBuilder<T> map(String key, T value) {
        // A null value leaves the key absent, and a repeated key replaces the earlier value.
        if (value != null) {
            map.put(key, value);
        }
        return this;
    }

    public ParamsMapBuilder<T> mapAll(Map<String, T> values) {
        if (values != null) {
            map.putAll(values);
        }
        return this;
    }

    /**
     * Returns the same map instance, so later map() calls still change it.
     */
    public Map<String,T> build() {
        return map;
    }
}
