package com.lorroza.android.squarespaceapp.util

import android.content.Context
import java.io.IOException
import java.io.InputStream

/**
 * @param[context] Android context, will not be stored
 */
class AssetProvider(context: Context) {

    /**
     * Only the application context is kept, so passing an Activity does not keep it alive.
     */
    private val appContext = context.applicationContext

    /**
     * @param[assetLocation] Path relative to the assets folder
     * @throws IOException If unable to open an InputStream to the asset file
     */
    @Throws(IOException::class)
    fun getStream(assetLocation: String): InputStream {
        // The caller owns the returned stream and must close it.
        return appContext.assets.open(assetLocation)
    }
}
