/*
 * Process-wide singleton wrapping one cached thread pool, created lazily with double-checked
 * locking.
 */
package com.renteto.parents.x.homework.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 后台任务的共用线程池
 */
public class ThreadExecutor {

    /**
     * Marked volatile so the unlocked read in getInstance sees a fully built instance.
     */
    private static volatile ThreadExecutor instance;
    /**
     * A cached pool starts threads as needed and reuses idle ones, with no upper bound on their
     * number.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static ThreadExecutor getInstance() {
        if (instance == null) {
            synchronized (ThreadExecutor.class) {
                if (instance == null) {
                    instance = new ThreadExecutor();
                }
            }
        }
        return instance;
    }

    public Future<?> submit(Runnable task) {
        return executor.submit(task);
    }
}
