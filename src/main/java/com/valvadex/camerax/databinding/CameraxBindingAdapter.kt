/*
 * Data binding adapter: an isFlash attribute on an ImageView shows the flash-on or flash-off image
 * for each bound value.
 */
package com.valvadex.camerax.databinding

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.valvadex.camerax.R

@BindingAdapter("isFlash")
fun setFlashImage(imageView: ImageView, isflash:Boolean){
    if(isflash){
        imageView.setImageResource(R.mipmap.flash_on)
    }else{
        imageView.setImageResource(R.mipmap.flash_off)
    }
}
