/*
 * Serves payments and payment histories as Flows, preferring an in-memory LRU copy over the
 * client. Each getter tags the client flow to store every emitted item, then returns that flow or
 * a one-item flow of the cached value. The invalidate methods drop entries so the next call goes
 * to the client.
 */
package com.lorroza.android.payments.repository

import android.util.LruCache
import com.lorroza.android.payments.api.Payment
import com.lorroza.android.payments.api.PaymentHistory
import com.lorroza.android.payments.api.PaymentsClient
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

@Singleton
class PaymentsRepository @Inject constructor(
    private val client: PaymentsClient,
) {
    /**
     * Keyed by each emitted payment's own id rather than the requested id; with default sizing,
     * the limit of 50 counts entries.
     */
    internal val paymentCache = LruCache<String, Payment>(PAYMENT_CACHE_SIZE)
    internal val paymentHistoryCache = LruCache<String, PaymentHistory>(PAYMENT_HISTORY_CACHE_SIZE)

    companion object {
        private const val PAYMENT_CACHE_SIZE = 50
        private const val PAYMENT_HISTORY_CACHE_SIZE = 50
    }

    suspend fun getPayment(paymentId: String, skipCache: Boolean = false): Flow<Payment> {
        // The cache write runs only when the returned flow is collected; on a cache hit this flow
        // is built but never collected.
        val source = client.getPayment(paymentId).onEach { payment ->
            paymentCache.put(payment.id, payment)
        }

        // Skipping the cache still refreshes it through onEach.
        return if (skipCache) {
            source
        } else {
            // Any exception from the lookup counts as a miss.
            val cachedItem = paymentCache.runCatching { get(paymentId) }.getOrNull()
            cachedItem?.let { flow { emit(it) } } ?: source
        }
    }

    suspend fun getPaymentHistory(paymentId: String, skipCache: Boolean = false): Flow<PaymentHistory> {
        val source = client.getPaymentHistory(paymentId).onEach { paymentHistory ->
            paymentHistoryCache.put(paymentId, paymentHistory)
        }

        return if (skipCache) {
            source
        } else {
            val cachedItem = paymentHistoryCache.runCatching { get(paymentId) }.getOrNull()
            cachedItem?.let { flow { emit(it) } } ?: source
        }
    }

    fun invalidatePaymentHistory(paymentId: String) {
        paymentHistoryCache.remove(paymentId)
    }

    fun invalidatePayment(paymentId: String) {
        paymentCache.remove(paymentId)
    }
}
