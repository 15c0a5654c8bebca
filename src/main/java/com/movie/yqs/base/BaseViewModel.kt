package com.movie.yqs.base

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
