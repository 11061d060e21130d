/*
 * Application subclass whose getApplication returns itself, typed as MainApplication.
 */
package com.health.ayurveda.activity;

public class MainApplication extends BaseApplication {
    /**
     * Returns the running application.
     */
    public MainApplication getApplication(){
        return this;
    }
}
