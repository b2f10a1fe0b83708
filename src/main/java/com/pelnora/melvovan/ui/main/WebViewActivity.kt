/*
 * Shows one web page whose address comes from the url extra, under a toolbar title and above a
 * progress bar. onCreate builds the binding by hand from the inflated layout, then gives the
 * WebView JavaScript, DOM storage and two inner clients. The chrome client feeds load progress
 * into the bar, and the page client hides the bar when a page finishes. With no url extra, nothing
 * loads and only the back button is wired.
 */
package com.pelnora.melvovan.ui.main

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.utils.Constants
import app.databinding.LayoutToolbarCommonBinding
import app.databinding.WebViewBinding
import androidx.viewbinding.ViewBindings

class WebViewActivity : AppCompatActivity() {

    /**
     * An inner class so it can reach binding; newProgress runs from 0 to 100, which matches the
     * default ProgressBar max.
     */
    private inner class ProgressChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            binding.progressBar.progress = newProgress
        }

    }

    /**
     * Hides the progress bar when a page finishes. Nothing shows it again, so later navigations
     * inside the same WebView load without a visible bar.
     */
    private inner class PageLoadWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            super.onPageFinished(view, url)
            binding.progressBar.visibility = View.GONE
        }
    }

    private lateinit var binding: WebViewBinding
    /**
     * Both clients are built with the activity but touch binding only in callbacks, which run
     * after onCreate has assigned it.
     */
    private val chromeClient = ProgressChromeClient()
    private val webViewClient = PageLoadWebViewClient()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = layoutInflater.inflate(R.layout.activity_web_view, null, false)
        val root = rootView as ConstraintLayout
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        val include = ViewBindings.findChildViewById<View>(rootView, R.id.include)
            ?: throw missingView(R.id.include)
        val toolbar = LayoutToolbarCommonBinding.bind(include)
        val progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar) as ProgressBar?
            ?: throw missingView(R.id.progressBar)
        val webView = ViewBindings.findChildViewById(rootView, R.id.webView) as WebView?
            ?: throw missingView(R.id.webView)
        binding = WebViewBinding(root, toolbar, progressBar, webView)
        setContentView(root)

        intent.getStringExtra("url")?.let { url ->
            binding.toolbar.toolbarTitleText.text = when (url) {
                Constants.Urls.termsUrl -> getString(R.string.terms_of_services)
                Constants.Urls.privacyPolicyUrl -> getString(R.string.privacy_policy)
                Constants.Urls.deleteAccountUrl -> getString(R.string.delete_account)
                else -> url
            }

            binding.webView.apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                webViewClient = this@WebViewActivity.webViewClient
                webChromeClient = chromeClient
                loadUrl(url)
            }
        }

        // Calls onBackPressed, which finishes the activity here instead of stepping back through
        // the WebView's history.
        binding.toolbar.backButton.setOnClickListener { onBackPressed() }
    }
}
