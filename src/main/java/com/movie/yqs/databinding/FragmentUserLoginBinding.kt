/*
 * Looks up the login form's phone input, password input and login button once; no layout variables
 * are handled.
 */
package com.movie.yqs.databinding

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.movie.yqs.R

class FragmentUserLoginBinding(root: View) : BaseBinding(root) {
    val etPhone: EditText = root.findViewById(R.id.et_phone)
    val etPassword: EditText = root.findViewById(R.id.et_password)
    val btnLogin: TextView = root.findViewById(R.id.btn_login)
}
