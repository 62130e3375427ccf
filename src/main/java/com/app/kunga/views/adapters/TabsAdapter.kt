/*
 * Pager adapter over prebuilt fragments and titles held in tabsList. getItem and
 * getCurrentVisibleFragment both return the stored fragment for an index. The !! throws when a Tab
 * has no fragment, and an index outside tabsList throws as well.
 */
package com.app.kunga.views.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.app.kunga.repository.models.Tab

class TabsAdapter(
    fragmentManager: FragmentManager,
    behavior: Int = 0,
    private val tabsList: List<Tab>
) : FragmentPagerAdapter(fragmentManager, behavior) {
    override fun getItem(position: Int): Fragment {
        return tabsList[position].tabFragment!!
    }

    override fun getCount(): Int {
        return tabsList.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return tabsList[position].tabName
    }

    fun getCurrentVisibleFragment(currentPageIndex: Int): Fragment {
        return tabsList[currentPageIndex].tabFragment!!
    }

}
