/*
 * Event object carrying one city name in a public, mutable field.
 */
package com.renteto.parents.x.event.rx;

public class LocationCityEvent {
    public String cityName;

    public LocationCityEvent(String cityName) {
        this.cityName = cityName;
    }
}
