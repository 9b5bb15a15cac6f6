/*
 * Shows the privacy-policy PDF shipped with the app in a pager. The raw resource is copied to a
 * cache file, a PDFPagerAdapter reads that file, and the toolbar's navigation button closes the
 * screen.
 */
package com.valvadex.dxcommon.view.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.valvadex.dxcommon.R
import com.valvadex.dxcommon.databinding.ActivityRuleBinding
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter
import java.io.File

/**
 * 隐私政策页面
 */
class RuleActivity : AppCompatActivity() {
    private lateinit var mAdapter: PDFPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityRuleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // 政策文件随应用发布（res/raw），复制出来交给 PdfRenderer
        val file = File(cacheDir, "common_privacy_policy.pdf")
        // Each onCreate overwrites the cached copy. use closes both streams even if the copy
        // throws.
        resources.openRawResource(R.raw.common_privacy_policy).use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        mAdapter = PDFPagerAdapter(this, file.path)
        binding.pdfViewPager.adapter = mAdapter
    }

    override fun onDestroy() {
        // The adapter is closed before super.onDestroy tears the activity down.
        mAdapter.close()
        super.onDestroy()
    }
}
