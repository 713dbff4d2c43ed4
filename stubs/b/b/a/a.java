// Stands in for the app-rating library's dialog fragment (b.b.a.a): title, description, stars and a comment box;
// Later, Submit and Cancel report to the host activity (or the target fragment) through b.b.a.j.b_2.
package b.b.a;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class a extends DialogFragment {

    public RatingBar ratingBar;
    public EditText comment;

    public void d(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final b_2 data = (b_2) requireArguments().getSerializable("data");
        Context context = requireContext();
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, 0);
        root.addView(text(context, data.l, data.s, 20));
        root.addView(text(context, data.m, data.t, 14));

        ratingBar = new RatingBar(context);
        ratingBar.setNumStars(data.c);
        ratingBar.setStepSize(1f);
        ratingBar.setRating(data.d);
        if (data.q != 0) {
            ratingBar.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(context, data.q)));
        }
        LinearLayout.LayoutParams starParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        root.addView(ratingBar, starParams);

        comment = new EditText(context);
        comment.setHint(data.o.a(getResources()));
        comment.setText(data.n.a(getResources()));
        if (data.v != 0) {
            comment.setTextColor(ContextCompat.getColor(context, data.v));
        }
        if (data.u != 0) {
            comment.setHintTextColor(ContextCompat.getColor(context, data.u));
        }
        if (data.w != 0) {
            comment.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, data.w)));
        }
        comment.setVisibility(data.p ? View.VISIBLE : View.GONE);
        root.addView(comment);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
                comment.setVisibility(rating <= data.e_3 ? View.VISIBLE : View.GONE);
            }
        });

        DialogInterface.OnClickListener buttons = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                b.b.a.j.b_2 listener = listener();
                if (listener == null) {
                    return;
                }
                int stars = (int) ratingBar.getRating();
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    if (stars > data.e_3) {
                        listener.b(stars);
                    } else {
                        listener.c(stars, comment.getText().toString());
                    }
                } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                    listener.d();
                } else {
                    listener.a();
                }
            }
        };
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(root)
                .setPositiveButton(data.i.a(getResources()), buttons)
                .setNegativeButton(data.j.a(getResources()), buttons)
                .setNeutralButton(data.k.a(getResources()), buttons)
                .create();
        setCancelable(!Boolean.FALSE.equals(data.A));
        dialog.setCanceledOnTouchOutside(!Boolean.FALSE.equals(data.B));
        if (dialog.getWindow() != null) {
            if (data.x != 0) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, data.x)));
            }
            if (data.y != 0) {
                dialog.getWindow().getAttributes().windowAnimations = data.y;
            }
        }
        return dialog;
    }

    private b.b.a.j.b_2 listener() {
        if (getActivity() instanceof b.b.a.j.b_2) {
            return (b.b.a.j.b_2) getActivity();
        }
        return getTargetFragment() instanceof b.b.a.j.b_2 ? (b.b.a.j.b_2) getTargetFragment() : null;
    }

    private static TextView text(Context context, h value, int colorRes, int sizeSp) {
        TextView view = new TextView(context);
        view.setText(value.a(context.getResources()));
        view.setTextSize(sizeSp);
        if (colorRes != 0) {
            view.setTextColor(ContextCompat.getColor(context, colorRes));
        }
        view.setPadding(0, 0, 0, (int) (8 * context.getResources().getDisplayMetrics().density));
        return view;
    }
}
