/*
 * Checks the notification list against rows put straight into tbl_MyNotification.
 * NotificationTabActivity shows them newest first, a tap on the text opens DetailsActivity with
 * the message, and the share button starts a chooser that carries the text. With no rows the list
 * has no adapter and the no-data toast appears.
 */
package com.health.ayurveda

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.health.ayurveda.mvvm.koin.ui.details.DetailsActivity
import com.health.ayurveda.mvvm.koin.ui.notification.NotificationTabActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class NotificationsTest : AppTest() {
    /**
     * Category and type are fixed to ayurveda and tips, so only title, message and date_time vary.
     */
    private fun store(title: String, message: String, date: String) = sql(
        "INSERT INTO tbl_MyNotification (title, message, category, type, date_time) VALUES (?, ?, 'ayurveda', 'tips', ?)",
        title, message, date)

    @Test
    fun notificationsListNewestFirstAndOpenOrShareTheTappedOne() {
        store("First", "first message", "01/12/2026 08:00:00")
        store("Second", "second message", "02/12/2026 08:00:00")
        val screen = launch(NotificationTabActivity::class.java)
        assertEquals(app.getString(R.string.notification), screen.supportActionBar!!.title)
        val rows = rows(screen.findViewById<RecyclerView>(R.id.recyclerViewShow))
        // Second is both inserted last and dated later, so this order holds whether the screen
        // sorts by insertion or by date_time.
        assertEquals(listOf("Second", "First"), rows.map { text(it, R.id.txtDisplayText) })
        assertEquals("02/12/2026 08:00:00", text(rows[0], R.id.txtDisplayDate))
        rows[0].findViewById<View>(R.id.llDisplayText).performClick()
        val details = nextStarted(screen)
        assertEquals(DetailsActivity::class.java.name, details.component!!.className)
        assertEquals("second message", details.getStringExtra("description"))
        rows[1].findViewById<View>(R.id.shareBtn).performClick()
        // The share tap starts a chooser. The text sits in the wrapped Intent's EXTRA_TEXT and,
        // after leading whitespace is trimmed, must begin with the row's title and a newline.
        val shared = nextStarted(screen).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(shared, shared.trimStart().startsWith("First\n"))
    }

    @Test
    fun noNotificationsShowTheNoDataMessage() {
        val screen = launch(NotificationTabActivity::class.java)
        assertNull(screen.findViewById<RecyclerView>(R.id.recyclerViewShow).adapter)
        assertEquals(app.getString(R.string.no_data_found_message), ShadowToast.getTextOfLatestToast())
    }
}
