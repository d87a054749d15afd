/*
 * Dagger module supplying the app's Gson instance, built once as a singleton with custom type
 * adapters for RemoteProduct and WebViewRte.
 */
package com.lorroza.android.squarespaceapp.storage.module

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lorroza.android.analytics.external.RemoteProductSerializer
import com.lorroza.android.products.api.RemoteProductJsonDeserializer
import com.lorroza.android.squarespaceapi.inventory.model.RemoteProduct
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.WebViewRte
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.WebViewRteJsonDeserializer
import com.lorroza.android.squarespaceapp.viewmodel.editor.RteItemStateTypeStore

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class StoreModule {

    /**
     * Two adapters are registered for RemoteProduct, and WebViewRte's deserializer gets its own
     * new RteItemStateTypeStore. enableComplexMapKeySerialization writes maps whose keys are not
     * primitives as arrays of key-value pairs rather than using each key's toString.
     */
    @Provides
    @Singleton
    fun providesGson(): Gson =
        GsonBuilder()
            .enableComplexMapKeySerialization()
            .registerTypeAdapter(RemoteProduct::class.java, RemoteProductJsonDeserializer())
            .registerTypeAdapter(RemoteProduct::class.java, RemoteProductSerializer())
            .registerTypeAdapter(WebViewRte::class.java, WebViewRteJsonDeserializer(RteItemStateTypeStore()))
            .create()
}
