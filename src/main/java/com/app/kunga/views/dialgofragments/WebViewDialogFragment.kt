/*
 * Shows a full-screen dialog with a WebView that loads the URL given to newInstance and hides a
 * progress bar once a page finishes loading. newInstance puts the title and URL into the arguments
 * bundle. init binds to the existing view through requireView(), so it can only run after the view
 * is created. It then starts the load and installs the client. The lifecycle overrides pass pause,
 * resume and destroy on to the WebView.
 */
package com.app.kunga.views.dialgofragments

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.widget.ContentLoadingProgressBar
import com.app.kunga.R
import com.app.kunga.base.BaseDialogFragment
import com.app.kunga.databinding.DialogfragmentWebviewBinding

class WebViewDialogFragment : BaseDialogFragment() {

    companion object {

        private const val BUNDLE_EXTRAS_TITLE = "title"
        private const val BUNDLE_EXTRAS_URL = "url"

        /**
         * Both values go into the arguments bundle, but in the code shown init reads back only the
         * URL.
         */
        fun newInstance(title: String, url: String): WebViewDialogFragment {
            val fragment = WebViewDialogFragment()
            val args = Bundle()
            args.putString(BUNDLE_EXTRAS_TITLE, title)
            args.putString(BUNDLE_EXTRAS_URL, url)
            fragment.arguments = args
            return fragment
        }

    }

    private var binding: DialogfragmentWebviewBinding? = null
    override fun getLayoutId(): Int {
        return R.layout.dialogfragment_webview
    }

    override fun init() {
        binding = DialogfragmentWebviewBinding.bind(requireView())
        if (arguments != null) {
            // If the URL key is missing, getString returns the "" default rather than null.
            binding!!.webView.loadUrl(requireArguments().getString(BUNDLE_EXTRAS_URL,""))
        }
        binding!!.webView.settings.javaScriptEnabled = true
        binding!!.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        // onPageFinished runs for every finished load, so once the first page has loaded the bar
        // stays hidden for later navigations.
        binding!!.webView.webViewClient = object : WebViewClient(){
            override fun onPageFinished(view: WebView, url: String) {
                // Hide the loading indicator once the page has loaded
                val progressBar: ContentLoadingProgressBar? = binding!!.progressBar
                if (progressBar != null){
                    progressBar.visibility = View.GONE
                }
            }
        }
    }

    override fun isFullScreenDialog():Boolean{
        return true
    }


    override fun onPause() {
        // Pausing before super and resuming after super keeps the WebView active only while the
        // fragment is resumed.
        binding!!.webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding!!.webView.onResume()
    }

    override fun onDestroyView() {
        // The WebView is destroyed before super tears down the view hierarchy.
        binding!!.webView.destroy()
        super.onDestroyView()
    }

}
