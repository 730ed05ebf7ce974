/*
 * Fragment for the update-app layout that reuses CountryViewModel and the CountryNavigator
 * callbacks; only nextClick does anything, sending an ACTION_VIEW intent for the app's Play Store
 * page.
 */
package com.alrovik.ui.update_app

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.viewModels
import com.alrovik.R
import com.alrovik.databinding.FragmentSetCountryBinding
import com.alrovik.ui.base.BaseFragment
import com.alrovik.ui.country.CountryNavigator
import com.alrovik.ui.country.CountryViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class UpdateApp : Hilt_UpdateApp<FragmentSetCountryBinding, CountryViewModel>(), CountryNavigator {

    private val updateAppViewModel by viewModels<CountryViewModel>()

    override fun getBindingVariable(): Int = 50

    override fun getLayoutId(): Int = R.layout.fragment_update_app

    /**
     * Attaches this fragment as navigator on every call, then returns the fragment-scoped view
     * model.
     */
    override fun getViewModel(): CountryViewModel {
        updateAppViewModel.setNavigator(this)
        return updateAppViewModel
    }

    /**
     * The setup hooks and the country callbacks are empty, so this screen reacts only to
     * nextClick.
     */
    override fun setupObserver() {

    }

    override fun setupUI() {

    }

    override fun cvCountryClick() {

    }

    override fun indiaClick() {

    }

    override fun ukClick() {

    }

    override fun nextClick() {
        val browserIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=com.alrovik")
        )
        startActivity(browserIntent)

    }
}
