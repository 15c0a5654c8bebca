/*
 * A process-wide mutable holder. Each field stays null until reported, and access is not
 * synchronized.
 */
package device

/**
 * 渠道页（info.html）通过 DeviceInfoBridge 报来的设备信息：GPU、屏幕宽高和版本。
 */
object DeviceInfo {
    var gpu: String? = null
    var width: String? = null
    var height: String? = null
    var version: String? = null
}
