package com.renteto.parents.api.dao;

import java.util.List;

/**
 * A province of the bundled cities.json with its cities and their districts; each level is stored
 * as a City row (level "1", "2", "3", parent_id pointing up).
 */
public class Province extends City {
    public List<Level1City> child;

    public static class Level1City extends City {
        public List<Level2City> child;

        public static class Level2City extends City {
        }
    }
}
