/*
 * Builds and shows one push dialog at a time over the host activity, in code rather than from
 * layout files. show hands the work to the main thread, where the shared dialog field is read and
 * written. If the activity is finishing or a dialog is still up, the message goes back to
 * PushManager to wait. create lays out text, image boxes and a close label by showType, then loads
 * the images on PushManager's executor and sets them on the main thread. Dismissing a dialog asks
 * PushManager for the next waiting message.
 */
package com.mob.elp.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mob.elp.PushMessage;
import com.mob.elp.push.PushManager;
import com.mob.elp.utils.ErrorReporter;
import com.mob.elp.utils.ImagePreloader;
import com.mob.tools.utils.ResHelper;
import com.mob.tools.utils.UIHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：推送弹窗。一次只显示一个弹窗，关闭后展示下一条等待中的消息。
 * 弹窗的样式由消息的 showType 决定：1 四张图片的宫格，2 横幅图片，3 小图与文字并排，4 大图；
 * location 1 显示在顶部，其余在屏幕中间。
 */
public class DialogManager {
	/**
	 * Created eagerly as the single instance, so every caller sees the same dialog field.
	 */
	private static final DialogManager instance = new DialogManager();

	/**
	 * Written only inside show's main-thread callback; a non-null dialog that is still showing
	 * holds back the next one.
	 */
	private Dialog dialog;

	public static DialogManager getInstance() {
		return instance;
	}

	/** The dialog shown last, or null. */
	public Dialog getDialog() {
		return dialog;
	}

	/**
	 * Shows the message over the activity on the main thread. If the activity is going or another
	 * dialog came first, the message waits for the next chance.
	 */
	public void show(final Activity activity, final PushMessage pushMsg, final String workId) {
		UIHandler.sendEmptyMessage(0, new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				try {
					// Checked inside the callback, on the main thread, so it sees the dialog as it
					// stands when the message runs rather than when show was called.
					if (activity.isFinishing() || (dialog != null && dialog.isShowing())) {
						PushManager.getInstance().savePendingMessage(workId, pushMsg);
					} else {
						dialog = create(activity, pushMsg);
						dialog.show();
					}
				} catch (Throwable t) {
					// A failure in building or showing is only logged, and the message is not
					// saved to wait again.
					ErrorReporter.getInstance().report(t);
				}
				return false;
			}
		});
	}

	private Dialog create(Activity activity, PushMessage pushMsg) {
		PushMessage.Unfold unfold = pushMsg.unfold;
		int screenWidth = ResHelper.getScreenWidth(activity);
		int padding = ResHelper.dipToPx(activity, 12);

		LinearLayout root = new LinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);
		root.setPadding(padding, padding, padding, padding);

		LinearLayout textBox = new LinearLayout(activity);
		textBox.setOrientation(LinearLayout.VERTICAL);
		if (!TextUtils.isEmpty(pushMsg.title)) {
			TextView title = new TextView(activity);
			title.setText(pushMsg.title);
			title.setTextColor(Color.parseColor("#333333"));
			title.setTextSize(17);
			title.setTypeface(Typeface.DEFAULT_BOLD);
			textBox.addView(title);
		}
		if (!TextUtils.isEmpty(pushMsg.content)) {
			TextView content = new TextView(activity);
			content.setText(pushMsg.content);
			content.setTextColor(Color.parseColor("#666666"));
			content.setTextSize(14);
			textBox.addView(content);
		}

		List<ImageView> imageViews = new ArrayList<>();
		ArrayList<String> srcList = new ArrayList<>();
		// Decode target for the preloader, matched to the box each image gets, so larger images
		// are sampled down.
		int reqWidth, reqHeight;
		if (unfold.showType == 1) {
			// 宫格类
			srcList.addAll(unfold.images.subList(0, 4));
			// Four equal boxes share what is left of the width; at 1080 px and density 3, 54 dp is
			// 162 px, giving (1080 - 162) / 4 = 229 px per box.
			reqWidth = (screenWidth - ResHelper.dipToPx(activity, 54)) / 4;
			reqHeight = ResHelper.dipToPx(activity, 60);
			root.addView(textBox);
			LinearLayout grid = new LinearLayout(activity);
			grid.setPadding(0, padding, 0, 0);
			for (int i = 0; i < 4; i++) {
				ImageView image = image(activity, imageViews);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, reqHeight, 1);
				params.leftMargin = i == 0 ? 0 : ResHelper.dipToPx(activity, 4);
				grid.addView(image, params);
			}
			root.addView(grid);
		} else if (unfold.showType == 3) {
			// 小图与文字并排
			srcList.add(unfold.image);
			reqWidth = reqHeight = ResHelper.dipToPx(activity, 60);
			LinearLayout row = new LinearLayout(activity);
			row.setGravity(Gravity.CENTER_VERTICAL);
			row.addView(image(activity, imageViews), new LinearLayout.LayoutParams(reqWidth, reqHeight));
			textBox.setPadding(padding, 0, 0, 0);
			row.addView(textBox, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			root.addView(row);
		} else {
			// 横幅 (2) 或大图 (4)
			srcList.add(unfold.image);
			// The banner is 90 dp high and the large image 100 dp high; the width only sizes
			// decoding, since the view itself stretches with MATCH_PARENT.
			reqHeight = ResHelper.dipToPx(activity, unfold.showType == 2 ? 90 : 100);
			reqWidth = screenWidth - ResHelper.dipToPx(activity, unfold.showType == 2 ? 42 : 12);
			root.addView(textBox);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, reqHeight);
			params.topMargin = padding;
			root.addView(image(activity, imageViews), params);
		}

		TextView close = new TextView(activity);
		close.setText("关闭");
		close.setTextColor(Color.parseColor("#999999"));
		close.setTextSize(14);
		close.setGravity(Gravity.CENTER);
		close.setPadding(0, padding, 0, 0);
		root.addView(close, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		final Dialog pushDialog = new Dialog(activity);
		pushDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		pushDialog.setContentView(root);
		pushDialog.setCanceledOnTouchOutside(true);
		Window window = pushDialog.getWindow();
		if (window != null) {
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			// location 1 pins the dialog to the top of the screen; every other value centres it.
			window.setGravity(unfold.location == 1 ? Gravity.TOP : Gravity.CENTER);
			// The transparent window background leaves only the white root visible, at the screen
			// width less 6 dp.
			window.setLayout(screenWidth - ResHelper.dipToPx(activity, 6), WindowManager.LayoutParams.WRAP_CONTENT);
		}
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pushDialog.dismiss();
			}
		});
		// Fires for the close label, a touch outside and back alike, so every way out hands over
		// to the next waiting message.
		pushDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				// 当前弹窗关闭后展示等待中的下一条消息
				PushManager.getInstance().dispatchPending();
			}
		});
		// Returns at once: the images arrive later, and the grey boxes show until then.
		loadImages(srcList, reqWidth, reqHeight, imageViews);
		return pushDialog;
	}

	/**
	 * Records each box in imageViews, so boxes line up by index with the addresses in srcList.
	 */
	private static ImageView image(Activity activity, List<ImageView> imageViews) {
		ImageView image = new ImageView(activity);
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		image.setBackgroundColor(Color.parseColor("#EEEEEE"));
		imageViews.add(image);
		return image;
	}

	/** Sets the images, from the cache when they were preloaded, else once loaded. */
	private static void loadImages(final ArrayList<String> srcList, final int reqWidth, final int reqHeight, final List<ImageView> imageViews) {
		// The preloader blocks while it reads, so it runs on the executor; only setting the
		// bitmaps goes back to the main thread.
		PushManager.executor.execute(new Runnable() {
			@Override
			public void run() {
				new ImagePreloader().preload(srcList, reqWidth, reqHeight, new ImagePreloader.PreloadCallback() {
					@Override
					public void onLoaded(final ArrayList<Bitmap> bitmaps) {
						UIHandler.sendEmptyMessage(0, new Handler.Callback() {
							@Override
							public boolean handleMessage(Message msg) {
								// Pairs bitmaps and boxes by index, stopping at the shorter list.
								for (int i = 0; i < bitmaps.size() && i < imageViews.size(); i++) {
									imageViews.get(i).setImageBitmap(bitmaps.get(i));
								}
								return false;
							}
						});
					}

					@Override
					public void onFailed(Throwable t) {
						// The dialog keeps its grey image boxes.
						ErrorReporter.getInstance().report(t);
					}
				});
			}
		});
	}
}
