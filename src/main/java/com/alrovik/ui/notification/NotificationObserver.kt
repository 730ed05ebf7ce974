/*
 * Wraps a Kotlin lambda as a LiveData Observer that passes each value to it. equals and hashCode
 * compare by the wrapped function, so two wrappers of the same lambda count as one observer, for
 * example when removing it.
 */
package com.alrovik.ui.notification

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class NotificationObserver<T>(
      private val function: Function1<T, Unit>
        ) : Observer<T>, FunctionAdapter {


        override fun onChanged(value: T) {
            function.invoke(value)
        }

        override fun equals(other: Any?): Boolean {
            return if (other is Observer<*> && other is FunctionAdapter) {
                function == other.getFunctionDelegate()
            } else {
                false
            }
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }

        override fun getFunctionDelegate(): Function<*> {
            return function
        }
    }
