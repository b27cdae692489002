/*
 * Contract of one audition status tab: auditions arrive a page at a time, and a single audition
 * can be updated on its own.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.ParentAuditionsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

/**
 * 某一状态的试听
 */
public interface AuditionsView extends BaseRefreshableView {

    /**
     * The flag is passed with each page of auditions.
     */
    void fillAuditions(List<ParentAuditionsResponse.Result.Audition> auditions, boolean isClear);

    /**
     * 试听的状态变了(例如已取消)
     */
    void refreshAuditionStatus(ParentAuditionsResponse.Result.Audition audition);
}
