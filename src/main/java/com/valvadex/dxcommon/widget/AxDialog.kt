/*
 * Shows an AlertDialog listing DialogItem rows with checkboxes, in single- or multi-choice mode,
 * and returns the checked items on confirm. Check state lives in each item's isCheck field. In
 * multi-choice mode a row click writes its own item. In single-choice mode the adapter calls back
 * into the dialog, which clears every item, checks the clicked one and hands the list back to the
 * adapter. Setters return the same instance for chaining.
 */
package com.valvadex.dxcommon.widget

import android.app.Activity
import android.app.AlertDialog
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvadex.dxcommon.R
import com.valvadex.dxcommon.adapter.DxBaseViewHolder
import com.valvadex.dxcommon.databinding.DialogMulticheckLayoutBinding
import com.valvadex.dxcommon.databinding.MulcheckListItemBinding

class AxDialog(activity: Activity) {
    /**
     * Read each time a row is bound rather than stored per row, so a change affects only rows
     * bound afterward.
     */
    private var isMulCheck = false
    private var mDialog : AlertDialog
    private var mDialogItems: MutableList<DialogItem>
    private var mBinding: DialogMulticheckLayoutBinding
    private var mListener: OnConfirmClickListener? = null
    private var mMultiCheckAdapter : MultiCheckAdapter
    init{
        mBinding = DialogMulticheckLayoutBinding.inflate(LayoutInflater.from(activity))
        mDialogItems = arrayListOf();
        mMultiCheckAdapter = MultiCheckAdapter(activity)
        mDialog =  AlertDialog.Builder(activity,R.style.AppDialog)
            .setView(mBinding.root)
            .create();
        mBinding.rvIitem.adapter = mMultiCheckAdapter
        mBinding.rvIitem.layoutManager = LinearLayoutManager(activity)
        // Single-choice mode: only the clicked item stays checked
        mMultiCheckAdapter.setAdapterItemClickListener(object : AdapterItemClickListener{
            override fun checkListener(item: DialogItem) {
                for(dialogItem in mDialogItems){
                    dialogItem.isCheck = false;
                }
                // indexOf matches by itemName and itemValue, since isCheck is declared outside the
                // data class constructor.
                mDialogItems[mDialogItems.indexOf(item)].isCheck = true;
                // Handing the list back makes the adapter rebind rows, so their checkboxes show
                // the new state.
                mMultiCheckAdapter.setList(mDialogItems)
            }
        })
        mBinding.confirmButton.setOnClickListener {
            // With nothing checked, the listener gets an empty list.
            mListener?.confirmListener(mDialogItems.filter {
                it.isCheck
            })
            mDialog.dismiss()
        }
        mBinding.cancelButton.setOnClickListener {
            mDialog.dismiss()
        }

    }

    fun setTitle(title:String):AxDialog{
        mBinding.title.text = title;
        return this;
    }

    fun setMulCheck(ismulcheck:Boolean):AxDialog{
        isMulCheck = ismulcheck;
        return this;
    }

    fun setCancelable(cancelable : Boolean) : AxDialog{
        mDialog.setCancelable(cancelable);
        return this
    }
    /**
     * The list is kept as given, so check changes are written into the caller's own items.
     */
    fun setDialogItems(items : ArrayList<DialogItem>): AxDialog {
        mDialogItems = items;
        mMultiCheckAdapter.setList(items);
        return this;
    }

    fun setOnAxDialogLisenter(listener : OnConfirmClickListener) : AxDialog{
        mListener = listener;
        return this
    }

    interface OnConfirmClickListener{
        fun confirmListener(item : List<DialogItem>):Unit
    }
    /**
     * Inner so that convert can read the dialog's isMulCheck.
     */
    inner class MultiCheckAdapter(activity: Activity) : BaseQuickAdapter<DialogItem, DxBaseViewHolder<MulcheckListItemBinding>>(R.layout.mulcheck_list_item) {
        private val mActivity = activity;
        private var mListener : AdapterItemClickListener? = null;
        override fun convert(holder: DxBaseViewHolder<MulcheckListItemBinding>, item: DialogItem) {
            val binding = holder.baseBinding
            binding.asbTvCheckboxLeftText.text = item.itemName;
            binding.asbLlCheckboxContainer.setOnClickListener {
                // Flipping the checkbox fires the checked-change listener below, which recolors
                // the text. In single-choice mode the callback then sets isCheck to true, so
                // clicking an already checked row leaves it checked after the rebind.
                binding.asbCbItem.isChecked = !binding.asbCbItem.isChecked
                if(isMulCheck){
                    item.isCheck = binding.asbCbItem.isChecked;
                }else{
                    mListener?.checkListener(item);
                }
            }
            // Registered before the state is restored on the last line of convert, so a state
            // change made there also updates the text color.
            binding.asbCbItem.setOnCheckedChangeListener { buttonView, isChecked ->
                binding.asbTvCheckboxLeftText.setTextColor(mActivity.resources.getColor(if(isChecked) com.dorvafen.comment_ui.R.color.component_ui_common_blue_color else com.dorvafen.comment_ui.R.color.component_ui_common_normal_text_color));
            }
            binding.asbCbItem.background = if(isMulCheck){
                mActivity.getDrawable(R.drawable.comment_ui_mulcb_item_selector)
            }else{
                mActivity.getDrawable(R.drawable.comment_ui_cb_item_selector)
            }
            binding.asbCbItem.isChecked = item.isCheck;
        }
        fun setAdapterItemClickListener(listener : AdapterItemClickListener){
            mListener = listener
        }
    }
    interface AdapterItemClickListener{
        fun checkListener(item : DialogItem)
    }
    fun show() {
        mDialog.show()
    }
}
