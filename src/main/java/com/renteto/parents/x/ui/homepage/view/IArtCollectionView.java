package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.ArtCollectionResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

/**
 * The child's art works of one type, and every picture of them in one list.
 */
public interface IArtCollectionView extends BaseRefreshableView {
    void refreshArtList(List<ArtCollectionResponse.ResultBean.DataBean> works,
                        List<ArtCollectionResponse.ResultBean.DataBean.ContentWorkBean> pictures, boolean refresh);

    /**
     * The type of works to load.
     */
    String providerArtType();
}
