/*
 * Holds the tab indicator and the list of a release page that has tabs, both looked up once from
 * the root.
 */
package com.movie.yqs.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.movie.yqs.R
import net.lucode.hackware.magicindicator.MagicIndicator

class FragmentOtherReleaseBinding(root: View) : BaseBinding(root) {
    val magicIndicator: MagicIndicator = root.findViewById(R.id.magic_indicator)
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)
}
