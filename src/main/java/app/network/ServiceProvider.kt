package app.network

import com.blackOak.ixvozo.R
import com.ixvozo.app.MyApplication
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The one Retrofit of the app's server calls: Gson converter over OkHttp, base URL from the
 * string resource server_base_url.
 */
object ServiceProvider {
    val service: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(MyApplication.instance.getString(R.string.server_base_url))
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
