/*
 * Callback contract reporting a clicked list position along with an associated object.
 */
package com.alrovik.interface_;

public interface RecyclerViewItemClickListener {
  void onItemClick(  int position,  Object Pref);
}
