// Stands in for FastAdapter (b.h.a.b_2): lists the drawer's sections in order and sends row clicks to the drawer's listener.
package b.h.a;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import b.h.a.p.c;

public class b_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public b.h.a.s.c i = new b.h.a.s.c();
    public b.h.c.i k;
    public b.h.c.j l_3;
    public int f;
    private final List<c<?, ?>> sections = new ArrayList<>();

    /** Adds a section and returns its order. */
    public int a(c<?, ?> section) {
        sections.add(section);
        return sections.size() - 1;
    }

    /** The number of rows before the section of that order. */
    public int g(int order) {
        int count = 0;
        for (int index = 0; index < order && index < sections.size(); index++) {
            count += sections.get(index).c.size();
        }
        return count;
    }

    /** Records rows added (count > 0) or removed (count < 0) at a position. */
    public void h(int position, int count) {
        f += count;
        if (count > 0) {
            notifyItemRangeInserted(position, count);
        } else if (count < 0) {
            notifyItemRangeRemoved(position, -count);
        }
    }

    public Object f(int position) {
        for (c<?, ?> section : sections) {
            if (position < section.c.size()) {
                return section.c.get(position);
            }
            position -= section.c.size();
        }
        return null;
    }

    /** Restores a saved selection; drawer rows here are not selectable, so nothing is restored. */
    public void q(Bundle savedInstanceState, String prefix) {
    }

    @Override
    public int getItemCount() {
        return f;
    }

    /**
     * Each position is its own view type, unlike FastAdapter, which uses the item's type, so a
     * holder is reused only for rows at the position it was made for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        b.h.c.p.i.a item = (b.h.c.p.i.a) f(viewType);
        View view = item.p(parent.getContext(), parent);
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        if (item.isEnabled()) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (k != null && position != RecyclerView.NO_POSITION) {
                        k.a(v, position, (b.h.c.p.i.a) f(position));
                    }
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = holder.getAdapterPosition();
                    return l_3 != null && position != RecyclerView.NO_POSITION
                            && l_3.a(v, position, (b.h.c.p.i.a) f(position));
                }
            });
        }
        return holder;
    }

    /**
     * Empty here, while FastAdapter binds the item to the holder's view; each row's view is built
     * once, in onCreateViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
