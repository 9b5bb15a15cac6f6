/*
 * Shows a half-screen bottom sheet of records, lets the user filter them by search text and
 * reports the tapped record to an OnItemChooseListener before closing. mResult mirrors the list
 * the adapter currently shows, so a click position maps back to the record that was on screen. The
 * list first scrolls to currentRecord's position in mrRecords.
 */
package com.valvadex.dxreading.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvadex.dxreading.R
import com.valvadex.dxreading.adapter.MrChooseUserAdapter
import com.valvadex.dxreading.databinding.ChooseDialogBottomLayoutBinding
import com.valvadex.dxreading.db.entity.MrRecord
import com.google.android.material.bottomsheet.BottomSheetDialog

class MrChooseUserDialog(context: Context, mrRecords: List<MrRecord>, currentRecord: MrRecord?) :
    BottomSheetDialog(context, R.style.BottomSheetDialog) {

    private val mBinding = ChooseDialogBottomLayoutBinding.inflate(LayoutInflater.from(context))
    private var mListener: OnItemChooseListener? = null
    /**
     * Kept equal to the list last handed to the adapter, so item-click positions index into it
     * directly.
     */
    private var mResult = mutableListOf<MrRecord>()

    init {
        mResult.clear()
        mResult.addAll(mrRecords)
        window?.apply {
            this.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) //透明状态栏
        }
        setContentView(mBinding.root)
        mBinding.ivClose.setOnClickListener { dismiss() }
        val userAdapter = MrChooseUserAdapter(currentRecord)
        mBinding.rvUser.adapter = userAdapter
        mBinding.rvUser.layoutManager = LinearLayoutManager(context)
        // Fixes the sheet content at half the display height.
        mBinding.clChoose.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, context.resources.displayMetrics.heightPixels / 2
        )
        userAdapter.setList(mrRecords)
        // position refers to the filtered list, which is why mResult rather than mrRecords is
        // indexed.
        userAdapter.setOnItemClickListener { _, _, position ->
            mListener?.choosenItem(mResult[position])
            dismiss()
        }
        mBinding.rvUser.scrollToPosition(mrRecords.indexOf(currentRecord))
        mBinding.svUser.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // With an empty query the cleared list is refilled in place; otherwise mResult is
                // replaced by a new filtered list. Either way the adapter receives the same object
                // that clicks read from.
                mResult.clear()
                if (newText.isNullOrEmpty()) mResult.addAll(mrRecords)
                // Case-sensitive substring match on code, name, address or book page. An empty
                // query keeps every record.
                else mResult = mrRecords.filter {
                    (it.waterUserCustomerCode?.contains(newText!!)
                        ?: false) || (it.waterUserCustomerName?.contains(
                        newText!!
                    )
                        ?: false) || (it.waterUserAddress?.contains(newText!!)
                        ?: false) || (it.bookPageNo?.contains(newText!!) ?: false)
                }.toMutableList()
                userAdapter.setList(mResult)
                // Returning false leaves the SearchView's default handling in place.
                return false
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Returns the dialog so the call can be chained, e.g. with show().
     */
    fun setOnItemChooseListener(listener: OnItemChooseListener): MrChooseUserDialog {
        this.mListener = listener
        return this
    }
}
