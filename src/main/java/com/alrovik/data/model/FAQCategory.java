package com.alrovik.models;

/**
 * Status and sort order are numeric here, unlike many string flags elsewhere.
 */
public class FAQCategory {

    public String id,
            name;

    public int status,
            sortorder;
}
