/*
 * The three states of a Resource: success, error, loading.
 */
package com.alrovik.data

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
