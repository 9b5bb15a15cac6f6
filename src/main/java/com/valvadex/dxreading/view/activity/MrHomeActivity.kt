/*
 * Runs the meter-reading home screen, which pages through local reading tasks, shows a progress
 * header for the current one and starts a background upload service for the activity's lifetime. A
 * pull-to-refresh fetches the task list from the cloud through the view model. A non-empty result
 * starts a record download, and that outcome can open two dialogs that let the user choose local
 * tasks to replace. Every path ends in reloading local tasks. The local-task observer then refills
 * the pager adapter, redraws the header and ends the refresh animation, so it is the only place
 * the spinner stops.
 */
package com.valvadex.dxreading.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.elvishew.xlog.XLog
import com.valvadex.android.dxframeworkkt.data.source.DxResult
import com.valvadex.dxcommon.util.TextUtil
import com.valvadex.dxcommon.util.TimeUtil
import com.valvadex.dxcommon.util.showToast
import com.valvadex.dxreading.R
import com.valvadex.dxreading.adapter.MrHomeTaskAdapter
import com.valvadex.dxreading.data.TaskDownResult
import com.valvadex.dxreading.data.TaskListDownResult
import com.valvadex.dxreading.databinding.ActivityMrHomeBinding
import com.valvadex.dxreading.db.MrTaskDbManager
import com.valvadex.dxreading.db.entity.MrTask
import com.valvadex.dxreading.db.entity.MrTaskList
import com.valvadex.dxreading.net.upload.MrDataUploadService
import com.valvadex.dxreading.util.location.MrLocationLiveData
import com.valvadex.dxreading.viewmodel.MrTaskViewModel
import com.valvadex.dxreading.widget.DxArcProgressStackView
import dagger.hilt.android.AndroidEntryPoint

/**
 * Registers the screen under this router path so other modules can open it by path string instead
 * of by class.
 */
@Route(path = "/WaterHub_Reading/DxReadingActivity")
@AndroidEntryPoint
class MrHomeActivity : Hilt_MrHomeActivity() {

    private val TAG = javaClass.name

    private lateinit var mBinding: ActivityMrHomeBinding
    private lateinit var mrHomeTaskAdapter: MrHomeTaskAdapter
    private lateinit var mIntent: Intent

    /**
     * Scoped to this activity through the delegate, so the same view model and its sources survive
     * configuration changes.
     */
    private val mrTaskViewModel: MrTaskViewModel by viewModels()

    //region 主流程

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before initView, which reads the binding throughout.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_mr_home)

        initView()

        MrLocationLiveData.start(this, this)
    }

    override fun onDestroy() {
        // mIntent is always assigned by the time this runs, because onCreate calls initView, which
        // calls startMrDataUploadService.
        super.onDestroy()
        // 关闭数据上传服务
        stopService(mIntent)
    }

    //endregion

    //region 各种初始化

    private fun initView() {
        // region 记录Adapter

        mrHomeTaskAdapter = MrHomeTaskAdapter()

        // endregion

        // region 标题

        val mrHomeToolbar = mBinding.mrHomeToolbar
        mrHomeToolbar.setNavigationOnClickListener { finish() }
        // Returns true for every item, so all menu clicks count as consumed even when only the
        // settings item acts.
        mrHomeToolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.mr_home_setting) {
                val intent = Intent(mrHomeToolbar.context, MrSettingActivity::class.java)
                startActivity(intent)
            }
            true
        }

        // endregion

        // region 任务进度ProgressBar

        mBinding.apbTask.models = listOf(
            DxArcProgressStackView.Model(
                "",
                0f,
                ContextCompat.getColor(this, R.color.task_progress_model_bg),
                ContextCompat.getColor(this, R.color.dxColorPrimary)
            )
        )

        // endregion

        // region View行为

        mBinding.clickListener = View.OnClickListener { view ->
            //浏览Task跳转
            val vpTask = mBinding.vpTask
            // The arrows wrap around. With 3 items, left from 0 gives -1 and becomes 2, and right
            // from 2 gives 3 and becomes 0.
            var postion = vpTask.currentItem
            when (view.id) {
                R.id.ivArrowLeft -> {
                    postion--
                    if (postion < 0) {
                        postion = mrHomeTaskAdapter.itemCount - 1
                    }
                }
                R.id.ivArrowRight -> {
                    postion++
                    if (postion >= mrHomeTaskAdapter.itemCount) {
                        postion = 0
                    }
                }
                R.id.cvTaskConfirm -> // 任务确认
                    startActivity(Intent(this@MrHomeActivity, MrTaskConfirmActivity::class.java))
                R.id.cvTaskBillOut -> // 任务导出
                    startActivity(Intent(this@MrHomeActivity, MrTaskBillOutActivity::class.java))
            }
            XLog.d("viewpager当前位置：$postion")
            // For the confirm and bill-out clicks the position is unchanged, so this re-selects
            // the current page.
            mBinding.vpTask.setCurrentItem(postion, true)
        }
        // 当任务滑动的时候
        mBinding.vpTask.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Keeps the position text, dates and progress arc in step with the page the user
            // swiped or tapped to.
            override fun onPageSelected(position: Int) {
                updateCurrentTaskView()
            }
        })
        // mrHomeTaskAdapter元素点击
        mrHomeTaskAdapter.setOnItemClickListener { adapter, view, i ->
            // 跳转到抄表页面
            val sourceBean = adapter.data[i] as MrTask
            val intent = Intent(this@MrHomeActivity, MeterReadingActivity::class.java)
            intent.putExtra("taskId", sourceBean.id)
            startActivity(intent)
        }
        // endregion

        // region 下拉刷新
        mBinding.refreshLayout.setOnRefreshListener {
            // Only starts the fetch. The outcome arrives through the resultLiveData observer
            // below.
            mrTaskViewModel.mrTaskSource.refresh()
        }
        // 监听获取云端MrTaskList返回结果
        val taskSourceResultLiveData = mrTaskViewModel.mrTaskSource.resultLiveData()
        // Loading shows the spinner. Success with records hands them to downloadMrRecord, whose
        // outcome comes through mrRecordSource. An empty result or an error goes straight to
        // hideLoading.
        taskSourceResultLiveData.observe(
            this
        ) { result: DxResult<MrTaskList> ->
            when (result) {
                is DxResult.Success -> {
                    val records = result.data?.records
                    // A null or empty record list skips the download, so nothing is replaced or
                    // re-fetched.
                    if (records == null || records.isEmpty()) {
                        // 无任务刷新自己就行
                        hideLoading()
                    } else {
                        //重新下载
                        mrTaskViewModel.downloadMrRecord(records)
                    }
                }
                is DxResult.Error -> {
                    hideLoading()
                    // The local list is still reloaded before the toast, so the screen keeps
                    // showing whatever tasks are stored.
                    result.errorMsg.showToast()
                }
                is DxResult.Loading -> showLoading()
            }
        }
        // 监听获取MrRecord返回结果
        mrTaskViewModel.mrRecordSource.resultLiveData().observe(
            this
        ) { result: DxResult<TaskListDownResult> ->
            when (result) {
                is DxResult.Success -> {
                    result.data?.apply {
                        // Failed downloads are only counted in a toast here. The failures are kept
                        // and re-sent only if the user confirms a replacement.
                        if (errorTasks.size > 0) {
                            ("${errorTasks.size}个区本下载失败").showToast(false)
                        }
                        if (replaceTask.size > 0) {
                            showReplaceTasksDialog(errorTasks, replaceTask)
                        }
                    }
                    // Runs right after the dialog opens without waiting for it, so the local list
                    // reloads before any replacement is chosen.
                    hideLoading()
                }
                is DxResult.Error -> {
                    hideLoading()
                    result.errorMsg.showToast()
                }
                is DxResult.Loading -> showLoading()
            }
        }
        // endregion

        // 获取本地任务
        mrTaskViewModel.mrLocalTaskLiveData.observe(this) { mrTaskList ->
            if (mrTaskList == null || mrTaskList.isEmpty()) {
                "当前没有任务".apply { this.showToast() }
            }
            // The adapter is set again on each emission. setList replaces the data before the
            // header is redrawn, so the counts and the current item match the new list.
            mBinding.apply {
                vpTask.adapter = mrHomeTaskAdapter
                mrHomeTaskAdapter.setList(mrTaskList)
                updateCurrentTaskView()
                // 确保view完全更新后隐藏refreshLayout
                Thread.sleep(300)
                // The refresh animation is only finished here, whichever path triggered the
                // reload.
                refreshLayout.finishRefresh()
            }
        }

        // endregion

        // 开启数据上传服务
        startMrDataUploadService()
    }

    /**
     * 开启自动上传
     */
    private fun startMrDataUploadService() {
        // region 开启服务。进行上报

        mIntent = Intent(this, MrDataUploadService::class.java)
        startService(mIntent)

        // endregion
    }

    //endregion

    // region 代码封装

    private fun updateCurrentTaskView() {
        // Derives every header field from the adapter's item count and the pager's current page.
        val itemCount = mrHomeTaskAdapter.itemCount
        val currentTaskPos = mBinding.vpTask.currentItem
        mBinding.apply {
            // 布刊左右箭头显示
            ivArrowLeft.visibility = if (itemCount == 0 || itemCount == 1) View.GONE else View.VISIBLE
            ivArrowRight.visibility = if (itemCount == 0 || itemCount == 1) View.GONE else View.VISIBLE
            // 布刊empty显示
            tvBookEmpty.visibility = if (itemCount == 0) View.VISIBLE else View.GONE
            // 布刊位置
            tvBookPosition.text =
                if (itemCount == 0)
                    ""
                else
                    getString(
                        R.string.mr_format_task_position,
                        currentTaskPos + 1,
                        itemCount
                    )
            if (itemCount != 0) {
                // Only reached with at least one item, and currentTaskPos indexes the same adapter
                // data.
                val task = mrHomeTaskAdapter.data[currentTaskPos]
                tvReadPlanDate.text = getString(R.string.mr_read_plan_date) + TextUtil.emptyPlaceholder(
                    TimeUtil.format(task.planDate, "yyyy-MM-dd")
                )
                tvAllRead.text = getString(R.string.mr_all_read_num) + task.taskSiteNum
                tvDontRead.text = getString(R.string.mr_dont_read_num) + task.unReadingSiteNum
                // A null read count is treated as 0 so the progress below stays defined.
                val readingNum = task.readingSiteNum?:0
                val shouldReadingSiteNum = task.shouldReadingSiteNum?.takeIf { it != 0 } ?: 1
                // Double arithmetic avoids integer truncation. For example, 45 read of 60 gives
                // 75.0 rather than 0. A null or zero target falls back to 1, so a null count
                // gives 0.
                apbTask.models[0].progress = (readingNum * 1.0 / shouldReadingSiteNum * 100).toFloat()
                // Animates the single model built in initView, the only entry in models, towards
                // the new percentage.
                apbTask.animateProgress()
            } else {
                // With no tasks, each label keeps its prefix and shows "-" in place of a value.
                tvReadPlanDate.text = getString(R.string.mr_read_plan_date) + "-"
                tvAllRead.text = getString(R.string.mr_all_read_num) + "-"
                tvDontRead.text = getString(R.string.mr_dont_read_num) + "-"
            }
        }
    }

    /**
     * 显示加载进度
     */
    private fun showLoading() {
        // Opens the refresh header from code, so loading looks the same whether or not the user
        // pulled.
        mBinding.refreshLayout.autoRefresh(0, 0, 100F, true)
    }

    /**
     * 隐藏加载动画
     */
    private fun hideLoading() {
        // Does not stop the animation itself. It reloads local tasks, and the local-task observer
        // calls finishRefresh.
        mrTaskViewModel.loadLocalTasks()
    }

    /**
     * @param errorTasks   上一次下载失败的任务
     * @param replaceTask  替换的本地任务
     * 显示即将替换任务对话框
     */
    private fun showReplaceTasksDialog(errorTasks: List<TaskDownResult>, replaceTask: List<MrTask>) {
        // Labels and indices are built in the same order, so every index maps back to replaceTask.
        // Passing all the indices pre-selects every task.
        val replaceAreaBookStrList: MutableList<String> = ArrayList()
        val replaceAreaNoIndexList: MutableList<Int> = ArrayList()
        for (i in replaceTask.indices) {
            replaceAreaBookStrList.add(replaceTask[i].strAreaBookString())
            replaceAreaNoIndexList.add(i)
        }
        MaterialDialog.Builder(this)
            .title(R.string.mr_replace_local_book)
            .cancelable(true)
            .items(replaceAreaBookStrList)
            .positiveText(R.string.mr_ok)
            .negativeText(R.string.mr_cancel)
            .itemsCallbackMultiChoice(replaceAreaNoIndexList.toTypedArray(), object : MaterialDialog.ListCallbackMultiChoice {
                override fun onSelection(dialog: MaterialDialog, which: Array<Int>, sequences: Array<CharSequence>): Boolean {
                    val selectionTasks = mutableListOf<MrTask>()
                    if (which.isNotEmpty()) {
                        // Each selected index picks the matching task from replaceTask because the
                        // labels were listed in that order.
                        for (i in which) {
                            selectionTasks.add(replaceTask[i])
                        }
                    }
                    // With nothing selected, the dialog just closes and no task is reset or
                    // downloaded.
                    if (selectionTasks.size > 0) {
                        showReplaceConfirmDialog(errorTasks, selectionTasks)
                    }
                    dialog.dismiss()
                    return false
                }
            })
            .show()
    }

    /**
     * @param errorTasks  上一次下载失败的任务
     * @param replaceTask 要替换的任务
     * 显示确认替换记录对话框
     */
    private fun showReplaceConfirmDialog(errorTasks: List<TaskDownResult>, replaceTask: List<MrTask>) {
        MaterialDialog.Builder(this)
            .title(R.string.mr_hint)
            .titleGravity(GravityEnum.CENTER)
            .content(R.string.mr_replace_local_book_confirm)
            .cancelable(true)
            .positiveText(R.string.mr_ok)
            .negativeText(R.string.mr_cancel)
            .onPositive { dialog: MaterialDialog?, action: DialogAction? ->
                // 将本地任务状态重置为GENERATED
                for (task in replaceTask) {
                    // Each chosen task's stored status is set to GENERATED before the download is
                    // requested.
                    MrTaskDbManager.updateTaskStatus(task.id, "GENERATED")
                }
                // Earlier failed tasks are queued first and the chosen tasks after them, so
                // confirming also retries the failures. The result comes back through the
                // mrRecordSource observer. Cancelling does nothing.
                val list = mutableListOf<MrTask>()
                for (taskDownResult in errorTasks) {
                    list.add(taskDownResult.task)
                }
                list.addAll(replaceTask)
                // 下载
                mrTaskViewModel.downloadMrRecord(list)
            }
            .show()
    }
    //endregion
}
