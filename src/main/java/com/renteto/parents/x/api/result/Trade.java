/*
 * Immutable holder of one name, set only through the constructor.
 */
package com.renteto.parents.x.api.result;

/**
 * 家长所在的行业
 */
public class Trade {
    private String name;

    public Trade(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
