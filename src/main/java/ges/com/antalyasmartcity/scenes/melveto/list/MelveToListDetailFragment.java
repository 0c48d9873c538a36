/*
 * Builds the detail screen of one wish request from the melveTo model. onCreateView binds the
 * views, colours the status image and turns each media URL into a MelveToItemModel for a
 * MelveToMediaAdapter. It then fills in the tracking number, message, identity and name. The
 * identity field shows the citizen number when one is present and the passport number otherwise,
 * with a matching label. The reply block is filled and made visible only when the model carries a
 * non-empty reply date.
 */
package ges.com.antalyasmartcity.scenes.melveto.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.util.JsonUtils;

import app.prefs.BaseFragment;
import app.ui.maps.DateUtils;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.melveto.MelveToItemModel;
import ges.com.antalyasmartcity.api.models.melveto.MelveToModel;
import ges.com.antalyasmartcity.customviews.roundedimageview.RoundedImageView;
import ges.com.antalyasmartcity.scenes.melveto.write.MelveToMediaAdapter;

import java.util.ArrayList;

/**
 * Shows one request. melveTo must be set before onCreateView, because it is read there without
 * a null check and is not restored from a saved state.
 */
public class MelveToListDetailFragment extends BaseFragment {

    public TextView title;

    public ImageView menu;

    public ImageView back;

    public RoundedImageView statusImage;

    public TextView statusText;

    public TextView trackingNo;

    public TextView wish_message;

    public TextView tcNo;

    public TextView name;

    public RelativeLayout returnMessageLayout;

    public RelativeLayout submitReplyLayout;

    public TextView returnMessage;

    public TextView replayResult;

    public TextView replyStatus;

    public TextView replyDate;

    public TextView tcknLabel;

    public RecyclerView mediaRv;

    /**
     * The list adapter's click handler sets this before navigator shows the fragment.
     */
    public MelveToModel melveTo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.wish_request_list_detail_fragment, container, false);

        // Binding must run before any view field below is touched, because
        // MelveToListDetailFragment_ViewBinding is what fills them.
        ButterKnife.bind(this, rootView);
        // This screen is opened over the list, so the back arrow is shown and returns through
        // navigateBack.
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(view -> navigateBack());
        JsonUtils.setTitle(rootView, R.string.wish_and_request, title);
        menu.setOnClickListener(this);
        // Uses the same status colours as the list rows: 1 orange, 2 blue, 3 green, and any other
        // id sets no image.
        if (melveTo.getStatusID() == 1)
            statusImage.setImageResource(R.color.orange);
        else if (melveTo.getStatusID() == 2)
            statusImage.setImageResource(R.color.blue);
        else if (melveTo.getStatusID() == 3)
            statusImage.setImageResource(R.color.green);

        // Media URLs are shown with a MIME type guessed from their extension
        ArrayList<MelveToItemModel> allItems = new ArrayList<>();
        for (String _url : melveTo.getMedia()) {
            // Example: a URL ending in photo.jpg gives the extension jpg and the MIME type
            // image/jpeg. mimeType stays null when no extension is found or MimeTypeMap does not
            // know the extension.
            String extension = MimeTypeMap.getFileExtensionFromUrl(_url);
            String mimeType = null;
            if (extension != null)
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            allItems.add(new MelveToItemModel(null, mimeType, _url, null));
        }

        MelveToMediaAdapter mediaAdapter = new MelveToMediaAdapter(getContext(), allItems, null, navigator);
        mediaRv.setAdapter(mediaAdapter);

        statusText.setText(melveTo.getStatusTitle());
        trackingNo.setText(melveTo.getTrackingNumber());
        wish_message.setText(melveTo.getContent());
        // Null and empty citizen numbers are treated alike. Example: an empty citizen number with
        // a passport number set shows the passport number under the user_pasport label. The next
        // line applies the same test, so the text and the label always agree.
        tcNo.setText((melveTo.getCitizenNo() == null || melveTo.getCitizenNo().equals("")) ? melveTo.getPassportNo() : melveTo.getCitizenNo());
        tcknLabel.setText(getString((melveTo.getCitizenNo() == null || melveTo.getCitizenNo().equals("")) ? R.string.user_pasport : R.string.tckn));
        name.setText(
                melveTo.getName() + " " + melveTo.getSurname());

        // Without a reply date, the two reply layouts keep the visibility given in the layout
        // file, and their text views stay as inflated.
        if (melveTo.getReplyDate() != null && !melveTo.getReplyDate().equals("")) {
            returnMessageLayout.setVisibility(View.VISIBLE);
            submitReplyLayout.setVisibility(View.VISIBLE);
            // Null reply fields are shown as empty text rather than the word null.
            replayResult.setText(melveTo.getStatusTitle() == null ? "" : melveTo.getStatusTitle());
            returnMessage.setText(melveTo.getReplyContent() == null ? "" : melveTo.getReplyContent());
            replyDate.setText(melveTo.getReplyDate() == null ? "" : DateUtils.formatDateWithDayName(activity, melveTo.getReplyDate(), "yyyy-MM-dd HH:mm:ss") +
                    " " + DateUtils.formatTime(melveTo.getReplyDate(), "yyyy-MM-dd HH:mm:ss"));
            replyStatus.setText(melveTo.getReplyIDTitle() != null ? melveTo.getReplyIDTitle() : "");
        }

        return rootView;
    }
}
