/*
 * Presenter for the order-confirmation screen that sends signature-config, child-list,
 * sub-order-list, coupon and order-creation requests, each kept through addSubscription and
 * answered through HopeSubOrderView callbacks. Most requests open the view's processing dialog
 * first and dismiss it in onBeforeResponseOperation, so that one hook closes it whatever the
 * outcome callbacks do. Student id and name are read from SpsActions and the parent id from
 * RenteToParent, so a student must already be stored before getGoodsOrderList, loadCoupon or
 * addOrder run. A signature bitmap arrives through RxBus and is handed to the view, which can
 * later pass it back to addOrder.
 */
package com.renteto.parents.x.ui.mine.presenter;

import android.graphics.Bitmap;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.AddOrderParams;
import com.renteto.parents.api.params.MyCouponParams;
import com.renteto.parents.api.params.OrderListParams;
import com.renteto.parents.api.params.SignatureConfigParams;
import com.renteto.parents.api.params.StudentsParams;
import com.renteto.parents.api.response.HopeAddOrderResponse;
import com.renteto.parents.api.response.HopeSubListResponse;
import com.renteto.parents.api.response.MyCouponResponse;
import com.renteto.parents.api.response.SignatureConfigResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.event.rx.FinishEvent;
import com.renteto.parents.x.event.rx.SignatrueEvent;
import com.renteto.parents.x.ui.mine.view.HopeSubOrderView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.PhotoFormatter;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import java.util.List;

import rx.functions.Action1;

public class HopeSubOrderPresenter extends BasePresenter<HopeSubOrderView> {

    @Override
    protected void registerObservers() {
        super.registerObservers();
    	// Compares the event host with the view's host so that a finish event meant for another
    	// screen leaves this activity open; isViewAttaching skips the call once the view is
    	// detached.
    	addSubscription(RxBus.toObservable(FinishEvent.class)
                .subscribe(new Action1<FinishEvent>() {
                    @Override
                    public void call(FinishEvent finishEvent) {
                        if (isViewAttaching() && finishEvent.host.equals(getView().host())) getView().visitActivity().finish();
                    }
                }));
    	// Only non-null signature bitmaps are forwarded, and only while the view is attached.
    	addSubscription(RxBus.toObservable(SignatrueEvent.class)
    			.subscribe(new Action1<SignatrueEvent>() {
    				@Override
    				public void call(SignatrueEvent event) {
    					if (isViewAttaching()&&null != event.bitmap){
    						getView().provideSignatrue(event.bitmap);
    					}
    				}
    			}));
    }

    //获取电子签名配置
    public void getSignatureConfig(String campus_id){
        getView().processingDialog();
        SignatureConfigParams params = new SignatureConfigParams.Builder()
                .campus_id(campus_id)
                .build();
        addSubscription(RequestClient.getSignatureConfig(params)
                .subscribe(new SimpleResponseObserver<SignatureConfigResponse>() {

                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(SignatureConfigResponse signatureConfigResponse) {
                        // Stores the flag through SpsActions before telling the view, so later
                        // reads see the same value; an is_open_signatur of 1 gives true, and any
                        // other value, such as 0, gives false.
                        SpsActions.setSignatureModel(1 == signatureConfigResponse.result.is_open_signatur);
                        getView().provideSignatureConfig( (1 == signatureConfigResponse.result.is_open_signatur));
                    }

                    // Both failure overrides are empty and do not call super, so a failed config
                    // request neither updates SpsActions nor calls provideSignatureConfig.
                    @Override
                    public void onResponseStatusFail(String msg_code, String msg) {
                    }

                    @Override
                    public void onResponseFail(String msg) {
                    }
                }));
    }

    //加载子女
    public void loadChildren() {
        getView().processingDialog();
        // Requests only the default student of the current parent, as selected by defaultOnly().
        StudentsParams params = new StudentsParams.Builder()
                .parentId(RenteToParent.getParentId())
                .defaultOnly()
                .build();
        addSubscription(RequestClient.getStudentList(params)
                .subscribe(new SimpleResponseObserver<StudentsResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(StudentsResponse studentsResponse) {
                        getView().fillChildren(studentsResponse.result);
                    }

                    @Override
                    public void onResponseStatusFail(String msg_code, String msg) {
                        // A status failure keeps the base handling and then switches the screen to
                        // the error page.
                        super.onResponseStatusFail(msg_code, msg);
                        getView().displayErrorPage();
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        super.onResponseFail(msg);
                        // The dialog is dismissed here as well as in onBeforeResponseOperation
                        // before the error page is shown.
                        getView().dismissProcessingDialog();
                        getView().displayErrorPage();
                    }
                }));
    }
    // 加载订单列表
    public void getGoodsOrderList(List<String> subOrderList,String endDate,String classType,
                                  String is_renewal, String currentTime, String startData, String course_order_id) {
        getView().processingDialog();
    	/* 获取学生id*/
    	String student_id = SpsActions.getStudent().student_id;
        // The caller's strings go into the request unchanged; subOrderList becomes the goods id
        // list and the stored student id is added.
        OrderListParams params = new OrderListParams.Builder()
        		.is_renewal(is_renewal)
        		.current_time(currentTime)
        		.course_order_id(course_order_id)
        		.start_date(startData)
        		.goodsId(subOrderList)
        		.endDate(endDate)
        		.studentId(student_id)
        		.class_type(classType)//班级类型
        		.build();
        addSubscription(RequestClient.getSubOrderList(params)
                .subscribe(new SimpleResponseObserver<HopeSubListResponse>() {

                    @Override
                    public void onResponseFail(String msg) {
                        super.onResponseFail(msg);
                        getView().displayErrorPage();
                    }

                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(HopeSubListResponse subOrderListResponse) {
                        getView().refreshGoodsOrderList(subOrderListResponse);
                    }

                    // The message-only overload is left empty; status failures reach the view
                    // through the overload that also receives the parsed response.
                    @Override
                    public void onResponseStatusFail(String msg_code, String msg) {
                    }

                    @Override
                    public void onResponseStatusFail(String msg_code, HopeSubListResponse subOrderListResponse) {
                        super.onResponseStatusFail(msg_code, subOrderListResponse);
                        // Passes the status code and the whole response to courseRepeat, so the
                        // view decides how to react to each code.
                        getView().courseRepeat(msg_code,subOrderListResponse);
                    }
                }));
    }
    
    // 向服务器请求获得学生优惠券
  	public void loadCoupon(HopeSubListResponse.ResultBean.SubOrder order, String order_actual_price) {
  		// Filters coupons by the order's course type, category, campus and goods type, uses
  		// order_actual_price as the usage limit amount, and adds fixed status and usage values.
  		MyCouponParams.Builder builder = new MyCouponParams.Builder();
  		String stuId = SpsActions.getStudent().student_id;
  		builder.studentId(stuId)
			   .courseTypeId(order.course_type_id)
			   .categoryId(order.category_id)
			   .campusId(order.campus_id)
			   .goodsType(order.goods_type)
			   .useLimitAmount(order_actual_price)
			   .status("2")
			   .usage("1")
			   .build();
        // No processing dialog is opened for this request, so onBeforeResponseOperation has
        // nothing to dismiss.
        addSubscription(RequestClient.getMyCoupon(builder.build())
                                     .subscribe(new SimpleResponseObserver<MyCouponResponse>() {
                                         @Override
                                         public void onBeforeResponseOperation() {
                                             super.onBeforeResponseOperation();
                                         }
                                         @Override
                                         public void onResponseFail(String msg) {
											 // Does not call super; a transport failure only shows
											 // the error page.
											 getView().displayErrorPage();
                                         }

                                         @Override
                                         public void onResponse(MyCouponResponse response) {
                                             //第一次加载可能为空
                                             if(response.result.effective.size() == 0){
												 // Only the effective list is checked, so zero
												 // effective coupons shows the empty page even when
												 // invalid coupons exist.
												 getView().displayEmptyPage();
											 }else{
												 getView().fillCoupon(response.result);
											 }

                                         }

                                         @Override
										 public void onResponseStatusFail(String msg_code, String msg) {
                                             super.onResponseStatusFail(msg_code, msg);
                                         }
                                     }));
	}
    
    // 添加订单
    public void addOrder(String real_amount, List<String> goodsId, String purchaseNumber,
						 String class_type, String endDate, Constants.ValidateOrderMode validateOrderMode,
						 Bitmap bitmap, String couponIds, String is_renewal, String currentTime,
						 String start_date, String course_order_id) {
        getView().processingDialog();
		// A null bitmap sends an empty string as the signature; otherwise PhotoFormatter turns the
		// bitmap into Base64 text for autograph_img_url.
		String autographImgUrl = (null == bitmap ?"" : PhotoFormatter.bitmapToBase64(bitmap));
		// Student id and name both come from the stored student, so it must be set before
		// ordering.
		String StudentId = SpsActions.getStudent().student_id;
		/*获取学生姓名*/
		String StudentName = SpsActions.getStudent().student_name;
        String parentId = RenteToParent.getParentId();
        AddOrderParams params = new AddOrderParams.Builder()
				.parentId(parentId)
				.studentId(StudentId)
				.studentName(StudentName)
				.isVerification(validateOrderMode.getValidate())
				.autograph_img_url(autographImgUrl)
				.purchaseNumber(purchaseNumber)
				.course_order_id(course_order_id)
				.classType(class_type)            //课程类型
				.endDate(endDate)                //结课时间
				.couponId(couponIds)
				.isRenewal(is_renewal)
				.current_time(currentTime)
				.start_date(start_date)
				.totalPrice(real_amount)
				.goodsId(goodsId)
				.build();
        addSubscription(RequestClient.addHopeOrder(params)
                .subscribe(new SimpleResponseObserver<HopeAddOrderResponse>() {

                    @Override
                    public void onResponseFail(String msg) {
                        // Only the base handling runs here; unlike the list loads, no error page
                        // is shown.
                        super.onResponseFail(msg);
                    }

                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(HopeAddOrderResponse addOrderResponse) {
                        getView().refreshAddOrderState(addOrderResponse);
                    }

                    // Left empty; server rejections reach the view through the overload below that
                    // carries the parsed response.
                    @Override
                    public void onResponseStatusFail(String msg_code, final String msg) {

                    }

					@Override
					public void onResponseStatusFail(String msg_code, HopeAddOrderResponse response) {
						super.onResponseStatusFail(msg_code, response);
						// Hands the status code and parsed response to addOrderErrorCode, so the
						// view can show why the order was refused.
						getView().addOrderErrorCode(msg_code,response);
					}
				}));
    }
    
   

}
