/*
 * Signs a user in by checking that the email and password fields are filled, sending both to the
 * registration view model, and reacting to its events. On a successful login response it stores
 * the access and refresh tokens and a logged-in flag in preferences, then opens the home screen
 * and clears the task behind it. The login button, sign-up link and visibility icon all route
 * through one onClick. The click handlers and observers dereference binding with !!, so they rely
 * on init having set it first.
 */
package com.app.kunga.views.activities

import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.app.kunga.R
import com.app.kunga.base.BaseActivity
import com.app.kunga.databinding.ActivityLogin2Binding
import com.app.kunga.utils.HelperPreferences
import com.app.kunga.viewmodels.BaseViewModel
import com.app.kunga.viewmodels.RegisterViewModel

class LoginActivity : BaseActivity(), View.OnClickListener {


    /**
     * Built on first access by calling the constructor with the application, not through a
     * view-model provider.
     */
    private val registrationViewModel: RegisterViewModel by lazy {
        RegisterViewModel(application)
    }
    /**
     * Null until init inflates it; every later use asserts non-null.
     */
    private var binding: ActivityLogin2Binding? = null

    override fun getContentId() = R.layout.activity_login2

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun init() {
        binding = ActivityLogin2Binding.inflate(layoutInflater)
        setContentView(binding!!.root)


        binding!!.btnLogin.setOnClickListener(this)
        binding!!.tvSignUp.setOnClickListener(this)
        binding!!.ivVisibility.setOnClickListener(this)
    }

    override fun observeProperties() {
        // Only a non-null response proceeds to saving tokens and navigating.
        registrationViewModel.onLoginSuccess.observe(this) {
            if (it != null) {
                val accessToken = it.data.access_token
                val refreshToken = it.data.refresh_token

                Log.d("TOKEN_DEBUG", "LOGIN TOKEN received")

                // Save tokens
                HelperPreferences.get(this).save_access_token(accessToken)
                HelperPreferences.get(this).save_refresh_token(refreshToken)
                // The "app.is_login" flag is set after both tokens are written.
                HelperPreferences.get(this).saveBoolean("app.is_login", true)

                Log.d("TOKEN_DEBUG", "TOKEN SAVED")

                // Open Home
                val intent = Intent(this, HomePageActivity2::class.java)
                startActivity(intent)
                overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
                // Finishes this activity and any below it in the task, so Back from the home
                // screen does not return to login.
                finishAffinity()
            }
        }

        registrationViewModel.onGetProfileSuccess.observe(this) {
        }
        registrationViewModel.onGetMessage.observe(this) {
            this.showSuccessToast(it!!)
        }
        // Shows the loader overlay while a request is running, and hides it with GONE so it takes
        // no space.
        registrationViewModel.isShowLoader.observe(this) {
            if (it!!) binding!!.loader.root.visibility = View.VISIBLE else binding!!.loader.root.visibility =
                View.GONE
        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnLogin -> {
                if (validationDetails()) {
                    val hashMap: HashMap<String, Any> = HashMap()
                    hashMap["userName"] = binding!!.etEmail.text.toString().trim()
                    hashMap["password"] = binding!!.etPassword.text.toString().trim()

                    registrationViewModel.login(hashMap)
                }
            }

            R.id.tvSignUp -> {
                val intent = Intent(this, SignUpActivity::class.java)
                startActivity(intent)
                overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
            }

            R.id.ivVisibility -> {
                showHidePassword(binding!!.etPassword, binding!!.ivVisibility)
            }
        }

    }

    /**
     * Email is checked first, so when both fields are empty only the email error toast appears;
     * returns false to stop the login call.
     */
    private fun validationDetails(): Boolean {
        return if (binding!!.etEmail.text.isNullOrEmpty()) {
            val text = getString(R.string.empty_email)
            showErrorToast(text)
            false
        } else if (binding!!.etPassword.text.isNullOrEmpty()) {
            val text = getString(R.string.empty_password)
            showErrorToast(text)
            false
        } else {
            true
        }
    }

    /**
     * Toggles between masked and plain text, with the icon following the current state.
     */
    private fun showHidePassword(password: EditText, image: ImageView) {
        if (password.transformationMethod is PasswordTransformationMethod) {
            password.transformationMethod = null
            image.setImageResource(R.drawable.ic_visible)
        } else {
            password.transformationMethod = PasswordTransformationMethod()
            image.setImageResource(R.drawable.ic_visibility_off)
        }
        // Puts the cursor back after the last character once the transformation has changed.
        password.setSelection(password.length())
    }

}
