/*
 * Provides a data-binding adapter that lets layouts set an ImageView from a resource id, with zero
 * falling back to the logo.
 */
package com.valvadex.waterhub.adapter

import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.valvadex.waterhub.R

@Suppress("unused")
object AppBindingAdapter
{
    @BindingAdapter("functionIcon")
    @JvmStatic
    fun setFunctionIcon(image: ImageView, src: Int)
    {
        if (src == 0)
            image.setImageResource(R.mipmap.app_ic_logo)
        else
            image.setImageResource(src)
    }

}
