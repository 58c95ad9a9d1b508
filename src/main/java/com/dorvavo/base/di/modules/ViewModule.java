/*
 * Dagger module that takes a Context, keeps nothing from it and declares no providers.
 */
package com.dorvavo.base.di.modules;

import android.content.Context;

import dagger.Module;

@Module
public class ViewModule {

	public ViewModule(Context context) {
	}
}
