/*
 * A Keyboard subclass that hands its three constructors straight to the platform Keyboard and,
 * while keys are built from the XML layout, keeps a reference to the key whose first code is 10.
 */
package com.talretix.mView;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.inputmethodservice.Keyboard;

public class PasswordKeyboard extends Keyboard {

    private Key mEnterKey;

    public PasswordKeyboard(Context context, int xmlLayoutResId) {
        super(context, xmlLayoutResId);
    }

    public PasswordKeyboard(Context context, int layoutTemplateResId, CharSequence characters, int columns, int horizontalPadding) {
        super(context, layoutTemplateResId, characters, columns, horizontalPadding);
    }
    public PasswordKeyboard(Context context, int xmlLayoutResId, int modeId) {
        super(context, xmlLayoutResId, modeId );
    }

    @Override
    protected Key createKeyFromXml(Resources res, Row parent, int x, int y, XmlResourceParser parser) {
        // Each key is built as the base class would build it; if several keys have first code 10,
        // the one parsed last is kept.
        final Key key = new Key(res, parent, x, y, parser);
        if (key.codes[0] == 10) {
            mEnterKey = key;
        }
        return key;
    }

}
