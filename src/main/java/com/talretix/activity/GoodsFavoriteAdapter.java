/*
 * Binds the favorites list to list-view rows and wires each row into the activity's batch-delete
 * and single-cancel flow. getView inflates a row once, caches its child views in a
 * FavoriteRowHolder stored as the view's tag, and on every bind fills the texts and image and
 * attaches fresh listeners for this row's favorite. The delete checkbox is set from whether
 * cachedGoods holds the favorite only after the new FavoriteCheckedListener is attached. Any
 * change event it fires therefore updates the list for this row, not for the row the view last
 * showed.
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
import com.talretix.bean.G_GoodsFavorite;
import com.talretix.utils.G_Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

final class GoodsFavoriteAdapter extends BaseAdapter
{
    final G_FavoritesActivity activity;
    private List<G_GoodsFavorite> favorites;

    /**
     * Keeps a reference to the given list, so the count and rows follow whatever the list holds
     * when the list view next asks.
     */
    public GoodsFavoriteAdapter(G_FavoritesActivity favoritesActivity, List favorites2)
    {
        super();
        this.activity = favoritesActivity;
        this.favorites = favorites2;

    }

    public int getCount()
    {
        return favorites.size();
    }

    public Object getItem(int position)
    {
        return favorites.get(position);
    }

    /**
     * The position doubles as the id, so ids shift whenever items before it are added or removed.
     */
    @Override
    public long getItemId(int itemPostion)
    {
        return itemPostion;
    }

    @Override
    public View getView(int index, View view, ViewGroup viewGroup)
    {
        // 待选取的商品对象
        G_GoodsFavorite favorite = favorites.get(index);
        FavoriteRowHolder holder;
        // A null view means there is no recycled row to reuse, so the layout is inflated and its
        // children are looked up only in this branch.
        if (view == null)
        {
            holder = new FavoriteRowHolder(this);
            view = LayoutInflater.from(activity.activity).inflate(R.layout.g_item_favorite_list_goods, null);
            holder.nameText = (TextView) view.findViewById(R.id.textView_goodsFavorite_name);
            holder.tagsText = (TextView) view.findViewById(R.id.textView_goodsFavorite_price);
            holder.addressText = (TextView) view.findViewById(R.id.textView_goodsFavorite_type);
            holder.statusText = (TextView) view.findViewById(R.id.textView_goodsFavorite_info);
            holder.infoText = (TextView) view.findViewById(R.id.textView_goodsFavorite_factory);

            holder.cancelImage = (ImageView) view.findViewById(R.id.imageView_goodsFavorite_delete);

            holder.deleteCheckBox = (CheckBox) view.findViewById(R.id.checkBox_goodsFavorite_delete);

            holder.logoImage = (ImageView) view.findViewById(R.id.imageView_goodsFavorite_icon);

            holder.deleteLayout = (LinearLayout) view.findViewById(R.id.layout_goodsFavorite_delete);

            // The holder rides on the view, so later binds of the same recycled row skip every
            // findViewById lookup.
            view.setTag(holder);
        }
        else
        {
            // 已存在时，读取列表缓存
            holder = (FavoriteRowHolder) view.getTag();
        }
        // 商品赋值开始
        holder.nameText.setText(favorite.getGoodsName());
        // With a sale price of 99 and a price money of 10, the line reads ￥99+10呼币.
        holder.tagsText.setText("￥" + favorite.getPriceSale() + "+" + favorite.getPriceMoney() + "呼币");
        holder.addressText.setText(favorite.getClassifyName());
        holder.statusText.setText(favorite.getGoodsDesc());
        holder.infoText.setText(favorite.getManufacturer());
        // ImageLoader fetches the picture from its address and puts it into the row icon
        // asynchronously.
        ImageLoader.getInstance().displayImage(favorite.getGoodsImg(), holder.logoImage, G_Utils.getOptions(2));
        // 商品赋值结束

        // 增加整行选择响应
        holder.deleteLayout.setOnClickListener(new FavoriteCheckToggleListener(this, holder));
        // 增加单个取消收藏响应
        holder.cancelImage.setOnClickListener(new FavoriteCancelClickListener(this, favorite));

        // 增加批量删除事件
        holder.deleteCheckBox.setOnCheckedChangeListener(new FavoriteCheckedListener(this, favorite));

        // 判断是否需要选中
        if (activity.cachedGoods.contains(favorite))
        {
            // 选中状况
            holder.deleteCheckBox.setChecked(true);
        }
        else
        {
            // 不选中状况
            holder.deleteCheckBox.setChecked(false);
        }

        return view;
    }
}
