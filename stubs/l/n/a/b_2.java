// Stands in for androidx.fragment.app.DialogFragment (fragment 1.2.5, obfuscated name l.n.a.b_2):
// e_3/f_2 = style/theme, j = the dialog, b(Bundle) = onCreateDialog, d = show, a(boolean, boolean) = dismiss.
package l.n.a;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class b_2 extends DialogFragment {

    public int e_3;
    public int f_2;
    public Dialog j;

    public Dialog b(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setStyle(e_3, f_2);
        j = b(savedInstanceState);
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
