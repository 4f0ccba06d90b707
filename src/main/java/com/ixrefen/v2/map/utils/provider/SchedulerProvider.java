package com.ixrefen.v2.map.utils.provider;

/**
 * The same scheduler provider as {@link com.ixrefen.v2.map.utils.rx.SchedulerProvider}, under the
 * name the presenters import; {@link #getHelper()} hands out the shared instance.
 */
public class SchedulerProvider extends com.ixrefen.v2.map.utils.rx.SchedulerProvider {

    private SchedulerProvider() {
    }

    public static PreferenceHelper getHelper() {
        return com.ixrefen.v2.map.utils.rx.SchedulerProvider.getInstance();
    }
}
