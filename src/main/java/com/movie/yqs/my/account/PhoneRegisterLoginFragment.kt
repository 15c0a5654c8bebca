/*
 * Collects phone, password and captcha for AccountViewModel.register and shows the captcha image
 * the view model publishes. init wires the buttons and loads a first captcha, and startObserve
 * turns each captcha value into a bitmap.
 */
package com.movie.yqs.my.account

import android.graphics.BitmapFactory
import android.util.Base64
import binding.DataBindingConfig
import com.movie.yqs.R
import com.movie.yqs.base.fragment.BaseVDBFragment
import com.movie.yqs.databinding.FragmentPhoneRegisterLoginBinding

/**
 * 登录弹窗的“手机注册”页：手机号、密码和图形验证码，注册成功即登录。点验证码图换一张。
 */
class PhoneRegisterLoginFragment : BaseVDBFragment<AccountViewModel, FragmentPhoneRegisterLoginBinding>() {

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.fragment_phone_register_login)

    override fun init() {
        mBinding.ivCaptcha.setOnClickListener { mViewModel.getCaptcha() }
        mBinding.btnRegister.setOnClickListener {
            // Phone and captcha are trimmed, but the password is sent exactly as typed, so leading
            // or trailing spaces stay part of it.
            mViewModel.register(
                mBinding.etPhone.text.toString().trim(),
                mBinding.etPassword.text.toString(),
                mBinding.etCaptcha.text.toString().trim()
            )
        }
        // The captcha is requested as soon as the page is set up, so the image is filled without a
        // tap.
        mViewModel.getCaptcha()
    }

    override fun startObserve() {
        mViewModel.captcha.observe(viewLifecycleOwner) { captcha ->
            val bytes = Base64.decode(captcha?.captcha ?: return@observe, Base64.DEFAULT)
            // The captcha field is Base64 image bytes; a null result or field skips the update and
            // keeps the old image, and bytes that don't decode give a null bitmap, which clears
            // it.
            mBinding.ivCaptcha.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
        }
    }
}
