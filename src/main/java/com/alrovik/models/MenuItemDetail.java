/*
 * Pairs one menu item with its main add-on groups and its variant list.
 */
package com.alrovik.models;

import java.util.ArrayList;

public class MenuItemDetail {

    public MenuItem Details;

    public ArrayList<MainAddOn> MainAddon;

    public ArrayList<Variant> variants = new ArrayList<>();
}
