/*
 * Declares an interface with no members, so implementing it requires nothing.
 */
package com.health.ayurveda.mvvm.koin.api

interface AppXPlusNetworkApis {
}
