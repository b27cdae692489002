/*
 * Null-tolerant size and emptiness checks that accept any Collection type.
 */
package com.renteto.parents.x.utils;

import java.util.Collection;

/**
 * 集合工具:空集合与 null 一样按 0 个元素算
 */
public class DataUtils {

    public static int getSize(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    public static boolean isEmpty(Collection<?> collection) {
        return getSize(collection) == 0;
    }
}
