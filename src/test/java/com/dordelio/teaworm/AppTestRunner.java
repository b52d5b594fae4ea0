package com.dordelio.teaworm;

import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.TestLifecycle;

import java.lang.reflect.Method;

/**
 * Robolectric, with the app's test ending: after each test its screens' windows are closed and its
 * replies still on the way are dropped, as when a phone's app process ends (else they run in the next
 * test's setup, on this test's views).
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        return AppTestLifecycle.class;
    }

    /**
     * Installed through getTestLifecycleClass, so every test run by this runner ends this way.
     */
    public static class AppTestLifecycle extends DefaultTestLifecycle {
        @Override
        public void afterTest(Method method) {
            // Runs before Robolectric's own teardown, while the app still lives for the closing
            // frames.
            AppTestSupport.endTest();
            super.afterTest(method);
        }
    }
}
