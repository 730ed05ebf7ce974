/*
 * FAQ category with its status, its sort order and the FAQ entries under it.
 */
package com.alrovik.data.model;

import java.util.ArrayList;

public class FAQCategory {

    public String id,
            name;

    public int status,
            sortorder;

    public ArrayList<FAQ> account_answer;
}
