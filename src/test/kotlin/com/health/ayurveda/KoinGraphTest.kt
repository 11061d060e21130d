/*
 * Checks the Koin graph the app starts with: every definition of mvvmModule must resolve, the
 * AppDataBase that Koin hands out must be the same instance AppDataBase.getInstance returns, and
 * DataManager must keep the user in shared preferences. Both tests read app before they fetch the
 * Koin context.
 */
package com.health.ayurveda

import com.health.ayurveda.activity.MainApplication
import com.health.ayurveda.mvvm.koin.data.DataManager
import com.health.ayurveda.mvvm.koin.di.mvvmModule
import com.health.ayurveda.mvvm.koin.persitence.AppDataBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.koin.core.context.KoinContextHandler

class KoinGraphTest : AppTest() {
    @Test
    fun everyDefinitionOfMvvmModuleResolves() {
        app
        val koin = KoinContextHandler.get()
        val definitions = mvvmModule.flatMap { it.rootScope.definitions }
        // The count fixes the module at 31 definitions, so adding or removing one means changing
        // this number.
        assertEquals(31, definitions.size)
        definitions.forEach { assertNotNull(it.primaryType.toString(), koin.get<Any>(it.primaryType, it.qualifier, null)) }
        assertSame(AppDataBase.getInstance(app), koin.get<AppDataBase>())
        assertSame(app, (app as MainApplication).getApplication())
    }

    @Test
    fun dataManagerKeepsTheUserInPreferences() {
        app
        val dataManager = KoinContextHandler.get().get<DataManager>()
        dataManager.saveUser("Asha")
        assertEquals("Asha", dataManager.getUser())
        // The preferences file named Alex holds the user under KEY_USER as a JSON-quoted string,
        // so Asha is written with its quotes.
        assertEquals("\"Asha\"", app.getSharedPreferences("Alex", 0).getString("KEY_USER", null))
    }
}
