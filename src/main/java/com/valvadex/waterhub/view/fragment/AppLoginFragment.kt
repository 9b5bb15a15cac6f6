package com.valvadex.waterhub.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.elvishew.xlog.XLog
import com.valvadex.android.dxframeworkkt.util.showLoadingForSource
import com.valvadex.dxcommon.data.LoginInfo
import com.valvadex.dxcommon.manager.RESULT_CHOOSE_DUTY
import com.valvadex.dxcommon.util.showToast
import com.valvadex.waterhub.R
import com.valvadex.waterhub.view.activity.AppHomeActivity
import com.valvadex.waterhub.viewmodel.AppLoginViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 登录框
 */
@AndroidEntryPoint
class AppLoginFragment : Hilt_AppLoginFragment() {

    //登录ViewModel
    private val mLoginViewModel: AppLoginViewModel by viewModels()

    /**
     * Both overrides delegate straight to the view model; this fragment keeps no login state
     * itself.
     */
    override fun doLogin(loginInfo: LoginInfo) {
        mLoginViewModel.doLogin(loginInfo)
    }

    override fun getLatestLoginInfo(): LoginInfo {
        return mLoginViewModel.getLatestLoginInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //APP版权
        mBinding.appCopyright = "2021©️ExampleSoft"
        mBinding.appVersion = "V01.01.1"
        //是否为测试版本
        mBinding.ivTestLogo.visibility = if (mLoginViewModel.checkIsTest()) View.VISIBLE else View.GONE
        //消息推送捕获
        // The push payload is only logged here; loginSuccess hands it on to home, which acts on it.
        XLog.d(activity?.intent?.getSerializableExtra("body").toString())
        showLoadingForSource(
            mLoginViewModel.mLoginSource,
            {
                it?.let {
                    // Any result other than RESULT_CHOOSE_DUTY is treated as a finished login.
                    if (it.result == RESULT_CHOOSE_DUTY) {
                        //有值班记录
                        val dutyList = it.dutyList
                    } else {
                        //登录成功
                        showToast(context, "登录成功")
                        loginSuccess()
                    }
                }
            },
            { _, msg -> //登录失败
                showToast(context, msg)
            },
            getString(R.string.app_logining),
            true
        )
    }

    /**
     * Finishing the host activity after starting home keeps the back button from returning to
     * login.
     */
    private fun loginSuccess() {
        //跳转到主页面
        startActivity(Intent(activity, AppHomeActivity::class.java).putExtra("body", activity?.intent?.getSerializableExtra("body")))
        activity?.finish()
    }
}
