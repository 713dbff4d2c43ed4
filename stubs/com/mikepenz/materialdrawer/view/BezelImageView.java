// Stands in for MaterialDrawer's BezelImageView (not served here): the profile image view of the drawer header.
package com.mikepenz.materialdrawer.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class BezelImageView extends AppCompatImageView {

    public BezelImageView(Context context) {
        super(context);
    }

    public BezelImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
