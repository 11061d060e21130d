/*
 * Checks the generated data-binding mapper. Each listed layout must inflate to a binding whose
 * class name follows from the layout name and which is attached to its root view. The mapper must
 * refuse a root view that has no tag or whose tag names another layout.
 */
package com.health.ayurveda

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class DataBindingTest : AppTest() {
    private val layouts = listOf("activity_alarm_setting", "activity_horoscope_details", "activity_play_youtube",
        "activity_show_details", "activity_splash", "activity_story_feed_details", "activity_viewpdf", "ebooks_fragment",
        "fragment_ayurveda_ebook", "fragment_ayurveda_tips", "fragment_beauty_tips", "fragment_calorie_chart",
        "fragment_health_ebook", "fragment_horoscope", "fragment_story_feed", "fragment_tab_vastu_layout",
        "fragment_vastu_business", "fragment_vastu_home", "fragment_yoga_tips_more", "home_activity", "notification_activity")

    @Test
    fun everyMappedLayoutBindsToItsBindingClass() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme))
        for (name in layouts) {
            val id = app.resources.getIdentifier(name, "layout", app.packageName)
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, id, null, false)
            // For example, fragment_beauty_tips becomes FragmentBeautyTipsBindingImpl: split on
            // underscores, capitalise each part, join, and append BindingImpl.
            val className = name.split("_").joinToString("") { it.replaceFirstChar(Char::uppercase) } + "BindingImpl"
            assertEquals(className, binding.javaClass.simpleName)
            // getBinding on the root must return the same binding, which shows that inflating
            // tagged the root view.
            assertEquals(binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
        }
    }

    @Test
    fun theMapperRefusesAWrongOrMissingTag() {
        val mapper = DataBinderMapperImpl()
        val view = View(app)
        // A view without a tag makes the mapper throw.
        assertThrows(RuntimeException::class.java) { mapper.getDataBinder(null, view, R.layout.home_activity) }
        view.tag = "layout/notification_activity_0"
        // A tag that names a different layout gives IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { mapper.getDataBinder(null, view, R.layout.home_activity) }
        // A layout the mapper has no binding for yields null, whatever the view's tag.
        assertNull(mapper.getDataBinder(null, view, R.layout.timepicker_header))
        // A tag of the form layout/<name>_0 maps back to that layout's id.
        assertEquals(R.layout.home_activity, mapper.getLayoutId("layout/home_activity_0"))
    }
}
