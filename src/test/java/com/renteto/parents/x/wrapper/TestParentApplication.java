package com.renteto.parents.x.wrapper;

import com.renteto.parents.x.TestReset;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

/**
 * ParentApplication as every test runs it: Robolectric takes a class named "Test" + the manifest's
 * Application, found on the test classpath, in the Application's place (tests that name their own
 * application in @Config keep theirs). It is the app's Application unchanged; around each test it
 * mends what the sandbox shared by all test classes carries over and what the host lacks
 * ({@link TestReset}): after the test too, so that the tests with an application of their own
 * find bound clicks open.
 */
public class TestParentApplication extends ParentApplication implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
        TestReset.clicks();
        TestReset.loadingDialog();
        TestReset.conversations();
        TestReset.nativeLibraryDir(this);
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        TestReset.clicks();
    }
}
