/*
 * Holds one custom permission name as a compile-time string constant.
 */
package com.renteto.parents.x;

public final class Manifest {

    public static final  class permission {
        public static final String JPUSH_MESSAGE = "com.xiaohe.huiesparent.permission.JPUSH_MESSAGE";
    }
}
