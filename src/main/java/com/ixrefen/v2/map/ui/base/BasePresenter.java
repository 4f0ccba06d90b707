/*
 * Base presenter that holds the view it drives, the map repository, the scheduler provider and one
 * CompositeDisposable for its subscriptions. attachView stores the view, the various getters
 * return those same shared objects under different names, and showLoading tears the presenter down
 * by disposing all subscriptions and dropping the view.
 */
package com.ixrefen.v2.map.ui.base;

import com.ixrefen.v2.map.IxrefenApplication;
import com.ixrefen.v2.map.core.MapRepository;
import com.ixrefen.v2.map.utils.rx.SchedulerProvider;
import com.map.goong.v2.R;

import io.reactivex.disposables.CompositeDisposable;

import java.net.SocketTimeoutException;

public class BasePresenter<V extends BaseView> implements PresenterContract<V> {
    /**
     * Read from the application singleton when the presenter is built, so the application instance
     * must exist before any presenter is created.
     */
    protected final MapRepository appComponent = IxrefenApplication.getInstance().getMapRepository();

    protected final SchedulerProvider appUtils = SchedulerProvider.getInstance();

    protected final CompositeDisposable disposables = new CompositeDisposable();

    protected V view;

    public BasePresenter() {
    }

    public void attachView(V view) {
        this.view = view;
    }

    public CompositeDisposable hideLoading() {
        return disposables;
    }

    public CompositeDisposable getCompositeDisposable() {
        return disposables;
    }

    public CompositeDisposable getDisposables() {
        return disposables;
    }

    public V getMvpView() {
        return view;
    }

    public MapRepository getDataManager() {
        return appComponent;
    }

    public SchedulerProvider getSchedulerProvider() {
        return appUtils;
    }

    public MapRepository getAppComponent() {
        return appComponent;
    }

    public V getView() {
        return view;
    }

    public SchedulerProvider getAppUtils() {
        return appUtils;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public void showLoading() {
        // Once disposed, the composite stays disposed and anything added to it later is disposed
        // at once, so this presenter cannot start new subscriptions afterwards.
        disposables.dispose();
        view = null;
    }

    public static class MvpViewNotAttachedException extends RuntimeException {
        public MvpViewNotAttachedException() {
            super("Please call Presenter.onAttach(MvpView) before" +
                    " requesting url to the Presenter");
        }
    }

    /**
     * Needs an attached view, since getView returns null before attachView and after showLoading.
     */
    public void handleError(Throwable e) {
        if (e instanceof SocketTimeoutException) {
            getView().showMessage(R.string.error_mess_network_is_not_stable);
        } else {
            getView().showMessage(R.string.error_mess_general);
        }
    }
}
