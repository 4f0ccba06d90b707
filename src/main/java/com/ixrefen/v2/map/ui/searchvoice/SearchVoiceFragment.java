/*
 * Runs a voice-search screen: it checks the record-audio permission, drives the shared speech
 * recognizer, and shows the exchange as chat rows through SearchVoiceAdapter. A search adds a user
 * placeholder row and starts the ring animation. The recognizer then calls back onResult, which
 * closes the screen and hands the text to the VoiceResultListener, or onError2, which speaks the
 * error, stops listening and swaps the placeholder for a retry message. The recognizer is released
 * in onDestroy.
 */
package com.ixrefen.v2.map.ui.searchvoice;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixrefen.v2.map.ui.base.BaseFragment;
import com.ixrefen.v2.map.ui.base.BasePresenter;
import com.ixrefen.v2.map.ui.navigation.SpeechRecognizerManager;
import com.ixrefen.v2.map.utils.AppResources;
import com.ixrefen.v2.map.utils.ToastUtil;
import com.map.goong.v2.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchVoiceFragment extends BaseFragment implements SpeechRecognizerManager.SpeechListener {

    /**
     * Package-private so SearchVoiceFragment_ViewBinding, in the same package, can assign them.
     */
    RecyclerView recyclerSearch;
    AppCompatImageView ivSearchVoice;
    AppCompatImageView ivRing;

    private SpeechRecognizerManager voiceRecognizer;
    /**
     * Created anew by each startVoiceSearch; resetVoiceSearch expects it to have been set.
     */
    private Animation ringAnimation;
    private SearchVoiceAdapter adapter;
    /**
     * Supplied only through newInstance and kept in this field, not in the arguments bundle.
     */
    private VoiceResultListener resultListener;

    @Override
    protected int getLayoutId2() {
        return R.layout.fragment_search_voice;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // The adapter is attached before any search so its greeting row shows at once.
        adapter = new SearchVoiceAdapter();
        recyclerSearch.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerSearch.setAdapter(adapter);
        // init must come before getInstance, and the recognizer must be created and given this
        // listener before requestAudioPermission may start listening.
        SpeechRecognizerManager.init(getContext());
        voiceRecognizer = SpeechRecognizerManager.getInstance();
        voiceRecognizer.createRecognizer();
        voiceRecognizer.initMedia(this);
        // When the permission is already granted, this starts a search immediately.
        requestAudioPermission();
        FirebaseAnalytics.getInstance(getContext()).logEvent("TimKiem_GiongNoi",null);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onReady() {

    }

    @Override
    public void onResult(String result) {
        // The screen is closed first, then the text goes to the listener if one was given.
        onBackPressed2();
        if (resultListener != null) resultListener.onVoiceResult(result);
    }

    @Override
    public void onError2(String error) {
        // Order matters: stop listening and the ring, replace the newest user placeholder with the
        // retry message, then scroll so that message is visible.
        resetVoiceSearch(error);
        adapter.removeSearchingItem();
        adapter.addItem(new SearchVoiceItem(SearchVoiceItem.TYPE_OTHER_IXREFEN, AppResources.getInstance().getString(R.string.msg_we_can_not_hear_you_clearly),
                AppResources.getInstance().getString(R.string.msg_please_speak_slowly_and_more_clearly)));
        // The greeting row keeps getItemCount at least 1, so this index is never negative.
        recyclerSearch.smoothScrollToPosition(adapter.getItemCount() - 1);
    }

    /**
     * Perform audio record permission request
     */
    private void requestAudioPermission() {
        // permissionsList gets every permission that is not granted; permissionNamesList gets a
        // readable name only when checkAudioPermission returns false.
        List<String> permissionNamesList = new ArrayList<>();
        List<String> permissionsList = new ArrayList<>();
        if (!checkAudioPermission(permissionsList, android.Manifest.permission.RECORD_AUDIO)) {
            permissionNamesList.add("Record Audio");
        }

        // Three outcomes: nothing missing starts the search; a missing permission with a name
        // shows the alert, whose OK requests it; a missing permission without a name, which is the
        // rationale case, is requested directly.
        if (permissionsList.size() > 0) {
            if (permissionNamesList.size() > 0) {
                // Names are joined with commas; with only RECORD_AUDIO the message ends in "Record
                // Audio".
                String message = "You need to grant access to " + permissionNamesList.get(0);
                for (int i = 1; i < permissionNamesList.size(); i++)
                    message = message + ", " + permissionNamesList.get(i);
                showAlert(message, new PermissionRequestClickListener(this, permissionsList));
            } else {
                // The fragment's own request routes the answer to onRequestPermissionsResult below
                // under code 124.
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
                        124);
            }
        } else {
            startVoiceSearch();
        }
    }

    /**
     * Start voice search
     */
    private void startVoiceSearch() {
        if (!voiceRecognizer.isListening()) voiceRecognizer.stopListening();
        // A user row with null content and note is the placeholder that onError2 later removes.
        adapter.addItem(new SearchVoiceItem(SearchVoiceItem.TYPE_USER, null, null));
        recyclerSearch.smoothScrollToPosition(adapter.getItemCount() - 1);
        // Kept in the field so resetVoiceSearch can rewind the same animation.
        ringAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.scale_animation);
        ivRing.startAnimation(ringAnimation);
        // A failure to start listening is printed and swallowed, leaving the placeholder row and
        // ring animation in place.
        try {
            voiceRecognizer.startListening();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        
    }

    private void resetVoiceSearch(String message) {
        voiceRecognizer.speak(message);
        voiceRecognizer.stopListening();
        // reset rewinds the animation and clearAnimation detaches it from ivRing; together they
        // stop the ring visibly.
        ringAnimation.reset();
        ivRing.clearAnimation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed to the recognizer after the base class has seen them.
        voiceRecognizer.onActivityResult(requestCode, resultCode, data);
    }

    public void onClick(View v) {
        // Handles all three buttons wired by SearchVoiceFragment_ViewBinding; the settings case
        // takes no action, and a mic tap re-runs the permission check, which starts a new search
        // when access is granted.
        switch (v.getId()) {
            case R.id.iv_search_voice:
                requestAudioPermission();
                break;
            case R.id.iv_search_voice_setting:
                break;
            case R.id.iv_search_voice_close:
                onBackPressed2();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The null check covers a fragment destroyed before initViews assigned the recognizer.
        if (voiceRecognizer != null) voiceRecognizer.release();
        super.onDestroy();
    }

    /**
     * Show an alert with OK and Cancel buttons
     */
    private void showAlert(String message, DialogInterface.OnClickListener onOkClickListener) {
        // Cancel has no listener, so it only dismisses the dialog and no request is made.
        AlertDialog.Builder builder = new AlertDialog.Builder(getBaseActivity());
        builder.setMessage(message);
        builder.setPositiveButton("OK", onOkClickListener);
        builder.setNegativeButton("Cancel", null);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Adds the permission to the list when it is not granted;
     * returns false when it is not granted and no rationale should be shown
     */
    private boolean checkAudioPermission(List<String> permissionsList, String permission) {
        // The list records whether the permission is missing, while the return value reports only
        // whether a rationale applies; granted and rationale cases both return true.
        if (ContextCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            // Check for Rationale Option
            if (!ActivityCompat.shouldShowRequestPermissionRationale(getBaseActivity(), permission))
                return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 124: {

                // RECORD_AUDIO is seeded so perms.get never returns null for it and the unboxing
                // comparison cannot throw; the system's results then overwrite the seed for each
                // permission reported.
                Map<String, Integer> perms = new HashMap<>();
                // Initialize the map with the audio permission
                perms.put(android.Manifest.permission.RECORD_AUDIO, PackageManager.PERMISSION_GRANTED);
                // Fill with actual results from user
                for (int i = 0; i < permissions.length; i++) perms.put(permissions[i], grantResults[i]);
                // Check the audio permission
                if (perms.get(android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    startVoiceSearch();
                } else {
                    // A denial only shows a toast; no placeholder row was added, so the list is
                    // unchanged.
                    ToastUtil.showShortToast("Some Permission is Denied");
                }
            }
            break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    public interface VoiceResultListener {
        void onVoiceResult(String voice);
    }

    /**
     * Sets the listener directly on the new instance; the attached bundle is empty.
     */
    public static SearchVoiceFragment newInstance(VoiceResultListener resultListener) {
        SearchVoiceFragment fragment = new SearchVoiceFragment();
        fragment.resultListener = resultListener;
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }
}
