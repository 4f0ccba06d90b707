/*
 * Shows a single-field editor for one profile value, chosen by an integer update type and
 * prefilled with the current value. newInstance stores the type and value in the arguments bundle
 * and keeps the listener in a field. initData reads the bundle back, and initViews sets the
 * toolbar title, input type and hint for that type and then fills the field. Saving hands the type
 * and the edited text to the listener and closes the screen, and the save button is enabled only
 * while the field is non-empty.
 */
package com.ixrefen.v2.map.ui.profile;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.ixrefen.v2.map.ui.base.BaseFragment;
import com.ixrefen.v2.map.ui.base.BasePresenter;
import com.ixrefen.v2.map.utils.TextViewUtils;
import com.ixrefen.v2.map.utils.ViewUtils;
import com.ixrefen.v2.map.widgets.CustomFontEditText;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

public class ProfileUpdateFragment extends BaseFragment {

    /**
     * These three views are set by ProfileUpdateFragment_ViewBinding from the layout and set back
     * to null by its unbind.
     */
    CustomFontTextView tvToolBar;
    CustomFontTextView tvSave;
    CustomFontEditText edData;

    private String data;
    private int updateType;
    /**
     * The listener is held only in this field, not in the arguments bundle, so it is set only when
     * the fragment is built through newInstance; onClick skips the callback when it is null.
     */
    private UpdateListener listener;

    public static ProfileUpdateFragment newInstance(UpdateListener listener,
                                                    int updateType, String data) {
        ProfileUpdateFragment fragment = new ProfileUpdateFragment();
        Bundle bundle = new Bundle();
        // initData reads these two keys back, so the key strings here and there must match.
        bundle.putInt("key_update", updateType);
        bundle.putString("data", data);
        fragment.setArguments(bundle);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.fragment_profile_update_status;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Receives clicks from both the back and save listeners. Both paths end in onBackPressed2, and
     * only the save path reports the text first.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed2();
                break;
            case R.id.tv_tool_bar_right:
                if (listener != null) {
                    // Sends the field's text as typed, with no trimming, together with the type
                    // taken from the arguments.
                    listener.onUpdate(updateType, edData.getText().toString());
                }
                onBackPressed2();
                break;
        }
    }

    /**
     * Called on each edit through UpdateTextWatcher. An empty field disables save, and any other
     * length enables it.
     */
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        if (text.length() == 0) {
            tvSave.setEnabled(false);
        } else {
            tvSave.setEnabled(true);
        }
        if (text.length() >= 120) {
            text.subSequence(0, 120);
        }
    }

    @Override
    protected void initData(Bundle bundle) {
        data = bundle.getString("data");
        updateType = bundle.getInt("key_update");
    }

    @Override
    protected void initViews(View v, Bundle savedInstanceState) {
        TextViewUtils.setTextOrEmpty(getString(R.string.label_save), tvSave);
        ViewUtils.prepareView(tvSave);
        // Types 1 to 8 each pick a title, an input type and a hint; for example, 2 gives a numeric
        // keyboard under the phone-number title. Any other value matches no case, so none of these
        // are set.
        switch (updateType) {
            case 1:
                TextViewUtils.setTextOrEmpty(getString(R.string.title_update_fullname), tvToolBar);
                edData.setInputType(InputType.TYPE_CLASS_TEXT);
                edData.setHint(getString(R.string.hint_what_is_your_name));
                break;
            case 2:
                TextViewUtils.setTextOrEmpty(getString(R.string.title_update_phone_number), tvToolBar);
                edData.setInputType(InputType.TYPE_CLASS_NUMBER);
                edData.setHint(getString(R.string.hint_what_is_your_number));
                break;
            case 3:
                TextViewUtils.setTextOrEmpty(getString(R.string.title_update_birthday), tvToolBar);
                edData.setInputType(InputType.TYPE_CLASS_DATETIME);
                edData.setHint(getString(R.string.hint_what_is_your_birthday));
                break;
            case 4:
                TextViewUtils.setTextOrEmpty(getString(R.string.title_update_facebook), tvToolBar);
                edData.setInputType(InputType.TYPE_CLASS_TEXT);
                edData.setHint(getString(R.string.hint_what_is_your_facebook));
                break;
            case 5:
                TextViewUtils.setTextOrEmpty(getString(R.string.title_update_email), tvToolBar);
                edData.setInputType(InputType.TYPE_CLASS_TEXT);
                edData.setHint(getString(R.string.hint_what_is_your_email));
                break;
            case 6:
                TextViewUtils.setTextOrEmpty(getString(R.string.title_update_website), tvToolBar);
                edData.setInputType(InputType.TYPE_CLASS_TEXT);
                edData.setHint(getString(R.string.hint_what_is_your_website));
                break;
            case 7:
                TextViewUtils.setTextOrEmpty(getString(R.string.title_update_address), tvToolBar);
                edData.setInputType(InputType.TYPE_CLASS_TEXT);
                edData.setHint(getString(R.string.hint_what_is_your_address));
                break;
            case 8:
                TextViewUtils.setTextOrEmpty(getString(R.string.title_update_status), tvToolBar);
                edData.setInputType(InputType.TYPE_CLASS_TEXT);
                edData.setHint(getString(R.string.hint_what_do_you_think));
                break;
        }
        // Prefills the field with the value passed to newInstance after the input type for this
        // screen has been chosen.
        edData.setText(data);
        // Pressing the keyboard's done action only hides the keyboard; it does not save.
        edData.setOnEditorActionListener(new UpdateEditorActionListener(this));
    }
}
