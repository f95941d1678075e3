package app.article.viewmodel

import android.app.Application
import androidx.core.text.HtmlCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.liveData
import com.blackOak.ixvozo.R
import app.data.model.Article
import app.data.model.Resource
import app.data.model.ResourceStatus
import app.repository.ArticleRepository
import app.util.AppIntents

class ArticleViewModel2(
    app: Application,
    private val articleId:Int,
    private val service:ArticleRepository) : AndroidViewModel(app){

    /**
     * Emits Loading when first observed, then Success with the article, or Error with a localized
     * message for any repository exception.
     */
    val article = liveData<Resource<Article>> {
        emit(Resource.factory.Loading())
        try {
            val a = service.getArticle(articleId)
            emit(Resource.factory.Success(a))
        }catch (e:Exception){
            emit(Resource.factory.Error(app.getString(R.string.dialog_message_error_server_not_responding)))
        }
    }

    fun shareArticle() {
        // Does nothing until a successful load has been emitted.
        if (article.value?.status != ResourceStatus.SUCCESS) return
        val data = article.value?.data!!
        val shareUrl = getApplication<Application>().getString(R.string.dialog_message_info_see_article_in_app)
        // Preview of at most the first 250 characters of the article body
        val text = HtmlCompat.fromHtml(data.content.take(250), HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Three lines: title, preview with the ellipsis always appended, bracketed link.
        val shareMessage = "${data.title}\n$text...\n[$shareUrl]"
        val intent = AppIntents.createShareIntent(getApplication(), shareMessage)
        getApplication<Application>().startActivity(intent)
    }
}
