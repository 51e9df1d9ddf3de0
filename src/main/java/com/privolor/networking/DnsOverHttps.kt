/*
 * Resolves a host name to IPv4 addresses through one DNS over HTTPS provider picked at random for
 * each call, and turns NXDOMAIN answers into a distinct error. The provider map is created lazily
 * on the first resolve and reused afterwards. Its three resolvers share one OkHttpClient.
 */
package com.privolor.networking

import java.net.InetAddress
import java.net.InetAddress.getByName
import java.net.UnknownHostException
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.dnsoverhttps.DnsOverHttps as OkHttpDnsOverHttps

/**
 * DNS Over HTTPS Client
 * Resolves host names with a randomly chosen DNS over HTTPS provider.
 */
class DnsOverHttps {
    companion object {
        private val dnsProviders by lazy {
            val dnsClient = OkHttpClient.Builder().build()
            // Google and Cloudflare reach their endpoints through fixed bootstrap IPs; Quad9 has
            // none, so its own host name is looked up through the client's ordinary DNS.
            mapOf(
                "Google" to OkHttpDnsOverHttps.Builder().client(dnsClient)
                    .url("https://dns.google/dns-query".toHttpUrl())
                    .bootstrapDnsHosts(getByName("8.8.8.8"), getByName("8.8.4.4"))
                    .includeIPv6(false)
                    .build(),
                "Cloudflare" to OkHttpDnsOverHttps.Builder().client(dnsClient)
                    .url("https://cloudflare-dns.com/dns-query".toHttpUrl())
                    .bootstrapDnsHosts(getByName("1.1.1.1"), getByName("1.0.0.1"))
                    .includeIPv6(false)
                    .build(),
                "Quad9" to OkHttpDnsOverHttps.Builder().client(dnsClient)
                    .url("https://dns.quad9.net/dns-query".toHttpUrl())
                    .includeIPv6(false)
                    .build(),
            )
        }

        @Throws(NoSuchDomainError::class, UnknownHostException::class)
        fun resolve(hostname: String): List<InetAddress> {
            return resolveWithRealProvider(hostname)
        }

        @Throws(NoSuchDomainError::class, UnknownHostException::class)
        private fun resolveWithRealProvider(hostname: String): List<InetAddress> {
            // One provider is used per call, and a failure is not retried on another provider.
            val (providerName, dns) = dnsProviders.entries.shuffled().first()
            try {
                val addresses = dns.lookup(hostname)
                TrafficMasking.log("Resolved '$hostname' with $providerName: $addresses")
                return addresses
            } catch (e: Throwable) {
                // The check rests on the exception text containing NXDOMAIN; any other failure,
                // including ones not declared in @Throws, is rethrown unchanged.
                if (e.message?.contains("NXDOMAIN") == true) {
                    TrafficMasking.log("Resolved '$hostname' with $providerName: NXDOMAIN")
                    throw NoSuchDomainError(e.message)
                } else {
                    TrafficMasking.log("Couldn't resolve '$hostname' with $providerName: $e")
                    throw e
                }
            }
        }

        /**
         * Extends Throwable, not Exception, so catch (e: Exception) blocks do not catch it.
         */
        class NoSuchDomainError(message: String?) : Throwable(message)
    }
}
