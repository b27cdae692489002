package com.renteto.parents.x.wrapper.ui.base.upgrade;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.renteto.parents.x.R;

/**
 * Screen showing a web page of the app's site with a JS bridge. In onViewCreated the subclass
 * makes bridgeWebView (initWebView), sets loadURL and loads it; then this class follows the page's
 * progress in pb_loading, shows the no-network page when the page fails, and has the subclass
 * register its bridge handlers (registerCallBack). The title bar is hidden unless the subclass
 * shows it.
 * <p>
 * A file input of the page opens a picker: for pictures with the camera as a choice (request
 * REQUEST_CHOOSE_PICTURE, the photo goes to imageUri), otherwise any file (REQUEST_CHOOSE_FILE).
 * The page waits in mUploadCallbackAboveL (Android 5 and up), mUploadCallbackBelow (pictures) or
 * mUploadMessage (files) until the screen answers it from onActivityResult.
 */
public abstract class BaseMvpWebViewActivity<V extends BaseView, P extends BasePresenter<V>> extends BaseMvpStatusActivity<V, P> {
    protected static final int REQUEST_CHOOSE_PICTURE = 1234;
    protected static final int REQUEST_CHOOSE_FILE = 2345;

    protected BridgeWebView bridgeWebView;
    protected String loadURL;
    protected ProgressBar pb_loading;

    protected ValueCallback<Uri[]> mUploadCallbackAboveL;
    protected ValueCallback<Uri> mUploadCallbackBelow;
    protected ValueCallback<Uri> mUploadMessage;
    protected Uri imageUri;

    /**
     * Creates bridgeWebView and puts it into the layout.
     */
    protected abstract void initWebView();

    /**
     * Registers the handlers the page may call through the bridge.
     */
    protected abstract void registerCallBack();

    /**
     * The page draws its own title, so by default the title bar stays hidden.
     */
    @Override
    protected void initTitleBar() {
    }

    @Override
    protected void initBaseViews() {
        findViewById(R.id.toolbar).setVisibility(View.GONE);
        super.initBaseViews();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (bridgeWebView != null) {
            WebViews.follow(bridgeWebView, statusLayoutManager, new FileChooserChromeClient());
            registerCallBack();
        }
    }

    /**
     * Lets the gallery list the photo just taken.
     */
    protected void updatePhotos() {
        if (imageUri != null) {
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imageUri));
        }
    }

    private void choosePicture() {
        imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent chooser = Intent.createChooser(pick, getString(R.string.title_choose_file));
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{capture});
        startActivityForResult(chooser, REQUEST_CHOOSE_PICTURE);
    }

    private void chooseFile(String type) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(type == null || type.isEmpty() ? "*/*" : type);
        startActivityForResult(Intent.createChooser(intent, getString(R.string.title_choose_file)), REQUEST_CHOOSE_FILE);
    }

    private static boolean isPicture(String type) {
        return type != null && type.startsWith("image");
    }

    private class FileChooserChromeClient extends WebViews.ProgressChromeClient {
        FileChooserChromeClient() {
            super(new WebViews.ProgressHolder() {
                @Override
                public ProgressBar progressBar() {
                    return pb_loading;
                }
            });
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
            mUploadCallbackAboveL = filePathCallback;
            String type = params.getAcceptTypes().length > 0 ? params.getAcceptTypes()[0] : null;
            if (isPicture(type)) {
                choosePicture();
            } else {
                chooseFile(type);
            }
            return true;
        }

        /**
         * Called by the web view of Android 4.x for a file input.
         */
        @SuppressWarnings("unused")
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            if (isPicture(acceptType)) {
                mUploadCallbackBelow = uploadMsg;
                choosePicture();
            } else {
                mUploadMessage = uploadMsg;
                chooseFile(acceptType);
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (bridgeWebView != null) {
            if (bridgeWebView.getParent() instanceof ViewGroup) {
                ((ViewGroup) bridgeWebView.getParent()).removeView(bridgeWebView);
            }
            bridgeWebView.destroy();
            bridgeWebView = null;
        }
        super.onDestroy();
    }
}
