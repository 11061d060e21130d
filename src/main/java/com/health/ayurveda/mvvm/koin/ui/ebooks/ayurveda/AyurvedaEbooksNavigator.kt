/*
 * Lists the callbacks AyurvedaEbooksViewModel uses to show progress and to open a downloaded book.
 */
package com.health.ayurveda.mvvm.koin.ui.ebooks.ayurveda

interface AyurvedaEbooksNavigator {
    fun hideProgress()
    fun showProgress()
    fun moveToNext(bookName:String,fileName:String)
    fun showProgressCustom(message:String)
}
