/*
 * Handles uncaught exceptions for the whole process through one static instance. init stores the
 * application context and the listener, then installs the instance as the default handler and
 * remembers the previous one. On a crash it logs the stack trace, writes it to a timestamped file
 * under "crash" and gives the exception to the listener. It then passes the exception to the
 * previous handler, or kills the process if there was none.
 */
package com.tool.audio.framework.crash;

import android.content.Context;

import com.tool.audio.framework.utils.file_cache.AppFileUtils;
import com.tool.audio.framework.utils.system.LogHelper;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 全局异常捕获：记录崩溃日志到文件，交给上传监听，再交回系统默认的处理（结束进程）
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";
    private static final CrashHandler INSTANCE = new CrashHandler();

    private Context mContext;
    private CrashHandlerUploadErrorInfoListener mListener;
    //系统默认的异常处理
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context, CrashHandlerUploadErrorInfoListener listener) {
        // The application context outlives any Activity, so keeping it in the singleton does not
        // hold a screen in memory.
        mContext = context.getApplicationContext();
        mListener = listener;
        // Guards against repeated init calls. Without it, a second call would record this instance
        // as its own previous handler, and uncaughtException would call itself without end.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        try {
            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            LogHelper.e(TAG, writer.toString());
            //保存崩溃日志
            AppFileUtils.WriteToFile(mContext, "crash", "crash_" + System.currentTimeMillis() + ".txt",
                    writer.toString().getBytes(), false, true, false);
            if (mListener != null) {
                mListener.uploadException(mContext, e);
            }
        } catch (Throwable ignored) {
        }
        // Any failure while logging, writing or uploading is swallowed above, so this step is
        // still reached and the crash is always handed on.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, e);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    public interface CrashHandlerUploadErrorInfoListener {
        void uploadException(Context context, Throwable e);
    }
}
