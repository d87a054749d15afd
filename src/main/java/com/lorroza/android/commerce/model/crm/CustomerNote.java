/*
 * Maps a customer note to ORMLite columns and serves it through the Note interface, which covers
 * the id, creation time, author name and content; customerId, authorId and email are reachable
 * only through this class. Every field starts null and is filled through the setters.
 */
package com.lorroza.android.commerce.model.crm;

import com.j256.ormlite.field.DatabaseField;
import com.lorroza.android.commerce.common.note.model.Note;

import org.joda.time.DateTime;

/**
 * A note left on a customer, stored as an ORMLite row keyed by the note id and looked up by
 * customerId. The author's id, name and email are copied from the note's creator.
 */
public class CustomerNote implements Note {

    /**
     * Not generated: setId must supply the key before the row is created, and it may not be null.
     */
    @DatabaseField(canBeNull = false, id = true)
    private String id;
    /**
     * Also required, so the note cannot be stored without the customer it belongs to.
     */
    @DatabaseField(canBeNull = false)
    private String customerId;
    @DatabaseField
    private DateTime createdOn;
    @DatabaseField
    private String authorId;
    @DatabaseField
    private String authorName;
    @DatabaseField
    private String email;
    @DatabaseField
    private String content;

    /**
     * ORMLite builds the rows it reads back through this constructor.
     */
    public CustomerNote() {
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    @Override
    public DateTime getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(DateTime createdOn) {
        this.createdOn = createdOn;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    @Override
    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
