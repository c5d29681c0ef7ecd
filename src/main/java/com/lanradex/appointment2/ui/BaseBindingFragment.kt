/*
 * Inflates the binding and fetches the view model in onCreateView. Then, in onViewCreated, it ties
 * the binding's LiveData to the view's lifecycle.
 */
package com.lanradex.appointment2.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

/**
 * A tab whose view is the data-binding layout getLayoutId(). binding and viewModel are ready from
 * onViewCreated on.
 */
abstract class BaseBindingFragment<VM : BaseViewModel, B : ViewDataBinding> : BaseFragment() {

    lateinit var binding: B

    lateinit var viewModel: VM

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun getViewModelClass(): Class<VM>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        viewModel = ViewModelProvider(this).get(getViewModelClass())
        // Observes the fragment's lifecycle, not the view's. If onCreateView runs again, Lifecycle
        // ignores the repeated add of the same observer.
        lifecycle.addObserver(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses viewLifecycleOwner rather than this, so bindings stop when the view is destroyed
        // while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
    }
}
