/*
 * Checks the rules the account calls depend on: how JsonRequest turns a reply body into a success
 * or failure callback, how LoginBlock orders saved accounts and moves the visitor state, and
 * NormalUtils' password and phone checks. The reply test starts a local HTTP server that sends
 * back the URL-decoded query as the body. Each case therefore chooses its exact reply by encoding
 * it into the request's query.
 */
package com.brarovik.gjss.yyh

import com.brarovik.gjss.yyh.block.LoginBlock
import com.brarovik.gjss.yyh.utils.NormalUtils
import com.ixtatro.miners.network.IRequestCallBack
import com.ixtatro.miners.network.JsonRequest
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

/** The rules that the account calls rest on: reading a reply, the saved accounts, the phone checks. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {

    @Test
    fun baseRequestReadsTheReplyEnvelope() {
        val game = GameScreen()
        // Port 0 lets the system pick a free port, which is read back through server.address.port.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = exchange.requestURI.query.orEmpty().let { java.net.URLDecoder.decode(it, "UTF-8") }.toByteArray()
            // Length -1 tells HttpServer to send no body, which is needed for the empty-reply
            // case.
            exchange.sendResponseHeaders(200, if (body.isEmpty()) -1 else body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // The map keeps insertion order, so the cases run in the order listed. In the expected
        // results, code 0 with data counts as success, status "no" fails with -1 even under code
        // 200, and code 401 keeps its own code but carries an empty message.
        val replies = linkedMapOf(
            "{\"status\":\"ok\",\"code\":500,\"content\":\"C\",\"data\":\"D\"}" to "success C",
            "{\"code\":0,\"data\":\"D\"}" to "success D",
            "{\"code\":200}" to "success ",
            "{\"status\":\"no\",\"code\":200,\"msg\":\"m\"}" to "failure -1 m",
            "{\"code\":401,\"msg\":\"token-timeout\"}" to "failure 401 ",
            "" to "failure -1 ",
            "not json" to "failure -1 数据接口异常")
        /** What the callback is told about this request's reply. */
        fun reply(request: JsonRequest): String {
            var result: String? = null
            request.requestCallBack(object : IRequestCallBack {
                override fun success(data: String) { result = "success $data" }
                override fun failure(code: Int, msg: String) { result = "failure $code $msg" }
            }).commit()
            // result is set only from the callback, so the test waits until it is set before
            // reading it.
            game.waitUntil("the reply") { result != null }
            return result!!
        }
        try {
            for ((body, expected) in replies) {
                val request = JsonRequest(game.activity)
                request.url = "http://127.0.0.1:${server.address.port}/"
                // The encoded body follows a '?' so that it arrives as the query the handler
                // echoes back.
                request.methodName = "?" + java.net.URLEncoder.encode(body, "UTF-8")
                request.requestType = "get"
                // The reply body is the assertion message, so a failing case names its input.
                assertEquals(body, expected, reply(request))
            }
            // setFullUrl is checked on its own, with the whole URL given at once instead of url
            // plus methodName.
            assertEquals("success full", reply(JsonRequest(game.activity).setFullUrl(
                "http://127.0.0.1:${server.address.port}/?" + java.net.URLEncoder.encode("{\"code\":200,\"data\":\"full\"}", "UTF-8"))))
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0)
        }
    }

    @Test
    fun savedAccountsStayMostRecentFirstAndLeaveTheVisitorState() {
        GameScreen()
        assertEquals(0, LoginBlock.getVisitorLogin())
        LoginBlock.setAccount("a")
        assertEquals(-1, LoginBlock.getVisitorLogin())
        LoginBlock.setAccount("b")
        LoginBlock.setAccount("c")
        // Adding "b" again moves it to the front without a duplicate, giving b, c, a.
        LoginBlock.setAccount("b")
        assertEquals(listOf("b", "c", "a"), LoginBlock.getAccountList())
        assertEquals("b", LoginBlock.getAccount())
        assertEquals(-1, LoginBlock.getVisitorLogin())
        // setAccount moves the visitor state: 0 becomes -1 on the first account, and 1 becomes 2
        // once a visitor was set.
        LoginBlock.setVisitorLogin(1)
        LoginBlock.setAccount("d")
        assertEquals(2, LoginBlock.getVisitorLogin())

        LoginBlock.setUserInfo(com.brarovik.gjss.yyh.bean.UserInfo("", 0, "", "", "r", "t", "1", 0))
        LoginBlock.setLoginType(LoginBlock.LoginType.TYPE_HYKB)
        // logOut clears the user and returns the login type to TYPE_SYSTEM, but it keeps the
        // account list and the visitor state.
        LoginBlock.logOut()
        assertNull(LoginBlock.getUserInfo())
        assertEquals(LoginBlock.LoginType.TYPE_SYSTEM, LoginBlock.getLoginType())
        assertEquals(listOf("d", "b", "c", "a"), LoginBlock.getAccountList())
        assertEquals(2, LoginBlock.getVisitorLogin())
    }

    @Test
    fun passwordsNeedTwoOfLettersDigitsAndSymbols() {
        // Letters with symbols pass, and so do letters with digits; letters alone or digits alone
        // fail.
        assertTrue(NormalUtils.pwLevel("abc!@#"))
        assertTrue(NormalUtils.pwLevel("abc123"))
        assertFalse(NormalUtils.pwLevel("abcdef"))
        assertFalse(NormalUtils.pwLevel("123456"))
    }

    @Test
    fun phonesAreElevenCharactersAndMaskedInTheMiddle() {
        // Only the length counts here: a letter in the eleventh place still passes, and ten
        // characters fail.
        assertTrue(NormalUtils.phoneCheck("1381234567x"))
        assertFalse(NormalUtils.phoneCheck("1381234567"))
        assertFalse(NormalUtils.phoneCheck(""))
        // The four middle characters of eleven are masked; a ten-character string comes back
        // unchanged.
        assertEquals("138****5678", NormalUtils.phoneMosaic("13812345678"))
        assertEquals("1381234567", NormalUtils.phoneMosaic("1381234567"))
    }
}
