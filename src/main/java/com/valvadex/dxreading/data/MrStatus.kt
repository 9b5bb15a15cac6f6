/*
 * Maps each reading status to the input steps it requires, and looks a status up by its id. A
 * caller passes a status KEY to getStatusStep and reads the InputCheck list of the result.
 */
package com.valvadex.dxreading.data

data class MrStatus(
        var statusId: String = "",
        var statusName: String = "",
        var requiredInput: List<InputCheck> = ArrayList()
)

/**
 * The OTHER status needs two steps, while NORMAL and ABNORMAL need one each.
 */
private var mrStatusList = arrayListOf(
        MrStatus(ReadingStatus.STATUS_NORMAL.KEY, ReadingStatus.STATUS_NORMAL.VALUE,
                arrayListOf(InputCheck("指度", true, false, false, true))
        ),
        MrStatus(ReadingStatus.STATUS_ABNORMAL.KEY, ReadingStatus.STATUS_ABNORMAL.VALUE,
                arrayListOf(InputCheck("核量", false, true, true, false))
        ),
        MrStatus(ReadingStatus.STATUS_OTHER.KEY, ReadingStatus.STATUS_OTHER.VALUE,
                arrayListOf(
                        InputCheck("指度", true, false, true, false),
                        InputCheck("核量", false, true, true, false)
                )
        )
)

/**
 * Scans in order and returns the first entry whose statusId equals the argument, so "OTHER" gives
 * two steps; null or an unknown id gives a new MrStatus with empty strings and no steps.
 */
fun getStatusStep(status: String?): MrStatus {
    mrStatusList.forEach {
        if (status == it.statusId) return it
    }
    return MrStatus()
}
