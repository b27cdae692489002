/*
 * Presenter for a one-to-one course details screen. It loads the course details and price system,
 * keeps the chosen list of price tiers, maps a typed class-hour count to a tier to show that
 * tier's unit price, and submits the order. loadKeShi must run before showCalculate(int), because
 * the tier lookup reads the list stored there; until then that method shows nothing.
 */
package com.renteto.parents.x.ui.timetable.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.OtoGoodsDetailsParams;
import com.renteto.parents.api.params.OtoSubmitListParams;
import com.renteto.parents.api.response.OtoGoodsDetailsResponse;
import com.renteto.parents.api.response.OtoSubmitResponse;
import com.renteto.parents.x.ui.timetable.view.OneToOneDetailsView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import java.util.List;

public class OneToOneDetailsPresenter extends BasePresenter<OneToOneDetailsView> {

    /**
     * Tiers from the latest loadKeShi call. The field is null until that call is made.
     */
    List<OtoGoodsDetailsResponse.Result.PriceSystem.PriceSystemSub> priceSystemSubs;
    public void loadDetails(String oneToOneId) {
        getView().processingDialog();
        OtoGoodsDetailsParams otoGoodsDetailsParams =
                new OtoGoodsDetailsParams.Builder()
                        .otoId(oneToOneId)
                        .parentId(RenteToParent.getParentId())
                        .build();
        addSubscription(RequestClient.otoGoodsDetails(otoGoodsDetailsParams)
                .subscribe(new SimpleResponseObserver<OtoGoodsDetailsResponse>() {
                    @Override
                    public void onResponse(OtoGoodsDetailsResponse otoGoodsDetailsResponse) {
                        getView().showDetails(otoGoodsDetailsResponse.result);
                        // The price system is also passed on its own so the view can show the
                        // teaching-mode choices.
                        getView().showShouKeModel(otoGoodsDetailsResponse.result.price_system);
                    }

                    @Override
                    public void onResponseStatusFail(String msgCode, String msg) {

                    }

                    @Override
                    public void onResponseStatusFail(String msgCode, OtoGoodsDetailsResponse response) {
                        super.onResponseStatusFail(msgCode, response);
                        // A status failure that carries a response passes its code to the view.
                        // The message-only variant above is left empty.
                        getView().showCodeError(msgCode);
                    }
                }));
    }

    public void loadKeShi(List<OtoGoodsDetailsResponse.Result.PriceSystem.PriceSystemSub> priceSystemSub) {
        priceSystemSubs=priceSystemSub;
        getView().showKeShi(priceSystemSub);
    }

    //点击输入框计算
    public void showCalculate(int diyInt) {
        // Tier bounds arrive as strings. If any bound is not numeric, the NumberFormatException is
        // caught and the view gets no update.
        try{
            // temp is the tier whose range contains diyInt, max is the highest tier and min is the
            // lowest, all found in one pass.
            OtoGoodsDetailsResponse.Result.PriceSystem.PriceSystemSub temp = null, max = null, min = null;
            if(priceSystemSubs!=null){
                for(OtoGoodsDetailsResponse.Result.PriceSystem.PriceSystemSub p:priceSystemSubs){
                    int end_class_hour=Integer.parseInt(p.end_class_hour);
                    int start_class_hour=Integer.parseInt(p.start_class_hour);
                    // Ranges include both ends. If ranges overlap, the last matching tier in the
                    // list wins.
                    if(diyInt>=start_class_hour&&diyInt<=end_class_hour)
                        temp=p;
                    if(max==null)max=p;
                    if(min==null)min=p;

                    // max moves only to a tier that starts after max ends, and min only to a tier
                    // that ends before min starts. For tiers 1–10 then 11–20: 11 > 10, so max
                    // becomes 11–20; 20 < 1 is false, so min stays 1–10.
                    if(start_class_hour>Integer.parseInt(max.end_class_hour))max=p;
                    if(end_class_hour<Integer.parseInt(min.start_class_hour))min=p;

                }
                // Out-of-range input is clamped to the edge tier. With tiers 1–10 and 11–20, an
                // input of 25 uses 11–20 and an input of 0 uses 1–10. A value in a gap between
                // tiers, such as 12 with tiers 1–10 and 15–20, leaves temp null.
                if(temp==null){
                    if(diyInt>Integer.parseInt(max.end_class_hour))temp=max;
                    else if(diyInt<Integer.parseInt(min.start_class_hour))temp=min;
                }
                if(temp!=null){
                    // The typed count, not a tier bound, is shown as the class hours next to the
                    // tier's unit price.
                    getView().showCalculate(temp.unit_price,String.valueOf(diyInt));
                    getView().showFun(temp.student_num,temp.id);
                }
            }

        }catch (NumberFormatException e){
            e.printStackTrace();
        }
    }

    public void clearDIY() {
        getView().clearDIY();
    }

    public void getSumitOrder(String oto_id, String oto_son_id, String teaching_mode, String class_hour,String money) {
        getView().processingDialog();
        OtoSubmitListParams otoSubmitListParams = new OtoSubmitListParams
                .Builder()
                .parentId(RenteToParent.getParentId())
                .otoId(oto_id)
                .otoSonId(oto_son_id)
                .teachingMode(teaching_mode)
                .classHour(class_hour)
                .money(money)
                .build();
        addSubscription(RequestClient.getSubmitOtoGoodsList(otoSubmitListParams)
                .subscribe(new SimpleResponseObserver<OtoSubmitResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(OtoSubmitResponse response) {
                        // The submit result goes to the view unchanged; failures use only the base
                        // observer's handling.
                        getView().showSubmitOrder(response.result);
                    }
                }));
    }

    /**
     * Unlike the int overload, this one shows the tier's end_class_hour as the hour count.
     */
    public void showCalculate(OtoGoodsDetailsResponse.Result.PriceSystem.PriceSystemSub priceSystemSub) {
        getView().showCalculate(priceSystemSub.unit_price, priceSystemSub.end_class_hour);
        getView().showFun(priceSystemSub.student_num,priceSystemSub.id);
    }
}
