package com.landeto.common.app;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 应用基类：保存实例，提供 Gson、Toast 和后台线程。
 */
public class Application extends android.app.Application {
    private static Application instance;
    private final Gson gson = new Gson();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Null until onCreate has run.
     */
    public static Application getInstance() {
        return instance;
    }

    public Gson getGson() {
        return gson;
    }

    /**
     * May be called from any thread; the toast is shown on the main thread.
     */
    public void showToast(final String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        } else {
            handler.post(() -> Toast.makeText(this, msg, Toast.LENGTH_SHORT).show());
        }
    }

    /**
     * Runs the runnable on a background thread.
     */
    public void runOnAsync(Runnable runnable) {
        executor.execute(runnable);
    }
}
