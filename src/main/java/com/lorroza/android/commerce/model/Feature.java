/*
 * Maps one feature entry of a website, a name with a numeric limit, to an ORMLite row that is
 * filled through the setters after the no-argument constructor.
 */
package com.lorroza.android.commerce.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A commerce feature enabled for one website, persisted by ORMLite and looked up by websiteId.
 */
@DatabaseTable
public class Feature {

    /**
     * Assigned by the database when the row is created; it reads 0 before that.
     */
    @DatabaseField(canBeNull = false, generatedId = true)
    private long id;
    @DatabaseField(canBeNull = false)
    private String name;
    /**
     * Reads 0 when never set, since it is a primitive column.
     */
    @DatabaseField
    private int limit;
    @DatabaseField(canBeNull = false)
    private String websiteId;

    public Feature() {
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getWebsiteId() {
        return websiteId;
    }

    public void setWebsiteId(String websiteId) {
        this.websiteId = websiteId;
    }
}
