/*
 * Pager adapter that builds one ImageFragment per ImagePreview, indexed by page position, with the
 * page count equal to the size of imagesList.
 */
package com.app.kunga.views.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.app.kunga.repository.models.ImagePreview
import com.app.kunga.views.fragments.ImageFragment

class ImagePreviewAdatper(fragmentManager: FragmentManager,behaviour: Int = 0,private val imagesList: ArrayList<ImagePreview>): FragmentStatePagerAdapter(fragmentManager,behaviour) {
    override fun getItem(position: Int): Fragment {
        // A new fragment is built whenever the pager asks for this page.
        return ImageFragment.newInstance(imagesList[position])
    }

    override fun getCount(): Int {
        return imagesList.size
    }

}
