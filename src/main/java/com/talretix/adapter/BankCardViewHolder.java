/*
 * Holds one bank-card row's child views so BankCardsAdapter can rebind without lookups.
 */
package com.talretix.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class BankCardViewHolder {
    TextView bankName;
    ImageView selectedIcon;
    TextView cardType;
    TextView cardNumber;
}
