/*
 * Home screen fragment that inflates its own view binding and gives BaseFragment its layout, view
 * model and visibility flag. Both init and observeProperties are empty. The binding is set in
 * onCreateView and cleared in onDestroyView.
 */
package com.app.kunga.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.app.kunga.R
import com.app.kunga.base.BaseFragment
import com.app.kunga.databinding.FragmentHomeBinding
import com.app.kunga.viewmodels.SignUpViewModel

class HomeFragment : BaseFragment() {

    override val layoutId = R.layout.fragment_home

    /**
     * The same fragment-scoped SignUpViewModel that BaseFragment refreshes the session with.
     */
    override val viewModel by lazy { ViewModelProvider(this)[SignUpViewModel::class.java] }

    /**
     * Passed to BaseFragment as false, and the effect is decided there.
     */
    override val visibility = false

    private var binding: FragmentHomeBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater,container,false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // A fragment can outlive its view, so clearing the binding stops it from holding the
        // destroyed views.
        binding = null
        super.onDestroyView()
    }

    override fun init(savedInstanceState: Bundle?) {}

    override fun observeProperties() {}
}
