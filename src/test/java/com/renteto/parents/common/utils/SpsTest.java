package com.renteto.parents.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpsTest {

    @Test
    public void keepsValuesInTheAppsPreferencesUntilRemoved() {
        Sps.init(RuntimeEnvironment.getApplication());
        Sps sps = Sps.getInstance();
        sps.addBoolean("first_boot", true);
        sps.removeKey("first_boot");
        assertFalse(sps.getBoolean("first_boot", false));
        assertEquals("x", sps.getString("missing", "x"));
    }
}
