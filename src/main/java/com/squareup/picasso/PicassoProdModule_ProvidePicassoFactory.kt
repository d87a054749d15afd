/*
 * Builds the unqualified Picasso on demand: get() resolves the Application provider and then the
 * FastlyImageRequestTransformer provider at call time, and passes both to the static
 * providePicasso, which delegates to PicassoProdModule.
 */
package com.squareup.picasso

import android.app.Application
import com.squareup.picasso.fastly.FastlyImageRequestTransformer
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic
import shadow.com.squareup.picasso3.Picasso

public class PicassoProdModule_ProvidePicassoFactory(
  private val context: Provider<Application>,
  private val fastlyTransformer: Provider<FastlyImageRequestTransformer>
) : Factory<Picasso> {
  /**
   * Nothing is cached here, so each get() re-reads both providers and builds a new instance
   * through the module.
   */
  override fun `get`(): Picasso {
    return providePicasso(context.`get`(), fastlyTransformer.`get`())
  }

  public companion object {
    @JvmStatic
    public fun create(context: Provider<Application>,
        fastlyTransformer: Provider<FastlyImageRequestTransformer>): PicassoProdModule_ProvidePicassoFactory =
        PicassoProdModule_ProvidePicassoFactory(context, fastlyTransformer)

    /**
     * A null from the module makes checkNotNull throw NullPointerException with this message.
     */
    @JvmStatic
    public fun providePicasso(context: Application, fastlyTransformer: FastlyImageRequestTransformer):
        Picasso = Preconditions.checkNotNull(PicassoProdModule.providePicasso(context, fastlyTransformer),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
