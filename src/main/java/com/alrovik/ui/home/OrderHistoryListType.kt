package com.alrovik.ui.home

import com.google.gson.reflect.TypeToken
import com.alrovik.data.model.OrderHistory

// Gson type token for deserializing a list of order history entries
class OrderHistoryListType : TypeToken<List<OrderHistory>>() {}
