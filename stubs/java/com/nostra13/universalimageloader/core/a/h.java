// Short name the code uses for universal-image-loader's QueueProcessingType (served by Maven
// Central): the value the code names, taken from the real enum.
package com.nostra13.universalimageloader.core.a;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public final class h {
	public static final QueueProcessingType FIFO = QueueProcessingType.FIFO;
}
