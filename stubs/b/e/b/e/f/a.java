// Stands in for com.google.android.material.bottomsheet.BottomSheetDialog (material 1.2.1, obfuscated b.e.b.e.f.a).
package b.e.b.e.f;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class a extends BottomSheetDialog {

    public a(Context context, int theme) {
        super(context, theme);
    }
}
