/*
 * Empty interface used as the navigator type of ViewPdfActivityViewModel.
 */
package com.health.ayurveda.mvvm.koin.ui.ebooks.showpdf

interface ViewPdfActivityNavigator {
}
