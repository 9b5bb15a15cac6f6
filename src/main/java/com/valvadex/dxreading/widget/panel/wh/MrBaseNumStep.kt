/*
 * Builds the shared view for numeric-entry reading steps: it inflates a sector keyboard layout,
 * labels it with the subclass's stepName, and wires up function buttons, speech input on the
 * reading label and the keypad's callbacks. Every user action is forwarded to
 * mrPanel.panelAdapter.mLisenter, which holds the reading logic, so this class only turns taps and
 * speech into listener calls. onCreateView must run before onDisplay or toggleView, because both
 * use the lateinit binding. onDisplay then sets keypad visibility each time the step is shown.
 */
package com.valvadex.dxreading.widget.panel.wh

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.elvishew.xlog.XLog
import com.valvadex.android.dxspeech.help.CustomSpeechRecognizerHelp
import com.valvadex.camerax.util.FlashUtil
import com.valvadex.dxreading.R
import com.valvadex.dxreading.databinding.ItemSectorKeyboardBinding
import com.valvadex.dxreading.manager.MrSettingManager
import com.valvadex.dxreading.widget.MrFunctionBtn
import com.valvadex.dxreading.widget.OnHorViewListener
import com.valvadex.dxreading.widget.OnKeyboardClickLisenter
import com.valvadex.dxreading.widget.SectorButtonEnum
import com.valvadex.dxreading.widget.panel.base.MrReadingPanel
import com.valvadex.dxreading.widget.panel.base.MrReadingStep

/*
数字键盘步骤基类
 */
abstract class MrBaseNumStep(private val context: Activity, mrPanel: MrReadingPanel) :
    MrReadingStep(mrPanel) {
    private val TAG = javaClass.name;
    /**
     * Assigned only in onCreateView; any earlier access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemSectorKeyboardBinding

    override fun onCreateView(): View {
        // attachToRoot is false: the panel only supplies layout params, and the root is returned
        // rather than added to the panel here.
        binding = ItemSectorKeyboardBinding.inflate(
            LayoutInflater.from(context),
            mrPanel,
            false
        )
        // stepName comes from the subclass, so one layout serves every numeric step.
        binding.tvReading.text = stepName
        // Bind now: the binding's first pass sets tvReading's click listener (none is bound), which would
        // otherwise drop the speech helper's tap-to-open-keypad listener set below.
        binding.executePendingBindings()
        //功能按钮初始化
        val list = arrayListOf(
            MrFunctionBtn(
                context.resources.getString(R.string.mr_ocr),
                R.id.tvOcr,
                R.mipmap.mr_page_ic_record_ocr
            ),
            MrFunctionBtn(
                context.resources.getString(R.string.mr_confirm),
                R.id.tvConfirm,
                R.mipmap.mr_page_ic_record_commit
            ),
            MrFunctionBtn(
                context.resources.getString(R.string.mr_flashlight),
                R.id.tvFlashlight,
                R.mipmap.mr_page_ic_record_flashlight
            )
        )

        // Clicks are matched by the view id given to each MrFunctionBtn, so a new button needs
        // both a list entry and a branch in this when.
        binding.mrFuncScrollView.setFunctionButton(list, object : OnHorViewListener {
            override fun horViewClick(resID: Int) {
                when (resID) {
                    R.id.tvOcr -> {
                        mrPanel.panelAdapter.mLisenter.fucOcr()
                    }
                    R.id.tvConfirm -> {
                        mrPanel.panelAdapter.mLisenter.funConfirm()
                    }
                    R.id.tvFlashlight -> {
                        //切换闪光灯
                        MrSettingManager.SPFlashLight = !MrSettingManager.SPFlashLight
                        // Applies the value that was just flipped, so the stored setting and the
                        // torch state change together.
                        FlashUtil.turnOnFlashLight(context, MrSettingManager.SPFlashLight);
                    }
                    R.id.tvReset -> {
                    }
                }
            }
        })
        // If building the speech helper throws, the error is logged and setup continues, so the
        // keypad listener below is still attached.
        try {
            object : CustomSpeechRecognizerHelp(context) {
                override fun getView(): View {
                    return binding.tvReading
                }

                override fun onSpeechResult(view: View?, txt: String) {
                    XLog.d("识别结果：" + txt)
                    // Results that are no whole number within Int (empty, a decimal, too many
                    // digits) are dropped; speech passes true while keypad input passes false.
                    if (txt.toIntOrNull() != null)
                        // For "305" this sends 305; for "3.5" nothing is sent.
                        mrPanel.panelAdapter.mLisenter.setCalculateResult(txt.toInt(), true)
                }

                /**
                 * toggleView only calls showKeyBoard, so tapping opens the keypad and never hides
                 * it.
                 */
                override fun onClick() {
                    toggleView()
                }

            }
        } catch (e: Exception) {
            XLog.e(this::class.java.name, e.message.toString())
        }
        //键盘回复点击事件
        binding.readingKeyBoard.setOnKeyboardClickLisenter(object : OnKeyboardClickLisenter {
            override fun numberClick(sectorButtonEnum: SectorButtonEnum) {
                // Passes the key's KEY value with false, which marks it as keypad input rather
                // than speech.
                mrPanel.panelAdapter.mLisenter.setCalculateResult(sectorButtonEnum.KEY, false)
            }

            override fun clear() {
                mrPanel.panelAdapter.mLisenter.clear()
            }

            override fun chooseStatus() {
                mrPanel.panelAdapter.mLisenter.funChooseStatus()
            }

            override fun next() {
                mrPanel.panelAdapter.mLisenter.saveOrNext()
            }

            override fun takePhoto() {
                mrPanel.panelAdapter.mLisenter.funTakePhoto()
            }

        })
        return binding.root
    }


    override fun onDisplay(preStepName: String?, firstStep: Boolean) {
        if (firstStep) {//主要是第一步用，控制自动弹出
            // Example: on the first step with SPAutoOpenKeyBoard false, the keypad starts hidden;
            // any later step always shows it.
            binding.readingKeyBoard.parentView.visibility =
                if (MrSettingManager.SPAutoOpenKeyBoard) View.VISIBLE else View.GONE
        } else binding.readingKeyBoard.parentView.visibility = View.VISIBLE
    }

    private fun toggleView() {
        binding.readingKeyBoard.showKeyBoard()
    }
}
