/*
 * Builds the navigation action from the FAQ list to the screen that shows one question and its
 * answer. The private constructor leaves the companion factory as the only way to get the action,
 * and a new Bundle with "question" and "answer" is built each time arguments is read.
 */
package com.alrovik.ui.help

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alrovik.R

class HelpFAQFragmentDirections private constructor() {
    private data class ActionHelpFAQFragmentToFAQQuestionAnswer(
        val question: String,
        val answer: String
    ) : NavDirections {
        /**
         * Names the navigation graph action that this navigation uses.
         */
        override val actionId: Int = R.id.action_helpFAQFragment_to_FAQQuestionAnswer

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("question", this.question)
                result.putString("answer", this.answer)
                return result
            }
    }

    companion object {
        fun actionHelpFAQFragmentToFAQQuestionAnswer(
            question: String,
            answer: String
        ): NavDirections = ActionHelpFAQFragmentToFAQQuestionAnswer(
            question, answer
        )
    }
}
