/*
 * Runs as one step of chain f_2. After checking the call's flags, it gets a codec through call.t,
 * wraps it in c_2 and stores it on the call, then continues with a chain copy carrying that
 * exchange.
 */
package fj

import bj.b0_2
import bj.s_2

import gj.f_2

import java.io.IOException

import okhttp3.internal.connection.RouteException

/** Opens a connection to the target server and proceeds to the next interceptor. */
object a_2 : s_2 {
    override fun a(chain: f_2): b0_2 {
        val call = chain.a
        synchronized(call) {
            check(call.z) { "released" }
            check(!call.y)
            check(!call.x)
        }
        val finder = call.t!!
        val client = call.l
        // An IOException is reported to the finder, then rethrown wrapped in a RouteException. A
        // RouteException is reported with its m before being rethrown.
        val codec = try {
            finder.a(chain.f, chain.g, chain.h, client.q, chain.e.b != "GET").j(client, chain)
        } catch (e: RouteException) {
            finder.c(e.m)
            throw e
        } catch (e: IOException) {
            finder.c(e)
            throw RouteException(e)
        }
        val exchange = c_2(call, call.p, finder, codec)
        call.w = exchange
        call.B = exchange
        synchronized(call) {
            call.x = true
            call.y = true
        }
        // Cancellation is checked only after the exchange has been stored on the call.
        if (call.A) {
            throw IOException("Canceled")
        }
        return f_2.b(chain, 0, exchange, null, 61).c(chain.e)
    }
}
