/*
 * Application class for Hilt; its base class Hilt_MrApplication is generated by Hilt.
 */
package com.valvadex.dxreading.view

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class MrApplication : Hilt_MrApplication() {

}
