/*
 * Checks the home screen's story feed. Daily tips from Firestore are listed newest first and open
 * DetailsActivity. Stories, which show even with empty Firestore data, open
 * StoryFeedDetailsActivity, which lists the detail rows whose code matches the story. The detail
 * adapter sets its image view afresh on every bind.
 */
package com.health.ayurveda

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.health.ayurveda.mvvm.koin.adapter.StoryFeedDetailsAdapter
import com.health.ayurveda.mvvm.koin.model.StoryFeedResponse
import com.health.ayurveda.mvvm.koin.ui.beauty.StoryFeedDetailsActivity
import com.health.ayurveda.mvvm.koin.ui.details.DetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import java.io.File

class StoryFeedTest : AppTest() {
    /**
     * The keys put the tips in neither date order, so the expected New, Mid, Old order has to come
     * from updatedDate.
     */
    private val tips = """{"dailyTips": {
        "a": {"storyTitle": "Old tip", "storyDescription": "old", "videoUrl": "v1", "updatedDate": "2026-11-01"},
        "b": {"storyTitle": "New tip", "storyDescription": "new", "videoUrl": "v2", "updatedDate": "2026-12-01"},
        "c": {"storyTitle": "Mid tip", "storyDescription": "mid", "videoUrl": "v3", "updatedDate": "2026-11-15"}}}"""

    @Test
    fun dailyTipsComeNewestFirstAndOpenTheirDetails() {
        firestore(tips)
        val home = home()
        val dailyTips = home.findViewById<RecyclerView>(R.id.rvDailyTips)
        waitFor { dailyTips.adapter?.itemCount == 3 }
        val rows = rows(dailyTips)
        assertEquals(listOf("New tip", "Mid tip", "Old tip"), rows.map { text(it, R.id.txtDailyTitle) })
        rows[1].findViewById<View>(R.id.llDailyTips).performClick()
        val details = nextStarted(home)
        assertEquals(DetailsActivity::class.java.name, details.component!!.className)
        assertEquals(listOf("Mid tip", "mid", "v3"), listOf("title", "description", "video_url").map { details.getStringExtra(it) })
    }

    @Test
    fun aStoryOpensTheDetailRowsOfItsCode() {
        // Firestore is given no data, yet the stories still list, so their rows do not come from
        // Firestore.
        firestore("{}")
        val home = home()
        val stories = rows(home.findViewById(R.id.rvAyurvedaTips))
        assertEquals(listOf("Seasonal diet", "Daily routine"), stories.map { text(it, R.id.txtTitle) })
        stories[0].findViewById<View>(R.id.clDisplayText).performClick()
        val intent: Intent = nextStarted(home)
        assertEquals(StoryFeedDetailsActivity::class.java.name, intent.component!!.className)
        // The description extra carries the story's code, diet, which the details screen uses to
        // pick its rows.
        assertEquals("diet", intent.getStringExtra("description"))
        val story = launch(StoryFeedDetailsActivity::class.java, intent)
        assertEquals("Seasonal diet", story.supportActionBar!!.title)
        val details = rows(story.findViewById(R.id.rvStoryFeedDetails))
        assertEquals(listOf("Summer", "Winter"), details.map { text(it, R.id.txtTitle) })
        assertEquals("Warm soups and ghee keep the body strong in winter.", text(details[1], R.id.txtDesc))
        // A recreated activity must load its two rows again from the same intent.
        val recreated = Robolectric.buildActivity(StoryFeedDetailsActivity::class.java, intent).setup().recreate().get()
        assertEquals(2, recreated.findViewById<RecyclerView>(R.id.rvStoryFeedDetails).adapter!!.itemCount)
    }

    @Test
    fun aRecycledDetailRowShowsTheImageOfItsNextStory() {
        val image = File("src/main/res/drawable/leo.png").absolutePath
        // The first story has a null image and the second a real drawable file. Binding one view
        // holder to both in turn checks that the image view is hidden and then shown again.
        val adapter = StoryFeedDetailsAdapter(app, arrayListOf(StoryFeedResponse("Plain", null, "c", "t"), StoryFeedResponse("Pictured", image, "c", "t")))
        val row = adapter.onCreateViewHolder(FrameLayout(app), 0)
        adapter.onBindViewHolder(row, 0)
        assertEquals(View.GONE, row.ivTitle.visibility)
        adapter.onBindViewHolder(row, 1)
        assertEquals(View.VISIBLE, row.ivTitle.visibility)
    }

    @Test
    fun aCodeWithAQuoteStaysInsideTheQuery() {
        // The code holds a single quote, and the story must still find its row by that exact code.
        sql("INSERT INTO story_detail (title, image, text, code) VALUES (?, NULL, ?, ?)", "Quoted", "text", "it's")
        val intent = Intent().putExtra("title", "Quoted").putExtra("description", "it's")
        val story = launch(StoryFeedDetailsActivity::class.java, intent)
        assertEquals(listOf("Quoted"), rows(story.findViewById(R.id.rvStoryFeedDetails)).map { text(it, R.id.txtTitle) })
    }
}
