/*
 * Shows a frameless loading dialog with a hint text, driven by DxResult states. The text is handed
 * over in show, kept in a field, written into the view in onViewCreated and saved across
 * recreation. onStateChange shows the dialog on Loading and dismisses it on Error or Success.
 */
package com.valvadex.android.dxframeworkkt.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.valvadex.android.dxframeworkkt.R
import com.valvadex.android.dxframeworkkt.data.source.DxResult
import com.valvadex.android.dxframeworkkt.databinding.DxDialogLoadingBinding

private const val STATE_TEXT = "STATE_TEXT"

/**
 * 加载中dialog,LayoutID=[R.layout.dx_dialog_loading]
 */
class DxLoadingDialogFragment : DialogFragment() {
    private lateinit var binding: DxDialogLoadingBinding
    private var loadingText: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle is called before super.onCreate so the frameless transparent style is in place
        // when the dialog is built.
        setStyle(STYLE_NO_FRAME, R.style.DxTransparentDialog)
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            loadingText = it.getString(STATE_TEXT)
        }
        // Back presses and outside touches do not close it; only dismiss does.
        isCancelable = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(STATE_TEXT, loadingText)
        super.onSaveInstanceState(outState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DxDialogLoadingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null or empty text shows R.string.dx_loading, while a single space shows a blank hint.
        loadingText.let {
            if (it.isNullOrEmpty()) {
                binding.tvHint.setText(R.string.dx_loading)
            } else {
                binding.tvHint.text = it
            }
        }
    }

    /**
     * The two-argument show passes a null text, so the default hint is used.
     */
    override fun show(manager: FragmentManager, tag: String?) = show(manager, tag, null)

    /**
     * 显示loading dialog
     * @param text 显示的提示文字，为空则显示默认的R.string.dx_loading，不显示则传递one single space即传递一个空格” “，即显示都一个empty text
     */
    fun show(manager: FragmentManager, tag: String?, text: String?) {
        super.show(manager, tag)
        // Assigning after super.show still reaches onViewCreated, because show only commits the
        // fragment transaction and the view is built later.
        loadingText = text
    }

    /**
     * 根据不同状态显示or隐藏loadingView
     * @param fm fragmentMnaager来显示loadingDialog避免多次显示
     * @param tag loading dialogFragment的tag方便fm管理loadingDialogFragment
     * @param dxResult 数据仓库UseCase返回的dxResult
     * @param text 显示的提示文字，为空则显示默认的R.string.dx_loading，不显示则传递one single space即传递一个空格” “，即显示都一个empty text
     */
    fun onStateChange(
        fm: FragmentManager,
        tag: String?,
        dxResult: DxResult<*>,
        text: String? = null
    ) {
        // Running pending transactions first makes isAdded reflect a show committed just before,
        // so repeated Loading states don't add the dialog twice.
        fm.executePendingTransactions()
        if (dxResult is DxResult.Loading) {
            if (!isAdded) {
                show(fm, tag, text)
            }
        } else if ((dxResult is DxResult.Error || dxResult is DxResult.Success) && isAdded) {
            dismiss()
        }
    }
}
