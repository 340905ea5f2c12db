/*
 * Downloads a URL into a cache file named from a type and an id, running each task on the
 * configured executor. Progress, success and failure reach the listener on the main thread.
 * getInstance gives one process-wide instance, and downloadFile builds a default configuration on
 * first use when init has set none. An existing target file is reported as done without any
 * network call; otherwise bytes go to a per-thread temporary file that is renamed to the target
 * only after the whole body is read.
 */
package com.tool.audio.network.http.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tool.audio.network.http.download.listener.OnDownloadingListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载管理器：在配置的线程池中把文件下载到缓存目录，已下载过的文件直接返回
 */
public class DownloadManager {

    private static DownloadManager sInstance;

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final OkHttpClient mOkHttpClient = new OkHttpClient();
    private DownloadConfiguration mConfiguration;

    private DownloadManager(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Only the first call's context is kept; later contexts are ignored.
     */
    public static synchronized DownloadManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DownloadManager(context);
        }
        return sInstance;
    }

    public void init(DownloadConfiguration configuration) {
        mConfiguration = configuration;
    }

    /**
     * 下载文件
     *
     * @param type 文件类型，缓存文件名的前缀
     * @param id   文件id，缓存文件名
     * @param url  下载地址
     */
    public void downloadFile(int type, String id, String url, OnDownloadingListener listener) {
        if (mConfiguration == null) {
            init(new DownloadConfiguration.Builder(mContext).build());
        }
        // e.g. type 1 and id "42" give "1_42" in the cache directory; one pair always maps to one
        // file, which is what lets the exists() check below act as the cache.
        final File target = new File(mConfiguration.getCacheDir(), type + "_" + id);
        mConfiguration.getTaskExecutor().execute(() -> {
            // Set on the pool thread itself, so the priority stays on that thread for later tasks
            // too.
            Thread.currentThread().setPriority(mConfiguration.getThreadPriority());
            if (target.exists()) {
                //已经缓存过
                mMainHandler.post(() -> {
                    if (listener != null) listener.onDownloadSuccess(target);
                });
                return;
            }
            //同一文件可能有两个任务同时下载，各自写自己线程的临时文件
            File temp = new File(target.getPath() + "." + Thread.currentThread().getId() + ".tmp");
            try (Response response = mOkHttpClient.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new Exception("下载失败：" + response.code());
                }
                // contentLength() is -1 when the length is unknown; progress then stays 0 until
                // success.
                long total = body.contentLength();
                long current = 0;
                int lastProgress = -1;
                target.getParentFile().mkdirs();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        current += len;
                        // e.g. 4,096 of 10,000 bytes gives 40; posting only when the whole percent
                        // changes keeps it near one callback per percent, not one per buffer.
                        int progress = total > 0 ? (int) (current * 100 / total) : 0;
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            mMainHandler.post(() -> {
                                if (listener != null) listener.onDownloading(progress);
                            });
                        }
                    }
                }
                if (!temp.renameTo(target)) {
                    throw new Exception("保存文件失败：" + target.getPath());
                }
                mMainHandler.post(() -> {
                    if (listener != null) listener.onDownloadSuccess(target);
                });
            } catch (Exception e) {
                // Only the temp file ever holds partial bytes, so deleting it leaves no
                // half-written target.
                temp.delete();
                mMainHandler.post(() -> {
                    if (listener != null) listener.onDownloadFailed(e.getMessage());
                });
            }
        });
    }
}
