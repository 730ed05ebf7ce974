/*
 * Lets the user choose between the United Kingdom and India, either through two tappable map tiles
 * or through a popup list, and then continue to the splash screen. The current choice is kept in
 * selectedCountry as a short code ("UK" or "IN"); setupUI first loads any saved code from
 * preferences, then updates the labels, then fills the list that the popup adapter shows.
 * Navigator callbacks change the selection, and nextClick saves it to preferences before
 * navigating.
 */
package com.alrovik.ui.country

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alrovik.R
import com.alrovik.adapter.CountryAdapter
import com.alrovik.data.model.Country
import com.alrovik.databinding.FragmentSetCountryBinding
import com.alrovik.interface_.RecyclerViewItemClickListener
import com.alrovik.ui.base.BaseFragment
import com.alrovik.ui.utils.showToast
import com.alrovik.ui.utils.toNonNullString

import dagger.hilt.android.AndroidEntryPoint

import java.util.ArrayList

@AndroidEntryPoint(BaseFragment::class)
class SelectCountry : Hilt_SelectCountry<FragmentSetCountryBinding, CountryViewModel>(), CountryNavigator {

    private val countryViewModel: CountryViewModel by viewModels()

    /**
     * Registers this fragment as the navigator each time the view model is requested, so the click
     * callbacks overridden below receive the view model's events.
     */
    override fun getViewModel(): CountryViewModel {
        countryViewModel.setNavigator(this)
        return countryViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_set_country
    }

    override fun getBindingVariable(): Int {
        return 10
    }

    override fun setupObserver() {
    }

    override fun setupUI() {
        // A saved code replaces the "UK" default, so the popup adapter is given the earlier
        // choice.
        if (getMyPreferences().selectedCountry != null) {
            selectedCountry = getMyPreferences().selectedCountry!!
        }
        updateViews()
        setUpCountries()
    }

    private fun updateViews() {
        if (getMyPreferences().selectedCountry!=null) {
            getViewDataBinding().llNext.isEnabled = true
            // Matching ignores case, so a stored "IN" shows "India" and a stored "UK" shows
            // "United Kingdom"; any other code leaves the label as it is but still enables Next.
            if (getMyPreferences().selectedCountry.equals("in",true)){
                getViewDataBinding().tvSelectedCountry.text = "India"
            }else if (getMyPreferences().selectedCountry.equals("uk",true)){
                getViewDataBinding().tvSelectedCountry.text = "United Kingdom"
            }
        }else{
            getViewDataBinding().tvSelectedCountry.hint = "Select your country"
            getViewDataBinding().llNext.isEnabled = false
        }
    }

    private fun setUpCountries() {
        // Clearing first keeps the list at exactly two entries if setupUI runs again, for example
        // when the view is recreated.
        countries.clear()
        countries.add(
            Country("United Kingdom", "UK", 0, 0)
        )
        countries.add(
            Country("India", "IN", 0, 0)
        )
    }

    override fun cvCountryClick() {
        openPopup()
    }

    /**
     * Mirrors indiaClick: the other tile shrinks to 80% with normal text, this tile returns to
     * full size in bold, and the map images switch between filled and outline.
     */
    override fun ukClick() {
        val binding = getViewDataBinding()
        binding.llIndia.scaleX = 0.8f
        binding.llIndia.scaleY = 0.8f
        binding.tvIndia.setTypeface(Typeface.create(binding.tvIndia.typeface, Typeface.NORMAL))
        binding.llUk.scaleX = 1f
        binding.llUk.scaleY = 1f
        binding.tvUk.setTypeface(binding.tvIndia.typeface, Typeface.BOLD)
        selectedCountry= "UK"
        binding.ivUKMap.setImageResource(R.drawable.country_uk_filled)
        binding.ivIndiaMap.setImageResource(R.drawable.country_india_outline)
    }

    override fun indiaClick() {
        val binding = getViewDataBinding()
        binding.llUk.scaleX = 0.8f
        binding.llUk.scaleY = 0.8f
        binding.tvUk.setTypeface(Typeface.create(binding.tvIndia.typeface, Typeface.NORMAL))
        binding.llIndia.scaleX = 1f
        binding.llIndia.scaleY = 1f
        binding.tvIndia.setTypeface(binding.tvIndia.typeface, Typeface.BOLD)
        selectedCountry= "IN"
        binding.ivUKMap.setImageResource(R.drawable.county_uk_outline)
        binding.ivIndiaMap.setImageResource(R.drawable.country_india_filled)
    }

    override fun nextClick() {
        // Saves the code and navigates only when the selection, passed through toNonNullString, is
        // not empty; otherwise the user stays here and sees a toast.
        if (toNonNullString(selectedCountry)!="") {
            getMyPreferences().saveSelectedCountry(selectedCountry)
            findNavController().navigate(SelectCountryDirections.actionCountryToSplash())
        }else{
            showToast("Please select country to continue",requireActivity())
        }
    }

    /**
     * Holds the most recently opened popup so the close label and the item listener can dismiss
     * it.
     */
    var changeSortPopUp: PopupWindow?= null
    /**
     * Short country code matching Country.smallName.
     */
    var selectedCountry:String = "UK"
    private val countries = ArrayList<Country>()
    private fun openPopup() {
        // inflate the country picker popup layout
        val layoutInflater =
            requireActivity().getSystemService(AppCompatActivity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val customView = layoutInflater.inflate(R.layout.popup_select_country, null)
        // A new popup is built on every call, replacing the reference to any earlier one.
        changeSortPopUp = PopupWindow(activity)
        changeSortPopUp!!.contentView = customView
        changeSortPopUp!!.width = ViewGroup.LayoutParams.MATCH_PARENT
        changeSortPopUp!!.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A focusable popup takes key events, such as back, away from the fragment while it is
        // shown.
        changeSortPopUp!!.isFocusable = true
        changeSortPopUp!!.setWindowLayoutMode(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        changeSortPopUp!!.setBackgroundDrawable(ColorDrawable())
        val rvCountries = customView.findViewById<RecyclerView>(R.id.rvCountries)
        val tvClose = customView.findViewById<TextView>(R.id.tvCountryText)
        tvClose.setOnClickListener {
            changeSortPopUp!!.dismiss()
        }
        val location = IntArray(2)
        getViewDataBinding().cvCountry.getLocationOnScreen(location)

        val adapter = CountryAdapter(
            countries, selectedCountry,
            object : RecyclerViewItemClickListener {
                override fun onItemClick(position: Int, data: Any?) {
                    rvCountries.visibility = View.GONE
                    val country = data as Country
                    // The chosen item's short code becomes the selection, its full name fills the
                    // label, and Next is enabled.
                    selectedCountry = country.smallName
                    getViewDataBinding().tvSelectedCountry.text = country.name
                    getViewDataBinding().llNext.isEnabled = true
                    changeSortPopUp!!.dismiss()
                }
            }
        )
        rvCountries.layoutManager = LinearLayoutManager(activity,
            RecyclerView.VERTICAL,false)
        rvCountries.adapter = adapter
        // Displaying the popup at the specified location, + offsets.
        changeSortPopUp!!.showAtLocation(
            getViewDataBinding().cvCountry, Gravity.NO_GRAVITY,
            location.get(0), getViewDataBinding().cvCountry.y.toInt() + 16
        )
    }
}
