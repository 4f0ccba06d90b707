/*
 * RxJava observer for a message-page request. Its subscription is registered with the presenter's
 * CompositeDisposable, a non-null result list goes to the view's showMessages, and errors go to
 * the presenter's handleError.
 */
package com.ixrefen.v2.map.ui.friends.chat;

import com.ixrefen.v2.map.data.network.model.response.OnMessageResponse;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class LoadMessagesObserver implements Observer<List<OnMessageResponse>> {

    final FriendChatPresenter presenter;

    LoadMessagesObserver(FriendChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Adding the Disposable lets the presenter cancel this request along with everything else
        // it disposes.
        presenter.getCompositeDisposable().add(d);
    }

    @Override
    public void onNext(List<OnMessageResponse> messages) {
        // A reply that arrives after the view detached is ignored instead of touching a gone
        // screen.
        if (!presenter.isViewAttached()) {
            return;
        }
        if (messages != null) {
            presenter.getView().showMessages(messages);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.handleError(e);
    }

    @Override
    public void onComplete() {

    }
}
