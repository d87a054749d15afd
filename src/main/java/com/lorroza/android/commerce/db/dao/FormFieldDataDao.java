/*
 * Stores FormFieldData rows keyed by String through DaoUtils, and groups them by the parentItemId
 * column for lookup and deletion.
 */
package com.lorroza.android.commerce.db.dao;

import com.j256.ormlite.dao.Dao;
import com.lorroza.android.commerce.model.order.FormFieldData;
import com.lorroza.android.commons.util.Logger;

import java.util.List;
import java.util.Set;

public class FormFieldDataDao {

    private final static Logger LOG = new Logger(FormFieldDataDao.class);
    private final Dao<FormFieldData, String> dao;

    public FormFieldDataDao(final Dao<FormFieldData, String> dao) {
        this.dao = dao;
    }

    /**
     * Upserts the whole list in one batch; an empty list writes nothing.
     */
    public void save(final List<FormFieldData> items) {
        DaoUtils.createOrUpdate(dao, items);
    }

    public void deleteByParentItemId(final Set<String> ids) {
        // Removes every row whose parentItemId is in the set, so the fields of several parent
        // items go in one statement.
        DaoUtils.deleteIn(dao, "parentItemId", ids);
    }

    public void deleteAll() {
        DaoUtils.deleteAll(dao);
    }

    public List<FormFieldData> findByParentItemId(final String parentItemId) {
        return DaoUtils.findBy(dao, "parentItemId", parentItemId);
    }
}
