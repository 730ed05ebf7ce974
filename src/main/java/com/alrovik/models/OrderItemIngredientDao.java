/*
 * Declares storage operations for dine-in order item ingredients, with the same shape as the
 * add-on interface: insert, update, find, list and delete, keyed by an int id or a String order
 * item id.
 */
package com.alrovik.models;

import com.alrovik.models.DineinModels.OrderItemIngredient;

import java.util.List;

public interface OrderItemIngredientDao {
    long insert(OrderItemIngredient ingredient);

    void insertAll(List<OrderItemIngredient> ingredients);

    void update(OrderItemIngredient ingredient);

    OrderItemIngredient find(int id, String orderItemId);

    /**
     * An int argument selects this overload and a String selects list(String), so the argument's
     * type decides which lookup runs.
     */
    List<OrderItemIngredient> list(int id);

    List<OrderItemIngredient> list(String orderItemId);

    OrderItemIngredient view(String orderItemId);

    void deleteAll(int orderId);

    void deleteAll(String orderItemId);

    /**
     * The list names the ids to keep for orderId.
     */
    void deleteOtherIdsButNotThis(int orderId, List<String> ids);
}
