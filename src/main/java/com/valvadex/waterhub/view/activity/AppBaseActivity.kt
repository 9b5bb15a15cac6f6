package com.valvadex.waterhub.view.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's activities.
 */
abstract class AppBaseActivity : AppCompatActivity()
