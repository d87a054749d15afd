/*
 * Persisted record of a website, mapped to a table by ORMLite annotations on its private fields.
 * Objects come either from the static newWebsite factory, which fills every column except the
 * primary domain, or from ORMLite through the protected no-argument constructor when rows are
 * read. Roles never live on the object as a set: WebsiteDatabaseMapper flattens them into the one
 * role string column on the way in, and getRoles rebuilds them from it.
 */
package com.lorroza.android.commerce.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.lorroza.android.squarespaceapi.model.WebsiteRole;

import java.util.Set;

@DatabaseTable
public class Website {

    public static Website newWebsite(String websiteId,
                                    String accountId,
                                    String identifier,
                                    String title,
                                    Set<WebsiteRole> role,
                                    String desktopScreenshotUrl) {
        return new Website(websiteId, accountId, identifier, title, role, desktopScreenshotUrl);
    }

    /**
     * ORMLite needs a no-argument constructor to create objects when reading rows; the fields are
     * then filled by reflection.
     */
    protected Website() {
    }

    private Website(String websiteId,
                   String accountId,
                   String identifier,
                   String title,
                   Set<WebsiteRole> role,
                   String desktopScreenshotUrl) {
        this.id = websiteId;
        this.accountId = accountId;
        this.identifier = identifier;
        this.title = title;
        this.role = WebsiteDatabaseMapper.Companion.websiteRolesToDbValue(role);
        this.desktopScreenshotUrl = desktopScreenshotUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrimaryDomain() {
        return primaryDomain;
    }

    public void setPrimaryDomain(String primaryDomain) {
        this.primaryDomain = primaryDomain;
    }

    /**
     * Rebuilds the set from the stored string on every call, so changing the returned set does not
     * alter the role column; there is no setter for roles.
     */
    public Set<WebsiteRole> getRoles() {
        return WebsiteDatabaseMapper.Companion.dbValueToWebsiteRoles(role);
    }

    public void setDesktopScreenshotUrl(String desktopScreenshotUrl) {
        this.desktopScreenshotUrl = desktopScreenshotUrl;
    }

    public String getDesktopScreenshotUrl() {
        return desktopScreenshotUrl;
    }

    /**
     * Primary key, which ORMLite uses to find and update the row; it may not be null.
     */
    @DatabaseField(canBeNull = false, id = true, unique = true)
    private String id;
    @DatabaseField(canBeNull = false)
    private String accountId;
    @DatabaseField(canBeNull = false)
    private String identifier;
    @DatabaseField(canBeNull = false)
    private String title;
    /**
     * Nullable and left out of newWebsite, so it stays null until setPrimaryDomain or a stored row
     * sets it.
     */
    @DatabaseField
    private String primaryDomain;
    @DatabaseField
    private String role;
    @DatabaseField
    private String desktopScreenshotUrl;

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + id + " " + identifier + "]";
    }
}
