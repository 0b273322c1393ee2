/*
 * Test host for the library: BaseApplication with onTerminate reduced to nothing, used by tests
 * that name this class in @Config.
 */
package com.alretra.test;

import com.briverel.hubsanlib.baseapp.BaseApplication;

/**
 * The library's application as the tests host it: Robolectric calls onTerminate after every test,
 * where BaseApplication ends the process, which would end the test run with it.
 */
public class HostApplication extends BaseApplication {
    @Override
    public void onTerminate() {
    }
}
