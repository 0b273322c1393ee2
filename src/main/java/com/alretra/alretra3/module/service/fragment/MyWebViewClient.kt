package com.alretra.alretra3.module.service.fragment

import android.webkit.WebChromeClient

/**
 * Chrome client of the service page's WebView; the platform defaults handle dialogs and progress.
 */
class MyWebViewClient : WebChromeClient()
