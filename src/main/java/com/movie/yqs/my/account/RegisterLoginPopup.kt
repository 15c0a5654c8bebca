/*
 * Bottom popup holding two fragment pages in fl_account_container, switched by two tab labels.
 * Both fragments are created once with the popup and reused on every switch; showPage marks the
 * chosen tab selected and replaces the container's content. show always resets to the login page,
 * and dismiss removes both fragments from the activity's fragment manager so neither stays
 * attached after the popup closes.
 */
package com.movie.yqs.my.account

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.movie.yqs.R

/**
 * 登录/注册弹窗：上方两个标签切换“账号登录”(UserLoginFragment) 与“手机注册”(PhoneRegisterLoginFragment)。
 * 登录成功后由宿主页面收到事件（UserInfoEvent / LoginPopupCloseEvent）关闭弹窗。
 */
class RegisterLoginPopup(private val activity: FragmentActivity) : BottomPopupView(activity) {

    /**
     * These are fields so tab switches and later shows reuse the same two instances; dismiss finds
     * them by identity.
     */
    private val loginFragment = UserLoginFragment()
    private val registerFragment = PhoneRegisterLoginFragment()

    override fun getImplLayoutId() = R.layout.popup_register_login

    override fun onCreate() {
        super.onCreate()
        val tabLogin = findViewById<TextView>(R.id.tv_tab_login)
        val tabRegister = findViewById<TextView>(R.id.tv_tab_register)
        tabLogin.setOnClickListener { showPage(loginFragment, tabLogin, tabRegister) }
        tabRegister.setOnClickListener { showPage(registerFragment, tabRegister, tabLogin) }
        findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }
    }

    /** 每次显示都从“账号登录”页开始 */
    override fun show(): BasePopupView {
        super.show()
        showPage(loginFragment, findViewById(R.id.tv_tab_login), findViewById(R.id.tv_tab_register))
        return this
    }

    private fun showPage(fragment: Fragment, selected: TextView, other: TextView) {
        selected.isSelected = true
        other.isSelected = false
        // commitNowAllowingStateLoss applies the replace at once and doesn't throw if the activity
        // has already saved its state, though such a change isn't restored.
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.fl_account_container, fragment)
            .commitNowAllowingStateLoss()
    }

    override fun dismiss() {
        super.dismiss()
        val manager = activity.supportFragmentManager
        // Only this popup's two fragments are removed, each in its own immediate transaction;
        // other fragments in the activity are left alone.
        manager.fragments.filter { it === loginFragment || it === registerFragment }.forEach {
            manager.beginTransaction().remove(it).commitNowAllowingStateLoss()
        }
    }
}
