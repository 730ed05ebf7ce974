package com.alrovik.ui.help

import android.content.Intent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.alrovik.R
import com.alrovik.adapter.FaqAdapter
import com.alrovik.data.Status
import com.alrovik.data.model.FAQCategory
import com.alrovik.data.model.Header
import com.alrovik.data.model.User
import com.alrovik.databinding.FragmentHelpMainBinding
import com.alrovik.interface_.RecyclerViewItemClickListener
import com.alrovik.ui.base.BaseFragment
import com.alrovik.ui.base.MainActivity
import com.alrovik.ui.utils.CHAT_COUNT_UPDATE
import com.alrovik.ui.utils.EventObserver
import com.alrovik.ui.utils.showToast
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint(BaseFragment::class)
class HelpMain : Hilt_HelpMain<FragmentHelpMainBinding, HelpViewModel>(), HelpNavigator {
    private val objects = ArrayList<Any>()
    private val faqCategory = ArrayList<FAQCategory>()
    private var adapter: FaqAdapter? = null
    private var userDetails: User? = null
    var chat = 0
    var order_help = 0
    var total_count = 0
    private val helpViewModel: HelpViewModel by viewModels()
    override fun getViewModel(): HelpViewModel {
        helpViewModel.setNavigator(this)
        return helpViewModel
    }

    override fun getBindingVariable(): Int {
        return 18
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_help_main
    }

    override fun setupUI() {
        val mBinding = viewDataBinding
        mBinding!!.included.tvScreenTitle.text = "Help"
        viewDataBinding!!.included.tvScreenTitle.visibility = View.VISIBLE
        viewDataBinding!!.included.tvUserName.text = "Hi, " + (myPreferences.loggedInUser?.first_name ?: "User")
        viewDataBinding!!.included.llBackArrow.setOnClickListener { requireActivity().onBackPressed() }
        viewDataBinding!!.included.tvUserName.setOnClickListener {
            MainActivity.navController.navigate(
                R.id.editProfile
            )
        }
        userDetails = myPreferences.loggedInUser
        viewDataBinding!!.rvHelp.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        adapter = FaqAdapter(objects, object : RecyclerViewItemClickListener {
            override fun onItemClick(position: Int, data: Any?) {
                try {
                    if (data is FAQCategory) {
                        findNavController().navigate(
                            HelpMainDirections.actionHelpMainToHelpFAQFragment(
                                Gson().toJson(
                                    data.account_answer ?: ArrayList<Any>()
                                )
                            )
                        )
                    } else {
                        // Any item that is not an FAQCategory is taken to be a Header; another
                        // type would throw here and be caught below, doing nothing.
                        val header = data as Header

                        // This reads the user again at tap time, instead of using userDetails, so
                        // a logged-out user is sent to login.
                        if (myPreferences.loggedInUser == null) {
                            findNavController().navigate(HelpMainDirections.actionHelpMainToLogin())
                        } else {
                            // addonId 0 goes to restaurant selection; any other value opens the
                            // chat.
                            if(header.addonId == 0) findNavController().navigate(HelpMainDirections.actionHelpMainToSelectRestaurant())
                            else findNavController().navigate(HelpMainDirections.actionHelpMainToTiffintomchat())
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        viewDataBinding!!.rvHelp.adapter = adapter
        getChatAllCounts()
    }

    private fun getChatAllCounts() {
        // With no user an empty customer id is sent; the restaurant id is always empty on this
        // screen.
        helpViewModel.executeAllChatCount(if (userDetails != null) userDetails!!.id.toString() else "", "");
    }

    private fun getHelpCategories() {
        helpViewModel.executeHelpCategories();
    }

    override fun setupObserver() {
        helpViewModel.lvGetAllChatCount.observe(this, EventObserver { response ->

            progressDialog.hide()
            when(response.status) {
                Status.LOADING -> {
                    progressDialog.show()
                }
                Status.SUCCESS -> {
                    if (viewDataBinding != null) {
                        // A missing key throws JSONException and leaves the remaining counts at
                        // their earlier values; the category fetch still runs.
                        try {
                            chat = (response.data as JSONObject).getInt("chat_count")
                            order_help = (response.data as JSONObject).getInt("order_help_count")
                            total_count = (response.data as JSONObject).getInt("total_count")
                            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(Intent(CHAT_COUNT_UPDATE).putExtra("count", total_count))
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        // Categories are fetched only after the counts arrive, because the two
                        // Header rows built from that response read chat and order_help.
                        getHelpCategories();
                        adapter!!.notifyDataSetChanged()
                    }
                }
                Status.ERROR -> {
                    getHelpCategories()
                }
                else -> {

                }
            }
        })

        helpViewModel.lvGetHelpCategories.observe(this, EventObserver { response ->

            progressDialog.hide()
            when(response.status) {
                Status.LOADING -> {
                    progressDialog.show()
                }
                Status.SUCCESS -> {
                    if (viewDataBinding != null) {
                        try {
                            // Both lists are rebuilt from scratch on every response, so calls
                            // repeated from onResume do not pile up duplicate rows.
                            objects.clear()
                            faqCategory.clear()
                            faqCategory.addAll(response.data!!)
                            if (faqCategory.size > 0) {
                                objects.addAll(faqCategory)
                            }
                            // The "Chat" row carries addonId 0 and the order-help count, so a tap
                            // leads to restaurant selection; keep the ids in step with the check
                            // in the click handler.
                            objects.add(Header("Chat", 0, order_help))
                            // The "Contact Alrovik" row carries addonId 1 and the chat count, so
                            // a tap opens the chat screen.
                            objects.add(Header("Contact Alrovik", 1, chat))
                            adapter!!.notifyAdapter()
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
                Status.ERROR -> {
                    showToast(response.message, requireActivity())
                }
                else -> {

                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Counts are refreshed on each return to the screen, which in turn reloads the categories.
        getChatAllCounts()
    }
}
