/*
 * Verification screen whose submit button opens HomePageActivity2 and clears the task. No input is
 * read or checked before moving on, and observeProperties is empty.
 */
package com.app.kunga.views.activities

import android.content.Intent
import com.app.kunga.R
import com.app.kunga.base.BaseActivity
import com.app.kunga.databinding.ActivityVerifyBinding
import com.app.kunga.viewmodels.BaseViewModel

class VerifyActivity : BaseActivity() {

    private lateinit var binding: ActivityVerifyBinding

    override fun getContentId(): Int = R.layout.activity_verify

    override fun getViewModel(): BaseViewModel? = null

    override fun init() {
        binding = ActivityVerifyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnSubmit.setOnClickListener {
            // finishAffinity() after the start drops this task's earlier screens. Back from
            // HomePageActivity2 then leaves instead of reopening verify.
            startActivity(Intent(this, HomePageActivity2::class.java))
            // The transition override only applies if it is called right after startActivity for
            // this launch.
            overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
            finishAffinity()
        }
    }

    override fun observeProperties() {

    }
}
