/*
 * Shows a list of FAQ entries that arrives as a JSON string in the navigation arguments, and opens
 * a question and answer screen when an entry is tapped. setupUI fills the shared header, decodes
 * args.accountAnswer with Gson into account_answer, and copies those entries into objects, which
 * is the list FaqAdapter shows in rvHelp. Tapping an entry passes its question and answer on as
 * plain strings through HelpFAQFragmentDirections.
 */
package com.alrovik.ui.help

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alrovik.R
import com.alrovik.adapter.FaqAdapter
import com.alrovik.data.model.FAQ
import com.alrovik.databinding.FragmentHelpMainBinding
import com.alrovik.interface_.RecyclerViewItemClickListener
import com.alrovik.ui.utils.toNonNullString
import com.alrovik.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class HelpFAQFragment : Hilt_HelpFAQFragment<FragmentHelpMainBinding, HelpViewModel>(), HelpNavigator {

    private val helpViewModel: HelpViewModel by viewModels()

    override fun getViewModel(): HelpViewModel {
        // Sets this fragment as the navigator on every call, so the ViewModel's callbacks go to
        // the current fragment instance.
        helpViewModel.setNavigator(this)
        return helpViewModel
    }

    override fun getLayoutId() = R.layout.fragment_help_main

    override fun getBindingVariable() = 18

    private var account_answer = ArrayList<FAQ>()
    private val objects = ArrayList<Any>()
    private var adapter: FaqAdapter? = null


    override fun setupObserver() {
    }

    override fun setupUI() {
        viewDataBinding!!.included.tvScreenTitle.text = "Help"
        viewDataBinding!!.included.tvScreenTitle.visibility = View.VISIBLE

        viewDataBinding!!.included.tvUserName.text = "Hi, " + (myPreferences.loggedInUser?.first_name ?: "User")
        viewDataBinding!!.included.llBackArrow.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // The FAQ list arrives as a JSON string in the navigation arguments
        val helpListType = object : TypeToken<ArrayList<FAQ>>() {}.type
        account_answer.clear()
        // An empty argument leaves the list empty and is never handed to Gson.
        if (toNonNullString(args.accountAnswer) != "")
            account_answer.addAll(Gson().fromJson<ArrayList<FAQ>>(toNonNullString(args.accountAnswer), helpListType))
        // Both lists are cleared before filling, so running setupUI again rebuilds the list
        // instead of adding the same entries twice.
        objects.clear()
        objects.addAll(account_answer)
        viewDataBinding!!.swipeRefreshLayout.isRefreshing = false
        adapter = FaqAdapter(objects, object : RecyclerViewItemClickListener {
            override fun onItemClick(position: Int, data: Any?) {
                // data is typed Any?, so only FAQ items lead to navigation, and null or any other
                // type is ignored.
                if (data is FAQ) {
                    try {
                        findNavController().navigate(HelpFAQFragmentDirections.actionHelpFAQFragmentToFAQQuestionAnswer(toNonNullString(data.question), toNonNullString(data.answer)))
                    } catch (e: Exception) {

                    }
                }
            }
        })

        viewDataBinding!!.rvHelp.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        viewDataBinding!!.rvHelp.adapter = adapter
    }

    /**
     * navArgs reads the fragment's arguments lazily, on first access inside setupUI, so declaring
     * it below setupUI is harmless.
     */
    private val args: HelpFAQFragmentArgs by navArgs()
}
