/*
 * Shows a bottom sheet with a title and a wheel list, and reports the wheel's selected index when
 * the positive button is pressed. The constructor inflates the layout and wires both buttons. The
 * setters return the same instance, so calls can be chained before show().
 */
package com.valvadex.dxcommon.widget

import android.content.Context
import android.view.LayoutInflater
import com.valvadex.dxcommon.R
import com.valvadex.dxcommon.databinding.DialogBottomLayoutBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class AXListSheetDialog(context: Context) {
    private var mBinding: DialogBottomLayoutBinding
    private var mListener: OnConfirmClickListener? = null
    private var mBottomSheetDialog: BottomSheetDialog
    init {
        mBinding = DialogBottomLayoutBinding.inflate(LayoutInflater.from(context))
        mBottomSheetDialog = BottomSheetDialog(context,R.style.BottomSheetDialog)
        mBottomSheetDialog.setContentView(mBinding.root)
        // Touch outside and back are both disabled, so the sheet closes only through its two
        // buttons.
        mBottomSheetDialog.setCanceledOnTouchOutside(false)
        mBottomSheetDialog.setCancelable(false)
        mBinding.negativeTextView.setOnClickListener {
            mBottomSheetDialog.dismiss()
        }
        mBinding.positiveTextView.setOnClickListener {
            // The index is read at click time; with no listener set, the press only dismisses.
            mListener?.confirmListener(mBinding.wheelView.selectedIndex)
            mBottomSheetDialog.dismiss()
        }
    }
    fun setOnAxDialogLisenter(mListener : OnConfirmClickListener):AXListSheetDialog{
        this.mListener = mListener;
        return this;
    }

    fun setTitle(title:String):AXListSheetDialog {
        mBinding.title.text = title;
        return this;
    }

    fun setItems(items : List<String>,pos : Int) : AXListSheetDialog{
        mBinding.wheelView.setItems(items)
        // Set after the items so the index refers to the new list.
        mBinding.wheelView.selectedIndex = pos
        return this;
    }
    fun show(){
        mBottomSheetDialog.show();
    }
    interface OnConfirmClickListener {
        fun confirmListener(itemPos: Int);
    }
}
