/*
 * Shows the wallet screen: the user's saved cards, plus a choice of cash, PayPal or a card as the
 * default payment method. The setup call reads the logged-in user and the stored default, builds
 * two adapters over one shared card list, asks the view model for cards, and wires the click
 * handlers. Two LiveData observers answer the view model. The load observer refills the shared
 * list and switches between the card and empty layouts. The delete observer clears the stored
 * default if it pointed at the removed card, then reloads. Every default change is written to
 * preferences first; updateDefaultPaymentMethods then redraws the ticks and labels from that
 * stored value.
 */
package com.alrovik.ui.wallet

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ocnyang.pagetransformerhelp.cardtransformer.AlphaAndScalePageTransformer
import com.alrovik.R
import com.alrovik.adapter.SaveCardsUIViewPagerAdapter
import com.alrovik.adapter.SavedCardsAdapter
import com.alrovik.data.Status
import com.alrovik.data.model.PaymentMethod
import com.alrovik.data.model.Restaurant
import com.alrovik.data.model.SavedCard
import com.alrovik.data.model.User
import com.alrovik.databinding.FragmentWalletBinding
import com.alrovik.interface_.RecyclerViewItemClickListener
import com.alrovik.ui.base.BaseFragment
import com.alrovik.ui.base.MainActivity
import com.alrovik.ui.utils.showToast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class Wallet : Hilt_Wallet<FragmentWalletBinding, WalletViewModel>(),
    WalletNavigator {

    private var restaurant: Restaurant? = null
    private var defaultPaymentMethod: PaymentMethod? = null
    private lateinit var loggedInUser: User
    private val walletViewModel by viewModels<WalletViewModel>()
    private lateinit var saveCardsUIViewPagerAdapter: SaveCardsUIViewPagerAdapter
    private lateinit var savedCardsAdapter: SavedCardsAdapter
    /**
     * One list shared by both adapters. The observers clear and refill it in place rather than
     * replacing it, so both adapters keep seeing the current cards after a notify.
     */
    private val savedCards = arrayListOf<SavedCard>()
    /**
     * Id of the card whose delete was last confirmed, kept so the delete-success observer can
     * compare it with the stored default. Only one pending id is held, so a second confirm before
     * the first result arrives overwrites it.
     */
    private var cardId = 0

    /**
     * Attaches this fragment as the view model's navigator every time the base class asks for the
     * view model.
     */
    override fun getViewModel(): WalletViewModel = walletViewModel.apply {
        navigator = this@Wallet
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_wallet
    }

    override fun getBindingVariable(): Int {
        return 52
    }

    /**
     * Order matters here. loggedInUser must be set before fetchCards reads its id, and setViews
     * must create both adapters before any load result can call notifyDataSetChanged on them. The
     * !! on loggedInUser throws if preferences hold no user.
     */
    override fun setupUI() {

        viewDataBinding!!.included.tvScreenTitle.text = "Wallet"
        viewDataBinding!!.included.tvScreenTitle.visibility = View.VISIBLE
        viewDataBinding!!.included.tvUserName.text = "Hi, " + myPreferences.loggedInUser!!.first_name

        viewDataBinding!!.included.llBackArrow.setOnClickListener { requireActivity().onBackPressed() }

        viewDataBinding!!.included.tvUserName.setOnClickListener { MainActivity.navController.navigate(R.id.editProfile) }

        loggedInUser = myPreferences.loggedInUser!!
        defaultPaymentMethod = myPreferences.defaultPaymentMethod

        updateDefaultPaymentMethods()
        setViews()
        fetchCards()
        setListener()
        getDialogResult()
    }

    /**
     * The listener is registered on the activity's fragment manager under the "add_card" key, so
     * the add-card screen must post its result there. Binding it to viewLifecycleOwner removes it
     * when this view is destroyed.
     */
    private fun getDialogResult() {

        // Reload the cards once a new card has been added
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "add_card", viewLifecycleOwner
        ) { requestKey, bundle ->
            fetchCards()
        }
    }

    private fun fetchCards() {
        // The user id is sent as a string. The result arrives through lvGetCards, not through a
        // return value.
        walletViewModel.executeGetCards(loggedInUser.id.toString(), "1")
    }

    /**
     * Builds the vertical list and the horizontal pager over the same savedCards list. The list
     * adapter gets two listeners, one for tapping a card and one for deleting it. The pager
     * adapter gets only the delete listener.
     */
    private fun setViews() {

        viewDataBinding!!.rvCards.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        savedCardsAdapter = SavedCardsAdapter(requireActivity(), savedCards,0, object : RecyclerViewItemClickListener {
            override fun onItemClick(position: Int, data: Any?) {
                if (data is SavedCard) {

                    val paymentMethod = PaymentMethod()
                    paymentMethod.type = "Stripe"
                    paymentMethod.title = "**** " + data.card_number
                    paymentMethod.card_number = data.card_number
                    paymentMethod.card_id = data.id
                    paymentMethod.stripe_customer_id = data.stripe_customer_id
                    paymentMethod.stripe_token_id = data.stripe_token_id
                    paymentMethod.card_brand = data.card_brand
                    paymentMethod.exp_month = data.exp_month
                    paymentMethod.exp_year = data.exp_year
                    paymentMethod.method_logo = R.drawable.icon_visa
                    savedCardsAdapter.notifyDataSetChanged()
                }
                // Re-reads the stored default and redraws the three indicators after a card tap.
                updateDefaultPaymentMethods()
            }
        },object : RecyclerViewItemClickListener{
            override fun onItemClick(position: Int, data: Any?) {

                if(data is SavedCard){
                    deleteConfirmation(data.id)
                }
            }
        })

        viewDataBinding!!.rvCards.adapter = savedCardsAdapter

        saveCardsUIViewPagerAdapter = SaveCardsUIViewPagerAdapter(requireActivity(), savedCards,0, object : RecyclerViewItemClickListener{
            override fun onItemClick(position: Int, data: Any?) {

                if(data is SavedCard){
                    deleteConfirmation(data.id)
                }
            }
        })

        // Keeps up to three pages built on each side of the current one. With the add button
        // capping cards at three, every card page stays built. The page margin is in pixels.
        viewDataBinding!!.vpHorizontalCards.offscreenPageLimit = 3
        viewDataBinding!!.vpHorizontalCards.pageMargin = 8
        viewDataBinding!!.vpHorizontalCards.adapter = saveCardsUIViewPagerAdapter
        viewDataBinding!!.vpHorizontalCards.setPageTransformer(true, AlphaAndScalePageTransformer())
        // The dots are bound only after the adapter is set, so they can read the page count.
        viewDataBinding!!.dotsIndicator.setViewPager(viewDataBinding!!.vpHorizontalCards)

    }

    /**
     * Reads the default fresh from preferences instead of the field, so it reflects the latest
     * save. The three type checks are separate ifs that ignore case: type "Stripe" matches
     * "stripe" and ticks the card row. A type that matches none leaves the indicators as they
     * were. A missing default is shown as cash.
     */
    private fun updateDefaultPaymentMethods() {

        val defaultPaymentMethod = myPreferences.defaultPaymentMethod

        if (defaultPaymentMethod != null) {

            if (defaultPaymentMethod.type.equals("cod", ignoreCase = true)) {

                viewDataBinding!!.ivSelectCod.setImageResource(R.drawable.ic_baseline_done_24)
                viewDataBinding!!.ivSelectPaypal.setImageResource(R.drawable.dot_grey_checkbox)
                viewDataBinding!!.ivSelectCard.setImageResource(R.drawable.dot_grey_checkbox)

                viewDataBinding!!.tvCashDefault.visibility = View.VISIBLE
                viewDataBinding!!.tvCardDefault.visibility = View.GONE
                viewDataBinding!!.tvPaypalDefault.visibility = View.GONE

            }
            if (defaultPaymentMethod.type.equals("stripe", ignoreCase = true)) {

                viewDataBinding!!.ivSelectCard.setImageResource(R.drawable.ic_baseline_done_24)
                viewDataBinding!!.ivSelectPaypal.setImageResource(R.drawable.dot_grey_checkbox)
                viewDataBinding!!.ivSelectCod.setImageResource(R.drawable.dot_grey_checkbox)

                viewDataBinding!!.tvCardDefault.visibility = View.VISIBLE
                viewDataBinding!!.tvCashDefault.visibility = View.GONE
                viewDataBinding!!.tvPaypalDefault.visibility = View.GONE

            }
            if (defaultPaymentMethod.type.equals("paypal", ignoreCase = true)) {

                viewDataBinding!!.ivSelectPaypal.setImageResource(R.drawable.ic_baseline_done_24)
                viewDataBinding!!.ivSelectCard.setImageResource(R.drawable.dot_grey_checkbox)
                viewDataBinding!!.ivSelectCod.setImageResource(R.drawable.dot_grey_checkbox)

                viewDataBinding!!.tvPaypalDefault.visibility = View.VISIBLE
                viewDataBinding!!.tvCashDefault.visibility = View.GONE
                viewDataBinding!!.tvCardDefault.visibility = View.GONE

            }
        } else {
            viewDataBinding!!.ivSelectCod.setImageResource(R.drawable.ic_baseline_done_24)
            viewDataBinding!!.ivSelectPaypal.setImageResource(R.drawable.dot_grey_checkbox)
            viewDataBinding!!.ivSelectCard.setImageResource(R.drawable.dot_grey_checkbox)

            viewDataBinding!!.tvCardDefault.visibility = View.GONE
            viewDataBinding!!.tvPaypalDefault.visibility = View.GONE
            viewDataBinding!!.tvCashDefault.visibility = View.VISIBLE

        }
    }

    private fun setListener() {

        // Adding is allowed only while fewer than three cards are loaded. With 2 cards it
        // navigates; with 3 it shows a toast. A navigation exception, such as a second tap after
        // the destination has already changed, is caught and printed instead of crashing.
        viewDataBinding!!.ivAddCard.setOnClickListener {
            try {
                if (savedCards.size < 3) {
                    findNavController().navigate(WalletDirections.actionWalletToAddCard())
                }
                else {
                    showToast("You can add maximum 3 card, Please remove a card to add new one", requireActivity())
                }
            } catch (exception: Exception) {
                exception.printStackTrace();
            }
        }

        // Saves cash as the default, then redraws the indicators and the card list so any
        // card-level highlight can update.
        viewDataBinding!!.cvCod.setOnClickListener {

            val paymentMethod = PaymentMethod()
            paymentMethod.type = "cod"
            paymentMethod.title = "Cash on delivery"
            paymentMethod.method_logo = R.drawable.icon_cod
            myPreferences.saveDefaultPaymentMethod(paymentMethod)

            updateDefaultPaymentMethods()
            savedCardsAdapter.notifyDataSetChanged()
        }

        viewDataBinding!!.cvPaypal.setOnClickListener {

            val paymentMethod = PaymentMethod()
            paymentMethod.type = "paypal"
            paymentMethod.title = "PayPal"
            paymentMethod.method_logo = R.drawable.icon_cod
            myPreferences.saveDefaultPaymentMethod(paymentMethod)

            updateDefaultPaymentMethods()
            savedCardsAdapter.notifyDataSetChanged()
        }

        // Forwards to the add-card button so the three-card limit also applies to the empty-state
        // button.
        viewDataBinding!!.ivAddFirstCard.setOnClickListener {

            viewDataBinding!!.ivAddCard.performClick()
        }
        // A card default can only be chosen from the list itself, so this row just gives a hint.
        viewDataBinding!!.cvCard.setOnClickListener {

            showToast("Please select card from below list", requireActivity())
        }
    }

    /**
     * The window background is made transparent so the inflated layout's own shape shows. Because
     * the dialog is not cancelable, only the two buttons close it. On confirm, cardId is stored
     * before the delete request so the result observer can read it.
     */
    private fun deleteConfirmation(id: Int) {

        val alertDialogBuilder = AlertDialog.Builder(requireActivity() as Context)
        val dialog = alertDialogBuilder.create()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogLayout = inflater.inflate(R.layout.dialog_remove_card, null)

        val tvCancel = dialogLayout.findViewById<TextView>(R.id.tvCancel)
        val tvConfirm = dialogLayout.findViewById<TextView>(R.id.tvConfirm)

        tvConfirm.setOnClickListener {
            cardId = id
                deleteCard(id)
            dialog.dismiss() }
        tvCancel.setOnClickListener { dialog.dismiss() }


        dialog.setView(dialogLayout)
        dialog.setCancelable(false)

        dialog.show()
    }

    /**
     * Sends the id as a string. The outcome comes back through lvDeleteCards.
     */
    private fun deleteCard(id: Int) {

        walletViewModel.executeDeleteCards(id.toString())
    }

    /**
     * Both observers use the fragment as lifecycle owner and check activity before each
     * runOnUiThread block, so UI updates are skipped while the fragment is detached.
     */
    override fun setupObserver() {


        walletViewModel.lvGetCards.observe(this) {

            when (it.status) {

                Status.LOADING -> {
                    if (activity != null) {
                        requireActivity().runOnUiThread {
                            viewDataBinding!!.lodingView.visibility = View.VISIBLE
                        }
                    }
                }

                Status.SUCCESS -> {
                    if (activity != null) {
                        requireActivity().runOnUiThread {
                            viewDataBinding!!.lodingView.visibility = View.GONE
                        }
                    }

                    viewDataBinding!!.tvCardsLabel.text = "Cards"
                    savedCards.clear()
                    // Throws if a success carries null data. An empty list still shows the card
                    // layout and hides the first-card layout, because this branch does not check
                    // the size.
                    savedCards.addAll(it.data!!)

                    if (activity != null) {
                        requireActivity().runOnUiThread {

                            viewDataBinding!!.rvCards.visibility = View.VISIBLE
                            saveCardsUIViewPagerAdapter.notifyDataSetChanged()
                            viewDataBinding!!.rlCard.visibility = View.VISIBLE
                            viewDataBinding!!.rlFirstCard.visibility = View.GONE
                            viewDataBinding!!.tvSwipeRemove.visibility = View.VISIBLE
                            // The default is redrawn here because a reload may follow a delete
                            // that cleared it.
                            updateDefaultPaymentMethods()
                            savedCardsAdapter.notifyDataSetChanged()
                        }
                    }
                }

                // Any load failure is shown as an empty wallet: the label changes and the
                // first-card layout appears.
                Status.ERROR -> {

                    if (activity != null) {
                        requireActivity().runOnUiThread {
                            viewDataBinding!!.lodingView.visibility = View.GONE
                        }
                    }

                    if (activity != null) {
                        requireActivity().runOnUiThread {

                            viewDataBinding!!.tvCardsLabel.text = "No cards added"
                            savedCards.clear()
                            viewDataBinding!!.rvCards.visibility = View.GONE
                            saveCardsUIViewPagerAdapter.notifyDataSetChanged()
                            viewDataBinding!!.rlCard.visibility = View.GONE
                            viewDataBinding!!.rlFirstCard.visibility = View.VISIBLE
                            viewDataBinding!!.tvSwipeRemove.visibility = View.GONE
                        }
                    }
                    // A failed card load also drops a saved card default. updateDefaultPaymentMethods
                    // then refreshes the indicators; a null default falls through to the cash branch.
                    if (myPreferences.defaultPaymentMethod?.type.equals("stripe", ignoreCase = true)) {
                        myPreferences.saveDefaultPaymentMethod(null)
                    }
                    updateDefaultPaymentMethods()
                }
            }
        }

        walletViewModel.lvDeleteCards.observe(this) {

            when (it.status) {

                Status.LOADING -> {
                    if (activity != null) {
                        requireActivity().runOnUiThread {
                            progressDialog.show()
                        }
                    }
                }

                // checkDefaultMethod runs before fetchCards, so a default that pointed at the
                // removed card is gone before the list reloads and redraws.
                Status.SUCCESS -> {
                    if (activity != null) {
                        requireActivity().runOnUiThread {
                            progressDialog.dismiss()
                        }
                    }
                    showToast("Card removed successfully",requireActivity())

                    checkDefaultMethod(cardId)
                    fetchCards()
                }

                // A failed delete resets the screen to the empty state without reloading the
                // cards.
                Status.ERROR -> {

                    if (activity != null) {
                        requireActivity().runOnUiThread {
                            progressDialog.dismiss()
                        }
                    }
                    if (activity != null) {
                        requireActivity().runOnUiThread {

                            viewDataBinding!!.tvCardsLabel.text = "No cards added"
                            savedCards.clear()
                            viewDataBinding!!.rvCards.visibility = View.GONE
                            saveCardsUIViewPagerAdapter.notifyDataSetChanged()
                            viewDataBinding!!.rlCard.visibility = View.GONE
                            viewDataBinding!!.rlFirstCard.visibility = View.VISIBLE
                            viewDataBinding!!.tvSwipeRemove.visibility = View.GONE
                        }
                    }
                    // Clears the stored default whatever its type, including cash or PayPal. The
                    // indicators are not redrawn in this branch.
                    myPreferences.saveDefaultPaymentMethod(null)
                }
            }
        }
    }

    /**
     * Clears the stored default only when it is a card whose card_id equals the deleted id. For
     * example, with a default card whose id is 7, deleting 7 clears it and the cash row is ticked
     * on redraw; deleting 5 leaves it. Cash and PayPal defaults are never touched here.
     */
    private fun checkDefaultMethod(cardId: Int) {

        if(myPreferences.defaultPaymentMethod == null){
            return
        }

        myPreferences.defaultPaymentMethod?.let {
         if(it.type.equals("stripe",true) && it.card_id == cardId){

             myPreferences.saveDefaultPaymentMethod(null)
             updateDefaultPaymentMethods()

         }
        }
    }

}
