/*
 * Shows polling data in a list while a Wi-Fi or cellular connection is present, and a
 * no-connection message otherwise. On each resume the screen checks connectivity and, when
 * connected, asks RegisterViewModel for polling data. The result arrives through observed LiveData
 * and is submitted to the adapter, while view model messages become error toasts. Profile, sync
 * and logout clicks share one onClick handler. Logout asks for confirmation before clearing
 * preferences and returning to login.
 */
package com.app.kunga.views.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.Window
import android.widget.TextView

import com.app.kunga.R
import com.app.kunga.base.BaseActivity
import com.app.kunga.databinding.ActivityHomePageBinding
import com.app.kunga.utils.HelperPreferences
import com.app.kunga.viewmodels.BaseViewModel
import com.app.kunga.viewmodels.RegisterViewModel
import com.app.kunga.views.adapters.ListAdapter2

class HomePageActivity2 : BaseActivity(), View.OnClickListener {
    /**
     * Nullable and set in init, so handleInternetUi's safe calls leave the views untouched if
     * binding is still null.
     */
    private var binding: ActivityHomePageBinding? = null
    /**
     * Built lazily from the application on first use and shared by the fetch in handleInternetUi
     * and the observers in observeProperties.
     */
    private val mRegistrationViewModel: RegisterViewModel by lazy {
        RegisterViewModel(application)
    }
    private val adapter by lazy { ListAdapter2(this) }

    override fun getContentId(): Int {
        return R.layout.activity_home_page
    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun init() {
        binding = ActivityHomePageBinding.inflate(layoutInflater)
        setContentView(binding!!.root) // `!!` ensures binding is not null

        binding!!.rvList.adapter = adapter

        binding!!.ivAddList.setOnClickListener {
            startActivity(Intent(this, AddListActivity::class.java))
            overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
        }
        // These three views route to onClick by id, while the add button has its own lambda that
        // also plays the slide_left and slide_nothing animations.
        binding!!.tvSync.setOnClickListener(this)
        binding!!.sivProfile.setOnClickListener(this)
        binding!!.ivLogout.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()

        // Checking internet
        val isConnected = isInternetAvailable(this)
        // Runs on every resume, so coming back from another screen re-checks connectivity and
        // requests fresh data.
        handleInternetUi(isConnected)
    }

    private fun handleInternetUi(isConnected: Boolean) {
        if (isConnected) {
            binding?.let {
                it.rvList.visibility = View.VISIBLE
                it.tvNoData.visibility = View.GONE
            }
            // Only a connected check triggers a fetch; offline, the adapter keeps its earlier rows
            // hidden until a later resume finds a connection.
            mRegistrationViewModel.myPollingData()
        } else {
            binding?.let {
                it.rvList.visibility = View.GONE
                it.tvNoData.visibility = View.VISIBLE
                it.tvNoData.text = "No internet connection.\nPlease check your network\nand try again."
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun observeProperties() {
        // Observe onMyPollingData action update
        mRegistrationViewModel.onMyPollingDataSuccess.observe(this) {
            // Nothing stores the user's role, so rows take the default (non-supervisor) layout.
            adapter.submitList(it.data, "")
        }

        // Observe onGetMessage action update
        mRegistrationViewModel.onGetMessage.observe(this) {
            showErrorToast(it)
        }

        // Observe loader flag
        mRegistrationViewModel.isShowLoader.observe(this) {

        }
    }

    /***
     * Handling All Click Here
     */
    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View?) {
        // If v is null the id is null, so no branch matches and nothing happens.
        when (v?.id) {
            // Profile Screen
            R.id.sivProfile -> {
                val mainIntent = Intent(this, ProfileActivity::class.java)
                startWithAnimation(mainIntent, R.anim.slide_left, R.anim.slide_nothing)
            }

            // Logout option
            R.id.ivLogout -> {
                onLogoutClick()
            }

            // Sync option
            R.id.tvSync -> {
                val mainIntent = Intent(this, UploadDrFormActivity::class.java)
                startWithAnimation(mainIntent, R.anim.slide_left, R.anim.slide_nothing)
            }
        }
    }

    private fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Returns false when there is no active network or its capabilities are unavailable.
        // Otherwise only Wi-Fi or cellular transport counts, so an Ethernet-only link reads as
        // offline.
        val activeNetwork = connectivityManager.activeNetwork ?: return false // no active network
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false // network capabilities
        // Check if connected via Wi-Fi or Cellular
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
    }

    /***
     * Logout action
     */
    private fun onLogoutClick() {
        // Dialog
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so back press or an outside tap won't close it; the user must choose Yes
        // or No.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.logout_alert_dialog)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val tvNo = dialog.findViewById<TextView>(R.id.tvNo)
        val tvYes = dialog.findViewById<TextView>(R.id.tvYes)

        // No button
        tvNo.setOnClickListener { dialog.dismiss() }

        // Yes Button
        tvYes.setOnClickListener { _ ->
            dialog.dismiss()

            // Clearing Preferences Data
            HelperPreferences.get(this).clear()

            // Go to Login Activity
            val intent = Intent(this, LoginActivity::class.java)
            startWithAnimation(intent, R.anim.slide_left, R.anim.slide_nothing)
            // Closes this activity and those below it in the task, so back from login cannot
            // return here after preferences are cleared.
            finishAffinity()
        }

        // Showing Dialog
        dialog.show()
    }
}
