/*
 * Holds the single required subject argument of the feedback-subject screen. It converts that
 * argument to and from a Bundle or a SavedStateHandle under the "subjectData" key. Both readers
 * throw IllegalArgumentException for a missing key and for an explicit null, so subjectData is
 * never null once an instance exists.
 */
package com.alrovik.ui.feedback

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FeedbackSubjectArgs(
    val subjectData: String
) : NavArgs {
    /**
     * Writes the same key that fromBundle reads, so toBundle followed by fromBundle gives back an
     * equal instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("subjectData", this.subjectData)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("subjectData", this.subjectData)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FeedbackSubjectArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.setClassLoader(FeedbackSubjectArgs::class.java.getClassLoader())
            val __subjectData : String?
            if (bundle.containsKey("subjectData")) {
                __subjectData = bundle.getString("subjectData")
                if (__subjectData == null) {
                    throw IllegalArgumentException("Argument \"subjectData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"subjectData\" is missing and does not have an android:defaultValue")
            }
            return FeedbackSubjectArgs(__subjectData)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FeedbackSubjectArgs {
            // Applies the same two checks as fromBundle, reading from the saved-state map instead
            // of a Bundle.
            val __subjectData : String?
            if (savedStateHandle.contains("subjectData")) {
                __subjectData = savedStateHandle["subjectData"]
                if (__subjectData == null) {
                    throw IllegalArgumentException("Argument \"subjectData\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"subjectData\" is missing and does not have an android:defaultValue")
            }
            return FeedbackSubjectArgs(__subjectData)
        }
    }
}
