package com.alrovik.ui.utils;

/**
 * Click callback giving the adapter position and the untyped item.
 */
public interface RecyclerViewItemClickListener1 {
  void onItemClick(  int position,  Object Pref);
}
