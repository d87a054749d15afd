/*
 * Sets Glide up to load every GlideUrl through its own OkHttp client. A Hilt entry point supplies
 * an AssetProtectionAuthenticator, which the client uses when a server answers with an
 * authentication challenge. The client gets 30-second read and connect timeouts, and the
 * registry's GlideUrl-to-InputStream loader is swapped for one backed by that client.
 */
package com.lorroza.android.squarespaceapp.external.glide

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.lorroza.android.squarespaceapi.assets.AssetProtectionAuthenticator

import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.InputStream
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

@GlideModule
class CustomGlideModule : AppGlideModule() {

    interface CustomGlideEntryPoint {
        fun getAssetProtectionAuthenticator(): AssetProtectionAuthenticator
    }

    override fun registerComponents(@ApplicationContext context: Context, glide: Glide, registry: Registry) {
        // Glide creates this module itself, not Hilt, so the authenticator is pulled from the
        // application's component through an entry point instead of being injected.
        val customGlideEntryPoint = EntryPointAccessors.fromApplication(context, CustomGlideEntryPoint::class.java)
        val client = OkHttpClient.Builder().run {
            readTimeout(30, TimeUnit.SECONDS)
            connectTimeout(30, TimeUnit.SECONDS)
            authenticator(customGlideEntryPoint.getAssetProtectionAuthenticator())
            build()
        }
        // replace, unlike append, drops Glide's existing loaders for this model and data pair, so
        // no image request skips the authenticator.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(object : Call.Factory {
            override fun newCall(request: Request): Call = client.newCall(request)
        }))
    }

}
