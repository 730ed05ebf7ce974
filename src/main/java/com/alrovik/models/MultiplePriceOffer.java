/*
 * A multi-buy price offer: a purchase price for a quantity of listed products. The products come
 * either from offerProducts or from the comma-separated offer_id text.
 */
package com.alrovik.models;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MultiplePriceOffer {

    public String id,
            offer_id,
            delivery_type,
            pickup_type,
            created,
            modified,
            status,
            offer_to,
            offer_from,
            resid;
    public int offer_qty;
    public boolean dinein_type;
    public float purchase_price;

    public ArrayList<OfferProduct> offerProducts;

    /**
     * Splitting "3,7" gives ["3", "7"]; a null offer_id throws NullPointerException, and the
     * returned list is fixed-size.
     */
    public List<String> getOffers() {
        return Arrays.asList(offer_id.split(","));
    }

    /**
     * When offerProducts is null, a new list is built on every call with one placeholder per entry
     * (not selected, quantity 0), and it is not stored back into the field.
     */
    public ArrayList<OfferProduct> getProducts() {
        if (offerProducts != null)
            return offerProducts;
        else {
            List<String> offers = getOffers();
            ArrayList<OfferProduct> products = new ArrayList<>();
            for (String title : offers) {
                products.add(new OfferProduct(title, false, 0));
            }
            return products;
        }
    }
}
