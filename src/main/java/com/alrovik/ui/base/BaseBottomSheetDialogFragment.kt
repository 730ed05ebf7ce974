package com.alrovik.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.alrovik.data.local.my_preferences.MyPreferences
import com.alrovik.di.AppModule
import com.alrovik.ui.utils.customProgressDialog

/**
 * Base for data-bound bottom sheets that keep the default bottom-sheet theme unless they override
 * getTheme; subclasses give the layout, binding variable id and view model.
 */
abstract class BaseBottomSheetDialogFragment<T : ViewDataBinding, V : BaseViewModel<*>> :
    BottomSheetDialogFragment() {
    /**
     * JvmName renames the generated getters so they do not clash with the explicit
     * getViewDataBinding(), getMyPreferences() and getProgressDialog() functions below, which Java
     * subclasses call.
     */
    @get:JvmName("viewDataBinding")
    lateinit var viewDataBinding: T
    @get:JvmName("myPreferences")
    lateinit var myPreferences: MyPreferences
    @get:JvmName("progressDialog")
    lateinit var progressDialog: AlertDialog
    private var rootView: View? = null
    /**
     * Null until onViewCreated finishes. getViewModel() is the accessor that works before that.
     */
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
    abstract fun getViewModel(): V

    /**
     * Throws UninitializedPropertyAccessException if called before onCreateView has inflated the
     * binding.
     */
    fun getViewDataBinding(): T = viewDataBinding

    fun getMyPreferences(): MyPreferences = myPreferences

    fun getProgressDialog(): AlertDialog = progressDialog
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept so onViewCreated can attach the view model; the layout must be a
        // data-binding layout.
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        rootView = viewDataBinding.root
        return rootView
    }

    abstract fun setupUI()
    abstract fun setupObserver()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set here, not in onCreateView, so subclasses must not read myPreferences or
        // progressDialog before onViewCreated.
        myPreferences = AppModule.providePreferences(Application.context!!)
        // Throws NullPointerException if customProgressDialog returns null.
        progressDialog = customProgressDialog(requireActivity())!!
        // setupUI and setupObserver run before mViewModel is assigned, so inside them use
        // getViewModel(), not mViewModel.
        setupUI()
        setupObserver()
        mViewModel = getViewModel()
        // Binding is done after setup; pending bindings run at once so the first frame shows
        // view-model state.
        viewDataBinding.setVariable(getBindingVariable(), mViewModel)
        // LiveData in the layout is observed with the fragment as owner, not with its view
        // lifecycle.
        viewDataBinding.setLifecycleOwner(this)
        viewDataBinding.executePendingBindings()
    }
}
