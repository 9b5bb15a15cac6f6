package com.valvadex.dxreading.net.upload

import android.app.Service
import android.content.Intent
import android.os.CountDownTimer
import android.os.IBinder
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

class MrDataUploadService : Service() {

    override fun onBind(p0: Intent?): IBinder? = null

    private lateinit var mCountDownTimer: CountDownTimer

    override fun onCreate() {
        super.onCreate()
        // Enqueue an upload job every 20 seconds while the service is alive; a tick while the last
        // job is still waiting or running adds none, so no record is read and sent by two jobs
        mCountDownTimer = object : CountDownTimer(Int.MAX_VALUE.toLong(), 20 * 1000) {
            override fun onTick(millisUntilFinished: Long) {

                val request: OneTimeWorkRequest = OneTimeWorkRequestBuilder<MrDataUploadWorker>()
                    .build()
                WorkManager.getInstance(this@MrDataUploadService)
                    .enqueueUniqueWork(MrDataUploadWorker::class.java.name, ExistingWorkPolicy.KEEP, request)
            }

            override fun onFinish() {}
        }
        mCountDownTimer.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        mCountDownTimer.cancel()
    }
}
