/*
 * RadioButton subclass with no added behaviour and a single Context-only constructor.
 */
package com.sytevo.parent.widget;

import android.content.Context;
import android.widget.RadioButton;

public class GenderRadioButton extends RadioButton {

    public GenderRadioButton(Context context) {
        super(context);
    }
}
