/*
 * Base for detail screens that inflates the detail layout, prepares the toolbar through the
 * application helper and shows the Up arrow when a support action bar is present.
 */
package app.details;

import android.os.Bundle;

import com.elneto.dl_tankservice.R;
import com.elneto.dl_tankservice.controller.DLGasApplication;

import com.elneto.dl_tankservice.controller.BaseActivity;

/**
 * Base activity for detail screens.
 */
public abstract class DetailActivity extends BaseActivity {

	@Override
    public void onCreate(final Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	
	    setContentView(R.layout.detail);
	    DLGasApplication.setupToolbar(this);
	    if (getSupportActionBar() != null) {
    		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	    }
    }

}
