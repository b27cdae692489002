/*
 * Loads the category tree for a CategoryView, first from a local cache and then from the server.
 * Both paths depend on a stored update time. It decides whether a cache exists, it is sent with
 * the network request, and it is replaced only when the server flags the reply as updated, so the
 * view is redrawn only from cached or changed data.
 */
package com.renteto.parents.x.ui.category.presenter;

import android.text.TextUtils;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.CategoryParams;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.x.ui.category.view.CategoryView;
import com.renteto.parents.x.utils.RxHelper;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

public class CategoryPresenter extends BasePresenter<CategoryView> {
    /**
     * The cache read is started first so stored categories can appear while the network request is
     * pending; a later updated reply redraws the view again.
     */
    public void loadCategories() {
        loadCachedCategories();
        loadNetCategories();
    }

    public void loadCachedCategories() {
        // The cache is read only once an update time is stored, and this presenter stores one only
        // after a server reply flagged as updated.
        if (!TextUtils.isEmpty(SpsActions.getCategoryUpdateTime())) {
            addSubscription(RxHelper.loadCachedCategories().subscribe(new SimpleResponseObserver<CategoryResponse>() {
                @Override
                public void onResponse(CategoryResponse response) {
                    displayCategories(response);
                }
            }));
        }
    }

    public void loadNetCategories() {
        String lastTime = SpsActions.getCategoryUpdateTime();
        // The progress dialog is shown only when no update time is stored, because there is then
        // no cached list to display meanwhile.
        if (TextUtils.isEmpty(lastTime)) {
            getView().processingDialog();
        }
        addSubscription(RequestClient.getCategories(new CategoryParams.Builder().updateTime(lastTime).build()).
                subscribe(new SimpleResponseObserver<CategoryResponse>() {
                    @Override
                    public void onResponse(CategoryResponse categoryResponse) {
                        // Only "1" counts as changed data; any other value, including null, leaves
                        // both the view and the stored time untouched. The time is saved after
                        // display, so the next request sends this newer time.
                        if ("1".equals(categoryResponse.result.is_update)) {
                            displayCategories(categoryResponse);
                            SpsActions.setCategoryUpdateTime(categoryResponse.result.update_time);
                        }
                    }
                }));
    }

    private void displayCategories(CategoryResponse categoryResponse) {
        getView().displayCategories(categoryResponse.result.category);
    }

}
