/*
 * Exposes article previews as a paged LiveData built from one data source factory, along with the
 * error stream of the factory's current source, and offers refresh and share actions. The items
 * and errors both read that same factory, so refresh only has to invalidate the current source for
 * the paged list to reload.
 */
package app.article.viewmodel

import android.app.Application
import androidx.core.text.HtmlCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import androidx.paging.Config
import androidx.paging.PagedList
import androidx.paging.toLiveData
import app.data.model.ArticlePreview
import app.paging.AddressDataSourceFactory
import app.repository.ArticleRepository
import app.util.AppIntents
import com.blackOak.ixvozo.R

/**
 * Pages the article previews from the server. Errors follow the data source made last.
 */
class ArticleViewModel(app: Application, service: ArticleRepository) : AndroidViewModel(app) {

    private val sourceFactory = AddressDataSourceFactory(service)

    /**
     * Config(30) sets a page size of 30; by the Paging defaults the first load asks for three
     * pages, which is 90 items.
     */
    val items: LiveData<PagedList<ArticlePreview>> = sourceFactory.toLiveData(Config(30))

    val errors: LiveData<Exception> = sourceFactory.sourceLiveData.switchMap { it.error }

    fun refresh() {
        // An invalidated source makes the paged list ask the factory for a new one and reload from
        // the start; before any source exists the value is null and nothing happens.
        sourceFactory.sourceLiveData.value?.invalidate()
    }

    fun shareItem(item: ArticlePreview) {
        val app = getApplication<Application>()
        // Only the first 250 characters of the HTML content are turned into styled text for the
        // message.
        val text = HtmlCompat.fromHtml(item.content.take(250), HtmlCompat.FROM_HTML_MODE_LEGACY)
        val shareMessage =
            "${item.title}\n$text...\n[${app.getString(R.string.dialog_message_info_see_article_in_app)}]"
        app.startActivity(AppIntents.INSTANCE.createShareIntent(app, shareMessage))
    }
}
