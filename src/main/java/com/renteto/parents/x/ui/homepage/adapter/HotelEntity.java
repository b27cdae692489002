/*
 * Plain data holder for groups of named tags, where each group has a name and a list of tags that
 * each carry a checked flag.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import java.util.ArrayList;

public class HotelEntity {

    public ArrayList<TagsEntity> allTagsList;

    public class TagsEntity {
        public String tagsName;
        public ArrayList<TagInfo> tagInfoList;

        public class TagInfo {
            public String tagName;
            public boolean ischeck;
        }
    }
}
