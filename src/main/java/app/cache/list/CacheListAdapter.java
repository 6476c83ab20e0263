/*
 * Feeds an ExpandableListView with groups and their children, both drawn from one row layout.
 * Group rows are told apart by a divider, a bold name and a hidden size. In edit mode each row
 * shows a check icon; clicking it toggles CacheItem.selected and passes the group position to
 * OnItemCheckedListener. A group click copies its new state to all its children, while a child
 * click changes only that child. setGroups keeps the given list reference without copying it, so
 * later changes to that list show on the next redraw.
 */
package app.cache.list;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanmetro.pbook.R;

import app.cache.model.CacheItem;

import java.util.List;

public class CacheListAdapter extends BaseExpandableListAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<CacheItem> groups;
    private OnItemCheckedListener listener;

    /**
     * When true every row shows its check icon; when false the icons are hidden.
     */
    private boolean editMode;

    public CacheListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public CacheItem getChild(int groupPosition, int childPosition) {
        // Returns null instead of throwing when no groups are set or the group or its children are
        // null; an out-of-range position still throws from List.get.
        return (groups == null || groups.get(groupPosition) == null || groups.get(groupPosition).children == null) ? null : groups
                .get(groupPosition).children.get(childPosition);
    }

    public List<CacheItem> getGroups() {
        return groups;
    }

    @Override
    public CacheItem getGroup(int groupPosition) {
        return (groups == null) ? null : groups.get(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Every child reports id 0; ids are not declared stable below.
        return 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null group list, group or children list counts as zero children, matching getChild's
        // null checks.
        return (groups == null || groups.get(groupPosition) == null || groups.get(groupPosition).children == null)
                ? 0
                : groups.get(groupPosition).children.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The position doubles as the id, so ids shift when groups are inserted or removed.
        return groupPosition;
    }

    @Override
    public int getGroupCount() {
        return (groups == null) ? 0 : groups.size();
    }

    public void setGroups(List<CacheItem> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }



    /**
     * Leaving edit mode clears every selection flag, so the next edit session starts with nothing
     * selected. This requires groups to be set and every children list to be non-null, since both
     * are iterated without checks.
     */
    public void setEditMode(boolean isEditMode) {
        this.editMode = isEditMode;
        if(!editMode) {
            for (CacheItem group : groups) {
                group.selected = false;
                for(CacheItem child : group.children) {
                    child.selected = false;
                }
            }
        }
        this.notifyDataSetChanged();
    }


    public void setListener(OnItemCheckedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Holds the row's views so a recycled row skips findViewById; it is stored as the row's tag.
     */
    public class ChildViewHolder {
        public View dividerLine;
        public ImageView deleteIcon;
        public TextView nameText;
        public TextView sizeText;
    }

    public class GroupViewHolder {
        public View dividerLine;
        public ImageView deleteIcon;
        public TextView nameText;
        public TextView sizeText;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             final boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildViewHolder holder;
        View itemView;
        // A recycled row already carries its holder as a tag; only a new row inflates the layout
        // and looks up its views.
        if (convertView == null) {
            holder = new ChildViewHolder();
            itemView = inflater.inflate(
                    R.layout.item_coursecachelist_layout, parent,
                    false);
            holder.dividerLine = itemView.findViewById(R.id.layline);
            holder.deleteIcon = itemView.findViewById(R.id.del_flag);

            holder.nameText = itemView
                    .findViewById(R.id.lesson_name);
            holder.sizeText = itemView
                    .findViewById(R.id.lesson_size);

            itemView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
            itemView = convertView;
        }

        // If the child is null, the recycled row keeps whatever it showed before.
        final CacheItem item = getChild(groupPosition, childPosition);
        if (item != null) {
            if(editMode) {
                holder.deleteIcon.setVisibility(View.VISIBLE);
                // The listener is rebound on every bind because recycled rows move between items.
                // It captures this item, so a listener left from an earlier bind would toggle the
                // wrong one.
                holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.selected = !item.selected;
                        if (listener != null) {
                            // The child position is not passed; the callback only learns the
                            // group.
                            listener.onItemChecked(groupPosition);
                        }
                    }
                });

                // The icon follows the flag at bind time. The click itself does not change the
                // image, so the icon only updates when the list is redrawn.
                if (item.selected)
                    holder.deleteIcon.setImageResource(R.drawable.message_selected);
                else
                    holder.deleteIcon.setImageResource(R.drawable.message_unselected);
            }else {
                holder.deleteIcon.setVisibility(View.GONE);
            }

            // Children hide the divider and show the size, the reverse of group rows, which share
            // the same layout.
            holder.dividerLine.setVisibility(View.GONE);
            holder.sizeText.setVisibility(View.VISIBLE);

            holder.nameText.setText(item.name);
            // The size is shown with an M suffix, so 12.5 becomes 12.5M; an empty or null size
            // shows 0M.
            if (TextUtils.isEmpty(item.size))
                holder.sizeText.setText("0M");
            else
                holder.sizeText.setText(item.size+"M");
        }

        return itemView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupViewHolder holder;
        View itemView;
        if (convertView == null) {
            holder = new GroupViewHolder();
            itemView = inflater.inflate(R.layout.item_coursecachelist_layout, parent, false);
            holder.dividerLine = itemView.findViewById(R.id.layline);
            holder.deleteIcon = itemView.findViewById(R.id.del_flag);

            holder.nameText = itemView
                    .findViewById(R.id.lesson_name);
            holder.sizeText = itemView
                    .findViewById(R.id.lesson_size);

            itemView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
            itemView = convertView;
        }

        final CacheItem item = getGroup(groupPosition);

        if (item != null) {
            if(editMode) {
                holder.deleteIcon.setVisibility(View.VISIBLE);
                holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggling a group forces every child to the group's new state, so a
                        // partly selected group becomes fully selected or fully cleared. This
                        // needs the group's children list to be non-null.
                        item.selected = !item.selected;
                        if (item.selected) {
                            for (CacheItem child : item.children) {
                                child.selected = true;
                            }
                        } else {
                            for (CacheItem child : item.children) {
                                child.selected = false;
                            }
                        }

                        if (listener != null) {
                            listener.onItemChecked(groupPosition);
                        }
                    }
                });

                if (item.selected)
                    holder.deleteIcon.setImageResource(R.drawable.message_selected);
                else
                    holder.deleteIcon.setImageResource(R.drawable.message_unselected);
            }else {
                holder.deleteIcon.setVisibility(View.GONE);
            }

            // Groups show the divider and hide the size field, which child rows display.
            holder.dividerLine.setVisibility(View.VISIBLE);
            holder.sizeText.setVisibility(View.GONE);

            holder.nameText.setText(item.name);
            holder.nameText.setTypeface(Typeface.DEFAULT_BOLD);
        }

        return itemView;
    }

    /**
     * Sets every group and child flag to b and redraws; like setEditMode, it needs groups set and
     * each children list non-null.
     */
    public void selectAll(boolean b) {
        if (b) {
            for (CacheItem group : groups) {
                group.selected = true;
                for (CacheItem child : group.children) {
                    child.selected = true;
                }
            }
        } else {
            for (CacheItem group : groups) {
                group.selected = false;
                for (CacheItem child : group.children) {
                    child.selected = false;
                }
            }
        }

        this.notifyDataSetChanged();
    }

    /**
     * Receives the group position of the row whose icon was clicked, after the selection flags
     * have changed.
     */
    public interface OnItemCheckedListener {
        public void onItemChecked(int parentCheckedState);
    }
}
