/*
 * Subclasses supply four hooks, and onCreate calls them in a fixed order: the layout id, then the
 * binding variable id and view model, then updateUI after the bindings have run. setUpToolBar is a
 * separate helper that a screen may call to make a toolbar from its layout the action bar.
 */
package com.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Every screen activity: sets its layout through data binding, binds its view model to the layout
 * variable, then lets the screen fill itself in updateUI.
 */
public abstract class BaseActivity<T extends ViewDataBinding, V extends BaseViewModel> extends AppCompatActivity {
    public abstract int getBindingVariable();

    public abstract int getLayoutId();

    public abstract V getViewModel();

    public abstract void updateUI(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        T binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setVariable(getBindingVariable(), getViewModel());
        // Runs the bindings now instead of on the next frame, so the views already hold the view
        // model's values when updateUI reads or changes them.
        binding.executePendingBindings();
        updateUI(savedInstanceState);
    }

    public void setUpToolBar(int toolbarId, boolean showBack) {
        Toolbar toolbar = findViewById(toolbarId);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // showBack drives both the up arrow and the home icon together; if there is no action
            // bar, nothing is changed.
            getSupportActionBar().setDisplayHomeAsUpEnabled(showBack);
            getSupportActionBar().setDisplayShowHomeEnabled(showBack);
        }
    }
}
