/*
 * Runs the contact list screen: loading acquaintances, removing one, and applying edits that other
 * screens broadcast. removeFriend calls the server first. Only when the server answers "true" does
 * it clear the local chat history, delete the database row and call getMyContacts, so the list is
 * rebuilt from the server rather than patched in place. Edit events on the RxBus go to
 * refreshContacts with the friend id, display name and delete flag, so the view can update one row
 * without a request.
 */
package com.renteto.parents.x.im.ui.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.api.dao.utils.FriendHelper;
import com.renteto.parents.api.params.EditMyAcquaintancesParams;
import com.renteto.parents.api.params.GetMyAcquaintancesParams;
import com.renteto.parents.api.response.EditMyAcquaintancesResponse;
import com.renteto.parents.api.response.MyAcquaintancesResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.im.event.EditContactsEvent;
import com.renteto.parents.x.im.ui.view.ContactsView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import rx.functions.Action1;

public class ContactsPresenter extends BasePresenter<ContactsView> {

    @Override
    protected void registerObservers() {
        super.registerObservers();
        // Registered through addSubscription so the bus listener is released with the presenter's
        // other subscriptions. Every EditContactsEvent posted while subscribed reaches the view,
        // in the order it was posted.
        addSubscription(RxBus.toObservable(EditContactsEvent.class)
                .subscribe(new Action1<EditContactsEvent>() {
                    @Override
                    public void call(EditContactsEvent editContactsEvent) {
                        getView().refreshContacts(editContactsEvent.friendId,editContactsEvent.displayName,editContactsEvent.is_delete);
                    }
                }));
    }

    /*
     * 将好友删除
     */
    public void removeFriend(String fromUserId, final String toUserId, String is_delete) {
        // The dialog is shown before the request starts. It is closed in onBeforeResponseOperation
        // and again in onResponseStatusFail.
        getView().processingDialog();
        EditMyAcquaintancesParams params = new EditMyAcquaintancesParams.Builder()
                .fromUserId(fromUserId)
                .toUserId(toUserId)
                .is_delete(is_delete)
                .build();

        addSubscription(RequestClient.editMyAcquaintances(params)
                .subscribe(new SimpleResponseObserver<EditMyAcquaintancesResponse>() {

                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(EditMyAcquaintancesResponse getFriendUsersResponse) {
                        // This is an exact string comparison. Any other result, including null,
                        // leaves the local chat and database untouched, and the list is not
                        // reloaded.
                        if ("true".equals(getFriendUsersResponse.result)) {
                            // Local cleanup runs as a chain: look up the conversation, clear its
                            // messages, then remove the conversation, delete the database row and
                            // reload. An error at either step still goes on to the next one.
                            RongIM.getInstance().getConversation(Conversation.ConversationType.PRIVATE, toUserId, new RongIMClient.ResultCallback<Conversation>() {
                                @Override
                                public void onSuccess(Conversation conversation) {
                                    RongIM.getInstance().clearMessages(Conversation.ConversationType.PRIVATE, toUserId, new RongIMClient.ResultCallback<Boolean>() {
                                        @Override
                                        public void onSuccess(Boolean aBoolean) {
                                            // With a null callback the outcome of the removal is
                                            // not observed. deleteFriend and the reload follow as
                                            // soon as the call is issued.
                                            RongIM.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, toUserId, null);
                                            deleteFriend(toUserId);
                                            // The reload uses the logged-in parent's id, not the
                                            // fromUserId passed to removeFriend.
                                            getMyContacts(RenteToParent.getParentId());
                                        }

                                        @Override
                                        public void onError(RongIMClient.ErrorCode errorCode) {
                                            // onSuccess ignores its Boolean argument, so passing
                                            // false here runs exactly the same steps as a real
                                            // success.
                                            onSuccess(false);
                                        }
                                    });
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                    onSuccess(null);
                                }
                            });

                        }
                    }

                    @Override
                    public void onResponseStatusFail(String status, String info) {
                        getView().dismissProcessingDialog();
                    }
                })
        );
    }

    //删除数据库好友
    private void deleteFriend(String toUserId) {
        // Looks the row up by user id through the shared FriendHelper, then passes whatever the
        // query returned straight to delete.
        FriendHelper helper = DbTools.getFriendHelper();
        Friend friend = helper.query(toUserId);
        helper.delete(friend);
    }


    /**
     * Serves both the view's own refresh and the last step of removeFriend. refreshCompleted is
     * called from onBeforeResponseOperation and again from onResponseFail, so the view's
     * refreshing state is ended on both paths.
     */
    public void getMyContacts(String parentId) {
        GetMyAcquaintancesParams params = new GetMyAcquaintancesParams.Builder()
                .userId(parentId)
                .build();

        addSubscription(RequestClient.getMyAcquaintances(params)
                .subscribe(new SimpleResponseObserver<MyAcquaintancesResponse>() {

                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().refreshCompleted();
                    }

                    @Override
                    public void onResponse(MyAcquaintancesResponse response) {
                        getView().fillContacts(response);
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        super.onResponseFail(msg);
                        getView().refreshCompleted();
                    }
                })
        );
    }

}
