/*
 * A header layout inflates its own child views, then builds its view binding by hand and fails at
 * construction if a required text child is absent. Two setters format the app name and domain
 * text, and a data-binding adapter feeds them from optional layout attributes.
 */
package com.movie.yqs.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.viewbinding.ViewBindings
import com.movie.yqs.R
import com.movie.yqs.databinding.LayoutAppHeaderBinding

class AppHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * This block must stay above the binding property, because initializers run in order and the
     * lookup needs the inflated children.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_app_header, this)
    }

    // Looks up the required child views; the id of the first missing one is reported.
    val binding: LayoutAppHeaderBinding = run {
        // The id is updated before each lookup, so if the title is found but the domain is not,
        // the error names tv_domain.
        var missingId = R.id.tv_app_title
        val titleView = ViewBindings.findChildViewById<TextView>(this, missingId)
        if (titleView != null) {
            missingId = R.id.tv_domain
            val domainView = ViewBindings.findChildViewById<TextView>(this, missingId)
            if (domainView != null) {
                return@run LayoutAppHeaderBinding(this, titleView, domainView)
            }
        }
        val resourceName = resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun showDomain(domain: String) {
        binding.tvDomain.text = "记住永久域名 $domain"
    }

    fun showAppName(appName: String) {
        // The suffix is appended with no space, so "Foo" shows as "FooAPP".
        binding.tvAppTitle.text = "${appName}APP"
    }

    companion object {
        @JvmStatic
        @BindingAdapter(value = ["bindAppName", "bindDomain"], requireAll = false)
        fun bindInfo(view: AppHeaderView, strId: Int?, domain: String?) {
            strId?.let {
                val s: String = view.context.getString(strId)
                view.showAppName(s)
            }
            domain?.let {
                if (it.isNotEmpty()) {
                    view.showDomain(it)
                }
            }
        }
    }
}
