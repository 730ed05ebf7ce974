package com.alrovik.ui.base

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's activities; V is the view model of the screen.
 */
abstract class BaseActivity<V : BaseViewModel<*>> : AppCompatActivity()
