package com.movie.yqs.video.detail

import android.content.Context
import android.view.View
import android.widget.EditText
import com.lxj.xpopup.core.BottomPopupView
import com.movie.yqs.R

/**
 * 底部评论输入框：hintText 为回复对象（为空时是普通评论），发送按钮交给 VideoDetailClickHandler(this, 0)。
 */
class CommentPopup(context: Context, private val hintText: String?) : BottomPopupView(context) {

    var editText: EditText? = null

    var onSendMsgListener: OnSendMsgListener? = null

    override fun getImplLayoutId() = R.layout.popup_comment

    override fun onCreate() {
        super.onCreate()
        editText = findViewById(R.id.et_comment)
        if (!hintText.isNullOrEmpty()) editText?.hint = "回复 $hintText"
        val handler = VideoDetailClickHandler(this, 0)
        findViewById<View>(R.id.tv_send).setOnClickListener { handler(it) }
    }

    interface OnSendMsgListener {
        fun onSend(msg: String)
    }
}
