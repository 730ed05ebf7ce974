/*
 * Groups the result of a restaurant search: restaurants, cuisines, promotions and banners, site
 * settings, counts of delivery and pickup results, and a numeric success flag with a message.
 */
package com.alrovik.models;

import java.util.ArrayList;

public class SearchResult
{
    public ArrayList<Restaurant> restaurants;
    public ArrayList<Cuisine> cuisines;
    public ArrayList<Promotion> promotions;
    public ArrayList<Banner> banner_lists;
    public SiteSettings siteSettings;
     public int success;
    public String firstUser;
    public String FavouriteList;
    public String message;
    public String banner_path;
    public String currentDay;
    public int deliveryCount;
    public int pickupCount;

}
