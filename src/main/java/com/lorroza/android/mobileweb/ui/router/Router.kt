package com.lorroza.android.mobileweb.ui.router

import android.app.Activity
import android.content.Intent
import android.webkit.WebChromeClient
import com.lorroza.android.mobileweb.ui.views.MobileWebView
import com.lorroza.android.mvvm.routing.RouteResolver
import javax.inject.Inject

/**
 * Screens the mobile web editor opens from the injected Activity.
 */
class Router @Inject constructor(private val activity: Activity) : RouteResolver {

    /**
     * Opens the chooser the web page asked for; without parameters any image can be picked.
     */
    fun showFileChooser(fileChooserParams: WebChromeClient.FileChooserParams?) {
        val intent = fileChooserParams?.createIntent()
            ?: Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
        activity.startActivityForResult(intent, MobileWebView.MEDIA_PICKER_REQUEST)
    }

    fun showShareSheet(title: String?, url: String) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, title)
            .putExtra(Intent.EXTRA_TEXT, url)
        activity.startActivity(Intent.createChooser(intent, title))
    }
}
