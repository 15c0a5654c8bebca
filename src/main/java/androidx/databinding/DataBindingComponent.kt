package androidx.databinding

/**
 * 绑定组件接口（databinding 编译器生成的类）；本项目没有 @BindingAdapter 实例方法，为空。
 */
interface DataBindingComponent
