/*
 * Holds one page of chat orders with the current and last page numbers.
 */
package com.alrovik.data.model

data class MiniOrderResponce(
    var current_page: Int = 0,
    var last_page: Int = 0,
    var data: ArrayList<ChatOrder> = ArrayList()
)
