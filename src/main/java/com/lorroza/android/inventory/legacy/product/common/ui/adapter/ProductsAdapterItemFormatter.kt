package com.lorroza.android.inventory.legacy.product.common.ui.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.lorroza.android.commerce.common.extensions.kotlin.reflect.getName
import com.lorroza.android.commerce.common.resources.ColorResolver
import com.lorroza.android.inventory.R
import com.lorroza.android.money.Money
import com.lorroza.android.money.MoneyNewFormatter
import com.lorroza.android.products.model.DigitalProduct
import com.lorroza.android.products.model.GiftCardProduct
import com.lorroza.android.products.model.PhysicalProduct
import com.lorroza.android.products.model.Product
import com.lorroza.android.products.model.ProductStock
import com.lorroza.android.products.model.ProductVariant
import com.lorroza.android.products.model.ProductWithVariants
import com.lorroza.android.products.model.ServiceProduct
import com.lorroza.android.products.model.SupportsRegularPricing
import com.lorroza.android.products.model.SupportsSalePricing
import com.lorroza.android.products.model.SupportsStock
import com.lorroza.android.resolver.StringResolver
import javax.inject.Inject

class ProductsAdapterItemFormatter @Inject constructor(
  private val moneyFormatter: MoneyNewFormatter,
  private val stringResolver: StringResolver,
  private val colorResolver: ColorResolver
) {
  companion object {
    private const val PLUS_LITERAL = "+"
  }

  /**
   * Get the total number of units for the given [product].
   * Only [ProductWithVariants] are supported, and only if they track stock.
   * For unsupported product types, or product types where the total stock could not be determined,
   * `null` is returned.
   */
  fun stockFor(product: Product): Spannable? {
    // Only multi-variant products can report a total; any other product type yields null.
    val multiVariantProduct = product as? ProductWithVariants ?: return null
    // A total exists only if every variant supports stock and is Tracked; one untracked variant
    // gives null, never a partial sum. For example, counts 3, 0 and 4 give 7. An empty variant
    // list passes both checks and sums to 0.
    val totalStock = if (multiVariantProduct.variants.all { it is SupportsStock }) {
      if (multiVariantProduct.variants.all { (it as SupportsStock).stock is ProductStock.Tracked }) {
        multiVariantProduct.variants.fold(0) { acc, variant ->
          acc + ((variant as SupportsStock).stock as ProductStock.Tracked).count
        }
      } else {
        null
      }
    } else null

    return totalStock?.let {
      val unitsString = stringResolver.getQuantityString(
          R.plurals.inventory_list_unit_count, totalStock, totalStock)
      val stockString = SpannableStringBuilder(unitsString)

      // At zero units, the whole string is coloured red.
      if (totalStock == 0) {
        val zeroStockColor = colorResolver.getColor(R.color.lightest_red_300)
        stockString.setSpan(
            ForegroundColorSpan(zeroStockColor),
            0,
            unitsString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
      }

      stockString
    }
  }

  /**
   * Check whether the given [product] is low on stock.
   * Only [PhysicalProduct] and [ServiceProduct] are supported.
   */
  fun isLowStockFor(product: Product) = when (product) {
    is GiftCardProduct -> false
    is DigitalProduct -> false
    is PhysicalProduct -> isLowStockForMultiVariantProduct(product)
    is ServiceProduct -> isLowStockForMultiVariantProduct(product)
    else -> throw IllegalArgumentException("Unsupported product $product")
  }

  /**
   * Determine whether the stock for a given [ProductWithVariants] is considered to be low.
   * Only considers the variants of the product if its type implements [SupportsStock].
   */
  private fun isLowStockForMultiVariantProduct(product: ProductWithVariants): Boolean {
    // Can't rely on just minBy { it.stock }, because not every variant has tracked stock...
    val lowestTrackedStock = product.variants.asSequence()
        .map { ((it as? SupportsStock)?.stock as? ProductStock.Tracked)?.count }
        // ... and we're not interested in stockless variants anyway
        .filterNotNull()
        .minOrNull()

    // Show the warning on anything with at most 5 units left
    return lowestTrackedStock != null && lowestTrackedStock <= 5
  }

  /**
   * Check whether one or more of the given [product]'s variants are currently on sale.
   */
  fun saleStateFor(product: Product) = when (product) {
    is GiftCardProduct -> false
    is DigitalProduct -> product.isOnSale
    is PhysicalProduct -> product.variants.any { it.isOnSale }
    is ServiceProduct -> product.variants.any { it.isOnSale }
    else -> throw IllegalArgumentException("Unsupported product $product")
  }

  /**
   * Format the price range string for the given [product].
   * Only [GiftCardProduct], [DigitalProduct], [PhysicalProduct] and [ServiceProduct] are supported.
   */
  fun priceFor(product: Product): String = when (product) {
    is GiftCardProduct -> priceForGiftCardProduct(product)
    is DigitalProduct -> priceForDigitalProduct(product)
    is PhysicalProduct -> priceForMultiVariantProduct(product)
    is ServiceProduct -> priceForMultiVariantProduct(product)
    else -> throw IllegalArgumentException("Unsupported product $product")
  }

  private fun priceForGiftCardProduct(product: GiftCardProduct): String {
    // An empty variant list makes both ends null, and the when below then throws.
    val lowestVariant = product.variants.minByOrNull { it.price }?.price
    val highestVariant = product.variants.maxByOrNull { it.price }?.price

    return when {
      lowestVariant == null -> throw IllegalArgumentException("Unable to find lowest priced variant")
      highestVariant == null -> throw IllegalArgumentException("Unable to find highest priced variant")
      // Equal ends show a single price. Otherwise the lowest price gets "+" appended, so prices 25
      // and 100 show as the formatted 25 followed by "+".
      lowestVariant == highestVariant ->
        moneyFormatter.format(lowestVariant)
      else -> {
        moneyFormatter.format(lowestVariant) + PLUS_LITERAL
      }
    }
  }

  private fun priceForDigitalProduct(product: DigitalProduct): String {
    // Shows only the price charged now, which is the sale price while on sale.
    return if (product.isOnSale) {
      moneyFormatter.format(product.salePrice)
    } else {
      moneyFormatter.format(product.price)
    }
  }

  private fun priceForVariant(variant: ProductVariant): Money {
    // A variant missing either pricing interface throws here instead of being skipped.
    if (variant !is SupportsRegularPricing) {
      throw IllegalArgumentException("Given $variant should ${SupportsRegularPricing::class.getName()}")
    }
    if (variant !is SupportsSalePricing) {
      throw IllegalArgumentException("Given $variant should ${SupportsSalePricing::class.getName()}")
    }
    // On-sale variants are ranked and shown by their sale price, so the range reflects current
    // charges.
    return if (variant.isOnSale) variant.salePrice else (variant as SupportsRegularPricing).price
  }

  private fun priceForMultiVariantProduct(product: ProductWithVariants): String {
    // priceForVariant runs for each comparison, so one variant without both pricing interfaces
    // makes the whole call throw.
    val lowestVariant = product.variants.minByOrNull { priceForVariant(it) }
    val highestVariant = product.variants.maxByOrNull { priceForVariant(it) }

    return when {
      lowestVariant == null -> throw IllegalArgumentException("Unable to find lowest priced variant")
      highestVariant == null -> throw IllegalArgumentException("Unable to find highest priced variant")
      else -> {
        val lowestPrice = priceForVariant(lowestVariant)
        val highestPrice = priceForVariant(highestVariant)

        // Comparing Money values decides whether to show a single price or a "+" range.
        if (lowestPrice == highestPrice) {
          moneyFormatter.format(lowestPrice)
        } else {
          moneyFormatter.format(lowestPrice) + PLUS_LITERAL
        }
      }
    }
  }
}
