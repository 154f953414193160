/*
 * Renders a mixed list of section headers and billing rows for a ListView, adding billing styling
 * and two callbacks to the section adapter. getView inflates the header or the cell layout
 * according to the item's list-cell type and caches the child views in a ClubListHolder stored as
 * the view tag. On every call it refills the image, titles, detail button and checkbox from the
 * item. Taps on the row and on the checkbox go to the BillingListener given at construction, with
 * the row position. The adapter keeps no selection of its own: each bind sets the checkbox from
 * billing.isSelected, so that flag is what persists across scrolling.
 */
package clubs.zerotwo.com.miclubapp.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.utils.Utils;
import clubs.zerotwo.com.miclubapp.view.ClubSimpleImageLoadingListener;
import clubs.zerotwo.com.miclubapp.wrappers.ClubListable;
import clubs.zerotwo.com.miclubapp.wrappers.ClubListableType;
import clubs.zerotwo.com.miclubapp.wrappers.billing.ClubBilling;
import clubs.zerotwo.com.miclubapp.wrappers.billing.ClubBillingField;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ClubListSectionsBillingAdapter extends ClubListSectionsAdapter {

    /**
     * Receives row and checkbox taps; when null, taps are ignored.
     */
    BillingListener billinglistener;
    /**
     * Set once at construction; decides whether billing rows show their selection checkbox.
     */
    boolean showCheck = false;

    public ClubListSectionsBillingAdapter(Context context, List<ClubListable> listables, String color, int headerResource, int cellResource,
                                          boolean showCheck, BillingListener listener) {
        // Only the context, list, club color and the header and cell layouts get real values.
        // getView reads mListables, inflater, mResourceHeader, mResourceCell, colorClub and
        // options from the superclass.
        super(context, listables, color, headerResource, cellResource, 0, 0, 0, "", "");
        this.showCheck = showCheck;
        billinglistener = listener;
    }

    /**
     * Both callbacks receive the adapter position, which is the index into the full listables list
     * with headers counted.
     */
    public interface BillingListener {
        void onClickCell(int i);
        void onClickCheck(int i, boolean selected);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // With no list, nothing is bound and convertView is returned as it was passed in, possibly
        // null.
        if (mListables != null) {
            final ClubListable item = mListables.get(position);
            final ClubListHolder holder;
            int type = item.getListCellType();

            // Header and cell layouts share one holder type. Ids that a layout lacks leave null
            // holder fields, and the null checks further down skip those fields.
            if (convertView == null) {
                if (ClubListableType.HEADER.getIntValue() == type) {
                    convertView = inflater.inflate(mResourceHeader, parent, false);
                }
                if (ClubListableType.CELL.getIntValue() == type) {
                    convertView = inflater.inflate(mResourceCell, parent, false);
                }

                holder = new ClubListHolder();
                holder.parentLayout = (ViewGroup) convertView.findViewById(R.id.parentLayout);
                // The club color is applied only when the view is created, so a recycled view
                // keeps the tint it already has.
                setColor(holder.parentLayout, colorClub);
                holder.imageView = (ImageView) convertView.findViewById(R.id.image);
                holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progress);
                holder.title1 =  (TextView) convertView.findViewById(R.id.title1);
                holder.title2 =  (TextView) convertView.findViewById(R.id.title2);
                holder.title3 =  (TextView) convertView.findViewById(R.id.title3);
                holder.title4 =  (TextView) convertView.findViewById(R.id.title4);
                holder.tag = (TextView) convertView.findViewById(R.id.tag);
                holder.button1 = (Button) convertView.findViewById(R.id.button1);
                holder.button2 = (Button) convertView.findViewById(R.id.button2);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.selectCheckbox);
                holder.parentText = (ViewGroup) convertView.findViewById(R.id.parentText);
                convertView.setTag(holder);
            } else {
                // A recycled view reuses the holder cached in its tag, which avoids repeating the
                // findViewById lookups.
                holder = (ClubListHolder) convertView.getTag();
            }

            // A non-empty URL is loaded asynchronously, with the progress bar handed to the
            // loading listener. An empty or null URL shows the placeholder and hides the spinner
            // directly.
            if (holder.imageView != null && holder.progressBar != null) {
                if (!TextUtils.isEmpty(item.getImage())) {
                    ImageLoader.getInstance().displayImage(item.getImage(), holder.imageView, options, new ClubSimpleImageLoadingListener(holder.progressBar));
                } else {
                    holder.imageView.setImageResource(R.drawable.thumbail_empty);
                    holder.progressBar.setVisibility(View.GONE);
                }
            }

            // Each title is hidden when its text is null or empty, so rows with fewer texts
            // collapse instead of leaving blank lines.
            if (holder.title1 != null) {
                holder.title1.setVisibility(TextUtils.isEmpty(item.getText1()) ? View.GONE : View.VISIBLE);
                holder.title1.setText(item.getText1());
            }
            if (holder.title2 != null) {
                holder.title2.setVisibility(TextUtils.isEmpty(item.getText2()) ? View.GONE : View.VISIBLE);
                holder.title2.setText(item.getText2());
            }
            if (holder.title4 != null) {
                holder.title4.setVisibility(TextUtils.isEmpty(item.getText4()) ? View.GONE : View.VISIBLE);
                holder.title4.setText(item.getText4());
            }

            // Only ClubBilling items get the button, color, field and checkbox handling; headers
            // and other listables skip it.
            if (item instanceof ClubBilling) {
                ClubBilling billing = (ClubBilling) item;
                if (holder.button1 != null) {
                    // showImageDetail switches between the detail button and the parentText group,
                    // and exactly one of the two is visible.
                    holder.button1.setVisibility(billing.showImageDetail ? View.GONE : View.VISIBLE);
                    // The label comes from Utils.getStringText, using the localized "detail"
                    // string and the billing's textCellDesc.
                    String detailText = Utils.getStringText(mcontext.getString(R.string.detail), billing.textCellDesc);
                    holder.button1.setText(detailText);
                }
                if (holder.parentText != null) {
                    holder.parentText.setVisibility(billing.showImageDetail ? View.VISIBLE : View.GONE);
                }

                // Colors are set only when present, so a row without a color keeps whatever color
                // the view already had, including one left by a recycled row. Color.parseColor
                // throws IllegalArgumentException on a string it cannot parse.
                if (!TextUtils.isEmpty(billing.color)) {
                    holder.title1.setTextColor(Color.parseColor(billing.color));
                }
                if (!TextUtils.isEmpty(billing.colorDate)) {
                    holder.title2.setTextColor(Color.parseColor(billing.colorDate));
                }

                // title3 shows the fields as colored lines, and is emptied for a billing without
                // fields, so a recycled row does not keep the previous billing's lines.
                if (billing.fields != null && billing.fields.size() > 0) {
                    if (holder.title3 != null) {
                        StringBuilder detailString = new StringBuilder();
                        for (ClubBillingField field : billing.fields) {
                            // The first field has no break before it, and later fields are
                            // prefixed with <br>. For example, fields (#FF0000, "Due") and
                            // (#0000FF, "Paid") build <font color="#FF0000">Due</font><br><font
                            // color="#0000FF">Paid</font></br>, which renders as two colored
                            // lines.
                            if (detailString.length() == 0) {
                                detailString.append("<font color=\"" + field.color + "\">" + field.text + "</font>");
                            } else {
                                detailString.append("<br>" + "<font color=\"" + field.color + "\">" + field.text + "</font></br>");
                            }
                        }
                        Spanned sp = Html.fromHtml(detailString.toString());
                        holder.title3.setText(sp);
                    }
                } else if (holder.title3 != null) {
                    holder.title3.setText("");
                }

                // The checkbox is restored from the model on every bind, so a recycled row never
                // shows the previous item's check state.
                holder.checkBox.setVisibility(showCheck ? View.VISIBLE : View.GONE);
                holder.checkBox.setChecked(billing.isSelected);
            }

            if (holder.parentLayout != null) {
                // Listeners are reattached on each bind so that the captured position is the
                // current row, not the row the recycled view first showed.
                holder.parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (billinglistener != null) {
                            billinglistener.onClickCell(position);
                        }
                    }
                });
            }

            if (holder.checkBox != null) {
                holder.checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (billinglistener != null) {
                            // CompoundButton toggles its state before calling the click listener,
                            // so isChecked() here is the new state the user just chose.
                            billinglistener.onClickCheck(position, holder.checkBox.isChecked());
                        }
                    }
                });
            }

        }
        return convertView;
    }
}
