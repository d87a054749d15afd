/*
 * Supplies the app's Picasso instances to Dagger. One is built from the Application alone, and the
 * other also registers a FastlyImageRequestTransformer. Both turn indicators off, and the
 * @NoImageOptimization annotation keeps the two bindings apart.
 */
package com.squareup.picasso

import android.app.Application
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.picasso.fastly.FastlyImageRequestTransformer
import dagger.Module
import dagger.Provides
import shadow.com.squareup.anvil.annotations.ContributesTo
import shadow.com.squareup.picasso3.Picasso

@Module
@ContributesTo(AppScope::class)
object PicassoProdModule {

  @Provides
  @SingleIn(AppScope::class)
  @NoImageOptimization
  fun provideNoImageOptimizationPicasso(context: Application): Picasso {
    return Picasso.Builder(context)
      .indicatorsEnabled(false)
      .build()
  }

  @Provides
  @SingleIn(AppScope::class)
  fun providePicasso(
    context: Application,
    fastlyTransformer: FastlyImageRequestTransformer
  ): Picasso {
    // This is the same setup as the builder above plus the transformer, so requests made through
    // this instance pass through it.
    return Picasso.Builder(context)
      .indicatorsEnabled(false)
      .addRequestTransformer(fastlyTransformer)
      .build()
  }
}
