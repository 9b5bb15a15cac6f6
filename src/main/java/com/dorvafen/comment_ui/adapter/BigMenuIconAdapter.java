/*
 * Backs a grid of AXBigMenuIcon tiles with a caller-supplied list and supports drag-style
 * reordering: hideView blanks one slot, swapView moves an item and keeps its new slot hidden, and
 * showHideView restores every slot. Each mutating method calls notifyDataSetChanged so the grid
 * rebuilds from the list.
 */
package com.dorvafen.comment_ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dorvafen.comment_ui.R;
import com.dorvafen.comment_ui.widget.AXBigMenuIcon;

import java.util.ArrayList;

public class BigMenuIconAdapter extends BaseAdapter {

    private class ViewHolder {
        AXBigMenuIcon menuiconView;
    }

    private ArrayList<AXBigMenuIcon.Menuicon> arrayListMenu;
    private Context context;
    /**
     * -1 means no slot is hidden, since positions start at 0.
     */
    private int hidePosition = -1;

    public BigMenuIconAdapter(Context context, ArrayList<AXBigMenuIcon.Menuicon> arrayListMenu){
        this.context = context;
        this.arrayListMenu = arrayListMenu;
    }

    @Override
    public int getCount() {
        return arrayListMenu.size();
    }

    @Override
    public AXBigMenuIcon.Menuicon getItem(int position) {
        return arrayListMenu.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is ignored, so the holder tag is
        // set but never read back.
        convertView = LayoutInflater.from(context).inflate(R.layout.menu_grid_item, null);
        ViewHolder holder = new ViewHolder();
        holder.menuiconView = (AXBigMenuIcon) convertView.findViewById(R.id.item_axbigmenuicon);
        convertView.setTag(holder);

        if (position != hidePosition) {
            AXBigMenuIcon.Menuicon bigMenuIcon = arrayListMenu.get(position);
            holder.menuiconView.setMenuTextView(bigMenuIcon.getMenuText());
            holder.menuiconView.setMenuIcon(bigMenuIcon.getIconDrawable());
            holder.menuiconView.setBadgeText(bigMenuIcon.getBadgeText());
        }else{
            holder.menuiconView.setVisibility(View.GONE);
        }
        // The view id equals the list index, so ids change after a swap or remove.
        holder.menuiconView.setId(position);
        return holder.menuiconView;
    }

    public void hideView(int pos) {
        hidePosition = pos;
        notifyDataSetChanged();
    }

    public void showHideView() {
        hidePosition = -1;
        notifyDataSetChanged();
    }

    public void removeView(int pos) {
        arrayListMenu.remove(pos);
        notifyDataSetChanged();
    }

    public void swapView(int draggedPos, int destPos) {
        // From first to last
        if (draggedPos < destPos) {
            // Inserting at destPos+1 allows for the shift from the later removal; e.g. [A,B,C,D]
            // with 0→2 gives [A,B,C,A,D], then [B,C,A,D].
            arrayListMenu.add(destPos + 1, getItem(draggedPos));
            arrayListMenu.remove(draggedPos);
        } // From last to first
        else if (draggedPos > destPos) {
            // Insertion pushes the dragged item one slot right, so it is removed at draggedPos+1;
            // e.g. 3→1 gives [A,D,B,C,D], then [A,D,B,C].
            arrayListMenu.add(destPos, getItem(draggedPos));
            arrayListMenu.remove(draggedPos + 1);
        }
        // The moved item stays hidden in its new slot.
        hidePosition = destPos;
        notifyDataSetChanged();
    }

}
