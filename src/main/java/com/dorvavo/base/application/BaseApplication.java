/*
 * Builds one Dagger AppComponent when the application object is constructed and returns that same
 * instance from every getAppComponent call.
 */
package com.dorvavo.base.application;

import android.app.Application;

import com.dorvavo.base.di.components.AppComponent;
import com.dorvavo.base.di.components.DaggerAppComponent;

public class BaseApplication extends Application {

	private final AppComponent mAppComponent = DaggerAppComponent.create();

	public AppComponent getAppComponent() {
		return mAppComponent;
	}
}
