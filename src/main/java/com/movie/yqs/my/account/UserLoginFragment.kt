/*
 * Sends the trimmed phone and the untrimmed password to AccountViewModel.login on each tap;
 * startObserve is empty, so this page shows no login result itself.
 */
package com.movie.yqs.my.account

import binding.DataBindingConfig
import com.movie.yqs.R
import com.movie.yqs.base.fragment.BaseVDBFragment
import com.movie.yqs.databinding.FragmentUserLoginBinding

/**
 * 登录弹窗的“账号登录”页：手机号+密码。
 */
class UserLoginFragment : BaseVDBFragment<AccountViewModel, FragmentUserLoginBinding>() {

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.fragment_user_login)

    override fun init() {
        mBinding.btnLogin.setOnClickListener {
            mViewModel.login(mBinding.etPhone.text.toString().trim(), mBinding.etPassword.text.toString())
        }
    }

    override fun startObserve() {
    }
}
