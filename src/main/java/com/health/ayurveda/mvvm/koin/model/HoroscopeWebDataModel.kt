/*
 * Gson maps one JSON object onto this class: a date, a content id, the cork key and one string per
 * zodiac sign.
 */
package com.health.ayurveda.mvvm.koin.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class HoroscopeWebDataModel {
    /**
     * Each SerializedName value must match its JSON key exactly; renaming a Kotlin property is
     * harmless, but editing an annotation string breaks that field's mapping.
     */
    @SerializedName("cork")
    @Expose
    var cork: String? = null

    @SerializedName("date")
    @Expose
    var date: String? = null

    @SerializedName("rashi_content_id")
    @Expose
    var rashiContentId: String? = null

    /**
     * Keys absent from the JSON leave their property null; Expose only matters when Gson excludes
     * unannotated fields.
     */
    @SerializedName("taurus")
    @Expose
    var taurus: String? = null

    @SerializedName("scorpio")
    @Expose
    var scorpio: String? = null
    @SerializedName("pisces")
    @Expose
    var pisces: String? = null
    @SerializedName("libra")
    @Expose
    var libra: String? = null
    @SerializedName("aries")
    @Expose
    var aries: String? = null
    @SerializedName("virgo")
    @Expose
    var virgo: String? = null
    @SerializedName("sagittarius")
    @Expose
    var sagittarius: String? = null
    @SerializedName("aquarius")
    @Expose
    var aquarius: String? = null
    @SerializedName("leo")
    @Expose
    var leo: String? = null
    @SerializedName("gemini")
    @Expose
    var gemini: String? = null
    @SerializedName("capricorn")
    @Expose
    var capricorn: String? = null

}
