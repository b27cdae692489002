/*
 * Gives each parameter map a starting version entry that holds the app's version name.
 */
package com.renteto.parents.x.homework.presenter;

import com.renteto.parents.common.utils.Utils;

public class BaseParamsMapBuilder {

    public static ParamsMapBuilder getBaseParams() {
        // The builder is a raw type, so callers may put different value types in the same map.
        ParamsMapBuilder paramsMapBuilder = new ParamsMapBuilder().map("version", Utils.currentApkVersionName());
        return paramsMapBuilder;
    }
}
