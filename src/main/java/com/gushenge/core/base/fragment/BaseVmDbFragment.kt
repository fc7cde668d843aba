package com.gushenge.core.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gushenge.core.base.activity.vmClass
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

/** A page bound to its layout, which loadSir covers with its state pages; tapping one calls loadData. */
abstract class BaseVmDbFragment<VM : ViewModel, DB : ViewDataBinding>(private val layoutId: Int) : Fragment() {
    lateinit var viewModel: VM
    lateinit var mDatabind: DB
    lateinit var loadSir: LoadService<Any>

    open fun initParam(savedInstanceState: Bundle?) {}

    abstract fun initData()

    open fun loadData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDatabind = DataBindingUtil.inflate(inflater, layoutId, container, false)
        loadSir = LoadSir.getDefault().register(mDatabind.root) { loadData() }
        return loadSir.loadLayout
    }

    private var firstShown = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(vmClass(this))
        initParam(savedInstanceState)
        firstShown = true
    }

    /** initData runs once the page is first shown (a pager resumes only its current page). */
    override fun onResume() {
        super.onResume()
        if (firstShown) initData()
        firstShown = false
    }
}
