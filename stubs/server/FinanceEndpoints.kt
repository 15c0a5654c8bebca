// Stands in for the app's API server (see ApiServer.kt) and for its billing service: recharge
// config, pay channels, orders, points-for-VIP, withdrawals and the welfare shop and tasks.
// An order it creates stays unpaid (status 0) until cancelled; no route marks one paid, only a
// test's own call to markPaid, which then applies what the order bought.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object FinanceEndpoints {

    private fun now(): Long = System.currentTimeMillis() / 1000

    private fun find(list: JsonArray, key: String, value: Any): JsonObject? =
        list.map { it.asJsonObject }.firstOrNull { it[key]?.asString == value.toString() }

    private fun pageSize(state: ServerState): Int = state.obj("config")["page_size"]?.asInt ?: 10

    /** Extends [user]'s VIP by [days] from its expiry (from today when not VIP); gives the new expiry. */
    private fun extendVip(user: JsonObject, days: Int): String {
        val from = user["vip_expire"].asString.takeIf { it.isNotEmpty() }?.let { java.time.LocalDate.parse(it) }
            ?.takeIf { user["vip"].asInt > 0 } ?: java.time.LocalDate.now()
        val expire = from.plusDays(days.toLong()).toString()
        user.addProperty("vip", 1)
        user.addProperty("vip_expire", expire)
        return expire
    }

    /**
     * The billing service's payment notice, for a test's own call only (no route serves it): marks
     * the unpaid order [orderNo] paid (1) and extends its user's VIP by the plan's days.
     */
    fun markPaid(state: ServerState, orderNo: String) = synchronized(state) {
        val order = state.list("orders").map { it.asJsonObject }.first { it["order_no"].asString == orderNo && it["status"].asInt == 0 }
        order.addProperty("status", 1)
        order.addProperty("pay_time", now())
        extendVip(state.user(order["user_id"].asInt)!!, find(state.list("recharge_configs"), "id", order["product_id"].asInt)!!["day"].asInt)
    }

    /** The caller's order with the "order_no" parameter. */
    private fun order(call: Call): JsonObject {
        val user = call.requireUser()
        return call.state.list("orders").map { it.asJsonObject }.firstOrNull {
            it["order_no"].asString == call.str("order_no") && it["user_id"].asInt == user["id"].asInt
        } ?: throw ApiError(2001, "订单不存在")
    }

    fun register(server: ApiServer) = with(server) {
        route("/api/recharge/config") { call ->
            mapOf(
                "rechargeConfigs" to call.state.list("recharge_configs"),
                "memberBenefits" to call.state.list("member_benefits"),
                "pointsConfig" to call.state.list("points_configs")
            )
        }

        route("/api/pay/channels") { it.state.list("pay_channels") }

        // 下单：按价格配置生成未支付订单，支付地址在应用外打开
        route("/api/pay/create_order") { call ->
            val user = call.requireUser()
            val price = find(call.state.list("recharge_configs"), "id", call.int("price_id"))
                ?: throw ApiError(2002, "套餐不存在")
            val channel = if (call.int("pay_type") == 1) null
            else find(call.state.list("pay_channels"), "id", call.int("channel_id")) ?: throw ApiError(2003, "支付渠道不存在")
            val orderNo = "R" + System.currentTimeMillis() + call.state.nextId("orders")
            val amount = String.format("%.2f", price["real_money"].asInt / 100.0)
            val order = JsonObject().apply {
                addProperty("id", call.state.nextId("orders"))
                addProperty("user_id", user["id"].asInt)
                addProperty("order_no", orderNo)
                addProperty("order_type", 1)
                addProperty("amount", amount)
                addProperty("status", 0)
                addProperty("pay_channel", channel?.get("channel")?.asString ?: "yue")
                addProperty("pay_method", channel?.get("method")?.asString ?: "余额")
                addProperty("create_time", now())
                addProperty("pay_time", 0)
                addProperty("expire_time", now() + 900)
                addProperty("product_id", price["id"].asInt)
                addProperty("product_info", price["title"].asString)
            }
            call.state.list("orders").add(order)
            mapOf(
                "order_no" to orderNo, "amount" to amount, "pay_channel" to order["pay_channel"].asString,
                "pay_method" to order["pay_method"].asString, "expire_time" to order["expire_time"].asString,
                "pay_url" to call.state.obj("billing")["pay_url"].asString + orderNo,
                "payment_info" to mapOf("merOrderTid" to orderNo, "money" to amount, "tid" to "")
            )
        }

        route("/api/pay/status") { call ->
            val order = order(call)
            mapOf(
                "order_no" to order["order_no"].asString, "pay_time" to order["pay_time"].asInt,
                "expire_time" to order["expire_time"].asLong, "amount" to order["amount"].asFloat,
                "status" to order["status"].asInt, "create_time" to order["create_time"].asLong,
                "product_id" to order["product_id"].asInt, "product_info" to order["product_info"].asString,
                "remark" to ""
            )
        }

        // 取消：未支付的订单变为已取消（2）
        route("/api/pay/cancel") { call ->
            val order = order(call)
            if (order["status"].asInt == 0) order.addProperty("status", 2)
            null
        }

        route("/api/order/list") { call ->
            val user = call.requireUser()
            val mine = call.state.list("orders").map { it.asJsonObject }
                .filter { it["user_id"].asInt == user["id"].asInt }.sortedByDescending { it["id"].asInt }
            val (items, totalPages) = pageOf(mine, call.int("page", 1), pageSize(call.state))
            mapOf("total_page" to totalPages, "list" to items)
        }

        // 积分兑换VIP：extend 为所需积分，value 为天数
        route("/api/recharge/point_open") { call ->
            val user = call.requireUser()
            val config = find(call.state.list("points_configs"), "id", call.int("id"))
                ?: throw ApiError(2004, "兑换项不存在")
            val cost = config["extend"].asString.toInt()
            if (user["point"].asInt < cost) throw ApiError(2005, "积分不足，无法兑换")
            val days = config["value"].asString.toInt()
            user.addProperty("point", user["point"].asInt - cost)
            val expire = extendVip(user, days)
            mapOf("message" to "兑换成功", "points" to user["point"].asInt, "vip_days" to days, "vip_expire" to expire)
        }

        // 提现：超过余额的拒绝
        route("/api/user/withdraw") { call ->
            val user = call.requireUser()
            val amount = call.int("amount")
            if (amount <= 0) throw ApiError(2006, "请输入提现金额")
            if (amount > user["balance"].asInt) throw ApiError(2007, "余额不足")
            user.addProperty("balance", user["balance"].asInt - amount)
            call.state.list("withdrawals").add(JsonObject().apply {
                addProperty("user_id", user["id"].asInt)
                addProperty("amount", amount)
                addProperty("created_at", now())
            })
            mapOf("balance" to user["balance"].asInt)
        }

        route("/api/welfare/gifts") { mapOf("list" to it.state.list("gifts")) }

        // 积分兑换礼品：积分不足或无库存的拒绝，兑换记录按用户保存；VIP 礼品（vip_days）延长会员到期时间
        route("/api/welfare/exchange") { call ->
            val user = call.requireUser()
            val gift = find(call.state.list("gifts"), "id", call.int("gift_id")) ?: throw ApiError(2008, "商品不存在")
            val cost = gift["points"].asInt
            if (user["point"].asInt < cost) throw ApiError(2009, "您的积分不足，无法兑换该商品！")
            if (gift["stock"].asInt <= 0) throw ApiError(2010, "商品已兑完")
            gift.addProperty("stock", gift["stock"].asInt - 1)
            user.addProperty("point", user["point"].asInt - cost)
            gift["vip_days"]?.let { extendVip(user, it.asInt) }
            call.state.list("exchange_records").add(JsonObject().apply {
                addProperty("id", call.state.nextId("exchange_records"))
                addProperty("user_id", user["id"].asInt)
                addProperty("gift_name", gift["name"].asString)
                addProperty("gift_img", gift["image"].asString)
                addProperty("points_used", cost)
                addProperty("exchange_time", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '))
            })
            mapOf("earned_points" to 0, "points" to user["point"].asInt, "message" to "兑换成功")
        }

        route("/api/welfare/exchange_records") { call ->
            val user = call.requireUser()
            val mine = call.state.list("exchange_records").map { it.asJsonObject }
                .filter { it["user_id"].asInt == user["id"].asInt }.sortedByDescending { it["id"].asInt }
            val (items, totalPages) = pageOf(mine, call.int("page", 1), pageSize(call.state))
            mapOf("total_page" to totalPages, "list" to items)
        }

        // 福利任务：完成过的按用户记下
        route("/api/welfare/activities") { call ->
            val done = call.userOrNull()?.let { done(call.state, it) } ?: emptyList()
            val list = JsonArray()
            call.state.list("welfare_activities").forEach { a ->
                list.add(a.asJsonObject.deepCopy().apply {
                    remove("points")
                    addProperty("is_done", a.asJsonObject["activity_code"].asString in done)
                })
            }
            mapOf("list" to list)
        }

        route("/api/welfare/action") { call ->
            val user = call.requireUser()
            val activity = find(call.state.list("welfare_activities"), "activity_code", call.str("activity_code"))
                ?: throw ApiError(2011, "任务不存在")
            val code = activity["activity_code"].asString
            if (code in done(call.state, user)) throw ApiError(2012, "任务已完成")
            call.state.obj("welfare_done").let { d ->
                val key = user["id"].asString
                (d.getAsJsonArray(key) ?: JsonArray().also { d.add(key, it) }).add(code)
            }
            val earned = activity["points"].asInt
            user.addProperty("point", user["point"].asInt + earned)
            mapOf("earned_points" to earned, "points" to user["point"].asInt, "message" to "获得${earned}积分")
        }
    }

    private fun done(state: ServerState, user: JsonObject): List<String> =
        state.obj("welfare_done").getAsJsonArray(user["id"].asString)?.map { it.asString } ?: emptyList()
}
