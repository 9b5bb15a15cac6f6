/*
 * Shows one meter-reading record with actions to navigate to it, call the customer, preview its
 * photos and fold the info panel. The first record comes from the arguments bundle that
 * newInstance fills. The view model belongs to the host activity, so every page in that activity
 * observes the same current site, keyboard and file LiveData. onResume registers these observers
 * and the click handlers. When the current site changes, the fragment rebinds, replaces its record
 * and asks the view model for that record's files, which come back through the files LiveData.
 */
package com.valvadex.dxreading.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.amap.api.maps.model.LatLng
import com.elvishew.xlog.XLog
import com.valvadex.android.dxgeode.manager.DxNaviManager
import com.valvadex.camerax.util.MediaUtil
import com.valvadex.dxcommon.util.AppSystemIntentUtil
import com.valvadex.dxcommon.util.showToast
import com.valvadex.dxreading.R
import com.valvadex.dxreading.databinding.FragmentMeterReadingPageBinding
import com.valvadex.dxreading.db.entity.MrRecord
import com.valvadex.dxreading.util.MrFormatUtil
import com.valvadex.dxreading.viewmodel.MrViewModel
import dagger.hilt.android.AndroidEntryPoint

private const val ARG_PARAM_MR_RECORD = "arg_param_mr_record"

@AndroidEntryPoint
class MeterReadingPageFragment : Hilt_MeterReadingPageFragment() {

    lateinit var mBinding: FragmentMeterReadingPageBinding

    /**
     * The owner is the activity, not this fragment, so the state is shared across the activity's
     * fragments and outlives this page.
     */
    private val mrViewModel by viewModels<MrViewModel>({ requireActivity() })

    private var mrRecord: MrRecord? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The non-null cast needs a bundle built by newInstance; a bundle without this key
            // makes the cast throw.
            mrRecord = it.getSerializable(ARG_PARAM_MR_RECORD) as MrRecord
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentMeterReadingPageBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        XLog.d("加载页面：" + mrRecord?.id)
        mrViewModel.mCurrentSiteLiveData.observe(viewLifecycleOwner, {
            mBinding.record = it
            // Keeping the latest site in mrRecord means the click handlers below always act on the
            // record now shown.
            mrRecord = it
            mrViewModel.setReadingFiles(it)
        })
        mrViewModel.mCurrentKeyboard.observe(viewLifecycleOwner, {
            // Only the first element of the keyboard value, turned into a string, is bound as the
            // current step.
            mBinding.currentStep = it[0].toString()
        })
        mrViewModel.mMrFilesLiveData.observe(viewLifecycleOwner, {
            mBinding.files = it
        })
        initClick()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun initClick() {
        mBinding.ivNavi.setOnClickListener {
            val latitude = mrRecord?.latitude
            val longitude = mrRecord?.longitude
            // A coordinate of exactly 0.0 counts as missing, the same as null; for example,
            // latitude 0.0 with longitude 120.5 shows the toast.
            if (latitude == null || latitude == 0.0 || longitude == null || longitude == 0.0) {
                showToast("表位位置信息缺失，无法进行导航")
            } else {
                DxNaviManager.showNavigationDialog(
                    requireContext(),
                    LatLng(latitude, longitude),
                    "($longitude, $latitude)"
                )
            }
        }

        mBinding.axMobile.setRightDescClick {
            // The dial dialog opens only when a mobile number is present; a null number does
            // nothing.
            mrRecord?.customerMobile?.run {
                showDialDialog(this)
            }
        }
        mBinding.axTel.setRightDescClick {
            mrRecord?.customerTel?.let {
                showDialDialog(it)
            }
        }
        mBinding.fabPic.setOnClickListener {
            // The preview starts at index 0 and uses whatever file list the LiveData holds at the
            // moment of the click.
            MediaUtil.previewMedia(
                this@MeterReadingPageFragment,
                0,
                MrFormatUtil.formatPhotos(mrViewModel.mMrFilesLiveData.value)
            )
        }
        mBinding.ivExpand.setOnClickListener {
            val rotateAnimation: RotateAnimation
            // When the panel is visible, the arrow turns 0→180, the panel fades out and is hidden.
            // Otherwise the panel is made visible first so that its fade-in can be seen, and the
            // arrow turns back 180→0.
            if (mBinding.llInfo.visibility == View.VISIBLE) {
                rotateAnimation = RotateAnimation(
                    0f, 180f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
                )
                setAlphaAnimation(AlphaAnimation(1f, 0f))
                mBinding.llInfo.visibility = View.GONE
            } else {
                rotateAnimation = RotateAnimation(
                    180f, 0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
                )
                mBinding.llInfo.visibility = View.VISIBLE
                setAlphaAnimation(AlphaAnimation(0f, 1f))
            }
            rotateAnimation.run {
                // fillAfter keeps the arrow at its end angle after the 100 ms turn.
                fillAfter = true
                duration = 100
                mBinding.ivExpand.startAnimation(this)
            }

        }
    }


    private fun setAlphaAnimation(cvMeterInfoAni: AlphaAnimation) {
        cvMeterInfoAni.duration = 300
        // fillAfter keeps the panel at its final alpha after the 300 ms fade.
        cvMeterInfoAni.fillAfter = true
        mBinding.llInfo.startAnimation(cvMeterInfoAni)
    }

    /**
     * Asks for confirmation first; the call starts only when the positive button is pressed.
     */
    private fun showDialDialog(telNumber: String) {
        MaterialDialog.Builder(requireContext())
            .title(R.string.mr_hint)
            .titleGravity(GravityEnum.CENTER)
            .content(requireContext().getString(R.string.mr_hint_call_phone, telNumber))
            .cancelable(true)
            .positiveText(R.string.mr_ok)
            .negativeText(R.string.mr_cancel)
            .onPositive { _, _ ->
                AppSystemIntentUtil.call(requireActivity(), telNumber)
            }
            .show()
    }


    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param record 抄表记录
         * @return A new instance of fragment MeterReadingPageFragment.
         */
        @JvmStatic
        fun newInstance(record: MrRecord) =
            MeterReadingPageFragment().apply {
                arguments = Bundle().apply {
                    // Stored under the same key that onCreate reads back.
                    putSerializable(ARG_PARAM_MR_RECORD, record)
                }
            }
    }
}
