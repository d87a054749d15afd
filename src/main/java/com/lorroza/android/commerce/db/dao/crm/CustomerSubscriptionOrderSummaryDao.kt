/*
 * Wraps an ORMLite DAO for subscription order summaries keyed by a String id, delegating each call
 * to DaoUtils. Inserts and updates both go through createOrUpdate, so each acts as an upsert.
 */
package com.lorroza.android.commerce.db.dao.crm

import com.j256.ormlite.dao.Dao
import com.lorroza.android.commerce.db.dao.DaoUtils
import com.lorroza.android.commerce.model.crm.CustomerSubscriptionOrderSummary

class CustomerSubscriptionOrderSummaryDao(
    private val dao: Dao<CustomerSubscriptionOrderSummary, String>
) {
    fun insert(subscriptionOrderSummary: CustomerSubscriptionOrderSummary) {
        DaoUtils.createOrUpdate(dao, subscriptionOrderSummary)
    }

    fun insert(subscriptionOrderSummaries: List<CustomerSubscriptionOrderSummary>) {
        DaoUtils.createOrUpdate(dao, subscriptionOrderSummaries)
    }

    /**
     * This is the same call as insert: an existing id is overwritten, and a new one is created.
     */
    fun update(subscriptionOrderSummary: CustomerSubscriptionOrderSummary) {
        DaoUtils.createOrUpdate(dao, subscriptionOrderSummary)
    }

    fun update(subscriptionOrderSummaries: List<CustomerSubscriptionOrderSummary>) {
        DaoUtils.createOrUpdate(dao, subscriptionOrderSummaries)
    }

    fun find(id: String): CustomerSubscriptionOrderSummary? = DaoUtils.findById(dao, id)

    /**
     * The "customerId" string must match the model's column name, because it is passed as the
     * field to filter on.
     */
    fun findByCustomerId(customerId: String): List<CustomerSubscriptionOrderSummary> =
        DaoUtils.findBy(dao, "customerId", customerId)

    fun deleteById(id: String) {
        DaoUtils.deleteById(dao, id)
    }

    fun deleteByCustomerId(customerId: String) {
        DaoUtils.deleteBy(dao, "customerId", customerId)
    }

    fun deleteAll() {
        DaoUtils.deleteAll(dao)
    }
}
