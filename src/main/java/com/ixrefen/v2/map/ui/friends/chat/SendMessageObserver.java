/*
 * Observes one send request and remembers the pending id of the bubble it belongs to, so the
 * server's reply can be matched back to that bubble through the view's onMessageSent.
 */
package com.ixrefen.v2.map.ui.friends.chat;

import com.ixrefen.v2.map.data.network.model.response.SendMessageResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SendMessageObserver implements Observer<SendMessageResponse> {

    final FriendChatPresenter presenter;
    final long pendingId;

    SendMessageObserver(FriendChatPresenter presenter, long pendingId) {
        this.presenter = presenter;
        this.pendingId = pendingId;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.getCompositeDisposable().add(d);
    }

    @Override
    public void onNext(SendMessageResponse response) {
        if (!presenter.isViewAttached()) {
            return;
        }
        // Passes the server id and image url with the remembered pendingId, the same three values
        // ChatMessageAdapter.markMessageSent takes.
        presenter.getView().onMessageSent(response.getId(), pendingId, response.getImage());
    }

    @Override
    public void onError(Throwable e) {
        // Errors are routed to the presenter only while a view is attached.
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.handleError(e);
    }

    @Override
    public void onComplete() {

    }
}
