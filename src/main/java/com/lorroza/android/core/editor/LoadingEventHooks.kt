package com.lorroza.android.core.editor

/**
 * Told of the loading steps of an editor web view. Every hook defaults to doing nothing.
 */
interface LoadingEventHooks {

    fun onUrlChange(url: String, isInternalRequest: Boolean) {}

    fun onPreLoad(url: String) {}

    fun onBeginRender(url: String) {}

    fun onPostLoad(url: String) {}

    fun onProgress(progress: Int) {}

    fun onFailure(message: String) {}
}
