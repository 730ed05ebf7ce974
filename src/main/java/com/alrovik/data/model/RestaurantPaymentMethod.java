/*
 * Links one payment method to a restaurant, with separate status strings for Android and iOS, in
 * ordinary and dine-in use. Unlike Restaurant.id, restaurant_id here is a String.
 */
package com.alrovik.data.model;

public class RestaurantPaymentMethod
{
    public String restaurant_id;
    public String payment_method_name;
    public String payment_status;
    public String payment_id;
    public String ios_status;
    public String dinein_android_status;
    public String android_status;
    public String dinein_ios_status;
    public int id;
    public String created;
    public String modified;
    public PaymentMethod payment_method;
}
