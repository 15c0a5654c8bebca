/*
 * Binding with no view fields; BaseBinding only tags its root.
 */
package com.movie.yqs.databinding

import android.view.View

class ActivitySystemNoticeBinding(root: View) : BaseBinding(root)
