/*
 * Runs onTick repeatedly from a java.util.Timer thread, either directly on that thread or posted
 * through a Handler to the main looper. start always calls stop first, so at most one timer is
 * live at a time. stop cancels the timer and also removes any tick still queued on the main
 * thread. The tick runnable checks under the object's lock that a timer still exists, so a tick
 * queued just before stop is dropped; onTick itself runs outside the lock, so it may call start or
 * stop.
 */
package com.lanradex.common.base.entity;

import android.os.Handler;
import android.os.Looper;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Calls onTick after a delay and then every period, on the main thread or on the timer's own
 * thread, until stop.
 */
public abstract class AbstractTimer {

    private final boolean onMainThread;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            synchronized (AbstractTimer.this) {
                if (timer == null) {
                    return;
                }
            }
            onTick();
        }
    };

    private Timer timer;

    private Handler mainHandler;

    public AbstractTimer(boolean onMainThread) {
        this.onMainThread = onMainThread;
    }

    public abstract void onTick();

    /**
     * Restarts the timer if it is running.
     */
    public synchronized void start(long delayMillis, long periodMillis) {
        stop();
        mainHandler = new Handler(Looper.getMainLooper());
        final Handler handler = mainHandler;
        // A daemon timer thread, so it never keeps the JVM alive on its own.
        timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (onMainThread) {
                    handler.post(tick);
                } else {
                    tick.run();
                }
            }
        }, delayMillis, periodMillis);
    }

    public synchronized void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mainHandler != null) {
            mainHandler.removeCallbacks(tick);
            mainHandler = null;
        }
    }
}
