/*
 * Turns one product's organization details into a renderable screen state delivered as Rx streams,
 * and handles navigation for its category and tag clicks. start observes the product in the
 * repository and converts each emission into a renderable whose click callbacks call back into
 * this view model. Each renderable goes into a behavior subject, and failures are logged and sent
 * to the error stream. The click handlers read the latest renderable from that subject, so they
 * can only navigate after start has delivered data.
 */
package com.lorroza.android.commerce.viewmodel

import com.lorroza.android.commerce.BaseViewModel
import com.lorroza.android.commerce.addTo
import com.lorroza.android.commerce.product.ProductOrganizationConverter
import com.lorroza.android.commerce.product.ProductOrganizationRenderable
import com.lorroza.android.commerce.schedulers.SchedulerProvider
import com.lorroza.android.commerce.util.plusAssign
import com.lorroza.android.products.model.ProductId
import com.lorroza.android.products.repo.ProductRepository
import com.lorroza.mobile.logger.Logger
import com.lorroza.mobile.logger.create
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class EditOrganizationViewModel @Inject
constructor(private val productRepository: ProductRepository,
            private val productOrganizationConverter: ProductOrganizationConverter,
            private val schedulerProvider: SchedulerProvider,
            loggerFactory: Logger.Factory) : BaseViewModel() {

  private val logger = loggerFactory.create(this)

  private val loadingSubject: Subject<Boolean> = PublishSubject.create()
  val loadingObservable = loadingSubject as Observable<Boolean>

  private val errorSubject: Subject<Throwable> = PublishSubject.create()
  val errorObservable = errorSubject as Observable<Throwable>

  // A BehaviorSubject keeps the latest renderable, so late subscribers receive it at once and the
  // data getter can read it synchronously.
  private val dataSubject: BehaviorSubject<ProductOrganizationRenderable> = BehaviorSubject.create()
  // Subscribers get emissions on the Android main thread, whatever thread the subject was fed on.
  val dataObservable: Observable<ProductOrganizationRenderable> = dataSubject.observeOn(AndroidSchedulers.mainThread())

  // Null until the first renderable arrives from start.
  private val data: ProductOrganizationRenderable? get() = dataSubject.value

  fun start(id: ProductId) {
    initialize {
      productRepository
          .observeProduct(id.value)
          .map { product -> productOrganizationConverter.convert(product, { onCategoriesClicked() }, { onTagsClicked() })}
          .compose(schedulerProvider.observable())
          .subscribe({ renderable ->
            dataSubject += renderable
          }, { throwable ->
            errorSubject += throwable.also { logger.error(it, it.localizedMessage) }
          })
          .addTo(this)
    }
  }

  fun onNavigateUp() {
    route {
      popFragment()
    }
  }

  fun onCategoriesClicked() {
    route {
      // If the data or its productId is null, the elvis branch logs a warning instead of
      // navigating.
      data?.productId?.let {
        startEditCategoriesFragment(it)
      } ?: logger.warn { "onCategoriesClicked --> data is somehow null and we " +
          " couldn't load the fragment!" }
    }
  }

  fun onTagsClicked() {
    route {
      data?.productId?.let {
        startEditTagsFragment(it)
      } ?: logger.warn { "onTagsClicked --> data is somehow null and we " +
          " couldn't load the fragment!" }
    }
  }
}
