// Short name the code uses for universal-image-loader's BaseImageDecoder (served by Maven
// Central): the real decoder under this name.
package com.nostra13.universalimageloader.core.b;

import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;

public class a extends BaseImageDecoder {

	public a(boolean loggingEnabled) {
		super(loggingEnabled);
	}
}
