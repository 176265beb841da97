/*
 * Makes a tap on a favorite row's delete area flip that row's delete checkbox, which also fires
 * the checkbox's own change listener.
 */
package com.talretix.activity;

import android.view.View;

final class FavoriteCheckToggleListener implements View.OnClickListener
{
    final GoodsFavoriteAdapter adapter;
    private final FavoriteRowHolder holder;

    FavoriteCheckToggleListener(GoodsFavoriteAdapter adapter, FavoriteRowHolder holder)
    {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view)
    {
        // The new state is read from the box itself, so a recycled row toggles whatever it
        // currently shows.
        holder.deleteCheckBox.setChecked(!holder.deleteCheckBox.isChecked());
    }
}
