package state

/**
 * 页面状态：code 为状态码（如 145 表示搜索无结果），msg 为要显示的提示。
 */
data class PageState(val code: Int, val msg: String)
