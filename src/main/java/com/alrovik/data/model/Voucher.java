/*
 * A restaurant voucher: a code, a validity window given as strings, a minimum order value,
 * required points, an offer value and mode, and per-service switches for dine-in, delivery, pickup
 * and free delivery. Restaurant.voucherLists holds these.
 */
package com.alrovik.data.model;

public class Voucher {
    public int id;
    public int resid;
    public String voucher_code;
    public String voucher_message;
    public String voucher_from;
    public String voucher_to;
    public float minimum_value;
    public int eligible_points;
    public String offer_mode;
    public float offer_value;
    public String multiple_value;
    public String type_offer;
    public String dinein_type;
    public String delivery_type;
    public String pickup_type;
    public String free_delivery;
    public String status;
    public String created;
    public String modified;
}
