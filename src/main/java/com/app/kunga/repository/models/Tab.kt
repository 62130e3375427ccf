/*
 * Pairs an optional fragment with a tab label and icon, which default to an empty string and zero.
 */
package com.app.kunga.repository.models

import androidx.fragment.app.Fragment

data class Tab(val tabFragment: Fragment?, val tabName: String="", val tabIcon:Int=0)
