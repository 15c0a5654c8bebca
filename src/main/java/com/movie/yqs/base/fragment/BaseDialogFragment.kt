/*
 * Provides a base dialog fragment whose content layout and binding variables come from a
 * subclass's DataBindingConfig. onCreate applies a no-title style, and onCreateDialog can make the
 * window non-focusable and attach a show listener. onCreateView inflates the layout and sets its
 * variables. onStart then clears the background and dim, applies the subclass's gravity and size,
 * and logs display metrics from three contexts. Subclass setup runs in init, called from
 * onViewCreated after the binding exists.
 */
package com.movie.yqs.base.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import app.cast.LogUtils
import com.movie.yqs.R
import com.movie.yqs.util.DialogShowListener
import binding.DataBindingConfig

abstract class BaseDialogFragment<VDB : ViewDataBinding?> : DialogFragment() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException. Its
     * type is plain ViewDataBinding, not VDB.
     */
    lateinit var mBinding: ViewDataBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before onCreateDialog, so the dialog is built with this theme.
        setStyle(STYLE_NO_TITLE, R.style.BottomSheetDialog)
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (needsWindowFlag()){
            // A non-focusable window takes no input focus, so key and keyboard input go to the
            // window behind it. The listener receives the dialog so it can act once the dialog is
            // shown.
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            dialog.setOnShowListener(DialogShowListener(dialog))
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val dataBindingConfig = getDataBindingConfig()
        mBinding = DataBindingUtil.inflate(inflater, dataBindingConfig.layoutId,container,false)
        // Using the view's lifecycle means LiveData in the layout stops updating when the view is
        // destroyed, not when the fragment is.
        mBinding.lifecycleOwner = viewLifecycleOwner
        //页面通用的一些 Databinding 中参数的绑定
        val bindingVariable = dataBindingConfig.variableId
        // A variable id of 0 is treated as no main variable.
        if (bindingVariable != 0) {
            mBinding.setVariable(bindingVariable, dataBindingConfig.variableValue)
        }
        //页面个性化的一些 Databinding 中参数绑定
        val bindingParams = dataBindingConfig.bindingParams
        // Extra params are set after the main variable, so a param with the same id overrides it.
        for (i in 0 until bindingParams.size()) {
            mBinding.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i))
        }
        return mBinding.root
    }

    abstract fun needsWindowFlag(): Boolean
    override fun onStart() {
        super.onStart()
        // getDialog is null when the fragment is not shown as a dialog, and then window setup is
        // skipped.
        val dialog = getDialog()
        if (dialog!=null){
            val window  = dialog.window
            window?.setBackgroundDrawableResource(R.color.transparent)
            window?.setDimAmount(0f)
            window?.setGravity(getGravity())
            // Applied on every start, so the subclass size replaces the dialog's default layout
            // each time.
            window?.setLayout(getDialogWidth(), getDialogHeight())
        }
        // Logs the same metrics from the activity, the fragment context and the application
        // context so they can be compared.
        val displayMetrics = requireActivity().resources.displayMetrics
        LogUtils.d("Density","fontScale："+requireActivity().resources.configuration.fontScale+" -scaledDensity = "+displayMetrics.scaledDensity+"- density="+displayMetrics.density+", width="+displayMetrics.widthPixels+",dialogwidth="+getDialogWidth()+",dialogheight="+getDialogHeight())

        val displayMetrics1 = requireContext().resources.displayMetrics
        LogUtils.d("Density","fontScale："+requireContext().resources.configuration.fontScale+" -scaledDensity = "+displayMetrics1.scaledDensity+"- density="+displayMetrics1.density+", width="+displayMetrics1.widthPixels+",dialogwidth="+getDialogWidth()+",dialogheight="+getDialogHeight())
        val displayMetrics2 = requireContext().applicationContext.resources.displayMetrics
        LogUtils.d("Density","fontScale："+requireContext().applicationContext.resources.configuration.fontScale+" -scaledDensity = "+displayMetrics2.scaledDensity+"- density="+displayMetrics2.density+", width="+displayMetrics2.widthPixels+",dialogwidth="+getDialogWidth()+",dialogheight="+getDialogHeight())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init runs after onCreateView, so mBinding is already set.
        init()
    }

    abstract fun init()

    abstract fun getDialogWidth(): Int

    abstract fun getDialogHeight(): Int

    abstract fun getDataBindingConfig(): DataBindingConfig

    abstract fun getGravity(): Int
}
