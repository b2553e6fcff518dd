/*
 * Shows a web page in an embedded WebView, with its URL and title taken from intent extras, and
 * passes the page's file-input requests to the system image picker. initView reads loadUrlStr and
 * webTitle, so initIntentData has to fill them before the page is set up. The chrome client stores
 * the page's callback in mValueCallback and selectImage opens the picker. onActivityResult then
 * answers that callback once and clears it. The title-bar back button and the hardware back key
 * both step back through WebView history before leaving the screen.
 */
package com.zendano.spiritual_painting_ai.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.zendano.spiritual_painting_ai.R
import com.zendano.spiritual_painting_ai.databinding.ActivityWebBinding

import play.lq_empty.base.ui.activity.BaseViewBindingActivity
import play.lq_empty.base.util.UriUtils

/**
 *  规则说明
 */
class WebRuleActivity : BaseViewBindingActivity<ActivityWebBinding>() {

    /**
     * Holds the page's pending file-chooser callback between onShowFileChooser and
     * onActivityResult. It is null when no request is open, and it is cleared right after it is
     * answered.
     */
    private var mValueCallback: ValueCallback<Array<Uri>>? = null
    private var loadUrlStr = ""
    private var webTitle = ""
    private var type = ""
    private var webContentType = 0
    private var pageType = 1
    /**
     * Lets onActivityResult tell the picker's result apart from other results.
     */
    private val SELECT_IMAGE_REQUEST_CODE = 1000

    override fun initView() {
        setTitleBar(R.color.baseColor, false)
        mBinding?.apply {
            nav.modifyBackOnClick {
                // Goes back one page in web history while there is one, and closes the screen only
                // from the first page.
                if (webUrl != null && webUrl.canGoBack()) {
                    webUrl.goBack()
                } else {
                    finish()
                }
            }
            nav.modifyTitle(webTitle)
            webViewSetting(webUrl.getSettings())
            webUrl.setWebViewClient(object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?, url: String?
                ): Boolean {
                    // Each link is loaded in this same WebView; returning true marks the load as
                    // handled here, so no other app takes it.
                    view?.loadUrl(url!!)
                    return true
                }
            })
            webUrl.setWebChromeClient(object : WebChromeClient() {
                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?
                ): Boolean {
                    // A request that is still pending gets null first, so the page's earlier file
                    // input is not left waiting when a new callback replaces it.
                    resetWebSelectImageCallBack()
                    mValueCallback = filePathCallback
                    selectImage()
                    // True tells the WebView that the chooser is handled here and that the
                    // callback will be answered later.
                    return true
                }
            })
            webUrl.loadUrl(loadUrlStr)
        }
    }

    override fun initViewInstanceState(savedInstanceState: Bundle?) {
    }

    /**
     * Each field keeps its default unless its extra is present; a string extra that is present but
     * null becomes "".
     */
    override fun initIntentData(intent: Intent) {
        if (intent.hasExtra("LoadUrl")) {
            loadUrlStr = intent.getStringExtra("LoadUrl") ?: ""
        }
        if (intent.hasExtra("WebTitle")) {
            webTitle = intent.getStringExtra("WebTitle") ?: ""
        }
        if (intent.hasExtra("WebType")) {
            type = intent.getStringExtra("WebType") ?: ""
        }
        if (intent.hasExtra("PageType")) {
            pageType = intent.getIntExtra("PageType", 0)
        }
        if (intent.hasExtra("WebContentType")) {
            webContentType = intent.getIntExtra("WebContentType", 0)
        }
    }

    private fun selectImage() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.setType("image/*")
        // The picker's answer comes back through onActivityResult under request code 1000.
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), SELECT_IMAGE_REQUEST_CODE)
    }

    /**
     * Sends null to the page, which it receives as no file chosen, and then drops the reference.
     * Calling it with nothing pending does nothing.
     */
    private fun resetWebSelectImageCallBack() {
        if (mValueCallback != null) {
            mValueCallback?.onReceiveValue(null)
            mValueCallback = null
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (SELECT_IMAGE_REQUEST_CODE == requestCode) {
            // A cancelled or failed pick is answered with null.
            if (RESULT_OK != resultCode) {
                resetWebSelectImageCallBack()
                return
            }
            if (mValueCallback != null && data != null) {
                val dataUri = data.data
                if (dataUri != null) {
                    // The picked content Uri is turned into a file by UriUtils and back into a
                    // Uri, then sent as a one-element array. Clearing the field afterwards makes
                    // the following reset do nothing.
                    mValueCallback?.onReceiveValue(
                        arrayOf(
                            UriUtils.file2Uri(
                                this,
                                UriUtils.uri2File(this, dataUri)
                            )
                        )
                    )
                    mValueCallback = null
                }
            }
            // A pick that returned no picture answers the page with null as well.
            resetWebSelectImageCallBack()
        }
    }


    override fun initActivityStatus() {
    }

    private fun webViewSetting(settings: WebSettings) {
        // Page scripts get JavaScript and DOM storage, file access stays off, and LOAD_NO_CACHE
        // fetches every page from the network.
        settings.javaScriptEnabled = true
        settings.builtInZoomControls = false
        settings.setSupportZoom(true)
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.loadsImagesAutomatically = true
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        // Text size is fixed at 100 percent of the page's own size.
        settings.textZoom = 100
        settings.domStorageEnabled = true
        settings.blockNetworkImage = false
        settings.allowFileAccess = false
        settings.defaultZoom = WebSettings.ZoomDensity.FAR
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        mBinding?.apply {
            if (null != webUrl) {
                // The hardware back key first walks back through web history and consumes the
                // event. Otherwise the default handling runs, which normally closes the activity.
                if (keyCode == KeyEvent.KEYCODE_BACK && webUrl.canGoBack()) {
                    webUrl.goBack()
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

}
