/*
 * Holds the one required string argument for the cuisine bottom sheet and converts it to and from
 * a Bundle or a SavedStateHandle under the key "selected_cusines". Both factory methods throw
 * IllegalArgumentException when the key is absent or maps to null, so any instance they build
 * holds a non-null string.
 */
package com.alrovik.ui.become_partner

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CuisineBottomSheetFragmentArgs(
  val selectedCusines: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("selected_cusines", this.selectedCusines)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("selected_cusines", this.selectedCusines)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CuisineBottomSheetFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read from it.
      bundle.setClassLoader(CuisineBottomSheetFragmentArgs::class.java.classLoader)
      val __selectedCusines : String?
      if (bundle.containsKey("selected_cusines")) {
        __selectedCusines = bundle.getString("selected_cusines")
        // A key that is present but mapped to null still fails, because containsKey alone does not
        // guarantee a value.
        if (__selectedCusines == null) {
          throw IllegalArgumentException("Argument \"selected_cusines\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selected_cusines\" is missing and does not have an android:defaultValue")
      }
      return CuisineBottomSheetFragmentArgs(__selectedCusines)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CuisineBottomSheetFragmentArgs {
      val __selectedCusines : String?
      if (savedStateHandle.contains("selected_cusines")) {
        // The generic get is inferred as String? here, so the null check below is the only guard
        // on the value.
        __selectedCusines = savedStateHandle["selected_cusines"]
        if (__selectedCusines == null) {
          throw IllegalArgumentException("Argument \"selected_cusines\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selected_cusines\" is missing and does not have an android:defaultValue")
      }
      return CuisineBottomSheetFragmentArgs(__selectedCusines)
    }
  }
}
