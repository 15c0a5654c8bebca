/*
 * Holds the feedback dialog's LoadingView, type list, content input and submit view, found by id
 * when the binding is created, with no model bound.
 */
package com.movie.yqs.databinding

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.movie.yqs.R
import com.movie.yqs.view.LoadingView

class DialogFeedbackBinding(root: View) : BaseBinding(root) {
    val loadingView: LoadingView = root.findViewById(R.id.loading_view)
    val rvType: RecyclerView = root.findViewById(R.id.rv_type)
    val etContent: EditText = root.findViewById(R.id.et_content)
    val tvSubmit: View = root.findViewById(R.id.tv_submit)
}
