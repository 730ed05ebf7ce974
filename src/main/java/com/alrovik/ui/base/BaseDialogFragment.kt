/*
 * Generic base for data-bound dialog fragments, built like the bottom-sheet base except that the
 * dialog window gets a transparent background. onCreateView inflates the subclass layout through
 * data binding. onViewCreated creates preferences and the progress dialog, runs setupUI and
 * setupObserver, then sets the view model as the binding variable. Subclasses supply the layout
 * id, the variable id and the view model.
 */
package com.alrovik.ui.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

import com.alrovik.data.local.my_preferences.MyPreferences
import com.alrovik.di.AppModule
import com.alrovik.ui.utils.customProgressDialog

abstract class BaseDialogFragment<T : ViewDataBinding, V : BaseViewModel<*>> : DialogFragment() {
    /**
     * JvmName keeps the property getter apart from the explicit getViewDataBinding() with the same
     * JVM signature.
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
     * Called once per onViewCreated, after setupUI and setupObserver.
     */
    abstract fun getViewModel(): V

    fun getViewDataBinding(): T = viewDataBinding

    fun getMyPreferences(): MyPreferences = myPreferences

    fun getProgressDialog(): AlertDialog = progressDialog
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // dialog is null when the fragment is not shown as a dialog, and then no window background
        // is touched.
        if (dialog != null) dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        rootView = viewDataBinding.root
        return rootView
    }

    abstract fun setupUI()
    abstract fun setupObserver()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lateinit fields are assigned here, so reading them before onViewCreated throws.
        myPreferences = AppModule.providePreferences(Application.context!!)
        progressDialog = customProgressDialog(requireActivity())!!
        // mViewModel is still unassigned here, so setupUI and setupObserver must call
        // getViewModel() themselves.
        setupUI()
        setupObserver()
        mViewModel = getViewModel()
        viewDataBinding.setVariable(getBindingVariable(), mViewModel)
        // Binding expressions observe LiveData with this fragment as lifecycle owner.
        viewDataBinding.setLifecycleOwner(this)
        viewDataBinding.executePendingBindings()
    }
}
