/*
 * Drives the meter-reading screen for one task: the current site record, its photos, which
 * keyboard step to show, and whether the screen is in browse or edit mode. The task id comes from
 * the saved state and feeds the record source, which setOnlyNoReadRecords reloads with an
 * unread-only flag. Digit input, deletion and status changes edit the current record in place,
 * switch to edit mode, recompute it through MrCalculateUtil and re-publish it. saveOrNext checks
 * the current step against the status's required inputs. It then either advances the keyboard to
 * the next step or marks the record READ, inserts it and returns to browse mode.
 */
package com.valvadex.dxreading.viewmodel

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.elvishew.xlog.XLog
import com.valvadex.android.dxframeworkkt.data.source.IDxSource
import com.valvadex.dxcommon.util.TextUtil
import com.valvadex.dxcommon.util.showToast
import com.valvadex.dxcommon.view.getContext
import com.valvadex.dxreading.R
import com.valvadex.dxreading.data.FILE_SAVE
import com.valvadex.dxreading.data.InputCheck
import com.valvadex.dxreading.data.READING_MODE_NOREAD
import com.valvadex.dxreading.data.READING_MODE_READING
import com.valvadex.dxreading.data.getStatusStep
import com.valvadex.dxreading.data.StatusList as statusList
import com.valvadex.dxreading.db.MrRecordDbManager
import com.valvadex.dxreading.db.entity.MrFile
import com.valvadex.dxreading.db.entity.MrRecord
import com.valvadex.dxreading.repository.IMrRepository
import com.valvadex.dxreading.util.MrCalculateUtil
import com.valvadex.dxreading.util.location.MrLocationLiveData

import java.io.File

class MrViewModel @ViewModelInject constructor(
    @Assisted savedStateHandle: SavedStateHandle,
    mrRepository: IMrRepository
) : ViewModel() {
    interface OnReadingModeChangedListener {
        fun onReadingModeChanged(readingMode: Int)
    }

    val TAG = this.javaClass.name

    val mCurrentSiteLiveData = MutableLiveData<MrRecord>()
    val mMrFilesLiveData = MutableLiveData<List<MrFile>>()

    /**
     * Holds a two-element list: the step name and a Boolean that is true only when setMrRecord is
     * called with isFirstStep true.
     */
    val mCurrentKeyboard = MutableLiveData<List<Any>>()

    /**
     * 当前抄表模式
     * 1：浏览模式
     * 2：编辑模式
     */
    var mReadingMode = READING_MODE_NOREAD
    var taskid: Int = 0
    /**
     * Params are [taskid, onlyNoRead]; init creates the source with false, which requests all
     * records.
     */
    var mrRecordsSource: IDxSource<List<*>, List<MrRecord>>
    /**
     * Only one listener is kept, and setting another replaces it.
     */
    private var mReadingModeListener: OnReadingModeChangedListener? = null

    init {
        // Falls back to 0 when the saved state has no "taskId" entry.
        taskid = savedStateHandle.get<Int>("taskId") ?: 0
        mrRecordsSource = mrRepository.loadMrRecordSource(
            viewModelScope,
            listOf(
                taskid,
                false
            )
        )
    }

    /**
     * 从本地加载当前抄表记录对应的照片
     */
    fun setReadingFiles(mrRecord: MrRecord) {
        // Both ids are needed for the file query; otherwise the photo list is set to null.
        // setValue here requires the main thread, unlike the postValue calls in the other
        // ViewModels.
        if (mrRecord.taskId != null && mrRecord.meterId != null) {
            try {
                val files =
                    MrRecordDbManager.getFiles(mrRecord.taskId, 0, mrRecord.meterId)
                mMrFilesLiveData.setValue(files)
            } catch (e: Exception) {
                showToast(e.message)
            }
        } else {
            mMrFilesLiveData.setValue(null)
            XLog.d("任务id或表位id为空，获取失败")
        }
    }

    /**
     * 定位到第一个未抄表数据在列表中的位置
     */
    fun toFirstNoReadSite(mrRecords: List<MrRecord>): Int {
        var index = 0
        val record = mCurrentSiteLiveData.value
        // A current record that is still in the list and unread keeps its position, without
        // touching the selection or keyboard.
        if (record != null && mrRecords.contains(record) && record.recordStatus == "UN_READ") {
            return mrRecords.indexOf(record)
        }
        // Otherwise the first UN_READ record becomes current with its first-step keyboard; if none
        // is unread, 0 is returned and the selection is left unchanged.
        for (item in mrRecords.withIndex()) {
            if (item.value.recordStatus == "UN_READ") {
                setMrRecord(item.value, true)
                index = item.index
                break
            }
        }
        return index
    }

    /**
     * 手动输入数量
     * @step 抄表步骤（“指度”,"核量","算量指度"）
     */
    fun setInputNum(step: String, number: Int, isOver: Boolean) {
        // Any key press switches to edit mode, but the listener is notified only if the mode
        // actually changes.
        setReadingMode(READING_MODE_READING)
        val record = mCurrentSiteLiveData.value
        if (record != null) {
            val num = TextUtil.emptyPlaceholder(record.meterNumber, "")
            // The length of meterNumber caps how many digits newNum accepts, so an empty value
            // blocks input and reverts to browse mode.
            if (num == "") {
                showToast("量程为空，无法计算水量")
                setReadingMode(READING_MODE_NOREAD)
                return
            }
            when (step) {
                "指度" -> {
                    // With isOver the number replaces the value outright; otherwise it is appended
                    // as a digit, and a null from newNum keeps the old value.
                    val readNum =
                        if (isOver) number else newNum(num, TextUtil.emptyPlaceholder(record.thisReadingNum, ""), number)
                    record.thisReadingNum = readNum ?: record.thisReadingNum
                }
                "核量" -> {
                    val estNum =
                        if (isOver) number else newNum(
                            num,
                            TextUtil.emptyPlaceholder(record.thisEstimateQuantity, ""),
                            number
                        )
                    record.thisEstimateQuantity = estNum ?: record.thisEstimateQuantity
                }
                "算量指度" -> {
                }
                else -> {
                    showToast("获取当前步骤键盘出错")
                }
            }
            // Recalculation and re-publishing also run for "算量指度" and unknown steps, so observers
            // are notified for any non-null record.
            mCurrentSiteLiveData.setValue(MrCalculateUtil.mrCalculate(record))
        }
    }

    /**
     * Appends number only while currentNum is shorter than meterNum. For example, meterNum
     * "12345", current "123" and number 7 give 1237, but a current value of length 5 gives null.
     */
    private fun newNum(meterNum: String, currentNum: String, number: Int): Int? {
        var num: Int? = null
        if (meterNum.length > currentNum.length) {
            num = TextUtil.parseInt("$currentNum$number", null)
        }
        return num
    }

    /**
     * 删除当前步骤输入的最后一位，并清空计算结果
     */
    fun clearNum(step: String) {
        setReadingMode(READING_MODE_READING)
        val record = mCurrentSiteLiveData.value
        if (record != null) {
            // Derived values are cleared first, so the recalculation starts from the shortened
            // input.
            record.thisCalculateNum = null
            record.thisCalculateQuantity = null
            record.thisQuantity = null
            when (step) {
                "指度" -> {
                    record.thisReadingNum = subNum(record.thisReadingNum)
                }
                "核量" -> {
                    record.thisEstimateQuantity = subNum(record.thisEstimateQuantity)
                }
                "算量指度" -> {
                }
            }
            mCurrentSiteLiveData.setValue(MrCalculateUtil.mrCalculate(record))
        }
    }

    /**
     * 减数组最后一位
     */
    private fun subNum(thisNum: Int?): Int? {
        // For example, 1237 becomes 123, and a null value stays null; a single digit leaves an
        // empty string, which is passed to TextUtil.parseInt with a null default.
        val readNumStr = thisNum?.toString() ?: ""
        var resultNum: Int? = null
        if (readNumStr.isNotEmpty()) {
            resultNum = TextUtil.parseInt(readNumStr.substring(0, readNumStr.length - 1), null)
        }
        return resultNum
    }

    fun setReadingStatus(status: String?) {
        setReadingMode(READING_MODE_READING)
        val record = mCurrentSiteLiveData.value
        if (record != null) {
            // A status change discards every entered and computed value, then shows the new
            // status's first-step keyboard with isFirstStep false.
            record.thisReadingStatus = status
            record.thisReadingNum = null
            record.thisCalculateNum = null
            record.thisEstimateQuantity = null
            record.thisQuantity = null
            record.thisCalculateQuantity = null
            setMrRecord(record, false)
        }
    }

    /**
     * 设置当前表位数据，并展示当前抄表状态第一个步骤的键盘
     */
    fun setMrRecord(mrRecord: MrRecord, isFirstStep: Boolean) {
        // A null status becomes the string "null" before it reaches getStatusStep.
        val firstStepName = getFirstStepName(mrRecord.thisReadingStatus.toString())
        mCurrentKeyboard.setValue(arrayListOf(firstStepName, isFirstStep))
        mCurrentSiteLiveData.setValue(mrRecord)
    }

    private fun getFirstStepName(readingStatus: String): String {
        // Falls back to "指度" when the status requires no inputs.
        val inputList = getStatusStep(readingStatus).requiredInput
        return if (inputList.size > 0) {
            inputList[0].stepName
        } else {
            "指度"
        }
    }

    fun setReadingMode(readingMode: Int) {
        // Calls with the mode already set do nothing, so the listener sees only real transitions.
        if (mReadingMode != readingMode) {
            mReadingMode = readingMode
            mReadingModeListener?.onReadingModeChanged(readingMode)
        }
    }

    fun setOnReadingModeChangedListener(listener: OnReadingModeChangedListener) {
        mReadingModeListener = listener
    }

    /**
     * Only the flag changes; taskid stays the value read at construction.
     */
    fun setOnlyNoReadRecords(onlyNoRead: Boolean) {
        mrRecordsSource.reloadWithParams(
            listOf(
                taskid,
                onlyNoRead
            )
        )
    }


    /**
     * 保存照片记录，同时更新抄表记录
     */
    fun savePhoto(photo: File?): Boolean {
        val mrRecord = mCurrentSiteLiveData.value
        if (photo != null && mrRecord != null) {
            try {
                val file = MrFile(
                    mrRecord.meterId,
                    photo.path,
                    null,
                    "",
                    photo.name,
                    FILE_SAVE,
                    MrFile.TYPE_METER_READING,
                    mrRecord.taskId,
                    mrRecord.meterId,
                    true
                )
                val taskId = mrRecord.taskId
                val meterId = mrRecord.meterId
                if (taskId != null && meterId != null) {
                    // The list is re-queried after saving, so the published photos include the new
                    // file.
                    MrRecordDbManager.saveFile(taskId, file)
                    val files = MrRecordDbManager.getFiles(taskId, 0, meterId)
                    mMrFilesLiveData.setValue(files)
                    //抄表状态为“已上传”，表示已保存过数据，需要更新抄表状态，置为抄表完成
                    if (mrRecord.recordStatus == "UPLOADED") {
                        mrRecord.thisReadingTime = System.currentTimeMillis()
                        mrRecord.recordStatus = "READ"
                        MrRecordDbManager.insertMrRecord(taskId, mrRecord)
                    }
                    // True only after the file is saved; missing ids, a thrown exception or null
                    // inputs give false after a toast.
                    return true
                } else {
                    showToast("任务id或表位id为空，保存失败")
                }
            } catch (e: Exception) {
                showToast(e.message)
            }
        } else {
            showToast("文件路径或抄读记录为空，保存失败")
        }
        return false
    }

    /**
     * 保存并抄表下一个表位
     * @return true：抄表完成，false：抄表未完成
     */
    fun saveOrNext(step: String): Boolean {
        var needToSure: Boolean
        val mCurrMrRecord = mCurrentSiteLiveData.value
        if (mCurrMrRecord == null) {
            XLog.d("抄表数据丢失")
            return false
        }

        val status = getStatusStep(mCurrMrRecord.thisReadingStatus)
        val currentNum = mCurrMrRecord.thisReadingNum
        val lastNum = mCurrMrRecord.lastReadingNum
        val estQuantity = mCurrMrRecord.thisEstimateQuantity

        // The InputCheck whose stepName matches step, or null when this status does not require
        // that step, in which case validation is skipped.
        val input = getInput(status.requiredInput, step)
        if (input != null) {
            when (step) {
                "指度" -> {
                    // isGreaterThanZero rejects null or 0; isGreaterThanLast rejects null or
                    // values below the last reading. For example, a last reading of 120 rejects
                    // 118 but accepts 120.
                    if (input.readNumIsRequired) {
                        if (input.isGreaterThanZero && (currentNum == null || currentNum == 0)) {
                            showToast(getContext().getString(R.string.mr_msg_input_reading_num))
                            return false
                        }
                        if (input.isGreaterThanLast) {
                            if (currentNum == null) {
                                showToast(getContext().getString(R.string.mr_msg_input_reading_num))
                                return false
                            }
                            if (lastNum != null && currentNum < lastNum) {
                                showToast(getContext().getString(R.string.mr_msg_reading_num_check))
                                return false
                            }
                        }
                    }
                }
                "核量" -> {
                    // The estimate is rejected only when both flags are set and the value is null
                    // or 0.
                    if (input.estNumIsRequired && input.isGreaterThanZero &&
                        (estQuantity == null || estQuantity == 0)) {
                        showToast(getContext().getString(R.string.mr_msg_input_estimate_quantity))
                        return false
                    }
                }
            }
        }
        //是否需要抄入最后输入项
        val index = status.requiredInput.indexOf(input)
        // For example, with two required inputs, step index 0 gives 1 < 2, which switches to the
        // second keyboard and returns false; index 1 gives 2 < 2, which saves the record.
        if (index + 1 < status.requiredInput.size) {
            val nextStep = status.requiredInput[index + 1].stepName
            //切换到下一个输入项的键盘
            mCurrentKeyboard.setValue(arrayListOf(nextStep, false))
            needToSure = false
        } else {
            // 如果输入项栏指到最后一项时按了下一步表示抄表完成了
            val readingTime = mCurrMrRecord.thisReadingTime
            val recordStatus = mCurrMrRecord.recordStatus
            try {
                // Status and time are set on the in-memory record before the insert; the catch
                // puts them back if the insert throws.
                mCurrMrRecord.thisReadingTime = System.currentTimeMillis()
                mCurrMrRecord.recordStatus = "READ"
                // Coordinates are written only when a location is known; otherwise the record
                // keeps its previous ones.
                val location = MrLocationLiveData.value
                if (location != null) {
                    XLog.d("当前位置信息为：（" + location.longitude + "," + location.latitude + "）")
                    mCurrMrRecord.latitude = location.latitude
                    mCurrMrRecord.longitude = location.longitude
                }
                // A null taskId throws here, and the catch treats that as a failed save.
                MrRecordDbManager.insertMrRecord(mCurrMrRecord.taskId!!, mCurrMrRecord)
                showToast("保存成功")
            } catch (e: Exception) {
                showToast("保存失败：${e.message}")
                // Not saved: the record keeps its status and edit mode, and the caller stays on it.
                mCurrMrRecord.thisReadingTime = readingTime
                mCurrMrRecord.recordStatus = recordStatus
                return false
            }
            // Browse mode is restored and true returned once the insert succeeded.
            setReadingMode(READING_MODE_NOREAD)
            needToSure = true
        }
        return needToSure
    }


    /**
     * Returns the position in StatusList whose itemValue equals the current status, or 0 when
     * nothing matches or there is no current record.
     */
    fun getStatusPos(): Int {
        val status = mCurrentSiteLiveData.value?.thisReadingStatus
        statusList.forEach {
            if (it.itemValue == status) {
                return statusList.indexOf(it)
            }
        }
        return 0
    }

    /**
     * Names come in StatusList order, so they line up with the positions from getStatusPos.
     */
    fun getStatusList(): List<String> =
        statusList.map { it.itemName }

    /**
     * Returns the first entry with a matching stepName, or null.
     */
    private fun getInput(input: List<InputCheck>, step: String): InputCheck? {
        input.forEach {
            if (it.stepName == step) {
                return it
            }
        }
        return null
    }
}
