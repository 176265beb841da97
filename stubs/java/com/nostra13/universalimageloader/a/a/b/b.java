// Short name the code uses for a universal-image-loader file name generator (served by Maven
// Central): the real HashCodeFileNameGenerator under this name.
package com.nostra13.universalimageloader.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;

public class b extends HashCodeFileNameGenerator {
}
