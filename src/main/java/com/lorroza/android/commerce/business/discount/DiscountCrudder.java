/*
 * Stores and loads discounts in four tables through separate DAOs: the discount itself plus its
 * criteria, template and trigger. On a save, the discount rows are written first. For each
 * discount the old child rows are removed by its id, and the new children are then inserted in
 * three bulk calls. On a read, each loaded discount has its three children attached again from
 * their tables. All public methods synchronize on the instance, so a save's delete-then-insert
 * sequence never interleaves with a read or delete on the same object.
 */
package com.lorroza.android.commerce.business.discount;

import com.lorroza.android.commerce.db.dao.discount.DiscountCriteriaDao;
import com.lorroza.android.commerce.db.dao.discount.DiscountDao;
import com.lorroza.android.commerce.db.dao.discount.DiscountTemplateDao;
import com.lorroza.android.commerce.db.dao.discount.DiscountTriggerDao;
import com.lorroza.android.commerce.db.entities.DiscountCriteriaEntity;
import com.lorroza.android.commerce.db.entities.DiscountTemplateEntity;
import com.lorroza.android.commerce.db.entities.DiscountTriggerEntity;
import com.lorroza.android.commerce.model.discount.Discount;
import com.lorroza.android.commons.util.Logger;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DiscountCrudder {

    private final static Logger LOG = new Logger(DiscountCrudder.class);

    private final DiscountCriteriaDao discountCriteriaDao;
    private final DiscountDao discountDao;
    private final DiscountTemplateDao discountTemplateDao;
    private final DiscountTriggerDao discountTriggerDao;

    @Inject
    public DiscountCrudder(DiscountCriteriaDao discountCriteriaDao,
                           DiscountDao discountDao,
                           DiscountTemplateDao discountTemplateDao,
                           DiscountTriggerDao discountTriggerDao) {

        this.discountCriteriaDao = discountCriteriaDao;
        this.discountDao = discountDao;
        this.discountTemplateDao = discountTemplateDao;
        this.discountTriggerDao = discountTriggerDao;
    }

    public synchronized void saveDiscounts(List<Discount> discounts) {
        LOG.debug("Saving discounts: size " + discounts.size());

        // The parent rows are written before any child rows are touched.
        discountDao.save(discounts);

        List<DiscountCriteriaEntity> discountCriteriaEntityList = new ArrayList<>();
        List<DiscountTemplateEntity> discountTemplateEntityList = new ArrayList<>();
        List<DiscountTriggerEntity> discountTriggerEntityList = new ArrayList<>();

        for (Discount discount : discounts) {
            // Removing the existing children first leaves exactly one criteria, template and
            // trigger per saved discount once the bulk inserts below run, which is what setExtras
            // relies on when it reads index 0.
            discountCriteriaDao.deleteByDiscountId(discount.getId());
            discountTriggerDao.deleteByDiscountId(discount.getId());
            discountTemplateDao.deleteByDiscountId(discount.getId());

            discountCriteriaEntityList.add(discount.getDiscountCriteria());
            discountTemplateEntityList.add(discount.getDiscountTemplate());
            discountTriggerEntityList.add(discount.getDiscountTrigger());
        }

        // The bulk inserts run after the loop, so all deletes for the batch happen before any new
        // child row is added.
        discountCriteriaDao.addDiscountCriterias(discountCriteriaEntityList);
        discountTemplateDao.addDiscountTemplates(discountTemplateEntityList);
        discountTriggerDao.addDiscountTriggers(discountTriggerEntityList);
    }

    /**
     * Each discount makes three more lookups to attach its children, so loading n discounts takes
     * 1 + 3n DAO calls.
     */
    public synchronized List<Discount> getDiscounts() {
        final List<Discount> discounts = discountDao.findAll();
        for (Discount discount : discounts) {
            setExtras(discount);
        }
        return discounts;
    }

    /**
     * A null result from findById makes setExtras throw, because it reads the discount's id.
     */
    public synchronized Discount getDiscountById(String discountId) {
        final Discount discount = discountDao.findById(discountId);
        setExtras(discount);
        return discount;
    }

    /**
     * Takes the first fetched row of each kind, which expects at least one stored child per kind
     * for the discount; an empty result fails instead of leaving the field unset.
     */
    private void setExtras(Discount discount) {
        discount.setDiscountTrigger(discountTriggerDao.fetchByDiscountId(discount.getId()).get(0));
        discount.setDiscountTemplate(discountTemplateDao.fetchByDiscountId(discount.getId()).get(0));
        discount.setDiscountCriteria(discountCriteriaDao.fetchByDiscountId(discount.getId()).get(0));
    }

    public synchronized void deleteAll() {
        LOG.debug("deleting all discounts");
        discountDao.deleteAll();
    }

    public synchronized void deleteDiscountById(String discountId) {
        discountDao.delete(discountId);
    }
}
