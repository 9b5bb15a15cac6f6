/*
 * Shows meter-reading statistics in a list for confirmation. onCreate inflates the binding, then
 * initView attaches a vertical list to the adapter and makes the toolbar's back button close the
 * screen. initData then asks the view model to load the statistics and observes its LiveData, so
 * each emission replaces the adapter's list.
 */
package com.valvadex.dxreading.view.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvadex.android.dxframeworkkt.widget.Page
import com.valvadex.dxreading.R
import com.valvadex.dxreading.adapter.MrTaskConfirmAdapter
import com.valvadex.dxreading.databinding.ActivityMrTaskConfirmBinding
import com.valvadex.dxreading.viewmodel.MrTcViewModel

class MrTaskConfirmActivity : AppCompatActivity() {

    private lateinit var mBinding: ActivityMrTaskConfirmBinding
    private val mrViewModel: MrTcViewModel by viewModels()

    private var mAdapter = MrTaskConfirmAdapter("提交")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView<ActivityMrTaskConfirmBinding>(
            this,
            R.layout.activity_mr_task_confirm
        )
        // The adapter is attached before loading starts, so the first emission already has a list
        // to fill.
        initView()
        initData()
    }

    private fun initView() {

        mBinding.rvConfrim.run {
            layoutManager = LinearLayoutManager(this@MrTaskConfirmActivity)
            adapter = mAdapter
        }
        mBinding.confirmToolbar.setNavigationOnClickListener { finish() }

    }

    private fun initData() {
        mrViewModel.run {
            loadMrStatistics()
            mMrStatisticsLiveData.observe(this@MrTaskConfirmActivity, {
                // Null or empty data switches the container to the empty page, but the value is
                // still handed to the adapter below.
                if (it.isNullOrEmpty()) {
                    mBinding.llTaskConfirm.showPage(Page.EMPTY)
                }
                mAdapter.setList(it)
            })

        }
    }
}
