package app.repository

import app.data.model.Article
import app.data.model.CoinData
import app.data.model.FormRequest
import app.data.model.InAppBillingModel
import app.data.model.Message
import app.data.model.MonthlyInflationIndex
import app.data.model.PhoneCounselingBillDTO
import app.data.model.UserModel
import app.data.model.UserResponse

/*
 * The repositories are Java methods that take a Continuation, and Kotlin callers call them as
 * suspend functions. Each repository implements the interface of its name here: these suspend
 * funs compile to exactly those Java methods, so Kotlin sees the Java methods as suspend.
 */

interface AccountCalls {
    suspend fun checkOtp(otpCode: String, phone: String, fcmToken: String): UserResponse
    suspend fun register(phone: String, platform: Int, market: String): UserModel
    suspend fun updateFcmToken(phone: String, fcmToken: String)
}

interface ArticleCalls {
    suspend fun getArticle(id: Int): Article
}

interface BillingCalls {
    suspend fun queryInAppBilling(phone: String): List<InAppBillingModel>
}

interface CoinCalls {
    suspend fun getCoinData(): List<CoinData>
    suspend fun getInflationIndex(): List<MonthlyInflationIndex>
}

interface FormCalls {
    suspend fun submitForm(body: FormRequest)
    suspend fun submitFormC(body: FormRequest)
    suspend fun submitFormG(body: FormRequest)
    suspend fun submitFormH(body: FormRequest)
    suspend fun getPhoneCounselingBill(body: FormRequest): PhoneCounselingBillDTO
}

interface QuestionCalls {
    suspend fun getAnswers(id: Int): List<Message>
}
