/*
 * Builds the @NoImageOptimization Picasso on demand: get() takes the Application from its provider
 * and hands it to the static helper, which calls PicassoProdModule and rejects a null result.
 */
package com.squareup.picasso

import android.app.Application
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic
import shadow.com.squareup.picasso3.Picasso

public class PicassoProdModule_ProvideNoImageOptimizationPicassoFactory(
  private val context: Provider<Application>
) : Factory<Picasso> {
  override fun `get`(): Picasso {
    return provideNoImageOptimizationPicasso(context.`get`())
  }

  public companion object {
    @JvmStatic
    public fun create(context: Provider<Application>):
        PicassoProdModule_ProvideNoImageOptimizationPicassoFactory =
        PicassoProdModule_ProvideNoImageOptimizationPicassoFactory(context)

    /**
     * checkNotNull throws with this message if the module returns null, so a successful call
     * yields a non-null Picasso.
     */
    @JvmStatic
    public fun provideNoImageOptimizationPicasso(context: Application): Picasso =
        Preconditions.checkNotNull(PicassoProdModule.provideNoImageOptimizationPicasso(context),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
