/*
 * The order in onCreate matters: BaseActivity sets the status bar first, then the layout is
 * inflated, then the view model is fetched and tied to the lifecycle.
 */
package com.lanradex.appointment2.ui

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

/**
 * A screen whose content view is the data-binding layout getLayoutId(). binding and viewModel are
 * ready when super.onCreate returns.
 */
abstract class BaseBindingActivity<VM : BaseViewModel, B : ViewDataBinding> : BaseActivity() {

    lateinit var binding: B

    lateinit var viewModel: VM

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun getViewModelClass(): Class<VM>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        // ViewModelProvider returns the same instance after a configuration change, so view-model
        // state survives rotation.
        viewModel = ViewModelProvider(this).get(getViewModelClass())
        // LiveData in the layout updates only with a lifecycle owner.
        binding.lifecycleOwner = this
        lifecycle.addObserver(viewModel)
    }
}
