/*
 * Binds FriendChatFragment's views to its fields and attaches its click, touch and text listeners,
 * implementing ButterKnife's Unbinder. The constructor looks up each view by id in source. A
 * required view that is missing, or of the wrong type, makes the Utils lookup throw with the
 * description string. Each view that gets a listener is also kept in a private field, so unbind()
 * can detach that listener later. unbind() must run at most once: it clears the target's fields,
 * removes every listener and drops every view reference, and a second call throws.
 */
package com.ixrefen.v2.map.ui.friends.chat;

import android.annotation.SuppressLint;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrefen.v2.map.widgets.CustomFontEditText;
import com.map.goong.v2.R;

public class FriendChatFragment_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind(). A null value serves as the "already cleared" marker.
     */
    private FriendChatFragment target;

    /**
     * View references are kept apart from the target's fields because several views (back, right,
     * send, delete, parent) have no fragment field, yet unbind() still needs them to remove their
     * listeners.
     */
    private View recyclerMessagesView;
    private View edMessageView;
    /**
     * Kept because removeTextChangedListener only removes the exact instance that was added.
     */
    private TextWatcher messageTextWatcher;
    private View ivArrowRightView;
    private View ivCameraView;
    private View ivGalleryView;
    private View ivVoiceView;
    private View layoutSavePhotoView;
    private View layoutCopyMessageView;
    private View ivBackView;
    private View ivRightView;
    private View ivSendMessageView;
    private View layoutDeleteMessageView;
    private View layoutParentView;

    @SuppressLint("ClickableViewAccessibility")
    public FriendChatFragment_ViewBinding(final FriendChatFragment target, View source) {
        this.target = target;

        // Reused for each lookup. The description string names the field and methods and appears
        // in the error message when the lookup fails.
        View view;
        view = Utils.findRequiredView(source, R.id.recycler_message, "field 'recyclerMessages' and method 'onTouch'");
        target.recyclerMessages = Utils.castView(view, R.id.recycler_message, "field 'recyclerMessages'", RecyclerView.class);
        recyclerMessagesView = view;
        // Each listener is built with both this binding and the target fragment.
        view.setOnTouchListener(new ChatTouchListener2(this, target));

        view = Utils.findRequiredView(source, R.id.ed_message, "field 'edMessage', method 'onTextChanged', and method 'onTouch'");
        target.edMessage = Utils.castView(view, R.id.ed_message, "field 'edMessage'", CustomFontEditText.class);
        edMessageView = view;
        // The message box gets both a text watcher and a touch listener, so unbind() must undo
        // both.
        messageTextWatcher = new ChatInputWatcher(this, target);
        ((TextView) view).addTextChangedListener(messageTextWatcher);
        view.setOnTouchListener(new ChatTouchListener3(this, target));

        view = Utils.findRequiredView(source, R.id.iv_arrow_right, "field 'ivArrowRight' and method 'onClick'");
        target.ivArrowRight = Utils.castView(view, R.id.iv_arrow_right, "field 'ivArrowRight'", AppCompatImageView.class);
        ivArrowRightView = view;
        view.setOnClickListener(new ChatClickListener5(this, target));

        view = Utils.findRequiredView(source, R.id.iv_camera, "field 'ivCamera' and method 'onClick'");
        target.ivCamera = Utils.castView(view, R.id.iv_camera, "field 'ivCamera'", AppCompatImageView.class);
        ivCameraView = view;
        view.setOnClickListener(new ChatClickListener6(this, target));

        view = Utils.findRequiredView(source, R.id.iv_gallery, "field 'ivGallery' and method 'onClick'");
        target.ivGallery = Utils.castView(view, R.id.iv_gallery, "field 'ivGallery'", AppCompatImageView.class);
        ivGalleryView = view;
        view.setOnClickListener(new ChatClickListener7(this, target));

        view = Utils.findRequiredView(source, R.id.iv_voice, "field 'ivVoice' and method 'onClick'");
        target.ivVoice = Utils.castView(view, R.id.iv_voice, "field 'ivVoice'", AppCompatImageView.class);
        ivVoiceView = view;
        view.setOnClickListener(new ChatClickListener8(this, target));

        // Bound as a field only, with no listener, so no view reference is kept. unbind() just
        // nulls the fragment field.
        target.bottomSheetMessage = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_message, "field 'bottomSheetMessage'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.layout_save_photo, "field 'layoutSavePhoto' and method 'onClick'");
        target.layoutSavePhoto = Utils.castView(view, R.id.layout_save_photo, "field 'layoutSavePhoto'", ViewGroup.class);
        layoutSavePhotoView = view;
        view.setOnClickListener(new ChatClickListener9(this, target));

        view = Utils.findRequiredView(source, R.id.layout_copy_message, "field 'layoutCopyMessage' and method 'onClick'");
        target.layoutCopyMessage = Utils.castView(view, R.id.layout_copy_message, "field 'layoutCopyMessage'", ViewGroup.class);
        layoutCopyMessageView = view;
        view.setOnClickListener(new ChatClickListener10(this, target));

        // These four views carry only a listener and have no field on the fragment, so they are
        // looked up but not assigned to the target.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new ChatClickListener1(this, target));

        view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
        ivRightView = view;
        view.setOnClickListener(new ChatClickListener2(this, target));

        view = Utils.findRequiredView(source, R.id.iv_sent_message, "method 'onClick'");
        ivSendMessageView = view;
        view.setOnClickListener(new ChatClickListener3(this, target));

        view = Utils.findRequiredView(source, R.id.layout_delete_message, "method 'onClick'");
        layoutDeleteMessageView = view;
        view.setOnClickListener(new ChatClickListener4(this, target));

        view = Utils.findRequiredView(source, R.id.layout_parent, "method 'onTouch'");
        layoutParentView = view;
        view.setOnTouchListener(new ChatTouchListener1(this, target));
    }

    @Override
    public void unbind() {
        // A local copy lets the guard and the clearing use the same reference after this.target is
        // nulled.
        FriendChatFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else so that any later call hits the guard above.
        this.target = null;

        // Nulling the fragment's fields stops it from holding views after its view hierarchy is
        // gone.
        target.recyclerMessages = null;
        target.edMessage = null;
        target.ivArrowRight = null;
        target.ivCamera = null;
        target.ivGallery = null;
        target.ivVoice = null;
        target.bottomSheetMessage = null;
        target.layoutSavePhoto = null;
        target.layoutCopyMessage = null;

        // Listeners are detached before the references are dropped, so the views no longer point
        // back to the listeners built with the binding and the fragment.
        recyclerMessagesView.setOnTouchListener(null);
        recyclerMessagesView = null;
        ((TextView) edMessageView).removeTextChangedListener(messageTextWatcher);
        messageTextWatcher = null;
        edMessageView.setOnTouchListener(null);
        edMessageView = null;
        ivArrowRightView.setOnClickListener(null);
        ivArrowRightView = null;
        ivCameraView.setOnClickListener(null);
        ivCameraView = null;
        ivGalleryView.setOnClickListener(null);
        ivGalleryView = null;
        ivVoiceView.setOnClickListener(null);
        ivVoiceView = null;
        layoutSavePhotoView.setOnClickListener(null);
        layoutSavePhotoView = null;
        layoutCopyMessageView.setOnClickListener(null);
        layoutCopyMessageView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivRightView.setOnClickListener(null);
        ivRightView = null;
        ivSendMessageView.setOnClickListener(null);
        ivSendMessageView = null;
        layoutDeleteMessageView.setOnClickListener(null);
        layoutDeleteMessageView = null;
        layoutParentView.setOnTouchListener(null);
        layoutParentView = null;
    }
}
