/*
 * Persists single customer notes through CustomerNoteDao, replacing a stored note by id when it is
 * added again.
 */
package com.lorroza.android.commerce.business.crm;

import com.lorroza.android.commerce.db.dao.crm.CustomerNoteDao;
import com.lorroza.android.commerce.model.crm.CustomerNote;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * User note crudder is responsible for persisting CRUD CustomerNote entries.
 */
@Singleton
public class CustomerNoteCrudder {

    private final CustomerNoteDao customerNoteDao;

    @Inject
    public CustomerNoteCrudder(CustomerNoteDao customerNoteDao) {
        this.customerNoteDao = customerNoteDao;
    }

    /**
     * A note that already has an id is deleted first, so saving it again replaces the stored copy;
     * a null id goes straight to save.
     */
    public void addNote(CustomerNote note) {
        if (note.getId() != null) {
            customerNoteDao.delete(note.getId());
        }
        customerNoteDao.save(note);
    }

    public void deleteNote(String noteId) {
        if (noteId != null) {
            customerNoteDao.delete(noteId);
        }
    }
}
