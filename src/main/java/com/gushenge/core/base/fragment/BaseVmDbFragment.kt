/*
 * Base fragment that, in onCreateView, inflates its layout with data binding, wraps it in a
 * LoadSir state layout, gets its view model and calls initParam.
 */
package com.gushenge.core.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gushenge.core.base.activity.vmClass
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

/** initData runs when the page first shows: a pager resumes only its current page. */
abstract class BaseVmDbFragment<VM : ViewModel, DB : ViewDataBinding>(private val layoutId: Int) : Fragment() {
    lateinit var viewModel: VM
    lateinit var mDatabind: DB
    lateinit var loadSir: LoadService<Any>
    private var shown = false

    open fun initParam(savedInstanceState: Bundle?) {}

    abstract fun initData()

    open fun loadData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        mDatabind = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // The state layout's retry calls loadData; its loadLayout, not the binding root, is
        // returned as the fragment's view so state pages can cover the content.
        loadSir = LoadSir.getDefault().register(mDatabind.root) { loadData() }
        viewModel = ViewModelProvider(this).get(vmClass(this))
        initParam(savedInstanceState)
        // Cleared for each new view, so a recreated view runs initData again on its next resume.
        shown = false
        return loadSir.loadLayout
    }

    override fun onResume() {
        super.onResume()
        if (!shown) initData()
        shown = true
    }
}
