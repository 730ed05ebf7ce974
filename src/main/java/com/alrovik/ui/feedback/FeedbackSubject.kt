/*
 * Shows a bottom sheet of subject options, checks the option matching the subject passed in, and
 * sends the chosen label back as a fragment result. setupUI reads the "subjectData" argument
 * written by FeedbackDirections or FeedbackSubjectArgs. updateView maps that argument to a radio
 * button and wires the confirm button. On confirm, the label is posted on the activity's fragment
 * manager and the sheet closes. The view model is only attached as navigator, and no LiveData is
 * observed here.
 */
package com.alrovik.ui.feedback

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.alrovik.R
import com.alrovik.databinding.FragmentFeedbackSubjectBinding
import com.alrovik.ui.base.BaseBottomSheetFragment
import com.alrovik.ui.utils.showToast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseBottomSheetFragment::class)
class FeedbackSubject : Hilt_FeedbackSubject<FragmentFeedbackSubjectBinding, FeedbackViewModel>(), FeedbackNavigator {

    private val subjectViewModel : FeedbackViewModel by viewModels()

    /**
     * Subject text received as an argument. It is null when the key is absent, and then no option
     * is checked up front.
     */
    private var selectedSubject : String? = null

    /**
     * Label of the option the user confirmed, which is also the value sent back in the result.
     */
    private var subject : String? = null

    /**
     * Each call attaches this fragment as the view model's navigator again before returning the
     * view model.
     */
    override fun getViewModel(): FeedbackViewModel = subjectViewModel.also { it.setNavigator(this) }

    override fun getBindingVariable(): Int = 46

    override fun getLayoutId(): Int = R.layout.fragment_feedback_subject

    override fun setupObserver() { }

    override fun setupUI() {
        // requireArguments throws if the sheet was opened with no arguments at all, while a
        // missing key only yields null.
        selectedSubject = requireArguments().getString("subjectData")

        updateView()
    }

    private fun updateView() {
        selectedSubject?.let { selectedSubject ->
            viewDataBinding!!.run {
                // The passed subject is compared with each button's displayed text, ignoring case.
                // For example, "slow" checks rbSlow if its label is "Slow". Any non-null subject
                // that matches no label checks rbOther.
                when {
                    selectedSubject.equals(rbCrashed.text.toString(), ignoreCase = true) -> rbCrashed.isChecked = true
                    selectedSubject.equals(rbNotWorking.text.toString(), ignoreCase = true) -> rbNotWorking.isChecked = true
                    selectedSubject.equals(rbDataInaccurate.text.toString(), ignoreCase = true)
                        -> rbDataInaccurate.isChecked = true
                    selectedSubject.equals(rbSlow.text.toString(), ignoreCase = true) -> rbSlow.isChecked = true
                    selectedSubject.equals(rbPayment.text.toString(), ignoreCase = true) -> rbPayment.isChecked = true
                    selectedSubject.equals(rbSuggestions.text.toString(), ignoreCase = true) -> rbSuggestions.isChecked = true
                    else -> rbOther.isChecked = true
                }
            }
        }

        viewDataBinding!!.btnConfirm.setOnClickListener {
            viewDataBinding!!.run {
                // If nothing is checked, the user gets a toast and the sheet stays open.
                if(!rbCrashed.isChecked && !rbNotWorking.isChecked && !rbDataInaccurate.isChecked && !rbSlow.isChecked && !rbPayment.isChecked && !rbSuggestions.isChecked && !rbOther.isChecked) {
                    "Please Select one option".showToast(requireActivity())
                    return@setOnClickListener
                }
                // The first checked button in this fixed order wins. The result is its visible
                // label, not an id, so the receiver gets whatever text the layout shows.
                subject = when {
                    rbCrashed.isChecked -> rbCrashed.text.toString()
                    rbNotWorking.isChecked -> rbNotWorking.text.toString()
                    rbDataInaccurate.isChecked -> rbDataInaccurate.text.toString()
                    rbSlow.isChecked -> rbSlow.text.toString()
                    rbPayment.isChecked -> rbPayment.text.toString()
                    rbSuggestions.isChecked -> rbSuggestions.text.toString()
                    else -> rbOther.text.toString()
                }

                val bundle = Bundle().apply {
                    putString("subject", subject)
                }

                // The result goes to the activity's fragment manager under "feedback_subject" with
                // the key "subject", so the receiver must register its listener there and not on a
                // child fragment manager.
                requireActivity().supportFragmentManager.setFragmentResult("feedback_subject", bundle)

                // The sheet closes only after the result has been posted.
                dismiss()
            }
        }
    }
}
