/*
 * Gives the City table the shared BaseDbHelper calls, keyed by String.
 */
package com.renteto.parents.api.dao.utils;

import com.renteto.parents.api.dao.City;
import com.renteto.parents.api.dao.CityDao;

public class CityHelper extends BaseDbHelper<City, String> {
    public CityHelper(CityDao dao) {
        super(dao);
    }
}
