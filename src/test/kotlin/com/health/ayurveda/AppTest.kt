/*
 * Base for the app's Robolectric tests: subclasses launch screens, seed data and read views
 * through these helpers, and resetApp runs after each test. Data comes from three sources that the
 * helpers fill: SQL run on the app's database, a JSON file whose path goes in
 * FirebaseFirestore.DATA_PROPERTY, and system properties such as BASE_URL_APPX_PLUS. launch and
 * home idle the main looper, so work posted during setup has run before they return.
 */
package com.health.ayurveda

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.FirebaseFirestore
import com.health.ayurveda.database.DbManager
import com.health.ayurveda.mvvm.koin.persitence.AppDataBase
import com.health.ayurveda.mvvm.koin.ui.home.HomeActivity
import com.health.ayurveda.retrofit.ProgressDialogLoader
import org.junit.After
import org.junit.Assert.fail
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Runs each test in a fresh app under Robolectric, and clears what the app keeps in statics. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app: Application get() = RuntimeEnvironment.getApplication()

    @After
    fun resetApp() {
        // Classes stay loaded across tests, so the dialog, the Koin context, both database
        // singletons and the two properties are cleared here. Otherwise they would carry into the
        // next test's fresh application.
        ProgressDialogLoader.progressdialog_dismiss()
        stopKoin()
        DbManager.instance?.close()
        DbManager.instance = null
        // AppDataBase keeps its instance private with no reset, so reflection reads it, closes it
        // and sets it to null; the next getInstance then builds against the new application.
        val room = AppDataBase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (room.get(null) as AppDataBase?)?.close()
        room.set(null, null)
        System.clearProperty(FirebaseFirestore.DATA_PROPERTY)
        System.clearProperty("BASE_URL_APPX_PLUS")
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the main looper run until condition holds (work from other threads lands there). */
    fun waitFor(condition: () -> Boolean) {
        // Runs up to 400 rounds of idling followed by a 25 ms sleep, which gives the condition
        // about 10 seconds before the test fails.
        repeat(400) {
            idle()
            if (condition()) return
            Thread.sleep(25)
        }
        fail("condition not met in time")
    }

    fun <A : Activity> launch(activity: Class<A>, intent: Intent = Intent(app, activity)): A {
        // setClass makes an extras-only Intent from the caller target the class; setup drives the
        // activity through create, start, post-create, resume and visible.
        val launched = Robolectric.buildActivity(activity, intent.setClass(app, activity)).setup().get()
        idle()
        return launched
    }

    /** HomeActivity showing fragment, the way its menu shows a section. */
    fun home(fragment: Fragment? = null): HomeActivity {
        val home = launch(HomeActivity::class.java)
        if (fragment != null) {
            // Going through replaceFragment puts the section on the back stack above the story
            // feed.
            home.replaceFragment(fragment)
            idle()
        }
        return home
    }

    /**
     * Each call takes the next started intent off the shadow's queue, so two calls read two starts
     * in order.
     */
    fun nextStarted(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    /** Runs SQL with arguments on the app's own database, as DbManager opens it. */
    fun sql(statement: String, vararg args: Any?) {
        // Makes sure the DbManager singleton exists before its writable database is used.
        DbManager.createInstance(app)
        DbManager.getInstance().writableDatabase.execSQL(statement, args)
    }

    /** Points the Firestore stand-in at a data file holding json. */
    fun firestore(json: String) {
        // Creates a new temporary file on every call; the path from the last call wins.
        val file = File.createTempFile("firestore", ".json")
        file.writeText(json)
        System.setProperty(FirebaseFirestore.DATA_PROPERTY, file.path)
    }

    /** The list's rows that a screen of 1080 by 6000 pixels shows, in order. */
    fun rows(list: RecyclerView): List<View> {
        // Measuring and laying out by hand makes the list bind view holders without a real screen.
        // Rows that fall below 6000 pixels have no holder, and mapNotNull drops them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)
        return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
    }

    fun text(root: View, id: Int): String = root.findViewById<TextView>(id).text.toString()
}
