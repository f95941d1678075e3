package app.repository

import com.blackOak.ixvozo.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.AppServer
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class AccountRepositoryTest {
    @Test
    fun registerAndCheckOtpRoundTripThroughTheServer() = runBlocking {
        val url = URL(RuntimeEnvironment.getApplication().getString(R.string.server_base_url))
        val server = AppServer.start(url.port)
        val repository = AccountRepository()

        assertEquals(200, repository.register("09121234567", 0, "myket").statusCode)
        val code = server.lastCode("09121234567")
        val wrongCode = ((code.toInt() - 10000 + 1) % 90000 + 10000).toString()
        assertEquals(401, repository.checkOtp(wrongCode, "09121234567", "token").body.statusCode)
        // The OTP screen sends the phone as entered, the sign-up the normalized one.
        assertEquals(200, repository.checkOtp(code, "+989121234567", "token").body.statusCode)
    }
}
