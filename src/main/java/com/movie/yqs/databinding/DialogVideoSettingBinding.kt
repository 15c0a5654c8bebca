/*
 * Exposes the video settings dialog's four SeekBars and its speed and screen LinearLayouts, found
 * by id once; ranges, progress and the rows inside the layouts are not set here.
 */
package com.movie.yqs.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import com.movie.yqs.R

class DialogVideoSettingBinding(root: View) : BaseBinding(root) {
    val sbVolume: SeekBar = root.findViewById(R.id.sb_volume)
    val sbBrightness: SeekBar = root.findViewById(R.id.sb_brightness)
    val llSpeedList: LinearLayout = root.findViewById(R.id.ll_speed_list)
    val llScreenList: LinearLayout = root.findViewById(R.id.ll_screen_list)
    val sbJumpHead: SeekBar = root.findViewById(R.id.sb_jump_head)
    val sbJumpEnd: SeekBar = root.findViewById(R.id.sb_jump_end)
}
