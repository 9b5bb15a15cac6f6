/*
 * Builds the home screen: it shows the stored user name and a round header image, fills a
 * four-column grid of function entries and wires their clicks to router, toast or navigation
 * actions. The binding is created in onCreateView and must exist before onViewCreated uses it. It
 * also observes the login view model's result source, showing a toast for login success or
 * failure.
 */
package com.valvadex.waterhub.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import coil.load
import coil.transform.CircleCropTransformation
import com.valvadex.android.dxframeworkkt.util.showLoadingForSource
import com.valvadex.dxcommon.manager.AppArouterManager
import com.valvadex.dxcommon.manager.AppUserManager
import com.valvadex.dxcommon.util.showToast
import com.valvadex.waterhub.R
import com.valvadex.waterhub.adapter.HomeFunctionAdapter
import com.valvadex.waterhub.data.HomeFunction
import com.valvadex.waterhub.databinding.FragmentAppHomeBinding
import com.valvadex.waterhub.viewmodel.AppLoginViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 首页
 */
@AndroidEntryPoint
class AppHomeFragment : Hilt_AppHomeFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentAppHomeBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * Scoped to this fragment by viewModels(), so it is a separate instance from the one in the
     * login fragment.
     */
    private val loginViewModel: AppLoginViewModel by viewModels()

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentAppHomeBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.tvUserName.text = AppUserManager.getUserName()
        // Coil loads the bundled header image cropped to a circle, with the same image as its
        // placeholder.
        mBinding.ivHeader.load(R.mipmap.app_home_ic_user_header) {
            transformations(CircleCropTransformation())
            placeholder(R.mipmap.app_home_ic_user_header)
        }
        val dataList = listOf(
            HomeFunction(R.mipmap.mr_ic_meter_reading, getString(R.string.app_home_reading_function))
        )
        val mAdapter = HomeFunctionAdapter()
        mBinding.rvFunction.apply {
            adapter = mAdapter
            layoutManager = GridLayoutManager(context, 4)
        }
        mAdapter.setList(dataList)
        // Positions follow dataList order; index 0 is the meter reading entry, which opens its
        // screen by router path.
        mAdapter.setOnItemClickListener { _, _, position ->
            when (position) {
                0 -> AppArouterManager.navigation("/WaterHub_Reading/DxReadingActivity")
                1 -> showToast("功能待开发")
                2 -> showToast("功能待开发")
            }
        }
        // 点击事件
        mBinding.clickListener = View.OnClickListener {
            when (it.id) {
                R.id.ll_todo -> showToast("功能待开发")
                R.id.ll_notice -> showToast("功能待开发")
                // Uses the same action id that AppHomeFragmentDirections wraps.
                R.id.ivMore -> Navigation.findNavController(it)
                    .navigate(R.id.app_main_fragment_to_more_fragment)
            }
        }
        // 观察登录事件
        showLoadingForSource(
            loginViewModel.mLoginSource,
            {
                it?.let {
                    //登录成功
                    showToast(context, "登录成功")
                }
            },
            { _, msg -> //登录失败
                showToast(context, msg)
            },
            getString(R.string.app_logining),
            true
        )
    }

    override fun onResume() {
        super.onResume()
        // Moves focus to the home root layout on every resume.
        mBinding.clHome.requestFocusFromTouch()
    }
}
