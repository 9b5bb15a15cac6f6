/*
 * Builds a login screen that first shows a consent dialog for the privacy rules and then fills the
 * form from the most recent saved login. Subclasses provide that saved LoginInfo through
 * getLatestLoginInfo and handle the actual login by overriding doLogin. The button path builds a
 * fresh LoginInfo from the typed fields. The fingerprint path reuses the saved LoginInfo after a
 * BiometricPrompt succeeds. mLatestLoginInfo is shared by the text watcher, the prompt callback
 * and the setup code, so it is assigned before any listener that reads it is registered.
 */
package com.valvadex.dxcommon.view.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.elvishew.xlog.XLog
import com.valvadex.android.dxframeworkkt.util.requestRxPermission
import com.valvadex.android.dxframeworkkt.util.showToAppSettingDialog
import com.valvadex.android.dxumeng.managers.UmengManager
import com.valvadex.dxcommon.R
import com.valvadex.dxcommon.data.ADMIN_ACCOUNT
import com.valvadex.dxcommon.data.ADMIN_PASSWORD
import com.valvadex.dxcommon.data.LoginInfo
import com.valvadex.dxcommon.databinding.FragmentBaseLoginBinding
import com.valvadex.dxcommon.manager.AppUserManager
import com.valvadex.dxcommon.util.Policy
import com.valvadex.dxcommon.util.showToast
import com.valvadex.dxcommon.view.activity.RuleActivity

abstract class BaseLoginFragment : Fragment() {
    /**
     * Inflated in onCreateView, so it is only valid from then until the view is destroyed.
     */
    lateinit var mBinding: FragmentBaseLoginBinding
    /**
     * Assigned once per view creation in onViewCreated; reading it earlier throws because it is
     * lateinit.
     */
    private lateinit var mLatestLoginInfo: LoginInfo

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentBaseLoginBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        context?.let {
            Policy.showRuleDialog(it, "个人信息保护指引", "感谢您对本公司的支持!本公司非常重视您的个人信息和隐私保护。\n" +
                        "为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读《隐私政策》内的所有条款，\n" +
                        "尤其是:\n" +
                        " 1.我们对您的个人信息的收集/保存/使用/对外提供/保护等规则条款，以及您的用户权利等条款;\n" +
                        " 2.约定我们的限制责任、免责条款;\n" +
                        " 3.其他以颜色或加粗进行标识的重要条款。\n" +
                        "如您对以上协议有任何疑问，可通过人工客服或发邮件至support@mail.example与我们联系。您点击“同意并继续”的行为即表示您已阅读完毕并同意以上协议的全部内容。\n" +
                        "如您同意以上协议内容，请点击“同意”，开始使用我们的产品和服务!\"", R.color.dxColorPrimary,
                object : Policy.RuleListener {
                    override fun rule(agree: Boolean) {
                        // Stores the user's choice first, then either asks for permissions or, on
                        // refusal, finishes the hosting activity so the app cannot be used without
                        // consent.
                        AppUserManager.Policy = agree
                        if (agree) {
                            // The first two callbacks are empty; only the third acts, showing the
                            // dialog that leads to the app settings.
                            requestRxPermission(
                                {},
                                {},
                                { requireContext().showToAppSettingDialog() },
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.ACCESS_NETWORK_STATE
                            )
                        } else {
                            activity?.finish()
                        }
                    }

                    // Opens the full rules text in RuleActivity.
                    override fun oneClick() {
                        startActivity(
                            Intent(
                                activity,
                                RuleActivity::class.java
                            )
                        )
                    }
                })
        }


        // Must run before the text watcher and fingerprint code below, since both read this field.
        mLatestLoginInfo = getLatestLoginInfo()
        // The text is set before the watcher is added, so this prefill does not fire
        // onTextChanged.
        mBinding.etUsername.setText(mLatestLoginInfo.userName)
        mBinding.etUsername.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Offer fingerprint login only when the saved fingerprint account is typed again
                if (mLatestLoginInfo.fingerPrintAuth && mLatestLoginInfo.userName.isNotEmpty()
                    && mLatestLoginInfo.userName.equals(
                        mBinding.etUsername.text.toString(),
                        true
                    )
                ) {
                    mBinding.tvChangeFinger.visibility = View.VISIBLE
                } else {
                    mBinding.tvChangeFinger.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        mBinding.btnLogin.setOnClickListener {
            XLog.d("友盟TOKEN：${UmengManager.mUmengToken}")
            // The admin account opens the test screen instead of logging in
            if (ADMIN_ACCOUNT.equals(mBinding.etUsername.text.toString().trim(), true)
                && ADMIN_PASSWORD.equals(mBinding.etPassword.text.toString().trim(), true)
            ) {
                toTestFragment()
            } else {
                // Subclasses receive the typed values exactly as entered, untrimmed, unlike the
                // admin check above.
                doLogin(
                    LoginInfo(
                        null,
                        userName = mBinding.etUsername.text.toString(),
                        userPassword = mBinding.etPassword.text.toString(),
                        fingerPrintAuth = mBinding.cbUseFinger.isChecked,
                        rememberPassword = mBinding.cbRememberPassword.isChecked
                    )
                )
            }
        }

        mBinding.tvChangeFinger.run {
            // Covers only the initial state, because the prefill did not reach the watcher; a
            // non-empty prefilled name leaves the layout's default visibility.
            if (mBinding.etUsername.text.toString().isEmpty())
                visibility = View.GONE
            setOnClickListener {
                fingerPrintAuth()
            }
        }
        mBinding.cbRememberPassword.isChecked = mLatestLoginInfo.rememberPassword
        mBinding.cbUseFinger.run {
            // Restored before the listener is attached, so loading a saved "on" state does not run
            // the enrollment check.
            isChecked = mLatestLoginInfo.fingerPrintAuth
            setOnCheckedChangeListener { _, isChecked ->
                if (!isChecked) return@setOnCheckedChangeListener
                // When the device has no fingerprint enrolled, the box is turned back off; that
                // reset fires this listener again but returns at the early exit above.
                if (BiometricManager.from(requireContext()).canAuthenticate()
                    == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
                    showEnrolledFingerPrintDialog()
                    mBinding.cbUseFinger.isChecked = false
                }
            }
        }

        if (mLatestLoginInfo.rememberPassword) {
            mBinding.etPassword.setText(mLatestLoginInfo.userPassword)
        }

        // Shows the fingerprint prompt automatically when the saved login used fingerprint and
        // AppUserManager.isFirstLogin() reports true.
        if (mLatestLoginInfo.fingerPrintAuth && AppUserManager.isFirstLogin()) {
            fingerPrintAuth()
        }
    }

    abstract fun getLatestLoginInfo(): LoginInfo

    open fun doLogin(loginInfo: LoginInfo) {

    }

    private fun toTestFragment() {
    }

    private fun fingerPrintAuth() {
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.app_title_finger_print))
            .setConfirmationRequired(false)
            .setNegativeButtonText(getString(R.string.app_password_login))
            .build()
        // The main-thread executor lets the callbacks touch views and show toasts directly.
        BiometricPrompt(
            this, ContextCompat.getMainExecutor(requireContext()),
            object : BiometricPrompt.AuthenticationCallback() {
                // Also reached when the user picks the negative "password login" button, so the
                // user sees the error text as a toast.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    requireContext().showToast(errString.toString())
                }

                // Takes the checkbox states as they are now but keeps the saved user name and
                // password, not the typed fields.
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    mLatestLoginInfo.fingerPrintAuth = mBinding.cbUseFinger.isChecked
                    mLatestLoginInfo.rememberPassword = mBinding.cbRememberPassword.isChecked
                    doLogin(mLatestLoginInfo)
                }

                // A non-matching finger leaves the prompt open for another try, so nothing is done
                // here.
                override fun onAuthenticationFailed() {
                }
            }).apply {
            authenticate(promptInfo)
        }
    }

    private fun showEnrolledFingerPrintDialog() {
        // The positive button sends the user to system settings to enroll a fingerprint; cancel
        // just closes the dialog.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.app_hint)
            .setMessage(R.string.app_no_finger_print_enrolled)
            .setPositiveButton(R.string.app_enrolled) { di, _ ->
                requireContext().toSettingActivity()
                di.dismiss()
            }
            .setNegativeButton(R.string.app_cancel, null)
            .show()
    }

    private fun Context.toSettingActivity() {
        val intent = Intent(Settings.ACTION_SETTINGS)
        // Needed because the receiver may be a non-activity Context, which cannot start an
        // activity without a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }
}
