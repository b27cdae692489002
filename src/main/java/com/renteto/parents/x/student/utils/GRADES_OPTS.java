/*
 * Holds a fixed two-level grade table: four stage names and, at the same index, each stage's grade
 * names, for a linked picker. getGradeName joins one entry from each level.
 */
package com.renteto.parents.x.student.utils;

import java.util.ArrayList;

public class GRADES_OPTS {
    private static ArrayList<String> LEVEL0 = new ArrayList<>();
    private static ArrayList<ArrayList<String>> LEVEL1 = new ArrayList<>();

    static {
        LEVEL0.add("学前");
        LEVEL0.add("小学");
        LEVEL0.add("初中");
        LEVEL0.add("高中");

        ArrayList<String> LEVEL1_0 = new ArrayList<>();
        // A single empty entry keeps index 0 aligned with the first stage, so getGradeName(0, 0)
        // returns the stage name alone.
        LEVEL1_0.add("");
        LEVEL1.add(LEVEL1_0);

        ArrayList<String> LEVEL1_1 = new ArrayList<>();
        LEVEL1_1.add("一年级");
        LEVEL1_1.add("二年级");
        LEVEL1_1.add("三年级");
        LEVEL1_1.add("四年级");
        LEVEL1_1.add("五年级");
        LEVEL1_1.add("六年级");
        LEVEL1.add(LEVEL1_1);

        ArrayList<String> LEVEL1_2 = new ArrayList<>();
        LEVEL1_2.add("一年级");
        LEVEL1_2.add("二年级");
        LEVEL1_2.add("三年级");
        LEVEL1_2.add("四年级");
        LEVEL1.add(LEVEL1_2);

        ArrayList<String> LEVEL1_3 = new ArrayList<>();
        LEVEL1_3.add("一年级");
        LEVEL1_3.add("二年级");
        LEVEL1_3.add("三年级");
        LEVEL1.add(LEVEL1_3);

    }

    /**
     * Returns the shared static list itself, so a caller's changes are seen by every later caller.
     */
    public static ArrayList<String> getLevel0() {
        return LEVEL0;
    }

    public static ArrayList<ArrayList<String>> getLevel1() {
        return LEVEL1;
    }

    public static String getGradeName(int opt0,int opt1){
        // Concatenates with no separator, so (1, 2) gives "小学" + "三年级". Indexes outside the lists
        // throw IndexOutOfBoundsException.
        return LEVEL0.get(opt0) + LEVEL1.get(opt0).get(opt1);
    }
}
