package com.app.kunga.views.activities

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.app.kunga.R
import com.app.kunga.base.BaseActivity
import com.app.kunga.databinding.ActivitySplashBinding
import com.app.kunga.viewmodels.BaseViewModel

class SplashActivity : BaseActivity() {

    private lateinit var binding: ActivitySplashBinding
    private val handler = Handler(Looper.getMainLooper())

    override fun getContentId(): Int = R.layout.activity_splash

    override fun getViewModel(): BaseViewModel? = null

    override fun init() {
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The fade-in runs while the 2000 ms delay counts down.
        val fadeIn: Animation = AnimationUtils.loadAnimation(this, R.anim.fade_in)
        binding.ivLogo.startAnimation(fadeIn)
        // The delayed task runs on the main looper and is dropped if the splash is destroyed first.
        // finishAffinity() clears the task, so back from UploadDrFormActivity does not reopen the
        // splash.
        handler.postDelayed({
            val mainIntent = Intent(this, UploadDrFormActivity::class.java)
            startWithAnimation(mainIntent, R.anim.slide_left, R.anim.slide_nothing)
            finishAffinity()
        }, 2000)
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun observeProperties() {

    }
}
