package com.valvadex.waterhub.view.fragment

import androidx.fragment.app.Fragment

/**
 * Base of the app's fragments.
 */
abstract class AppBaseFragment : Fragment()
