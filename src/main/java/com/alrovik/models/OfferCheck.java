/*
 * Result of checking an order for offers: the order, location and customer values as strings,
 * offer and reward amounts, and the eligible and applied offers. getOfferQuantity reads a quantity
 * from eligible_offers, and getProducts falls back to building placeholders from them.
 */
package com.alrovik.models;

import java.util.ArrayList;

public class OfferCheck {

    public String destination_latitude,
            destination_longitude,
            delivery_charge,
            source_latitude,
            source_longitude,
            status,
            customer_id,
            payment_status,
            split_payment,
            restaurant_id,
            customer_name,
            address,
            customer_phone,
            paid_full,
            payment_method,
            reward_used,
            delivery_date,
            delivery_time,
            type,
            flat_no,
            service_charge,
            order_type,
            customer_email,
            order_grand_total,
            order_sub_total;

    public float offer_amount,
            offer_percentage,
            rewardPercentage,
            rewardPoint;

    public int order_point;

    public String assoonas;

    public ArrayList<OfferProduct> eligible_offers, offerProducts;

    /**
     * carts starts as an empty list, while the offer lists start null.
     */
    public ArrayList<Cart> carts = new ArrayList<>();

    public ArrayList<CartItem> applied_offers;

    public int getOfferQuantity() {
        int offerQty = 0;
        // Returns 0 when eligible_offers is null or empty.
        if (eligible_offers == null || eligible_offers.size() == 0) return offerQty;
        else {
            // Each pass overwrites offerQty, so the last entry's quantity is returned: quantities
            // 2 then 5 give 5.
            for (OfferProduct offers : eligible_offers) {
                offerQty = offers.quantity;
            }
        }
        return offerQty;
    }

    /**
     * If offerProducts is null, one unselected placeholder with quantity 0 is made per eligible
     * offer, keyed by its menu_name; if eligible_offers is also null, the loop throws
     * NullPointerException.
     */
    public ArrayList<OfferProduct> getProducts() {
        if (offerProducts != null)
            return offerProducts;
        else {
            ArrayList<OfferProduct> products = new ArrayList<>();
            for (OfferProduct title : eligible_offers) {
                products.add(new OfferProduct(title.menu_name, false, 0));
            }
            return products;
        }
    }
}
