/*
 * Holds no state. Dagger builds it through the injectable no-argument constructor.
 */
package com.dorvavo.core.images;

import javax.inject.Inject;

public class ImageLoaderStatic {

	@Inject
	public ImageLoaderStatic() {
	}
}
