/*
 * Exposes the answers for one question as LiveData and offers two actions on that question. The
 * messageList block loads answers from the repository and reports loading, then success or an
 * error string. openQuestionLink and shareMessage both build the same link by appending questionId
 * to a string resource.
 */
package app.message.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.data.model.Message
import app.data.model.Resource
import com.blackOak.ixvozo.R
import app.repository.QuestionRepository
import app.util.AppIntents
import app.util.CustomTabLauncher

class MessageViewModel(
    application: Application,
    private val questionId: Int,
    private val messageService: QuestionRepository,
) : AndroidViewModel(application) {

    /**
     * The liveData builder runs this block once the data gains an active observer. Observers see
     * loading first, then success with the answers, or the error string if getAnswers throws.
     */
    val messageList: LiveData<Resource<List<Message>>> = liveData {
        emit(Resource.loading())
        try {
            val questionList = messageService.getAnswers(questionId)
            emit(Resource.success(questionList))
        } catch (e: Exception) {
            emit(
                Resource.error(
                    application.getString(R.string.dialog_message_error_server_not_responding),
                )
            )
        }
    }

    fun openQuestionLink() {
        val linkAddress =
            getApplication<Application>().getString(R.string.link_address_show_question) + questionId
        val application = this
        CustomTabLauncher.openUrlInCustomTab(linkAddress, application.getApplication())
    }

    fun shareMessage(item: Message) {
        with(getApplication<Application>()) {
            val message =
                "${item.body}\n${getString(R.string.link_address_show_question)}$questionId"
            startActivity(AppIntents.instance.createShareIntent(this, message))
        }
    }
}
