package com.lorroza.android.squarespaceapp.repository

import com.lorroza.android.squarespaceapp.conversion.entity.UnsavedStateConverter
import com.lorroza.android.squarespaceapp.datamodel.editor.UnsavedState
import com.lorroza.android.squarespaceapp.db.editor.UnsavedStateDao
import io.reactivex.Completable
import io.reactivex.Maybe
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UnsavedStateRepository @Inject constructor(
  private val unsavedStateDao: UnsavedStateDao
) {

  /**
   * Queries the database to see if the user has any unsaved state available. Returns an [Maybe]
   * callback with a single value, if any.
   *
   * @param [siteId] the id of the site
   * @param [accountId] the id of the account
   * @return a [Maybe] of the [UnsavedState]
   */
  fun get(accountId: String?, siteId: String?): Maybe<UnsavedState> {
    // Without both ids no query runs and the Maybe completes empty.
    return if (accountId == null || siteId == null) {
      Maybe.empty()
    } else {
      unsavedStateDao.get(accountId, siteId)
        .map(UnsavedStateConverter::toModel)
    }
  }

  fun save(unsavedState: UnsavedState): Completable {
    return Completable.fromAction {
      // Conversion runs inside the action, so a conversion exception becomes an error of the
      // returned Completable.
      val entity = UnsavedStateConverter.toEntity(unsavedState)
      unsavedStateDao.insert(entity)
    }
  }

  fun delete(unsavedState: UnsavedState): Completable {
    return Completable.fromAction {
      // The model is converted back to an entity so the DAO can match the stored row.
      val entity = UnsavedStateConverter.toEntity(unsavedState)
      unsavedStateDao.delete(entity)
    }
  }

  fun deleteAll(): Completable = Completable.fromAction { unsavedStateDao.deleteAll() }
}
