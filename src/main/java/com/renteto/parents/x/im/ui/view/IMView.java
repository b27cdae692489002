package com.renteto.parents.x.im.ui.view;

import com.renteto.parents.api.response.BenedictionListResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * 消息 tab: the helper's latest message and the latest benediction above the conversations.
 */
public interface IMView extends BaseView {
    void fillMessage(String content, String time);

    void fillBenediction(BenedictionListResponse.ResultBean.DataBean response);
}
