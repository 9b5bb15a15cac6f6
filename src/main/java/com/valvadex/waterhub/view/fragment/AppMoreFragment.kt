/*
 * Shows the more page from FragmentMoreBinding and lets its toolbar's navigation button go back.
 * onCreateView inflates the binding and keeps it in mBinding; onViewCreated, which runs after it,
 * wires the toolbar to navigateUp on the NavController found from the clicked view.
 */
package com.valvadex.waterhub.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import com.valvadex.waterhub.databinding.FragmentMoreBinding

/**
 * 更多: reached from the home page's more icon (app_main_fragment_to_more_fragment).
 */
class AppMoreFragment : AppBaseFragment() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentMoreBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentMoreBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.moreToolbar.setNavigationOnClickListener { Navigation.findNavController(it).navigateUp() }
    }
}
