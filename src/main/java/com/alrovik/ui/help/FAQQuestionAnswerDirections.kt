/*
 * Builds the one action from the FAQ answer sheet to DeepLink, packing the link into a Bundle
 * under "url", the key that DeepLink.setupUI reads back.
 */
package com.alrovik.ui.help

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alrovik.R

class FAQQuestionAnswerDirections private constructor() {
  private data class ActionFAQQuestionAnswerToDeepLink(
    val url: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_FAQQuestionAnswer_to_deepLink

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }

  companion object {
    fun actionFAQQuestionAnswerToDeepLink(url: String): NavDirections =
        ActionFAQQuestionAnswerToDeepLink(url)
  }
}
