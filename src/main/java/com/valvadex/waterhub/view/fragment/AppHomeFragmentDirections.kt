/*
 * Gives a type-safe NavDirections for the home-to-more action; the private constructor leaves the
 * companion function as the only entry point.
 */
package com.valvadex.waterhub.view.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valvadex.waterhub.R

class AppHomeFragmentDirections private constructor() {
    companion object {
        fun appMainFragmentToMoreFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.app_main_fragment_to_more_fragment)
        }
    }
}
