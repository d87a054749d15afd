/*
 * Stores Feature rows keyed by Long through DaoUtils, with a batch upsert, a full wipe and a
 * lookup by websiteId.
 */
package com.lorroza.android.commerce.db.dao;

import com.j256.ormlite.dao.Dao;
import com.lorroza.android.commerce.model.Feature;

import java.util.List;

public class FeaturesDao {

    private final Dao<Feature, Long> dao;

    public FeaturesDao(final Dao<Feature, Long> dao) {
        this.dao = dao;
    }

    public void save(final List<Feature> features) {
        DaoUtils.createOrUpdate(dao, features);
    }

    public void deleteAll() {
        DaoUtils.deleteAll(dao);
    }

    public List<Feature> findAllByWebsiteId(final String websiteId) {
        // Matches the websiteId column exactly, through a bound parameter.
        return DaoUtils.findBy(dao, "websiteId", websiteId);
    }
}
