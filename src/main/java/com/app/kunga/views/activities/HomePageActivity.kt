/*
 * Sets up a home screen whose layout is inflated through view binding, with a list adapter
 * attached to the list view. The add button opens AddListActivity. The sync label runs a
 * connectivity check. After the click handlers are wired, init calls loadData, which also begins
 * with the same connectivity check.
 */
package com.app.kunga.views.activities

import android.content.Intent
import android.view.View
import android.widget.Toast

import com.app.kunga.R
import com.app.kunga.base.BaseActivity
import com.app.kunga.databinding.ActivityHomePageBinding
import com.app.kunga.viewmodels.BaseViewModel
import com.app.kunga.views.adapters.ListAdapter
import com.app.kunga.views.utils.NetworkUtil

class HomePageActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityHomePageBinding
    private var viewModel: BaseViewModel? = null
   /**
    * Created lazily on first access, which happens in init, and bound to this activity as its
    * context.
    */
   private val adapter by lazy { ListAdapter(this) }


    override fun getContentId(): Int {
        return R.layout.activity_home_page
    }

    override fun getViewModel(): BaseViewModel? {
        return viewModel
    }

    override fun init() {
        binding = ActivityHomePageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.rvList.adapter =adapter

        binding.ivAddList.setOnClickListener {
            startActivity(Intent(this,AddListActivity::class.java))
        }
        binding.tvSyncData.setOnClickListener {
            syncAll()
        }
        loadData()
    }

    override fun observeProperties() {
    }

    override fun onResume() {
        super.onResume()
    }

    private fun loadData() {
        if (!NetworkUtil.isInternetAvailable(this)) {

            return
        }
    }

    private fun syncAll() {
        // When no connection is reported, the user sees a short toast and the method returns
        // before doing anything else.
        if (!NetworkUtil.isInternetAvailable(this)) {
            Toast.makeText(this, "Please turn on internet", Toast.LENGTH_SHORT).show()
            return
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
        }
    }
}
