/*
 * The test checks that an exception nobody catches ends up in the application's crash log. The log
 * starts empty, then a thread named "worker" throws and dies. The stored log must then name both
 * the exception with its message and the thread.
 */
package com.jalmetor.togethertravel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.jalmetor.togethertravel.application.MyApplication;
import com.jalmetor.togethertravel.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    @Test
    public void uncaughtExceptionBecomesTheCrashLog() throws Exception {
        // Robolectric creates the manifest's application class, so the cast holds and getInstance
        // must return that same object.
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertEquals(app, MyApplication.getInstance());
        assertEquals("", Utils.getCrashLog(app));

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                throw new IllegalStateException("boom on a worker");
            }
        }, "worker");
        thread.start();
        // join returns only after the worker has terminated, and Java runs the uncaught-exception
        // handler on the dying thread before that, so the log is complete here.
        thread.join();

        String log = Utils.getCrashLog(app);
        assertTrue(log, log.contains("IllegalStateException: boom on a worker"));
        assertTrue(log, log.contains("worker"));
    }
}
