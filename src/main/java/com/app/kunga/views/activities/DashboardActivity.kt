/*
 * Shows the dashboard layout through view binding and does nothing else: it supplies no view model
 * and observes no properties.
 */
package com.app.kunga.views.activities

import com.app.kunga.R
import com.app.kunga.base.BaseActivity
import com.app.kunga.databinding.ActivityDashboardBinding
import com.app.kunga.viewmodels.BaseViewModel

class DashboardActivity : BaseActivity(){

    private lateinit var binding: ActivityDashboardBinding

    override fun getContentId(): Int {
       return R.layout.activity_dashboard
    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun init() {
        binding = ActivityDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)


    }

    override fun observeProperties() {

    }
}
