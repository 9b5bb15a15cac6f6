/*
 * Runs a meter-reading screen where a ViewPager2 shows one page per MrRecord and a keypad panel
 * sends digits, save/next, OCR, photo and status actions to MrViewModel. Records arrive through
 * the view model's records source; each success rebuilds the page adapter and jumps to the first
 * unread site. Choosing a page pushes that record back into the view model. The reading mode sets
 * the behaviour: in READING_MODE_READING the pager cannot be swiped, flings save before paging,
 * and leaving or switching user asks first. Camera and OCR results return through
 * onActivityResult, which fills the input and saves the photo.
 */
package com.valvadex.dxreading.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.afollestad.materialdialogs.MaterialDialog
import com.elvishew.xlog.XLog
import com.valvadex.android.dxframeworkkt.data.source.DxResult
import com.valvadex.camerax.util.MediaUtil
import com.valvadex.camerax.util.ShakeUtil
import com.valvadex.camerax.util.START_CAMERA_REQUEST_CODE
import com.valvadex.dxcommon.util.AppLocationUtil
import com.valvadex.dxcommon.util.showToast
import com.valvadex.dxcommon.widget.AXListSheetDialog
import com.valvadex.dxreading.R
import com.valvadex.dxreading.data.READING_MODE_NOREAD
import com.valvadex.dxreading.data.READING_MODE_READING
import com.valvadex.dxreading.data.StatusList as statusList
import com.valvadex.dxreading.databinding.ActivityMeterReadingBinding
import com.valvadex.dxreading.db.MrRecordDbManager
import com.valvadex.dxreading.db.entity.MrRecord
import com.valvadex.dxreading.manager.MrFileManager
import com.valvadex.dxreading.manager.MrSettingManager
import com.valvadex.dxreading.ocr.DxMrOcrActivity
import com.valvadex.dxreading.view.fragment.MeterReadingPageFragment
import com.valvadex.dxreading.viewmodel.MrViewModel
import com.valvadex.dxreading.widget.DxGestureDetectorUtil
import com.valvadex.dxreading.widget.MrChooseUserDialog
import com.valvadex.dxreading.widget.OnItemChooseListener
import com.valvadex.dxreading.widget.panel.base.OnFunctionLisenter
import com.valvadex.dxreading.widget.panel.wh.MrPanelAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint
class MeterReadingActivity : Hilt_MeterReadingActivity() {

    /**
     * Used only to tag the log line for a returned photo path.
     */
    private val TAG: String = javaClass.name

    private lateinit var mBinding: ActivityMeterReadingBinding
    internal val mrViewModel: MrViewModel by viewModels()
    /**
     * This lateinit field is first assigned by the records observer, so setCurrentItem and the
     * page callbacks must not run before the first successful result.
     */
    private lateinit var mPageAdapter: MeterReadingPageAdapter

    /**
     * Holds the last successfully loaded list; the pager adapter gets this same list, and the user
     * chooser maps a picked record back to its page with indexOf.
     */
    var mRecords: List<MrRecord> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_meter_reading)

        // The shake-flashlight setting is read once per creation, and the listener is removed when
        // the setting is off.
        if (MrSettingManager.SPShakeFlashLight) {
            ShakeUtil.registerListener(applicationContext)
        } else {
            ShakeUtil.unregisterListener()
        }
        initListener()

        // If GPS is off, a dialog opens whose button closes the screen, so reading cannot go on
        // without location.
        checkGps()
    }

    private fun initListener() {

        mBinding.readingToolbar.setNavigationOnClickListener {
            onBack()
        }

        // Both the system back press and the toolbar arrow go through onBack, so unsaved reading
        // input always gets the same confirmation.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBack()
            }
        })


        val mrPanel = mBinding.mrPanel
        // The panel is mirrored (RTL) unless the right-hand keyboard setting is on.
        mrPanel.layoutDirection = if (!MrSettingManager.SPKeyBoardRightHand) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR

        val lisenter = object: OnFunctionLisenter {

            override fun setCalculateResult(num: Int, replace: Boolean) {
                // The panel's replace flag becomes isOver, which decides whether the number
                // replaces or extends the input of the current step.
                mrViewModel.setInputNum(
                    mBinding.mrPanel.currentStepName,
                    num,
                    isOver = replace
                )
            }

            // Saves only in reading mode, and moves to the next page only when the save succeeds
            // and a next page exists; on the last page it stays without a toast.
            override fun saveOrNext() {
                if (mrViewModel.mReadingMode == READING_MODE_READING) {
                    if (mrViewModel.saveOrNext(mBinding.mrPanel.currentStepName)) {
                        if (mBinding.vpBookPage.currentItem + 1 < mPageAdapter.itemCount)
                            mBinding.apply {
                                setCurrentItem(vpBookPage.currentItem + 1)
                            }
                    }
                }

            }

            override fun clear() {
                mrViewModel.clearNum(mBinding.mrPanel.currentStepName)
            }

            // The photo target is <image dir of task>/<taskId>.jpeg, the same path as a plain
            // photo. The meter count falls back to 0 when no site is current.
            override fun fucOcr() {
                val taskId = mrViewModel.taskid
                val site = mrViewModel.mCurrentSiteLiveData.value
                val meterCount = site?.meterNumber ?: 0
                val file = MrFileManager().getImgDir(taskId).path + "/" + taskId + ".jpeg"
                MediaUtil.startOcr(
                    this@MeterReadingActivity,
                    DxMrOcrActivity().javaClass,
                    false,
                    file,
                    "OCR拍照",
                    meterCount
                )
            }

            // Only a site whose recordStatus is "UN_READ" is refused; any other status, null site
            // included, reaches the placeholder toast.
            override fun funConfirm() {
                val currentSite = mrViewModel.mCurrentSiteLiveData.value
                if (currentSite?.recordStatus == "UN_READ") {
                    showToast("需完成抄表才可进行确认操作")
                } else {
                    showToast("开发中...")

                }
            }

            override fun funTakePhoto() {
                val taskId = mrViewModel.taskid
                val file = MrFileManager().getImgDir(taskId).path + "/" + taskId + ".jpeg"

                MediaUtil.startTakePhoto(
                    this@MeterReadingActivity,
                    false,
                    file,
                    "抄表拍照"
                )
            }

            override fun funChooseStatus() {

                // The dialog preselects getStatusPos(), and the chosen position indexes statusList
                // directly. The list from getStatusList() must therefore keep the order of
                // statusList.
                AXListSheetDialog(mrPanel.context)
                    .setTitle("选择抄表状态")
                    .setItems(mrViewModel.getStatusList(), mrViewModel.getStatusPos())
                    .setOnAxDialogLisenter(object :
                        AXListSheetDialog.OnConfirmClickListener {
                        override fun confirmListener(itemPos: Int) {
                            mrViewModel.setReadingStatus(statusList[itemPos].itemValue as String)
                        }
                    })
                    .show()
            }

        }

        mrPanel.setPanelAdapter(MrPanelAdapter(this, mrPanel, lisenter))


        mBinding.apply {
            vpBookPage.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                // A position with no record, as with an empty list, clears the title and label.
                // Otherwise position 0 of 12 shows "1/12", and the record becomes current in the
                // view model.
                override fun onPageSelected(position: Int) {
                    val record = mPageAdapter.getItem(position)
                    if (record == null) {
                        readingToolbar.title = ""
                        setCurrentPageLabel("")
                    } else {

                        setCurrentPageLabel("${position + 1}/${mPageAdapter.itemCount}")
                        readingToolbar.title = record.strAreaBookPageString()
                        mrViewModel.setMrRecord(record, true)
                    }
                }
            })
        }

        mBinding.cbOnlyNoRead.setOnCheckedChangeListener { _, isChecked ->
            // Only turning the filter on is refused when all are read (or there are no records);
            // turning it off always shows all.
            if (isChecked && (MrRecordDbManager.getTaskMrStatistics(mrViewModel.taskid)?.unReadCount ?: 0) == 0) {
                showToast("当前区本表位均为已抄")
                mBinding.cbOnlyNoRead.isChecked = false
            } else {
                // Changing the filter first drops reading mode to no-read, and only then refilters
                // the records.
                if (mrViewModel.mReadingMode == READING_MODE_READING)
                    mrViewModel.setReadingMode(READING_MODE_NOREAD)

                mrViewModel.setOnlyNoReadRecords(isChecked)
            }
        }

        mrViewModel.setOnReadingModeChangedListener(object : MrViewModel.OnReadingModeChangedListener {
            // Reading mode locks pager swipes and enables the reading page's own fling detection;
            // every other mode does the reverse.
            override fun onReadingModeChanged(readingMode: Int) {
                if (readingMode == READING_MODE_READING) {
                    mBinding.vpBookPage.isUserInputEnabled = false
                    mBinding.clReadingPage.setEnable(true)
                } else {
                    mBinding.vpBookPage.isUserInputEnabled = true
                    mBinding.clReadingPage.setEnable(false)
                }
            }

        })

        mBinding.clReadingPage.setGestureDetectorListener(this,
            object : DxGestureDetectorUtil.OnFlingListener {
                // A left fling means the next page. In reading mode the save must succeed first;
                // otherwise the fling is dropped and the page stays.
                override fun toLeft(enable: Boolean) {
                    if (!enable) return
                    if (mrViewModel.mReadingMode == READING_MODE_READING) {
                        if (!saveReading()) return
                    }

                    if (mBinding.vpBookPage.currentItem + 1 < mPageAdapter.itemCount)
                        mBinding.apply {
                            setCurrentItem(vpBookPage.currentItem + 1)
                        }
                    else
                        showToast("当前是最后一页")

                }

                // The mirror of toLeft: a right fling goes back one page, with a toast on the
                // first page.
                override fun toRight(enable: Boolean) {
                    if (!enable) return
                    if (mrViewModel.mReadingMode == READING_MODE_READING) {
                        if (!saveReading()) return
                    }

                    if (mBinding.vpBookPage.currentItem - 1 >= 0)
                        mBinding.apply {
                            setCurrentItem(vpBookPage.currentItem - 1)
                        }
                    else
                        showToast("当前是第一页")

                }

            })


        mrViewModel.mCurrentKeyboard.observe(this, Observer {
            // The value is a list of step name and Boolean flag; a list with fewer than two items
            // is ignored.
            if (it.size >= 2) mBinding.mrPanel.toStep(it[0].toString(), it[1] as Boolean)
        })

        mrViewModel.mrRecordsSource.resultLiveData().observe(this, Observer {
            when (it) {
                is DxResult.Success<*> -> {
                    // A null data list becomes an empty list. The adapter is rebuilt each time and
                    // the pager jumps to the site that toFirstNoReadSite picks.
                    mRecords = it.data as List<MrRecord>? ?: ArrayList()
                    if (mRecords != null) {
                        mPageAdapter =
                            MeterReadingPageAdapter(
                                this,
                                mRecords
                            )
                        mBinding.vpBookPage.adapter = mPageAdapter
                        mBinding.vpBookPage.offscreenPageLimit = 1

                        setCurrentItem(mrViewModel.toFirstNoReadSite(mRecords))
                    }
                }
                is DxResult.Error -> {
                    // Only the error message is shown; the old adapter and pages stay.
                    showToast(it.errorMsg)
                }
                is DxResult.Loading -> {}
            }
        })

        mBinding.tvPageIndex.setOnClickListener {
            // Opens a chooser over the loaded records. In reading mode, switching needs
            // confirmation and drops to no-read mode before the jump.
            MrChooseUserDialog(this, mRecords, mrViewModel.mCurrentSiteLiveData.value)
                .setOnItemChooseListener(object : OnItemChooseListener {
                    override fun choosenItem(record: MrRecord) {
                        if (mrViewModel.mReadingMode == READING_MODE_READING) {
                            MaterialDialog.Builder(this@MeterReadingActivity)
                                .title(R.string.mr_hint)
                                .content("当前用水户抄表数据未保存，是否继续切换户号？")
                                .positiveText(R.string.mr_ok)
                                .negativeText(R.string.mr_cancel)
                                .onPositive { dialog, action ->
                                    mrViewModel.setReadingMode(READING_MODE_NOREAD)
                                    setCurrentItem(mRecords.indexOf(record))
                                }.show()
                        } else {
                            setCurrentItem(mRecords.indexOf(record))
                        }
                    }

                })
                .show()
        }
    }

    // Only reading mode 2 has input that must be saved before leaving the page
    private fun saveReading() =
        if (mrViewModel.mReadingMode == READING_MODE_READING) {
            // The save result decides whether a fling may page; false keeps the user on the
            // current record.
            mrViewModel.saveOrNext(mBinding.mrPanel.currentStepName)
        } else {
            true
        }


    override fun onDestroy() {
        super.onDestroy()
        // The shake listener registered in onCreate ends with the screen.
        ShakeUtil.unregisterListener()
    }

    /**
     * Reading mode asks before closing, because the current input may be unsaved; other modes
     * close at once.
     */
    private fun onBack() {
        if (mrViewModel.mReadingMode == READING_MODE_READING) {
            MaterialDialog.Builder(this)
                .title(R.string.mr_hint)
                .content(R.string.mr_msg_meter_reading_abort)
                .positiveText(R.string.mr_ok)
                .negativeText(R.string.mr_cancel)
                .onPositive { dialog, action ->
                    finish()
                }.show()
        } else {
            finish()
        }
    }


    private fun checkGps() {
        val isOpenGps = AppLocationUtil.isGpsEnable(this)
        if (!isOpenGps) {
            AppLocationUtil.showOpenGpsDialog(this,
                MaterialDialog.SingleButtonCallback { dialog, which -> finish() })
        }
    }

    /**
     * The jump is animated. The adapter is then told its data changed, so ViewPager2 refreshes its
     * page fragments after every programmatic move.
     */
    private fun setCurrentItem(position: Int) {
        mBinding.vpBookPage.setCurrentItem(position, true)
        mPageAdapter.notifyDataSetChanged()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed camera screens return without touching input or photos.
        if (Activity.RESULT_OK != resultCode) return

        when (requestCode) {
            // Result of the OCR / photo screen
            START_CAMERA_REQUEST_CODE -> {

                // OCR result. The number is applied only when a photo path also came back. A
                // missing number leaves the current input as it is.
                val ocrNum = data?.getSerializableExtra("extra_ocr_reading_num") as Int?
                val ocrPhotoPath = data?.getSerializableExtra("extra_ocr_file")
                if (ocrPhotoPath != null) {
                    if (ocrNum != null) mrViewModel.setInputNum(
                        mBinding.mrPanel.currentStepName,
                        ocrNum,
                        isOver = true
                    )
                    // The OCR photo is saved even when no number came back; the save result is not
                    // checked here.
                    mrViewModel.savePhoto(File(ocrPhotoPath as String))
                }

                // A plain photo returns under another extra key. Both blocks can run for one
                // result, and the success toast shows only when savePhoto returns true.
                val imgFile = data?.getSerializableExtra("extra_result_output_file") as File?
                if (imgFile != null) {
                    XLog.d(TAG, imgFile.path)
                    if (mrViewModel.savePhoto(imgFile))
                        showToast("照片保存成功")

                }

            }
        }
    }



    /**
     * Builds one MeterReadingPageFragment per record. The one-argument constructor leaves an empty
     * list, and the pager then has no pages.
     */
    class MeterReadingPageAdapter : FragmentStateAdapter {

        private var mrRecords: List<MrRecord> = ArrayList()

        constructor(fragment: FragmentActivity) : super(fragment)

        constructor(fragment: FragmentActivity, records: List<MrRecord>) : this(fragment) {
            this.mrRecords = records
        }

        /**
         * Gives the list size, 0 when empty.
         */
        override fun getItemCount(): Int = if (mrRecords.isNotEmpty()) mrRecords.size else 0

        /**
         * Returns null for positions at or past the end, which lets onPageSelected clear the
         * header instead of throwing.
         */
        fun getItem(position: Int) = if (mrRecords.isNotEmpty() && position < mrRecords.size) {
            mrRecords[position]
        } else {
            null
        }


        /**
         * Each created fragment gets the record at its position; the page index and the record
         * index match one to one.
         */
        override fun createFragment(position: Int): Fragment = MeterReadingPageFragment.newInstance(record = mrRecords[position])
    }

}
