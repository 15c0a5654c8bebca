/*
 * A FlowLayout of TextView labels built one at a time. labelList holds each label's data at the
 * same index as its child view, and addLabelItem and clearLabels change both together. Color,
 * background and right icon are read when a label is created, so call the setters before adding
 * the labels they should affect.
 */
package com.movie.yqs.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.internal.FlowLayout
import com.movie.yqs.util.DensityUtil

/**
 * 自动换行的标签组：每个标签按加入时的文字颜色、背景和右侧图标显示，点击时把
 * (标签视图, 数据, 下标, 是否选中) 交给 onLabelClickListener。
 */
class LabelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FlowLayout(context, attrs) {

    /**
     * Defaults to returning its input unchanged. addLabelItem never calls it and uses the text it
     * is given; textProvider only exposes the function.
     */
    private var provider: (Any?) -> Any? = { it }
    val textProvider: (Any?) -> Any? get() = provider
    val labelList = ArrayList<Any>()
    var onLabelClickListener: ((TextView, Any, Int, Boolean) -> Unit)? = null
    private var itemTextColor = 0
    private var itemBackground = 0
    private var rightDrawable = 0

    init {
        itemSpacing = DensityUtil.dp2px(context, 10)
        lineSpacing = DensityUtil.dp2px(context, 10)
    }

    // 与 onLabelClickListener 同一个监听（Kotlin 属性的 setter 不能按方法名调用）
    @JvmName("setLabelClickListener")
    fun setOnLabelClickListener(listener: (TextView, Any, Int, Boolean) -> Unit) {
        onLabelClickListener = listener
    }

    fun setTextProvider(provider: (Any?) -> Any?) {
        this.provider = provider
    }

    fun setItemTextColor(colorRes: Int) {
        itemTextColor = colorRes
    }

    fun setItemBackground(drawableRes: Int) {
        itemBackground = drawableRes
    }

    fun setRightDrawable(drawableRes: Int) {
        rightDrawable = drawableRes
    }

    fun addLabelItem(text: Any?, data: Any, index: Int) {
        val label = TextView(context).apply {
            this.text = text?.toString()
            gravity = Gravity.CENTER
            textSize = 13f
            // A value of 0 means unset, and the TextView then keeps its own default color or
            // background.
            if (itemTextColor != 0) setTextColor(ContextCompat.getColor(context, itemTextColor))
            if (itemBackground != 0) setBackgroundResource(itemBackground)
            // A resource id of 0 means no drawable, so a rightDrawable of 0 leaves the right side
            // empty too.
            setCompoundDrawablesWithIntrinsicBounds(0, 0, rightDrawable, 0)
            val h = DensityUtil.dp2px(context, 12)
            val v = DensityUtil.dp2px(context, 5)
            setPadding(h, v, h, v)
            // isSelected is read at click time from the view itself, and nothing here sets it. The
            // index passed is the one given at creation and does not shift if labels are later
            // inserted before it.
            setOnClickListener { onLabelClickListener?.invoke(this, data, index, isSelected) }
        }
        // index must be in 0..labelList.size, or both add calls throw. For example, with 3 labels
        // index 3 appends and 5 fails.
        labelList.add(index, data)
        addView(label, index)
    }

    fun clearLabels() {
        labelList.clear()
        removeAllViews()
    }
}
