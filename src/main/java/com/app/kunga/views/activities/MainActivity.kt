/*
 * Shows the home screen by placing a HomeFragment at init, with no navigation host and an opaque
 * status bar.
 */
package com.app.kunga.views.activities

import androidx.navigation.fragment.NavHostFragment
import com.app.kunga.R
import com.app.kunga.base.BaseAppCompactActivity
import com.app.kunga.views.fragments.HomeFragment

class MainActivity: BaseAppCompactActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun isMakeStatusBarTransparent(): Boolean {
        return false
    }

    override fun init() {
        // Targets the window's root content container instead of a view from activity_main.
        supportFragmentManager.beginTransaction().replace(android.R.id.content, HomeFragment()).commit()
    }

    override fun getNavHostFragment(): NavHostFragment? {
        return null
    }


}
