/*
 * Reward settings and balances: percentage, minimum order, value type, cap, points and amounts,
 * with every number 0 when its key is absent.
 */
package com.alrovik.models;

public class Rewards
{
    public float reward_percentage;
    public float minimum_order;
    public int value_type;
    public float miximum_value;
    public int reward_point;
    public float reward_amount;
    public float reward_totalpoint;
    public int earn_point;
    public int userPoints;
}
