// Stands in for com.google.android.material.bottomsheet.BottomSheetDialogFragment (material 1.2.1, obfuscated
// b.e.b.e.f.b_2): e_3/f_2 = style/theme, j = the dialog (a b.e.b.e.f.a), d = show, a(boolean, boolean) = dismiss.
package b.e.b.e.f;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class b_2 extends BottomSheetDialogFragment {

    public int e_3;
    public int f_2;
    public Dialog j;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setStyle(e_3, f_2);
        j = new a(requireContext(), getTheme());
        return j;
    }

    public void d(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    public void a(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
