/*
 * Shows the statistics list produced by MrTcViewModel in a RecyclerView. initView attaches the
 * adapter before initData starts the load and subscribes to the LiveData. Each emission replaces
 * the adapter's list, and a null or empty result also switches the layout to its empty page.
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
import com.valvadex.dxreading.databinding.ActivityMrTaskBillOutBinding
import com.valvadex.dxreading.viewmodel.MrTcViewModel

class MrTaskBillOutActivity : AppCompatActivity() {

    private lateinit var mBinding: ActivityMrTaskBillOutBinding
    private val mrViewModel: MrTcViewModel by viewModels()
    /**
     * The adapter is created with the fixed label string "出账" passed to its constructor.
     */
    private var mAdapter: MrTaskConfirmAdapter = MrTaskConfirmAdapter("出账")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding =
            DataBindingUtil.setContentView<ActivityMrTaskBillOutBinding>(this, R.layout.activity_mr_task_bill_out)
        initView()
        initData()
    }

    private fun initView() {
        mBinding.rvBillOut.apply {
            layoutManager = LinearLayoutManager(this@MrTaskBillOutActivity)
            adapter = mAdapter
        }
        mBinding.billOutToolbar.setNavigationOnClickListener { finish() }
    }

    private fun initData() {
        mrViewModel.loadMrStatistics()
        // The observer is bound to this activity's lifecycle. A later non-empty emission refreshes
        // the list, but this code never switches the page back from the empty state.
        mrViewModel.mMrStatisticsLiveData.observe(this, {
            if (it == null || it.isEmpty()) {
                mBinding.llTaskBillOut.showPage(Page.EMPTY)
            }
            mAdapter.setList(it)
        })
    }
}
