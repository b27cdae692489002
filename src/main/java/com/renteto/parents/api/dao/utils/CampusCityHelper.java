/*
 * Gives the CampusCity table the shared BaseDbHelper calls, keyed by String, through
 * CampusCityDao.
 */
package com.renteto.parents.api.dao.utils;

import com.renteto.parents.api.dao.CampusCity;
import com.renteto.parents.api.dao.CampusCityDao;

public class CampusCityHelper extends BaseDbHelper<CampusCity, String> {
    public CampusCityHelper(CampusCityDao dao) {
        super(dao);
    }
}
