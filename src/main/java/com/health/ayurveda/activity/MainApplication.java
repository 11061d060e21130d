package com.health.ayurveda.activity;

public class MainApplication extends BaseApplication {
    /**
     * Returns a newly constructed instance on each call, not the running application.
     */
    public MainApplication getApplication(){
        return new MainApplication();
    }
}
