/*
 * Pairs a mutable list of reading tasks with a separately held total count.
 */
package com.valvadex.dxreading.db.entity

data class MrTaskList(val records: MutableList<MrTask>, val total: Int)
