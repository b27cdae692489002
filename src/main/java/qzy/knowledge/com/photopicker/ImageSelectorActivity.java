/*
 * Lets the user pick images from the media store and returns their file paths to the calling
 * activity. onCreate reads the single or multi mode and the maximum count from the Intent, then
 * loads images once storage reading is granted. loadImages builds the list on a worker thread and
 * hands it to the adapter on the main thread. Taps go to onImageClick: in single mode a tap
 * returns at once, and in multi mode taps toggle paths in selected until confirm sends them back.
 */
package qzy.knowledge.com.photopicker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.renteto.parents.x.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import qzy.knowledge.com.photopicker.entry.Image;
import qzy.knowledge.com.photopicker.utils.ImageSelectorUtils;

/**
 * 图片选择页：列出相册里的图片（新的在前），单选时点一张即返回，多选时最多选 maxSelectCount 张后点“完成”返回。
 * The picked file paths go back under ImageSelectorUtils.SELECT_RESULT.
 */
public class ImageSelectorActivity extends Activity {

    private static final String KEY_SINGLE = "is_single";
    private static final String KEY_MAX_COUNT = "max_select_count";
    /**
     * Matched in onRequestPermissionsResult so only the storage request this screen made is
     * handled.
     */
    private static final int REQUEST_STORAGE = 1;
    /**
     * Used both for the grid's columns and for each cell's height, which is the list width divided
     * by this.
     */
    private static final int SPAN_COUNT = 4;

    private boolean isSingle;
    private int maxCount;
    private final List<Image> images = new ArrayList<>();
    /**
     * Holds the picked paths in tap order; this same list is put into the result Intent.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private TextView confirm;
    private ImageAdapter adapter;

    public static void openActivity(Activity activity, int requestCode, boolean isSingle, int maxSelectCount) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra(KEY_SINGLE, isSingle);
        intent.putExtra(KEY_MAX_COUNT, maxSelectCount);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picker_activity_select);
        // Without extras the screen runs in multi mode with maxCount 0, and then every tap only
        // shows the limit toast.
        isSingle = getIntent().getBooleanExtra(KEY_SINGLE, false);
        maxCount = getIntent().getIntExtra(KEY_MAX_COUNT, 0);

        findViewById(R.id.picker_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        confirm = (TextView) findViewById(R.id.picker_confirm);
        // Single mode needs no confirm button because a tap returns at once.
        confirm.setVisibility(isSingle ? View.GONE : View.VISIBLE);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        updateConfirm();

        RecyclerView list = (RecyclerView) findViewById(R.id.picker_images);
        list.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        adapter = new ImageAdapter();
        list.setAdapter(adapter);

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_STORAGE) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            Toast.makeText(this, "无法读取相册，请在设置中打开存储权限", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Reads the image files of the media store off the main thread, newest first, and shows
     * those that still exist.
     */
    private void loadImages() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The list is filled only on this worker thread; the adapter's list is replaced on
                // the main thread below, so the adapter never sees it changing mid-scroll.
                final List<Image> found = new ArrayList<>();
                Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.DISPLAY_NAME},
                        null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
                if (cursor != null) {
                    try {
                        while (cursor.moveToNext()) {
                            String path = cursor.getString(0);
                            // Media store rows can outlive their files, so rows with a null or
                            // missing path are dropped.
                            if (path != null && new File(path).exists()) {
                                // Columns are read in projection order (0 path, 1 date added, 2
                                // name), and false marks a local file, not a network address.
                                found.add(new Image(path, cursor.getLong(1), cursor.getString(2), false));
                            }
                        }
                    } finally {
                        cursor.close();
                    }
                }
                // Clears and refills images in one main-thread step, then redraws the grid.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        images.clear();
                        images.addAll(found);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    private void onImageClick(String path) {
        if (isSingle) {
            selected.clear();
            selected.add(path);
            confirm();
            return;
        }
        // In multi mode a tap on a picked path removes it, and a new path is added only below the
        // limit; with maxCount 3 and three picked, a fourth tap toasts and changes nothing.
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() < maxCount) {
            selected.add(path);
        } else {
            Toast.makeText(this, "最多只能选择" + maxCount + "张图片", Toast.LENGTH_SHORT).show();
            return;
        }
        updateConfirm();
        // Every cell is redrawn because the tapped cell's mask and checkbox depend on selected.
        adapter.notifyDataSetChanged();
    }

    private void updateConfirm() {
        // With 2 of 9 picked the label reads 完成(2/9); with none it is plain 完成.
        confirm.setText(selected.isEmpty() ? "完成" : "完成(" + selected.size() + "/" + maxCount + ")");
    }

    /**
     * Hands the picked paths to the caller; with none picked it closes as cancelled.
     */
    private void confirm() {
        // With nothing picked no result is set, so the caller gets RESULT_CANCELED and no data.
        if (!selected.isEmpty()) {
            Intent data = new Intent();
            data.putStringArrayListExtra(ImageSelectorUtils.SELECT_RESULT, selected);
            setResult(RESULT_OK, data);
        }
        finish();
    }

    private class ImageAdapter extends RecyclerView.Adapter<ImageHolder> {

        @Override
        public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.picker_item_image, parent, false);
            // Square cells: as high as a column is wide.
            view.getLayoutParams().height = parent.getWidth() / SPAN_COUNT;
            return new ImageHolder(view);
        }

        @Override
        public void onBindViewHolder(ImageHolder holder, int position) {
            // The path is final so the click listener of this bound cell picks the image shown in
            // it, even after the holder is reused.
            final String path = images.get(position).getPath();
            boolean checked = selected.contains(path);
            Glide.with(ImageSelectorActivity.this).load(new File(path)).into(holder.image);
            // A mask covers picked cells in both modes, and the checkbox shows only in multi mode.
            holder.mask.setVisibility(checked ? View.VISIBLE : View.GONE);
            holder.check.setVisibility(isSingle ? View.GONE : View.VISIBLE);
            holder.check.setChecked(checked);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onImageClick(path);
                }
            });
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }

    /**
     * Looks up the cell's image, mask and checkbox once, when the cell view is made.
     */
    private static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final View mask;
        final CheckBox check;

        ImageHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.picker_item_image);
            mask = itemView.findViewById(R.id.picker_item_mask);
            check = (CheckBox) itemView.findViewById(R.id.picker_item_check);
        }
    }
}
