package com.ixrefen.v2.map.utils.rx;

import com.ixrefen.v2.map.utils.provider.PreferenceHelper;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The schedulers the app's Rx chains subscribe and observe on: io for network and disk work,
 * computation for CPU work, ui for the main thread.
 */
public class SchedulerProvider implements PreferenceHelper {

    private static SchedulerProvider instance;

    protected SchedulerProvider() {
    }

    public static synchronized SchedulerProvider getInstance() {
        if (instance == null) {
            instance = new SchedulerProvider();
        }
        return instance;
    }

    @Override
    public Scheduler io() {
        return Schedulers.io();
    }

    @Override
    public Scheduler computation() {
        return Schedulers.computation();
    }

    @Override
    public Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }

    public Scheduler workerScheduler() {
        return computation();
    }

    public Scheduler uiScheduler() {
        return ui();
    }
}
