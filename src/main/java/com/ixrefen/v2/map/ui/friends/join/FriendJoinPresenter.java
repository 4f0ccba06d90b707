/*
 * Runs the join page's network calls on the io scheduler and delivers their results on the ui
 * scheduler to separate observer classes. Joining takes two steps: joinByCode looks up the group
 * for a code, and JoinByIdObserver then calls fetchGroupById, whose GroupInfoObserver shows the
 * group.
 */
package com.ixrefen.v2.map.ui.friends.join;

import com.ixrefen.v2.map.ui.base.BasePresenter;

public class FriendJoinPresenter extends BasePresenter<FriendJoinView> {

    public void loadGroups() {
        getAppComponent()
                .searchGroups()
                .subscribeOn(getAppUtils().io())
                .observeOn(getAppUtils().ui())
                .subscribe(new SearchGroupObserver(this));
    }

    public void joinByCode(int code) {
        // The loading indicator shown here is hidden later by GroupInfoObserver or by the error
        // handler of either step.
        getView().showLoading();
        getAppComponent()
                .getGroupInfo(code)
                .subscribeOn(getAppUtils().io())
                .observeOn(getAppUtils().ui())
                .subscribe(new JoinByIdObserver(this));
    }

    void fetchGroupById(long id) {
        getAppComponent()
                .getGroupDetail(id)
                .subscribeOn(getAppUtils().io())
                .observeOn(getAppUtils().ui())
                .subscribe(new GroupInfoObserver(this));
    }

}
