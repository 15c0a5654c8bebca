/*
 * Wraps the inflated ad layout and finds its single content view once, at construction, so callers
 * reach it through a field instead of repeated lookups.
 */
package com.movie.yqs.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.movie.yqs.R

/** draggable_ad_layout：可拖动的广告图 */
class DraggableAdLayoutBinding(private val rootView: View) : ViewBinding {
    val adContent: View = rootView.findViewById(R.id.ad_content)

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): DraggableAdLayoutBinding {
            // The parent is passed only so the root gets the parent's layout params; the view is
            // added by hand, and only when attachToParent is true.
            val view = inflater.inflate(R.layout.draggable_ad_layout, parent, false)
            if (attachToParent) parent.addView(view)
            return DraggableAdLayoutBinding(view)
        }
    }
}
