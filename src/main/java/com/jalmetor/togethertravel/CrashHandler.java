package com.jalmetor.togethertravel;

import android.content.Context;

import com.jalmetor.togethertravel.util.Utils;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Keeps the report of an exception that no thread caught, so that NewHomeActivity.sendCrashLog
 * uploads it on the next start; then hands the exception on to the previous handler.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Created eagerly and shared. init installs it.
     */
    private static final CrashHandler INSTANCE = new CrashHandler();
    private Context context;
    private Thread.UncaughtExceptionHandler defaultHandler;
    private boolean installed;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Each call replaces the context that crash logs are saved with.
        this.context = context;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Only the handler found at the first init is handed on: one that took over since (a second
        // copy of this class in the same JVM) must not become its successor, or each hands on to the other.
        if (!installed) {
            defaultHandler = current;
            installed = true;
        }
        // Set on every call, so this handler is the default again even if another one replaced it.
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        StringWriter writer = new StringWriter();
        ex.printStackTrace(new PrintWriter(writer));
        // The log is saved before the exception is handed on, because the previous handler may end
        // the process.
        Utils.saveCrashLog(context, "thread " + thread.getName() + ": " + writer);
        // Null when no default handler existed at the first init; then nothing more happens here
        // after saving.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
