/*
 * Connects MayorWriteFragment's view fields and handlers to the inflated layout, and undoes this
 * in unbind. The constructor looks up each view by id and assigns it to the fragment. It also
 * attaches three handlers: a clear icon for the search text, a search watcher that filters the
 * list adapter, and the send button. The send button checks connectivity, the same profile rule as
 * checkProfileAndSend, and a non-blank message before handing the text to MayorSendMessageRequest,
 * whose reply returns to the fragment's callbacks. unbind clears the fields, removes the watcher,
 * and allows only one call.
 */
package ges.com.antalyasmartcity.scenes.mayor;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import ges.com.antalyasmartcity.R;
import app.settings.AppSettings;
import app.ui.dialog.AppDialog;
import mayor.MayorSendMessageRequest;

public class MayorWriteFragment_ViewBinding implements Unbinder {
    private MayorWriteFragment target;
    /**
     * Kept so unbind can remove the watcher from the same view it was added to.
     */
    private View searchTextView;
    public TextWatcher searchTextWatcher;

    public MayorWriteFragment_ViewBinding(final MayorWriteFragment target, View source) {
        this.target = target;
        // Each lookup fails with an exception naming the quoted field if the id is absent or the
        // view has another type.
        target.cardLayout = Utils.findRequiredViewAsType(source, R.id.cardLayout, "field 'cardLayout'", RelativeLayout.class);
        target.popArrow = Utils.findRequiredViewAsType(source, R.id.popArrow, "field 'popArrow'", ImageView.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", EditText.class);
        target.createMessage = Utils.findRequiredViewAsType(source, R.id.create_message, "field 'createMessage'", Button.class);
        target.cancelMessage = Utils.findRequiredViewAsType(source, R.id.cancel_message, "field 'cancelMessage'", Button.class);
        target.formScreen = Utils.findRequiredViewAsType(source, R.id.formScreen, "field 'formScreen'", ScrollView.class);
        target.listScreen = Utils.findRequiredViewAsType(source, R.id.listScreen, "field 'listScreen'", LinearLayout.class);
        target.rvMayorList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvMayorList'", RecyclerView.class);
        target.lottieAnimation = Utils.findRequiredViewAsType(source, R.id.lottie_animation, "field 'lottieAnimation'", LottieAnimationView.class);
        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
        View view;
        // Kept as a plain View so the click listener is attached before the cast result is stored.
        view = Utils.findRequiredView(source, R.id.clear_text, "field 'clearSearch' and method 'clearSearchText'");
        target.clearSearch = Utils.castView(view, R.id.clear_text, "field 'clearSearch'", ImageView.class);
        // The debouncing listener ignores repeated taps arriving in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View it) {
                // Setting "" also fires the search watcher, which hides the icon again and resets
                // the adapter filter to the full list.
                target.searchText.setText("");
                target.clearSearch.setVisibility(View.GONE);
                target.hideNavigation();
            }
        });
        view = Utils.findRequiredView(source, R.id.search_text, "field 'searchText' and method 'searchChanged'");
        target.searchText = Utils.castView(view, R.id.search_text, "field 'searchText'", EditText.class);
        searchTextView = view;
        searchTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) { }
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) { }
            @Override
            public void afterTextChanged(Editable event) {
                // Casts the Editable to the CharSequence the filter expects; the quoted names
                // appear only in a cast error.
                CharSequence text = Utils.castParam(event, "afterTextChanged", 0, "searchChanged", 0, CharSequence.class);
                // The clear icon is visible only while the search field holds at least one
                // character.
                if (target.searchText.getText().length() > 0) {
                    target.clearSearch.setVisibility(View.VISIBLE);
                } else {
                    target.clearSearch.setVisibility(View.GONE);
                }
                MayorListAdapter adapter = target.listAdapter;
                // The adapter is null until the first showMessages, so typing before the list
                // loads only toggles the icon.
                if (adapter != null) {
                    adapter.getFilter().filter(text);
                }
            }
        };
        ((TextView) view).addTextChangedListener(searchTextWatcher);
        target.tcknValue = Utils.findRequiredViewAsType(source, R.id.tckn, "field 'tcknValue'", TextView.class);
        target.tcknLabel = Utils.findRequiredViewAsType(source, R.id.tcknLabel, "field 'tcknLabel'", TextView.class);
        target.nameSurname = Utils.findRequiredViewAsType(source, R.id.name_surname, "field 'nameSurname'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
        target.phoneMain = Utils.findRequiredViewAsType(source, R.id.phone_main, "field 'phoneMain'", TextView.class);
        // send_message has no field on the fragment; only its listener is bound.
        view = Utils.findRequiredView(source, R.id.send_message, "method 'senMessageOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View it) {
                // Offline taps stop here with a network warning, before any profile or message
                // checks.
                if (target.activity.isOnline()) {
                    // Same rule as checkProfileAndSend: a citizen id or passport, plus name, email
                    // and surname. It dereferences AppSettings.currentUser, so a cached user is
                    // required.
                    if (
                        ((AppSettings.currentUser.getCitizenId() == null || AppSettings.currentUser.getCitizenId().equals("")) &&
                            (AppSettings.currentUser.getPassportNo() == null || AppSettings.currentUser.getPassportNo().equals(""))) ||
                            (AppSettings.currentUser.getName() == null || AppSettings.currentUser.getName().equals("")) ||
                            (AppSettings.currentUser.getEmail() == null || AppSettings.currentUser.getEmail().equals("")) ||
                            (AppSettings.currentUser.getSurname() == null || AppSettings.currentUser.getSurname().equals(""))
                    ) {
                        AppDialog dialog = new AppDialog(target.activity, 3);
                        dialog.setDialogTitle(target.activity.getResources().getString(R.string.warning));
                        dialog.setMessage(target.activity.getResources().getString(R.string.mayor_for_required));
                        dialog.setConfirmText(target.activity.getResources().getString(R.string.profile_edit));
                        dialog.setCancelText(target.activity.getResources().getString(R.string.cancel));
                        dialog.confirmListener = d -> target.openProfile(d);
                        dialog.cancelListener = MayorWriteFragment::dismissDialog;
                        dialog.show();
                    } else {
                        // Trimmed only to test for emptiness: "   " is rejected, while "  hi " is
                        // sent with its spaces, because the untrimmed text is passed below.
                        String msg = target.message.getText().toString().trim();
                        if (!msg.equals("")) {
                            // The fragment is passed as the callback, so the send result reaches
                            // its onSuccess and onFailure.
                            target.messagePresenter = new MayorSendMessageRequest(target, target.navigator);
                            target.hideLoading();
                            target.messagePresenter.sendMessage(target.activity, target.message.getText().toString());
                        } else {
                            AppDialog.showWarning(
                                target.rootView.getContext(),
                                target.getResources().getString(R.string.warning),
                                target.getResources().getString(R.string.required)
                            );
                        }
                    }
                } else {
                    AppDialog.showWarning(
                        target.rootView.getContext(),
                        target.getString(R.string.network_info_title),
                        target.getString(R.string.network_info_content)
                    );
                }
            }
        });
    }

    @Override
    public void unbind() {
        MayorWriteFragment target;
        // A second call finds target already null and throws.
        if ((target = this.target) == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared first, so any later call is caught by the check above.
        this.target = null;
        target.cardLayout = null;
        target.popArrow = null;
        target.message = null;
        target.createMessage = null;
        target.cancelMessage = null;
        target.formScreen = null;
        target.listScreen = null;
        target.rvMayorList = null;
        target.lottieAnimation = null;
        target.searchLayout = null;
        target.clearSearch = null;
        target.searchText = null;
        target.tcknValue = null;
        target.tcknLabel = null;
        target.nameSurname = null;
        target.phone = null;
        target.email = null;
        target.phoneMain = null;
        ((TextView) searchTextView).removeTextChangedListener(searchTextWatcher);
        searchTextWatcher = null;
        searchTextView = null;
    }
}
