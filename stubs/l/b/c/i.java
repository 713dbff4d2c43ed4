// Stands in for androidx.appcompat.app.AlertDialog and its Builder (appcompat 1.2.0, obfuscated l.b.c.i / l.b.c.i.a).
// The builder keeps the values the code writes straight into its params (a.f, a.m, a.k, a.l ...) and
// hands them to the real AlertDialog in create().
package l.b.c;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class i extends AlertDialog {

    protected i(Context context) {
        super(context);
    }

    /** AlertController.AlertParams: a context, d title, f message, g/h positive, i/j negative, k/l neutral, m cancelable, t view. */
    public static class AlertParams {
        public Context a;
        public CharSequence d;
        public CharSequence f;
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        public CharSequence k;
        public DialogInterface.OnClickListener l;
        public boolean m = true;
        public View t;
    }

    public static class a {
        public final AlertParams a = new AlertParams();

        public a(Context context) {
            a.a = context;
        }

        public a setTitle(CharSequence title) {
            a.d = title;
            return this;
        }

        // setTitle(int)
        public a d(int titleId) {
            return setTitle(a.a.getText(titleId));
        }

        // setMessage(int)
        public a a(int messageId) {
            a.f = a.a.getText(messageId);
            return this;
        }

        public a setView(View view) {
            a.t = view;
            return this;
        }

        // setPositiveButton(CharSequence, listener)
        public a c(CharSequence text, DialogInterface.OnClickListener listener) {
            a.g = text;
            a.h = listener;
            return this;
        }

        public a setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            return c(a.a.getText(textId), listener);
        }

        // setNegativeButton(CharSequence, listener)
        public a b(CharSequence text, DialogInterface.OnClickListener listener) {
            a.i = text;
            a.j = listener;
            return this;
        }

        public a setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            return b(a.a.getText(textId), listener);
        }

        public i create() {
            i dialog = new i(a.a);
            if (a.d != null) dialog.setTitle(a.d);
            if (a.f != null) dialog.setMessage(a.f);
            if (a.t != null) dialog.setView(a.t);
            if (a.g != null) dialog.setButton(BUTTON_POSITIVE, a.g, a.h);
            if (a.i != null) dialog.setButton(BUTTON_NEGATIVE, a.i, a.j);
            if (a.k != null) dialog.setButton(BUTTON_NEUTRAL, a.k, a.l);
            dialog.setCancelable(a.m);
            if (a.m) dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }

        // show()
        public i e() {
            i dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
