/*
 * Runs an audio report screen. initView fills a single-choice list of seven fixed reasons, with
 * the first one preselected, and binds it to the RecyclerView. Item clicks move the selection and
 * store its title, and the adapter's edit callback stores the typed text. reportAudio sends
 * audioId, the chosen title and the text through the model, and success closes the screen.
 * initView must run before any click or report, because it creates the lateinit adapter.
 */
package com.tool.audio.mine.mvvm.view_model

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import com.tool.audio.databinding.ActivityAudioReportBinding
import com.tool.audio.framework.mvvmbase.BaseRecyclerViewAdapter
import com.tool.audio.framework.mvvmbase.BaseResponse
import com.tool.audio.framework.mvvmbase.BaseViewModel
import com.tool.audio.mine.adapter.ReportContentAdapter
import com.tool.audio.mine.bean.ReportBean
import com.tool.audio.mine.mvvm.model.AudioReportModel
import com.tool.audio.tools.ToastUtils

class AudioReportViewModel : BaseViewModel<ActivityAudioReportBinding>() {

    private val mModel = AudioReportModel(this)

    private var mReportList: MutableList<ReportBean> = mutableListOf()

    private lateinit var mReportContentAdapter: ReportContentAdapter

    /**
     * Public and never assigned here, so it stays 0 unless the owning screen sets it before
     * reportAudio.
     */
    var audioId = 0

    private var mTitle = ""
    private var mContent = ""

    fun initView() {
        mReportContentAdapter = ReportContentAdapter(mContext)
        mReportContentAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<ReportBean> {
            override fun onItemClick(item: ReportBean, position: Int) {
                // Clicking the already selected item does nothing, so its typed text is kept.
                if (item.isSelect) {
                    return
                }
                mReportList.forEach {
                    it.isSelect = false
                }
                item.isSelect = true
                mTitle = item.title
                // Switching reason drops the text typed so far, so reportAudio refuses until
                // editContent supplies new text.
                mContent = ""
                // A full refresh redraws both the old and the new selection.
                mReportContentAdapter.notifyDataSetChanged()
            }

        })
        mReportContentAdapter.iReportContentAdapter = object : ReportContentAdapter.IReportContentAdapter {
            override fun editContent(content: String) {
                mContent = content
            }
        }

        mDataBinding.rvReport.run {
            adapter = mReportContentAdapter
            layoutManager = LinearLayoutManager(mContext)
        }
        var report = ReportBean()
        report.title = "低俗色情"
        // Only this first item starts selected, in line with mTitle, so a report made with no
        // click uses this title.
        report.isSelect = true
        mTitle = report.title
        mReportList.add(report)
        report = ReportBean()
        report.title = "违法犯罪"
        mReportList.add(report)
        report = ReportBean()
        report.title = "垃圾广告"
        mReportList.add(report)
        report = ReportBean()
        report.title = "侵权"
        mReportList.add(report)
        report = ReportBean()
        report.title = "虚假信息"
        mReportList.add(report)
        report = ReportBean()
        report.title = "反动言论"
        mReportList.add(report)
        report = ReportBean()
        report.title = "自定义"
        mReportList.add(report)

        mReportContentAdapter.setData(mReportList)
    }

    fun reportAudio() {
        // Only the text is checked, since mTitle always holds some item's title after initView.
        if (mContent.isEmpty()) {
            ToastUtils.showToast("请填写举报的原因")
            return
        }
        mModel.reportAudio(audioId, mTitle, mContent)
    }

    /**
     * After the base handling and the toast, the screen is closed by finishing the Activity held
     * in mContext.
     */
    override fun success(json: BaseResponse) {
        super.success(json)
        ToastUtils.showToast("举报成功")
        (mContext as Activity).finish()
    }
}
