/*
 * Opens the more-options popup for one download row: a PopupMenu anchored on the row's more
 * button, themed with menuStyle, filled from popup_menu_downloading, with item clicks sent to a
 * PopupMenuClickListener for the same adapter and item.
 */
package app.download.adapter;

import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;

import app.download.adapter.DownloadListAdapter.DownloadHolder;
import app.download.adapter.DownloadListAdapter.DownloadItem;

import com.VIP.fbvideodownloader.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Objects;

public final class DownloadMenuClickListener implements View.OnClickListener {
    public final DownloadListAdapter adapter;
    public final DownloadHolder holder;
    public final DownloadItem item;

    public DownloadMenuClickListener(DownloadListAdapter adapter, DownloadHolder holder, DownloadItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DownloadListAdapter adapter = this.adapter;
        DownloadHolder holder = this.holder;
        DownloadItem item = this.item;
        Objects.requireNonNull(adapter);

        ContextThemeWrapper wrapper = new ContextThemeWrapper(adapter.context, R.style.menuStyle);
        final PopupMenu popup = new PopupMenu(wrapper, holder.moreButton);

        // Make the popup show the item icons through its hidden helper.
        try {
            Field[] fields = popup.getClass().getDeclaredFields();
            for (Field field : fields) {
                // The field is found by its name, so a PopupMenu whose helper field is named
                // differently simply skips this step.
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popup);
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                    // getMethod sees only public methods; a helper without a public
                    // setForceShowIcon(boolean) throws here, and the catch lets the menu show
                    // without forced icons.
                    Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", Boolean.TYPE);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Inflation and show come after the reflection block, so a failure there never stops the
        // menu from opening.
        popup.getMenuInflater().inflate(R.menu.popup_menu_downloading, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenuClickListener(adapter, item));
        popup.show();
    }
}
