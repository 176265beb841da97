/*
 * Feeds the favorite-stores list: each row shows a store's name, address, tags and logo, plus a
 * checkbox whose state follows whether the store is in the activity's cachedStores. Row views are
 * reused through a holder kept in the view's tag. Each bind re-attaches the click and check
 * listeners for the current store, so the delete area toggles the checkbox and the cancel icon
 * acts on that store.
 */
package com.talretix.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talretix.R;
import com.talretix.bean.G_StoreFavorite;
import com.talretix.utils.G_Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

final class StoreFavoritesAdapter extends BaseAdapter {
	final G_FavoritesActivity activity;
	/**
	 * Stored as given, not copied; getCount and getView read it directly, so a position must stay
	 * within its current size.
	 */
	private List<G_StoreFavorite> favorites;

	public StoreFavoritesAdapter(G_FavoritesActivity g_FavoritesActivity,
			List list) {
		this.activity = g_FavoritesActivity;
		this.favorites = list;
	}

	@Override
	public final int getCount() {
		return this.favorites.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.favorites.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Ids are just positions, so an id does not stay with its store when the list changes.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View convertView1;
		StoreFavoriteViewHolder holder;
		// 通过position得到集合中的数据
		G_StoreFavorite store = this.favorites.get(position);
		// 如果View对象为空
		if (convertView == null) {
			// 实例化Holder对象
			holder = new StoreFavoriteViewHolder(this);
			// 加载条目布局
			convertView1 = LayoutInflater.from(this.activity.activity).inflate(
					R.layout.g_item_favorite_list_store, null);
			// 店铺名称
			holder.titleView = (TextView) convertView1
					.findViewById(R.id.textView_storeFavorite_name);
			// 店铺地址
			holder.dateView = (TextView) convertView1
					.findViewById(R.id.textView_storeFavorite_address);
			// 店铺标签
			holder.contentView = (TextView) convertView1
					.findViewById(R.id.textView_storeFavorite_mainBusiness);
			// Field names do not match their views: iconView holds the cancel image and arrowView
			// receives the logo below.
			holder.iconView = (ImageView) convertView1
					.findViewById(R.id.imageView_storeFavorite_cancel);
			holder.checkBox = (CheckBox) convertView1
					.findViewById(R.id.checkBox_storeFavorite_delete);
			holder.arrowView = (ImageView) convertView1
					.findViewById(R.id.imageView_storeFavorite_icon);
			holder.containerLayout = (LinearLayout) convertView1
					.findViewById(R.id.layout_storeFavorite_delete);
			// 将数据设置到Tag中
			convertView1.setTag(holder);
		} else {
			// 复用convertView
			convertView1 = convertView;
			// 通过getTag返回holder对象
			holder = (StoreFavoriteViewHolder) convertView1.getTag();
		}
		// 店铺名称
		holder.titleView.setText(store.getShopname());
		// 店铺地址
		holder.dateView.setText(store.getShopaddr());
		// 店铺标签
		holder.contentView.setText(store.getShopTags());
		/* 加载店铺logo */
		ImageLoader.getInstance().displayImage(store.getLogo(), holder.arrowView, G_Utils.getOptions(1));
		// Listeners are rebuilt on every bind because a reused row may have shown another store,
		// and old listeners would still act on that store.
		holder.containerLayout
				.setOnClickListener(new CheckToggleListener(this, holder));
		holder.iconView.setOnClickListener(new CancelFavoriteClickListener(
				this, store));
		// Attached before the checked state is set, so when the restore below changes the box,
		// this store's listener is the one notified.
		holder.checkBox
				.setOnCheckedChangeListener(new FavoriteCheckedListener2(this,
						store));
		// position位置在选中的集合中
		if (this.activity.cachedStores.contains(store)) 
		{	
			// 设置CheckBox选中
			holder.checkBox.setChecked(true);
		}
		 else 
		{
			// 不是选中的集合
			// 取消选中
			holder.checkBox.setChecked(false);
		}
		return convertView1;
	}
}
