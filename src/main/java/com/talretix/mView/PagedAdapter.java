package com.talretix.mView;

import android.widget.BaseAdapter;

/**
 * 分页适配器: the pages of a PagedView, one view a position.
 */
public abstract class PagedAdapter extends BaseAdapter {
}
