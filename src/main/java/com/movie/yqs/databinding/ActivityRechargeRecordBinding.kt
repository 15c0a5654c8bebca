package com.movie.yqs.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.movie.yqs.R

class ActivityRechargeRecordBinding(root: View) : BaseBinding(root) {
    val gap: View = root.findViewById(R.id.gap)
    val btnBack: View = root.findViewById(R.id.btn_back)
    val rvList: RecyclerView = root.findViewById(R.id.rv_list)
}
