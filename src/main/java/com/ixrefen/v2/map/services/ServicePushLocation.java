/*
 * Started service that, on each start command while a network is available, sends its request
 * field through the app's API service, running both the call and its result on the IO scheduler.
 * PushLocationObserver adds each subscription to disposables, and onDestroy disposes them all, so
 * calls still in flight are cut off when the service stops. Binding is refused by returning null.
 */
package com.ixrefen.v2.map.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ixrefen.v2.map.IxrefenApplication;
import com.ixrefen.v2.map.data.network.model.request.PushLocationRequest;
import com.ixrefen.v2.map.utils.NetworkHelper;
import com.ixrefen.v2.map.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

public class ServicePushLocation extends Service implements PushLocationTag {

    private PushLocationRequest request;
    /**
     * Package-visible so PushLocationObserver can add subscriptions to it.
     */
    CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (NetworkHelper.isNetworkAvailable(getApplicationContext())) {
            IxrefenApplication.getInstance().getApiService().pushLocation(request)
                    .subscribeOn(SchedulerProvider.getInstance().io())
                    .observeOn(SchedulerProvider.getInstance().io())
                    .ignoreElement()
                    .subscribe(new PushLocationObserver(this));
        }
        return START_STICKY;
    }

}
