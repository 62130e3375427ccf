/*
 * Sign-up screen whose button goes straight to VerifyActivity with a slide transition, while
 * tvSignUp goes back. No form input is read or checked here.
 */
package com.app.kunga.views.activities

import android.content.Intent
import com.app.kunga.R
import com.app.kunga.base.BaseActivity
import com.app.kunga.databinding.ActivitySignUp2Binding
import com.app.kunga.viewmodels.BaseViewModel

class SignUpActivity : BaseActivity() {

    private lateinit var binding: ActivitySignUp2Binding

    override fun getContentId(): Int = R.layout.activity_sign_up2

    override fun getViewModel(): BaseViewModel? = null

    override fun init() {
        binding = ActivitySignUp2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnSignUp.setOnClickListener {
            startActivity(Intent(this, VerifyActivity::class.java))
            // This activity stays on the back stack, so back from verification returns here.
            overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
        }
        binding.tvSignUp.setOnClickListener {
            onBackPressed()
        }
    }

    override fun observeProperties() {

    }
}
