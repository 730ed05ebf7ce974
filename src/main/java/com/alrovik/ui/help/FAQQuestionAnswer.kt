/*
 * Shows one FAQ answer in a bottom sheet: it renders the "answer" argument as HTML into tvAnswer
 * and makes its links tappable. A tap on the single external URL compared below opens that URL
 * outside the app and closes the sheet. Any other link goes to the DeepLink screen through
 * FAQQuestionAnswerDirections, which routes it by host and path.
 */
package com.alrovik.ui.help

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Html
import android.util.Log
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.alrovik.R
import com.alrovik.databinding.FragmentQuestionAnswerBinding
import com.alrovik.ui.base.BaseBottomSheetFragment
import dagger.hilt.android.AndroidEntryPoint
import me.saket.bettermovementmethod.BetterLinkMovementMethod

@AndroidEntryPoint(BaseBottomSheetFragment::class)
class FAQQuestionAnswer : Hilt_FAQQuestionAnswer<FragmentQuestionAnswerBinding, HelpViewModel>(), HelpNavigator {

    private var question: String? = null
    private var answer: String? = null

    private val faqViewModel: HelpViewModel by viewModels()

    override fun getBindingVariable(): Int = 18

    override fun getLayoutId(): Int = R.layout.fragment_question_answer

    override fun getViewModel(): HelpViewModel {
        faqViewModel.setNavigator(this)
        return faqViewModel
    }

    /**
     * requireArguments throws if the sheet was opened without arguments, while a missing key only
     * yields a null string.
     */
    override fun setupUI() {
        question = requireArguments().getString("question")
        answer = requireArguments().getString("answer")
        // FROM_HTML_MODE_COMPACT needs API 24, so older devices use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            viewDataBinding!!.tvAnswer.text = Html.fromHtml(answer,
                    Html.FROM_HTML_MODE_COMPACT); // for 24 api and more
        } else {
            viewDataBinding!!.tvAnswer.text = Html.fromHtml(answer); // or for older api

        }
        // Make links clickable
        BetterLinkMovementMethod.linkifyHtml(viewDataBinding!!.tvAnswer)
                .setOnLinkClickListener { textView, url ->
                    Log.e("handleNavigation", "setOnLinkClickListener " + url);
                    // The match is exact apart from case, so the same address with https or a path
                    // falls through to the DeepLink branch.
                    if (url.equals("http://www.google.com", true)) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        // Closes the sheet because the link has been handed to another app.
                        dismiss()
                    } else {
                        val navController = findNavController()
                        // Any other URL, web links included, becomes the DeepLink url argument,
                        // and DeepLink acts only on the hosts it recognises.
                        navController.navigate(FAQQuestionAnswerDirections.actionFAQQuestionAnswerToDeepLink(url))
                    }
                    // Returning true marks the click as handled, so the default link action does
                    // not also run.
                    true
                }
                .setOnLinkLongClickListener { textView, url ->
                    // Long clicks are consumed without action.
                    true
                }
    }

    override fun setupObserver() {
    }
}
