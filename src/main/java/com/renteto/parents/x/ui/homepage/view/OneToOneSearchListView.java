package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.GetOtoGoodsListResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

/**
 * One-to-one courses found by the search, paged.
 */
public interface OneToOneSearchListView extends BaseRefreshableView {
    void refreshOneToOne(List<GetOtoGoodsListResponse.Result.GetOtoGoods> oneToOne, boolean clear);

    /**
     * The list was emptied and is loaded again.
     */
    void refreshOto();
}
