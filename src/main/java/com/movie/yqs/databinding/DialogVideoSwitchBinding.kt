/*
 * Exposes the switch dialog's player list container, found by id at construction.
 */
package com.movie.yqs.databinding

import android.view.View
import android.widget.LinearLayout
import com.movie.yqs.R

class DialogVideoSwitchBinding(root: View) : BaseBinding(root) {
    val llPlayerList: LinearLayout = root.findViewById(R.id.ll_player_list)
}
