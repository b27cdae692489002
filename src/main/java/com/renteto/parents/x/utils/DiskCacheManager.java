/*
 * Measures and clears two disk caches: Glide's photo cache directory and a categories.json file in
 * the app's files directory. Both methods flatten these roots into one stream of files with the
 * same flatMap and report a readable size to the ComputeDelegate. clear deletes the files and then
 * calls computeDiskCacheSize, so the delegate gets the size that is left. No scheduler is set, so
 * the work and the callback run on the calling thread.
 */
package com.renteto.parents.x.utils;

import com.renteto.parents.common.utils.AppHolder;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.bumptech.glide.Glide;

import java.io.File;

import rx.Observable;
import rx.Observer;
import rx.functions.Action1;
import rx.functions.Func1;

public class DiskCacheManager {

    /**
     * Receives the size text once per computation, after either completion or an error.
     */
    public interface ComputeDelegate {
        void onComputed(String size);
    }

    /**
     * 计算图片和类目缓存大小
     */
    public static void computeDiskCacheSize(final ComputeDelegate computeDelegate) {
        // clear lists the same two roots, so a change here must be made there as well.
        File[] caches = {
                Glide.getPhotoCacheDir(ParentApplication.getContext()),
                new File(AppHolder.appContext.getFilesDir(),"categories.json"),
        };
        Observable
                .from(caches)
                .flatMap(new Func1<File, Observable<File>>() {
                    @Override
                    public Observable<File> call(File file) {
                        // A missing root adds nothing, a file is emitted on its own, and a
                        // directory emits only its direct children.
                        if (!file.exists()) {
                            return Observable.empty();
                        }
                        if (file.isFile()) {
                            return Observable.from(new File[]{file});
                        }
                        return Observable.from(file.listFiles());
                    }
                })
                .filter(new Func1<File, Boolean>() {
                    @Override
                    public Boolean call(File file) {
                        // Drops subdirectories of the cache directory, so only direct child files
                        // count toward the total.
                        return file.isFile();
                    }
                })
                .map(new Func1<File, Long>() {
                    @Override
                    public Long call(File file) {
                        return file.length();
                    }
                })
                .subscribe(new Observer<Long>() {

                    // Running total in bytes; each call creates a new Observer, so the sum starts
                    // at zero every time.
                    private long totalSize = 0L;

                    @Override
                    public void onCompleted() {
                        if (totalSize == 0) {
                            computeDelegate.onComputed("0.0M");
                        } else {
                            // Sizes are cut by integer division: 1536 bytes shows as 1K, and
                            // 5,000,000 bytes shows as 4M.
                            if (totalSize < 1024L) {
                                computeDelegate.onComputed("小于1K");
                            } else if (totalSize < 1024L * 1024L) {
                                computeDelegate.onComputed((totalSize / 1024L) + "K");
                            } else {
                                computeDelegate.onComputed((totalSize / (1024L * 1024L)) + "M");
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error in the stream is reported as an empty cache.
                        computeDelegate.onComputed("0.0M");
                    }

                    @Override
                    public void onNext(Long fileSize) {
                        totalSize += fileSize;
                    }
                });
    }


    /**
     * 清除图片和类目缓存并在完成后计算剩余的缓存大小
     */
    public static void clear(final ComputeDelegate computeDelegate) {
        File[] caches = {
                Glide.getPhotoCacheDir(ParentApplication.getContext()),
                new File(AppHolder.appContext.getFilesDir(),"categories.json"),
        };
        Observable
                .from(caches)
                .flatMap(new Func1<File, Observable<File>>() {
                    @Override
                    public Observable<File> call(File file) {
                        if (!file.exists()) {
                            return Observable.empty();
                        }
                        if (file.isFile()) {
                            return Observable.from(new File[]{file});
                        }
                        return Observable.from(file.listFiles());
                    }
                })
                .doOnNext(new Action1<File>() {
                    @Override
                    public void call(File file) {
                        // Runs before the Observer's onNext, so the category reload flags are set
                        // while the file still exists.
                        if (file.exists()) {
                            if (isCategoriesCachedFile(file)) {
                                SpsActions.markNeedReloadCategories();
                                SpsActions.clearCategoryUpdateTime();
                            }
                        }
                    }
                })
                .subscribe(new Observer<File>() {
                    @Override
                    public void onCompleted() {
                        // Measuring again after the deletes reports what is left, which can be
                        // more than zero when files were only marked for deletion on exit.
                        computeDiskCacheSize(computeDelegate);
                    }

                    @Override
                    public void onError(Throwable e) {
                        computeDiskCacheSize(computeDelegate);
                    }

                    @Override
                    public void onNext(File file) {
                        // This path has no file filter, so subdirectories of the photo cache are
                        // also passed to delete.
                        if (!file.delete()) {
                            file.deleteOnExit();
                        }
                    }
                });
    }

    private static boolean isCategoriesCachedFile(File file) {
        boolean result = false;
        try {
            // Matches by name only, so any file named categories.json in either root resets the
            // categories.
            result = file.getName().equals("categories.json");
        }catch (Exception e){
        }
        return result;
    }
}
