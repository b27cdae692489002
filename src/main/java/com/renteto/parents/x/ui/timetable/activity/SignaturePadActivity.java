/*
 * Hand-written signature screen. A PadView filling the signaturePad frame records the finger's
 * path, and the clear button resets it. Confirm refuses an empty pad; otherwise it renders the
 * path onto a white bitmap, posts the bitmap on RxBus in a SignatrueEvent, sets RESULT_OK and
 * closes.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.SignatrueEvent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * 签署购买协议:在签名板上手写签名,确定后以SignatrueEvent发出签名图片并返回提交订单页
 */
public class SignaturePadActivity extends BaseMvpActivity<BaseView, BasePresenter<BaseView>> {
    /**
     * Request code used by startForResultFrom; a caller reading the result must compare against
     * it.
     */
    public static final int REQUEST_SIGNATURE = 0x51;

    private PadView padView;

    public static void startForResultFrom(Activity activity) {
        activity.startActivityForResult(new Intent(activity, SignaturePadActivity.class), REQUEST_SIGNATURE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signature_pad;
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // An empty anonymous presenter, as this screen makes no requests.
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected boolean butterKnifeEnabled() {
        return false;
    }

    @Override
    protected void onViewCreated() {
        padView = new PadView(this);
        ((FrameLayout) findViewById(R.id.signaturePad)).addView(padView,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        findViewById(R.id.clearSignature).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                padView.clear();
            }
        });
        findViewById(R.id.confirmSignature).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (padView.isEmpty()) {
                    toastMsg("请先签名");
                } else {
                    // The bitmap travels through the event bus; the result Intent carries only
                    // RESULT_OK.
                    RxBus.post(new SignatrueEvent(null, padView.getSignature()));
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    /**
     * 手写板:记下手指划过的轨迹
     */
    static class PadView extends View {
        private final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Stays true until a move is drawn, so a tap (down then up with no moves) leaves the pad
         * counted as empty.
         */
        private boolean empty = true;

        PadView(Context context) {
            super(context);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(6);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Each down starts a new stroke at the touch point without joining it to the
                    // previous stroke.
                    path.moveTo(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_MOVE:
                    path.lineTo(event.getX(), event.getY());
                    empty = false;
                    break;
                default:
                    break;
            }
            invalidate();
            // Returning true for every event, including the down, is what keeps the following move
            // events coming to this view.
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }

        boolean isEmpty() {
            return empty;
        }

        void clear() {
            path.reset();
            empty = true;
            invalidate();
        }

        Bitmap getSignature() {
            // Renders the same path onto a white ARGB_8888 bitmap the size of the view; width and
            // height are at least 1 because createBitmap throws on zero, as before layout.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            canvas.drawPath(path, paint);
            return bitmap;
        }
    }
}
