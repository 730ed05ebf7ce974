/*
 * Collects a feedback subject and text and sends them through FeedbackViewModel. The subject is
 * picked on a separate screen reached by navigation. The choice comes back as a fragment result
 * keyed "feedback_subject" and fills the subject views; the choice "other" opens an editable
 * subject field instead. Tapping send runs isValid and then sendFeedback. setupObserver turns the
 * view model's loading, success and error states into the progress dialog, a toast and a return to
 * the previous screen.
 */
package com.alrovik.ui.feedback

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.alrovik.R
import com.alrovik.data.Status
import com.alrovik.databinding.FragmentFeedbackBinding
import com.alrovik.ui.base.BaseFragment
import com.alrovik.ui.base.MainActivity
import com.alrovik.ui.utils.Validators
import com.alrovik.ui.utils.showToast

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class Feedback: Hilt_Feedback<FragmentFeedbackBinding, FeedbackViewModel>(), FeedbackNavigator {

    var isClickOnSubject = false
    private var subjectData: String?=null

    private val feedbackViewModel: FeedbackViewModel by viewModels()
    /**
     * The navigator is set to this fragment on every call, so the view model's navigator callbacks
     * reach this fragment.
     */
    override fun getViewModel(): FeedbackViewModel {
        feedbackViewModel.navigator = this
        return feedbackViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_feedback
    }

    override fun setupUI() {
        getViewDataBinding()!!.included.tvScreenTitle.text = "Feedback"
        getViewDataBinding()!!.included.tvScreenTitle.visibility = View.VISIBLE
        getViewDataBinding()!!.included.tvUserName.text =
            "Hi, ${getMyPreferences().loggedInUser!!.first_name}"

        getViewDataBinding()!!.included.llBackArrow.setOnClickListener {
            requireActivity().onBackPressed()
        }
        getViewDataBinding()!!.included.tvUserName.setOnClickListener {
            MainActivity.navController.navigate(R.id.editProfile)
        }
        getDialogResult()

        getViewDataBinding()!!.etFeedback.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Shows the character count out of 300. At 301 characters the counter reads "301/300"
            // in red, and at 300 it stays black; only isValid blocks the send.
            override fun afterTextChanged(s: Editable?) {
                val countCharacter = getViewDataBinding()!!.etFeedback.length()
                getViewDataBinding()!!.tvWordcounter.text = "$countCharacter/300"
                if (countCharacter > 300) {
                    getViewDataBinding()!!.tvWordcounter.setTextColor(resources.getColor(R.color.red))
                } else {
                    getViewDataBinding()!!.tvWordcounter.setTextColor(resources.getColor(R.color.black))
                }
            }
        })

        getViewDataBinding()!!.rlTextSubject.setOnClickListener {
            if (!isClickOnSubject) {
                isClickOnSubject = true
                // If no subject has been chosen yet, subjectData is null and toString passes the
                // string "null" as the argument.
                this.findNavController()
                    .navigate(
                        FeedbackDirections.actionFeedbackToFeedbackSubject(
                            subjectData.toString()
                        )
                    )
                // Ignore further taps for a short while so the subject screen opens only once
                lifecycleScope.launch {
                    // lifecycleScope belongs to the fragment, not to its view. The reset therefore
                    // still runs while the fragment sits on the back stack after navigating away.
                    delay(2000)
                    isClickOnSubject = false
                }
            }
        }
        getViewDataBinding()!!.btnSend.setOnClickListener {
            if (isValid()) {
                sendFeedback()
            }
        }
    }


    /**
     * The listener is registered on the activity's fragment manager, so the subject screen can
     * post its result there. Because it is bound to viewLifecycleOwner, a result posted while this
     * screen is away is held and delivered once the view is started again.
     */
    private fun getDialogResult() {
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "feedback_subject",
            viewLifecycleOwner
        ) { _, bundle ->
            if (!Validators.isNullOrEmpty(bundle.getString("subject"))) {
                subjectData = bundle.getString("subject")
                // For "other", the subject field is cleared and shown so the user can type a
                // subject. Any other choice hides the field and copies the choice into it, because
                // sendFeedback always reads the subject from etFeedbackSubject.
                if (subjectData.equals("other", ignoreCase = true)) {
                    getViewDataBinding()!!.tvSubject.text = subjectData
                    getViewDataBinding()!!.rlEditextSubject.visibility = View.VISIBLE
                    getViewDataBinding()!!.etFeedbackSubject.setText("")
                    getViewDataBinding()!!.etFeedbackSubject.requestFocus()
                } else {
                    getViewDataBinding()!!.rlEditextSubject.visibility = View.GONE
                    getViewDataBinding()!!.etFeedbackSubject.setText(subjectData)
                    getViewDataBinding()!!.tvSubject.text = subjectData

                }
            }
        }
    }

    private fun sendFeedback() {
        val userId = getMyPreferences().loggedInUser?.id.toString()
        val subject = getViewDataBinding()!!.etFeedbackSubject.text.toString()
        val feedback = getViewDataBinding()!!.etFeedback.text.toString()
        feedbackViewModel.executeSendFeedback(userId, subject, feedback)
    }

    /**
     * Clears errors from the previous attempt, then stops at the first failed check: a subject
     * must be chosen, "other" needs a typed subject, and the feedback must be non-empty and at
     * most 300 characters.
     */
    private fun isValid(): Boolean {
        getViewDataBinding()!!.etFeedbackSubject.error = null
        getViewDataBinding()!!.etFeedback.error = null

        // In this code tvSubject is written only by the result listener, so an empty label means
        // no subject has come back yet.
        if (Validators.isNullOrEmpty(getViewDataBinding()!!.tvSubject.text.toString())) {
            "Please select feedback subject".showToast(requireActivity())
            return false
        } else if (!Validators.isNullOrEmpty(subjectData)) {
            if ((subjectData!!.equals("other", ignoreCase = true))) {
                if (Validators.isNullOrEmpty(getViewDataBinding()!!.etFeedbackSubject.text.toString())) {
                    getViewDataBinding()!!.etFeedbackSubject.error = "Please enter Feedback Subject"
                    getViewDataBinding()!!.etFeedbackSubject.requestFocus()
                    return false
                }
            }
        }

        if (Validators.isNullOrEmpty(getViewDataBinding()!!.etFeedback.text.toString())) {
            getViewDataBinding()!!.etFeedback.error = "Please enter your Feedback"
            getViewDataBinding()!!.etFeedback.requestFocus()
            return false
        }
        // Exactly 300 characters passes. At 301 the field shows the error but does not take focus.
        if ((getViewDataBinding()!!.etFeedback.text?.length ?: 0) > 300) {
            getViewDataBinding()!!.etFeedback.error = "Character  should be less then 300."
            return false
        }

        return true
    }

    override fun setupObserver() {
        feedbackViewModel.lvSendFeedback.observe(this, Observer {
            when (it.status) {
                Status.LOADING -> {
                    activity?.runOnUiThread {
                        progressDialog.show()
                    }
                }
                Status.SUCCESS -> {
                    activity?.runOnUiThread {
                        progressDialog.dismiss()
                    }
                    "Feedback posted successfully".showToast(requireActivity())
                    requireActivity().onBackPressed()
                }
                Status.ERROR -> {
                    activity?.runOnUiThread {
                        progressDialog.dismiss()
                    }
                    if (activity != null) {
                        progressDialog.hide()
                    }
                    it.message.showToast(requireActivity())
                }
            }
        })
    }

    override fun getBindingVariable(): Int {
        return 16
    }
}
