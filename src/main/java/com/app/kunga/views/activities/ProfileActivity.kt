/*
 * Shows the signed-in user's profile, lets them edit name and email, and offers logout. init
 * inflates the layout, wires the toolbar and click listeners, and asks the view model for the
 * profile. observeProperties then fills the fields when that data arrives, shows the loader and
 * error messages, and leaves the screen after a successful update. The update button validates the
 * form before sending a map that holds only name and email, so the displayed number is never sent.
 * Logout asks for confirmation in a dialog, clears stored preferences and restarts at the login
 * screen.
 */
package com.app.kunga.views.activities

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Patterns
import android.view.View
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import com.app.kunga.R
import com.app.kunga.base.BaseActivity
import com.app.kunga.databinding.ActivityProfileBinding
import com.app.kunga.utils.HelperPreferences
import com.app.kunga.viewmodels.BaseViewModel
import com.app.kunga.viewmodels.RegisterViewModel

class ProfileActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityProfileBinding

    /**
     * Built with a plain constructor call on first access, which is the myInfo call in init, so
     * each activity instance gets its own view model.
     */
    private val mRegistrationViewModel by lazy {
        RegisterViewModel(application)
    }

    override fun getContentId() = R.layout.activity_profile

    override fun getViewModel(): BaseViewModel? = null

    override fun init() {
        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.headerToolbar.tvToolbarTitle.text = "Profile"
        binding.headerToolbar.toolbar.setNavigationIcon(R.drawable.ic_back)
        binding.headerToolbar.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        mRegistrationViewModel.myInfo()
        binding.ivLogout.setOnClickListener(this)
        binding.btnUpdate.setOnClickListener(this)
    }

    override fun observeProperties() {
        mRegistrationViewModel.onGetProfileSuccess.observe(this) { info ->
            if (info != null) {
                // Only the first entry of the data list is used. A null response, or a null or
                // empty list, changes nothing, so the profile view is not made visible.
                val user = info.data?.firstOrNull()
                if (user != null) {
                    binding.svProfile.visibility = View.VISIBLE
                    binding.etName.setText(user.user_name ?: "")
                    binding.etEmail.setText(user.user_email ?: "")
                    binding.etNumber.setText(user.user_number ?: "")
                    // The number is read-only and dimmed. validationMyInfo still requires it to be
                    // non-empty, so a profile without a number can never be updated.
                    binding.etNumber.isEnabled = false
                    binding.etNumber.alpha = 0.5f
                }
            }
        }

        mRegistrationViewModel.onUpdateProfileSuccess.observe(this) {
            // Any non-null update response is treated as success, and the screen closes after the
            // toast.
            if (it != null) {
                Toast.makeText(this, "Profile updated successfully", Toast.LENGTH_SHORT).show()
                onBackPressed()
            }
        }


        mRegistrationViewModel.onGetMessage.observe(this) {
            showErrorToast(it)
        }

        mRegistrationViewModel.isShowLoader.observe(this) {
            binding.loader.root.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivLogout -> {
                onLogoutClick()
            }

            R.id.btnUpdate -> {
                // Update profile action here
                if (validationMyInfo()) {
                    // The values are trimmed here, matching the trimmed email that validation
                    // checked against the pattern.
                    val map = hashMapOf<String, String>()
                    map["user_name"] = binding.etName.text.toString().trim()
                    map["user_email"] = binding.etEmail.text.toString().trim()
                    mRegistrationViewModel.updateMyInfo(map)
                }
            }
        }

    }

    private fun onLogoutClick() {
        val dialog = Dialog(this@ProfileActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.logout_alert_dialog)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val btnNo = dialog.findViewById<TextView>(R.id.tvNo)
        val btnYes = dialog.findViewById<TextView>(R.id.tvYes)

        btnNo.setOnClickListener { dialog.dismiss() }
        btnYes.setOnClickListener {
            dialog.dismiss()
            // All stored preferences are cleared before login starts. finishAffinity then removes
            // this task's screens, so back does not return to the profile.
            HelperPreferences.get(this).clear()
            val intent = Intent(this@ProfileActivity, LoginActivity::class.java)
            startWithAnimation(intent, R.anim.slide_left, R.anim.slide_nothing)
            finishAffinity()
        }
        dialog.show()
    }

    private fun validationMyInfo(): Boolean {
        // The first failed check shows its toast and stops. Email is only tested for emptiness, so
        // "   " passes that test, is trimmed to "", and fails the pattern with the invalid-email
        // message.
        if (binding.etName.text.isNullOrBlank()) {
            showErrorToast(getString(R.string.empty_name))
            return false
        }
        if (binding.etEmail.text.isNullOrEmpty()) {
            showErrorToast(getString(R.string.empty_email2))
            return false
        } else if (!Patterns.EMAIL_ADDRESS.matcher(binding.etEmail.text.toString().trim()).matches()) {
            showErrorToast(getString(R.string.invalid_email))
            return false
        }
        if (binding.etNumber.text.isNullOrEmpty()) {
            showErrorToast(getString(R.string.empty_mobile))
            return false
        }
        return true
    }
}
