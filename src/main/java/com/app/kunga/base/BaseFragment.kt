/*
 * Provides a shared fragment base: it inflates a layout chosen by the subclass and, once the
 * activity exists, runs the subclass setup. It then links view-model LiveData to UI reactions and
 * sets the host toolbar. The base observers show messages, toggle a progress loader, ask for a
 * token refresh when the session expires, and return to MainActivity when the refresh token
 * expires. Subclasses add their own observers through observeProperties, which runs after the base
 * ones.
 */
package com.app.kunga.base

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.app.kunga.R
import com.app.kunga.utils.MyCustomLoader
import com.app.kunga.viewmodels.BaseViewModel
import com.app.kunga.viewmodels.SignUpViewModel
import com.app.kunga.views.activities.MainActivity

abstract class BaseFragment : Fragment() {

    abstract val layoutId: Int
    abstract val viewModel: BaseViewModel?
    abstract val visibility:Boolean

    /**
     * Created lazily on first use, so the context is read at that point rather than at
     * construction.
     */
    private val mMyCustomLoader:MyCustomLoader by lazy {
        MyCustomLoader(context)
    }

    private val signUpViewModel:SignUpViewModel by lazy {
        // Scoped to this fragment, so each fragment gets its own instance, used only to refresh
        // the token.
        ViewModelProvider(this@BaseFragment).get(SignUpViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A null container yields a null view.
        return container?.inflate(layoutId)
    }

    abstract fun init(savedInstanceState: Bundle?)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // init runs before the observers are attached, so the subclass can set up the view model
        // that observeBaseProperties reads.
        init(savedInstanceState)
        observeBaseProperties()
        toolbarUnVisibility(visibility)
    }

    /**
     * Requires the host activity to be a BaseAppCompactActivity, or the cast throws.
     */
    fun toolbarUnVisibility(isTransparent: Boolean){
        (activity as BaseAppCompactActivity).toolbarTransparent(isTransparent)
    }

    private fun observeBaseProperties() {
        // All observers are tied to viewLifecycleOwner, so they stop when the fragment view is
        // destroyed.
        viewModel?.successMessage?.observe(viewLifecycleOwner, {
            showMessage(message = it)
        })

        viewModel?.errorHandler?.observe(viewLifecycleOwner, {
            it?.let {
                showMessage(it.errorResource)
            }
        })

        viewModel?.isSessionExpired?.observe(viewLifecycleOwner, {
            // Only true values react; false emissions are ignored.
            if (it) refreshToken()
        })
        viewModel?.isRefreshTokenExpired?.observe(viewLifecycleOwner,{
            if (it) navigateToMainActivity()
        })

        viewModel?.isShowLoader?.observe(viewLifecycleOwner, {
            if (it) {
                showProgressLoader() } else {
                hideProgressLoader()
            }
        })

        viewModel?.retrofitErrorMessage?.observe(viewLifecycleOwner,{
            showMessage(it?.errorResId, it?.errorMessage)
        })

        observeProperties()
    }

    abstract fun observeProperties()

    fun getActivityContext() = (requireActivity() as Context)

    /**
     * The message text wins over resId; when both are null, the resId!! throws.
     */
    fun showMessage(resId: Int? = null, message: String? = null, isShowSnackbarMessage: Boolean = false) {
        if(isShowSnackbarMessage)
            // The snackbar is attached to this fragment's view.
            mMyCustomLoader.showSnackBar(view, message?: getString(resId!!))
        else
            mMyCustomLoader.showToast(message?: getString(resId!!))
    }

    /**
     * Requires a DialogFragment added to childFragmentManager under the R.string.dialog tag, or
     * the cast fails.
     */
    fun dismissDialogFragment(){
        (childFragmentManager.findFragmentByTag( getString(R.string.dialog))as DialogFragment).dismiss()
    }

    protected fun navigateToMainActivity() {
        // CLEAR_TOP reuses an existing MainActivity in the task, and finish then closes the
        // current activity.
        startActivity(Intent(getActivityContext(), MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        activity?.finish()
    }

    private fun refreshToken(){
        signUpViewModel.refreshToken()
    }

    protected fun showProgressLoader() = mMyCustomLoader.showProgressDialog()

    protected fun hideProgressLoader() = mMyCustomLoader.dismissProgressDialog()

    private fun expireUserSession() {
        showMessage(resId = R.string.session_expired)
        startActivity(
            Intent(activity as Context, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    fun hideSoftKeyboard(){
        val imm = getActivityContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken,0)
    }

    fun showSoftKeyboard() {
        val imm = getActivityContext().getSystemService(Context.INPUT_METHOD_SERVICE)as InputMethodManager
        // Does nothing when no view inside this fragment has focus.
        view?.findFocus()?.let { imm.showSoftInput(it, InputMethodManager.SHOW_FORCED) }
    }

    fun openDialPad(phoneNumber:String){
        val intent = Intent(Intent.ACTION_DIAL)
        // The number is put after "tel:" without encoding, and ACTION_DIAL only fills in the
        // dialer without placing the call.
        intent.data = Uri.parse("tel:$phoneNumber")
        startActivity(intent)
    }
}

/**
 * Inflates layoutId against this container without attaching it; the fragment manager adds the view.
 */
private fun ViewGroup.inflate(layoutId: Int): View =
    LayoutInflater.from(context).inflate(layoutId, this, false)
