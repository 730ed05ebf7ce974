/*
 * Declares an empty class with no fields or methods.
 */
package com.alrovik.models;

public class SendOrderParams {
}
