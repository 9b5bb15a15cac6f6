/*
 * Carries the ids of the tasks in one notification request.
 */
package com.valvadex.dxreading.data

data class NotifyTaskDownRequest(
        var taskIds: List<Int>
)
