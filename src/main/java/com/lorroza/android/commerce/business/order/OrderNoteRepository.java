/*
 * Adds and deletes order notes through the order API and mirrors the result in the local note
 * table. Both public methods log first and then return lazy Rx sources that do nothing until
 * subscribed. The work, including the current-auth lookup, runs on whichever scheduler the
 * subscriber uses. Adding replaces all stored notes of the order with the list the API returns,
 * while deleting removes one stored note after the API call returns.
 */
package com.lorroza.android.commerce.business.order;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commerce.db.dao.order.OrderNoteDao;
import com.lorroza.android.commerce.db.entities.OrderNoteEntity;
import com.lorroza.android.commerce.external.api.model.order.CommerceOrderNote;
import com.lorroza.android.commerce.external.api.order.OrderApiClient;
import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.squarespaceapi.SquarespaceAuthException;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class OrderNoteRepository {

  private static final Logger LOG = new Logger(OrderNoteRepository.class);

  private final OrderNoteDao orderNoteDao;
  private final OrderApiClient orderApiClient;
  private final AuthStore authStore;

  @Inject
  public OrderNoteRepository(OrderNoteDao orderNoteDao, OrderApiClient orderApiClient, AuthStore authStore) {
    this.orderNoteDao = orderNoteDao;
    this.orderApiClient = orderApiClient;
    this.authStore = authStore;
  }

  public Single<List<OrderNoteEntity>> addNote(String orderId, String note) {
    LOG.info("Adding note for order with ID " + orderId + ": " + note);
    return Single.fromCallable(() -> addNoteInternal(orderId, note));
  }

  private List<OrderNoteEntity> addNoteInternal(String orderId, String note) throws SquarespaceAuthException {
    // The notes in the API response are converted and saved in place of the stored ones. If the
    // call throws, the local table is left untouched.
    List<CommerceOrderNote> commerceOrderNotes = orderApiClient.addNote(authStore.getCurrentAuthId().getIdentifier(), orderId, note);
    List<OrderNoteEntity> orderNoteEntities = OrderConverter.fromCommerceOrderNotes(commerceOrderNotes, orderId);
    saveNotes(orderNoteEntities, orderId);
    return orderNoteEntities;
  }

  public Completable deleteNote(String orderId, String noteId) {
    LOG.info("Deleting note with ID " + noteId + " for order with ID: " + orderId);
    return Completable.fromCallable(() -> deleteNoteInternal(orderId, noteId));
  }

  protected Void deleteNoteInternal(String orderId, String noteId) throws SquarespaceAuthException {
    // The local row is removed only after the remote delete returns without throwing.
    orderApiClient.deleteNote(authStore.getCurrentAuthId().getIdentifier(), orderId, noteId);
    orderNoteDao.deleteById(noteId);
    // Returning a null Void satisfies fromCallable, which needs a return value.
    return null;
  }

  /**
   * Deleting before inserting makes the stored notes match the given list exactly. An empty list
   * leaves the order with no stored notes.
   */
  private void saveNotes(List<OrderNoteEntity> notes, String orderId) {
    Set<String> orderIds = new HashSet<>();
    orderIds.add(orderId);
    orderNoteDao.deleteByOrderIds(orderIds);
    orderNoteDao.addNotes(notes);
  }
}
