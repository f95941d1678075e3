/*
 * Robolectric tests cover the questions section. One test walks from the question list into a
 * thread and checks the share texts, the add-message dialog that opens a link and the chip that
 * leads to legal services. The other builds a PagedList from ServiceDataSourceFactory with
 * one-item pages on a same-thread executor and checks that the loaded pages join without gaps or
 * repeats.
 */
package com.ixvozo.services

import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import app.paging2.ServiceDataSourceFactory
import app.repository.QuestionRepository
import com.blackOak.ixvozo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testutil.waitUntil
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class QuestionsTest {
    private fun sharedText(): String {
        // Takes the next started activity without waiting, unlike the rules tests' helper.
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    @Test
    fun questionListThreadAndItsActions() {
        val main = startMain().openTile(R.id.menu_item_questions)
        assertEquals(R.id.fragment_question_previews, main.nav().currentDestination!!.id)
        val list = main.screen().findViewById<RecyclerView>(R.id.recycler_view)
        // The preview list holds three questions.
        waitUntil { list.adapter!!.itemCount == 3 }
        val first = list.row(0)
        val body = first.findViewById<TextView>(R.id.tv_body).text.toString()
        first.findViewById<TextView>(R.id.btn_share).performClick()
        // Only the part before the first blank line is compared: the body, a newline and the
        // bracketed see-answer-in-app message.
        assertEquals(body + "\n[" + main.getString(R.string.dialog_message_info_see_answer_in_app) + "]", sharedText().substringBefore("\n\n"))

        first.findViewById<TextView>(R.id.btn_show_question_answers).performClick()
        assertEquals(R.id.fragment_messages, main.nav().currentDestination!!.id)
        val thread = main.screen().findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { thread.adapter?.itemCount == 3 }
        assertEquals(body, thread.row(0).findViewById<TextView>(R.id.tv_body).text.toString())
        // The question's link is the show-question address with its id, 1, appended.
        val link = main.getString(R.string.link_address_show_question) + 1
        val answer = thread.row(1)
        answer.findViewById<TextView>(R.id.btn_share).performClick()
        assertEquals(answer.findViewById<TextView>(R.id.tv_body).text.toString() + "\n" + link, sharedText().substringBefore("\n\n"))

        thread.row(0).findViewById<TextView>(R.id.btn_add_message).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { true }
        assertEquals(link, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)

        thread.row(0).findViewById<TextView>(R.id.chip_action_legal_services).performClick()
        assertEquals(R.id.fragment_service_categories, main.nav().currentDestination!!.id)
    }

    @Test
    fun pagesFollowEachOtherWhateverTheirSizes() {
        testutil.startServer()
        // Runs every task on the calling thread, so each loadAround finishes its fetch before
        // returning.
        val direct = Executor { it.run() }
        // Page size 1 and an initial hint of 2 make the pages differ in size: two items first,
        // then one at a time.
        val config = PagedList.Config.Builder().setPageSize(1).setInitialLoadSizeHint(2).setPrefetchDistance(1)
            .setEnablePlaceholders(false).build()
        val list = PagedList.Builder(ServiceDataSourceFactory(QuestionRepository()).create(), config)
            .setNotifyExecutor(direct).setFetchExecutor(direct).build()
        // Five loads at the last index ask for more pages than there are items. The ids must still
        // read 1, 2, 3, so the extra appends add nothing.
        repeat(5) { list.loadAround(list.size - 1) }
        assertEquals(listOf(1, 2, 3), list.map { it.id })
    }
}
