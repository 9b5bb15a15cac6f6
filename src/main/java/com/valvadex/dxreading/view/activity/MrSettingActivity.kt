/*
 * Settings screen that reads each stored value from MrSettingManager when it opens and writes
 * changes straight back. The shake switch saves its flag on every toggle. The alpha, hand and show
 * rows each open a single-choice AxDialog through showAxDialog. That helper pre-checks the entry
 * matching the stored value and passes the confirmed selection to a row-specific
 * OnDialogCheckListener. The listener saves the value and updates the row's right-hand label.
 */
package com.valvadex.dxreading.view.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.valvadex.camerax.util.ShakeUtil
import com.valvadex.dxcommon.widget.AxDialog
import com.valvadex.dxcommon.widget.DialogItem
import com.valvadex.dxreading.R
import com.valvadex.dxreading.data.AlphaList as alphaList
import com.valvadex.dxreading.data.HandList as handList
import com.valvadex.dxreading.data.ShowList as showList
import com.valvadex.dxreading.databinding.ActivityMrSettingBinding
import com.valvadex.dxreading.manager.MrSettingManager

class MrSettingActivity : AppCompatActivity() {

    private lateinit var mBinding: ActivityMrSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding =
            DataBindingUtil.setContentView<ActivityMrSettingBinding>(this, R.layout.activity_mr_setting)
        initView()
        initClick()
    }

    private fun initView() {
        // These three rows only display fixed text; no stored setting or click handler is attached
        // to them.
        mBinding.tvPhotoNum.setTvRightDesc("5张")
        mBinding.tvVideoTime.setTvRightDesc("10秒")
        mBinding.tvUploadInterval.setTvRightDesc("60秒")
        mBinding.smShake.isChecked = MrSettingManager.SPShakeFlashLight
        // The stored alpha is shown as a number with a percent sign, so 80 is displayed as "80%".
        mBinding.chooseAlpha.setTvRightDesc("${MrSettingManager.SPKeyBoardAlpha}%")
        mBinding.chooseHand.setTvRightDesc(if (MrSettingManager.SPKeyBoardRightHand) "右手" else "左手")
        mBinding.chooseShow.setTvRightDesc(if (MrSettingManager.SPAutoOpenKeyBoard) "展开" else "收缩")
    }

    private fun initClick() {
        mBinding.settingToolbar.setNavigationOnClickListener {
            finish()
        }

        // Only switching off acts at once by unregistering the shake listener; switching on just
        // stores the flag for other code to read.
        mBinding.smShake.setOnCheckedChangeListener { buttonView, isChecked ->
            MrSettingManager.SPShakeFlashLight = isChecked
            if (!isChecked) {
                ShakeUtil.unregisterListener()
            }
        }

        mBinding.chooseAlpha.setOnClickListener {
            showAxDialog(
                "抄表键盘透明度",
                alphaList,
                MrSettingManager.SPKeyBoardAlpha,
                object : OnDialogCheckListener {
                    override fun onCheck(item: List<DialogItem>) {
                        // The dialog is single choice, so item[0] is the chosen entry; its
                        // itemValue is cast to Int, matching the type stored for alpha.
                        MrSettingManager.SPKeyBoardAlpha = item[0].itemValue as Int
                        mBinding.chooseAlpha.setTvRightDesc(item[0].itemName)
                    }
                })
        }
        mBinding.chooseHand.setOnClickListener {
            showAxDialog("抄表键盘左右手", handList, MrSettingManager.SPKeyBoardRightHand, object : OnDialogCheckListener {
                override fun onCheck(item: List<DialogItem>) {
                    MrSettingManager.SPKeyBoardRightHand = item[0].itemValue as Boolean
                    mBinding.chooseHand.setTvRightDesc(item[0].itemName)
                }
            })
        }
        mBinding.chooseShow.setOnClickListener {
            showAxDialog("抄表键盘默认显示", showList, MrSettingManager.SPAutoOpenKeyBoard, object : OnDialogCheckListener {
                override fun onCheck(item: List<DialogItem>) {
                    MrSettingManager.SPAutoOpenKeyBoard = item[0].itemValue as Boolean
                    mBinding.chooseShow.setTvRightDesc(item[0].itemName)
                }
            })
        }
    }


    /**
     * Checks every entry whose itemValue equals the stored value using equals, so a stored Int 80
     * matches an entry holding 80. The list passed in is modified in place before the dialog is
     * shown.
     */
    fun showAxDialog(title: String, items: ArrayList<DialogItem>, item: Any?, listener: OnDialogCheckListener) {
        items.forEach {
            if (it.itemValue == item) {
                it.isCheck = true
            }
        }
        AxDialog(this)
            .setTitle(title)
            .setDialogItems(items)
            .setCancelable(true)
            .setMulCheck(false)
            .setOnAxDialogLisenter(object : AxDialog.OnConfirmClickListener {
                override fun confirmListener(item: List<DialogItem>) {
                    listener.onCheck(item)
                }
            })
            .show()
    }

    /**
     * Lets each row cast the confirmed item's value to its own type, such as Int for alpha or
     * Boolean for hand and show, before storing it.
     */
    interface OnDialogCheckListener {
        fun onCheck(item: List<DialogItem>)
    }
}
