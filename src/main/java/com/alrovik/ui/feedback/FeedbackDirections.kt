/*
 * Builds the navigation request that opens the feedback-subject screen. It pairs the action id
 * with a bundle that carries the current subject text under the "subjectData" key.
 */
package com.alrovik.ui.feedback

import android.os.Bundle
import androidx.annotation.NonNull
import androidx.navigation.NavDirections
import com.alrovik.R

class FeedbackDirections private constructor() {
  private data class ActionFeedbackToFeedbackSubject(
    @NonNull
    public val subjectData: String,
  ) : NavDirections {
    @get:NonNull
    public override val arguments: Bundle get() {
      val __result = Bundle()
      __result.putString("subjectData", this.subjectData)
      return __result
    }

    public override val actionId: Int = R.id.action_feedback_to_feedbackSubject
  }

  public companion object {
    @NonNull
    public fun actionFeedbackToFeedbackSubject(@NonNull subjectData: String):
        NavDirections = ActionFeedbackToFeedbackSubject(subjectData)
  }
}
