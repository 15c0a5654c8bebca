/*
 * Holds a parsed DNS record with its name, type, class, TTL and data, plus a name-and-offset pair.
 */
package com.movie.yqs.net

class DNSParser {
    data class DNSRecord(
        val name: String,
        val type: Int,
        val classCode: Int,
        val ttl: Int,
        val data: String
    ) {
        override fun toString(): String {
            return "DNS Record:\nName: $name\nType: $type\nClass Code: $classCode\nTTL: $ttl\nData: $data"
        }
    }

    // 用于存储域名解析结果的辅助类
    private data class DomainNameResult(val name: String, val offset: Int)
}
