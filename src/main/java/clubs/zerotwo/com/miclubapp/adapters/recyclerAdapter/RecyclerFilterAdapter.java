package clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over a list of items: each row is the given layout held by a VH made
 * through its public (View) constructor; subclasses fill the holder in populateViewHolder.
 */
public abstract class RecyclerFilterAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<T> items;
    private final int layout;
    private final Class<VH> holderClass;

    public RecyclerFilterAdapter(List<T> items, int layout, Class<VH> holderClass) {
        this.items = items;
        this.layout = layout;
        this.holderClass = holderClass;
    }

    protected abstract void populateViewHolder(VH viewHolder, T item, int position);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached; RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        try {
            // getConstructor sees only public constructors, so VH needs a public one taking a
            // single View.
            return holderClass.getConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            // A missing or failing constructor ends here, with the reflective cause kept.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        populateViewHolder(holder, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        // Null items count as an empty list.
        return items == null ? 0 : items.size();
    }
}
