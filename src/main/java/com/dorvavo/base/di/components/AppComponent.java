/*
 * Root Dagger component that creates a view-level subcomponent from a ViewModule. That
 * subcomponent injects the fields of a PMFeaturedBanner passed to inject.
 */
package com.dorvavo.base.di.components;

import com.dorvavo.base.di.modules.ViewModule;
import com.dorvavo.pocketmags.views.PMFeaturedBanner;

import dagger.Component;
import dagger.Subcomponent;

@Component
public interface AppComponent {

	ViewComponent plusViewComponent(ViewModule viewModule);

	@Subcomponent(modules = ViewModule.class)
	interface ViewComponent {

		void inject(PMFeaturedBanner banner);
	}
}
