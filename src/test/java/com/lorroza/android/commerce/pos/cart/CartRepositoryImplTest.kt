/*
 * Checks how the cart repository rewrites a line when its variant changes: lines are added through
 * chained Completables awaited on the test thread, and the cart is read back as the first emission
 * of its stream so its order list and products map can be compared after each update.
 */
package com.lorroza.android.commerce.pos.cart

import android.app.Application
import com.lorroza.android.commerce.pos.cart.CartItem.Product
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The cart rules the variant sheet's edit rests on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CartRepositoryImplTest {

    private val repository = CartRepositoryImpl()
    private fun cart() = repository.observeCart().blockingFirst()

    @Test
    fun changingALinesVariantKeepsItsPlaceOrJoinsTheLineAlreadyHoldingThatVariant() {
        repository.addProduct("mug", "red", 1).andThen(repository.addProduct("tote", "std", 1))
            .andThen(repository.addProduct("mug", "blue", 2)).blockingAwait()

        repository.updateProduct("mug", "red", "green", 3).blockingAwait()
        assertEquals(listOf(Product("mug", "green"), Product("tote", "std"), Product("mug", "blue")), cart().order)

        // Moving green onto blue, which already holds 2, drops the green line and leaves a single
        // blue line with 3 + 2 = 5, while the tote keeps its 1.
        repository.updateProduct("mug", "green", "blue", 3).blockingAwait()
        assertEquals(listOf(Product("tote", "std"), Product("mug", "blue")), cart().order)
        assertEquals(mapOf(Product("tote", "std") to 1, Product("mug", "blue") to 5), cart().products)
    }
}
