/*
 * Application that sets up process-wide services at startup and then tracks app state. Its init
 * block registers the default pull-to-refresh header and footer before onCreate runs. onCreate
 * publishes the instance first, then sets up HTTP, the download manager (which shares the
 * companion's scheduled pool), the foreground listener, crash handling and the image loader. The
 * companion holds statics that other code reads, and the instance and image options are filled
 * only once onCreate has run. Callers feed an activity list through addActivity and
 * removeActivity, which lets the app finish all activities or all but one.
 */
package com.tool.audio

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler

import androidx.multidex.MultiDexApplication

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.nostra13.universalimageloader.core.assist.ImageScaleType
import com.nostra13.universalimageloader.core.assist.QueueProcessingType
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator
import com.tool.audio.common.constant.TypeConstant
import com.tool.audio.framework.crash.ActivityLifecycleListener
import com.tool.audio.framework.crash.CrashHandler
import com.tool.audio.framework.crash.NoMoreDataWithoutLoadingViewClassicsFooter
import com.tool.audio.framework.crash.system_change_support.AndroidP
import com.tool.audio.framework.utils.string_processing.StringHelper
import com.tool.audio.framework.utils.system.AppUtils
import com.tool.audio.network.http.HttpUtilKt
import com.tool.audio.network.http.download.DownloadConfiguration
import com.tool.audio.network.http.download.DownloadManager
import com.tool.audio.tools.retrofit.RetrofitOkHttpClient
import com.umeng.commonsdk.UMConfigure

import java.util.LinkedList
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledThreadPoolExecutor

import org.apache.commons.lang3.concurrent.BasicThreadFactory

class App : MultiDexApplication() {

    // 是否在前台
    private var mIsForeground = false


    /**
     * 代码块 初始化 SmartRefreshLayout 配置
     */
    init {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator { context, layout ->
            layout.setPrimaryColorsId(R.color.themes_color, R.color.white) //全局设置主题颜色
            // The creators are static on SmartRefreshLayout and are called once per layout, so
            // each refresh layout built later gets its own new header colored from the two color
            // resources.
            ClassicsHeader(context) //指定为经典Header
        })

        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator { context, layout ->
            //指定为经典Footer
            NoMoreDataWithoutLoadingViewClassicsFooter(context).setDrawableSize(20F)
        })
    }


    override fun onCreate() {
        super.onCreate()
        // Set first so code run by the later initializers can already read App.instance; until
        // this line runs, that getter throws.
        sInstance = this

        HttpUtilKt.init()
        RetrofitOkHttpClient.createRetrofit()

        // 配置专门的下载线程池
        val downloadConfiguration =
            DownloadConfiguration.Builder(applicationContext) // 设置缓存路径,
                .setCacheDir(externalCacheDir) // 设置专门处理下载任务的线程池【5个线程】
                .setTaskExecutor(executorService) // 设置线程优先级
                .setThreadPriority(Thread.NORM_PRIORITY) // 设置线程池核心池中线程数大小
                .setThreadPoolCoreSize(5)
                .build()
        // 初始化下载管理器
        DownloadManager.getInstance(this).init(downloadConfiguration)


        // 画面生命周期监听
        registerActivityLifecycleCallbacks(
            ActivityLifecycleListener(
                object : ActivityLifecycleListener.ForegroundAndBackgroundListener {
                    // onForeground and onForegroundFromBackground both set the flag, so
                    // isForeground does not tell a first start from a return; onBackground is the
                    // only path that clears it.
                    override fun onForeground() {
                        mIsForeground = true
                    }

                    override fun onBackground() {
                        mIsForeground = false
                    }

                    override fun onForegroundFromBackground() {
                        mIsForeground = true
                    }
                })
        )

        // 集成第三方SDK
        initThirdPartySDK()

        AppUtils.init(this)

        // 设置异常捕获 Uncaughtexception handler
        CrashHandler.getInstance()
            .init(this, object : CrashHandler.CrashHandlerUploadErrorInfoListener {
                // Called by the crash handler with the failing throwable; this listener does
                // nothing with it.
                override fun uploadException(context: Context?, e: Throwable?) {
                    // 是否发送bug日志到服务器。
                }
            })


        // 关闭Android P弹窗
        AndroidP.closeAndroidPDialog()

        // Fills the static options and optionHead that image-loading code reads; they stay null
        // until this call.
        initUIL()
        TypeConstant.printLog("DEV_TAG", "CrashApplication我重启一下")


        // 初始化友盟
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
    }


    /**
     * Configures the global ImageLoader singleton and builds the two shared display option sets.
     * Loads run at priority NORM_PRIORITY - 2, that is 5 - 2 = 3. LIFO order serves the most
     * recently requested image first. Disk cache files are named by the MD5 of the URI, and the
     * memory cache keeps only one decoded size per image.
     */
    private fun initUIL() {
        // 初始化ImageLoader(显示图片).
        // 初始化ImageLoader
        val config =
            ImageLoaderConfiguration.Builder(applicationContext).threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(
                    Md5FileNameGenerator()
                ).tasksProcessingOrder(
                    QueueProcessingType.LIFO
                ).build()
        ImageLoader.getInstance().init(config)
        // One placeholder covers loading, empty URI and failure. RGB_565 uses 2 bytes per pixel
        // instead of the 4 of ARGB_8888, which halves bitmap memory but drops alpha. The fade-in
        // has zero duration.
        options = DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.load_image_err)
            .showImageOnFail(R.drawable.load_image_err).showImageOnLoading(R.drawable.load_image_err)
            .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
            .displayer(FadeInBitmapDisplayer(0)).imageScaleType(ImageScaleType.EXACTLY).build()
        // Avatar options use the same caching and decoding, with the head icon as fallback and no
        // loading placeholder.
        optionHead = DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.head_icon)
            .showImageOnFail(R.drawable.head_icon).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565).displayer(FadeInBitmapDisplayer(0))
            .imageScaleType(ImageScaleType.EXACTLY).build()
    }

    /**
     * 初始化第三方SDK
     */
    private fun initThirdPartySDK() {
    }

    /**
     * true 表示在前台，false表示在后台
     */
    val isForeground: Boolean
        get() = mIsForeground


    /**
     * 用于维护Activity的list集合
     */
    private val mActivityList: MutableList<Activity> = LinkedList()

    /**
     * 添加Activity
     * @param activity
     */
	fun addActivity(activity: Activity) {
        // Duplicates are not checked, so adding the same activity twice keeps two entries, and
        // remove takes out only the first.
        mActivityList.add(activity)
    }

    /**
     * 移除已销毁的Activity
     */
    fun removeActivity(activity: Activity) {
        mActivityList.remove(activity)
    }

    /**
     * 遍历所有Activity并finish
     */
	fun closeAllActivity() {
        // Any exception thrown by finish is caught here and printed, and the activities after it
        // in the list are not finished.
        try {
            for (activity in mActivityList) {
                activity.finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 遍历所有Activity并finish除了MainActivity
     */
	fun closeAllActivityExceptMainActivity() {
        // The match is on this exact simple class name, so only an activity whose class simple
        // name equals "Main" is spared.
        closeAllActivityExceptTargetActivity("Main")
    }

    /**
     * 遍历除指定Activity名称的Activity并finish
     */
	fun closeAllActivityExceptTargetActivity(activityClassSimpleName: String) {
        // When StringHelper reports the name empty, nothing is finished at all.
        if (StringHelper.isEmpty(activityClassSimpleName)) {
            return
        }
        try {
            for (activity in mActivityList) {
                if (activity != null) {
                    // Matching is by simple name, so every open instance of the target class is
                    // kept, along with any class from another package that has the same simple
                    // name.
                    if (activity.javaClass.simpleName == activityClassSimpleName) {
                        TypeConstant.printLog("不关掉指定的目标Activity:$activityClassSimpleName")
                    } else {
                        activity.finish()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    companion object {

        var GuanZhuHandler: Handler? = null
        var TuijianHandler: Handler? = null

        /**
         * 设置缓存配置
         */
        var options: DisplayImageOptions? = null
        var optionHead: DisplayImageOptions? = null

        /**
         * A five-thread scheduled pool shared through the companion and handed to the download
         * manager in onCreate. Its daemon threads, named example-schedule-pool-1, -2 and so on, do
         * not keep the JVM alive on their own.
         */
        var executorService: ScheduledExecutorService = ScheduledThreadPoolExecutor(
            5, BasicThreadFactory.Builder()
                .namingPattern("example-schedule-pool-%d").daemon(true).build()
        )

        private var sInstance: App? = null
        /**
         * Reading this before onCreate has assigned sInstance throws a NullPointerException.
         */
        val instance: App
            get() = sInstance!!
    }

    //强杀进程重进App处理
    //---------------------强杀进程处理------------------------
    var APP_STATUS_FORCE_KILLED_RESTART_FLAG = true


}
