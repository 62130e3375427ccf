package com.app.kunga.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.app.kunga.R
import com.app.kunga.repository.models.ImagePreview
import com.bumptech.glide.Glide

/**
 * One page of ImagePreviewAdatper: shows the image of the ImagePreview it was created with.
 */
class ImageFragment : Fragment() {

    companion object {
        private const val BUNDLE_EXTRAS_IMAGE = "image"

        /**
         * The preview goes in the arguments bundle, so it is restored when the fragment is
         * recreated.
         */
        fun newInstance(imagePreview: ImagePreview): ImageFragment {
            val fragment = ImageFragment()
            val args = Bundle()
            args.putSerializable(BUNDLE_EXTRAS_IMAGE, imagePreview)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_image, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("DEPRECATION")
        val imagePreview = requireArguments().getSerializable(BUNDLE_EXTRAS_IMAGE) as ImagePreview
        Glide.with(this).load(imagePreview.imageUrl).into(view.findViewById<ImageView>(R.id.ivImage))
    }
}
