/*
 * Callbacks of the leave screen: the art detail to show and the answer to a leave request.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.AddLeaveResponse;
import com.renteto.parents.api.response.ArtDetailsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * 请假
 */
public interface AskLeaveView extends BaseView {

    /**
     * Gets the art detail as one object.
     */
    void refreshArtDetails(ArtDetailsResponse.ArtDetails result);

    /**
     * Gets the whole add-leave response, so the view reads its status itself.
     */
    void providerAddLeaveStatus(AddLeaveResponse response);
}
