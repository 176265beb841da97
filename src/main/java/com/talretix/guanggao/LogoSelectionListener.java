/*
 * Keeps a CustomLogo's dot row in step with its gallery by resetting the previously lit dot and
 * lighting the dot for the newly selected image.
 */
package com.talretix.guanggao;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.talretix.R;

final class LogoSelectionListener implements AdapterView.OnItemSelectedListener{
	
	final CustomLogo logo;

	LogoSelectionListener(CustomLogo logo) {
		this.logo = logo;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// Maps the adapter's unbounded position onto a dot; for example, position 7 with three
			// images selects dot 1.
			final int newIndex= position % logo.imageIds.size();
			
			ImageView oldFocusIndicator = logo.dotViews.get(logo.currentIndex);
			oldFocusIndicator
					.setImageResource(R.drawable.ic_focus);
			
			ImageView newFocusIndicator =  logo.dotViews.get(newIndex); 
			newFocusIndicator
					.setImageResource(R.drawable.ic_focus_select);
			logo.currentIndex = newIndex;
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
		
	}
}
