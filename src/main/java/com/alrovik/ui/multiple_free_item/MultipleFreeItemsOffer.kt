/*
 * Bottom sheet where the user picks products for an offer that needs a fixed quantity. setupUI
 * parses the offer and its product list from JSON arguments and seeds the adapter's maximum and
 * checked quantities. It enables Confirm only while those two are equal, and every adapter click
 * re-checks that equality. confirmClick writes the product list back into the offer, posts it as
 * JSON under the "multiple_price_offer" fragment result and dismisses the sheet.
 */
package com.alrovik.ui.multiple_free_item

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alrovik.R
import com.alrovik.adapter.MultipleProductOfferAdapter
import com.alrovik.data.model.OfferCheckOrder
import com.alrovik.data.model.OfferProduct
import com.alrovik.databinding.FragmentMultipleOffersBinding
import com.alrovik.interface_.RecyclerViewItemClickListener
import com.alrovik.ui.base.BaseBottomSheetFragment
import dagger.hilt.android.AndroidEntryPoint
import java.lang.reflect.Type

@AndroidEntryPoint(BaseBottomSheetFragment::class)
class MultipleFreeItemsOffer :
    Hilt_MultipleFreeItemsOffer<FragmentMultipleOffersBinding, MultipleFreeItemsViewModel>(),
    MultipleFreeItemsNavigator {

    private var multipleProductOfferAdapter: MultipleProductOfferAdapter? = null
    private var offerProducts: ArrayList<OfferProduct> = arrayListOf()

    private var multiplePriceOffer: OfferCheckOrder? = null

    private val freeitemViewModel: MultipleFreeItemsViewModel by viewModels()

    override fun getBindingVariable(): Int = 17

    override fun getViewModel(): MultipleFreeItemsViewModel {
        freeitemViewModel.setNavigator(this)
        return freeitemViewModel
    }

    override fun getLayoutId(): Int = R.layout.fragment_multiple_offers

    override fun setupUI() {

        // The offer arrives as JSON under the same key that confirmClick uses when it sends the
        // offer back.
        multiplePriceOffer =
            Gson().fromJson(arguments?.getString("multiplePriceOffer").toString(), OfferCheckOrder::class.java)

        // The TypeToken keeps the generic element type, so Gson builds OfferProduct objects rather
        // than plain maps.
        val listType: Type = object : TypeToken<ArrayList<OfferProduct>>() {}.type
        offerProducts.addAll(Gson().fromJson(requireArguments().getString("offerProducts"), listType))

        viewDataBinding!!.tvSubtitle.text = "Please select ${multiplePriceOffer!!.offerQuantity} quantity"
        multipleProductOfferAdapter = MultipleProductOfferAdapter(offerProducts, object : RecyclerViewItemClickListener {
            override fun onItemClick(position: Int, data: Any?) {
                // Re-reads the adapter's counts on every item click, so Confirm tracks the current
                // selection.
                viewDataBinding!!.btnConfirm.isEnabled =
                    multipleProductOfferAdapter!!.checkedQty == multipleProductOfferAdapter!!.maxQty
            }
        })
        multipleProductOfferAdapter!!.maxQty = multiplePriceOffer!!.offerQuantity

        // Calculating the sum of quantities for selected products
        var sumQty = 0
        // Starts the checked count from the quantities already in the list. For example,
        // quantities 1, 0 and 2 sum to 3, so an offer quantity of 3 opens with Confirm enabled.
        for (offerProduct in offerProducts) {
            sumQty += offerProduct.quantity
        }
        multipleProductOfferAdapter!!.checkedQty = sumQty

        viewDataBinding!!.btnConfirm.isEnabled = multipleProductOfferAdapter!!.checkedQty == multipleProductOfferAdapter!!.maxQty
        viewDataBinding!!.rvOffers.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        viewDataBinding!!.rvOffers.adapter = multipleProductOfferAdapter
    }

    override fun setupObserver() {

    }

    override fun confirmClick() {
        // Attaches the list to the offer before serialising, so the result carries each product
        // with its current quantity.
        multiplePriceOffer!!.offerProducts = offerProducts

        val result = Bundle()
        result.putString("multiplePriceOffer", Gson().toJson(multiplePriceOffer))
        // The result goes to the activity's fragment manager, so the receiver must listen there
        // under "multiple_price_offer".
        requireActivity().supportFragmentManager.setFragmentResult("multiple_price_offer", result)
        dismiss()
    }

}
