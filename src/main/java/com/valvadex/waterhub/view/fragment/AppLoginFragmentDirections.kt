/*
 * Provides NavDirections factories for the login fragment's actions to the main activity and to a
 * test screen; neither carries arguments, and the class cannot be instantiated.
 */
package com.valvadex.waterhub.view.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valvadex.waterhub.R

class AppLoginFragmentDirections private constructor() {
    companion object {
        fun appLoginFragmentToMainActivity(): NavDirections {
            return ActionOnlyNavDirections(R.id.app_login_fragment_to_mainActivity)
        }

        /**
         * 测试入口
         */
        fun actionLoginFragmentToTestFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_loginFragment_to_testFragment)
        }
    }
}
