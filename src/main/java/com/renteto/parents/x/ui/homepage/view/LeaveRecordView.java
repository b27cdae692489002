/*
 * Callback that delivers leave records, one page at a time, to a refreshable view.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.LeaveRecordResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

/**
 * 请假记录
 */
public interface LeaveRecordView extends BaseRefreshableView {

    /**
     * The isRefresh flag comes with every page of records.
     */
    void fillLeaveRecord(List<LeaveRecordResponse.ResultBean.LeaveRecord> data, boolean isRefresh);
}
