// Short name the code uses for universal-image-loader's LruMemoryCache (served by Maven Central):
// the real memory cache of the given size in bytes under this name.
package com.nostra13.universalimageloader.a.b.a;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

public class b extends LruMemoryCache {

	public b(int maxSize) {
		super(maxSize);
	}
}
