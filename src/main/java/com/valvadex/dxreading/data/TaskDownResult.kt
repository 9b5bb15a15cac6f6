/*
 * Pairs one task with the error text recorded for it.
 */
package com.valvadex.dxreading.data

import com.valvadex.dxreading.db.entity.MrTask

data class TaskDownResult(
        var task: MrTask,
        var  error: String
)
