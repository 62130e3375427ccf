package com.app.kunga.base

import android.graphics.Color
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment

/**
 * Sets getLayoutId as the content view, then runs init. The fragments it hosts show or hide the
 * action bar through toolbarTransparent.
 */
abstract class BaseAppCompactActivity : AppCompatActivity() {

    abstract fun getLayoutId(): Int

    abstract fun isMakeStatusBarTransparent(): Boolean

    abstract fun init()

    /**
     * Null when the activity hosts no navigation graph.
     */
    abstract fun getNavHostFragment(): NavHostFragment?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isMakeStatusBarTransparent()) {
            window.statusBarColor = Color.TRANSPARENT
        }
        setContentView(getLayoutId())
        init()
    }

    /**
     * True hides the action bar, false shows it. Without an action bar nothing changes.
     */
    fun toolbarTransparent(isTransparent: Boolean) {
        if (isTransparent) supportActionBar?.hide() else supportActionBar?.show()
    }
}
