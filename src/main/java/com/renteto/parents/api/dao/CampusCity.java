/*
 * Plain holder for one campus_city row: a string id, which CampusCityDao uses as the primary key,
 * and a name, each nullable and set through the constructor or the setters.
 */
package com.renteto.parents.api.dao;

/**
 * Entity mapped to table "campus_city".
 */
public class CampusCity {
    private String id;
    private String name;

    public CampusCity() {
    }

    public CampusCity(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
