package com.valvadex.dxreading.net.upload

import android.app.Service
import android.content.Intent
import android.os.CountDownTimer
import android.os.IBinder
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkRequest

class MrDataUploadService : Service() {

    override fun onBind(p0: Intent?): IBinder? = null

    private lateinit var mCountDownTimer: CountDownTimer

    override fun onCreate() {
        super.onCreate()
        // Enqueue an upload job every 20 seconds while the service is alive
        mCountDownTimer = object : CountDownTimer(Int.MAX_VALUE.toLong(), 20 * 1000) {
            override fun onTick(millisUntilFinished: Long) {

                val request: WorkRequest = OneTimeWorkRequestBuilder<MrDataUploadWorker>()
                    .build()
                WorkManager.getInstance(this@MrDataUploadService)
                    .enqueue(request)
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
