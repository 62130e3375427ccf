package com.app.kunga.base

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.app.kunga.R
import com.app.kunga.utils.HelperPreferences
import com.app.kunga.viewmodels.BaseViewModel
import com.app.kunga.views.activities.LoginActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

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

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * DrupalInterceptor posts "logout" when the refresh token is rejected; this logs out as the
     * logout dialogs' Yes does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: String) {
        if (event != "logout") return
        HelperPreferences.get(this).clear()
        startWithAnimation(Intent(this, LoginActivity::class.java), R.anim.slide_left, R.anim.slide_nothing)
        finishAffinity()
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
