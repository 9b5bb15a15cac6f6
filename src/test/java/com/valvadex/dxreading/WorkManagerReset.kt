package com.valvadex.dxreading

import androidx.work.impl.WorkManagerImpl

/** Robolectric keeps statics between tests: drop WorkManager's process-wide instances so the next start builds its own. */
fun resetWorkManager() = listOf("sDefaultInstance", "sDelegatedInstance").forEach {
    WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
}
