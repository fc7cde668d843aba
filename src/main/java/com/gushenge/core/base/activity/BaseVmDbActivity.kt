/*
 * Base activity that sets its layout through data binding, gets its view model, then calls
 * initView, so subclasses can use both there.
 */
package com.gushenge.core.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

abstract class BaseVmDbActivity<VM : ViewModel, DB : ViewDataBinding>(private val layoutId: Int) : AppCompatActivity() {
    lateinit var viewModel: VM
    lateinit var mDatabind: DB

    abstract fun initView(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDatabind = DataBindingUtil.setContentView(this, layoutId)
        viewModel = ViewModelProvider(this).get(vmClass(this))
        initView(savedInstanceState)
    }
}

/**
 * Reads the first type argument of owner's direct superclass, so a subclass must extend the base
 * class directly with concrete types or the casts throw.
 */
@Suppress("UNCHECKED_CAST")
fun <VM : ViewModel> vmClass(owner: Any) =
    (owner.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
