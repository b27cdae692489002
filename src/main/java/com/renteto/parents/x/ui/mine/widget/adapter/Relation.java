package com.renteto.parents.x.ui.mine.widget.adapter;

/**
 * A child's relation to the parent as the relation picker lists it: the name shown and the code
 * sent to the server (1 mother, 2 father, 3 grandmother, 4 grandfather, 5 and 6 the mother's
 * parents, 0 other).
 */
public class Relation {
    private String name;
    private int code;

    public Relation(String name, int code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }
}
