// Stand-in for the pull-to-refresh library that the code names by short names (not served by any
// registry): the direction in which the refreshable view scrolls.
package com.handmark.pulltorefresh.library;

public enum m_2 {
	VERTICAL
}
