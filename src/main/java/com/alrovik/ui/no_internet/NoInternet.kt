/*
 * Fragment shown while the device is offline, with its own view model set as navigator.
 * getViewModel passes this fragment to the view model so the NoInternetNavigator refresh callback
 * reaches btnRefresh, which leaves the screen only once a connection is found.
 */
package com.alrovik.ui.no_internet

import android.util.Log
import androidx.fragment.app.viewModels
import com.alrovik.R
import com.alrovik.databinding.FragmentNoInternetBinding
import com.alrovik.ui.utils.isConnected
import com.alrovik.ui.utils.showToast
import com.alrovik.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask

/**
 * Hilt generates Hilt_NoInternet as a subclass of BaseFragment, and this class extends it to get
 * injection.
 */
@AndroidEntryPoint(BaseFragment::class)
class NoInternet : Hilt_NoInternet<FragmentNoInternetBinding, NoInternetViewModel>(),
    NoInternetNavigator {

    override fun getLayoutId(): Int = R.layout.fragment_no_internet


    private val noInternetViewModel : NoInternetViewModel by viewModels()

    /**
     * Sets the navigator on every call, so the view model always refers to this fragment instance.
     */
    override fun getViewModel(): NoInternetViewModel {
        noInternetViewModel.setNavigator(this)
        return noInternetViewModel
    }

    override fun setupObserver() {

    }

    override fun setupUI() {

    }

    var timer: Timer? = null
    var timerTask: TimerTask? = null

    // Builds a task that checks connectivity and leaves this screen once it is back
    private fun startTask(){
        timerTask = object : TimerTask() {
            override fun run() {
                Log.e("", "Checking connectivity....")
                if (requireContext().isConnected()) {
                    Log.e("", "Internet connected")

                    timerTask!!.cancel()

                    showToast("Internet connection is back",requireActivity())

                    requireActivity().runOnUiThread{
                        requireActivity().onBackPressed()
                    }
                }
            }
        }
    }

    /**
     * When offline nothing happens and the user stays here; when online, a back press pops this
     * screen.
     */
    override fun btnRefresh() {
        if (requireActivity().isConnected())
            requireActivity().runOnUiThread{
                requireActivity().onBackPressed()
            }
    }

    override fun getBindingVariable(): Int  = 24

}
