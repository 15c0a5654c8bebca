/*
 * Looks up the phone registration form once: the phone, password and captcha inputs, the captcha
 * image and the register button. No layout variables are handled here.
 */
package com.movie.yqs.databinding

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.movie.yqs.R

class FragmentPhoneRegisterLoginBinding(root: View) : BaseBinding(root) {
    val etPhone: EditText = root.findViewById(R.id.et_phone)
    val etPassword: EditText = root.findViewById(R.id.et_password)
    val etCaptcha: EditText = root.findViewById(R.id.et_captcha)
    val ivCaptcha: ImageView = root.findViewById(R.id.iv_captcha)
    val btnRegister: TextView = root.findViewById(R.id.btn_register)
}
