/*
 * Holds fixed downloader settings: a cache directory, the executor that runs download tasks and
 * the priority given to their threads. The Builder collects optional values, and the private
 * constructor fills the gaps. It uses the context's cache directory when none is set and a new
 * fixed pool of threadPoolCoreSize threads when no executor is given.
 */
package com.tool.audio.network.http.download;

import android.content.Context;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 下载管理器的配置：缓存路径、下载线程池、线程优先级
 */
public class DownloadConfiguration {

    private final File cacheDir;
    private final ExecutorService taskExecutor;
    private final int threadPriority;

    private DownloadConfiguration(Builder builder) {
        cacheDir = builder.cacheDir != null ? builder.cacheDir : builder.context.getCacheDir();
        taskExecutor = builder.taskExecutor != null ? builder.taskExecutor
                : Executors.newFixedThreadPool(builder.threadPoolCoreSize);
        threadPriority = builder.threadPriority;
    }

    public File getCacheDir() {
        return cacheDir;
    }

    public ExecutorService getTaskExecutor() {
        return taskExecutor;
    }

    public int getThreadPriority() {
        return threadPriority;
    }

    public static class Builder {
        private final Context context;
        private File cacheDir;
        private ExecutorService taskExecutor;
        private int threadPriority = Thread.NORM_PRIORITY;
        /**
         * Read only when no executor is set; newFixedThreadPool throws for a value below 1.
         */
        private int threadPoolCoreSize = 3;

        public Builder(Context context) {
            // Keeps the application context, so the builder holds no reference to an activity
            // passed in.
            this.context = context.getApplicationContext();
        }

        //缓存路径
        public Builder setCacheDir(File cacheDir) {
            this.cacheDir = cacheDir;
            return this;
        }

        //专门处理下载任务的线程池
        public Builder setTaskExecutor(ExecutorService taskExecutor) {
            this.taskExecutor = taskExecutor;
            return this;
        }

        //下载线程的优先级
        public Builder setThreadPriority(int threadPriority) {
            this.threadPriority = threadPriority;
            return this;
        }

        //未设置线程池时，新建线程池的线程数
        public Builder setThreadPoolCoreSize(int threadPoolCoreSize) {
            this.threadPoolCoreSize = threadPoolCoreSize;
            return this;
        }

        public DownloadConfiguration build() {
            return new DownloadConfiguration(this);
        }
    }
}
