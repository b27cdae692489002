/*
 * Shows a "mine" page with a visitor layout and a logged-in layout, a list of page functions from
 * MinePresenter, and a shopping-cart icon. onViewCreated requests the page config and subscribes
 * to throttled clicks. refreshConfig then sends the shopping-cart entry to the icon image, puts
 * the other entries into the list, and for allied-school builds asks for merchant info so
 * showAlliedSchool can append one more entry. onResume and setUserVisibleHint use the login state
 * to pick the layout and load details, and onClick opens the cart or order screens for the two
 * views wired in the binder.
 */
package com.renteto.parents.x.ui.mine.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.api.response.LoginResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.homepage.entity.Actions;
import com.renteto.parents.x.ui.mine.activity.MyOrdersActivity;
import com.renteto.parents.x.ui.mine.activity.PersonInfoActivity;
import com.renteto.parents.x.ui.mine.adapter.MineFunctionAdapter;
import com.renteto.parents.x.ui.mine.presenter.MinePresenter;
import com.renteto.parents.x.ui.mine.view.MineView;
import com.renteto.parents.x.ui.timetable.activity.ShopCarActivity;
import com.renteto.parents.x.utils.PropertiesUtil;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.widget.FixedListView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpFragment;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.renteto.parents.x.utils.Constants;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent;
import com.jakewharton.rxbinding.widget.RxAdapterView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

@SuppressWarnings("ALL")
public class MineTempleteFifthFragment extends BaseMvpFragment<MineView, MinePresenter> implements MineView {

    @Bind(R.id.head)
    CircleImageView head;
    @Bind(R.id.visitorHead)
    ImageView visitorHead;
    @Bind(R.id.login)
    TextView login;
    @Bind(R.id.register)
    Button register;
    @Bind(R.id.visitorArea)
    LinearLayout visitorArea;
    @Bind(R.id.userName)
    TextView userName;
    @Bind(R.id.balance)
    TextView balance;
    @Bind(R.id.userArea)
    LinearLayout userArea;
    @Bind(R.id.functions)
    FixedListView functionListView;
    @Bind(R.id.iv_shopcar)
    ImageView iv_shopcar;

    /**
     * Rebuilt on every refreshConfig; showAlliedSchool calls refresh on it, so the config must
     * arrive before that callback.
     */
    private MineFunctionAdapter adapter;
    /**
     * Null until refreshConfig runs; it backs the adapter, and clicked positions index into it.
     */
    private List<FunctionSetResponse.ResultBean.PageFunction> functions;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The answer to this request comes back through refreshConfig, which fills the list.
        _presenter.getPersonalPageConfig();
        // Tapping login opens LoginActivity from this fragment with a null second argument, after
        // the click passes through RxExt.clickThrottle.
        addViewSubscription(
                RxView.clicks(login)
                        .compose(RxExt.<Void>clickThrottle())
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                LoginActivity.startFrom(MineTempleteFifthFragment.this, null);
                            }
                        })
        );

        // The avatar is shown only in the logged-in layout, so this opens PersonInfoActivity only
        // for a logged-in user.
        addViewSubscription(
                RxView.clicks(head)
                        .compose(RxExt.<Void>clickThrottle())
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                PersonInfoActivity.startFrom(visitActivity());
                            }
                        })
        );

        addViewSubscription(
                RxAdapterView.itemClickEvents(functionListView)
                        .compose(RxExt.<AdapterViewItemClickEvent>clickThrottle())
                        .subscribe(new Action1<AdapterViewItemClickEvent>() {
                            @Override
                            public void call(AdapterViewItemClickEvent adapterViewItemClickEvent) {
                                // Valid because the adapter is built from this same functions
                                // list; cart entries are filtered out of it, so they can never be
                                // clicked here.
                                int position = adapterViewItemClickEvent.position();
                                FunctionSetResponse.ResultBean.PageFunction pageFunction = functions.get(position);
                                Actions.doAction(getActivity(), pageFunction);
                            }
                        })
        );

    }

    @Override
    public void refreshConfig(List<FunctionSetResponse.ResultBean.PageFunction> function) {
        // A new list on each call, so repeated refreshes do not pile up entries.
        functions = new ArrayList<FunctionSetResponse.ResultBean.PageFunction>();
        for (FunctionSetResponse.ResultBean.PageFunction m : function) {
            // Entries whose module_num equals Constants.ShopCarAction never reach the list; their
            // img_path goes to iv_shopcar instead. If the server sends four functions and one is
            // the cart, the list holds the other three at positions 0 to 2, in server order.
            if (m.module_num == Constants.ShopCarAction) {
                GlideUtil.load(ParentApplication.getContext(), m.img_path, iv_shopcar, new RequestOptions());
            } else {
                functions.add(m);
            }
        }
        adapter = new MineFunctionAdapter(functions);
        functionListView.setAdapter(adapter);

        // Merchant info is requested only when PropertiesUtil.IsAlliedSchool is true; the merchant
        // entry is added in showAlliedSchool.
        if (PropertiesUtil.IsAlliedSchool()) {
            _presenter.getMerchantInfo();
        }
    }

    @Override
    public void showAlliedSchool() {
        // The merchant is read from SpsActions storage; with none stored, the list stays
        // unchanged.
        LoginResponse.Result.Merchant merchant = SpsActions.getMerchant();
        if (merchant != null) {
            //allied_school004：显示为学校名称
            FunctionSetResponse.ResultBean.PageFunction myAudition = new FunctionSetResponse.ResultBean.PageFunction(merchant.merchant_name, "allied_school004", 97,"1");
            functions.add(myAudition);
            adapter.refresh(functions);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Checked again on every resume, so coming back logged in switches to the user layout.
        if (RenteToParent.hasLogined()) {
            //已登录
            fillParentInfo();
        } else {
            // Visitor layout. Resetting the avatar image and clearing its tag makes the next
            // fillParentInfo download the avatar again.
            visitorHead.setVisibility(View.VISIBLE);
            visitorArea.setVisibility(View.VISIBLE);
            userArea.setVisibility(View.GONE);
            head.setVisibility(View.GONE);
            head.setImageResource(R.mipmap.user_avatar);
            head.setTag("");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_templete_fifth;
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @OnClick({R.id.shopCar, R.id.myOrder})
    public void onClick(View view) {
        // Picks the screen by view id; the binder wires only shopCar and myOrder here, and any
        // other id does nothing.
        switch (view.getId()) {
            case R.id.shopCar:
                //购物车
                ShopCarActivity.startFrom(visitActivity());
                break;
            case R.id.myOrder:
                //我的订单
                MyOrdersActivity.startFrom(visitActivity(), 0, 0);
                break;
        }
    }

    @Override
    public void setBalances(String balances) {
        // The string is shown as given, with no formatting here.
        balance.setText(balances);
    }


    @Override
    public void fillParentInfo() {
        visitorHead.setVisibility(View.GONE);
        visitorArea.setVisibility(View.GONE);
        userArea.setVisibility(View.VISIBLE);
        head.setVisibility(View.VISIBLE);
        // TextUtils.isEmpty is true for null and "", so either case falls back to the phone
        // number.
        if (!TextUtils.isEmpty(RenteToParent.userName())) {
            userName.setText(RenteToParent.userName());
        } else {
            userName.setText(RenteToParent.phone());
        }

        // A non-empty tag equal to the current avatar URL means that image is already shown, so
        // nothing is reloaded; otherwise the default image is shown until the download finishes.
        if (head.getTag() != null && !"".equals(head.getTag()) && head.getTag().equals(RenteToParent.avatar())) {
        } else {
            head.setImageResource(R.mipmap.user_avatar);
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // Loads into a plain target through the application context with every disk cache
            // strategy, so the callbacks set the bitmap and the URL tag themselves.
            Glide.with(ParentApplication.getContext())
                    .asBitmap()
                    .load(RenteToParent.avatar())
                    .apply(options)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // head is null after unbinding, so a late callback is ignored. On
                            // failure the cleared tag makes the next fillParentInfo retry.
                            if (head != null) {
                                head.setTag("");
                            }
                        }

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            if (head != null) {
                                head.setImageBitmap(resource);
                                head.setTag(RenteToParent.avatar());
                            }
                        }
                    });
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Before the view exists, only the base class sees the hint. Afterwards, the root view's
        // visibility follows the hint, and becoming visible while logged in triggers loadDetail.
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
            if (isVisibleToUser && RenteToParent.hasLogined()) {
                _presenter.loadDetail();
            }
        }
    }
}
