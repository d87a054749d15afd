/*
 * Models a discount as one of four closed cases. It is either made on the spot in the POS or
 * already existing, and in each case it is a percentage or a money amount. Sealed nesting lets a
 * `when` over Discount cover every case without an else branch.
 */
package com.lorroza.android.commerce.pos.discount

import com.lorroza.android.money.Money
import java.io.Serializable

/**
 * Java serialization of an Amount case also needs Money to be Serializable, or writing it fails.
 */
sealed class Discount: Serializable {

    /** Discount created on the fly using the POS. */
    sealed class Ephemeral: Discount() {
        /**
         * No range check is made here, so any Int is accepted as a percent.
         */
        data class Percent(val percent: Int) : Ephemeral()
        data class Amount(val amount: Money) : Ephemeral()
    }

    /** A discount that already exists. */
    sealed class Existing(
        open val name: String,
        open val description: String,
        open val promoCode: String
    ): Discount() {
        data class Percent(
            override val name: String,
            override val description: String,
            override val promoCode: String,
            val percent: Int,
        ): Existing(name, description, promoCode)
        data class Amount(
            override val name: String,
            override val description: String,
            override val promoCode: String,
            val amount: Money,
        ): Existing(name, description, promoCode)
    }
}
