/*
 * Declares storage operations for dine-in order item add-ons, looked up either by an int id or by
 * a String order item id. It holds no logic; behaviour comes from its implementation.
 */
package com.alrovik.models;

import com.alrovik.models.DineinModels.OrderItemAddon;

import java.util.List;

public interface OrderItemAddonDao {
    long insert(OrderItemAddon orderItemAddon);

    void insertAll(List<OrderItemAddon> addons);

    void update(OrderItemAddon orderItemAddon);

    OrderItemAddon find(int id, String orderItemId);

    /**
     * The overloads differ only in argument type: an int selects this one and a String selects the
     * next, so passing a numeric id as text calls the other method.
     */
    List<OrderItemAddon> list(int id);

    List<OrderItemAddon> list(String orderItemId);

    OrderItemAddon view(String orderItemId);

    void deleteAll(int orderId);

    void deleteAll(String orderItemId);

    /**
     * The list names the ids to keep for orderId.
     */
    void deleteOtherIdsButNotThis(int orderId, List<String> ids);
}
