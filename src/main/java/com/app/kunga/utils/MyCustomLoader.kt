package com.app.kunga.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.Toast

import com.app.kunga.R
import com.google.android.material.snackbar.Snackbar

/**
 * Toasts, snackbars and a blocking progress dialog for one screen. With a null context nothing is
 * shown.
 */
class MyCustomLoader(private val context: Context?) {

    private var progressDialog: Dialog? = null

    fun showToast(message: String) {
        context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }

    fun showSnackBar(view: View?, message: String) {
        view?.let { Snackbar.make(it, message, Snackbar.LENGTH_SHORT).show() }
    }

    /**
     * Only one dialog is shown at a time; it cannot be cancelled by the user.
     */
    fun showProgressDialog() {
        if (context == null || progressDialog?.isShowing == true) return
        progressDialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            setContentView(R.layout.custom_progress_dialog)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            show()
        }
    }

    fun dismissProgressDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }
}
