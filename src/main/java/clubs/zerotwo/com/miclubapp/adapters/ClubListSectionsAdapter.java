package clubs.zerotwo.com.miclubapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import clubs.zerotwo.com.miclubapp.utils.Utils;
import clubs.zerotwo.com.miclubapp.wrappers.ClubListable;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

/**
 * Base of the sectioned lists: header and cell rows (ClubListable) inflated from the two given
 * layouts; subclasses bind the rows in getView.
 */
public abstract class ClubListSectionsAdapter extends BaseAdapter {

    Context mcontext;
    List<ClubListable> mListables;
    LayoutInflater inflater;
    String colorClub;
    int mResourceHeader;
    int mResourceCell;
    /**
     * One simple set of image options per adapter, shared by all its rows.
     */
    DisplayImageOptions options = DisplayImageOptions.createSimple();

    /**
     * The three further layouts and the two texts are options of other lists; none is used here.
     */
    public ClubListSectionsAdapter(Context context, List<ClubListable> listables, String color, int headerResource, int cellResource,
                                   int resource3, int resource4, int resource5, String text1, String text2) {
        mcontext = context;
        mListables = listables;
        // The inflater is built once, from the context given to the constructor.
        inflater = LayoutInflater.from(context);
        colorClub = color;
        mResourceHeader = headerResource;
        mResourceCell = cellResource;
    }

    void setColor(ViewGroup view, String color) {
        Utils.setColor(view, color);
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return mListables == null ? 0 : mListables.size();
    }

    @Override
    public Object getItem(int position) {
        // Reached only for positions below getCount, so a null list never gets here.
        return mListables.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids change when rows are added or removed.
        return position;
    }
}
