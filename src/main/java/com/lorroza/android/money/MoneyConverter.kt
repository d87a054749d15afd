/*
 * Lets Room store the API Money type as one text column, holding the currency code and the amount
 * joined by a colon.
 */
package com.lorroza.android.money

import androidx.room.TypeConverter
import com.lorroza.android.squarespaceapi.inventory.model.Money

class MoneyConverter {

  companion object {
    private const val DELIMITER = ":"
  }

  /**
   * Money("USD", 1250) is stored as "USD:1250".
   */
  @TypeConverter
  fun fromMoney(money: Money?): String? = money?.let { "${it.currencyCode}$DELIMITER${it.amount}" }

  /**
   * Splitting "USD:1250" yields the code and "1250"; toLong throws NumberFormatException if the
   * amount part isn't a whole number.
   */
  @TypeConverter
  fun toMoney(value: String?): Money? = value
          ?.let { it.split(DELIMITER) }
          ?.let { Money(it[0], it[1].toLong()) }
}
