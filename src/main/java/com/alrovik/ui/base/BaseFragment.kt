/*
 * Generic base for ordinary data-bound fragments. Subclasses give the layout, the binding variable
 * id and the view model. onCreateView inflates the binding. onViewCreated creates the progress
 * dialog and preferences, runs setupUI then setupObserver, and finally binds the view model to the
 * layout with this fragment as lifecycle owner.
 */
package com.alrovik.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import com.alrovik.data.local.my_preferences.MyPreferences
import com.alrovik.di.AppModule
import com.alrovik.ui.utils.customProgressDialog

abstract class BaseFragment<T : ViewDataBinding, V : BaseViewModel<*>> : Fragment() {
    /**
     * JvmName avoids a JVM signature clash between the property getter and the explicit
     * getViewDataBinding().
     */
    @get:JvmName("viewDataBinding")
    lateinit var viewDataBinding: T
    @get:JvmName("myPreferences")
    lateinit var myPreferences: MyPreferences
    @get:JvmName("progressDialog")
    lateinit var progressDialog: AlertDialog
    private var rootView: View? = null
    var mViewModel: V? = null

    /**
     * Override for set binding variable
     *
     * @return variable id
     */
    abstract fun getBindingVariable(): Int

    /**
     * @return layout resource id
     */
    @LayoutRes
    abstract fun getLayoutId(): Int
    /**
     * Its result is stored in mViewModel and set on the binding.
     */
    abstract fun getViewModel(): V

    fun getViewDataBinding(): T = viewDataBinding

    fun getMyPreferences(): MyPreferences = myPreferences

    fun getProgressDialog(): AlertDialog = progressDialog
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout must be a data-binding layout, or inflate has no binding to return.
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        rootView = viewDataBinding.root
        return rootView
    }

    abstract fun setupUI()
    abstract fun setupObserver()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if customProgressDialog returns null. Unlike the two dialog bases, this is
        // created before the preferences.
        progressDialog = customProgressDialog(requireActivity())!!
        // Needs the Application's onCreate to have assigned context.
        myPreferences = AppModule.providePreferences(Application.context!!)
        setupUI()
        setupObserver()
        // Read only after setupUI and setupObserver, so code in those must use getViewModel(), not
        // mViewModel.
        mViewModel = getViewModel()
        viewDataBinding.setVariable(getBindingVariable(), mViewModel)
        viewDataBinding.setLifecycleOwner(this)
        // Pushes the bound values into the views immediately.
        viewDataBinding.executePendingBindings()
    }
}
