// Short name the code uses for universal-image-loader's ImageScaleType (served by Maven Central):
// the values the code names, taken from the real enum.
package com.nostra13.universalimageloader.core.a;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public final class e {
	public static final ImageScaleType EXACTLY_STRETCHED = ImageScaleType.EXACTLY_STRETCHED;
	public static final ImageScaleType IN_SAMPLE_POWER_OF_2 = ImageScaleType.IN_SAMPLE_POWER_OF_2;
}
