/*
 * Chat message holding the text, the sender and restaurant ids, an attachment flag and timestamps.
 * Each constructor fills only a subset of the fields, so the rest keep their defaults of 0, null
 * or false. For example, new Message("hi", 5) leaves admin at 0 and created at null.
 */
package com.alrovik.data.model;

public class Message {

    public int admin,
            customer_id,
            id,
            status, restaurant_id, order_id;

    public String message, created, modified, image_url;

    public int is_attach;

    public boolean order_help;

    public Message(String message, int customer_id) {
        this.message = message;
        this.customer_id = customer_id;
    }

    public Message(String message, int customer_id, int admin) {
        this.message = message;
        this.customer_id = customer_id;
        this.admin = admin;
    }

    public Message(String message, int customer_id, int admin, String created) {
        this.message = message;
        this.customer_id = customer_id;
        this.admin = admin;
        this.created = created;
    }

    public Message(boolean order_help,String message, int customer_id, int admin, String created) {
        this.order_help = order_help;
        this.message = message;
        this.customer_id = customer_id;
        this.admin = admin;
        this.created = created;
    }

    /**
     * An empty constructor leaves every field at its default, for code that builds the object
     * first and fills it afterwards.
     */
    public Message() {
    }
}
