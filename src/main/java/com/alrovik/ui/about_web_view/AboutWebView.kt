/*
 * Loads the page named by the fragment's "url" argument into an in-app WebView with JavaScript
 * enabled.
 */
package com.alrovik.ui.about_web_view

import android.webkit.WebViewClient

import androidx.fragment.app.viewModels

import com.alrovik.R
import com.alrovik.databinding.FragmentAboutWebviewBinding
import com.alrovik.ui.base.BaseFragment
import com.alrovik.ui.utils.Validators

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class AboutWebView : Hilt_AboutWebView<FragmentAboutWebviewBinding, AboutWebViewModel>(), AboutWebViewNavigator {

    private val aboutWebViewModel: AboutWebViewModel by viewModels()

    override fun getViewModel(): AboutWebViewModel {
        // Re-registered on each call, since viewModels() may return a view model that outlived an
        // earlier instance of this fragment.
        aboutWebViewModel.setNavigator(this)
        return aboutWebViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_about_webview
    }

    override fun getBindingVariable(): Int {
        return 2
    }

    override fun setupUI() {
        val url = arguments?.getString("url")
        viewDataBinding.webView.settings.javaScriptEnabled = true
        // With a WebViewClient set, links tapped in the page open inside this WebView instead of
        // leaving the app.
        viewDataBinding.webView.webViewClient = WebViewClient()
        if (!Validators.isNullOrEmpty(url)) {
            viewDataBinding.webView.loadUrl(url!!)
        }
    }

    override fun setupObserver() {
    }
}
