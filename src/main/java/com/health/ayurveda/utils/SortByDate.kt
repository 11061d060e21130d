/*
 * Compares tips only by updatedDate, so two tips with the same date compare as equal.
 */
package com.health.ayurveda.utils

import com.health.ayurveda.mvvm.koin.model.DailyTipsResponse

/**
 * Orders daily tips by updatedDate, oldest first; the dates are "yyyy-MM-dd" text, so their text
 * order is their date order.
 */
class SortByDate : Comparator<DailyTipsResponse> {
    override fun compare(first: DailyTipsResponse, second: DailyTipsResponse): Int {
        // A null date counts as empty text and sorts first.
        return (first.updatedDate ?: "").compareTo(second.updatedDate ?: "")
    }
}
