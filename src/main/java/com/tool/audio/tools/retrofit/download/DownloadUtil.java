/*
 * Downloads a file with Retrofit and saves it through FileUtil, reporting the outcome to a
 * DownloadListener on the main thread. Each call builds its own OkHttp client carrying a
 * DownloadInterceptor, based on the builder from initConfig when one was set. It then runs the
 * blocking request on one shared single-thread executor, so downloads run one at a time in the
 * order requested. An IOException from the request or the write becomes onFailed with the
 * exception's message.
 */
package com.tool.audio.tools.retrofit.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DownloadUtil {

    private DownloadUtil() {
    }

    /**
     * Holder class initialization creates the instance lazily on the first getInstance call, and
     * the JVM runs it only once.
     */
    private static class SingletonHolder {
        private static final DownloadUtil instance = new DownloadUtil();
    }

    public static DownloadUtil getInstance() {
        return SingletonHolder.instance;
    }

    private ExecutorService mExecutorService = Executors.newSingleThreadExecutor();

    private OkHttpClient.Builder mBuilder;

    /**
     * Read at the start of each downloadFile call, so it affects only downloads started
     * afterwards.
     */
    public void initConfig(OkHttpClient.Builder builder) {
        mBuilder = builder;
    }

    public void downloadFile(String baseUrl, String fileUrl, String fileName, DownloadListener listener) {
        Executor executor = new MainThreadExecutor();
        DownloadInterceptor downloadInterceptor = new DownloadInterceptor(executor, listener);
        //添加拦截器的方式监听进度：拦截器只加在本次下载的构建器上，不累加到共享的mBuilder
        OkHttpClient.Builder builder;
        if (mBuilder != null) {
            builder = mBuilder.build().newBuilder().addInterceptor(downloadInterceptor);
        } else {
            builder = new OkHttpClient.Builder().addInterceptor(downloadInterceptor)
                    .retryOnConnectionFailure(true)//自动重连。
                    .connectTimeout(10, TimeUnit.SECONDS);

        }
        // The client and Retrofit are built on the calling thread, so an exception here, such as
        // from a malformed baseUrl, goes to the caller instead of the listener.
        OkHttpClient okHttpClient = builder.build();

        //创建Retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .build();
        DownloadFileService service = retrofit.create(DownloadFileService.class);

        mExecutorService.execute(() -> {
            try {
                Call<ResponseBody> call = service.downLoadFile(fileUrl);
                // Blocks the worker thread until the response arrives; fileUrl is resolved against
                // baseUrl.
                Response<ResponseBody> response = call.execute();
                //错误状态时没有响应体，按下载失败告诉listener
                if (response.body() == null) {
                    throw new IOException("下载失败：" + response.code());
                }
                File file;
                //写完（或失败）即关闭响应体，释放连接
                try (InputStream inputStream = response.body().byteStream()) {
                    file = FileUtil.writeFile(fileName, inputStream);
                }
                if (file == null) {
                    throw new IOException("文件写入失败：" + fileName);
                }
                if (listener != null) {
                    // Posting through the main-thread executor runs listener callbacks on the UI
                    // thread instead of the worker thread.
                    executor.execute(() -> listener.onFinish(file));
                }
            } catch (IOException e) {
                if (listener != null) {
                    executor.execute(() -> listener.onFailed(e.getMessage()));
                }
                e.printStackTrace();
            }
        });
    }

    //切换到主线程的执行器
    private class MainThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());
        @Override
        public void execute(Runnable r) {
            handler.post(r);
        }
    }

}
