package com.app.kunga.base

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.app.kunga.viewmodels.BaseViewModel

/**
 * Subclasses set their own content view in init. onCreate runs init first, then
 * observeProperties, so observers can use what init built.
 */
abstract class BaseActivity : AppCompatActivity() {

    abstract fun getContentId(): Int

    abstract fun getViewModel(): BaseViewModel?

    abstract fun init()

    abstract fun observeProperties()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
        observeProperties()
    }

    fun showSuccessToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    fun showErrorToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Starts the intent and plays the given enter and exit animations; this activity stays open.
     */
    fun startWithAnimation(intent: Intent, enterAnim: Int, exitAnim: Int) {
        startActivity(intent)
        overridePendingTransition(enterAnim, exitAnim)
    }
}
