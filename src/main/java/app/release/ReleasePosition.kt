package app.release

/**
 * 上映表中一个视频的位置：itemPosition 是日期行，videoIndex 是该行 item_list 中的下标。
 */
data class ReleasePosition(val itemPosition: Int, val videoIndex: Int)
