package com.ixrefen.v2.map.utils.provider;

import io.reactivex.Scheduler;

/**
 * The schedulers a presenter runs its requests on (see {@link SchedulerProvider#getHelper()}).
 */
public interface PreferenceHelper {

    Scheduler io();

    Scheduler computation();

    Scheduler ui();
}
